package services;

import catalog.NoFilter;

import com.philips.cl.daconnect.uikit.data.use_cases.services.GetAvailableServices;

import java.util.List;

/**
 * Implements GetAvailableServices by handing back one shared list with no filtering applied.
 */
public final class AvailableServicesProvider implements GetAvailableServices {

    @Override
    public final List invoke() {
        // Returns the same NoFilter.items list on every call, so callers share one list.
        return NoFilter.items;
    }
}
