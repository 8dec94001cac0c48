/*
 * AccountSettingsEvent carrying one consent flag. Two instances are equal, and hash alike, exactly
 * when their flags match, so events with the same value compare equal.
 */
package app.accountsettings;

public final class SetAnalyticsEnabledStatus implements AccountSettingsEvent {
    public final boolean isAnalyticsConsentGiven;

    public SetAnalyticsEnabledStatus(boolean isAnalyticsConsentGiven) {
        this.isAnalyticsConsentGiven = isAnalyticsConsentGiven;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SetAnalyticsEnabledStatus) && this.isAnalyticsConsentGiven == ((SetAnalyticsEnabledStatus) obj).isAnalyticsConsentGiven;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isAnalyticsConsentGiven);
    }

    @Override
    public final String toString() {
        return "SetAnalyticsEnabledStatus(isAnalyticsConsentGiven=" + this.isAnalyticsConsentGiven + ")";
    }
}
