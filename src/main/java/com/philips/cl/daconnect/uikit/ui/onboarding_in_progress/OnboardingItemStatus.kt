/*
 * Lists the three states an onboarding item's progress can be in.
 */
package com.philips.cl.daconnect.uikit.ui.onboarding_in_progress

enum class OnboardingItemStatus {
    IN_PROGRESS,
    DONE,
    NO_YET_STARTED
}
