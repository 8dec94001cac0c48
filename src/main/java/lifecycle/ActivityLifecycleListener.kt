/*
 * Acts only when an activity is created, handing it to LocaleTitleUpdater; the other callbacks do
 * nothing.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import locale.LocaleTitleUpdater

/**
 * Gives each new activity the stored locale and a title in that language.
 */
class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    /**
     * The framework calls this from within the activity's super.onCreate, so the locale and title
     * are applied before the rest of that activity's onCreate runs.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LocaleTitleUpdater.INSTANCE(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
