/*
 * Value type with no fields: every instance equals every other, hashes to the same constant and
 * prints the same fixed text.
 */
package app.recipe;

import com.jdecoffee.lorbarista.R;

public final class ServingRecommendation2 {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServingRecommendation2)) {
            return false;
        }
        // With nothing to compare, any ServingRecommendation2 matches, which keeps equals
        // consistent with the constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(R.drawable.tmp_serving_recommendation_icon) + 24662228;
    }

    @Override
    public final String toString() {
        return "ServingRecommendation(info=Prepare in 25 cm cake tin, icon=2131231507)";
    }
}
