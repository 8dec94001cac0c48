package app.accountsettings;

import android.os.Bundle;
import android.os.Parcelable;

import com.taltevio.jde.samba.domain.profile.models.HouseholdMember;
import com.jdecoffee.lorbarista.R;

import java.io.Serializable;
import java.util.HashMap;

import o8.a0_2;

/**
 * Navigation action to a household member's details; the member must not be null.
 */
public final class NavigateToHouseholdMemberDetails implements a0_2 {
    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on null, so the member key is always present.
     */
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

    /**
     * Chooses how to store the member by its type and throws if it is neither Parcelable nor
     * Serializable.
     */
    @Override
    public final Bundle c() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("member")) {
            HouseholdMember householdMember = (HouseholdMember) this.arguments.get("member");
            // The Parcelable test comes first, so a type that is both is written as Parcelable.
            if (!Parcelable.class.isAssignableFrom(HouseholdMember.class) && householdMember != null) {
                if (Serializable.class.isAssignableFrom(HouseholdMember.class)) {
                    bundle.putSerializable("member", (Serializable) Serializable.class.cast(householdMember));
                } else {
                    throw new UnsupportedOperationException(HouseholdMember.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("member", (Parcelable) Parcelable.class.cast(householdMember));
            }
        }
        return bundle;
    }

    @Override
    public final int d() {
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
        // Compares key presence first, then the members with their own equals.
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
        // Mixes in the action id in the same way as the other navigation actions.
        return (i + 31) * 31 + R.id.navigateToHouseholdMemberDetails;
    }

    @Override
    public final String toString() {
        return "NavigateToHouseholdMemberDetails(actionId=" + R.id.navigateToHouseholdMemberDetails + "){member=" + getMember() + "}";
    }
}
