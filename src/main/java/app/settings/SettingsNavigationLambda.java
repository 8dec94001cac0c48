package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/* Lambda for navigation callback */
public final class SettingsNavigationLambda implements Function0 {
    /**
     * The machine settings entry, once no firmware update blocks it: both modes (the plain entry and the
     * one asking for descaling) open machine settings.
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
                RalviTecRoute route = new RalviTecRoute();
                owner.navigate(route);
                return Unit.INSTANCE;
            }
            default: {
                RalviTecRoute route = new RalviTecRoute();
                owner.navigate(route);
                return Unit.INSTANCE;
            }
        }
    }
}
