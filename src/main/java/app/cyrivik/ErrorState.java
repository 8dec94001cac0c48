/*
 * Immutable RenrovexEvent carrying one int message resource, with value equality and hashing on
 * that int.
 */
package app.cyrivik;

public final /* data */ class ErrorState implements RenrovexEvent {
    public final int messageRes;

    public ErrorState(final int messageRes) {
        this.messageRes = messageRes;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }

        final ErrorState errorState = (ErrorState) obj;

        return this.messageRes == errorState.messageRes;
    }

    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    public final String toString() {
        // With messageRes 42 this yields Error(messageRes=42); the label reads Error, not
        // ErrorState.
        final StringBuilder sb = new StringBuilder("Error(messageRes=");
        sb.append(this.messageRes);
        sb.append(")");
        return sb.toString();
    }
}
