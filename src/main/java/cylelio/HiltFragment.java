/*
 * Base fragment that wires Hilt injection into the fragment lifecycle. On attach it wraps the
 * context once and then injects once, filling the analytics logger field from the singleton
 * component's provider. The component is created lazily under double-checked locking. getContext
 * and onGetLayoutInflater hand out wrappers tied to this fragment, and the default ViewModel
 * factory is wrapped so that Hilt can supply ViewModels.
 */
package cylelio;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.di.factory.AppComponent;
import app.navigation.FragmentComponentImpl;
import app.ui.util.ContextUtils;
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {
  /**
   * Volatile, so the unlocked null check in generatedComponent sees a fully built manager even
   * when another thread created it.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;
  /**
   * Records whether the get-context fix is disabled. When it is, getContext keeps returning the
   * wrapper after the base context goes null.
   */
  public boolean contextInitialized;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a different activity: an existing wrapper must resolve to this same
    // activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Only the first call creates the wrapper, and later calls keep it. That is why an attach to a
   * new activity is refused above.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean injected = false;

  public final void injectIfNeeded() {
    if (!injected) {
      // Set before injecting so that a second onAttach does not inject again.
      injected = true;
      FragmentEntryPointComponent injector =
          (FragmentEntryPointComponent) generatedComponent();
      ((ChangeMachineButtonSuccessFragment) this).analyticsManager =
          (AnalyticsLogger) ((FragmentComponentImpl) injector).singletonComponent.analyticsLoggerProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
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
    // Returns null before attach, or after detach when the fix is enabled; otherwise it returns
    // the lazily created wrapper.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  // Inflates views with the component-aware context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
