package com.taltevio.jde.samba;

import android.app.Application;

import analytics.AnalyticsLogger;

import app.di.factory.AppComponent2;
import app.di.factory.AppComponent3;
import app.di.factory.ForegroundObserver;

import app.session.SessionListener;

import so.f_2;

import uo.b_2;

import wa.j_2;

/**
 * Base that the app class extends; the component manager builds the dependency graph on first use
 * and holds it for the life of the process.
 */
public abstract class Hilt_SambaApp extends Application implements b_2 {
    public boolean injected = false;
    public final f_2 componentManager = new f_2(new j_2(this, 5));

    @Override
    public final Object b() {
        return componentManager.b();
    }

    @Override
    public void onCreate() {
        // Guard so fields are injected once even if onCreate runs again; injection must finish
        // before super.onCreate so subclasses see filled fields.
        if (!injected) {
            injected = true;
            AppComponent3 component = (AppComponent3) componentManager.b();
            SambaApp app = (SambaApp) this;
            AppComponent2 componentImpl = (AppComponent2) component;
            // The cast to SambaApp assumes this base is only ever extended by SambaApp.
            app.sessionManager = (SessionListener) componentImpl.sessionListenerProvider.get();
            app.analyticsManager = (AnalyticsLogger) componentImpl.analyticsLoggerProvider.get();
            app.appLifecycleObserver = (ForegroundObserver) componentImpl.foregroundObserverProvider.get();
        }
        super.onCreate();
    }
}
