/*
 * Keeps one item in a public field to back the Storage interface; getItem returns what setItem
 * stored last, clear resets it to null.
 */
package app.storage;

import com.philips.cl.daconnect.uikit.data.storages.base.Storage;

public abstract class ValueStorage implements Storage {
    public Object value;

    @Override
    public final void clear() {
        value = null;
    }

    @Override
    public final Object getItem() {
        return value;
    }

    @Override
    public final void setItem(Object value) {
        this.value = value;
    }
}
