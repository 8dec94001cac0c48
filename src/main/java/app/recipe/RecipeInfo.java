/*
 * Immutable label and info text pair whose equality and hash depend on both strings, with a fixed
 * icon drawable added into the hash.
 */
package app.recipe;

import com.jdecoffee.lorbarista.R;

public final class RecipeInfo {
    public final String label;
    public final String info;

    public RecipeInfo(String label, String info) {
        this.label = label;
        this.info = info;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipeInfo)) {
            return false;
        }
        RecipeInfo recipeInfo = (RecipeInfo) obj;
        // Both fields must be non-null: a null label or info makes equals throw
        // NullPointerException, and hashCode as well.
        return this.label.equals(recipeInfo.label) && this.info.equals(recipeInfo.info);
    }

    @Override
    public final int hashCode() {
        int hash = com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.d(this.label.hashCode() * 31, 31, this.info);
        // The icon id is the same for every instance, so it shifts every hash alike and never
        // separates two objects that equals treats as equal.
        return Integer.hashCode(R.drawable.tmp_serving_recommendation_icon) + hash;
    }

    @Override
    public final String toString() {
        return "RecipeInfo(label=" + this.label + ", info=" + this.info + ", icon=2131231507)";
    }
}
