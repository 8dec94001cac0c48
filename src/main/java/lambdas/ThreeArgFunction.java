/*
 * Declares a callable that takes three Object arguments and returns an Object.
 */
package lambdas;

public interface ThreeArgFunction extends kotlin.Function<Object> {
	Object invoke(Object p0, Object p1, Object p2);
}
