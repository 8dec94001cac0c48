package app.playvideo

import app.core.BaseViewModel
import app.core3.ConfigHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Only exposes the config repository for LoadVideoUri to read.
 */
@HiltViewModel
class PlayVideoViewModel @Inject constructor(
    val repository: ConfigHolder,
) : BaseViewModel() {

    /** The play button: the video's address is read and handed on as PlayVideo. */
    fun onPlayButtonClick() {
        launchJob { LoadVideoUri(this@PlayVideoViewModel)() }
    }
}
