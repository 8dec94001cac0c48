/*
 * Builds the navigation action to the account settings result screen. The constructor stores the
 * required result, setMemberName adds the optional name, and getArguments turns the map into the
 * Bundle sent with getActionId. equals, hashCode and toString all compare or print the same map
 * entries.
 */
package app.household;

import android.os.Bundle;
import android.os.Parcelable;

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult;
import com.jdecoffee.lorbarista.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Directions for the account settings result screen. "result" is required; "memberName" is optional.
 */
public final class NavigateToAccountSettingsResultArgs implements NavDirections {
    /**
     * Keys present in this map decide what getArguments writes and what equals compares; result is
     * present from construction onward.
     */
    public final HashMap arguments = new HashMap();

    public NavigateToAccountSettingsResultArgs(AccountSettingsResult accountSettingsResult) {
        if (accountSettingsResult == null) {
            throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("result", accountSettingsResult);
    }

    /**
     * Returns this so calls can be chained. Passing null stores a null entry, which getArguments
     * writes as a null string instead of the empty default.
     */
    public final NavigateToAccountSettingsResultArgs setMemberName(String memberName) {
        this.arguments.put("memberName", memberName);
        return this;
    }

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
            // The Parcelable route is taken first; a null result also goes this way and is written
            // as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(AccountSettingsResult.class) || accountSettingsResult == null) {
                bundle.putParcelable("result", (Parcelable) Parcelable.class.cast(accountSettingsResult));
            } else {
                // Otherwise the result must be Serializable, or the Bundle cannot carry it and
                // UnsupportedOperationException is thrown.
                if (!Serializable.class.isAssignableFrom(AccountSettingsResult.class)) {
                    throw new UnsupportedOperationException(AccountSettingsResult.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("result", (Serializable) Serializable.class.cast(accountSettingsResult));
            }
        }
        if (this.arguments.containsKey("memberName")) {
            bundle.putString("memberName", (String) this.arguments.get("memberName"));
        } else {
            // When setMemberName was never called, the bundle still gets a memberName entry, set
            // to the empty string.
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
        if (obj != null && NavigateToAccountSettingsResultArgs.class == obj.getClass()) {
            NavigateToAccountSettingsResultArgs navigateToAccountSettingsResultArgs = (NavigateToAccountSettingsResultArgs) obj;
            if (this.arguments.containsKey("result") != navigateToAccountSettingsResultArgs.arguments.containsKey("result")) {
                return false;
            }
            if (getResult() == null ? navigateToAccountSettingsResultArgs.getResult() != null : !getResult().equals(navigateToAccountSettingsResultArgs.getResult())) {
                return false;
            }
            // A name set explicitly to null differs from one never set, because key presence is
            // compared before the values.
            if (this.arguments.containsKey("memberName") != navigateToAccountSettingsResultArgs.arguments.containsKey("memberName")) {
                return false;
            }
            return getMemberName() == null ? navigateToAccountSettingsResultArgs.getMemberName() == null : getMemberName().equals(navigateToAccountSettingsResultArgs.getMemberName());
        }
        return false;
    }

    /**
     * Starts at 31 and folds in result, then memberName, each time multiplying by 31. With both
     * null the value is ((0 + 31) * 31 + 0) * 31 + 2131362503 = 2131392294, which still fits in an
     * int.
     */
    @Override
    public final int hashCode() {
        // the last term is the action id
        return ((((getResult() != null ? getResult().hashCode() : 0) + 31) * 31) + (getMemberName() != null ? getMemberName().hashCode() : 0)) * 31 + 2131362503;
    }

    @Override
    public final String toString() {
        return "NavigateToAccountSettingsResult(actionId=2131362503){result=" + getResult() + ", memberName=" + getMemberName() + "}";
    }
}
