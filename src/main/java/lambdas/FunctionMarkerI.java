/*
 * Adds no methods; it only gives a kotlin.Function<Object> its own type.
 */
package lambdas;

public interface FunctionMarkerI extends kotlin.Function<Object> {
}
