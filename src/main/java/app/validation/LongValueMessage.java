package app.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark a field with a long value for param validation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidationMarker
public @interface LongValueMessage {
    String message() default "";
    /**
     * value has no default, so every use of this annotation must set it.
     */
    long value();
}
