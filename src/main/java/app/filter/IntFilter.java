package app.filter;

import messages.MessageFormatter;

import app.validation.LongValueCheck;

import validator.Validator;

public class IntFilter implements Validator<LongValueCheck, Integer> {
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

    /**
     * A null value passes; otherwise the value must be at least the bound.
     */
    @Override
    public boolean atLeast(Integer value) {
        if (value == null) {
            return true;
        }
        // A bound outside the int range can never be met by an Integer
        if (this.value >= Integer.MAX_VALUE) {
            return false;
        }

        // The bound is below Integer.MAX_VALUE here and is compared as a long, so a bound
        // below the int range is met by every Integer.
        if (value.longValue() < this.value) {
            return false;
        }
        return true;
    }

}
