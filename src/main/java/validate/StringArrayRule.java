/*
 * Validator that accepts a String only if it equals one of the field's strArr values, with case
 * significant; null passes. init must run before isValid to set the list and the message. Example:
 * strArr {"a", "b"} accepts "a" but rejects "A".
 */
package validate;

import app.validation.FieldOptions;

import java.util.Arrays;
import java.util.List;

import formatting.MessageFormatter;
import validator.Validator;

public class StringArrayRule implements Validator<FieldOptions, String> {
    public String message;
    public List<String> values;

    @Override
    public String getMessage() { return message; }

    @Override
    public void init(String fieldName, FieldOptions fieldOptions) {
        // Arrays.asList gives a fixed-size list backed by the options array.
        values = Arrays.asList(fieldOptions.strArr());
        message = MessageFormatter.format(fieldOptions.message(), fieldName + " must in strArr:" + Arrays.toString(fieldOptions.strArr()));
    }

    @Override
    public boolean isValid(String value) {
        // A missing value is accepted
        if (value == null) return true;
        return values.contains(value);
    }
}
