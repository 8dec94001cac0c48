/*
 * Holds a three-second duration that is built once at class load.
 */
package onboarding.readiness;

import time.Durations;

public abstract class Timeout {
    public static final long timeout = Durations.toDuration(3, timeunits.TimeUnitType.SECONDS);
}
