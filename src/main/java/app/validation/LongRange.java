package app.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Long - Annotation to provide numeric range check capabilities for param validation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidationMarker
public @interface LongRange {
    /**
     * Defines the minimum value allowed. Default value is 0.
     */
    long min() default 0;

    /**
     * Defines the maximum value allowed.
     */
    long max();
}
