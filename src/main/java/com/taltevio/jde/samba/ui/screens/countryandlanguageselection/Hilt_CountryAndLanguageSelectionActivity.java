package com.taltevio.jde.samba.ui.screens.countryandlanguageselection;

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
 * Abstract base for the country and language screen. It holds a lazily built component manager and a component
 * taken from it in onCreate.
 */
public abstract class Hilt_CountryAndLanguageSelectionActivity<State, Event>
		extends BaseActivity<State, Event>
		implements GeneratedComponentManager<Object> {

    /**
     * Must stay volatile: the double-checked locking below is only correct with it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object    componentLock = new Object();
    public SavedStateHandleHolder component;
    public boolean         injected      = false;

    public Hilt_CountryAndLanguageSelectionActivity() {
        // The listener fires during onCreate, before the code below. The constant 4 is passed as
        // it stands.
        this.addOnContextAvailableListener(new ActivityInjector(this, 4));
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
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component stays null unless the application implements GeneratedComponentManager, hence the null check in
        // onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            component = getComponentManager().getSavedStateHandleHolder();
            if (component.isInvalid()) {
                component.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (component != null) {
            // Releases the creation extras when the activity is destroyed.
            component.clear();
        }
    }
}
