/*
 * Wraps one pager page's view for RecyclerView and adds no state of its own.
 */
package app.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentViewHolder extends RecyclerView.ViewHolder {

    public static final int PLACEHOLDER_TYPE = 0;

    public FragmentViewHolder(View view) {
        super(view);
    }
}
