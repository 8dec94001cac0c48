/*
 * Describes a navigation step to action id R.id.navigateToEditProfile that carries one string
 * argument, memberId. The constructor puts memberId in a map. getArguments copies it into a Bundle
 * for the navigation library, and equals, hashCode and toString all read from that same map.
 */
package app.accountsettings;

import android.os.Bundle;

import com.jdecoffee.lorbarista.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NavigateToEditProfile implements NavDirections {
    /**
     * Public and mutable, so entries added or removed after construction change the Bundle,
     * equality and hash.
     */
    public final HashMap arguments = new HashMap();

    public NavigateToEditProfile(String memberId) {
        // Stored even when null, so getArguments() always writes the key.
        this.arguments.put("memberId", memberId);
    }

    public final String getMemberId() {
        return (String) this.arguments.get("memberId");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only the presence of the key is checked, so a null memberId is still written, as a null
        // string.
        if (this.arguments.containsKey("memberId")) {
            bundle.putString("memberId", (String) this.arguments.get("memberId"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToEditProfile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NavigateToEditProfile navigateToEditProfile = (NavigateToEditProfile) obj;
        if (this.arguments.containsKey("memberId") != navigateToEditProfile.arguments.containsKey("memberId")) {
            return false;
        }
        if (getMemberId() == null ? navigateToEditProfile.getMemberId() == null : getMemberId().equals(navigateToEditProfile.getMemberId())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        if (getMemberId() != null) {
            i = getMemberId().hashCode();
        } else {
            i = 0;
        }
        // For a null memberId this gives (0 + 31) * 31 + actionId, which is 961 plus the action
        // id.
        return (i + 31) * 31 + R.id.navigateToEditProfile;
    }

    @Override
    public final String toString() {
        return "NavigateToEditProfile(actionId=" + R.id.navigateToEditProfile + "){memberId=" + getMemberId() + "}";
    }
}
