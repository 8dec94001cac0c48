package app.renrovex;

/**
 * Event carrying a navigation action id for the renrovex screen.
 */
public final class ActionIdHolder implements RenrovexEvent {
    public final int actionId;

    /**
     * The id is stored as given; no check is made that it is a real action.
     */
    public ActionIdHolder(int i) {
        this.actionId = i;
    }
}
