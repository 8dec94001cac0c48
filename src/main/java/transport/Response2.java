/*
 * Base type with no members, extended here by ByteResponse.
 */
package transport;

public abstract class Response2 {
}
