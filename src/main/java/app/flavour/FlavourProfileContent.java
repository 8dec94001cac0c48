/*
 * Supplies the composable body for a flavour profile quiz result page, chosen by the action code.
 * Action 0 draws IntroQuizResultPage, with back bound to the view model's onNavigateBack and done
 * bound to the fragment's onDoneButtonClick. Any other code draws RegularQuizResultPage, with back
 * and next both bound to the view model. Each callback is a remembered reference in its own
 * replace group, rebuilt only when its owner instance changes or the slot is empty, and an integer
 * resource supplies a count argument.
 */
package app.flavour;

import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment;
import com.jdecoffee.lorbarista.R;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import p2.QuizResultScreens;

public final class FlavourProfileContent implements Function2 {

    public final FlavourProfileDetailsFragment fragment;
    /**
     * 0 selects the intro page; every other value selects the regular page.
     */
    public final int action;

    public FlavourProfileContent(FlavourProfileDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (action) {
            case 0: {
                Composer composer = (Composer) p1;
                Composer skippingComposer;
                // Both branches skip the whole body when the low two bits of p2 are 2 and the
                // composer is skipping.
                if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    Composer composerImpl = composer;
                    // Every startReplaceGroup here is closed by endReplaceGroup before the next
                    // one opens; the distinct keys keep each group's remembered slot apart.
                    composerImpl.startReplaceGroup(-1150503237);
                    FlavourProfileDetailsFragment fragment = this.fragment;
                    boolean flag = composerImpl.changed(fragment);
                    Object object = composerImpl.rememberedValue();
                    // The empty marker is read once and reused by both groups of this branch.
                    Object empty = Composer.Companion.getEmpty();
                    if (flag || object == empty) {
                        // Done is bound to the fragment itself, so a new fragment instance
                        // rebuilds this reference.
                        k2.ScreenActionReference doneReference = new k2.ScreenActionReference(0, fragment, FlavourProfileDetailsFragment.class, "onDoneButtonClick",
                                "onDoneButtonClick()V", 0, 16);
                        composerImpl.updateRememberedValue(doneReference);
                        object = doneReference;
                    }
                    KFunction onDone = (KFunction) object;
                    composerImpl.endReplaceGroup();
                    FlavourProfileDetailsFragment currentFragment = this.fragment;
                    FlavourProfileDetailsViewModel viewModel = currentFragment.getNavigator();
                    composerImpl.startReplaceGroup(-1150501151);
                    boolean backFlag = composerImpl.changed(viewModel);
                    Object backObject = composerImpl.rememberedValue();
                    // Rebuilt when the view model returned by getNavigator differs from the one
                    // remembered.
                    if (backFlag || backObject == empty) {
                        backObject = new k2.ScreenActionReference(0, viewModel, FlavourProfileDetailsViewModel.class, "onNavigateBack", "onNavigateBack()V", 0, 17);
                        composerImpl.updateRememberedValue(backObject);
                    }
                    KFunction onBack = (KFunction) backObject;
                    composerImpl.endReplaceGroup();
                    // Read on each non-skipped render and passed as the third argument.
                    int integerLocal = currentFragment.getResources().getInteger(R.integer.total_num_of_quiz_results_intro);
                    // Back comes first and done second; the remaining arguments are fixed for
                    // every call.
                    QuizResultScreens.IntroQuizResultPage((Function0) onBack, (Function0) onDone, integerLocal, 2, null, false, composerImpl, 0xC00, 0x30);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                Composer skippingComposer;
                if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    FlavourProfileDetailsFragment fragment = this.fragment;
                    // The regular page binds both callbacks to the view model, not the fragment.
                    FlavourProfileDetailsViewModel viewModel = fragment.getNavigator();
                    Composer composerImpl = composer;
                    composerImpl.startReplaceGroup(-1150489107);
                    boolean flag = composerImpl.changed(viewModel);
                    Object object = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();

                    if (flag || object == empty) {
                        k2.ScreenActionReference nextReference = new k2.ScreenActionReference(0, viewModel, FlavourProfileDetailsViewModel.class, "onNavigateToNextQuizResult",
                                "onNavigateToNextQuizResult()V", 0, 18);
                        composerImpl.updateRememberedValue(nextReference);
                        object = nextReference;
                    }
                    KFunction onNext = (KFunction) object;
                    composerImpl.endReplaceGroup();
                    // getNavigator is called again; if it returns the same instance, backFlag is
                    // false and the stored reference is reused.
                    FlavourProfileDetailsViewModel backViewModel = fragment.getNavigator();
                    composerImpl.startReplaceGroup(-1150486463);
                    boolean backFlag = composerImpl.changed(backViewModel);
                    Object backObject = composerImpl.rememberedValue();
                    if (backFlag || backObject == empty) {
                        backObject = new k2.ScreenActionReference(0, backViewModel, FlavourProfileDetailsViewModel.class, "onNavigateBack", "onNavigateBack()V", 0, 19);
                        composerImpl.updateRememberedValue(backObject);
                    }
                    KFunction onBack = (KFunction) backObject;
                    composerImpl.endReplaceGroup();


                    // Uses the regular count resource instead of the intro one.
                    int integerLocal = fragment.getResources().getInteger(R.integer.total_num_of_quiz_results_regular);
                    // Back comes first and next second; unlike the intro call, there is no boolean
                    // argument.
                    QuizResultScreens.RegularQuizResultPage((Function0) onBack, (Function0) onNext, integerLocal, 2, null, composerImpl, 0xC00, 16);

                }
                return Unit.INSTANCE;
            }
        }
    }
}
