/*
 * Postpones one of four parameter builders, all taking the same UrlAndCountryRequest, and chooses
 * the builder by index when invoke() runs. Every branch accepts the same request type, so no cast
 * is needed, and a wrong index yields a different query rather than an exception.
 */
package com.taltevio.jde.samba.data.remote.api.philips;

import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest;

import kotlin.jvm.functions.Function0;

public final class PhilipsUrlRequestCall implements Function0 {
    public final int index;
    public final UrlAndCountryRequest request;

    public PhilipsUrlRequestCall(UrlAndCountryRequest urlAndCountryRequest, int i) {
        this.index = i;
        this.request = urlAndCountryRequest;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        UrlAndCountryRequest urlAndCountryRequest = this.request;
        switch (i) {
            case 0:
                // 0 gives all capsules, 1 devices and 2 special display drinks; 3 and any other
                // value go to the standard display drinks filters.
                return ElraRaSourceFetchAllCapsulesKt.buildAllCapsulesParams(urlAndCountryRequest);
            case 1:
                return FetchDevicesKt.buildParams(urlAndCountryRequest);
            case 2:
                return FetchSpecialDisplayDrinksKt.buildSpecialDisplayQuery(urlAndCountryRequest);
            default:
                return FetchStandardDisplayDrinksKt.createDisplayDrinksFilters(urlAndCountryRequest);
        }
    }
}
