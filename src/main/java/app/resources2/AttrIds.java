/*
 * Holds attribute resource identifiers as integer constants. Most of these values also appear in
 * RecyclerViewStyleable.RecyclerView, so the two must be changed together.
 */
package app.resources2;

public abstract class AttrIds {
    public static final int fastScrollEnabled = 2130969107;
    public static final int fastScrollHorizontalThumbDrawable = 2130969108;
    public static final int fastScrollHorizontalTrackDrawable = 2130969109;
    public static final int fastScrollVerticalThumbDrawable = 2130969110;
    public static final int fastScrollVerticalTrackDrawable = 2130969111;
    public static final int layoutManager = 2130969318;
    /**
     * This is the only value here that is not listed in RecyclerViewStyleable.RecyclerView.
     */
    public static final int recyclerViewStyle = 2130969686;
    public static final int reverseLayout = 2130969698;
    public static final int spanCount = 2130969804;
    public static final int stackFromEnd = 2130969820;
}
