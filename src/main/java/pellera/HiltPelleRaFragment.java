/*
 * Hilt base of PelleRaFragment: attaching creates a context wrapper for this fragment once and
 * then injects the fragment's AnalyticsLogger once from the singleton component. The wrapper backs
 * getContext and the layout inflater, and the component manager is built lazily on the first
 * generatedComponent call and reused. All overridden methods are final.
 */
package pellera;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.screens.joinhousehold.pellera.PelleRaFragment;

import analytics.AnalyticsLogger;

import app.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.navigation.FragmentComponentImpl;

/**
 * Base of PelleRaFragment that wraps its context for the generated component
 * and injects its dependencies on attach.
 */
public abstract class HiltPelleRaFragment<State, Event> extends BaseFragment<State, Event>
    implements GeneratedComponentManager {

  public ContextWrapper componentContext;
  /**
   * Set from FragmentGetContextFix in initContextOnce; when false, getContext returns null while
   * the fragment has no underlying context.
   */
  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * One-shot guard shared by both onAttach overloads.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextOnce();
    injectIfNeeded();
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Rejects a second attach to another activity, since the wrapper and analytics logger were set
    // up for the first.
    Preconditions
        .checkState(
            componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

    initContextOnce();
    injectIfNeeded();
  }

  public final void initContextOnce() {
    if (componentContext == null) {
      // super.getContext() is used because this class's getContext calls back into
      // initContextOnce.
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // The component must be a FragmentComponentImpl and this object a PelleRaFragment, or the
      // casts throw ClassCastException.
      Object entryPoint = generatedComponent();
      ((PelleRaFragment) this).analyticsManager =
          (AnalyticsLogger) ((FragmentComponentImpl) entryPoint).singletonComponent.analyticsLoggerProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock and again inside it, so concurrent callers share one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextOnce();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one so Hilt-built view models can be obtained.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @SuppressWarnings("deprecation")
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

}
