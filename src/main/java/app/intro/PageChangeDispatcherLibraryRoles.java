// PageChangeDispatcher's kind 1, set aside unchanged outside the build: it drives ViewPager2's
// FragmentMaxLifecycleUpdater (app/pager, a copy of the library's internals).

package app.intro;

import com.taltevio.jde.samba.ui.screens.intro.IntroFragment;

import app.pager.FragmentMaxLifecycleUpdater;
import ui.design.ProgressPosition;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import viewpager.PageChangeCallback;

/**
 * Routes ViewPager2 page callbacks by kind. Kind 0 reports the selected page to the intro
 * fragment's navigator, kind 1 refreshes the current fragment's max lifecycle, and kind 2 forwards
 * every callback to each listener in its list. Kinds 3 and up only forward page selections.
 */
public final class PageChangeDispatcher extends PageChangeCallback {
    /**
     * An IntroFragment for kind 0, a FragmentMaxLifecycleUpdater for kind 1, and an ArrayList of
     * callbacks for kind 2 and above; a mismatch throws ClassCastException when a callback
     * arrives.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onPageSelected(int i) {
        switch (kind) {
            case 0:
                IntroFragment desc = (IntroFragment) target;
                int lastPage = 2;
                ProgressPosition p;
                // With lastPage fixed at 2, page 0 is FIRST, page 2 LAST and every other index
                // MIDDLE, e.g. 1, or 3 if the pager had more pages.
                if(i==0) p = ProgressPosition.FIRST; else if(i==lastPage) p = ProgressPosition.LAST; else p = ProgressPosition.MIDDLE;
                // A new IntroState carrying the index and its position is passed to the navigator
                // on every selection.
                desc.getIntroNavigator().onEvent(new IntroState(i, p));
                break;
            case 1:
                FragmentMaxLifecycleUpdater fmlu = (FragmentMaxLifecycleUpdater) target;
                // Called with false both on selection and on scroll state changes, so lifecycles
                // are rechecked after each selection and each change of scroll state.
                fmlu.updateCurrentFragment(false);
                break;
            default:
                ArrayList<PageChangeCallback> multi = (ArrayList<PageChangeCallback>) target;
                try {
                    // Listeners run in list order. One that adds or removes a listener mid-loop
                    // makes the iterator throw ConcurrentModificationException, which is rethrown
                    // as IllegalStateException.
                    Iterator<PageChangeCallback> iterator = multi.iterator();
                    while(iterator.hasNext()) {
                        PageChangeCallback cb = iterator.next();
                        cb.onPageSelected(i);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        switch (kind) {
            // Only kind 2 forwards scroll offsets; kinds 0, 1 and 3 and up ignore them.
            case 2:
                ArrayList<PageChangeCallback> multi = (ArrayList<PageChangeCallback>) this.target;
                try {
                    Iterator<PageChangeCallback> iterator = multi.iterator();

                    while(iterator.hasNext()) {
                        PageChangeCallback cb = iterator.next();
                        cb.onPageScrolled(i, v, i1);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
            default:
                break;

    }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Kind 1 reacts here just as it does on selection; kind 0 ignores scroll state.
        switch (kind) {
            case 1:
                FragmentMaxLifecycleUpdater fmlu = (FragmentMaxLifecycleUpdater) target;
                fmlu.updateCurrentFragment(false);
                break;
            case 2:
                ArrayList<PageChangeCallback> multi = (ArrayList<PageChangeCallback>) this.target;
                try {
                    Iterator<PageChangeCallback> iterator = multi.iterator();

                    while(iterator.hasNext()) {
                        PageChangeCallback cb = iterator.next();
                        cb.onPageScrollStateChanged(i);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
            default:
                break;

        }

    }

    public PageChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the fan-out form: kind 2 with an empty list of initial capacity 3, which callers fill
     * through the public target field.
     */
    public PageChangeDispatcher() {
        kind = 2;
        target = new ArrayList<>(3);
    }


}
