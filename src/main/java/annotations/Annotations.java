/*
 * Iterable set of annotations, looked up or tested by name segment, with an emptiness check.
 */
package annotations;

public interface Annotations extends Iterable, markers.MappedMarker {
    AnnotationDescriptorInfo findAnnotation(names.FqNameSegment fqNameSegment);

    boolean hasAnnotation(names.FqNameSegment fuqName);

    boolean isEmpty();
}
