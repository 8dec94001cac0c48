package com.taltevio.jde.samba.data.remote.api.philips;

import kotlin.jvm.functions.Function0;

/**
 * Deferred builder for queries that need no request data; index selects one of fourteen builders.
 */
public final class PhilipsNoArgCall implements Function0 {
    public final int index;

    public PhilipsNoArgCall(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ElraRaSource$fetchBaristaMode$2.buildBaristaModeParams();
            case 1:
                return ElraRaSource$fetchBaristaQuizQuestions$2.buildBaristaQuizQuestionsParams();
            case 2:
                return ElraRaSource$fetchBaristaQuizResponses$2.buildBaristaQuizResponsesParams();
            case 3:
                return ElraRaSource$fetchCapsule$2.buildCapsuleParams();
            case 4:
                return ElraRaSource$fetchCustomDisplayDrinks$2.buildParams();
            case 5:
                return ElraRaSource$fetchCustomDrinkIngredient$2.buildParams();
            case 6:
                return ElraRaSource$fetchDefaultCapsuleRecommendations$2.buildParams();
            // Indexes 7 to 10 come in pairs: each favourite capsules fetch has a capsule type
            // query and a second query.
            case 7:
                return ElraRaSource$fetchFavouriteCapsules$2.buildCapsuleTypeQuery();
            case 8:
                return ElraRaSource$fetchFavouriteCapsules$2.buildCapsuleQuery();
            case 9:
                return ElraRaSource$fetchFavouriteCapsulesSelfLinks$2.buildCapsuleTypeQuery();
            case 10:
                return ElraRaSource$fetchFavouriteCapsulesSelfLinks$2.buildSelfLinksQuery();
            case 11:
                return ElraRaSource$fetchFlavourProfile$2.buildFlavourProfileQuery();
            case 12:
                return ElraRaSource$fetchRecipeStepByUrl$2.buildRecipeStepQuery();
            // Index 13 and any out of range value both build the client config query.
            default:
                return ElraRaSource$fetchRecipesGenericData$2.buildClientConfigQuery();
        }
    }
}
