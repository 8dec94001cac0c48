package lambdas;

/**
 * No methods of its own; only extends kotlin.Function<Object> as a distinct type.
 */
public interface FunctionMarkerF extends kotlin.Function<Object> {
}
