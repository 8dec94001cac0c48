/*
 * Dispatches a stored callback chosen by an integer kind. It casts target and arg to the types
 * that kind expects and returns what the call produced. Callers such as CapsuleViewHolder build
 * one with kind, target and arg up front and hand it to a listener, so the work runs only when
 * that listener fires. Most kinds forward to a view model, callback or view holder and return
 * Unit; kind 1 returns the device-deleted publish result and kind 3 returns newly derived AES and
 * HMAC keys. Kinds 17 and 18 share OnboardingViewModel.job: 18 stores the connection coroutine
 * there so that a later 17 can cancel it.
 */
package app.recommendation.items

import analytics.event.ContactSupportWebsiteEvent
import analytics.event.RenrovexFlowBeginEvent
import android.util.Base64
import app.ralvitec.ui.CleanMachineAction
import app.ralvitec.ui.ContactSupportAction
import app.ralvitec.ui.ContactSupportActionCell
import app.ralvitec.ui.FennoNixAction
import app.ralvitec.ui.HelpItemType
import app.ralvitec.ui.MachineActionType
import app.ralvitec.ui.MaintenanceTipsAction
import app.ralvitec.ui.RalviTecGeneralSettingsActionCell
import app.ralvitec.ui.RalviTecHelpActionCell
import app.ralvitec.ui.RenrovexAction
import app.ralvitec.ui.UnpairAction
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.contactsupport.ContactSupportFragment
import contactsupport.ContactAction
import contactsupport.CopyTextEvent
import contactsupport.loadPhoneNumber
import androidx.lifecycle.viewModelScope
import app.onboarding.ProfileItem
import profile.ActionCellViewHolder
import app.onboarding2.Onboarding
import app.onboarding4.OnboardingViewModel
import app.onboarding4.PairingState
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import kotlinx.coroutines.launch
import app.ui.result.RecoverableError
import app.ui.result.UnrecoverableError
import com.philips.cl.daconnect.iot.IoTServiceClient
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import crypto.AesHmacKeys
import crypto.CryptoHelper
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import androidx.navigation.NavController
import routes.NavRoute

/**
 * Runs one of several small callbacks, chosen by [kind], on [target] with [arg]. Kinds 5, 9 and 12
 * copy library code (media3's player volume, kotlinx-serialization's enum descriptor and JSON
 * names map) and stand aside in ActionInvokerLibraryRoles.kt, outside the build. The kinds for
 * screens outside the build (0, 2, 4, 10, 11, 16-18, 21) stand in ActionInvokerScreenRoles.kt.
 */
class ActionInvoker(val kind: Int, val target: Any?, val arg: Any?) : () -> Any? {
    /**
     * Each branch assigns result exactly once, so the val is definitely assigned at the return.
     * Any cast that fails because target or arg has the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        val result: Any?
        when (this.kind) {
            // A capsule row's like button: its favourite flag as bound, and its capsule.
            0 -> {
                val onItemClick = (target as CapsuleViewHolder).onItemClick
                val item = arg as FavouriteCapsuleItem
                onItemClick.invoke(item.isFavourite, item.capsule)
                result = Unit
            }
            1 -> {
                // Unlike the Unit branches, this hands back whatever publishDeviceDeleted returns
                // for this client and the string arg.
                result = IoTServiceClient.publishDeviceDeleted(
                    target as IoTServiceClient,
                    arg as String
                )
            }
            3 -> {
                // arg carries the salt as Base64 text and target carries the password; the salt is
                // decoded before the key factory runs.
                val salt: ByteArray = Base64.decode(arg as String, 2)

                CryptoHelper.ensureInit()

                val password: CharArray = (target as String).toCharArray()
                // 10000 PBKDF2 iterations with a 384-bit output give 384 / 8 = 48 derived bytes,
                // which is exactly the 16 + 32 bytes copied below.
                val pbeKey = PBEKeySpec(password, salt, 10000, 384)
                val derived: ByteArray = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(pbeKey)
                    .encoded

                // The derived bytes are split into a 16-byte AES key and a 32-byte HMAC key.
                val aesKeyBytes = ByteArray(16)
                System.arraycopy(derived, 0, aesKeyBytes, 0, 16)
                val hmacKeyBytes = ByteArray(32)
                // The HMAC key starts at offset 16, right after the AES bytes, so bytes 0-15 go to
                // AES and bytes 16-47 go to HMAC with no overlap.
                System.arraycopy(derived, 16, hmacKeyBytes, 0, 32)
                val aesKey = SecretKeySpec(aesKeyBytes, "AES")
                val hmacKey = SecretKeySpec(hmacKeyBytes, "HmacSHA256")
                val keys = AesHmacKeys()
                keys.aesKey = aesKey
                keys.hmacKey = hmacKey
                // The keys are returned inside a new AesHmacKeys holder and are not kept on this
                // invoker.
                result = keys
            }
            // Kinds 6, 7, 8 and 15 only forward arg to the one-argument callback held in target.
            6 -> {
                (target as (RecoverableError) -> Unit).invoke(arg as RecoverableError)
                result = Unit
            }
            7 -> {
                (target as (UnrecoverableError) -> Unit).invoke(arg as UnrecoverableError)
                result = Unit
            }
            8 -> {
                (target as (UiWifiNetwork) -> Unit).invoke(arg as UiWifiNetwork)
                result = Unit
            }
            15 -> {
                (target as (UiOnBoardingMethod) -> Unit).invoke(arg as UiOnBoardingMethod)
                result = Unit
            }
            // The holder's listener receives the profile item's member, not the item itself.
            14 -> {
                (target as ActionCellViewHolder).listener.invoke((arg as ProfileItem).member)
                result = Unit
            }
            19 -> {
                val viewModel = (target as RalviTecFragment).viewModel
                // Each help action type maps to one UI event, which is emitted on the fragment's
                // view model.
                when ((arg as RalviTecHelpActionCell).action) {
                    HelpItemType.CLEAN_YOUR_MACHINE -> viewModel.emitEvent(CleanMachineAction())
                    HelpItemType.MAINTENANCE_TIPS -> viewModel.emitEvent(MaintenanceTipsAction())
                    HelpItemType.CONTACT_SUPPORT -> viewModel.emitEvent(ContactSupportAction())
                }

                result = Unit
            }
            20 -> {
                val viewModel = (target as RalviTecFragment).viewModel
                when ((arg as RalviTecGeneralSettingsActionCell).action) {
                    MachineActionType.RENROVEX -> {
                        // For renrovex, the analytics event is tracked before the navigation event
                        // is emitted.
                        viewModel.trackEvent(RenrovexFlowBeginEvent())
                        viewModel.emitEvent(RenrovexAction())
                    }
                    // Wi-Fi reset and unpair emit their events without tracking an analytics event
                    // first.
                    MachineActionType.WIFI_RESET -> viewModel.emitEvent(FennoNixAction())
                    MachineActionType.UNPAIR_THE_MACHINE -> viewModel.emitEvent(UnpairAction())
                }

                result = Unit
            }
            16 -> {
                // The retry count may be null and is passed unchanged, together with the current
                // onboarding step.
                val state = arg as Onboarding
                (target as (Int?, OnboardingStep) -> Unit).invoke(
                    state.currentRetryCount,
                    state.step
                )
                result = Unit
            }
            17 -> {
                (target as () -> Unit).invoke()
                // The target callback runs first, and then the pairing job is cancelled and the
                // state set back to pairing (the sheet may hide). A null job skips only the cancel.
                val viewModel = arg as OnboardingViewModel
                viewModel.job?.cancel()

                viewModel.updateState(PairingState.INSTANCE)
                result = Unit
            }
            18 -> {
                val viewModel = target as OnboardingViewModel
                val device = arg as UiBleDevice
                // The launched coroutine is stored on the view model so that kind 17 can cancel an
                // in-flight connection.
                viewModel.job = viewModel.viewModelScope.launch {
                    viewModel.connectToDevice(device)
                }
                result = Unit
            }
            13 -> {
                val destination = arg as NavRoute
                // With no elements, joinToString emits only its prefix and postfix, so arguments
                // is always "{}". For example, a route of "home" becomes
                // "home/WIFI_ADD_MANUALLY/{}".
                val arguments = emptyArray<String>().joinToString("}/{", "{", "}")
                val route: String =
                    (destination.route as String) + "/" + "WIFI_ADD_MANUALLY/" + arguments
                (target as NavController).navigate(route)
                result = Unit
            }
            else -> {
                // Every kind not matched above lands here, so target must be a
                // ContactSupportFragment and arg a ContactSupportActionCell.
                val viewModel = (target as ContactSupportFragment).viewModel
                when ((arg as ContactSupportActionCell).action) {
                    ContactAction.CALL_PHONE_NUMBER -> {
                        // The phone number is loaded inside a job started with the view model's
                        // exception handler, not directly in this call.
                        viewModel.launchJob(viewModel.exceptionHandler) {
                            viewModel.loadPhoneNumber()
                        }
                    }
                    ContactAction.VISIT_LINK -> {
                        // The website event is tracked before VISIT_LINK's redirect is emitted as
                        // a copy-text event.
                        viewModel.trackEvent(ContactSupportWebsiteEvent())
                        val contactRedirect = ContactAction.VISIT_LINK.contactRedirect
                        viewModel.emitEvent(CopyTextEvent(contactRedirect))
                    }
                }

                result = Unit
            }
        }

        return result
    }
}
