/*
 * Calls a no-argument member on the bound receiver, chosen by kind; the superclass keeps the
 * receiver, owner, name and signature that describe the reference, and invoke only casts
 * boundReceiver and makes the call.
 */
package k2

import app.barista.BaristaModeViewModel
import app.flavour.FlavourProfileDetailsViewModel
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The quiz results pages' bound function references (`viewModel::onNavigateToNextQuizResult` ...), one class
 * for all of them: [kind] names the member that the reference calls on its receiver.
 */
class ScreenActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Kinds 14, 16, 18, 22, 23 and 24 each name a fixed member; every other kind falls to
     * FlavourProfileDetailsViewModel.onNavigateBack, so a receiver of another type there fails
     * with a ClassCastException. Example: kind 24 with a UrlViewModel receiver calls
     * onNavigateBack.
     */
    override fun invoke(): Any? =
        when (kind) {
            14 -> (boundReceiver as BaristaModeViewModel).onNavigateToNextQuizResult()
            16 -> (boundReceiver as FlavourProfileDetailsFragment).onDoneButtonClick()
            18 -> (boundReceiver as FlavourProfileDetailsViewModel).onNavigateToNextQuizResult()
            22 -> (boundReceiver as app.ui.compose.UrlViewModel).onBuyMachineClicked()
            23 -> (boundReceiver as com.taltevio.jde.samba.ui.screens.tastethedifference.TasteTheDifferenceFragment).onDoneButtonClick()
            24 -> (boundReceiver as app.ui.compose.UrlViewModel).onNavigateBack()
            else -> (boundReceiver as FlavourProfileDetailsViewModel).onNavigateBack()
        }
}
