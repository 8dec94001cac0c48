package com.taltevio.jde.samba.ui.screens.deeplink;

import app.capsule.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import animation.values.c_2;

import ot.i;

import uo.b_2;

/**
 * Abstract base for the deep link screen. It holds a lazily built component manager and a
 * component taken from it in onCreate.
 */
public abstract class Hilt_DeepLinkActivity extends AppCompatActivity implements b_2 {

    /**
     * Must stay volatile: the double-checked locking below is only correct when the field is
     * volatile.
     */
    public volatile so.b_2   componentManager;
    public final Object      componentLock = new Object();
    public c_2               component;
    public boolean           injected      = false;

    public Hilt_DeepLinkActivity() {
        // The listener runs once a context is available, which is during onCreate, before the code
        // below. The constant 9 is passed as it stands.
        addOnContextAvailableListener(new ActivityInjector(this, 9));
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component is set only when the application implements b_2. Otherwise it stays null,
        // which is why onDestroy checks it.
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
            // Clears the creation extras so the component does not keep them past this activity.
            component.d = null;
        }
    }
}
