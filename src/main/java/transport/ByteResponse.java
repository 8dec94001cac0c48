/*
 * A Response2 that carries a single byte and is compared and hashed by that byte.
 */
package transport;

public final class ByteResponse extends Response2 {
    public final byte value;

    public ByteResponse(byte value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteResponse)) {
            return false;
        }
        return this.value == ((ByteResponse) obj).value;
    }

    public final int hashCode() {
        // Byte.hashCode returns the value widened to int, so byte -1 hashes to -1.
        return Byte.hashCode(this.value);
    }

    public final String toString() {
        return "ByteResponse(byte=" + this.value + ")";
    }
}
