/*
 * Maps an OfferPackageInfo or UserPackageInfo to the values and resources the purchase screens
 * show or send; the context is held only to read resources. Several getters return the same field
 * under different names. getPackageType decides the kind of package, and getFeatures and
 * getBackgroundImage use that kind to pick a string array and a drawable.
 */
package offer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melveren.muzik.R;
import com.melveren.muzik.models.OfferPackageInfo;
import com.melveren.muzik.models.PackageInfoTypeDetail;
import com.melveren.muzik.models.UserPackageInfo;

/**
 * Reads what the purchase screens need from an offer package. The server's package id is the key
 * that the subscription, payment and member requests send as "packageId".
 */
public class OfferHelper {
    public Context context;

    public OfferHelper(Context context) {
        this.context = context;
    }

    public String getOfferKey(OfferPackageInfo offer) {
        return offer.getId();
    }

    public String getPackageId(OfferPackageInfo offer) {
        return offer.getId();
    }

    public String getPackageId(UserPackageInfo userPackage) {
        return userPackage.getId();
    }

    public String getPriceText(OfferPackageInfo offer) {
        return offer.getId();
    }

    public String getDescriptionKeyOf(OfferPackageInfo offer) {
        return offer.getId();
    }

    public PackageType getPackageType(OfferPackageInfo offer) {
        // Student is checked first, so a package marked both student and multi-subscribe counts as
        // STUDENT. Boolean.TRUE.equals treats a null flag as false, so a package with neither flag
        // set is STANDART.
        if (Boolean.TRUE.equals(offer.getStudent())) {
            return PackageType.STUDENT;
        }
        if (Boolean.TRUE.equals(offer.getMultiSubEnabled())) {
            return PackageType.MULTISUBSCRIBE;
        }
        return PackageType.STANDART;
    }

    /**
     * The Play product id of the first package type that has one, or null.
     */
    public String getProductId(OfferPackageInfo offer) {
        // Returns null when the list of package types is null or when none of its types has a
        // product id.
        if (offer.getPackageTypes() != null) {
            for (PackageInfoTypeDetail type : offer.getPackageTypes()) {
                if (type.getGoogleStoreProductId() != null) {
                    return type.getGoogleStoreProductId();
                }
            }
        }
        return null;
    }

    /**
     * The package's sale channels; null when it can't be bought.
     */
    public String getPriceKey(OfferPackageInfo offer) {
        return offer.getSaleChannel();
    }

    public String getSalesChannel(OfferPackageInfo offer) {
        return offer.getSaleChannel();
    }

    public int getTotalCredit(OfferPackageInfo offer) {
        return offer.getCreditCount();
    }

    public String getOfferName(OfferPackageInfo offer) {
        return offer.getName();
    }

    public String[] getFeatures(PackageType type) {
        // STANDART and STUDENT share the same feature array; only MULTISUBSCRIBE has its own.
        if (type == PackageType.MULTISUBSCRIBE) {
            return context.getResources().getStringArray(R.array.multi_package_features);
        }
        return context.getResources().getStringArray(R.array.package_features);
    }

    public Drawable getCoverDrawable(PackageType type, boolean large) {
        return getBackgroundImage(type, large);
    }

    public Drawable getBackgroundImage(PackageType type, boolean large) {
        // The personal icon is the default, used for STANDART and for a null type.
        int id = R.drawable.premium_result_icon_personel;
        if (type == PackageType.STUDENT) {
            id = R.drawable.premium_result_icon_student;
        } else if (type == PackageType.MULTISUBSCRIBE) {
            id = R.drawable.premium_result_icon_multisubscribe;
        }
        return ContextCompat.getDrawable(context, id);
    }
}
