package app.ixrefen;

import composition.ComposeLambda;

public abstract class ConsentDefaults {
    public static final ComposeLambda defaultState;

    static {
        // The screen singleton must be initialised before this holder, since the lambda captures
        // it.
        IxreFenScreen screen = IxreFenScreen.instance;
        defaultState = new ComposeLambda(-130241305, screen, false);
    }
}
