package lambdas;

/**
 * One-argument function; takes and returns Object, so callers cast both ways.
 */
public interface ActionBlock extends functions.Lambda {
	Object invoke(Object p0);
}
