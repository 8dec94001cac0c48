package app.recommendations;

import com.taltevio.jde.samba.ui.screens.shop.ShopFragment;

import kotlin.jvm.functions.Function0;

import tq.w_2;

import kotlin.Unit;

/**
 * One class covers two actions, chosen by actionType. Either way, invoke returns the shared unit
 * value.
 */
public final class ShopFragmentAction implements Function0 {
    public final int actionType;
    public final ShopFragment fragment;

    public ShopFragmentAction(ShopFragment fragment,int actionType )  {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        ShopFragment shopFragment = this.fragment;

        switch (actionType){
            // Type 0 sends a ShopLoadEvent to the view model returned by getNavigator.
            case 0:
                w_2[] delegatedProperties = ShopFragment.delegatedProperties;
                shopFragment.getNavigator().onEvent(new ShopLoadEvent());
                return unit;
            // Every value other than 0 lands here and launches EditProfileLinkBuilder on the view
            // model's launchContext.
            default:
                w_2[] delegatedProperties2 = ShopFragment.delegatedProperties;
                RecommendationsViewModel internalRecommendationsViewModel = shopFragment.getNavigator();
                internalRecommendationsViewModel.launch(internalRecommendationsViewModel.launchContext, new EditProfileLinkBuilder(internalRecommendationsViewModel, null));
                return unit;
        }
    }
}
