/*
 * Adds no methods of its own; it is a distinct kotlin.Function<Object> type.
 */
package lambdas;

public interface FunctionMarkerL extends kotlin.Function<Object> {
}
