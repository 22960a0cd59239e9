package app.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark a field with specified values for param validation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidationMarker
public @interface FieldOptions {
    /**
     * Empty by default. strArr and intArr also default to empty arrays, so an unset use lists no
     * values.
     */
    String message() default "";
    /**
     * Includes annotation element
     */
    String[] strArr() default {};
    /**
     * Includes annotation element
     */
    int[] intArr() default {};
}
