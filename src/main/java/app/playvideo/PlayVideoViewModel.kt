package app.playvideo

import app.core.BaseViewModel
import config.ConfigHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Only exposes the config repository for LoadVideoUri to read.
 */
@HiltViewModel
class PlayVideoViewModel @Inject constructor(
    val repository: ConfigHolder,
) : BaseViewModel() {

}
