/*
 * Navigation action carrying a required drinkIdLink to the destination bound to
 * R.id.navigateToCyleLio. The constructor rejects null and stores the value in values, and
 * getArguments copies it into a new Bundle under the same key.
 */
package cylelio;

import android.os.Bundle;

import com.jdecoffee.lorbarista.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NavigateToCyleLioAction implements NavDirections {
  /**
   * Argument storage by name; the constructor always fills drinkIdLink.
   */
  public final HashMap values = new HashMap();

  public NavigateToCyleLioAction(String drinkIdLink) {
    if (drinkIdLink == null) {
      throw new IllegalArgumentException("Argument \"drinkIdLink\" is marked as non-null but was passed a null value.");
    }
    this.values.put("drinkIdLink", drinkIdLink);
  }

  @SuppressWarnings("unchecked")
  public final String getDrinkIdLink() {
    return (String) values.get("drinkIdLink");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // Copies only the keys that are present, so the Bundle mirrors the map.
    if (values.containsKey("drinkIdLink")) {
      String drinkIdLink = (String) values.get("drinkIdLink");
      __result.putString("drinkIdLink", drinkIdLink);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.navigateToCyleLio;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavigateToCyleLioAction that = (NavigateToCyleLioAction) object;
    if (values.containsKey("drinkIdLink") != that.values.containsKey("drinkIdLink")) {
      return false;
    }
    if (getDrinkIdLink() != null ? !getDrinkIdLink().equals(that.getDrinkIdLink()) : that.getDrinkIdLink() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getDrinkIdLink() != null ? getDrinkIdLink().hashCode() : 0);
    // The action id is folded in as well. It is the same constant for every instance, so equal
    // actions still share a hash.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "NavigateToCyleLio(actionId=" + getActionId() + "){"
        + "drinkIdLink=" + getDrinkIdLink()
        + "}";
  }
}
