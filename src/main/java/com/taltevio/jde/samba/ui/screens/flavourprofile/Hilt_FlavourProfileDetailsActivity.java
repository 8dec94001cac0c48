package com.taltevio.jde.samba.ui.screens.flavourprofile;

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

/**
 * The type parameters are only forwarded to BaseActivity.
 */
public abstract class Hilt_FlavourProfileDetailsActivity<State, Event>
		extends BaseActivity<State, Event>
		implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the first unsynchronized read is safe to trust once it is non-null.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards only the one-time creation of componentManager.
     */
    public final Object    componentLock = new Object();
    public SavedStateHandleHolder component;
    public boolean         injected      = false;

    public Hilt_FlavourProfileDetailsActivity() {
        // Registered before the context is available, so it can act on context arrival; the
        // integer is forwarded to ActivityInjector as written.
        this.addOnContextAvailableListener(new ActivityInjector(this, 19));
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
        // Delegates to the component manager, which triggers its creation on the first call.
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate for ViewModels outside Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component is only set when the application implements GeneratedComponentManager. Otherwise it stays null, and
        // onDestroy checks for that.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.component = this.componentManager().getSavedStateHandleHolder();
            // The holder gets the default creation extras only while it is invalid, so existing
            // valid state is not overwritten.
            if (this.component.isInvalid()) {
                this.component.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.component != null) {
            // Clears the holder after the superclass has finished its own teardown.
            this.component.clear();
        }
    }
}
