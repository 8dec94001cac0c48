/*
 * Binds the dashboard view model's output to the fragment's views, navigation and dialogs. One
 * class serves as three callbacks. As a Consumer, its invoke either redraws the screen from a
 * DashboardState (kind 0) or handles one DashboardEvent. As a FragmentResultListener, it turns the
 * scheduled-drink options sheet's answer into a view-model job or a further event. Events drive
 * activity launches, dialogs, the options sheet and a four-step onboarding tooltip tour. The
 * tour's dimming and menu locks stay in place until ShowTooltipEnd undoes them. Every path reads
 * the fragment's binding, viewModel or context, so calls must arrive while the fragment is
 * attached and has a view.
 */
package dashboard

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.ui.components.BaristaDrinkCardView
import com.taltevio.jde.samba.ui.components.CustomDrinkCardView
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.velsato.VelsaToListActivity
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import com.taltevio.jde.samba.ui.screens.renvanex.dialogs.ScheduledDrinkOption
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsActivity
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R
import app.binding.TouchTarget as TooltipBinding
import androidx.navigation.ActionOnlyNavDirections as PreparationInstructionsAction
import dialogs.SambaErrorDialog
import dialogs.SambaErrorDialogs
import extensions.getScheduledDrinkOption
import extensions.setAlphaExcept
import extensions.layoutInflater
import navigation.navigateSafely
import onboarding.bindTooltip
import onboarding.showTooltip
import renvanex.ScheduledDrinkOptionsBottomSheetFragment
import app.ui.touch.TouchOutsideListener as TooltipTouchInterceptor
import app.marker.showMessage
import app.ui.util2.openUrl
import kotlinx.coroutines.CoroutineScope

// kind 0 renders the dashboard state, any other kind handles one-off dashboard events
class DashboardObserver(val fragment: DashboardFragment, val kind: Int) : Consumer, Callback, FragmentResultListener {

    /**
     * Ignores the result key and reads the schedule id and the chosen option from the bundle. It
     * then finds the matching scheduled drink in the view model's current state. CHANGE_SETTINGS
     * and DELETE each launch a job on the view model with its exceptionHandler. Any other option
     * emits NavigateToPreparationInstructions, which the event-kind observer turns into navigation
     * in invokeEvent.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        val viewModel = fragment.viewModel
        val scheduleId = bundle.getString("ScheduledDrinkOptionsBottomSheetFragment_task_schedule_id_imp")
        val option = getScheduledDrinkOption(bundle)
        val state = viewModel.stateFlow.value
        // Precondition: the id must match a drink in the current content. A null state, content or
        // list hits the IllegalStateException, and a missing match makes first throw
        // NoSuchElementException.
        val scheduledDrink = state?.content?.scheduledDrinks
            ?.first { it.scheduledDrink.task.id.value == scheduleId }
            ?.scheduledDrink
            ?: throw IllegalStateException("Expected non-null value")
        when (option) {
            ScheduledDrinkOption.CHANGE_SETTINGS ->
                viewModel.launchJob(viewModel.exceptionHandler, OpenDrinkLambda(viewModel, scheduledDrink, null) as suspend CoroutineScope.() -> Unit)
            ScheduledDrinkOption.DELETE ->
                viewModel.launchJob(viewModel.exceptionHandler, LoadDrinkLambda(viewModel, scheduledDrink, null) as suspend CoroutineScope.() -> Unit)
            else -> viewModel.sendEvent(NavigateToPreparationInstructions())
        }
    }

    /**
     * The cast must fit the kind chosen at construction. Passing an event to a kind-0 observer, or
     * a state to any other kind, throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> invokeState(value as DashboardState)
            else -> invokeEvent(value as DashboardEvent)
        }
    }

    /**
     * Each section is rebuilt from scratch on every emission, so the same state can be rendered
     * repeatedly without stale cards piling up. When content is null, no view is touched and only
     * the fetch-failure check runs.
     */
    private fun invokeState(state: DashboardState) {
        val content = state.content
        if (content != null) {
            val velsaToBinding = fragment.binding
            // Clearing before the loop is what keeps cards from duplicating when a new state
            // arrives.
            velsaToBinding.velsaToContainer.removeAllViews()
            val velsaTo = content.velsaTo
            // Null and empty lists are treated alike. An empty list hides the title, subtitle and
            // container, and the loop below adds nothing. The view-all button follows its own
            // flag, independent of this one.
            val hasVelsaTo = !velsaTo.isNullOrEmpty()
            velsaToBinding.velsaToTitle.isVisible = hasVelsaTo
            velsaToBinding.velsaToSubtitle.isVisible = hasVelsaTo
            val container = velsaToBinding.velsaToContainer
            container.isVisible = hasVelsaTo
            velsaToBinding.viewAllButton.isVisible = content.isViewAllVisible
            if (velsaTo != null) {
                for (drink in velsaTo) {
                    val context = fragment.requireContext()
                    val view = CustomDrinkCardView(context, null)
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Left and right
                    // margins are kept as they are, and only top and bottom get spacing_1x.
                    val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(-1, -2)
                    val topMargin = view.resources.getDimensionPixelSize(R.dimen.spacing_1x)
                    val bottomMargin = view.resources.getDimensionPixelSize(R.dimen.spacing_1x)
                    params.setMargins(params.leftMargin, topMargin, params.rightMargin, bottomMargin)
                    view.layoutParams = params
                    view.setDrink(drink)
                    // The lambda captures this iteration's drink, so each card opens its own
                    // drink.
                    view.setOnClickListener { fragment.viewModel.showCyleLio(drink) }
                    container.addView(view)
                }
            }

            val baristaBinding = fragment.binding
            val baristaMode = content.baristaMode
            val baristaDrinks = content.baristaDrinks
            // Both conditions are needed. For example, a known mode with null drinks hides the
            // title and header and skips the block below. An UNKNOWN mode with non-null drinks
            // still binds the cards, but the section root is set invisible.
            val hasBaristaDrinks = baristaMode != BaristaMode.UNKNOWN && baristaDrinks != null
            baristaBinding.baristaTitle.isVisible = hasBaristaDrinks
            baristaBinding.baristaHeader.root.isVisible = hasBaristaDrinks
            if (baristaDrinks != null) {
                val drinksSection = baristaBinding.baristaDrinksSection
                (drinksSection.root as ConstraintLayout).isVisible = hasBaristaDrinks
                // Cards are fetched by binding field, not by position. thirdChild gets ristretto,
                // firstChild espresso and secondChild lungo.
                val ristrettoCard = drinksSection.thirdChild as BaristaDrinkCardView
                ristrettoCard.setDrink(baristaDrinks.ristretto)
                val espressoCard = drinksSection.firstChild as BaristaDrinkCardView
                espressoCard.setDrink(baristaDrinks.espresso)
                val lungoCard = drinksSection.secondChild as BaristaDrinkCardView
                lungoCard.setDrink(baristaDrinks.lungo)
                // Listeners are replaced on every render. The three actions differ only in their
                // integer argument.
                ristrettoCard.setOnClickListener(SelectDrinkAction(fragment, 4))
                espressoCard.setOnClickListener(SelectDrinkAction(fragment, 5))
                lungoCard.setOnClickListener(SelectDrinkAction(fragment, 6))
            }

            val standardBinding = fragment.binding
            val standardDrinks = content.standardDrinks
            // standardDrinks is used without a null check, so content must always carry all three
            // standard drinks.
            standardBinding.standardRistretto.label = standardDrinks.ristretto.name
            standardBinding.standardRistretto.setDrinkSize(standardDrinks.ristretto.size)
            standardBinding.standardEspresso.label = standardDrinks.espresso.name
            standardBinding.standardEspresso.setDrinkSize(standardDrinks.espresso.size)
            standardBinding.standardLungo.label = standardDrinks.lungo.name
            standardBinding.standardLungo.setDrinkSize(standardDrinks.lungo.size)

            // The card and divider show or hide together. Below, the schedule-first prompt is
            // hidden only when both barista mode and flavour profile are known. For example, a
            // known mode with an UNKNOWN profile still shows it.
            val flavourBinding = fragment.binding
            val flavourProfile = content.flavourProfile
            if (flavourProfile != FlavourProfile.UNKNOWN) {
                flavourBinding.flavourProfileCard.isVisible = true
                flavourBinding.flavourProfileDivider.isVisible = true
                flavourBinding.flavourProfileCard.setFlavourProfile(flavourProfile)
            } else {
                flavourBinding.flavourProfileCard.isVisible = false
                flavourBinding.flavourProfileDivider.isVisible = false
            }
            (flavourBinding.scheduleDrinkFirst.root as ConstraintLayout).isVisible =
                !(baristaMode != BaristaMode.UNKNOWN && flavourProfile != FlavourProfile.UNKNOWN)

            val scheduleBanner = fragment.binding.scheduleBanner
            val scheduledDrinks = content.scheduledDrinks
            // A null or empty list hides the banner and skips submitList. The adapter then keeps
            // its last list, out of sight.
            scheduleBanner.isVisible = !scheduledDrinks.isNullOrEmpty()
            if (!scheduledDrinks.isNullOrEmpty()) {
                fragment.scheduleBannerAdapter.submitList(scheduledDrinks)
            }
        }
        // Checked even when content is null, so the error dialog can appear over an
        // already-rendered dashboard. Results from that dialog come back under the "errorRequest"
        // key.
        if (state.hasInitialFetchFailed) {
            SambaErrorDialogs.showErrorDialog(
                fragment.requireContext(),
                fragment.parentFragmentManager,
                "errorRequest",
                123,
                0
            )
        }
    }

    private fun invokeEvent(event: DashboardEvent) {
        when (event) {
            is NavigateToCyleLio -> {
                fragment.startActivity(
                    CyleLioActivity.newIntent(fragment.requireContext(), event.drink.idLink)
                )
            }
            is NavigateToVelsaTo -> {
                fragment.startActivity(
                    Intent(fragment.requireContext(), VelsaToListActivity::class.java)
                )
            }
            is NavigateToFlavourProfile -> {
                // Both extras are explicitly false for the normal dashboard entry into the details
                // screen.
                val intent = Intent(fragment.requireContext(), FlavourProfileDetailsActivity::class.java)
                intent.putExtra("isQuizResult", false)
                intent.putExtra("isComingFromIntro", false)
                fragment.startActivity(intent)
            }
            is NavigateToBaristaQuiz -> {
                fragment.startActivity(BaristaQuizActivity.createIntent(fragment.requireContext(), false))
            }
            is ShowTooltipEvent -> {
                // Starting or advancing the tour first locks the UI. Menu items stop being
                // checkable, and the HomeActivity fab is dimmed to 0.2 and disabled. The index is
                // incremented before showOnboardingTooltip is called, so that call sees the
                // advanced value.
                fragment.setMenuCheckable(false)
                (fragment.requireActivity() as HomeActivity).binding.fab.alpha = 0.2f
                (fragment.requireActivity() as HomeActivity).binding.fab.isEnabled = false
                val viewModel = fragment.viewModel
                viewModel.selectedTooltipIndex++
                viewModel.showOnboardingTooltip()
            }
            is ShowTooltip -> {
                val context = fragment.requireContext()
                val tooltipBinding = TooltipBinding.inflate(context.layoutInflater)
                val root = tooltipBinding.root
                // -2 by -2 wraps the content, and true makes the popup focusable. Outside touches
                // do not dismiss it, and all touches pass through the interceptor built on the
                // tooltip binding.
                val window = PopupWindow(root, -2, -2, true)
                window.isOutsideTouchable = false
                window.setTouchInterceptor(TooltipTouchInterceptor(tooltipBinding))
                val tooltip = event.tooltip
                // The "%d/4" counter text matches the four steps handled below. The two dismiss
                // actions differ only in their integer argument.
                bindTooltip(
                    fragment.requireContext(),
                    tooltipBinding,
                    tooltip,
                    "%d/4",
                    DismissPopupAction(fragment, window, 1) as () -> Unit,
                    DismissPopupAction(fragment, window, 0) as () -> Unit
                )
                // Each step highlights one target, disables the other menu items and sets a
                // dismiss listener on the window before showing it. An index outside 0 to 3 builds
                // the popup but never shows it.
                when (tooltip.index) {
                    0 -> {
                        val binding = fragment.binding
                        val section = binding.preparationSection
                        // Step 0 dims every child except the preparation section to 0.2 and keeps
                        // the section fully opaque. It disables items 0, 1, 3 and 4.
                        binding.dashboardScreenContainer.setAlphaExcept(section, 0.2f)
                        section.alpha = 1.0f
                        fragment.setMenuItemsEnabled(listOf(0, 1, 3, 4), false)
                        window.setOnDismissListener(DismissFocusListener(section, fragment, 0))
                        showTooltip(window, tooltipBinding, section)
                    }
                    1 -> {
                        val binding = fragment.binding
                        // Step 1 restores the children to full alpha first, then dims the whole
                        // container instead. Item 1 is disabled by the list and then re-enabled
                        // directly, so only the tab under the tooltip responds.
                        binding.dashboardScreenContainer.setAlphaExcept(binding.preparationSection, 1.0f)
                        binding.dashboardScreenContainer.alpha = 0.2f
                        fragment.setMenuItemsEnabled(listOf(0, 3, 4), false)
                        (fragment.requireActivity() as HomeActivity).binding.bottomNavigation.menu.getItem(1).isEnabled = true
                        val anchor = binding.mixTabAnchor
                        window.setOnDismissListener(DashboardDismissListener(anchor, fragment, 0))
                        showTooltip(window, tooltipBinding, anchor)
                    }
                    2 -> {
                        // Steps 2 and 3 repeat step 1's pattern on items 3 and 4 and anchor to
                        // their tab anchors. The dismiss listeners differ only in their integer
                        // argument.
                        fragment.setMenuItemsEnabled(listOf(0, 1, 4), false)
                        (fragment.requireActivity() as HomeActivity).binding.bottomNavigation.menu.getItem(3).isEnabled = true
                        val anchor = fragment.binding.replayTabAnchor
                        window.setOnDismissListener(DashboardDismissListener(anchor, fragment, 1))
                        showTooltip(window, tooltipBinding, anchor)
                    }
                    3 -> {
                        fragment.setMenuItemsEnabled(listOf(0, 1, 3), false)
                        (fragment.requireActivity() as HomeActivity).binding.bottomNavigation.menu.getItem(4).isEnabled = true
                        val anchor = fragment.binding.profileTabAnchor
                        window.setOnDismissListener(DashboardDismissListener(anchor, fragment, 2))
                        showTooltip(window, tooltipBinding, anchor)
                    }
                }
            }
            is DismissTooltip -> {
                // Dismissing the window also fires the OnDismissListener set for its step.
                event.popupWindow.dismiss()
            }
            is ShowTooltipEnd -> {
                // Reverses everything the tour changed: child, section and container alpha, the
                // fab's alpha and enabled state, the four menu items and menu checkability.
                val binding = fragment.binding
                val section = binding.preparationSection
                binding.dashboardScreenContainer.setAlphaExcept(section, 1.0f)
                section.alpha = 1.0f
                binding.dashboardScreenContainer.alpha = 1.0f
                (fragment.requireActivity() as HomeActivity).binding.fab.alpha = 1.0f
                (fragment.requireActivity() as HomeActivity).binding.fab.isEnabled = true
                fragment.setMenuItemsEnabled(listOf(0, 1, 3, 4), true)
                fragment.setMenuCheckable(true)
            }
            is OpenScheduledDrinkOptions -> {
                // The arguments carry a fixed request code and the schedule id. The sheet is built
                // through its no-arg constructor and shown on the child fragment manager under a
                // fixed tag.
                val bundle = Bundle()
                val childFragmentManager = fragment.childFragmentManager
                bundle.putString(
                    "ScheduledDrinkOptionsBottomSheetFragment_requestCode",
                    "REQUEST_CODE_SCHEDULED_DRINK_OPTION_BOTTOM_SHEET"
                )
                bundle.putString("ScheduledDrinkOptionsBottomSheetFragment_task_schedule_id", event.taskScheduleId)
                val sheet = ScheduledDrinkOptionsBottomSheetFragment::class.java
                    .getDeclaredConstructor()
                    .newInstance()
                sheet.arguments = bundle
                sheet.show(childFragmentManager, "ScheduledDrinkOptionsBottomSheetFragment")
            }
            is NavigateToPreparationInstructions -> {
                navigateSafely(
                    fragment,
                    PreparationInstructionsAction(R.id.navigateToPreparationInstructions)
                )
            }
            is EditScheduledDrink -> {
                // Both ids travel in the directions, so the edit screen needs no further lookup
                // here.
                navigateSafely(
                    fragment,
                    NavigateToRenvaNexAction(event.taskScheduleId, event.drinkShortId)
                )
            }
            is ShowDeleteScheduledDrinkConfirmation -> {
                val title = fragment.getString(R.string.drink_schedule_delete_alert_title)
                // The confirming action carries the event's schedule and short id, so a delete
                // confirmation acts on exactly the drink that raised it.
                fragment.showAlert(
                    title,
                    R.string.drink_schedule_delete_alert_description,
                    false,
                    R.string.action_delete,
                    R.string.action_cancel,
                    null,
                    DashboardAction(fragment, 0, event.taskSchedule, event.shortId)
                )
            }
            is SetUserIdAndAnalyticsEnabledStatus -> {
                // Consent is applied before the user id is set.
                fragment.analyticsManager.setAnalyticsEnabled(event.isAnalyticsConsentGiven)
                fragment.analyticsManager.setUserId(event.userId)
            }
            is NavigateToSpecials -> {
                // Starts HomeActivity afresh with shouldNavigateToSpecials set to true, rather
                // than navigating within the current screen.
                fragment.startActivity(
                    HomeActivity.newIntent(fragment.requireContext())
                        .putExtra("shouldNavigateToSpecials", true)
                )
            }
            is ShowOtaUpdateDialog -> {
                SambaErrorDialogs.showOtaUpdateInProgressDialog(
                    fragment.requireContext(),
                    fragment.parentFragmentManager
                )
            }
            is ShowReminder -> {
                val context = fragment.requireContext()
                val parentFragmentManager = fragment.parentFragmentManager
                val type = event.type
                val bundle = Bundle()
                // Title, description and image come from the reminder type's resource ids,
                // resolved with the current context at show time.
                bundle.putString("SambaError_title", context.getString(type.titleRes))
                bundle.putString("SambaError_description", context.getString(type.descriptionRes))
                bundle.putString("SambaError_primaryActionText", context.getString(R.string.home_take_the_quiz))
                // Codes 131 (take the quiz) and 222 (back pressed) come back through the
                // "REQUEST_KEY_REMINDER_QUIZ" request key. The listener must match on these exact
                // values. Close is the dialog's fixed dismiss button, which only closes it.
                bundle.putInt("SambaError_primaryActionCode", 131)
                bundle.putString("SambaError_fixedDismissActionButtonText", context.getString(R.string.action_close))
                bundle.putInt("SambaError_cancelActionCode", 222)
                bundle.putInt("SambaError_image", type.imageRes)
                bundle.putString("SambaError_requestCode", "REQUEST_KEY_REMINDER_QUIZ")
                // The dialog is built through its no-arg constructor, and its arguments are set
                // before show. It goes on the parent fragment manager, unlike the options sheet,
                // which uses the child manager.
                val dialog = SambaErrorDialog::class.java
                    .getDeclaredConstructor()
                    .newInstance()
                dialog.arguments = bundle
                dialog.show(parentFragmentManager, "SambaError_tag")
            }
            is NavigateToUrl -> {
                // Opens the event's url from the fragment's context.
                fragment.requireContext().openUrl(event.url)
            }
            is ShowSnackbar -> {
                // Shows the event's message with the fragment's context.
                showMessage(fragment.requireContext(), event.message)
            }
        }
    }
}
