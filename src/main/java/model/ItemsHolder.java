package model;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemsHolder implements Cloneable {

    public List items = new ArrayList();

    /**
     * @return the items
     */
    public List getEvents() {
        return items;
    }

    /**
     * @param items the items to set
     */
    public void setEvents(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged instead of being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable as it is, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
