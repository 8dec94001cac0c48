/*
 * Turns UI events from several intro, onboarding and settings screens into navigation. The kind
 * value chooses both the type value is cast to and the screen type target is cast to. Those casts
 * are unchecked, so pairing a kind with the wrong target or event throws ClassCastException. Most
 * branches build an Intent from the target's context and start an activity, and some then finish
 * the host. Kinds 6, 7 and 10 can also use the back dispatcher or the fragment's NavController.
 */
package app.cyrivik

import recommendations.RecommendationsEvent as BaristaIntroEvent
import recommendations.RecommendationsFragment as BaristaIntroFragment
import recommendations.OpenBaristaModeDetails
import recommendations.OpenBaristaQuiz
import extensions.UiExtensions.baristaQuizIntent
import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity
import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.connect.getstarted.ConnectGetStartedEvent as GetStartedEvent
import app.core.Callback
import app.fennonix.ActionCellItem as FennoNixEvent
import app.fennonix.EmptyCallback as FennoNixFinished
import app.fennonix.StartUiKit as StartFennoNix
import com.jdecoffee.lorbarista.R
import app.playvideo.PlayVideoFeature as IntroVideoFragment
import app.playvideo.PlayVideo as PlayVideoEvent
import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.FullscreenVideoActivity
import app.doublecapsule.ShowAllDoubleCapsulesEvent
import app.ui.navigation.NavigationHelper
import com.taltevio.jde.samba.ui.screens.doublecapsuleinfo.DoubleCapsuleInfoFragment
import doublecapsuleinfo.DoubleCapsuleInfoEvent
import app.tastedifference.NavigateBack
import app.tastedifference.OpenHome
import app.tastedifference.OpenLink
import app.tastedifference.TasteTheDifferenceEvent
import com.taltevio.jde.samba.ui.screens.tastethedifference.TasteTheDifferenceFragment
import android.os.Parcelable
import app.ui.util.showMessage
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.warning.RenrovexWarningFragment
import descalewarning.RenrovexWarningEvent as StartDescalingEvent
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.fennonix.FennoNixFragment
import com.taltevio.jde.samba.ui.screens.welcome.getstarted.ConnectGetStartedFragment
import onboarding.DeviceOnboardingLauncher as FennoNixFlow

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 * The kinds whose classes can't compile yet stand aside in EventDispatcherScreenRoles.kt (outside the
 * build).
 */
class EventDispatcher(
	private val target: Any?,
	private val kind: Int,
) : Callback {

	override fun invoke(value: Any?) {
		val target = target
		// The handled kinds are 0, 1, 2, 3, 4, 6, 7 and 10. Any other value, including 5, 8 and 9,
		// reaches error and throws IllegalStateException.
		when (kind) {
			2 -> {
				val event = value as BaristaIntroEvent
				val fragment = target as BaristaIntroFragment
				when (event) {
					is OpenBaristaQuiz -> fragment.startActivity(baristaQuizIntent(fragment.requireContext(), true))

					is OpenBaristaModeDetails -> {
						// Both extras are set to true here, and the quiz branch above likewise
						// passes true to baristaQuizIntent.
						val intent = Intent(fragment.requireContext(), BaristaModeDetailsActivity::class.java)
						intent.putExtra("isQuizResult", true)
						intent.putExtra("isComingFromIntro", true)
						fragment.startActivity(intent)
					}
				}
			}

			3 -> {
				val event = value as PlayVideoEvent
				val fragment = target as IntroVideoFragment
				// The video uri travels under keyVideoUri, and this branch does not finish the
				// fragment's activity.
				val intent = Intent(fragment.requireContext(), FullscreenVideoActivity::class.java)
				intent.putExtra("keyVideoUri", event.videoUri)
				fragment.startActivity(intent)
			}

			4 -> {
				val event = value as FennoNixEvent
				val fragment = target as FennoNixFragment
				// StartFennoNix passes the fragment's current view model as bound method
				// references, which serve as the completion and analytics callbacks for
				// FennoNixFlow.startOnboarding.
				when (event) {
					is StartFennoNix -> FennoNixFlow.startOnboarding(
						fragment.requireContext(),
						event.config,
						event.devices,
						fragment.viewModel::onFennoNixCompleted,
						fragment.viewModel::emitUiKitAnalyticsEvent,
					)

					is FennoNixFinished -> {
						fragment.startActivity(Intent(fragment.requireContext(), RalviTecActivity::class.java))
						// The host is finished after RalviTecActivity is started, so pressing back
						// does not come back to this screen.
						fragment.requireActivity().finish()
					}
				}
			}

			0 -> {
				val event = value as RenrovexEvent
				val activity = target as RenrovexPhaseStepsActivity
				// ErrorState shows its string resource as a message and closes the activity only
				// once that message is dismissed.
				when (event) {
					is NavigateToRenrovexPhaseProgress -> {
						val intent = Intent(activity, RenrovexPhaseProgressActivity::class.java)
						// The key must match what RenrovexPhaseProgressActivity reads.
						intent.putExtra("renrovexPhase", event.phase as Parcelable)
						activity.startActivity(intent)
						// Because the steps activity is finished here, pressing back from the
						// progress screen skips it.
						activity.finish()
					}

					is ErrorState -> showMessage(
						activity,
						message = activity.getString(event.messageRes),
						onDismiss = { activity.finish() },
					)
				}
			}

			1 -> {
				// This cast only checks the event type and nothing from the event is used, so the
				// steps screen always opens in the DESCALING phase.
				value as StartDescalingEvent
				val fragment = target as RenrovexWarningFragment
				val intent = Intent(fragment.requireContext(), RenrovexPhaseStepsActivity::class.java)
				// This uses the same renrovexPhase extra key that kind 0 uses for the progress
				// screen.
				intent.putExtra("renrovexPhase", RenrovexPhase.DESCALING as Parcelable)
				fragment.startActivity(intent)
			}

			10 -> {
				value as GetStartedEvent
				val fragment = target as ConnectGetStartedFragment
				fragment.findNavController().navigate(R.id.navigateToGaldeMexPlugIn)
			}

			// Back leaves the screen; the other event goes to home with a flag asking it to show all double capsules.
			6 -> {
				// Back is checked first so it never reaches the ShowAllDoubleCapsulesEvent cast
				// below, and returning the Unit call ends invoke early.
				if (value is DoubleCapsuleInfoEvent.Back) return (target as DoubleCapsuleInfoFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
				value as ShowAllDoubleCapsulesEvent
				val fragment = target as DoubleCapsuleInfoFragment
				fragment.startActivity(
					NavigationHelper.homeIntent(fragment.requireContext())
						.putExtra("shouldNavigateToAllDoubleCapsulesResult", true),
				)
			}

			7 -> {
				val event = value as TasteTheDifferenceEvent
				val fragment = target as TasteTheDifferenceFragment
				// OpenHome starts a restarted home intent, NavigateBack pops the nav graph, and
				// OpenLink hands the url to NavigationHelper.openLink.
				when (event) {
					is OpenHome -> fragment.startActivity(NavigationHelper.restartHomeIntent(fragment.requireContext()))
					is NavigateBack -> fragment.findNavController().navigateUp()
					is OpenLink -> NavigationHelper.openLink(fragment.requireContext(), event.url)
				}
			}

			else -> error("EventDispatcher kind $kind stands aside in EventDispatcherScreenRoles.kt")
		}
	}
}
