/*
 * Validator that accepts a Short only if its value is among the field's intArr values; null
 * passes. init must run first to fill the list and build the failure message. Example: intArr {1,
 * 2} accepts 2 and rejects 3, and any allowed value outside the short range can never match.
 */
package validate;

import app.validation.FieldOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import formatting.MessageFormatter;
import validator.Validator;

public class ShortArrayRule implements Validator<FieldOptions, Short> {
    public List<Integer> values;
    public String message;

    @Override
    public String getMessage() { return message; }

    @Override
    public void init(String fieldName, FieldOptions fieldOptions) {
        values = new ArrayList<>();
        for (int value : fieldOptions.intArr()) {
            values.add(value);
        }
        message = MessageFormatter.format(fieldOptions.message(), fieldName + " must in intArr:" + Arrays.toString(fieldOptions.intArr()));
    }

    @Override
    public boolean isValid(Short value) {
        // A missing value is accepted
        if (value == null) return true;
        // Allowed values are stored as Integer, so widen before the lookup
        return values.contains((int) value);
    }
}
