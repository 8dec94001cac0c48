/*
 * Navigation arguments for the language selection screen, holding a single isEditing flag in a
 * map. fromBundle reads the flag from a Bundle and stores false when the key is absent. equals,
 * hashCode and toString all go through isEditing.
 */
package app.intro.language;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class LanguageSelectionFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public static LanguageSelectionFragmentArgs fromBundle(Bundle bundle) {
        LanguageSelectionFragmentArgs __result = new LanguageSelectionFragmentArgs();
        // The class loader is set before any read so that bundled values resolve against this
        // app's classes.
        bundle.setClassLoader(LanguageSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isEditing")) {
            boolean isEditing = bundle.getBoolean("isEditing");
            __result.values.put("isEditing", isEditing);
        } else {
            // An absent key is stored as false, so every instance built by fromBundle has the key.
            __result.values.put("isEditing", false);
        }
        return __result;
    }

    /**
     * @return isEditing
     */
    public final boolean isEditing() {
        return (boolean) values.get("isEditing");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LanguageSelectionFragmentArgs that = (LanguageSelectionFragmentArgs) object;
        if (values.containsKey("isEditing") != that.values.containsKey("isEditing")) {
            return false;
        }
        if (isEditing() != that.isEditing()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The result is 32 when editing and 31 otherwise: 31*1 plus 1 or 0.
        result = 31 * result + (isEditing() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LanguageSelectionFragmentArgs{"
                + "isEditing="
                + isEditing()
                + "}";
    }
}
