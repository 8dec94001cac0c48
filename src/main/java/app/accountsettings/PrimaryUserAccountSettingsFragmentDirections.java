/*
 * Builds the navigation actions of the primary user's account settings screen, each as a
 * `NavDirections` carrying its action id and arguments. Each action keeps its arguments in a
 * `HashMap` keyed by argument name. `getArguments`, `equals`, `hashCode` and `toString` all read
 * that map. `getArguments` picks `putParcelable` or `putSerializable` from the argument's declared
 * class, so the receiving screen gets the value under the same key.
 */
package app.accountsettings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.taltevio.jde.samba.domain.profile.models.HouseholdMember;
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult;
import com.jdecoffee.lorbarista.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The actions of the primary user's account settings screen (account_settings_nav_graph), as Safe
 * Args generates them; the two action classes moved here from their own files.
 */
public final class PrimaryUserAccountSettingsFragmentDirections {
    /**
     * Never instantiated; callers use only the static factories.
     */
    private PrimaryUserAccountSettingsFragmentDirections() {
    }

    /**
     * Passes straight to the constructor, so a null member throws `IllegalArgumentException` here
     * rather than at navigation time.
     */
    public static NavigateToHouseholdMemberDetails navigateToHouseholdMemberDetails(HouseholdMember member) {
        return new NavigateToHouseholdMemberDetails(member);
    }

    /**
     * A null result throws `IllegalArgumentException`; `memberName` is never set by this factory.
     */
    public static NavigateToAccountSettingsResult navigateToAccountSettingsResult(AccountSettingsResult result) {
        return new NavigateToAccountSettingsResult(result);
    }

    public static final class NavigateToHouseholdMemberDetails implements NavDirections {
        /**
         * Public and mutable; whatever is put here under "member" is what `getArguments` bundles
         * and `equals` compares.
         */
        public final HashMap arguments = new HashMap();

        public NavigateToHouseholdMemberDetails(HouseholdMember householdMember) {
            if (householdMember != null) {
                this.arguments.put("member", householdMember);
                return;
            }
            throw new IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.");
        }

        public final HouseholdMember getMember() {
            return (HouseholdMember) this.arguments.get("member");
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("member")) {
                HouseholdMember householdMember = (HouseholdMember) this.arguments.get("member");
                // The test is on the declared class `HouseholdMember`, not the runtime object. A
                // Parcelable class, or a null value, takes the `putParcelable` branch; otherwise
                // the value goes in as Serializable.
                if (!Parcelable.class.isAssignableFrom(HouseholdMember.class) && householdMember != null) {
                    if (Serializable.class.isAssignableFrom(HouseholdMember.class)) {
                        bundle.putSerializable("member", (Serializable) Serializable.class.cast(householdMember));
                    } else {
                        // Reached only when the declared class is neither Parcelable nor
                        // Serializable.
                        throw new UnsupportedOperationException(HouseholdMember.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("member", (Parcelable) Parcelable.class.cast(householdMember));
                }
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            return R.id.navigateToHouseholdMemberDetails;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            NavigateToHouseholdMemberDetails navigateToHouseholdMemberDetails = (NavigateToHouseholdMemberDetails) obj;
            // Key presence is compared before the values, so an action holding "member" never
            // equals one without the key.
            if (this.arguments.containsKey("member") != navigateToHouseholdMemberDetails.arguments.containsKey("member")) {
                return false;
            }
            if (getMember() == null ? navigateToHouseholdMemberDetails.getMember() == null : getMember().equals(navigateToHouseholdMemberDetails.getMember())) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int i;
            if (getMember() != null) {
                i = getMember().hashCode();
            } else {
                i = 0;
            }
            // Example: a member hash of 5 gives (5 + 31) * 31 + actionId = 1116 + actionId; a null
            // member gives 961 + actionId.
            return (i + 31) * 31 + R.id.navigateToHouseholdMemberDetails;
        }

        @Override
        public final String toString() {
            return "NavigateToHouseholdMemberDetails(actionId=" + R.id.navigateToHouseholdMemberDetails + "){member=" + getMember() + "}";
        }
    }

    public static final class NavigateToAccountSettingsResult implements NavDirections {
        public final HashMap arguments = new HashMap();

        public NavigateToAccountSettingsResult(AccountSettingsResult accountSettingsResult) {
            if (accountSettingsResult != null) {
                this.arguments.put("result", accountSettingsResult);
                return;
            }
            throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
        }

        /**
         * The constructor never stores "memberName", so this returns null unless something puts
         * the key into `arguments`.
         */
        public final String getMemberName() {
            return (String) this.arguments.get("memberName");
        }

        public final AccountSettingsResult getResult() {
            return (AccountSettingsResult) this.arguments.get("result");
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("result")) {
                AccountSettingsResult accountSettingsResult = (AccountSettingsResult) this.arguments.get("result");
                if (!Parcelable.class.isAssignableFrom(AccountSettingsResult.class) && accountSettingsResult != null) {
                    if (Serializable.class.isAssignableFrom(AccountSettingsResult.class)) {
                        bundle.putSerializable("result", (Serializable) Serializable.class.cast(accountSettingsResult));
                    } else {
                        throw new UnsupportedOperationException(AccountSettingsResult.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("result", (Parcelable) Parcelable.class.cast(accountSettingsResult));
                }
            }
            // When "memberName" is absent, the bundle still gets the key with an empty string,
            // while `getMemberName` returns null.
            if (this.arguments.containsKey("memberName")) {
                bundle.putString("memberName", (String) this.arguments.get("memberName"));
            } else {
                bundle.putString("memberName", "");
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            return R.id.navigateToAccountSettingsResult;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            NavigateToAccountSettingsResult navigateToAccountSettingsResult = (NavigateToAccountSettingsResult) obj;
            if (this.arguments.containsKey("result") != navigateToAccountSettingsResult.arguments.containsKey("result")) {
                return false;
            }
            // A null result equals only a null result; otherwise `equals` on the result decides,
            // and any mismatch ends the comparison.
            if (getResult() == null ? navigateToAccountSettingsResult.getResult() != null : !getResult().equals(navigateToAccountSettingsResult.getResult())) {
                return false;
            }
            if (this.arguments.containsKey("memberName") != navigateToAccountSettingsResult.arguments.containsKey("memberName")) {
                return false;
            }
            if (getMemberName() == null ? navigateToAccountSettingsResult.getMemberName() == null : getMemberName().equals(navigateToAccountSettingsResult.getMemberName())) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int i;
            int i2;
            if (getResult() != null) {
                i = getResult().hashCode();
            } else {
                i = 0;
            }
            int i3 = (i + 31) * 31;
            if (getMemberName() != null) {
                i2 = getMemberName().hashCode();
            } else {
                i2 = 0;
            }
            // Example: result hash 5 and no memberName give ((5 + 31) * 31 + 0) * 31 + actionId =
            // 34596 + actionId.
            return (i3 + i2) * 31 + R.id.navigateToAccountSettingsResult;
        }

        @Override
        public final String toString() {
            return "NavigateToAccountSettingsResult(actionId=" + R.id.navigateToAccountSettingsResult + "){result=" + getResult() + ", memberName=" + getMemberName() + "}";
        }
    }
}
