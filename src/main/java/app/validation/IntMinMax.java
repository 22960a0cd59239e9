package app.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * IntMinMax - Annotation to mark a numeric field for param validation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidationMarker
public @interface IntMinMax {
    /**
     * Defines the minimum value allowed. Default value is 0.
     */
    int min() default 0;

    /**
     * Defines the maximum value allowed.
     */
    int max();
}
