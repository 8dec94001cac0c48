/*
 * Pairs a test of whether it handles an item with creation of the holder for that item.
 */
package app.list;

import android.view.ViewGroup;

public interface ViewTypeDelegate {
   boolean isForItem(Keyed item);

   ViewTypeHolder createViewHolder(ViewGroup parent);
}
