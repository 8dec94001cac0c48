/*
 * Defers a call to one of three composable helpers until a composer invokes it, keeping the
 * arguments in untyped fields. invoke casts those fields back to the types the chosen helper
 * expects. It ignores changedFlags and passes the stored changed value, with bit 0 forced on,
 * through ComposeFlags.updateChangedFlags.
 */
package app.samba.compose;

import app.model.items.ListItem;
import app.model.ui.IconLabel;
import app.ui.util.ContextUtils;

import cells.CellAction;

import common.UiSupport;

import composition.ComposableLambda;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import lang.Unit;

import runtime.ComposeContext;
import runtime.ComposeFlags;

import app.marker.UiModifier;

public final class DispatchLambda implements Function2 {
    /**
     * 0 calls UiSupport.iconLabelContent, 1 calls ContextUtils.labeledText, and any other value
     * calls ContextUtils.iconText. The fields' runtime types must match that choice, or the casts
     * in invoke throw.
     */
    public final int variant;
    public final Object primary;
    public final String text;
    public final Object secondary;
    public final Object extra;
    public final Object content;
    public final int changed;
    public final int defaults;

    /**
     * Used for variants 0 and 1. For 0, secondary must be an IconLabel, extra a Function3 and
     * content a ComposableLambda. For 1, secondary must be a String, extra a ListItem and content
     * a CellAction.
     */
    public DispatchLambda(UiModifier modifier, String text, Object secondary, Object extra, Object content, int changed,
            int defaults, int variant) {
        this.variant = variant;
        primary = modifier;
        this.text = text;
        this.secondary = secondary;
        this.extra = extra;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always yields variant 2, whose branch reads primary as a String, secondary as an Integer,
     * extra as a CellAction and content as a Function0.
     */
    public DispatchLambda(String text, String primary, Integer secondary, CellAction extra, Function0 content, int changed,
            int defaults) {
        variant = 2;
        this.text = text;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                {
                    ComposeContext context = (ComposeContext) composer;
                    // changed | 1 sets bit 0; for example, changed 4 becomes 5 before
                    // updateChangedFlags adjusts it. The same step is repeated in each branch.
                    int flags = ComposeFlags.updateChangedFlags(changed | 1);
                    ComposableLambda lambda = (ComposableLambda) this.content;
                    int defaults = this.defaults;
                    UiSupport.iconLabelContent((UiModifier) primary, text, (IconLabel) this.secondary, (Function3) this.extra, lambda, context, flags, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ComposeContext context = (ComposeContext) composer;
                    int flags = ComposeFlags.updateChangedFlags(changed | 1);
                    ListItem item = (ListItem) this.extra;
                    CellAction action = (CellAction) this.content;
                    int defaults = this.defaults;
                    ContextUtils.labeledText((UiModifier) primary, text, (String) this.secondary, item, action, context, flags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposeContext context = (ComposeContext) composer;
                    int flags = ComposeFlags.updateChangedFlags(changed | 1);
                    Function0 action = (Function0) this.content;
                    int defaults = this.defaults;
                    ContextUtils.iconText(text, (String) primary, (Integer) this.secondary, (CellAction) this.extra, action, context, flags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
