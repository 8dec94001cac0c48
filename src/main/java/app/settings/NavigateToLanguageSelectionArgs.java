/*
 * Navigation directions for the language selection action, holding one optional boolean,
 * isEditing, in a map that starts empty. getArguments copies it into a Bundle, and getActionId
 * gives the action resource. equals, hashCode and toString all read isEditing().
 */
package app.settings;

import android.os.Bundle;

import com.jdecoffee.lorbarista.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NavigateToLanguageSelectionArgs implements NavDirections {
    public final HashMap arguments;

    public final boolean isEditing() {
        return (Boolean) arguments.get("isEditing");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap arguments = this.arguments;
        // When the key is absent, false is written, so the Bundle always contains isEditing.
        if (arguments.containsKey("isEditing")) {
            bundle.putBoolean("isEditing", (Boolean) arguments.get("isEditing"));
        } else {
            bundle.putBoolean("isEditing", false);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToLanguageSelectionFragment;
    }

    public NavigateToLanguageSelectionArgs() {
        arguments = new HashMap();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NavigateToLanguageSelectionArgs other = (NavigateToLanguageSelectionArgs) o;
        // Two instances differ if only one of them has the key set, whatever the value is.
        if (arguments.containsKey("isEditing") != other.arguments.containsKey("isEditing")) {
            return false;
        }
        return isEditing() == other.isEditing();
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (isEditing() ? 1 : 0);
        // Mixes in the fixed constant that toString labels actionId. Example: isEditing true gives
        // 31 * 1 + 1 = 32, then 31 * 32 + 2131362523 = 2131363515.
        result = 31 * result + 2131362523;
        return result;
    }

    @Override
    public final String toString() {
        return "NavigateToLanguageSelectionFragment(actionId=2131362523){" + "isEditing=" + isEditing() + "}";
    }
}
