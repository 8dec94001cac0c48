/*
 * Draws the machine-setup-mode screen and reacts to its events. GaldeMexContent fills the toolbar,
 * image and texts of the bound view. A GaldeMexEvent either starts device onboarding, opens the
 * home screen or shows an error toast. One invoke serves as both the event observer and the state
 * observer. It reads fragment.binding and calls requireContext, so it must only run while the
 * fragment is attached and its view exists.
 */
package app.galdemex

import android.widget.Toast
import app.callbacks.MultiCallback
import app.observer.EventObserver
import app.observer.StateObserver
import app.renrovex.RenrovexCallback
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment
import com.jdecoffee.lorbarista.R
import onboarding.DeviceOnboardingLauncher

/**
 * Observer Machine Setup - Machine Setup Mode.
 */
internal class GaldeMexModeObserver(
    private val fragment: GaldeMexModeFragment
) : EventObserver<Any>, StateObserver<Any> {

    override fun invoke(data: Any) {
        // Data that is neither GaldeMexContent nor GaldeMexEvent matches no branch and is dropped
        // without effect.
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
                // Any GaldeMexEvent other than the three types handled below does nothing here.
                when (data) {
                    is StartUiKit -> {
                        // Hands the filtered device list and IoT config to the onboarding flow;
                        // completion returns through the first callback, analytics events go to
                        // the second.
                        DeviceOnboardingLauncher.startOnboarding(
                            context = fragment.requireContext(),
                            config = data.config,
                            knownDevices = data.devices,
                            completion = RenrovexCallback(fragment, 13),
                            trackEvent = MultiCallback(fragment, 23)
                        )
                    }

                    is GaldeMexActiveState -> {
                        // This is reached after initGaldeMexMode has restored the session and
                        // signed in.
                        fragment.startActivity(HomeActivity.newIntent(fragment.requireContext()))
                        // Finishing the hosting activity takes the setup screen off the back
                        // stack, so Back from home does not return to it.
                        fragment.requireActivity().finish()
                    }

                    is GaldeMexIdleState -> {
                        // This is the failure path of initGaldeMexMode, which emits
                        // GaldeMexIdleState from its catch block.
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.error_unknown_error_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
