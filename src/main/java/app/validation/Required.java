/*
 * This annotation applies to fields, survives to runtime, carries ValidationMarker and has one
 * message defaulting to empty.
 */
package app.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidationMarker
public @interface Required {
    String message() default "";
}
