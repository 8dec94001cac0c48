/*
 * Builds the application's dependency graph lazily and fills three fields of SambaApp before the
 * platform's own startup runs. The component manager holds a factory that constructs AppComponent2
 * from fifteen module and switch objects, and generatedComponent() delegates to that manager.
 * onCreate injects at most once, guarded by the injected flag, and only then calls
 * super.onCreate().
 */
package com.taltevio.jde.samba;

import android.app.Application;

import analytics.AnalyticsLogger;

import app.di.factory.AppComponent2;
import app.di.factory.AppComponent3;
import app.di.factory.ForegroundObserver;

import app.session.SessionListener;

import appcontext.ContextModule;

import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule;

import core.CoreSwitch;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import mapping.MappingSwitch;

import modules.AppConfigModule;
import modules.ServiceModule;
import modules.SourceModule;

import support.SupportSwitch;

public abstract class Hilt_SambaApp extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guard flag so the injection block in onCreate runs at most once per instance, even if
     * onCreate is called again.
     */
    public boolean injected = false;
    /**
     * The lambda is only a recipe that the manager runs when it first needs the component; it
     * passes this application into ContextModule, so the component is tied to this instance.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new AppComponent2(new ServiceModule(), new MappingSwitch(11), new ContextModule(this, false),
                    new MappingSwitch(12), new MappingSwitch(13), new AppConfigModule(), new MappingSwitch(14),
                    new MappingSwitch(15), new SourceModule(), new InterceptorsModule(), new MappingSwitch(16),
                    new SupportSwitch(8), new MappingSwitch(17), new MappingSwitch(18), new CoreSwitch(15)));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Both this cast and the AppComponent2 cast below apply to the object the factory
            // above builds; if the factory and these casts disagree, a ClassCastException is
            // thrown here.
            AppComponent3 component = (AppComponent3) componentManager.generatedComponent();
            // The runtime object must be a SambaApp; any other subclass of this base fails with
            // ClassCastException at this point.
            SambaApp app = (SambaApp) this;
            AppComponent2 componentImpl = (AppComponent2) component;
            // Each provider's get() supplies the value for one field, and all three fields are set
            // before super.onCreate() runs.
            app.sessionManager = (SessionListener) componentImpl.sessionListenerProvider.get();
            app.analyticsManager = (AnalyticsLogger) componentImpl.analyticsLoggerProvider.get();
            app.appLifecycleObserver = (ForegroundObserver) componentImpl.foregroundObserverProvider.get();
        }
        // Injection comes first, so the fields are already set when Application startup continues.
        super.onCreate();
    }
}
