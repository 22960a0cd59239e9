/*
 * Static string keys that name payment actions, such as adding, deleting, buying and checking
 * packages, and identifiers for payment methods, including a fallback for unknown ones.
 */
package payment;

public class PaymentConstants {

    public static String addAction = "ADD";
    public static String deleteAction = "DEL";
    public static String buyAction = "buy";
    public static String checkPackagesAction = "check_packages";

    public static String mobilePaymentKey = "MobilOdeme";
    public static String creditCardKey = "KrediKarti";
    public static String googlePaymentKey = "googleodeme";
    public static String unknownKey = "Unknown";
}
