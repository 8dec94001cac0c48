package services;

import com.philips.cl.daconnect.uikit.data.use_cases.services.GetAvailableServices;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Implements GetAvailableServices by handing back one shared list with no filtering applied.
 */
public final class AvailableServicesProvider implements GetAvailableServices {

    @Override
    public final List invoke() {
        // Returns Kotlin's shared empty list on every call, so callers share one list.
        return CollectionsKt.emptyList();
    }
}
