/*
 * Declares a callable that takes two Object arguments and returns an Object.
 */
package lambdas;

public interface Function2 extends kotlin.Function<Object> {
	Object invoke(Object p0, Object p1);
}
