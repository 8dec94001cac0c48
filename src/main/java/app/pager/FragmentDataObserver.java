/*
 * Sends every adapter data event to the owner as a forced update of the current fragment. Each
 * range callback ignores its positions and counts.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;

// Any change to the adapter's data re-evaluates which fragment is resumed.
public final class FragmentDataObserver extends RecyclerView.AdapterDataObserver {
    public final FragmentMaxLifecycleUpdater owner;

    public FragmentDataObserver(FragmentMaxLifecycleUpdater fragmentMaxLifecycleUpdater) {
        owner = fragmentMaxLifecycleUpdater;
    }

    @Override
    public void onChanged() {
        // force is true because the current position can be unchanged while the fragment behind it
        // has changed.
        owner.updateCurrentFragment(true);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // Like the other range callbacks, this reduces to one full re-evaluation.
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
