/*
 * Holds every argument of InfoScreens.infoScreen so the screen can be drawn later, when a composer
 * invokes this function. invoke ignores the incoming changedFlags and derives the flags from the
 * stored updateable value instead. All other fields are forwarded in constructor order, with the
 * composer inserted just before the flags.
 */
package app.samba.compose;

import functions.Function0;
import functions.Function2;

import lang.Unit;

import runtime.ComposeContext;
import runtime.ComposeFlags;

import screens.InfoScreens;

import app.marker.UiModifier;

public final class ScreenContentLambda implements Function2 {
    /**
     * Forwarded unchanged as infoScreen's first argument; nothing here checks its value.
     */
    public final int state;
    public final String content;
    public final String error;
    public final String effect;
    public final Function0 viewActions;
    public final String gamePadButton;
    public final Function0 testAjustes2;
    public final UiModifier wrapper;
    public final int updateable;

    public ScreenContentLambda(int state, String content, String error, String effect, Function0 viewActions,
            String gamePadButton, Function0 testAjustes2, UiModifier wrapper, int updateable) {
        this.state = state;
        this.content = content;
        this.error = error;
        this.effect = effect;
        this.viewActions = viewActions;
        this.gamePadButton = gamePadButton;
        this.testAjustes2 = testAjustes2;
        this.wrapper = wrapper;
        this.updateable = updateable;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ComposeContext context = (ComposeContext) composer;
        // Sets bit 0, so for example updateable 0 becomes 1, and then updateChangedFlags rewrites
        // the result.
        int flags = ComposeFlags.updateChangedFlags(updateable | 1);
        String content = this.content;
        String error = this.error;
        String effect = this.effect;
        String gamePadButton = this.gamePadButton;
        Function0 testAjustes2 = this.testAjustes2;
        UiModifier wrapper = this.wrapper;
        InfoScreens.infoScreen(this.state, content, error, effect, viewActions, gamePadButton, testAjustes2, wrapper, context, flags);
        return Unit.INSTANCE;
    }
}
