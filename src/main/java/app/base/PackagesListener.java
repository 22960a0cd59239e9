/*
 * Receives package load results: what is -1 with the list, or 1 with null when the list is empty
 * or loading failed.
 */
package app.base;

import com.melveren.muzik.models.OfferPackageInfoList;

public interface PackagesListener {
    void onPackagesLoaded(int what, OfferPackageInfoList olp);
}
