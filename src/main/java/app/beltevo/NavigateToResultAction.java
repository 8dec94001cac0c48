/*
 * Navigation directions for the navigateToResult action: a single BelteVoResultArgs is stored in a
 * string-keyed map and packed into a Bundle under resultArgs when the navigation library asks for
 * arguments. equals and hashCode compare the stored args, and hashCode also mixes in the fixed
 * action id.
 */
package app.beltevo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultArgs;
import com.jdecoffee.lorbarista.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions for R.id.navigateToResult carrying a BelteVoResultArgs.
 */
public final class NavigateToResultAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public NavigateToResultAction(BelteVoResultArgs resultArgs) {
    // Null is stored as given; getArguments then puts it as a null Parcelable.
    this.arguments.put("resultArgs", resultArgs);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public final BelteVoResultArgs getResultArgs() {
    return (BelteVoResultArgs) arguments.get("resultArgs");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("resultArgs")) {
      BelteVoResultArgs resultArgs = (BelteVoResultArgs) arguments.get("resultArgs");
      // The test is on the class, not the value, so every instance takes the same branch; a null
      // value takes the Parcelable branch whichever interfaces the class has.
      if (Parcelable.class.isAssignableFrom(BelteVoResultArgs.class) || resultArgs == null) {
        __result.putParcelable("resultArgs", (Parcelable) Parcelable.class.cast(resultArgs));
      } else if (Serializable.class.isAssignableFrom(BelteVoResultArgs.class)) {
        __result.putSerializable("resultArgs", (Serializable) Serializable.class.cast(resultArgs));
      } else {
        throw new UnsupportedOperationException(BelteVoResultArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.navigateToResult;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavigateToResultAction that = (NavigateToResultAction) object;
    if (arguments.containsKey("resultArgs") != that.arguments.containsKey("resultArgs")) {
      return false;
    }
    if (getResultArgs() != null ? !getResultArgs().equals(that.getResultArgs()) : that.getResultArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example with null args: 31 * (31 * 1 + 0) + actionId = 961 + actionId.
    int result = 1;
    result = 31 * result + (getResultArgs() != null ? getResultArgs().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // Prints the numeric action id followed by the args' own toString.
    return "NavigateToResult(actionId=" + getActionId() + "){"
        + "resultArgs=" + getResultArgs()
        + "}";
  }
}
