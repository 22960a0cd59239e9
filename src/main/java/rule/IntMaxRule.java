/*
 * Validator that accepts an Integer no greater than the configured long maximum, and null passes.
 * initialize takes the field name from MessageFormatter and the limit from the annotation's value.
 */
package rule;

import app.validation.LongValueMessage;

import app.message.MessageFormatter;

import app.validator.Validator;

public class IntMaxRule implements Validator<LongValueMessage, Integer> {

    public String fieldName;

    public long max;

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public void initialize(String message, LongValueMessage annotation) {
        fieldName = MessageFormatter.format(annotation, message);
        max = annotation.value();
    }

    @Override
    public boolean isValid(Integer value) {

        if (value == null) {
            return true;
        }

        // No int can exceed a limit at or above Integer.MAX_VALUE, and parseInt below would throw
        // on such a limit, so every value passes.
        if (this.max >= Integer.MAX_VALUE) {
            return true;
        }

        boolean valid = true;
        Integer val = Integer.parseInt(max + "");

        if (value.compareTo(val) > 0) {
            valid = false;
        }
        return valid;
    }
}
