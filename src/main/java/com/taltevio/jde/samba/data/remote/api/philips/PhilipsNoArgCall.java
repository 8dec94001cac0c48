/*
 * Puts fourteen parameterless builders behind one Function0 and chooses among them by the index
 * given at construction. invoke() calls the chosen builder each time, so results are built afresh
 * rather than stored. Indexes 0 to 12 map to fixed builders, and every other value falls to the
 * client config query.
 */
package com.taltevio.jde.samba.data.remote.api.philips;

import kotlin.jvm.functions.Function0;

public final class PhilipsNoArgCall implements Function0 {
    /**
     * Example: index 7 yields the favourite capsules capsule-type query and 8 the plain capsule
     * query, while 13, 99 and -1 all reach the default branch.
     */
    public final int index;

    public PhilipsNoArgCall(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Because the switch is on a plain int, adding a builder needs a new case number here, and
        // every constructor argument must agree with this numbering.
        switch (this.index) {
            case 0:
                return ElraRaSourceFetchBaristaModeKt.buildBaristaModeParams();
            case 1:
                return ElraRaSourceFetchBaristaQuizQuestionsKt.buildBaristaQuizQuestionsParams();
            case 2:
                return ElraRaSourceFetchBaristaQuizResponsesKt.buildBaristaQuizResponsesParams();
            case 3:
                return ElraRaSourceFetchCapsuleKt.buildCapsuleParams();
            case 4:
                return FetchCustomDisplayDrinksKt.buildCustomDisplayDrinksParams();
            case 5:
                return FetchCustomDrinkIngredientKt.buildCustomDrinkIngredientParams();
            case 6:
                return FetchDefaultCapsuleRecommendationsKt.buildDefaultCapsuleRecommendationsParams();
            case 7:
                return FetchFavouriteCapsulesKt.buildCapsuleTypeQuery();
            case 8:
                return FetchFavouriteCapsulesKt.buildCapsuleQuery();
            case 9:
                return FetchFavouriteCapsulesSelfLinksKt.buildSelfLinksCapsuleTypeQuery();
            case 10:
                return FetchFavouriteCapsulesSelfLinksKt.buildSelfLinksQuery();
            case 11:
                return FetchFlavourProfileKt.buildFlavourProfileQuery();
            case 12:
                return FetchRecipeStepByUrlKt.buildRecipeStepQuery();
            // Catches every index not listed above, not only 13.
            default:
                return FetchRecipesGenericDataKt.buildClientConfigQuery();
        }
    }
}
