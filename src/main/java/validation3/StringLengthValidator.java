/*
 * Checks that a character sequence's length lies within inclusive bounds from an IntBounds
 * constraint; configure validates and stores the bounds and prepares the message for getMessage.
 */
package validation3;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import app.validation.IntBounds;

import validation.SizeConstraintChecker;

import messages.MessageFormatter;

import validator.Validator;

public class StringLengthValidator implements Validator<IntBounds, CharSequence> {
    public String message;
    public int minLength;
    public int maxLength;

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void configure(String fieldName, IntBounds parameter) throws KfsValidationException {
        SizeConstraintChecker.checkMinMax(parameter);
        this.minLength = parameter.min();
        this.maxLength = parameter.max();
        this.message = MessageFormatter.formatMessage(parameter, fieldName);
    }

    @Override
    public boolean isValid(CharSequence value) {
        // A null value passes, while an empty string is measured as length 0, so with min 1 and
        // max 10 an empty string fails and a ten-character string passes.
        boolean z = true;
        if (value == null) {
            return true;
        }
        int length = value.length();
        if (length < this.minLength || length > this.maxLength) {
            z = false;
        }
        return z;
    }
}
