/*
 * Returns the second type argument of the first interface the validator class declares, e.g.
 * String for a class declared as implementing Validator<X, String>; that interface must be
 * parameterized.
 */
package validation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import validator.Validator;

public class ValidatedTypeResolver {
    public static Type getValidatedType(Class<? extends Validator<?, ?>> validatorClass) {
        return ((ParameterizedType) validatorClass.getGenericInterfaces()[0]).getActualTypeArguments()[1];
    }
}
