/*
 * A single class serves as several small callbacks, and the `kind` set at construction picks the
 * behaviour where one method has to differ. The two-argument `apply` merges a previous and a new
 * state, either through the remote-control client's static merges or by counting updates. The
 * companion's `decodeBitmap` decodes a byte array and turns a decoding failure or an `IOException`
 * into the declared exception type.
 */
package app.accountsettings

// SettingsActionHandler's roles that copy library code (the device SDK's state merges, Firebase/Glide-style
// bitmap decoding over short-named internals), set aside unchanged outside the build.

import android.graphics.Bitmap
import app.remote.observe.DeviceStateErrorWrapper
import app.remote.observe.DeviceStateWrapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.philips.cl.daconnect.device_control.model.internal.DeviceShadowDocument
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import java.io.IOException
import y6.v0_2

// Several small callbacks share this class; kind selects which one an instance is.
class SettingsActionHandler(private val kind: Int) :
    nk.j_2, ap.c_2, nk.k_2, TabLayoutMediator.TabConfigurationStrategy, m6.c_2,
    OnCompleteListener<Any?>, p.a_2, z0.y_2, f7.s_2 {

    override fun apply(value: Any?): Any? {
        value as List<*>
        return null
    }

    /**
     * Kinds 1 and 2 delegate to the client's static merges of ports and shadow documents. Kind 3,
     * and any other kind, keeps the newest value and adds one to the previous count. For example,
     * previous count 4 with new value v gives count 5 and v. Arguments of the wrong type fail the
     * cast.
     */
    override fun apply(first: Any?, second: Any?): Any? =
        when (kind) {
            1 -> DaRemoteControlClient.e(first as Port, second as Port)
            2 -> DaRemoteControlClient.C(first as DeviceShadowDocument, second as DeviceShadowDocument)
            3 -> {
                val previous = first as DeviceStateWrapper
                val new = second as DeviceStateWrapper
                DeviceStateWrapper(previous.count + 1, new.value)
            }
            else -> {
                val previous = first as DeviceStateErrorWrapper
                val new = second as DeviceStateErrorWrapper
                DeviceStateErrorWrapper(previous.count + 1, new.value)
            }
        }

    /**
     * Identity: returns the input unchanged.
     */
    override fun a(value: Float): Float = value

    override fun accept(value: Any?) {
        (value as v0_2).b.javaClass
    }

    override fun b(): Array<f7.p_2> = arrayOf<f7.p_2>(z7.k_2(c8.i.d0, 16))

    override fun invoke(value: Any?) {
        when (kind) {
            9 -> {
                // this variant never accepts a value
                if (value != null) {
                    throw ClassCastException()
                }
                throw NullPointerException("it")
            }
            else -> value as Unit
        }
    }

    override fun onComplete(task: Task<Any?>) {
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

    companion object {
        /**
         * Callers must handle the declared exception; the decoder's own failure and I/O errors
         * both come out as that one type.
         */
        @JvmStatic
        @Throws(t6.d_2::class)
        fun decodeBitmap(data: ByteArray, length: Int): Bitmap =
            try {
                e9.a_2.p(data, length)
            } catch (e: j6.x_2) {
                // The message carries both the array size and the requested length, so a length
                // past the array's end shows in the log.
                throw t6.d_2(
                    "Could not decode image data with BitmapFactory. (data.length = " + data.size +
                        ", input length = " + length + ")",
                    e
                )
            } catch (e: IOException) {
                // An I/O failure is wrapped with only its cause and no message.
                throw t6.d_2(e)
            }
    }
}
