/*
 * Gives the home screen's base activity its Dagger Hilt plumbing. The constructor registers an
 * injector listener. A single ActivityComponentManager, created on first use, backs
 * generatedComponent and provides the SavedStateHandleHolder. That holder is read in onCreate and
 * cleared in onDestroy. onCreate can be overridden, but the override must call super.onCreate for
 * the holder to be set.
 */
package com.taltevio.jde.samba.ui.screens.home;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HomeActivity<State, Event>
		extends BaseActivity<State, Event>
		implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked read sees either null or a completely constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Object used solely to serialize creation of the manager.
     */
    public final Object    componentLock = new Object();
    public SavedStateHandleHolder component;
    public boolean         injected      = false;

    public Hilt_HomeActivity() {
        // Registered during construction, ahead of context availability; the integer is passed as
        // is.
        this.addOnContextAvailableListener(new ActivityInjector(this, 21));
    }

    // Created lazily, guarded by double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
	public final Object generatedComponent() {
        // The first call here also creates the component manager.
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback for ViewModels Hilt does not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component is only set when the application implements GeneratedComponentManager, so it may be null later.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.component = this.getComponentManager().getSavedStateHandleHolder();
            // Extras are set only on an invalid holder, so a valid holder keeps its contents.
            if (this.component.isInvalid()) {
                this.component.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.component != null) {
            // Releases the holder after the superclass's onDestroy has run.
            this.component.clear();
        }
    }
}
