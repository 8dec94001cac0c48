package com.taltevio.jde.samba.ui.screens.flavourprofile;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import animation.values.c_2;

import ot.i;

import uo.b_2;

/**
 * Abstract base for the flavour profile details screen. It extends BaseActivity and holds a lazily
 * built component manager and a component taken from it.
 */
public abstract class Hilt_FlavourProfileDetailsActivity<State, Event>
		extends BaseActivity<State, Event>
		implements b_2 {

    /**
     * Must stay volatile: without it, the double-checked locking below could publish a partly
     * built manager.
     */
    public volatile so.b_2 componentManager;
    public final Object    componentLock = new Object();
    public c_2             component;
    public boolean         injected      = false;

    public Hilt_FlavourProfileDetailsActivity() {
        // The listener is registered before any context exists, so it fires once during onCreate.
        // The constant 19 is passed as it stands.
        this.addOnContextAvailableListener(new ActivityInjector(this, 19));
    }

    // Created lazily, guarded by double-checked locking.
    public final so.b_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new so.b_2((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
	public final Object b() {
        return this.getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return i.m(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component is only set when the application implements b_2. Otherwise it stays null, and
        // onDestroy checks for that.
        if (this.getApplication() instanceof b_2) {
            this.component = this.getComponentManager().c();
            if (this.component.C()) {
                this.component.d = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.component != null) {
            // Releases the creation extras when the activity is destroyed.
            this.component.d = null;
        }
    }
}
