package app.recommendation.items;

import androidx.media3.ui.ListDelegateAdapter;

import lambdas.ActionBlock;

public final class RecommendationItemsAdapter extends ListDelegateAdapter
{
    public RecommendationItemsAdapter(final ActionBlock clickListener) {
        // Only one delegate is registered. Item clicks reach clickListener through it.
        this.addDelegate(new ItemDelegate(0, clickListener));
    }
}
