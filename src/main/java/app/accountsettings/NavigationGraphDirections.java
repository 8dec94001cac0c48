package app.accountsettings;

import androidx.annotation.NonNull;

/**
 * The account settings graph's global actions (Safe-Args).
 */
public final class NavigationGraphDirections {
    private NavigationGraphDirections() {
    }

    /** Opens the edit-profile screen for the household member with this id. */
    @NonNull
    public static NavigateToEditProfile navigateToHouseholdMemberEditProfile(String memberId) {
        return new NavigateToEditProfile(memberId);
    }
}
