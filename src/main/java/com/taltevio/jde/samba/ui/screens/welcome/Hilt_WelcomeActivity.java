package com.taltevio.jde.samba.ui.screens.welcome;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import animation.values.c_2;

import ot.i;

import uo.b_2;

/**
 * Base for the welcome screen that builds its component manager lazily and injects dependencies
 * once a context is available.
 */
public abstract class Hilt_WelcomeActivity<State, Event> extends BaseActivity<State, Event> implements b_2 {
    public volatile so.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public c_2 viewModelHolder;

    public Hilt_WelcomeActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 12));
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    public final so.b_2 getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the second check stops two threads each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new so.b_2((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only fetched when the application implements b_2; its creation extras are
        // set only when C() returns true.
        if ((getApplication() instanceof b_2) && (this.viewModelHolder = getComponentManager().c()).C()) {
            this.viewModelHolder.d = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return i.m(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 holder = this.viewModelHolder;
        // Null when onCreate skipped the holder, so the extras are cleared only if they were set.
        if (holder != null) {
            holder.d = null;
        }
    }
}
