package analytics.event;

/**
 * Abstract base for items carrying a display label and code.
 */
public abstract class Labeled {

    public abstract String label();

    public abstract String code();
}
