package com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import animation.values.c_2;

import ot.i;

import uo.b_2;

/**
 * Abstract base for the all special recipes screen. onCreate is overridable, and overrides must
 * call super.
 */
public abstract class Hilt_AllSpecialRecipesActivity<State, Event>
		extends BaseActivity<State, Event>
		implements b_2 {

    /**
     * Must stay volatile: the double-checked locking below is broken without it.
     */
    public volatile so.b_2 componentManager;
    public final Object    componentLock = new Object();
    public c_2             component;
    public boolean         injected      = false;

    public Hilt_AllSpecialRecipesActivity() {
        // Registered in the constructor so it runs during onCreate, before the code below. The
        // constant 25 is passed as it stands.
        this.addOnContextAvailableListener(new ActivityInjector(this, 25));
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
        // If the application does not implement b_2, component stays null; onDestroy guards
        // against that.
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
            // Drops the creation extras held by the component on destroy.
            this.component.d = null;
        }
    }
}
