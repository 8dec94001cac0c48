/*
 * Deferred action bound to one ShopFragment. When invoked, it acts on the fragment's view model
 * according to actionType and returns Unit.
 */
package app.recommendations;

import com.taltevio.jde.samba.ui.screens.shop.ShopFragment;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public final class ShopFragmentAction implements Function0 {
    public final int actionType;
    public final ShopFragment fragment;

    public ShopFragmentAction(ShopFragment fragment,int actionType )  {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ShopFragment shopFragment = this.fragment;

        // Only 0 is matched; every other value, for example 1 or -1, takes the default branch.
        switch (actionType){
            case 0:
                KProperty[] delegatedProperties = ShopFragment.delegatedProperties;
                // Sends a fresh ShopLoadEvent on each invocation.
                shopFragment.getViewModel().emitEvent(new ShopLoadEvent());
                return unit;
            default:
                KProperty[] delegatedProperties2 = ShopFragment.delegatedProperties;
                RecommendationsViewModel internalRecommendationsViewModel = shopFragment.getViewModel();
                // Starts a job on the view model with its own exceptionHandler. The job body is an
                // EditProfileLinkBuilder built from the view model and a null second argument.
                internalRecommendationsViewModel.launchJob(internalRecommendationsViewModel.exceptionHandler, (kotlin.jvm.functions.Function2) new EditProfileLinkBuilder(internalRecommendationsViewModel, null));
                return unit;
        }
    }
}
