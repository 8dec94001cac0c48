package compat

import android.os.Build

/** Checks of the Android version the app runs on. */
object VersionUtils {

    /** Android 12 (API 31) or later, where Bluetooth scanning and connecting are runtime permissions. */
    @JvmStatic
    fun isAndroid12OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
