package com.taltevio.jde.samba.ui.screens.intro;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import animation.values.c_2;

import ot.i;

import uo.b_2;

/**
 * Abstract base for the intro screen. It holds a lazily built component manager and a component
 * taken from it in onCreate.
 */
public abstract class Hilt_IntroActivity<State, Event>
		extends BaseActivity<State, Event>
		implements b_2 {

    /**
     * Must stay volatile: the double-checked locking below is only correct with it.
     */
    public volatile so.b_2 componentManager;
    public final Object    componentLock = new Object();
    public c_2             component;
    public boolean         injected      = false;

    public Hilt_IntroActivity() {
        // The listener fires during onCreate, before the code below. The constant 5 is passed as
        // it stands.
        this.addOnContextAvailableListener(new ActivityInjector(this, 5));
    }

    // Created lazily, guarded by double-checked locking.
    public final so.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new so.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return i.m(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component stays null unless the application implements b_2, hence the null check in
        // onDestroy.
        if (getApplication() instanceof b_2) {
            component = getComponentManager().c();
            if (component.C()) {
                component.d = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (component != null) {
            // Releases the creation extras when the activity is destroyed.
            component.d = null;
        }
    }
}
