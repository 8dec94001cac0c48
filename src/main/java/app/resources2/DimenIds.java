/*
 * Holds dimension resource identifiers for fast scrolling and item touch handling as static
 * integer constants in an abstract class.
 */
package app.resources2;

public abstract class DimenIds {
    public static final int fastscroll_default_thickness = 2131165396;
    public static final int fastscroll_margin = 2131165397;
    public static final int fastscroll_minimum_range = 2131165398;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165413;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165414;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165415;
}
