/*
 * Defers one of five parameter builders until invoke() is called, picking the builder by index and
 * passing it the stored request. The request is held as Object and cast only inside the chosen
 * branch. The index and the request type must therefore match, or invoke throws
 * ClassCastException.
 */
package com.taltevio.jde.samba.data.remote.api.philips;

import com.taltevio.jde.samba.data.remote.api.models.requests.FetchBaristaDrinksRequest;
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchBaristaFeaturesRequest;
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchCapsuleRecommendationsRequest;
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchCategoryBySlugRequest;
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchDrinkByShortIdRequest;

import kotlin.jvm.functions.Function0;

public final class PhilipsBaristaRequestCall implements Function0 {
    /**
     * Selects the builder: 0 gives display drinks, 1 features, 2 capsule recommendations and 3
     * category by slug. Any other value, negatives included, gives the drink-by-short-id query
     * map.
     */
    public final int index;
    /**
     * Untyped so that one class can carry five request types; its runtime type must match the
     * branch chosen by index.
     */
    public final Object request;

    public PhilipsBaristaRequestCall(Object obj, int i) {
        this.index = i;
        this.request = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object obj = this.request;
        switch (i) {
            case 0:
                // Example: new PhilipsBaristaRequestCall(drinksRequest, 0).invoke() returns
                // whatever buildBaristaDisplayDrinksParams builds for drinksRequest.
                return ElraRaSourceFetchBaristaDisplayDrinksKt.buildBaristaDisplayDrinksParams((FetchBaristaDrinksRequest) obj);
            case 1:
                return ElraRaSourceFetchBaristaFeaturesKt.buildBaristaFeaturesParams((FetchBaristaFeaturesRequest) obj);
            case 2:
                return FetchCapsuleRecommendationsKt.buildParams((FetchCapsuleRecommendationsRequest) obj);
            case 3:
                return FetchCategoryBySlugKt.buildParams((FetchCategoryBySlugRequest) obj);
            // Any index outside 0 to 3 lands here, so such an index works only with a
            // FetchDrinkByShortIdRequest.
            default:
                return FetchDrinkByShortIdKt.buildQueryMap((FetchDrinkByShortIdRequest) obj);
        }
    }
}
