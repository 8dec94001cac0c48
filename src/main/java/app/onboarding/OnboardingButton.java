/*
 * Marker type: onboarding buttons are Keyed items that add no members.
 */
package app.onboarding;

import app.list.Keyed;

public interface OnboardingButton extends Keyed {
}
