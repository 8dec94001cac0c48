/*
 * Holds a FetchDrinkByIdLinkRequest and, when invoked, builds either the timestamped parameters
 * (index 0) or the plain ones (any other index) from it. Nothing is computed before invoke(), and
 * each call builds the parameters afresh.
 */
package com.taltevio.jde.samba.data.remote.api.philips;

import com.taltevio.jde.samba.data.remote.api.models.requests.FetchDrinkByIdLinkRequest;

import kotlin.jvm.functions.Function0;

public final class PhilipsDrinkLinkCall implements Function0 {
    public final int index;
    public final FetchDrinkByIdLinkRequest request;

    public PhilipsDrinkLinkCall(FetchDrinkByIdLinkRequest fetchDrinkByIdLinkRequest, int i) {
        this.index = i;
        this.request = fetchDrinkByIdLinkRequest;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        FetchDrinkByIdLinkRequest fetchDrinkByIdLinkRequest = this.request;
        // Only 0 is special-cased; 1, 5 and -3 all take the default branch.
        switch (i) {
            case 0:
                return FetchDrinkByIdLinkKt.buildTimestampedParams(fetchDrinkByIdLinkRequest);
            default:
                return FetchDrinkByIdLinkKt.buildParams(fetchDrinkByIdLinkRequest);
        }
    }
}
