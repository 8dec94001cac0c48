/*
 * Immutable navigation event that carries one flag. equals, hashCode and toString all derive from
 * that flag alone, so two events with the same isSafetyWarningSeen are equal and hash alike.
 */
package app.machine;

/** Navigation event that depends on whether the safety warning was seen. */
public final class NavigateConditionally implements NavigationEvent {

    public final boolean isSafetyWarningSeen;

    public NavigateConditionally(boolean isSafetyWarningSeen) {
        this.isSafetyWarningSeen = isSafetyWarningSeen;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof NavigateConditionally)) return false;
        NavigateConditionally other = (NavigateConditionally) o;
        return this.isSafetyWarningSeen == other.isSafetyWarningSeen;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isSafetyWarningSeen);
    }

    @Override
    public final String toString() {
        return "NavigateConditionally(isSafetyWarningSeen=" + isSafetyWarningSeen + ')';
    }
}
