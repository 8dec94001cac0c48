package appinfo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * Reads the application's own manifest entry.
 */
object AppInfoUtils {

    /** The application's info with its manifest `<meta-data>` loaded into `metaData`. */
    @JvmStatic
    fun applicationInfo(context: Context): ApplicationInfo =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
}
