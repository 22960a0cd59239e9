/*
 * Indexes validator classes for one annotation by the type each validates, read from its Validator
 * interface, and picks one for a target class. Arrays of objects are also indexed by component
 * type. findValidator tries an exact match and then walks the target's superclasses and
 * interfaces. It caches each hit in typeValidators, so later lookups for that class match exactly.
 */
package validation;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import validator.Validator;

public class ValidatorRegistry<A extends Annotation> implements ConstraintValidator<A> {
    /**
     * Keyed by validated type, including primitive array classes; findValidator also adds resolved
     * target classes here as a cache.
     */
    public final Map<Type, Class<? extends Validator<A, ?>>> typeValidators = new ConcurrentHashMap();
    /**
     * Keyed by the component type of array-typed validators, e.g. Object for a validator of
     * Object[], so any object array whose component type descends from Object can match.
     */
    public final Map<Type, Class<? extends Validator<A, ?>>> arrayValidators = new ConcurrentHashMap();
    
    public final Map<Class<?>, Class<?>> wrapperTypes = new ConcurrentHashMap<Class<?>, Class<?>>() {
    {
        put(Byte.TYPE, Byte.class);
        put(Short.TYPE, Short.class);
        put(Integer.TYPE, Integer.class);
        put(Long.TYPE, Long.class);
        put(Float.TYPE, Float.class);
        put(Double.TYPE, Double.class);
        put(Character.TYPE, Character.class);
        put(Boolean.TYPE, Boolean.class);
    }};
    
    public final Map<Class<?>, Class<?>> primitiveArrayTypes = new ConcurrentHashMap<Class<?>, Class<?>>() {
    {
        put(Byte.TYPE, byte[].class);
        put(Short.TYPE, short[].class);
        put(Integer.TYPE, int[].class);
        put(Long.TYPE, long[].class);
        put(Float.TYPE, float[].class);
        put(Double.TYPE, double[].class);
        put(Character.TYPE, char[].class);
        put(Boolean.TYPE, boolean[].class);
    }};

    @Override
    public Class<? extends Validator<A, ?>> findValidator(Class<?> targetClass) {
        if (targetClass == null) {
            return null;
        }
        
        Class<?> unwrappedClass = unwrapPrimitive(targetClass);
        
        // A validator registered for Object wins for every target, ahead of an exact match.
        Class resultClass = typeValidators.containsKey(Object.class) 
            ? typeValidators.get(Object.class) 
            : typeValidators.containsKey(unwrappedClass) 
                ? typeValidators.get(unwrappedClass) 
                : null;
                
        if (resultClass == null) {
            // Arrays are matched by component type, e.g. String[] falls through String to Object
            // in arrayValidators; other classes are matched through their supertypes.
            Class cls = unwrappedClass.isArray() 
                ? findInType(arrayValidators, unwrappedClass.getComponentType()) 
                : findInType(typeValidators, unwrappedClass);
                
            resultClass = cls;
            if (cls != null) {
                // Caches the hit under the unwrapped class, so the next lookup for it is an exact
                // match; misses are not cached.
                typeValidators.put(unwrappedClass, cls);
            }
        }
        return resultClass;
    }

    /**
     * Checks the class itself, then its generic superclass chain, then each declared interface in
     * order, so a superclass match beats an interface match. For example, ArrayList reaches
     * Collection via AbstractList and then AbstractCollection's interfaces.
     */
    public final Class<? extends Validator<A, ?>> findInHierarchy(Map<Type, Class<? extends Validator<A, ?>>> map, Class<?> cls) {
        if (map.containsKey(cls)) {
            return map.get(cls);
        }
        
        Class findInType = findInType(map, cls.getGenericSuperclass());
        if (findInType != null) {
            return findInType;
        }
        
        for (Type type : cls.getGenericInterfaces()) {
            Class findInType2 = findInType(map, type);
            if (findInType2 != null) {
                return findInType2;
            }
        }
        return null;
    }

    public final Class<? extends Validator<A, ?>> findInType(Map<Type, Class<? extends Validator<A, ?>>> map, Type type) {
        if (type == null) {
            return null;
        }
        
        if (type instanceof Class) {
            Class findInHierarchy = findInHierarchy(map, (Class) type);
            if (findInHierarchy != null) {
                return findInHierarchy;
            }
        }
        
        // For a parameterized type such as Collection<E>, only the raw class is used as the key.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            if (!(parameterizedType.getRawType() instanceof Class)) {
                return null;
            }
            return findInHierarchy(map, (Class) parameterizedType.getRawType());
        }
        return null;
    }

    public final Class<?> unwrapPrimitive(Class<?> targetClass) {
        // Maps a primitive class to its wrapper, e.g. int to Integer, so primitive targets match
        // validators registered for the wrapper.
        return wrapperTypes.containsKey(targetClass) 
            ? wrapperTypes.get(targetClass) 
            : targetClass;
    }

    public final void register(Class<? extends Validator<A, ?>> cls) {
        Type validatedType = ValidatedTypeResolver.getValidatedType(cls);
        
        // A plain class is stored under itself; if it is an array, its component type is also
        // stored in arrayValidators.
        if (validatedType instanceof Class) {
            Class cls2 = (Class) validatedType;
            if (cls2.isArray()) {
                arrayValidators.put(cls2.getComponentType(), cls);
            }
            typeValidators.put(cls2, cls);
        } else if (validatedType instanceof GenericArrayType) {
            // A generic array type is stored only when its component maps to a primitive array
            // class in primitiveArrayTypes.
            Class cls3 = (Class) ((GenericArrayType) validatedType).getGenericComponentType();
            if (primitiveArrayTypes.containsKey(cls3)) {
                typeValidators.put(primitiveArrayTypes.get(cls3), cls);
            }
        }
    }

    @SafeVarargs
    public ValidatorRegistry(Class<? extends Validator<A, ?>>... clsArr) {
        // Registers the classes in the given order; a later class for the same type replaces an
        // earlier one.
        for (Class<? extends Validator<A, ?>> cls : clsArr) {
            register(cls);
        }
    }
}
