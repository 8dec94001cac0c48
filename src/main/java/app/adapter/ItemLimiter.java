package app.adapter;

import androidx.media3.ui.t_2;

import collections.CollectionUtils;

import app.recommendation.items.EmptyStateFactory;
import app.recommendation.items.ItemDelegate;
import app.callbacks.MultiCallback;
import app.device2.ActionHandler;
import app.items.ViewAllItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Adapter whose mode, fixed at construction, decides how many items f passes on to the superclass.
 */
public final class ItemLimiter extends t_2 {
    public final int mode;

    public ItemLimiter(int mode) {
        super();
        this.mode = mode;
    }

    public ItemLimiter(MultiCallback callbacks) {
        super();
        this.mode = 0;
        a(new DrinkItemDelegate(callbacks, 0));
    }

    /**
     * Modes 4 and 5 trim the list before handing it on; every other mode passes data through
     * unchanged.
     */
    @Override
    public void f(List data) {
        switch (this.mode) {
            case 4:
                // Keeps at most the first 5 items; Math.min keeps take from exceeding the list
                // size, so fewer items pass through as they are.
                super.f(CollectionUtils.take(data, Math.min(5, data.size())));
                return;
            case 5:
                // At most 8 items are shown; a "view all" entry follows when more exist.
                boolean hasMore = data.size() > 8;
                // For 10 items, 8 are kept and hasMore is true, so 9 entries reach the superclass;
                // for exactly 8, no view all entry is added.
                List limited = CollectionUtils.take(data, Math.min(8, data.size()));
                ArrayList arrayList = CollectionUtils.toArrayList(limited);
                if (hasMore) {
                    arrayList.add(new ViewAllItem());
                }
                super.f(CollectionUtils.toList(arrayList));
                return;
            default:
                super.f(data);
                return;
        }
    }

    /**
     * The unused trailing parameter only tells this constructor overload apart; its value is
     * ignored.
     */
    public ItemLimiter(MultiCallback callbacks, short unused) {
        super();
        this.mode = 12;
        a(new DrinkItemDelegate(callbacks, 9));
    }

    /**
     * Mode 5 is the only mode that appends a view all entry, so the delegates registered here have
     * to handle it.
     */
    public ItemLimiter(Function0 function0, Function1 actionBlock) {
        super();
        this.mode = 5;
        a(new ItemDelegate(2, actionBlock), new EmptyStateFactory(1, function0));
    }

    public ItemLimiter(MultiCallback callbacks, byte unused) {
        super();
        this.mode = 7;
        a(new DrinkItemDelegate(callbacks, 3));
    }

    public ItemLimiter(Function1 actionBlock) {
        super();
        this.mode = 1;
        a(new ItemDelegate(1, actionBlock));
    }

    public ItemLimiter(MultiCallback callbacks, char unused) {
        super();
        this.mode = 9;
        a(new DrinkItemDelegate(callbacks, 5));
    }

    public ItemLimiter(MultiCallback callbacks, int unused) {
        super();
        this.mode = 10;
        a(new DrinkItemDelegate(callbacks, 6));
    }

    public ItemLimiter(ActionHandler actionHandler) {
        super();
        this.mode = 8;
        a(new DrinkItemDelegate(actionHandler, 4));
    }
}
