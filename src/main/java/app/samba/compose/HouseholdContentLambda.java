/*
 * Captures the arguments for WifiCredentialsContent.renderHousehold so a composer can call it
 * later as a two-argument function. invoke ignores changedFlags, sets bit 0 of the stored flags,
 * and passes changed through unchanged as the last argument.
 */
package app.samba.compose;

import app.model.ui.IconLabel;
import app.ui2.WifiCredentialsContent;

import functions.Function2;
import functions.Function3;

import lang.Unit;

import runtime.ComposeContext;
import runtime.ComposeFlags;

import app.marker.UiModifier;

public final class HouseholdContentLambda implements Function2 {
    public final UiModifier host;
    public final String route;
    public final IconLabel state;
    public final Function3 onAction;
    public final int flags;
    public final int changed;

    public HouseholdContentLambda(UiModifier host, String route, IconLabel state, Function3 onAction, int flags, int changed) {
        this.host = host;
        this.route = route;
        this.state = state;
        this.onAction = onAction;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ComposeContext context = (ComposeContext) composer;
        // flags | 1 turns on the low bit, so for example 8 becomes 9 before updateChangedFlags
        // processes it.
        int updatedFlags = ComposeFlags.updateChangedFlags(flags | 1);
        Function3 onAction = this.onAction;
        int changed = this.changed;
        WifiCredentialsContent.renderHousehold(this.host, route, state, onAction, context, updatedFlags, changed);
        return Unit.INSTANCE;
    }
}
