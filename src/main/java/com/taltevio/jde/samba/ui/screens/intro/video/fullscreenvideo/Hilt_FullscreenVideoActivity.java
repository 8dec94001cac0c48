package com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Gives the fullscreen video screen's base activity its Dagger Hilt wiring. An injector listener
 * is registered at construction. A lazily created ActivityComponentManager backs
 * generatedComponent and supplies the SavedStateHandleHolder. The holder is fetched after
 * super.onCreate and cleared after super.onDestroy. onCreate is overridable, so an override must
 * call super.onCreate for the holder to be set and later cleared.
 */
public abstract class Hilt_FullscreenVideoActivity<State, Event>
		extends BaseActivity<State, Event>
		implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a non-null value read without the lock refers to a finished manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Serves only as the lock for creating componentManager.
     */
    public final Object    componentLock = new Object();
    public SavedStateHandleHolder component;
    public boolean         injected      = false;

    public Hilt_FullscreenVideoActivity() {
        // Attached during construction, before the context is available; the integer goes to
        // ActivityInjector unchanged.
        this.addOnContextAvailableListener(new ActivityInjector(this, 10));
    }

    // Created lazily, guarded by double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
	public final Object generatedComponent() {
        // Building the component manager happens on the first call here.
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback inside Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component is only set when the application implements GeneratedComponentManager, so it may remain null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.component = this.getComponentManager().getSavedStateHandleHolder();
            if (this.component.isInvalid()) {
                // The default creation extras go only into an invalid holder.
                this.component.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.component != null) {
            // Releases the holder once superclass teardown is complete.
            this.component.clear();
        }
    }
}
