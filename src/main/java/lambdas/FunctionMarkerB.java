/*
 * Adds no methods; it only gives a kotlin.Function<Object> its own type.
 */
package lambdas;

public interface FunctionMarkerB extends kotlin.Function<Object> {
}
