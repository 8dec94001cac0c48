/*
 * Pairs index constants with the RecyclerView identifier array. Each RecyclerView_x constant gives
 * the position of x's identifier in that array.
 */
package app.resources2;

public abstract class RecyclerViewStyleable {
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    /**
     * The indexes follow the array order, not the order of these declarations. Orientation is 0
     * even though it is declared third.
     */
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
    /**
     * Entries 3 to 11 equal the AttrIds values; for example, index 8 holds AttrIds.layoutManager.
     * Reordering the array means every index constant must be updated.
     */
    public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969318, 2130969698, 2130969804, 2130969820};
}
