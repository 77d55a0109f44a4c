package meta.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation, indicating that the annotation annotated by this one, 
 * can be applied to the class specified by {@link #applicableTo()}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ApplicableToAnnotation
{
	/**
	 * @return the class, to which the annotation can be applied.
	 */
	Class<?> applicableTo() default Object.class;	 
}
