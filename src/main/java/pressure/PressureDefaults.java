/*
 * Shared pressure resource constant with value 0.0 and unit string KPA.
 */
package pressure;

import com.taltevio.jde.samba.data.remote.api.models.resources.PressureResource;

public final class PressureDefaults {
    public static final PressureResource KPA_PRESSURE = new PressureResource(0.0, "KPA");
}
