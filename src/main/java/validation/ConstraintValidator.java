/*
 * Finds the validator class for one constraint annotation and a target class.
 */
package validation;

import java.lang.annotation.Annotation;

import validator.Validator;

public interface ConstraintValidator<A extends Annotation> {
    Class<? extends Validator<A, ?>> findValidator(Class<?> cls);
}
