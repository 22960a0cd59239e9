/*
 * Three constants; OfferHelper.getPackageType chooses among them, and callers compare them with
 * ==.
 */
package offer;

/**
 * The kind of an offer package; it picks the purchase path, the layout and the feature list.
 */
public enum PackageType {
    STANDART, STUDENT, MULTISUBSCRIBE
}
