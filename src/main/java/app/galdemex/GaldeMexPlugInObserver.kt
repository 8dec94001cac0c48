/*
 * Draws the plug-in step of machine setup from GaldeMexContent. When a GaldeMexErrorState arrives,
 * it moves to the setup-mode step. GaldeMexPlugInViewModel emits that state on Continue.
 */
package app.galdemex

import androidx.navigation.fragment.findNavController
import app.core.Callback
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexPlugInFragment
import com.jdecoffee.lorbarista.R

/**
 * Observer Machine Setup - Plug In.
 */
internal class GaldeMexPlugInObserver(
    private val fragment: GaldeMexPlugInFragment
) : Callback {

    override fun invoke(data: Any) {
        when (data) {
            is GaldeMexContent -> {
                with(fragment.binding) {
                    toolbar.title = fragment.getString(R.string.connect_flow_machine_setup_title)
                    image.setImageResource(data.imageRes)
                    caption.setText(data.captionRes)
                    message.setText(data.messageRes)
                }
            }

            is GaldeMexEvent -> {
                // Only GaldeMexErrorState is acted on; other setup events are ignored here.
                when (data) {
                    is GaldeMexErrorState -> {
                        // NavController.navigate throws if the current destination has no such
                        // action, so this fragment must sit in a graph that defines it.
                        fragment.findNavController().navigate(R.id.navigateToGaldeMexMode)
                    }
                }
            }
        }
    }
}
