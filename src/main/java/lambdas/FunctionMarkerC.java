/*
 * Adds no methods of its own; it is a distinct kotlin.Function<Object> type.
 */
package lambdas;

public interface FunctionMarkerC extends kotlin.Function<Object> {
}
