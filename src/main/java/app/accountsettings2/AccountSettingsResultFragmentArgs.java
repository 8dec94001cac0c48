/*
 * Reads the navigation arguments of an account-settings result screen from a Bundle into one
 * string-keyed map, which later getters read back with a cast. The argument "result" is required
 * and must be non-null. The argument "memberName" is optional and becomes an empty string when
 * absent. equals, hashCode and toString all go through the getters, so two instances built from
 * equal bundles compare equal.
 */
package app.accountsettings2;

import android.os.Bundle;
import android.os.Parcelable;

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

@SuppressWarnings("unused")
public final class AccountSettingsResultFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  @SuppressWarnings("MissingNullability")
  public static AccountSettingsResultFragmentArgs fromBundle(Bundle bundle) {
    AccountSettingsResultFragmentArgs __result = new AccountSettingsResultFragmentArgs();
    // Setting the class loader first lets bundle.get unmarshal the stored AccountSettingsResult
    // with this app's classes instead of the framework's loader.
    bundle.setClassLoader(AccountSettingsResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("result")) {
      // Checks that the type could have been stored in a Bundle at all; if it is neither
      // Parcelable nor Serializable, the read below would be meaningless, so the method throws.
      if (!Parcelable.class.isAssignableFrom(AccountSettingsResult.class)
          && !Serializable.class.isAssignableFrom(AccountSettingsResult.class)) {
        throw new UnsupportedOperationException(AccountSettingsResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AccountSettingsResult result = (AccountSettingsResult) bundle.get("result");
      if (result == null) {
        throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("result", result);
    } else {
      // Unlike memberName, "result" has no default, so a bundle without it is rejected.
      throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("memberName")) {
      String memberName;
      memberName = bundle.getString("memberName");
      if (memberName == null) {
        throw new IllegalArgumentException("Argument \"memberName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("memberName", memberName);
    } else {
      // With this default, getMemberName never returns null for an instance built by fromBundle.
      __result.values.put("memberName", "");
    }
    return __result;
  }

  public final AccountSettingsResult getResult() {
    return (AccountSettingsResult) values.get("result");
  }

  @SuppressWarnings("unchecked")
  public final String getMemberName() {
    return (String) values.get("memberName");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AccountSettingsResultFragmentArgs that = (AccountSettingsResultFragmentArgs) object;
    // The presence of each key is compared before its value, because get returns null both for a
    // missing key and for a stored null.
    if (values.containsKey("result") != that.values.containsKey("result")) {
      return false;
    }
    if (getResult() != null ? !getResult().equals(that.getResult()) : that.getResult() != null) {
      return false;
    }
    if (values.containsKey("memberName") != that.values.containsKey("memberName")) {
      return false;
    }
    if (getMemberName() != null ? !getMemberName().equals(that.getMemberName()) : that.getMemberName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each value is folded in with the usual multiplier 31, and null counts as 0; two instances
    // that equals treats as equal therefore always hash the same.
    result = 31 * result + (getResult() != null ? getResult().hashCode() : 0);
    result = 31 * result + (getMemberName() != null ? getMemberName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountSettingsResultFragmentArgs{"
        + "result=" + getResult()
        + ", memberName=" + getMemberName()
        + "}";
  }

}
