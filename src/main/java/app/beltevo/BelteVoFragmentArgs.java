/*
 * Reads BelteVoFragment's navigation arguments out of a Bundle into a string-keyed map and serves
 * them through typed getters. fromBundle is the entry point: it demands a non-null drinkIdLink and
 * fills isEditing with false when the bundle lacks it, so instances it builds always hold both
 * keys. equals, hashCode and toString all read through the getters.
 */
package app.beltevo;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the navigation arguments of BelteVoFragment, keyed by their argument names.
 */
public final class BelteVoFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public BelteVoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static BelteVoFragmentArgs fromBundle(Bundle bundle) {
    BelteVoFragmentArgs __result = new BelteVoFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(BelteVoFragmentArgs.class.getClassLoader());
    // A missing key and a present-but-null value both end in IllegalArgumentException; only a
    // non-null string is stored.
    if (bundle.containsKey("drinkIdLink")) {
      String _drinkIdLink;
      _drinkIdLink = bundle.getString("drinkIdLink");
      if (_drinkIdLink == null) {
        throw new IllegalArgumentException("Argument \"drinkIdLink\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("drinkIdLink", _drinkIdLink);
    } else {
      throw new IllegalArgumentException("Required argument \"drinkIdLink\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isEditing")) {
      boolean _isEditing;
      _isEditing = bundle.getBoolean("isEditing");
      __result.arguments.put("isEditing", _isEditing);
    } else {
      __result.arguments.put("isEditing", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getDrinkIdLink() {
    return (String) arguments.get("drinkIdLink");
  }

  @SuppressWarnings("unchecked")
  public final boolean isEditing() {
    // Unboxes the stored Boolean, so it relies on the key being present, which fromBundle always
    // ensures.
    return (boolean) arguments.get("isEditing");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BelteVoFragmentArgs that = (BelteVoFragmentArgs) object;
    if (arguments.containsKey("drinkIdLink") != that.arguments.containsKey("drinkIdLink")) {
      return false;
    }
    if (getDrinkIdLink() != null ? !getDrinkIdLink().equals(that.getDrinkIdLink()) : that.getDrinkIdLink() != null) {
      return false;
    }
    if (arguments.containsKey("isEditing") != that.arguments.containsKey("isEditing")) {
      return false;
    }
    if (isEditing() != that.isEditing()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: drinkIdLink null and isEditing true give 31 * (31 * 1 + 0) + 1 = 962.
    int result = 1;
    result = 31 * result + (getDrinkIdLink() != null ? getDrinkIdLink().hashCode() : 0);
    result = 31 * result + (isEditing() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BelteVoFragmentArgs{"
        + "drinkIdLink=" + getDrinkIdLink()
        + ", isEditing=" + isEditing()
        + "}";
  }
}
