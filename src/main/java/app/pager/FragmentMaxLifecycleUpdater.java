/*
 * Keeps the fragments of a ViewPager2's pages at the right lifecycle limit. updateCurrentFragment
 * looks up the fragment for the current page, lets only that one reach RESUMED with its menu
 * visible, and caps every other added fragment at STARTED in a single transaction.
 * lastSelectedItemId remembers the last page handled, so repeated calls skip work unless forced.
 * viewPager has to be assigned before any update runs, as it is used without a check.
 */
package app.pager;

import android.view.ViewParent;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.collection.LongKeyedArray;
import app.intro.IntroPagerAdapter;
import app.intro.PageChangeDispatcher;
import app.lifecycle.LifecycleObserver;

public final class FragmentMaxLifecycleUpdater {

    public final IntroPagerAdapter fragmentAdapter;
    public ViewPager2 viewPager;
    public PageChangeDispatcher fragmentAdapterHolder;
    public LifecycleObserver lifecycleCallback;
    public FragmentDataObserver observer;
    /**
     * Starts at -1, which no page position matches, so the first valid update always runs.
     */
    public long lastSelectedItemId;

    public FragmentMaxLifecycleUpdater(IntroPagerAdapter fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
        lastSelectedItemId = -1L;
    }

    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        // Fails fast when the RecyclerView is not hosted directly by a ViewPager2, instead of
        // returning null.
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    // Resumes the fragment of the current page and caps every other added fragment at STARTED.
    public final void updateCurrentFragment(boolean force) {
        IntroPagerAdapter introPagerAdapter = this.fragmentAdapter;
        // Nothing happens unless P() returns false and the pager is idle (scroll state 0), so a
        // swipe or drag in progress does not trigger changes.
        if (!introPagerAdapter.fragmentManager.P() && this.viewPager.getScrollState() == 0) {
            LongKeyedArray fragments = introPagerAdapter.fragments;
            if (!fragments.isEmpty() && introPagerAdapter.getItemCount() != 0) {
                int currentItem = this.viewPager.getCurrentItem();
                if (currentItem < introPagerAdapter.getItemCount()) {
                    // Fragments are keyed by position, so the page index widened to long is the
                    // lookup key.
                    long itemId = (long) currentItem;
                    if (itemId != this.lastSelectedItemId || force) {
                        Fragment currentFragment = (Fragment) fragments.get(itemId);
                        // When the current page's fragment is missing or not added,
                        // lastSelectedItemId stays as it was, so a later call tries again.
                        if (currentFragment != null && currentFragment.isAdded()) {
                            // Updated before the loop, so the loop compares each key against the
                            // new selection.
                            this.lastSelectedItemId = itemId;
                            FragmentManager fragmentManager = introPagerAdapter.fragmentManager;
                            BackStackRecord transaction = new BackStackRecord(fragmentManager);
                            Fragment primaryFragment = null;
                            // For keys 0, 1 and 2 with page 1 current, fragments 0 and 2 are
                            // capped at STARTED with menus hidden, and fragment 1 is kept for
                            // RESUMED with its menu shown.
                            for (int i = 0; i < fragments.size(); i++) {
                                long key = fragments.keyAt(i);
                                Fragment fragment = (Fragment) fragments.valueAt(i);
                                if (fragment.isAdded()) {
                                    if (key != this.lastSelectedItemId) {
                                        transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                                    } else {
                                        primaryFragment = fragment;
                                    }
                                    fragment.setMenuVisibility(key == this.lastSelectedItemId);
                                }
                            }
                            if (primaryFragment != null) {
                                // The current fragment gets its RESUMED limit after all the others
                                // have been capped.
                                transaction.setMaxLifecycle(primaryFragment, Lifecycle.State.RESUMED);
                            }
                            if (!transaction.a.isEmpty()) {
                                transaction.h();
                            }
                        }
                    }
                }
            }
        }
    }
}
