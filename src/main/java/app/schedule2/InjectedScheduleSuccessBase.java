package app.schedule2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import com.taltevio.jde.samba.ui.screens.renvanex.schedulesuccess.ScheduleSuccessFragment;
import app.core.BaseFragment;
import app.navigation.FragmentComponent;

/**
 * Hilt-style base that sets up the component context and injects analyticsLogger into
 * ScheduleSuccessFragment when it attaches.
 */
public abstract class InjectedScheduleSuccessBase<State, Event> extends BaseFragment<State, Event> implements uo.b_2 {
    public volatile so.f_2 activityComponentManager;
    public boolean disableFragmentGetContext;
    public so.h_2 fragmentComponentManager;
    /**
     * Guards injection so repeated onAttach calls inject only once.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        so.h_2 contextWrapper = this.fragmentComponentManager;
        // Fails if the fragment is attached again to a different activity than the one its wrapped
        // context was built from.
        ot.x_2.e(contextWrapper == null || so.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    /**
     * Builds the context wrapper only once; later calls keep the first one.
     */
    public final void initComponentManager() {
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = new so.h_2(super.getContext(), this);
            this.disableFragmentGetContext = or.x_2.r(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set before the lookup, so a failing lookup is not retried on a later attach.
            this.injected = true;
            ((ScheduleSuccessFragment) this).analyticsLogger = (AnalyticsLogger) ((FragmentComponent) ((ScheduleSuccessInjector) b())).component.analyticsLoggerProvider.get();
        }
    }

    /**
     * Double-checked lazy creation; the field is volatile so other threads see a fully built
     * manager.
     */
    @Override
    public final Object b() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new so.f_2(this);
                }
            }
        }
        return this.activityComponentManager.b();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag off, this returns null just as a detached fragment
        // would.
        if (super.getContext() == null && !this.disableFragmentGetContext) {
            return null;
        }
        initComponentManager();
        return this.fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ot.i.o(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the wrapped context, so inflated views can reach the same
        // components.
        return onGetLayoutInflater.cloneInContext(new so.h_2(onGetLayoutInflater, this));
    }
}
