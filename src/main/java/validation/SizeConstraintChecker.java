/*
 * Rejects an IntBounds whose min or max is negative or whose max is below min; equal bounds pass,
 * e.g. min 3 and max 3, while min 5 and max 2 throws.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import app.validation.IntBounds;

public class SizeConstraintChecker {
    public static void checkMinMax(IntBounds intBounds) throws KfsValidationException {
        int minValue = intBounds.min();
        int maxValue = intBounds.max();
        
        if (minValue < 0) {
            throw new KfsValidationException("min can't be negative");
        }
        if (maxValue < 0) {
            throw new KfsValidationException("max can't be negative");
        }
        if (maxValue < minValue) {
            throw new KfsValidationException("max should be bigger than min");
        }
    }
}
