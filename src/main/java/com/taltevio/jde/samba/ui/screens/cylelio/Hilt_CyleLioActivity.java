package com.taltevio.jde.samba.ui.screens.cylelio;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import animation.values.c_2;

import ot.i;

import uo.b_2;

/**
 * Abstract base for the drink details screen. It extends BaseActivity and holds a lazily built
 * component manager and a component taken from it.
 */
public abstract class Hilt_CyleLioActivity<State, Event>
		extends BaseActivity<State, Event>
		implements b_2 {

    /**
     * Must stay volatile: double-checked locking needs it so other threads see the fully built
     * manager.
     */
    public volatile so.b_2 componentManager;
    public final Object    componentLock = new Object();
    public c_2             component;
    public boolean         injected      = false;

    public Hilt_CyleLioActivity() {
        // The listener is added in the constructor so it fires during onCreate, before the
        // subclass body runs. The constant 13 is passed as it stands.
        this.addOnContextAvailableListener(new ActivityInjector(this, 13));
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
        // component stays null unless the application implements b_2. onDestroy relies on that
        // null check.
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
            // Drops the creation extras so they are not held past this activity.
            this.component.d = null;
        }
    }
}
