/*
 * Validator that accepts a Long no greater than the annotation's value, and null passes; the field
 * name comes from MessageFormatter with the given message. For example, with max 10, 10 passes and
 * 11 fails.
 */
package rule;

import app.validation.LongValueMessage;

import app.message.MessageFormatter;

import app.validator.Validator;

public class LongMaxRule implements Validator<LongValueMessage, Long> {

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
    public boolean isValid(Long value) {

        if (value == null) {
            return true;
        }

        boolean valid = true;
        Long val = Long.valueOf(max);

        // compareTo is positive only when value exceeds max.
        if (value.compareTo(val) > 0) {
            valid = false;
        }
        return valid;
    }
}
