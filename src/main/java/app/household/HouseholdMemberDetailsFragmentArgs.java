/*
 * Reads and holds the navigation arguments for the household member details screen, where a
 * non-null HouseholdMember under the key member is required. fromBundle validates the bundle and
 * copies the member into the arguments map; getMember, equals, hashCode and toString all read back
 * from that map.
 */
package app.household;

import android.os.Bundle;
import android.os.Parcelable;

import com.taltevio.jde.samba.domain.profile.models.HouseholdMember;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class HouseholdMemberDetailsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static HouseholdMemberDetailsFragmentArgs fromBundle(Bundle bundle) {
        HouseholdMemberDetailsFragmentArgs householdMemberDetailsFragmentArgs = new HouseholdMemberDetailsFragmentArgs();
        // The class loader is set before anything is read so the Bundle can rebuild a
        // HouseholdMember from its parcelled form.
        bundle.setClassLoader(HouseholdMemberDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("member")) {
            throw new IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue");
        }
        // Checks at runtime that HouseholdMember can be stored in a Bundle, throwing
        // UnsupportedOperationException if it is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(HouseholdMember.class) && !Serializable.class.isAssignableFrom(HouseholdMember.class)) {
            throw new UnsupportedOperationException(HouseholdMember.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A value of some other type stored under member fails here with ClassCastException.
        HouseholdMember householdMember = (HouseholdMember) bundle.get("member");
        if (householdMember == null) {
            throw new IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.");
        }
        householdMemberDetailsFragmentArgs.arguments.put("member", householdMember);
        return householdMemberDetailsFragmentArgs;
    }

    public final HouseholdMember getMember() {
        return (HouseholdMember) this.arguments.get("member");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && HouseholdMemberDetailsFragmentArgs.class == obj.getClass()) {
            HouseholdMemberDetailsFragmentArgs householdMemberDetailsFragmentArgs = (HouseholdMemberDetailsFragmentArgs) obj;
            if (this.arguments.containsKey("member") != householdMemberDetailsFragmentArgs.arguments.containsKey("member")) {
                return false;
            }
            // Members are compared with equals, and two null members count as equal.
            return getMember() == null ? householdMemberDetailsFragmentArgs.getMember() == null : getMember().equals(householdMemberDetailsFragmentArgs.getMember());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null member gives 31; otherwise the result is 31 plus the member's hash code.
        return 31 + (getMember() != null ? getMember().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "HouseholdMemberDetailsFragmentArgs{member=" + getMember() + "}";
    }
}
