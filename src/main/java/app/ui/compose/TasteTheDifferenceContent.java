/*
 * Composable body for the taste-the-difference fragment, which picks one of two screens by index.
 * Index 0 shows ViewBindings.content wired to the view model's onBuyMachineClicked. Any other
 * index shows QuizResultScreens.IntroQuizResultPage wired to the fragment's onDoneButtonClick, the
 * view model's onNavigateBack and a result count read from resources. Each callback is a
 * ScreenActionReference kept in the composer's remembered slot and rebuilt only when its receiver
 * changes, and each slot sits inside its own replace group. When the low two bits of the changed
 * flags equal 2 and the composer is skipping, either branch skips to its group end instead.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.taltevio.jde.samba.ui.screens.tastethedifference.TasteTheDifferenceFragment;
import com.jdecoffee.lorbarista.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import k2.ScreenActionReference;

import p2.QuizResultScreens;

import views.ViewBindings;

public final class TasteTheDifferenceContent implements Function2 {
    public final TasteTheDifferenceFragment fragment;
    /**
     * Selects the screen: 0 gives the buy-machine content, and any other value gives the quiz
     * result intro page.
     */
    public final int index;

    public TasteTheDifferenceContent(TasteTheDifferenceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl skipComposer;
                // Skip when the inputs are unchanged
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    // Read on every pass that is not skipped, so the changed check below sees a
                    // new view model instance as soon as the fragment returns one.
                    UrlViewModel viewModel = this.fragment.getViewModel();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1821980416);
                    // changed compares the view model with the value stored in this slot on the
                    // previous pass, so a different instance forces a new reference.
                    boolean changed = composerImpl.changed(viewModel);
                    Object remembered = composerImpl.rememberedValue();
                    // Remember the method reference until the view model changes
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        ScreenActionReference reference = new ScreenActionReference(0, viewModel, UrlViewModel.class, "onBuyMachineClicked",
                                "onBuyMachineClicked()V", 0, 22);
                        composerImpl.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    KFunction onBuyMachineClicked = (KFunction) remembered;
                    // Start and end replace group calls must stay balanced, so any early exit
                    // added between them must also end the group.
                    composerImpl.endReplaceGroup();
                    ViewBindings.content((Function0) onBuyMachineClicked, null, composerImpl, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl skipComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1233332214);
                    TasteTheDifferenceFragment fragment = this.fragment;
                    // The done reference is keyed on the fragment, while the back reference below
                    // is keyed on the view model, so each is rebuilt only when its own receiver
                    // changes.
                    boolean fragmentChanged = composerImpl.changed(fragment);
                    Object rememberedDone = composerImpl.rememberedValue();
                    // The empty marker is read once and used for both remembered slots in this
                    // branch.
                    Object empty = Composer.Companion.getEmpty();
                    if (fragmentChanged || rememberedDone == empty) {
                        ScreenActionReference doneReference = new ScreenActionReference(0, fragment, TasteTheDifferenceFragment.class, "onDoneButtonClick",
                                "onDoneButtonClick()V", 0, 23);
                        composerImpl.updateRememberedValue(doneReference);
                        rememberedDone = doneReference;
                    }
                    KFunction onDoneButtonClick = (KFunction) rememberedDone;
                    composerImpl.endReplaceGroup();
                    TasteTheDifferenceFragment host = this.fragment;
                    // The back action targets the view model, not the fragment, matching the
                    // receiver passed to changed below.
                    UrlViewModel viewModel = host.getViewModel();
                    composerImpl.startReplaceGroup(1233334172);
                    boolean viewModelChanged = composerImpl.changed(viewModel);
                    Object rememberedBack = composerImpl.rememberedValue();
                    if (viewModelChanged || rememberedBack == empty) {
                        rememberedBack = new ScreenActionReference(0, viewModel, UrlViewModel.class, "onNavigateBack", "onNavigateBack()V", 0, 24);
                        composerImpl.updateRememberedValue(rememberedBack);
                    }
                    KFunction onNavigateBack = (KFunction) rememberedBack;
                    composerImpl.endReplaceGroup();
                    // requireContext throws IllegalStateException when the fragment has no
                    // context, so this branch may compose only while the fragment is attached.
                    int totalResults = host.requireContext().getResources()
                            .getInteger(R.integer.total_num_of_quiz_results_regular);
                    // The back reference comes first and the done reference second; swapping them
                    // would swap the two buttons' actions.
                    QuizResultScreens.IntroQuizResultPage((Function0) onNavigateBack, (Function0) onDoneButtonClick, totalResults, 3, null, false, composerImpl, 3072, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
