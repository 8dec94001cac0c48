/*
 * Immutable result carrying whether the agreement was accepted; two results with the same flag are
 * equal and share a hash.
 */
package app.ixrefen;

public final class SetResult {
    public final boolean agreementAccepted;

    public SetResult(boolean agreementAccepted) {
        this.agreementAccepted = agreementAccepted;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetResult)) {
            return false;
        }
        return this.agreementAccepted == ((SetResult) obj).agreementAccepted;
    }

    public final int hashCode() {
        // True hashes to 1231 and false to 1237.
        return Boolean.hashCode(this.agreementAccepted);
    }

    public final String toString() {
        return "SetResult(agreementAccepted=" + this.agreementAccepted + ")";
    }
}
