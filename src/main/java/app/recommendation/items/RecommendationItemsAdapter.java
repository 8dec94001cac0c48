package app.recommendation.items;

import app.list.FactoryListAdapter;

import kotlin.jvm.functions.Function1;

public final class RecommendationItemsAdapter extends FactoryListAdapter
{
    public RecommendationItemsAdapter(final Function1 clickListener) {
        // Only one delegate is registered. Item clicks reach clickListener through it.
        this.addDelegate(new ItemDelegate(0, clickListener));
    }

    /** Shows a new list (the recipe details observer's call). */
    public final void f(java.util.List data) {
        submitList(data);
    }
}
