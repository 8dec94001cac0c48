/*
 * Provides Dagger Hilt setup for the base activity of the all-recipes screen. An injector listener
 * is registered at construction. The ActivityComponentManager is built once, on demand, and serves
 * generatedComponent and the SavedStateHandleHolder. The holder is taken after super.onCreate and
 * cleared after super.onDestroy. onCreate stays overridable, so subclasses must still call
 * super.onCreate.
 */
package com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AllSpecialRecipesActivity<State, Event>
		extends BaseActivity<State, Event>
		implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked check in componentManager cannot see a half-initialized object.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Held only during the one-time creation of componentManager.
     */
    public final Object    componentLock = new Object();
    public SavedStateHandleHolder component;
    public boolean         injected      = false;

    public Hilt_AllSpecialRecipesActivity() {
        // The listener must exist before the context arrives, which is why it is added in the
        // constructor; the integer reaches ActivityInjector unchanged.
        this.addOnContextAvailableListener(new ActivityInjector(this, 25));
    }

    // Created lazily, guarded by double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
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
        // Goes through componentManager(), so the manager is created here if needed.
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped as the delegate for ViewModels outside Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application does not implement GeneratedComponentManager, component stays null;
        // onDestroy guards against that.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.component = this.componentManager().getSavedStateHandleHolder();
            // The holder is filled with the default creation extras only while it is invalid.
            if (this.component.isInvalid()) {
                this.component.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.component != null) {
            // Clears the holder once the superclass has torn down.
            this.component.clear();
        }
    }
}
