/*
 * Reads the video address on the IO dispatcher, then emits it through the view model wrapped in
 * PlayVideo.
 */
package app.playvideo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVideoUri(
    private val viewModel: PlayVideoViewModel,
) {

    suspend operator fun invoke() {
        val repository = viewModel.repository
        val data = withContext(Dispatchers.IO) {
            repository.readVideoUri()
        }
        viewModel.emitEvent(PlayVideo(data))
    }

}
