/*
 * Declares a callable that takes four Object arguments and returns an Object.
 */
package lambdas;

public interface Function4 extends kotlin.Function<Object> {
	Object invoke(Object p0, Object p1, Object p2, Object p3);
}
