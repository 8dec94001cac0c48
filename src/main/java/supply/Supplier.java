/*
 * Declares one no-argument method that yields an Object; it is not a kotlin.Function.
 */
package supply;

public interface Supplier {
	Object get();
}
