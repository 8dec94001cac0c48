/*
 * Dispatches one upstream value by source index: each branch casts the receiver and value to the
 * types that source expects, so a wrong type throws ClassCastException, then forwards a matching
 * flow or a single item. SpecialsViewModel calls index 0 from transformLatest, so emitAll there
 * runs until the next value cancels it.
 */
package app.specials

import app.capsules.ui.CapsuleListViewModel
import logging.AppLogger
import app.capsules.ui.loadAndEmit
import app.prefs.CampaignPrefsStore
import com.philips.cl.daconnect.core.device.Device
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import app.io.collectList
import onboarding.readiness.Completed

internal suspend inline fun FlowCollector<Any?>.collectFlowSource(
    sourceIndex: Int,
    sourceReceiver: Any,
    sourceValue: Any?
) {
    when (sourceIndex) {
        0 -> {
            val isActive = sourceValue as Boolean
            val viewModel = sourceReceiver as SpecialsViewModel
            // While inactive, the empty flow makes emitAll return at once with nothing emitted, so
            // the collector keeps its last state.
            val specialsFlow = if (isActive) {
                viewModel.repository.specialDrinks()
            } else emptyFlow()
            emitAll(specialsFlow)
        }
        1 -> {
            val campaignStore = sourceReceiver as CampaignPrefsStore
            // The flag only has to be a Boolean; the dismissed campaigns are emitted either way
            sourceValue as Boolean
            emitAll(campaignStore.dismissedFlow)
        }
        2 -> {
            val isNewCaffeineFlow = sourceValue as Boolean
            val viewModel = sourceReceiver as CapsuleListViewModel
            val interventionTriggerFlow =
                if (isNewCaffeineFlow) {
                    // combine passes capsule lists through only after the loadAndEmit flow has
                    // produced at least one value.
                    flow { viewModel.capsuleListUseCase.collectList(this) }
                        .combine(flow<Unit> { loadAndEmit(viewModel) }) { capsules, _ -> capsules }
                } else emptyFlow()
            emitAll(interventionTriggerFlow)
        }
        else -> {
            // Any index other than 0 to 2 is handled as a failure: the error is logged and a
            // Completed item for the device id is emitted.
            val throwable = sourceValue as Throwable
            AppLogger.e(throwable)
            val device = sourceReceiver as Device
            emit(Completed(device.id.value))
        }
    }
}
