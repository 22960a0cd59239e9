/*
 * Hand-built instance of the Skip annotation that compares equal to any Skip, with a helper that
 * marks an annotation array with it.
 */
package app.http.convert;

import java.lang.annotation.Annotation;

public final class SkipAnnotation implements Skip {
    public static final Skip INSTANCE = new SkipAnnotation();

    @Override
    public Class<? extends Annotation> annotationType() {
        return Skip.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Skip has no members, so any two Skip instances are equal, including the runtime's own
        // instances.
        return obj instanceof Skip;
    }

    @Override
    public int hashCode() {
        // Zero matches the Annotation hashCode rule for an annotation with no members, where the
        // hash is the sum over members.
        return 0;
    }

    @Override
    public String toString() {
        return "@" + Skip.class.getName() + "()";
    }

    // puts INSTANCE in front of the annotations unless a Skip is already there
    public static Annotation[] prependIfAbsent(Annotation[] annos) {
        if (ConverterUtils.isAnnotationPresent(annos, Skip.class)) return annos;
        // The input array is left untouched; for example [A, B] becomes a new array [Skip, A, B],
        // while an array already holding a Skip is returned as is.
        Annotation[] newAnnos = new Annotation[annos.length + 1];
        newAnnos[0] = INSTANCE;
        System.arraycopy(annos, 0, newAnnos, 1, annos.length);
        return newAnnos;
    }
}
