/*
 * Reads the fragment's single navigation argument, the drinkIdLink string, from a Bundle into a
 * map and gives it value equality. fromBundle rejects a missing key and a null value alike with
 * IllegalArgumentException, so any instance built by fromBundle holds a non-null link.
 */
package app.cylelio;

import android.os.Bundle;

import java.util.HashMap;

public final class CyleLioArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static CyleLioArgs fromBundle(Bundle bundle) {
        CyleLioArgs cyleLioFragmentArgs = new CyleLioArgs();
        // Set before reading, so the bundle unpacks its contents with this app's class loader.
        bundle.setClassLoader(CyleLioArgs.class.getClassLoader());
        if (bundle.containsKey("drinkIdLink")) {
            String string = bundle.getString("drinkIdLink");
            if (string != null) {
                cyleLioFragmentArgs.arguments.put("drinkIdLink", string);
                return cyleLioFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"drinkIdLink\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"drinkIdLink\" is missing and does not have an android:defaultValue");
    }

    public final String getDrinkIdLink() {
        // Returns null on an instance made with the bare constructor, since only fromBundle fills
        // the map.
        return (String) this.arguments.get("drinkIdLink");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (CyleLioArgs.class != object.getClass()) {
                return false;
            }
            CyleLioArgs cyleLioFragmentArgs = (CyleLioArgs) object;
            // Key presence is compared first, so an instance built with the bare constructor never
            // equals one that holds a link.
            if (this.arguments.containsKey("drinkIdLink") != cyleLioFragmentArgs.arguments.containsKey("drinkIdLink")) {
                return false;
            }
            if (getDrinkIdLink() != null ? !getDrinkIdLink().equals(cyleLioFragmentArgs.getDrinkIdLink()) : cyleLioFragmentArgs.getDrinkIdLink() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with no link the hash is 31 + 0 = 31.
        return 31 + (getDrinkIdLink() != null ? getDrinkIdLink().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CyleLioFragmentArgs{drinkIdLink=" + getDrinkIdLink() + "}";
    }
}
