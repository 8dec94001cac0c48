/*
 * A dashboard click callback whose kind selects the navigation event sent through the fragment's
 * view model: 0 opens the flavour profile, 1 the barista quiz, and anything else the specials.
 * Only the branches other than kind 0 also log an analytics event first.
 */
package dashboard;

import app.core.BaseViewModel;
import analytics.event.HomeDiscoverSpecialsEvent;
import analytics.event.QuizBeginEvent;

import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DashboardAction2 implements Function0 {
   public final int kind;
    public final DashboardFragment this$0;

    public DashboardAction2(DashboardFragment fragment, int kind) {
       super();
       this.kind = kind;
       this.this$0 = fragment;
    }

    public final Object invoke() {
       Unit unit;
       switch (this.kind) {
       case 0:
          unit = Unit.INSTANCE;
          KProperty[] properties = DashboardFragment.bindingProperties;
          this.this$0.getViewModel().emitEvent(new NavigateToFlavourProfile());
          // Each branch returns Unit right away, so no case falls through.
          return unit;
       case 1:
          unit = Unit.INSTANCE;
          KProperty[] quizProperties = DashboardFragment.bindingProperties;
          BaseViewModel quizViewModel = this.this$0.getViewModel();
          NavigateToBaristaQuiz quizEvent = new NavigateToBaristaQuiz();
          // The quiz start is logged before navigation is requested.
          quizViewModel.trackEvent(new QuizBeginEvent());
          quizViewModel.emitEvent(quizEvent);
          return unit;
       default:
          unit = Unit.INSTANCE;
          KProperty[] specialsProperties = DashboardFragment.bindingProperties;
          BaseViewModel specialsViewModel = this.this$0.getViewModel();
          NavigateToSpecials specialsEvent = new NavigateToSpecials();
          // Specials follow the same order: the analytics event first, then the navigation event.
          specialsViewModel.trackEvent(new HomeDiscoverSpecialsEvent());
          specialsViewModel.emitEvent(specialsEvent);
          return unit;
       }
    }
}
