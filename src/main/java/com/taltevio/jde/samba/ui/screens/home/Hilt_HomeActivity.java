package com.taltevio.jde.samba.ui.screens.home;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import animation.values.c_2;

import ot.i;

import uo.b_2;

/**
 * Abstract base for the home screen. onCreate is not final here, so subclasses may override it but
 * must call super to keep the component set up.
 */
public abstract class Hilt_HomeActivity<State, Event>
		extends BaseActivity<State, Event>
		implements b_2 {

    /**
     * Must stay volatile: double-checked locking depends on it for safe publication.
     */
    public volatile so.b_2 componentManager;
    public final Object    componentLock = new Object();
    public c_2             component;
    public boolean         injected      = false;

    public Hilt_HomeActivity() {
        // The listener fires once during onCreate, before the code below. The constant 21 is
        // passed as it stands.
        this.addOnContextAvailableListener(new ActivityInjector(this, 21));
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component is only set when the application implements b_2, so it may be null later.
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
            // Clears the creation extras so the component does not outlive this activity's data.
            this.component.d = null;
        }
    }
}
