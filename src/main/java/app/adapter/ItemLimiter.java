package app.adapter;

import app.list.FactoryListAdapter;
import app.callbacks.MultiCallback;

import kotlin.collections.CollectionsKt;

import app.recommendation.items.EmptyStateFactory;
import app.recommendation.items.ItemDelegate;
import app.items.ViewAllItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Adapter whose mode, fixed at construction, decides how many items submitList passes on to the superclass.
 */
public final class ItemLimiter extends FactoryListAdapter {
    public final int mode;

    public ItemLimiter(int mode) {
        super();
        this.mode = mode;
    }

    /**
     * Modes 4 and 5 trim the list before handing it on; every other mode passes data through
     * unchanged.
     */
    @Override
    public void submitList(List data) {
        switch (this.mode) {
            case 4:
                // Keeps at most the first 5 items; Math.min keeps take from exceeding the list
                // size, so fewer items pass through as they are.
                super.submitList(CollectionsKt.take(data, Math.min(5, data.size())));
                return;
            case 5:
                // At most 8 items are shown; a "view all" entry follows when more exist.
                boolean hasMore = data.size() > 8;
                // For 10 items, 8 are kept and hasMore is true, so 9 entries reach the superclass;
                // for exactly 8, no view all entry is added.
                List limited = CollectionsKt.take(data, Math.min(8, data.size()));
                ArrayList arrayList = new ArrayList(limited);
                if (hasMore) {
                    arrayList.add(new ViewAllItem());
                }
                super.submitList(CollectionsKt.toList(arrayList));
                return;
            default:
                super.submitList(data);
                return;
        }
    }

    /**
     * Mode 5 is the only mode that appends a view all entry, so the delegates registered here have
     * to handle it.
     */
    public ItemLimiter(Function0 function0, Function1 actionBlock) {
        super();
        this.mode = 5;
        addDelegate(new ItemDelegate(2, actionBlock), new EmptyStateFactory(1, function0));
    }

    public ItemLimiter(MultiCallback callbacks, int unused) {
        super();
        this.mode = 10;
        addDelegate(new DrinkItemDelegate(callbacks, 6));
    }

    public ItemLimiter(MultiCallback callbacks, char unused) {
        super();
        this.mode = 9;
        addDelegate(new DrinkItemDelegate(callbacks, 5));
    }

    public ItemLimiter(Function1 actionBlock) {
        super();
        this.mode = 1;
        addDelegate(new ItemDelegate(1, actionBlock));
    }

    /** Shows a new list (the all-recipes observer's call). */
    public final void f(List data) {
        submitList(data);
    }
}
