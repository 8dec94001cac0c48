package app.capsule

import animation.values.DeviceTasks
import app.core3.ConfigHolder
import app.core.BaseViewModel
import app.capsule.coroutines.IoTask
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import usecase.ValueSource

/**
 * Shared state for the capsule loaders, which read and write these fields directly.
 */
class CapsuleViewModel(
    val capsuleRepository: IoTask<List<String>>,
    val flavourRepository: DeviceTasks,
    val capsuleSource: ConfigHolder,
    val recommendationsSource: ValueSource<CapsuleRecommendations>,
    val flavourSource: ValueSource<FlavourProfile>,
    val textSource: ConfigHolder,
) : BaseViewModel() {
    var isSaved = false
    /**
     * Must be assigned by the details loader before the refresh or text loader runs.
     */
    lateinit var displayedCapsule: Capsule

    /** Shows [capsule]: whether it is a favourite and a flavour match, its sizes and the recipes it suits. */
    fun getCapsuleDetails(capsule: Capsule) {
        launchJob(exceptionHandler) { CapsuleDetailsLoader(this@CapsuleViewModel, capsule).load() }
    }

    /** Opens the shop page of the shown capsule. */
    fun onBuyCapsuleClicked() {
        launchJob(exceptionHandler) { CapsuleTextLoader(this@CapsuleViewModel).load() }
    }

    /** Adds the shown capsule to the favourites, or removes it. */
    fun onLikeClicked() {
        launchJob(exceptionHandler) { CapsuleStateRefresh(this@CapsuleViewModel).refresh() }
    }
}
