/*
 * Runs for an activity to re-apply the stored locale and then set the activity's title again from
 * its declared label resource. It reads LocaleManager.cache directly, so LocaleManager must
 * already have created it.
 */
package locale

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

class LocaleTitleUpdater : (Activity) -> Unit {

    @Suppress("DEPRECATION")
    override fun invoke(activity: Activity) {
        // re-apply the stored locale, then reload the activity label as title
        val locale = LocaleManager.cache.loadLocale()
        LocaleManager.localeHelper.updateLocale(activity, locale)
        try {
            // Android 13 and newer take the flags wrapped in ComponentInfoFlags, while older
            // versions use the int overload.
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.packageManager.getActivityInfo(
                    activity.componentName,
                    PackageManager.ComponentInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                activity.packageManager.getActivityInfo(
                    activity.componentName,
                    PackageManager.GET_META_DATA
                )
            }
            // A labelRes of 0 means the activity declares no label resource, so the title is left
            // as it is.
            if (info.labelRes != 0) {
                activity.setTitle(info.labelRes)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing component only prints the stack trace; the locale update above has already
            // been applied.
            e.printStackTrace()
        }
    }

    companion object {
        val INSTANCE = LocaleTitleUpdater()
    }
}
