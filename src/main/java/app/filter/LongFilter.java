/*
 * Keeps a long lower bound and a formatted column label taken from a LongValueCheck, then tests
 * Long values against that bound; a null value counts as meeting it and an equal value passes.
 */
package app.filter;

import messages.MessageFormatter;

import app.validation.LongValueCheck;

import validator.Validator;

public class LongFilter implements Validator<LongValueCheck, Long> {
    public String column;
    public long value;

    @Override
    public String getColumn() {
        return column;
    }

    @Override
    public void bind(String column, LongValueCheck check) {

        this.column = MessageFormatter.format(check, column);
        this.value = check.value();
    }

    @Override
    public boolean atLeast(Long value) {
        if (value == null) {
            return true;
        }
        if (value.compareTo(this.value) < 0) {
            return false;
        }
        return true;
    }

}
