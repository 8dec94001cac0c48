/*
 * Declares no methods; it tags a kotlin.Function<Object> with a separate type.
 */
package lambdas;

public interface FunctionMarkerD extends kotlin.Function<Object> {
}
