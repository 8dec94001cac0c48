/*
 * Holds the three navigation arguments for a success screen, reads them out of a Bundle and
 * exposes typed getters. fromBundle requires drinkIdLink, drinkName and successFlow to be present
 * and non-null, throwing IllegalArgumentException otherwise, and stores each one in the values
 * map. The getters, equals, hashCode and toString all read that map, so two instances are equal
 * when they hold the same keys with equal values.
 */
package cylelio;

import android.os.Bundle;
import android.os.Parcelable;

import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ChangeMachineButtonSuccessFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; a getter returns null for a key that was never put.
   */
  public final HashMap values = new HashMap();

  public static ChangeMachineButtonSuccessFragmentArgs fromBundle(Bundle bundle) {
    ChangeMachineButtonSuccessFragmentArgs __result = new ChangeMachineButtonSuccessFragmentArgs();
    // Sets the class loader so that a Parcelable or Serializable successFlow can be unmarshalled
    // using the app's own classes.
    bundle.setClassLoader(ChangeMachineButtonSuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("drinkIdLink")) {
      String drinkIdLink;
      drinkIdLink = bundle.getString("drinkIdLink");
      if (drinkIdLink == null) {
        throw new IllegalArgumentException("Argument \"drinkIdLink\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("drinkIdLink", drinkIdLink);
    } else {
      throw new IllegalArgumentException("Required argument \"drinkIdLink\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("drinkName")) {
      String drinkName;
      drinkName = bundle.getString("drinkName");
      if (drinkName == null) {
        throw new IllegalArgumentException("Argument \"drinkName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("drinkName", drinkName);
    } else {
      throw new IllegalArgumentException("Required argument \"drinkName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("successFlow")) {
      // The check is made on the class itself, so the same branch runs on every call. Enums pass
      // because every Java enum is Serializable; any other type is refused with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(BrewingButtonSettingsSuccessFlow.class) || Serializable.class.isAssignableFrom(BrewingButtonSettingsSuccessFlow.class)) {
        BrewingButtonSettingsSuccessFlow successFlow;
        // Bundle.get returns Object, so the cast throws ClassCastException if the stored value has
        // another type.
        successFlow = (BrewingButtonSettingsSuccessFlow) bundle.get("successFlow");
        if (successFlow == null) {
          throw new IllegalArgumentException("Argument \"successFlow\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("successFlow", successFlow);
      } else {
        throw new UnsupportedOperationException(BrewingButtonSettingsSuccessFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"successFlow\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getDrinkIdLink() {
    return (String) values.get("drinkIdLink");
  }

  @SuppressWarnings("unchecked")
  public final String getDrinkName() {
    return (String) values.get("drinkName");
  }

  @SuppressWarnings("unchecked")
  public final BrewingButtonSettingsSuccessFlow getSuccessFlow() {
    return (BrewingButtonSettingsSuccessFlow) values.get("successFlow");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChangeMachineButtonSuccessFragmentArgs that = (ChangeMachineButtonSuccessFragmentArgs) object;
    // Key presence is compared before the values, which tells a missing key apart from a key
    // mapped to null.
    if (values.containsKey("drinkIdLink") != that.values.containsKey("drinkIdLink")) {
      return false;
    }
    if (getDrinkIdLink() != null ? !getDrinkIdLink().equals(that.getDrinkIdLink()) : that.getDrinkIdLink() != null) {
      return false;
    }
    if (values.containsKey("drinkName") != that.values.containsKey("drinkName")) {
      return false;
    }
    if (getDrinkName() != null ? !getDrinkName().equals(that.getDrinkName()) : that.getDrinkName() != null) {
      return false;
    }
    if (values.containsKey("successFlow") != that.values.containsKey("successFlow")) {
      return false;
    }
    if (getSuccessFlow() != null ? !getSuccessFlow().equals(that.getSuccessFlow()) : that.getSuccessFlow() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Standard 31-multiplier hash over the same three values that equals compares, with null
    // counting as 0, so equal objects get equal hashes.
    int result = 1;
    result = 31 * result + (getDrinkIdLink() != null ? getDrinkIdLink().hashCode() : 0);
    result = 31 * result + (getDrinkName() != null ? getDrinkName().hashCode() : 0);
    result = 31 * result + (getSuccessFlow() != null ? getSuccessFlow().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Reads through the getters, so an absent argument prints as null.
    return "ChangeMachineButtonSuccessFragmentArgs{"
        + "drinkIdLink=" + getDrinkIdLink()
        + ", drinkName=" + getDrinkName()
        + ", successFlow=" + getSuccessFlow()
        + "}";
  }
}
