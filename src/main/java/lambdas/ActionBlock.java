/*
 * Declares a callable that takes one Object argument and returns an Object.
 */
package lambdas;

public interface ActionBlock extends kotlin.Function<Object> {
	Object invoke(Object p0);
}
