/*
 * Validator that accepts a Long only if it equals one of the field's intArr values, so allowed
 * values lie within the int range; null passes. init must run first to fill the list and build the
 * message.
 */
package validate;

import app.validation.FieldOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import formatting.MessageFormatter;
import validator.Validator;

public class LongArrayRule implements Validator<FieldOptions, Long> {
    public List<Long> values;
    public String message;

    @Override
    public String getMessage() { return message; }

    @Override
    public void init(String fieldName, FieldOptions fieldOptions) {
        values = new ArrayList<>();
        for (int value : fieldOptions.intArr()) {
            // Widened to long because contains uses Long.equals, which is false against an Integer
            // even of equal value: Long 5 never equals Integer 5.
            values.add((long) value);
        }
        message = MessageFormatter.format(fieldOptions.message(), fieldName + " must in intArr:" + Arrays.toString(fieldOptions.intArr()));
    }

    @Override
    public boolean isValid(Long value) {
        // A missing value is accepted
        if (value == null) return true;
        return values.contains(value);
    }
}
