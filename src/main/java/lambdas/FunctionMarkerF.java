package lambdas;

/**
 * No methods of its own; only extends functions.Lambda as a distinct type.
 */
public interface FunctionMarkerF extends functions.Lambda {
}
