/*
 * Names four onboarding steps, with ordinals 0 to 3 in declared order.
 */
package com.philips.cl.daconnect.uikit.ui.onboarding_in_progress

enum class OnboardingStep {
    DOWNLOADING_DATA,
    TRANSFERRING_DATA,
    COMMUNICATION_WITH_SERVER,
    FINISHING_UP
}
