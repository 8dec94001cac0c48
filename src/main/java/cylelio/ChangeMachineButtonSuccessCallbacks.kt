package cylelio

import app.core.Callback
import com.taltevio.jde.samba.ui.components.DescriptiveIllustrationView
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment

/**
 * The success screen's two callbacks: kind 0 renders its [Content] (observeContent), any other
 * kind handles its [NavigateToCyleLio] event (observeNavigateToCyleLioFlow).
 */
class ChangeMachineButtonSuccessObserver(
    private val fragment: ChangeMachineButtonSuccessFragment,
    private val kind: Int,
) : Callback {
    override fun invoke(input: Any?) {
        if (kind == 0) fragment.observeContent.invoke(input) else fragment.observeNavigateToCyleLioFlow.invoke(input)
    }
}

/** Back from the success screen goes where its done button goes (ScreenActionTask kind 5). */
internal val ChangeMachineButtonSuccessFragment.backCallback get() = screenAction

internal fun DescriptiveIllustrationView.setTitle(value: String) {
    title = value
}

internal fun DescriptiveIllustrationView.setDescription(value: String) {
    description = value
}
