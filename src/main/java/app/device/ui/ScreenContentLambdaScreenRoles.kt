/*
 * Composes one of three screen kinds chosen by the enclosing kind value, each casting the shared
 * owner, state and content slots to what it needs. Every branch runs its body only when its
 * changed flags or the composer require it, and otherwise skips to the group's end. Kind 1 hands
 * the slots to the Wi-Fi credentials screen. Kind 2 configures a ComposeView before providing its
 * content. The last kind turns a view model's error messages into a value for its content.
 */
package app.device.ui

// ScreenContentLambda's kinds other than 0 (1: the Wi-Fi credentials screen, 2: a ComposeView's content, else: a view
// model's error handed to its content), set aside unchanged outside the build; they rejoin ScreenContentLambda.kt with
// their screens. Kind 0 (the appliance overview) builds in ScreenContentLambda.kt.

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.BaseViewModel
import app.ui.model.ContentState
import app.ui.util.ContextUtils
import app.ui2.WifiCredentialsContent
import com.philips.cl.daconnect.uikit.data.model.ui.UiService
import kotlinx.coroutines.flow.Flow
import androidx.compose.material3.SheetState
import kotlin.coroutines.EmptyCoroutineContext

            1 -> {
                val c = composeContext
                val i2 = i
                // Skipping happens only when the low two bits of i are 2 and the composer is
                // skipping: for i = 6, 6 and 3 is 2, so a skipping composer ends the group, while
                // i = 7 gives 3 and the body runs.
                if ((i2 and 3) != 2 || !c.skipping) {
                    WifiCredentialsContent.screen(null, owner as String, (state as ContentState), (content as Function3<*, *, *, *>), c, 0, 1)
                } else {
                    c.skipToGroupEnd()
                }
            }
            2 -> {
                val c = composeContext
                val i2 = i
                if ((i2 and 3) != 2 || !c.skipping) {
                    (owner as ComposeView).setViewCompositionStrategy(state as ViewCompositionStrategy)
                    ContextUtils.provideContent(null, (content as c2.b_2), c, 0)
                } else {
                    c.skipToGroupEnd()
                }
            }
            else -> {
                val c = composeContext
                val i2 = i
                if ((i2 and 3) != 2 || !c.skipping) {
                    c.startReplaceGroup(39083309)
                    var errorState = c.rememberedValue()
                    val errorTransform = state as (Any?) -> Any?
                    val it2 = owner as BaseViewModel
                    // Composer.Empty means nothing is remembered yet, so the ForwardingFlow over
                    // errorMessageFlow is built once and reused by later recompositions instead of
                    // being recreated each time.
                    if (errorState === Composer.Empty) {
                        errorState = ForwardingFlow(
                            it2.errorMessageFlow,
                            errorTransform,
                            2,
                        )
                        c.updateRememberedValue(errorState)
                    }
                    val errorFlow = errorState as Flow<*>
                    c.endReplaceGroup()
                    c.startReplaceGroup(39087048)
                    var errorInitial = c.rememberedValue()
                    if (errorInitial === Composer.Empty) {
                        // The initial value is the transformed current error, or null without
                        // calling the transform when no error is set; it too is remembered only
                        // once.
                        errorInitial = it2.errorMessageFlow.value?.let { it ->
                            errorTransform.invoke(it)
                        }
                        c.updateRememberedValue(errorInitial)
                    }
                    c.endReplaceGroup()
                    val lifecycleOwner = c.consume(b6.f_2.a) as LifecycleOwner
                    val errorValue = e9.a_2.l(
                        errorFlow,
                        errorInitial,
                        lifecycleOwner.lifecycle,
                        Lifecycle.State.STARTED,
                        EmptyCoroutineContext,
                        c,
                        0,
                    ).value
                    (content as c2.b_2).invoke(errorValue, c, 0)
                } else {
                    c.skipToGroupEnd()
                }
            }
