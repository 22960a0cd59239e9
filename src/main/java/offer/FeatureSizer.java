/*
 * Holds stateless helpers: the list methods fill the day, month and year dropdowns, the checks
 * validate what the user picked or typed, and formatBirthdate joins the picked values.
 */
package offer;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Local checks and lists for the student form (identity number, birth date), and the dp to pixel
 * conversion of the feature lists.
 */
public class FeatureSizer {

    public int dpToPx(float density, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which rounds to 5.
        return Math.round(dp * density);
    }

    /**
     * 11 digits, no leading zero, and the two check digits of the identity number.
     */
    public boolean isValidTcNumber(String number) {
        if (number == null || !number.matches("[1-9][0-9]{10}")) {
            return false;
        }
        int[] d = new int[11];
        for (int i = 0; i < 11; i++) {
            d[i] = number.charAt(i) - '0';
        }
        int odd = d[0] + d[2] + d[4] + d[6] + d[8];
        int even = d[1] + d[3] + d[5] + d[7];
        // The +10 and second % 10 keep the digit in 0..9 when odd * 7 - even is negative: odd 1
        // and even 36 give -29, % 10 gives -9, and the correction gives 1.
        int tenth = ((odd * 7 - even) % 10 + 10) % 10;
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            sum += d[i];
        }
        // The last digit is checked against the sum of the first ten digits, the tenth included,
        // mod 10.
        return d[9] == tenth && d[10] == sum % 10;
    }

    /**
     * A real calendar day, given as the dropdown values.
     */
    public boolean isValidBirthdate(String day, String month, String year) {
        try {
            Calendar calendar = Calendar.getInstance();
            // Non-lenient, so a day the month lacks, such as 31 for month 02, is not rolled into
            // the next month. getTime then throws, as parseInt does on non-numeric text, and both
            // land in the catch.
            calendar.setLenient(false);
            calendar.clear();
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            calendar.getTime();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public String formatBirthdate(String day, String month, String year) {
        // Joins the values as given, year first; the dropdown values are zero-padded, so day 07,
        // month 05 and year 1990 give 1990-05-07.
        return year + "-" + month + "-" + day;
    }

    /**
     * "01".."31".
     */
    public ArrayList<String> getDays() {
        return numbers(31);
    }

    /**
     * "01".."12".
     */
    public ArrayList<String> getMonths() {
        return numbers(12);
    }

    /**
     * The current year down to 100 years earlier.
     */
    public ArrayList<String> getYears() {
        ArrayList<String> years = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Both ends are included, so the list has 101 entries, newest first.
        for (int i = year; i >= year - 100; i--) {
            years.add(String.valueOf(i));
        }
        return years;
    }

    private ArrayList<String> numbers(int last) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= last; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }
}
