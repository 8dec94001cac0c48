/*
 * Composable body for the barista mode details activity that renders QuizResultPage with flags and
 * a next callback bound to the activity's view model, or skips when Compose allows. The callback
 * is remembered inside a replace group and rebuilt only when the view model instance changes or
 * nothing is stored yet.
 */
package app.barista;

import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import p2.QuizResultScreens;

public final class NextQuizResultContent implements Function2 {

    public final BaristaModeDetailsActivity activity;
    /**
     * Passed unchanged as QuizResultPage's second argument on every render.
     */
    public final int flags;

    public NextQuizResultContent(BaristaModeDetailsActivity activity, int flags) {
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Composer skippingComposer;
        if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            BaristaModeViewModel viewModel = this.activity.getViewModel();
            Composer composerImpl = composer;
            // Group start. It must be closed by endReplaceGroup() below, or the composer's group nesting
            // breaks.
            composerImpl.startReplaceGroup(792137002);
            boolean flag = composerImpl.changed(viewModel);
            Object object = composerImpl.rememberedValue();
            // Remember the reference unless the view model changed
            if (flag || object == Composer.Companion.getEmpty()) {
                // The reference names onNavigateToNextQuizResult with descriptor ()V, a method
                // taking no arguments and returning void.
                k2.ScreenActionReference reference = new k2.ScreenActionReference(0, viewModel, BaristaModeViewModel.class, "onNavigateToNextQuizResult",
                        "onNavigateToNextQuizResult()V", 0, 14);
                composerImpl.updateRememberedValue(reference);
                object = reference;
            }
            // Calling it as Function0 runs onNavigateToNextQuizResult on the view model stored
            // with the reference.
            KFunction onNext = (KFunction) object;
            composerImpl.endReplaceGroup();
            QuizResultScreens.QuizResultPage((Function0) onNext, this.flags, 1, null, composerImpl, 0x180, 8);
        }
        return Unit.INSTANCE;
    }
}
