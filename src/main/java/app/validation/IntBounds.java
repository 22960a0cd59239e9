package app.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Int  - Annotation to mark a numeric field and add some message for param validation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidationMarker
public @interface IntBounds {
    /**
     * Unlike IntRange and IntMinMax, both bounds here have defaults. This allows a use that sets
     * only a message, covering 0 to Integer.MAX_VALUE.
     */
    String message() default "";
    /**
     * Defines the minimum value allowed. Default value is 0.
     */
    int min() default 0;

    /**
     * Defines the maximum value allowed. Default value is Integer.MAX_VALUE.
     */
    int max() default Integer.MAX_VALUE;
}
