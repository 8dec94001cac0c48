/*
 * Carries a string resource id as a value-type event: equality and hash depend only on linkRes, so
 * two events with the same id are interchangeable, and toString labels it VisitLink.
 */
package contactsupport;

import app.compose.lambda.ToStringHelper;

public final class CopyTextEvent implements ContactSupportEvent {
    public final int linkRes;

    public CopyTextEvent(int linkRes) {
        this.linkRes = linkRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CopyTextEvent)) {
            return false;
        }
        CopyTextEvent other = (CopyTextEvent) o;
        return linkRes == other.linkRes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(linkRes);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndString(new StringBuilder("VisitLink(linkRes="), this.linkRes, ")");
    }
}
