/*
 * Draws a close icon. It loads the ic_close drawable as a painter, resolves the action_close
 * string as its content description, and renders the icon tinted with AppColors.iconTint. The
 * shared INSTANCE holds no state, so one object serves every call.
 */
package app.samba.compose;

import com.jdecoffee.lorbarista.R;

import functions.Function2;

import graphics.ImagePainter;

import lang.Unit;

import material.IconComposables;

import resources.PainterResources;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;

import strings.StringResources;

import theme.AppColors;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ComposeContext context = (ComposeContext) composer;
        ComposeContextImpl contextImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (contextImpl = (ComposeContextImpl) context).getSkipping()) {
            contextImpl.skipToGroupEnd();
        } else {
            ImagePainter painter = PainterResources.loadPainter(R.drawable.ic_close, context, 6);
            String description = StringResources.stringResource(context, R.string.action_close);
            IconComposables.icon(painter, description, null, AppColors.iconTint, context, 3072, 4);
        }
        // Returns Unit on both paths so the Function2 contract holds whether or not drawing was
        // skipped.
        return Unit.INSTANCE;
    }
}
