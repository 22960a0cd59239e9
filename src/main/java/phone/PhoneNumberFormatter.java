/*
 * Converts phone numbers between a local form with a leading 0 and an international form with a 90
 * prefix, and builds a spaced display form. formatForDisplay first brings the number to the
 * international form through toInternational, then drops the two prefix digits and groups a
 * 10-digit remainder as 3-3-2-2 behind a 0.
 */
package phone;

public class PhoneNumberFormatter {

    public String formatForDisplay(String number) {

        if (number == null) {
            return "---";
        }
        String intNumber = !isInternationalNumber(number) ?
                toInternational(number) :
                number;
        //internationalden local pn a dönüştür
        String pn = intNumber.substring(2);
        // Example: 05550001122 becomes 905550001122, then 5550001122, then 0555 000 11 22; a
        // remainder of any other length is returned ungrouped and without a leading 0.
        if (pn.length() == 10) {
            String p1 = pn.substring(0, 3);
            String p2 = pn.substring(3, 6);
            String p3 = pn.substring(6, 8);
            String p4 = pn.substring(8, 10);
            String formattedLocal =
                    p1 + " " + p2 + " " + p3 + " " + p4;

            pn = "0" + formattedLocal;
        }
        return pn;
    }

    public String normalize(String number) {
        if (number.startsWith("0")) {
            number = number.substring(1);
        }
        return toInternational(number);
    }

    // removes spaces and a leading "90", "0" or "9", then prefixes "90"
    public String toInternational(String number) {
        number = number.replace(" ", "").trim();
        if (number.startsWith("90")) {
            number = number.substring(2);
        } else if (number.startsWith("0") || number.startsWith("9")) {
            number = number.substring(1);
        }

        return "90" + number;
    }

    public final boolean isInternationalNumber(String number) {
        if (number == null) {
            return false;
        }
        return number.startsWith("90") && number.length() == 12;
    }
}
