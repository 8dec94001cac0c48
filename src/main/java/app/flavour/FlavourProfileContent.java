package app.flavour;

import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment;
import com.jdecoffee.lorbarista.R;

import p2.QuizResultScreens;

/**
 * Composable body for the flavour profile quiz result. Action 0 shows the intro page, and any
 * other action shows the regular page.
 */
public final class FlavourProfileContent implements mq.n_2 {

    public final FlavourProfileDetailsFragment fragment;
    public final int action;

    public FlavourProfileContent(FlavourProfileDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (action) {
            case 0: {
                t1.m_2 composer = (t1.m_2) p1;
                t1.p_2 skippingComposer;
                if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (t1.p_2) composer).x()) {
                    skippingComposer.L();
                } else {
                    t1.p_2 composerImpl = (t1.p_2) composer;
                    // Each Q(key) group must be closed by the matching p(false) before the next
                    // group starts. Keys must stay distinct within this body.
                    composerImpl.Q(-1150503237);
                    FlavourProfileDetailsFragment fragment = this.fragment;
                    boolean flag = composerImpl.h(fragment);
                    Object object = composerImpl.G();
                    t1.t0_2 empty = t1.l_2.a;
                    // The done callback is rebuilt only when the fragment changed or the slot is
                    // still empty. This keeps a stable callback across recompositions.
                    if (flag || object == empty) {
                        k2.ScreenActionReference doneReference = new k2.ScreenActionReference(0, fragment, FlavourProfileDetailsFragment.class, "onDoneButtonClick",
                                "onDoneButtonClick()V", 0, 16);
                        composerImpl.a0(doneReference);
                        object = doneReference;
                    }
                    tq.g_2 onDone = (tq.g_2) object;
                    composerImpl.p(false);
                    FlavourProfileDetailsFragment currentFragment = this.fragment;
                    FlavourProfileDetailsViewModel viewModel = currentFragment.getNavigator();
                    composerImpl.Q(-1150501151);
                    boolean backFlag = composerImpl.h(viewModel);
                    Object backObject = composerImpl.G();
                    // The back callback is keyed on the view model separately from the fragment.
                    // Either one changing rebuilds only its own callback.
                    if (backFlag || backObject == empty) {
                        backObject = new k2.ScreenActionReference(0, viewModel, FlavourProfileDetailsViewModel.class, "onNavigateBack", "onNavigateBack()V", 0, 17);
                        composerImpl.a0(backObject);
                    }
                    tq.g_2 onBack = (tq.g_2) backObject;
                    composerImpl.p(false);
                    // The intro page count comes from resources, so it can differ from the regular
                    // count.
                    int integerLocal = currentFragment.getResources().getInteger(R.integer.total_num_of_quiz_results_intro);
                    QuizResultScreens.IntroQuizResultPage((mq.a_2) onBack, (mq.a_2) onDone, integerLocal, 2, null, false, composerImpl, 0xC00, 0x30);
                }
                return zp.d0_2.a;
            }
            default: {
                t1.m_2 composer = (t1.m_2) p1;
                t1.p_2 skippingComposer;
                if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (t1.p_2) composer).x()) {
                    skippingComposer.L();
                } else {
                    FlavourProfileDetailsFragment fragment = this.fragment;
                    FlavourProfileDetailsViewModel viewModel = fragment.getNavigator();
                    t1.p_2 composerImpl = (t1.p_2) composer;
                    composerImpl.Q(-1150489107);
                    boolean flag = composerImpl.h(viewModel);
                    Object object = composerImpl.G();
                    t1.t0_2 empty = t1.l_2.a;

                    // Same remember pattern as the intro branch, but the forward action goes to
                    // the next quiz result instead of done.
                    if (flag || object == empty) {
                        k2.ScreenActionReference nextReference = new k2.ScreenActionReference(0, viewModel, FlavourProfileDetailsViewModel.class, "onNavigateToNextQuizResult",
                                "onNavigateToNextQuizResult()V", 0, 18);
                        composerImpl.a0(nextReference);
                        object = nextReference;
                    }
                    tq.g_2 onNext = (tq.g_2) object;
                    composerImpl.p(false);
                    // The view model is fetched again here, and the key check compares it with the
                    // stored one.
                    FlavourProfileDetailsViewModel backViewModel = fragment.getNavigator();
                    composerImpl.Q(-1150486463);
                    boolean backFlag = composerImpl.h(backViewModel);
                    Object backObject = composerImpl.G();
                    if (backFlag || backObject == empty) {
                        backObject = new k2.ScreenActionReference(0, backViewModel, FlavourProfileDetailsViewModel.class, "onNavigateBack", "onNavigateBack()V", 0, 19);
                        composerImpl.a0(backObject);
                    }
                    tq.g_2 onBack = (tq.g_2) backObject;
                    composerImpl.p(false);


                    // The regular flow uses its own total count resource.
                    int integerLocal = fragment.getResources().getInteger(R.integer.total_num_of_quiz_results_regular);
                    QuizResultScreens.RegularQuizResultPage((mq.a_2) onBack, (mq.a_2) onNext, integerLocal, 2, null, composerImpl, 0xC00, 16);

                }
                return zp.d0_2.a;
            }
        }
    }
}
