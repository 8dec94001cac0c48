/*
 * Exposes the annotations of whatever implements it through one getter.
 */
package annotations;

public interface Annotated {
    Annotations getAnnotations();
}
