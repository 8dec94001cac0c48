/*
 * This is the Hilt base class for the welcome screen. It builds its component manager lazily,
 * registers an injector listener when constructed, and wires Hilt's view-model factory into the
 * activity. The saved-state holder gets its creation extras in onCreate and is cleared in
 * onDestroy, so its use is tied to the activity's lifecycle.
 */
package com.taltevio.jde.samba.ui.screens.welcome;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WelcomeActivity<State, Event> extends BaseActivity<State, Event> implements GeneratedComponentManager<Object> {
    /**
     * The field is volatile so that the unlocked null check in getComponentManager sees a fully
     * published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * This stays null when onCreate finds an application that is not a GeneratedComponentManager.
     * onDestroy guards against that case.
     */
    public SavedStateHandleHolder viewModelHolder;

    public Hilt_WelcomeActivity() {
        // ComponentActivity runs context-available listeners during onCreate, so this injector
        // runs before the body of onCreate here.
        addOnContextAvailableListener(new ActivityInjector(this, 12));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // This is double-checked locking. The second check under the lock stops two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only fetched when the application holds a generated component; its
        // creation extras are set only while it is invalid.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.viewModelHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the factory from the superclass, which stays as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is read into a local once so the null check and clear act on the same holder.
        SavedStateHandleHolder holder = this.viewModelHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
