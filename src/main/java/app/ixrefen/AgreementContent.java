/*
 * Immutable value holding whether the agreement box is checked. Equality and hash follow that one
 * flag, so instances with the same flag are equal.
 */
package app.ixrefen;

public final class AgreementContent {
    public final boolean isAgreementChecked;

    public AgreementContent(boolean isAgreementChecked) {
        this.isAgreementChecked = isAgreementChecked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgreementContent)) {
            return false;
        }
        return this.isAgreementChecked == ((AgreementContent) obj).isAgreementChecked;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isAgreementChecked);
    }

    public final String toString() {
        return "Content(isAgreementChecked=" + this.isAgreementChecked + ")";
    }
}
