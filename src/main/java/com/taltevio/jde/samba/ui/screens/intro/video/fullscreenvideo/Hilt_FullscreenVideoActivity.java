package com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import animation.values.c_2;

import ot.i;

import uo.b_2;

/**
 * Abstract base for the fullscreen video screen. onCreate is overridable, and overrides must call
 * super.
 */
public abstract class Hilt_FullscreenVideoActivity<State, Event>
		extends BaseActivity<State, Event>
		implements b_2 {

    /**
     * Must stay volatile: double-checked locking relies on it for safe publication across threads.
     */
    public volatile so.b_2 componentManager;
    public final Object    componentLock = new Object();
    public c_2             component;
    public boolean         injected      = false;

    public Hilt_FullscreenVideoActivity() {
        // Registered in the constructor so it fires during onCreate, before the code below. The
        // constant 10 is passed as it stands.
        this.addOnContextAvailableListener(new ActivityInjector(this, 10));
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
        return this.getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return i.m(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component is only set when the application implements b_2, so it may remain null.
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
            // Clears the creation extras so the component does not hold them past this activity.
            this.component.d = null;
        }
    }
}
