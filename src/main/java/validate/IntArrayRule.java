/*
 * Validator that accepts an Integer only if it is one of the field's intArr values; null always
 * passes. init must run before isValid, since it fills the allowed list and builds the failure
 * message from the field's message option and a default text. Example: intArr {1, 2, 3} accepts 2
 * and rejects 5.
 */
package validate;

import app.validation.FieldOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import formatting.MessageFormatter;
import validator.Validator;

public class IntArrayRule implements Validator<FieldOptions, Integer> {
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
    public boolean isValid(Integer value) {
        // A missing value is accepted
        if (value == null) return true;
        return values.contains(value);
    }
}
