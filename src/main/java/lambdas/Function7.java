/*
 * Declares a seven-argument callable returning Object; its last argument must be Serializable.
 */
package lambdas;

import java.io.Serializable;

public interface Function7 extends kotlin.Function<Object> {
	Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Serializable p6);
}
