package app.accountsettings;

import android.os.Bundle;
import android.os.Parcelable;

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult;
import com.jdecoffee.lorbarista.R;

import java.io.Serializable;
import java.util.HashMap;

import o8.a0_2;

/**
 * Navigation action to the account settings result screen, with a required result and a memberName
 * that is never set here.
 */
public final class NavigateToAccountSettingsResult implements a0_2 {
    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on null, so result is always present once constructed.
     */
    public NavigateToAccountSettingsResult(AccountSettingsResult accountSettingsResult) {
        if (accountSettingsResult != null) {
            this.arguments.put("result", accountSettingsResult);
            return;
        }
        throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
    }

    /**
     * Always null from this class, since nothing here puts memberName.
     */
    public final String getMemberName() {
        return (String) this.arguments.get("memberName");
    }

    public final AccountSettingsResult getResult() {
        return (AccountSettingsResult) this.arguments.get("result");
    }

    /**
     * Builds the navigation Bundle from the stored arguments.
     */
    @Override
    public final Bundle c() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("result")) {
            AccountSettingsResult accountSettingsResult = (AccountSettingsResult) this.arguments.get("result");
            // Parcelable is tried first and Serializable second; any other type throws
            // UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(AccountSettingsResult.class) && accountSettingsResult != null) {
                if (Serializable.class.isAssignableFrom(AccountSettingsResult.class)) {
                    bundle.putSerializable("result", (Serializable) Serializable.class.cast(accountSettingsResult));
                } else {
                    throw new UnsupportedOperationException(AccountSettingsResult.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                // Also reached for a null value, which is stored as a null Parcelable.
                bundle.putParcelable("result", (Parcelable) Parcelable.class.cast(accountSettingsResult));
            }
        }
        if (this.arguments.containsKey("memberName")) {
            bundle.putString("memberName", (String) this.arguments.get("memberName"));
        } else {
            // Without a memberName the bundle gets an empty string rather than null.
            bundle.putString("memberName", "");
        }
        return bundle;
    }

    @Override
    public final int d() {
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
        // Includes the action id, so actions with equal arguments but different destinations hash
        // apart.
        return (i3 + i2) * 31 + R.id.navigateToAccountSettingsResult;
    }

    @Override
    public final String toString() {
        // The string shows the action id followed by both arguments.
        return "NavigateToAccountSettingsResult(actionId=" + R.id.navigateToAccountSettingsResult + "){result=" + getResult() + ", memberName=" + getMemberName() + "}";
    }
}
