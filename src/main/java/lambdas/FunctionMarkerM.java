/*
 * Adds no methods; it only gives a kotlin.Function<Object> its own type.
 */
package lambdas;

public interface FunctionMarkerM extends kotlin.Function<Object> {
}
