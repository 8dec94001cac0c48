/*
 * Wraps ImageLoader.execute for this loader and request in a suspend block returning its
 * LoadResult.
 */
package app.imageloader

import app.request.ImageRequest
import app.request.LoadResult

import kotlinx.coroutines.CoroutineScope

public fun ImageLoader.cacheLoad(request: ImageRequest): suspend CoroutineScope.() -> LoadResult = {
    ImageLoader.execute(this@cacheLoad, request)
}
