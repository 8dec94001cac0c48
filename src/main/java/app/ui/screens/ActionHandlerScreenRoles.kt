/*
 * Turns one value into an action chosen by kind. Kind 2 hands a thrown error, a cancellation
 * source, a deferred and a task completion source to TasksKt.a. Kind 3 routes an onboarding-method
 * event to one of three callbacks. Kind 4 fills a lazy list with a header and items, and any other
 * kind launches a coroutine. The three stored arguments change type with the kind, so each branch
 * casts them, and a mismatch throws ClassCastException.
 */
package app.ui.screens

// Out of the build: ActionHandler's kinds other than 0 and 1 (built in ActionHandler.kt), set aside
// unchanged until the screens they serve join.

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.TasksKt
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import components.ButtonItemContent
import app.ui.content.ContentLambda
import items.HiltFragmentHelper
import listcontent.ItemContentType
import onboardingmethod.OnBleSelected
import onboardingmethod.OnCancel
import onboardingmethod.OnManualSelected
import onboardingmethod.SelectOnboardingMethodEvent
import result.ResultCallbackCoroutine
import ui.design.Illustration

class ActionHandler(
    val firstArg: Any?,
    val kind: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) : (Any?) -> Any? {
    /**
     * Takes the arguments in another order and stores them back as firstArg, kind, secondArg and
     * thirdArg.
     */
    constructor(secondArg: Any?, thirdArg: Any?, firstArg: Function0<*>, kind: Int) : this(firstArg, kind, secondArg, thirdArg)
    /**
     * Fixes kind at 0, which falls to the else branch.
     */
    constructor(firstArg: Function0<*>, thirdArg: Function2<*, *, *>, secondArg: Function0<*>) : this(firstArg, 0, secondArg, thirdArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            2 -> {
                val completionSource = thirdArg as TaskCompletionSource<*>
                // The cast lets a null error through, and it is passed on as null.
                val error = obj as Throwable?
                TasksKt.a(
                    firstArg as CancellationTokenSource,
                    secondArg as Deferred<*>,
                    completionSource,
                    error,
                )
            }
            3 -> {
                val event = obj as SelectOnboardingMethodEvent
                // Each event type calls its own callback; the callback's result is dropped and
                // Unit is returned.
                when (event) {
                    is OnBleSelected -> (firstArg as Function0<*>).invoke()
                    is OnManualSelected -> (secondArg as Function0<*>).invoke()
                    is OnCancel -> (thirdArg as Function0<*>).invoke()
                }
                Unit
            }
            4 -> {
                val scope = obj as LazyListScope
                val header = ContentLambda(
                    (secondArg as Illustration),
                    7,
                    (thirdArg as String),
                    false,
                )
                // The header goes in as a single item before the list's items are added, so it
                // stays first.
                scope.item(content = composableLambdaInstance(-1423304972, true, header))
                HiltFragmentHelper.addItems(scope, firstArg as ImmutableList<*>)
                Unit
            }
            else -> {
                // Kinds 0, 1 and any kind above 4 land here. firstArg becomes the coroutine's
                // block, which is launched in secondArg's scope on the thirdArg dispatcher without
                // waiting for it.
                val block = ResultCallbackCoroutine(firstArg as Function0<*>, null)
                (secondArg as CoroutineScope).launch(thirdArg as CoroutineDispatcher, block = block)
                Unit
            }
        }
    }
}
