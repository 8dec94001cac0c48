/*
 * Final readiness state; deviceId is null when no onboarded device matched.
 */
package onboarding.readiness

import readiness.DeviceReadinessState

data class Completed(
	public val deviceId: String?
) : DeviceReadinessState()
