/*
 * Keeps a fixed table from constraint annotation to a ValidatorRegistry of validator classes,
 * built once in the static initializer. resolveValidator looks up the annotation's registry and
 * asks it for the validator that fits the target class. It throws KfsValidationException when no
 * registered type fits. The table is only read after class initialization, while the registries
 * may add cache entries to their own maps.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConstraintValidators {
    /**
     * Keys are annotation types and values the registries for them; filled only by the static
     * block below.
     */
    public static final Map<Class<? extends Annotation>, ConstraintValidator<?>> validators = new ConcurrentHashMap();

    static {
        // Each registry indexes its classes by the type they validate; within one annotation, two
        // classes validating the same type would leave only the later one.
        validators.put(app.validation.NotBlank.class, new ValidatorRegistry(validator.NotNullValidator.class));
        validators.put(app.validation.NotEmpty.class, new ValidatorRegistry(
                validation2.StringValidator.class, 
                validation2.CollectionValidator.class, 
                validation2.MapValidator.class, 
                notempty.ObjectArrayValidator.class, 
                notempty.BooleanArrayValidator.class, 
                notempty.ByteArrayValidator.class, 
                notempty.CharArrayValidator.class, 
                notempty.DoubleArrayValidator.class, 
                notempty.FloatArrayValidator.class, 
                notempty.IntArrayValidator.class, 
                notempty.ShortArrayValidator.class, 
                notempty.LongArrayValidator.class
        ));
        validators.put(app.validation.FieldOptions.class, new ValidatorRegistry(
                validate.StringArrayRule.class, 
                validate.IntArrayRule.class, 
                validate.LongArrayRule.class, 
                validate.ShortArrayRule.class
        ));
        validators.put(app.validation.IntBounds.class, new ValidatorRegistry(
                validation3.StringLengthValidator.class, 
                validation3.CollectionSizeValidator.class, 
                validation3.MapSizeValidator.class, 
                size.ObjectArraySizeValidator.class, 
                size.BooleanArraySizeValidator.class, 
                size.ByteArraySizeValidator.class, 
                size.CharArraySizeValidator.class, 
                size.DoubleArraySizeValidator.class, 
                size.FloatArraySizeValidator.class, 
                size.IntArraySizeValidator.class, 
                size.ShortArraySizeValidator.class, 
                size.LongArraySizeValidator.class
        ));
        validators.put(app.validation.NonNull.class, new ValidatorRegistry(validator.DigitsValidator.class));
        validators.put(app.validation.LongValueCheck.class, new ValidatorRegistry(app.filter.IntFilter.class, app.filter.LongFilter.class));
        validators.put(app.validation.LongValueMessage.class, new ValidatorRegistry(rule.IntMaxRule.class, rule.LongMaxRule.class));
        validators.put(app.validation.IntRange.class, new ValidatorRegistry(validator.SizeValidator.class));
        validators.put(app.validation.LongRange.class, new ValidatorRegistry(validator.LengthValidator.class));
        validators.put(app.validation.IntMinMax.class, new ValidatorRegistry(validator.FutureValidator.class));
        validators.put(app.validation.Required.class, new ValidatorRegistry(validator.PastValidator.class));
    }

    public static <A extends Annotation> Class<? extends validator.Validator<A, ?>> resolveValidator(Class<A> constraint, Class<?> targetType) throws KfsValidationException {
        // The registry may answer from its cache, including results stored by earlier lookups for
        // other targets.
        Class foundValidator = validators.get(constraint).findValidator(targetType);
        // Null means no registered type matches the target class or any of its supertypes. The
        // message names both, e.g. "unsupported target class:Date for constraint:NotEmpty".
        if (foundValidator == null) {
            throw new KfsValidationException(text.StringBuilders.of("unsupported target class:").append(targetType.getSimpleName()).append(" for constraint:").append(constraint.getSimpleName()).toString());
        }
        return foundValidator;
    }
}
