package app.renrovex;

import app.cyrivik.RenrovexEvent;

/**
 * Event carrying the message (a string resource) of an error the renrovex screen shows.
 */
public final class ActionIdHolder implements RenrovexEvent {
    public final int stringRes;

    /**
     * The id is stored as given; no check is made that it is a real resource.
     */
    public ActionIdHolder(int i) {
        this.stringRes = i;
    }
}
