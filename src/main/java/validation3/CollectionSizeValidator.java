/*
 * Checks that a collection's size lies within inclusive bounds read from an IntBounds constraint;
 * configure must run first to store the bounds and the error message that getMessage returns.
 */
package validation3;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import app.validation.IntBounds;

import validation.SizeConstraintChecker;

import messages.MessageFormatter;

import validator.Validator;

import java.util.Collection;

public class CollectionSizeValidator implements Validator<IntBounds, Collection> {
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
    public boolean isValid(Collection value) {
        // A null collection passes, and the bounds are inclusive, so with min 2 and max 5 a size
        // of 5 passes and 6 fails. Before configure both bounds are 0, so only an empty collection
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
