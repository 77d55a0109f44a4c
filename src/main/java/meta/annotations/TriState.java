/*
 * Four-valued answer type returned by AnnotationChecker's evaluate.
 */
package meta.annotations;

public enum TriState
{
	ALWAYS,
	UNKNOWN,
	MAYBE,
	NEVER
}
