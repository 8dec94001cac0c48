package app.adapter;

// ItemLimiter's roles whose delegates can't compile yet (app.callbacks.MultiCallback, app.device2.ActionHandler,
// DrinkItemDelegate), set aside unchanged outside the build: they rejoin ItemLimiter when those classes join.

import app.callbacks.MultiCallback;
import app.device2.ActionHandler;

final class ItemLimiterScreenRoles {

    public ItemLimiter(MultiCallback callbacks) {
        super();
        this.mode = 0;
        a(new DrinkItemDelegate(callbacks, 0));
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


    public ItemLimiter(MultiCallback callbacks, byte unused) {
        super();
        this.mode = 7;
        a(new DrinkItemDelegate(callbacks, 3));
    }


    // (MultiCallback, char): the dashboard's schedule banner, joined ItemLimiter.java


    // (MultiCallback, int): the settings tab's, joined ItemLimiter.java

    public ItemLimiter(ActionHandler actionHandler) {
        super();
        this.mode = 8;
        a(new DrinkItemDelegate(actionHandler, 4));
    }
}
