package app.barista;

import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity;

import p2.QuizResultScreens;

/**
 * Composable body that shows the quiz result page, with navigation to the next result routed to
 * the view model.
 */
public final class NextQuizResultContent implements mq.n_2 {

    public final BaristaModeDetailsActivity activity;
    public final int flags;

    public NextQuizResultContent(BaristaModeDetailsActivity activity, int flags) {
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        t1.m_2 composer = (t1.m_2) p1;
        t1.p_2 skippingComposer;
        if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (t1.p_2) composer).x()) {
            skippingComposer.L();
        } else {
            BaristaModeViewModel viewModel = this.activity.getViewModel();
            t1.p_2 composerImpl = (t1.p_2) composer;
            // Group start. It must be closed by p(false) below, or the composer's group nesting
            // breaks.
            composerImpl.Q(792137002);
            boolean flag = composerImpl.h(viewModel);
            Object object = composerImpl.G();
            // Remember the reference unless the view model changed
            if (flag || object == t1.l_2.a) {
                k2.ScreenActionReference reference = new k2.ScreenActionReference(0, viewModel, BaristaModeViewModel.class, "onNavigateToNextQuizResult",
                        "onNavigateToNextQuizResult()V", 0, 14);
                composerImpl.a0(reference);
                object = reference;
            }
            tq.g_2 onNext = (tq.g_2) object;
            composerImpl.p(false);
            // The flags value given to the constructor is passed through unchanged.
            QuizResultScreens.QuizResultPage((mq.a_2) onNext, this.flags, 1, null, composerImpl, 0x180, 8);
        }
        return zp.d0_2.a;
    }
}
