/*
 * Renders an IconLabel in one of two modes, chosen by variant. Variant 0 draws only the icon from
 * iconRes. Any other variant draws a labeled item whose icon slot is a remembered instance of this
 * same class in variant 0. Both modes skip work when the change flags report nothing changed and
 * the composer can skip.
 */
package app.samba.compose;

import app.model.ui.IconLabel;

import composition.ComposableLambda;
import composition.LambdaFactory;

import functions.Function2;

import lang.Unit;

import material.IconComposables;
import material.LabelComposables;

import resources.PainterResources;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;

public final class ConditionalContentLambda implements Function2 {
    /**
     * 0 selects the bare-icon branch; any other value selects the labeled-item branch.
     */
    public final int variant;
    /**
     * The labeled branch draws nothing when this is null. Variant 0 reads iconRes directly, so it
     * needs a non-null value.
     */
    public final IconLabel state;

    public ConditionalContentLambda(IconLabel state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (variant) {
            case 0:
                {
                    ComposeContext context = (ComposeContext) composer;
                    ComposeContextImpl contextImpl;
                    // Example: flags 6 give 6 & 3 = 2, so the group is jumped over if the composer
                    // is skipping. Flags 7 give 3, so the icon is always drawn.
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (contextImpl = (ComposeContextImpl) context).getSkipping()) {
                        contextImpl.skipToGroupEnd();
                    } else {
                        IconComposables.icon(PainterResources.loadPainter(this.state.iconRes, context, 0), null, null, 0L, context, 48, 12);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposeContext context = (ComposeContext) composer;
                    ComposeContextImpl contextImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (contextImpl = (ComposeContextImpl) context).getSkipping()) {
                        contextImpl.skipToGroupEnd();
                    } else {
                        IconLabel state = this.state;
                        if (state != null) {
                            ComposeContextImpl groupContext = (ComposeContextImpl) context;
                            // Opens a replace group with a fixed key so the remembered lambda and
                            // the item occupy their own slot. It must be closed on this same path.
                            groupContext.startReplaceGroup(841414906);
                            // The icon is drawn by the variant-0 lambda.
                            ComposableLambda iconLambda = LambdaFactory.rememberLambda(1038506876, new ConditionalContentLambda(state, 0), groupContext);
                            LabelComposables.labeledItem(state.label, null, false, null, null, iconLambda, groupContext, 196608, 30);
                            // Closes the group opened above. This runs only when state is
                            // non-null, which matches the start.
                            groupContext.end(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
