/*
 * Wires Dagger Hilt into a plain AppCompatActivity for the deep link screen. An injector listener
 * is registered at construction, and a lazily built ActivityComponentManager supplies
 * generatedComponent and the SavedStateHandleHolder. The holder is fetched in onCreate and cleared
 * in onDestroy. onCreate is not final: an override must call super.onCreate, or the holder is
 * never fetched.
 */
package com.taltevio.jde.samba.ui.screens.deeplink;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DeepLinkActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check never observes a partly constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor held only while the manager is being created.
     */
    public final Object      componentLock = new Object();
    public SavedStateHandleHolder component;
    public boolean           injected      = false;

    public Hilt_DeepLinkActivity() {
        // Added in the constructor, before any context exists; the integer is passed through
        // unchanged.
        addOnContextAvailableListener(new ActivityInjector(this, 9));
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
        // Calling this creates the component manager if it does not exist yet.
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component is set only when the application implements GeneratedComponentManager. Otherwise it stays null,
        // which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            component = getComponentManager().getSavedStateHandleHolder();
            // Extras are written only into an invalid holder, leaving a valid one untouched.
            if (component.isInvalid()) {
                component.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (component != null) {
            component.clear();
        }
    }
}
