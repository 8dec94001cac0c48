package app.settings;

import unit.Unit;

import functions.Function0;

/* Lambda for navigation callback */
public final class SettingsNavigationLambda implements Function0 {
    /**
     * Both mode branches navigate to profile settings, so mode does not change what happens.
     */
    public final int mode;
    public final SettingsViewModel owner;

    public SettingsNavigationLambda(SettingsViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ProfileSettingsRoute route = new ProfileSettingsRoute();
                owner.navigate(route);
                return Unit.INSTANCE;
            }
            default: {
                ProfileSettingsRoute route = new ProfileSettingsRoute();
                owner.navigate(route);
                return Unit.INSTANCE;
            }
        }
    }
}
