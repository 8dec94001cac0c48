/*
 * A single Function0 whose action code picks one of six behaviours tied to a CyleLioFragment.
 * Codes 0 and 1, and any code outside 0 to 4, act on the fragment's view model and return Unit.
 * Codes 2, 3 and 4 build list adapters or click handlers wired back to the fragment and return
 * them instead of Unit, so the caller must know which code it invoked.
 */
package app.cylelio;

import analytics.event.QuizBeginEvent;
import app.adapter.DrinkItemDelegate;
import app.list.FactoryListAdapter;
import app.navigation.FragmentResultHandler;
import app.recommendation.items.CapsuleAdapter;
import app.recommendation.items.RecommendationClickHandler;
import app.recommendation.items.RecommendationSpacing;

import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment;

import kotlin.jvm.functions.Function0;

import tq.w_2;

import kotlin.Unit;

public final class CyleLioAction2 implements Function0 {
    public final int action;
    public final CyleLioFragment fragment;

    public CyleLioAction2(CyleLioFragment cyleLioFragment, int i) {
        this.action = i;
        this.fragment = cyleLioFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CyleLioFragment cyleLioFragment = this.fragment;
        switch (this.action) {
            case 0:
                CyleLioViewModel navigator = cyleLioFragment.getNavigator();
                navigator.logEvent(new QuizBeginEvent());
                navigator.emitEvent(new StoppedState());
                break;
            case 1:
                CyleLioViewModel navigator1 = cyleLioFragment.getNavigator();
                // The load is launched on launchContext, and invoke returns Unit without waiting
                // for it.
                navigator1.launchSafely(navigator1.launchContext, new LoadDrinkSizeContinuation(navigator1, null));
                break;
            case 2:
                CyleLioEventHandler eventHandler = new CyleLioEventHandler(cyleLioFragment, 1);
                // Each call builds a new adapter with one drink item delegate, which reports
                // through event handler code 1.
                FactoryListAdapter playerView = new FactoryListAdapter();
                playerView.addDelegate(new DrinkItemDelegate(eventHandler, 1));
                return playerView;
            case 3:
                return new CapsuleAdapter(new FragmentResultHandler(cyleLioFragment, 5), new CyleLioEventHandler(cyleLioFragment, 2), new RecommendationSpacing(0));
            case 4:
                return new RecommendationClickHandler(new CyleLioEventHandler(cyleLioFragment, 0));
            default:
                CyleLioViewModel navigator2 = cyleLioFragment.getNavigator();
                // With a null UI state nothing is launched and Unit is returned. The
                // scheduled-drink removal runs only when a current state exists.
                DrinkScreenState scheduleState = (DrinkScreenState) navigator2.getUiState().getValue();
                if (scheduleState != null) {
                    navigator2.launchSafely(navigator2.launchContext, new RemoveScheduledDrinksContinuation(scheduleState, navigator2, null));
                }
                break;
        }
        return unit;
    }
}
