package meta.annotations;

import java.lang.annotation.Annotation;

import androidx.annotation.NonNull;

/**
 * Checks an annotation against the given object.
 *
 * @param <T> - type of the annotation which is evaluated by the method.
 */

public interface AnnotationChecker<T extends Annotation>
{
	@NonNull
	TriState evaluate(@NonNull T annotation, Object target);
}
