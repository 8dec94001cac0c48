package app.cylelio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.di.factory.AppComponent;

import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment;

/**
 * Fragment base that sets up a wrapped context and injects the analytics logger once.
 */
public abstract class BaseHiltFragment<State, Event> extends BaseFragment<State, Event> implements uo.b_2 {
    public volatile so.f_2 componentManager;

    public boolean hasCachedContext;
    public final Object componentLock = new Object();
    public so.h_2 contextWrapper;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        so.h_2 contextWrapper = this.contextWrapper;
        // A retained fragment reattached to a different activity fails here instead of keeping a
        // stale context.
        ot.x_2.e(contextWrapper == null || so.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    /**
     * Builds the wrapper only once; later calls keep the first context.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new so.h_2(context, this);
            hasCachedContext = or.x_2.r(super.getContext());
        }
    }

    public final void inject() {
        // The flag makes injection run at most once, even though both onAttach variants call it.
        if (!injected) {
            injected = true;
            // The component is cast to the drink details injector, so only CyleLioFragment
            // subclasses work.
            CyleLioFragmentInjector injector = (CyleLioFragmentInjector) b();
            ((CyleLioFragment) this).analyticsLogger = (AnalyticsLogger) ((AppComponent) injector).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new so.f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and no context was ever cached.
        if (super.getContext() == null && !hasCachedContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ot.i.o(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment.
        return inflater.cloneInContext(new so.h_2(inflater, this));
    }
}
