/*
 * Immutable value that pairs the analytics and marketing consent flags, with equality, hashing and
 * text all built from both flags.
 */
package app.consent;

public final class ConsentsStatus {
    public ConsentsStatus(boolean analyticsConsentStatus, boolean marketingConsentsStatus) {
        this.analyticsConsentStatus = analyticsConsentStatus;
        this.marketingConsentsStatus = marketingConsentsStatus;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConsentsStatus)) {
            return false;
        } else {
            final ConsentsStatus that = (ConsentsStatus) other;
            // Two statuses are equal only when both flags match, and the analytics flag is
            // compared first.
            if (this.analyticsConsentStatus != that.analyticsConsentStatus) {
                return false;
            } else {
                return this.marketingConsentsStatus == that.marketingConsentsStatus;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.analyticsConsentStatus);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to
        // 31*1231 + 1237 = 39398 and (false, true) to 31*1237 + 1231 = 39578.
        result = 31 * result + Boolean.hashCode(this.marketingConsentsStatus);
        return result;
    }

    @Override
    public final String toString() {
        return "ConsentsStatus(analyticsConsentStatus=" + this.analyticsConsentStatus + ", marketingConsentsStatus=" + this.marketingConsentsStatus + ")";
    }

    public final boolean analyticsConsentStatus;

    public final boolean marketingConsentsStatus;
}
