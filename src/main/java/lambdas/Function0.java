/*
 * Declares a callable that takes no arguments and returns an Object.
 */
package lambdas;

public interface Function0 extends kotlin.Function<Object> {
	Object invoke();
}
