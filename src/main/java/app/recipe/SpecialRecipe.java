/*
 * Immutable recipe bundle of info rows, a serving recommendation, ingredient sections, recommended
 * capsules and instruction sections, all compared and hashed together. Title, subtitle,
 * description and image exist only as fixed text and constants inside toString and hashCode.
 * Because of this, equality and hash depend on the five fields alone.
 */
package app.recipe;

import java.util.List;

import util.ObjectUtils;

public final class SpecialRecipe {
    public final List<RecipeInfo> recipeInfo;
    public final ServingRecommendation2 servingRecommendation;
    public final List<IngredientsSection> ingredientsSections;
    public final List<com.taltevio.jde.samba.domain.recommendations.models.Capsule> bestWithCapsules;
    public final List<InstructionsSection> instructionsSections;

    /**
     * Takes raw List parameters and stores the references as given, so later changes to a passed
     * list show through this object and alter its equals and hashCode results.
     */
    public SpecialRecipe(List recipeInfo, ServingRecommendation2 servingRecommendation, List ingredientsSections, List bestWithCapsules, List instructionsSections) {
        this.recipeInfo = recipeInfo;
        this.servingRecommendation = servingRecommendation;
        this.ingredientsSections = ingredientsSections;
        this.bestWithCapsules = bestWithCapsules;
        this.instructionsSections = instructionsSections;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialRecipe)) {
            return false;
        }
        SpecialRecipe specialRecipe = (SpecialRecipe) obj;
        // All five fields must be non-null; lists are compared with List.equals, so element order
        // and element equality both matter.
        return this.recipeInfo.equals(specialRecipe.recipeInfo) && this.servingRecommendation.equals(specialRecipe.servingRecommendation) && this.ingredientsSections.equals(specialRecipe.ingredientsSections) && this.bestWithCapsules.equals(specialRecipe.bestWithCapsules) && this.instructionsSections.equals(specialRecipe.instructionsSections);
    }

    @Override
    public final int hashCode() {
        // The seed comes from two fixed constants combined through ObjectUtils.combineHash, after
        // which the fields are folded in with multiplier 31 in the same order that equals checks
        // them.
        int hash = com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.C(ObjectUtils.combineHash(2131231505, 1910568298, 31), 31, this.recipeInfo);
        int withSections = com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.C(com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.C((this.servingRecommendation.hashCode() + hash) * 31, 31, this.ingredientsSections), 31, this.bestWithCapsules);
        // instructionsSections is added last without a further multiply.
        return this.instructionsSections.hashCode() + withSections;
    }

    @Override
    public final String toString() {
        // Fixed title, subtitle, description and image id appear only here; the five fields
        // follow, each printed with its own toString.
        return "SpecialRecipe(title=Coffee cake with espresso, subtitle=Match made in heaven, description=Chocolate with coffee is a true match made in heaven. Mocha cake, sometimes also called Moka cake in other countries, is a favourite of many coffee lovers. With this mocha cake recipe you will surprise all your guests! Whether you're looking for an impressive dessert for Christmas, or a not-too-difficult cake for Sunday afternoon: this cake meets all your needs. Simple and impressive, it\u2019s a rich cake, so a small piece is enough. Your guests will love this delicious mocha chocolate cake flavour!, imageRes=2131231505, recipeInfo=" + this.recipeInfo + ", servingRecommendation=" + this.servingRecommendation + ", ingredientsSections=" + this.ingredientsSections + ", bestWithCapsules=" + this.bestWithCapsules + ", instructionsSections=" + this.instructionsSections + ")";
    }
}
