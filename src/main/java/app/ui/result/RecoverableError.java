/*
 * Result state that carries an error code. Two instances are equal when their codes match, the
 * hash comes from the code alone, and an instance built with 5 prints as Recoverable(errorCode=5).
 */
package app.ui.result;

public final class RecoverableError extends ResultState {
    public final int errorCode;

    public RecoverableError(int errorCode) {
        this.errorCode = errorCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoverableError)) {
            return false;
        }
        RecoverableError recoverableError = (RecoverableError) obj;
        return errorCode == recoverableError.errorCode;
    }

    public final int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    public final String toString() {
        return "Recoverable(errorCode=" + this.errorCode + ")";
    }
}
