/*
 * Result state that carries an error code. Equality and hashing use the code alone, so two
 * instances built with 7 are equal and print as Unrecoverable(errorCode=7).
 */
package app.ui.result;

public final class UnrecoverableError extends ResultState {
    public final int errorCode;

    public UnrecoverableError(int errorCode) {
        this.errorCode = errorCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnrecoverableError)) {
            return false;
        }
        UnrecoverableError unrecoverableError = (UnrecoverableError) obj;
        return errorCode == unrecoverableError.errorCode;
    }

    public final int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    public final String toString() {
        return "Unrecoverable(errorCode=" + this.errorCode + ")";
    }
}
