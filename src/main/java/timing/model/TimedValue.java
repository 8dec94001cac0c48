/*
 * Keeps DebouncedClickListener's last click time in a plain long field, read and written through
 * the overridden accessors.
 */
package timing.model;

public abstract class TimedValue extends DebouncedClickListener {
    public long value;

    @Override
    public final long getLastClickTime() {
        return value;
    }

    @Override
    public final void setLastClickTime(long value) {
        this.value = value;
    }
}
