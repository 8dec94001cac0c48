/*
 * Draws the device overview sheet content directly against a Compose Composer. The ScreenState
 * picks which action card is drawn, and the SheetState and setupInProgress flag go to
 * SheetStateEffect. The view model's click handlers are cached in the composer's remembered slots
 * so they survive recomposition. Only kind 0 draws anything. Each screen variant opens and closes
 * its own replace group, which keeps the composer's group structure balanced across
 * recompositions.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.util.ContextUtils
import app.ui2.WifiCredentialsContent
import com.philips.cl.daconnect.uikit.data.model.ui.UiService
import kotlinx.coroutines.flow.Flow
import androidx.compose.material3.SheetState
import kotlin.coroutines.EmptyCoroutineContext
import app.scan.qr.ActionCardDefault
import app.scan.qr.ActionCardWithList
import app.scan.qr.SheetComponents.SheetStateEffect

/**
 * When type is 0, owner must be a ScreenState, state a SheetState and content a
 * DeviceOverviewViewModel; other values fail at the casts with a ClassCastException.
 */
internal class ScreenContentLambda(
    private val owner: Any?,
    private val type: Int,
    private val state: Any?,
    private val content: Any?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composeContext: Composer, i: Int) {
        when (type) {
            0 -> {
                val c = composeContext
                val i2 = i
                // If the two lowest bits of i equal 2 and the composer is skipping, the body is
                // skipped and the composer jumps to the group end. For example, i = 6 gives 6 and
                // 3 = 2, so a skipping composer skips, while i = 1 always draws.
                if ((i2 and 3) != 2 || !c.skipping) {
                    val screenState = owner as ScreenState
                    val snackbarHostState = state as SheetState
                    when (screenState) {
                        is OverviewWithServices -> {
                            // Each branch uses its own key. Switching between OverviewWithServices
                            // and OverviewWithoutServices therefore replaces the group's slots
                            // instead of reusing the other branch's remembered values.
                            c.startReplaceGroup(-1603195978)
                            SheetStateEffect(
                                snackbarHostState,
                                screenState.setupInProgress,
                                c,
                                0
                            )

                            c.startReplaceGroup(-744440411)
                            val viewModel = content as DeviceOverviewViewModel
                            // The handler reference is rebuilt only on first composition, while
                            // the slot still holds Composer.Empty, or when the view model differs
                            // from the one recorded. Otherwise the stored reference is reused, so
                            // the card receives the same onServiceClick object each time.
                            val serviceSelectedChanged = c.changed(viewModel)
                            var onServiceClick = c.rememberedValue()
                            if (serviceSelectedChanged || onServiceClick === Composer.Empty) {
                                onServiceClick = viewModel::onServiceSelected
                                c.updateRememberedValue(onServiceClick)
                            }
                            c.endReplaceGroup()

                            // Same caching for onFinished in a separate group, so the two
                            // remembered slots never mix.
                            c.startReplaceGroup(-744438402)
                            val finishViewModel = content as DeviceOverviewViewModel
                            val finishedChanged = c.changed(finishViewModel)
                            var onFinishClick = c.rememberedValue()
                            if (finishedChanged || onFinishClick === Composer.Empty) {
                                onFinishClick = finishViewModel::onFinished
                                c.updateRememberedValue(onFinishClick)
                            }
                            c.endReplaceGroup()

                            // The casts back to function types hold because these slots only ever
                            // receive the view model's method references stored above.
                            ActionCardWithList(
                                deviceName = screenState.deviceName,
                                deviceImage = screenState.deviceImage,
                                services = screenState.services,
                                setupInProgress = screenState.setupInProgress,
                                onServiceClick = onServiceClick as (UiService) -> Unit,
                                onFinishClick = onFinishClick as () -> Unit,
                                c = c,
                                changed = 0,
                            )
                            // Closes the group opened for OverviewWithServices; every start must
                            // pair with an end or the composition's group tree is left unbalanced.
                            c.endReplaceGroup()
                        }

                        is OverviewWithoutServices -> {
                            c.startReplaceGroup(-1602622416)
                            SheetStateEffect(
                                snackbarHostState,
                                screenState.setupInProgress,
                                c,
                                0
                            )

                            // Only the finish handler is cached here, since this card takes no
                            // service list.
                            c.startReplaceGroup(-744423650)
                            val viewModel = content as DeviceOverviewViewModel
                            val finishedChanged = c.changed(viewModel)
                            var onFinishClick = c.rememberedValue()
                            if (finishedChanged || onFinishClick === Composer.Empty) {
                                onFinishClick = viewModel::onFinished
                                c.updateRememberedValue(onFinishClick)
                            }
                            c.endReplaceGroup()

                            ActionCardDefault(
                                deviceName = screenState.deviceName,
                                deviceImage = screenState.deviceImage,
                                setupInProgress = screenState.setupInProgress,
                                onFinishClick = onFinishClick as () -> Unit,
                                c = c,
                                changed = 0,
                            )
                            c.endReplaceGroup()
                        }

                        else -> {
                            // Any other ScreenState draws nothing but still opens and closes an
                            // empty group, so every branch leaves the same group structure behind.
                            c.startReplaceGroup(-744421262)
                            c.endReplaceGroup()
                        }
                    }
                } else {
                    c.skipToGroupEnd()
                }
            }
            // The other kinds (the Wi-Fi credentials screen, a ComposeView's content, a view model's error) wait in
            // ScreenContentLambdaScreenRoles.kt; none is built here.
            else -> Unit
        }
    }
}
