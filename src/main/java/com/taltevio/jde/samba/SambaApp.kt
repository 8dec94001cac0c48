/*
 * Boots the process: after Hilt injects its fields it runs a startup initializer, seeds analytics
 * properties and the locale from the session's country and language, installs a global RxJava
 * error handler, creates notification channels and registers a process-wide lifecycle observer.
 */
package com.taltevio.jde.samba

import analytics.AnalyticsLogger
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.taltevio.jde.samba.initializers.AppDependentInitializer
import app.di.factory.ForegroundObserver
import app.di.factory.RxErrorHandler
import dagger.hilt.android.HiltAndroidApp
import analytics.event.UserCountryProperty
import analytics.event.UserLanguageProperty
import locale.LocaleManager
import app.session.SessionListener
import app.session.AuthSession as SessionManagerImpl
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.Locale
import random.NotificationChannels
import javax.inject.Inject

@HiltAndroidApp
class SambaApp : Hilt_SambaApp() {

    @Inject
    lateinit var sessionManager: SessionListener

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var appLifecycleObserver: ForegroundObserver

    override fun onCreate() {
        // Hilt injects the lateinit fields in the generated base onCreate, so none of them may be
        // read before this call.
        super.onCreate()

        AppInitializer.getInstance(this)
            .initializeComponent(AppDependentInitializer::class.java)

        // The cast requires the bound SessionListener to be an AuthSession, or it throws
        // ClassCastException.
        val country = (sessionManager as SessionManagerImpl).country()
        val language = (sessionManager as SessionManagerImpl).language()

        // Both values are needed, e.g. "nl" and "NL" give Locale nl_NL; if either is null, no
        // properties are logged and LocaleManager is initialised without a defaultLocale argument.
        if (country != null && language != null) {
            analyticsManager.log(UserCountryProperty(country))
            analyticsManager.log(UserLanguageProperty(language))

            LocaleManager.init(context = this, defaultLocale = Locale(language, country))
        } else {
            LocaleManager.init(context = this)
        }

        RxJavaPlugins.setErrorHandler(RxErrorHandler.instance)

        NotificationChannels.createAll(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }
}
