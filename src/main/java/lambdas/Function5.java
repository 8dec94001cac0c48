/*
 * Declares a five-argument callable returning Object; its last argument must be Serializable.
 */
package lambdas;

import java.io.Serializable;

public interface Function5 extends kotlin.Function<Object> {
	Object invoke(Object p0, Object p1, Object p2, Object p3, Serializable p4);
}
