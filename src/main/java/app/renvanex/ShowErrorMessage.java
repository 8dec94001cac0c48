/*
 * A RenvaNex event that carries one int message resource id, with equality and hashing based only
 * on that id.
 */
package app.renvanex;

import app.compose.lambda.ToStringHelper;

public final class ShowErrorMessage implements RenvaNexEvent {
    public final int messageRes;

    public ShowErrorMessage(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof rather than a class comparison; the class is final, so the result is the
        // same.
        if (!(obj instanceof ShowErrorMessage)) {
            return false;
        }
        return this.messageRes == ((ShowErrorMessage) obj).messageRes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The output looks like ShowErrorMessage(messageRes=42) for an id of 42.
        return ToStringHelper.appendIntAndString(new StringBuilder("ShowErrorMessage(messageRes="), this.messageRes, ")");
    }
}
