package analytics.event;

import java.util.Map;

/**
 * Abstract base for event metadata exposing a title and extras map.
 */
public abstract class Metadata2 {

    public abstract String title();

    public abstract Map extras();
}
