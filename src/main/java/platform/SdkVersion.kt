package platform

import android.os.Build

object SdkVersion {
    /**
     * Android 12 and later, where the current Wi-Fi network is read from the active network's
     * capabilities instead of WifiManager's deprecated connection info.
     */
    fun isRecent(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
