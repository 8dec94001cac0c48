package app.imageloader

import android.graphics.Bitmap

import androidx.camera.core.impl.l0_2

import app.layout.Size2
import app.request.ImageRequest

import kotlinx.coroutines.CoroutineScope

// Runs the request through the loader's chain, starting at index 0.
public fun ImageLoader.bitmapLoad(request: ImageRequest, size: Size2, listener: LoadListener, placeholderBitmap: Bitmap?): suspend CoroutineScope.() -> Any? = {
    val interceptors = this@bitmapLoad.interceptors
    val isPlaceholderCached = placeholderBitmap != null
    val chain = l0_2(request, interceptors, 0, request, size, listener, isPlaceholderCached)
    chain.i(request)
}
