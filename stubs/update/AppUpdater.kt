// Stand-in for the maker's app version-check library (not served). It reads the version document
// at the given URL ({"minimumVersion", "latestVersion", and any other fields such as install_url})
// and compares the installed versionName with it, dotted part by dotted part.
package update

import android.content.Context
import org.json.JSONObject
import remoteupdate.RemoteUpdateStatus
import java.net.HttpURLConnection
import java.net.URL

class AppUpdater(private val context: Context) {

    /** Answers [callback] once, from a background thread. */
    fun update(updateUrl: String, timeoutMillis: Int, callback: UpdateCallback) {
        Thread {
            val result = runCatching { check(updateUrl, timeoutMillis) }
            result.onSuccess(callback::onSuccess).onFailure(callback::onError)
        }.start()
    }

    private fun check(updateUrl: String, timeoutMillis: Int): UpdateInfo {
        val connection = URL(updateUrl).openConnection() as HttpURLConnection
        connection.connectTimeout = timeoutMillis
        connection.readTimeout = timeoutMillis
        val document = try {
            if (connection.responseCode != 200) error("version check answered ${connection.responseCode}")
            JSONObject(connection.inputStream.bufferedReader().readText())
        } finally {
            connection.disconnect()
        }
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        val status = when {
            older(installed, document.optString("minimumVersion")) -> RemoteUpdateStatus.REQUIRED
            older(installed, document.optString("latestVersion")) -> RemoteUpdateStatus.NEW
            else -> null
        }
        return UpdateInfo(status, document.keys().asSequence().associateWith { document.get(it) })
    }

    private fun older(installed: String, version: String): Boolean {
        val a = installed.split('.').map { it.toIntOrNull() ?: 0 }
        val b = version.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }
}
