/*
 * Checks that a map's entry count lies within inclusive bounds from an IntBounds constraint, after
 * configure has validated those bounds and built the failure message.
 */
package validation3;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import app.validation.IntBounds;

import validation.SizeConstraintChecker;

import messages.MessageFormatter;

import validator.Validator;

import java.util.Map;

public class MapSizeValidator implements Validator<IntBounds, Map> {
    public String message;
    public int minSize;
    public int maxSize;

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void configure(String fieldName, IntBounds parameter) throws KfsValidationException {
        SizeConstraintChecker.checkMinMax(parameter);
        this.minSize = parameter.min();
        this.maxSize = parameter.max();
        this.message = MessageFormatter.formatMessage(parameter, fieldName);
    }

    @Override
    public boolean isValid(Map value) {
        // A null map passes; with min 1 and max 3 an empty map fails and a map of three entries
        // passes.
        boolean z = true;
        if (value == null) {
            return true;
        }
        int size = value.size();
        if (size < this.minSize || size > this.maxSize) {
            z = false;
        }
        return z;
    }
}
