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

}
