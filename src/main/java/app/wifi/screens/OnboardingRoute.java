/*
 * Abstract ItemsHolder subtype with no members, extended here by FallbackRoute.
 */
package app.wifi.screens;

import model.ItemsHolder;

public abstract class OnboardingRoute extends ItemsHolder {
}
