/*
 * Wraps an int code as a translation whose equality and hash depend on that code alone.
 */
package ui.translations;

public final class ErrorCode extends TranslationBase {
	public final int code;

	public ErrorCode(int code) {
		this.code = code;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		// The instanceof check also rejects null, so equals(null) returns false.
		if (!(o instanceof ErrorCode)) return false;
		final ErrorCode other = (ErrorCode) o;
		return this.code == other.code;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(code);
	}

	@Override
	public final String toString() {
		// Builds text such as ErrorCode(code=7) for an instance holding 7.
		StringBuilder s = new StringBuilder();
		s.append("ErrorCode").append("(");
		s.append("code=").append(code);
		s.append(')');
		return s.toString();
	}
}
