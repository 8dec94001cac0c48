package lambdas;

/**
 * No-argument function returning Object; callers cast the result themselves.
 */
public interface Function0 extends functions.Lambda {
	Object invoke();
}
