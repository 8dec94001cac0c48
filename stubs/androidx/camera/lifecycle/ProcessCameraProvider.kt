// Stand-in for CameraX's camera-lifecycle (androidx.camera, not served): the camera is a device.
// Only the members the QR scan screen calls: the provider is handed out at once, holds no bound
// use cases, and unbinding or releasing it has nothing to free.
package androidx.camera.lifecycle

import android.content.Context
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {

    /** Unbinds every use case bound to the provider; the stand-in binds none. */
    fun unbindAll() {
    }

    /** Releases the provider; nothing stays held. */
    fun release() {
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            Futures.immediateFuture(instance)
    }
}
