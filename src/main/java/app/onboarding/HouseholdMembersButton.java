/*
 * An onboarding button whose list key is always the fixed tag "acceptHouseholdMembersButton".
 */
package app.onboarding;

public final class HouseholdMembersButton implements OnboardingButton {
    public final String buttonTag = "acceptHouseholdMembersButton";

    @Override // app.list.Keyed
    public final String getKey() {
        return this.buttonTag;
    }
}
