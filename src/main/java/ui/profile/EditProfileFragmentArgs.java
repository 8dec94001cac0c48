/*
 * Navigation arguments for the edit profile screen, carrying one required, non-null memberId
 * string. fromBundle fills it and rejects a missing or null value. Equality, hashing and toString
 * are all derived from that single entry.
 */
package ui.profile;

import android.os.Bundle;

import java.util.HashMap;

public final class EditProfileFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Keyed by argument name; memberId is the only key read or written.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static EditProfileFragmentArgs fromBundle(Bundle bundle) {
    EditProfileFragmentArgs __result = new EditProfileFragmentArgs();
    // Points the bundle at this class's class loader before any value is read.
    bundle.setClassLoader(EditProfileFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so an instance returned
    // here always holds a non-null memberId.
    if (bundle.containsKey("memberId")) {
      String memberId;
      memberId = bundle.getString("memberId");
      if (memberId == null) {
        throw new IllegalArgumentException("Argument \"memberId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("memberId", memberId);
    } else {
      throw new IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getMemberId() {
    return (String) arguments.get("memberId");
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
    EditProfileFragmentArgs that = (EditProfileFragmentArgs) object;
    // Checks first whether the key is present, so an empty args object never equals one built by
    // fromBundle.
    if (arguments.containsKey("memberId") != that.arguments.containsKey("memberId")) {
      return false;
    }
    // Compares memberId values, treating two nulls as equal.
    if (getMemberId() != null ? !getMemberId().equals(that.getMemberId()) : that.getMemberId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // The result is 31 plus the memberId hash, or 31 when it is absent. For memberId "a" (hash 97)
    // this gives 128.
    result = 31 * result + (getMemberId() != null ? getMemberId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditProfileFragmentArgs{"
        + "memberId=" + getMemberId()
        + "}";
  }
}
