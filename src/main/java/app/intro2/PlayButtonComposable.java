/*
 * Stateless singleton body that draws the play button image through RenrovexContent.ImageContent
 * and skips its work when Compose reports nothing has changed.
 */
package app.intro2;

import com.jdecoffee.lorbarista.R;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import renrovex.RenrovexContent;

import helpers.CustomTabIntentFactory;

public final class PlayButtonComposable implements Function2 {
    /**
     * A single shared instance is enough because the body captures no state.
     */
    public static final PlayButtonComposable INSTANCE = new PlayButtonComposable();

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composescope = (Composer) $composer;
        int changed = ((Number) $changed).intValue();
        ComposerImpl composer2;
        // skip recomposition when nothing changed
        if (((changed & 3) == 2) && (composer2 = (ComposerImpl) composescope).getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // On each run that is not skipped, the painter is resolved from
            // R.drawable.ic_play_button within the current composer and then handed to
            // ImageContent.
            RenrovexContent.ImageContent(CustomTabIntentFactory.painterFromResource(R.drawable.ic_play_button, composescope, 6), null, null, null, null, 0.0f, null, composescope, 48, 124);
        }
        return Unit.INSTANCE;
    }
}
