/*
 * A single callback that passes the tapped package and whether the row was a detailed one.
 */
package premium.listener;

import com.melveren.muzik.models.OfferPackageInfo;

/**
 * A tap on a package row: details is true on the detailed rows of the user's own packages.
 */
public interface OfferPackageListener {
    void onPackageClick(OfferPackageInfo offerPackage, boolean details);
}
