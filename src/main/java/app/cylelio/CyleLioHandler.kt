/*
 * Connects CyleLioFragment's drink details screen to the rest of the app, acting as listener for
 * brewing errors, for fragment results and for values delivered through invoke. The kind field set
 * at construction picks the role of invoke: kind 1 renders a ScheduleDrinkState and any other kind
 * dispatches a UiEvent. Rendering styles the toolbar, background, header and volume footer for
 * each drink state, then rebuilds related drinks and scheduled-drink cards and tracks a screen
 * view. Events navigate, start activities, open dialogs and the two-step schedule tooltip, and
 * toggle edit mode through fragment.isEditMode and the navigator. Options picked in the
 * scheduled-drink bottom sheet come back through onFragmentResult and are turned into further
 * events.
 */
package app.cylelio

import activityresult.ErrorResultListener
import analytics.ScreenNames
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.domain.drink.models.SpecialDrink
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.ui.components.CustomDrinkCardView
import com.taltevio.jde.samba.ui.components.DrinkScheduleCardView
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorResult
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorType
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow
import com.taltevio.jde.samba.ui.screens.renvanex.dialogs.ScheduledDrinkOption
import com.jdecoffee.lorbarista.R
import common.DateFormatting
import app.ui.util.ContextUtils as FragmentNavigation
import app.binding.TouchTarget as ScheduleTooltipBinding
import dialogs.SambaErrorDialogs
import app.selection.ShotCount as DrinkVolumeType
import extensions.ContextUtils as BundleExtensions
import extensions.UiExtensions
import images.ImageLoading
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity.Companion as ActivityIntents
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity.Companion as IntentBuilders
import listeners.DrinkClickListener
import lists.ScheduleActionListener
import messages.DrinkDetailsNavigator
import dashboard.DismissFocusListener
import renvanex.ScheduledDrinkOptionsBottomSheetFragment
import app.ui.touch.TouchOutsideListener
import app.marker.SchedulePopups
import extensions.ContextUtils
import java.time.format.DateTimeFormatter

/**
 * Each instance keeps a reference to its fragment and reads that fragment's binding, navigator,
 * adapters and analytics on every call, so it must only be invoked while the fragment has a view
 * and is attached (requireContext and requireActivity throw otherwise).
 */
class CyleLioHandler(
    val fragment: CyleLioFragment,
    val kind: Int,
) : ErrorResultListener,
    Consumer,
    Callback,
    androidx.fragment.app.FragmentResultListener {

    /**
     * Shows a dialog only for two brewing error types; every other type, and a null result, is
     * ignored.
     */
    override fun onBrewingErrorResult(o: Any?) {
        // The nullable cast lets a null argument through; a null result then has a null type and
        // falls to the empty else branch. Any non-null object that is not a BrewingErrorResult
        // throws ClassCastException here.
        val result = o as BrewingErrorResult?
        when (result?.type) {
            BrewingErrorType.MACHINE_UPDATE_IN_PROGRESS -> SambaErrorDialogs.showOtaUpdateInProgressDialog(
                fragment.requireContext(),
                fragment.parentFragmentManager,
            )
            // When the error carries no message resource, the generic unknown-brewing-error string
            // is used instead.
            BrewingErrorType.MACHINE_ERROR -> DrinkDetailsNavigator.showError(
                fragment,
                result?.messageRes ?: R.string.error_brewing_unknown,
            )
            else -> {}
        }
    }

    /**
     * The requestKey is ignored, so every result delivered to this listener is treated as a
     * scheduled-drink option choice.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val viewModel = fragment.navigator
        // A null task id is possible when the key is absent; the DELETE and CHANGE_SETTINGS
        // branches then find no match in filterState.
        val scheduledTaskId = bundle.getString("ScheduledDrinkOptionsBottomSheetFragment_task_schedule_id_imp")

        // Any option other than DELETE and CHANGE_SETTINGS opens the preparation instructions.
        when (BundleExtensions.readScheduledDrinkOption(bundle)) {
            ScheduledDrinkOption.DELETE -> {
                // first throws NoSuchElementException when no entry in filterState has a task id
                // equal to scheduledTaskId, so the id must belong to a drink currently in that
                // list.
                val scheduledDrink = viewModel.filterState.first { it.task.id.value == scheduledTaskId }
                viewModel.sendEvent(ShowDeleteScheduledDrinkAlert(scheduledDrink.task))
            }
            ScheduledDrinkOption.CHANGE_SETTINGS -> {
                val scheduledDrink = viewModel.filterState.first { it.task.id.value == scheduledTaskId }
                val taskId = scheduledDrink.task.id.value
                // The edit event pairs the matched task's id with the navigator's current
                // drinkShortId; it is handled below by navigating to the schedule screen with both
                // values.
                viewModel.sendEvent(EditScheduledDrink(taskId, viewModel.drinkShortId))
            }
            else -> viewModel.sendEvent(OpenPreparationInstructions())
        }
    }

    // Kind 1 renders the screen state; every other kind handles one-off UI events.
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                // The cast requires a non-null ScheduleDrinkState; any other value throws before
                // any view is touched.
                val state = value as ScheduleDrinkState
                when (state) {
                    is StandardDrinkState -> {
                        val binding = fragment.getBinding()
                        // In edit mode the toolbar and content background keep the black edit
                        // styling set by EnableEditMode instead of being reset to the standard
                        // gradient.
                        if (!fragment.isEditMode) {
                            binding.contentLayout.setBackgroundResource(R.drawable.gradient_standard_drink_background)
                            val disabledColor = ContextUtils.resolveColorAttribute(
                                fragment.requireContext(),
                                R.attr.sambaColorDisabled,
                            )
                            binding.cyleLioToolbar.setBackgroundColor(disabledColor)
                        }
                        binding.cyleLioToolbar.setTitle(R.string.drink_details_title_standard_drink)
                        // This reads the same binding a second time; header and body views come
                        // from one binding object.
                        val headerBinding = fragment.getBinding()
                        fragment.setLoadingVisible(false)
                        val drink = state.drink
                        fragment.setBrewButtonIcon(drink.size)
                        headerBinding.drinkHeader.setDrink(drink)
                        binding.temperatureLabel.setText(drink.drinkTemperature.labelRes)
                        val footerBinding = binding.footerBinding
                        footerBinding.singleVolumeText.text =
                            fragment.getString(R.string.drinks_volume_placeholder, drink.totalZ1Volume)
                        footerBinding.doubleVolumeText.text =
                            fragment.getString(R.string.drinks_volume_placeholder, drink.totalZ2Volume)
                        // The image section and the description with its divider are mutually
                        // exclusive: the image shows only for BaristaMode.UNKNOWN, the description
                        // and divider only for any other mode.
                        val isUnknownMode = state.baristaMode == BaristaMode.UNKNOWN
                        binding.imageSectionBinding.imageSection.visibility =
                            if (isUnknownMode) View.VISIBLE else View.GONE
                        binding.descriptionText.visibility = if (!isUnknownMode) View.VISIBLE else View.GONE
                        binding.descriptionText.text = fragment.getString(state.descriptionRes)
                        binding.descriptionDivider.visibility = if (!isUnknownMode) View.VISIBLE else View.GONE
                        fragment.recommendationsAdapter.value.submitItems(state.recommendations)

                        val velsaTo = state.velsaTo
                        // Null and empty lists are treated alike, hiding both the custom-drinks
                        // title and its container.
                        val hasVelsaTo = !velsaTo.isNullOrEmpty()
                        binding.velsaToTitle.visibility = if (hasVelsaTo) View.VISIBLE else View.GONE
                        binding.velsaToTitle.text =
                            fragment.getString(R.string.drink_details_your_custom_drinks, drink.name)
                        val velsaToContainer = binding.velsaToContainer
                        velsaToContainer.visibility = if (hasVelsaTo) View.VISIBLE else View.GONE
                        // Cards are built anew on every render, so old ones are removed first;
                        // without this each new state would append duplicate cards.
                        velsaToContainer.removeAllViews()
                        velsaTo?.forEach { customDrink ->
                            val customDrinkItemView = CustomDrinkCardView(fragment.requireContext(), null)
                            // Fresh FrameLayout params start with zero margins, so only top and
                            // bottom end up set, each to spacing_1x.
                            val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                            val topMargin = customDrinkItemView.resources.getDimensionPixelSize(R.dimen.spacing_1x)
                            val bottomMargin = customDrinkItemView.resources.getDimensionPixelSize(R.dimen.spacing_1x)
                            params.setMargins(params.leftMargin, topMargin, params.rightMargin, bottomMargin)
                            customDrinkItemView.layoutParams = params
                            customDrinkItemView.setDrink(customDrink)
                            // Each card gets its own click listener bound to its custom drink.
                            customDrinkItemView.setOnClickListener(DrinkClickListener(13, fragment, customDrink))
                            velsaToContainer.addView(customDrinkItemView)
                        }
                    }
                    is CustomDrinkState -> {
                        val binding = fragment.getBinding()
                        // Custom drinks always use the custom gradient and light toolbar color,
                        // with no edit-mode check as in the standard branch.
                        binding.contentLayout.setBackgroundResource(R.drawable.gradient_custom_drink_background)
                        val color = ContextCompat.getColor(fragment.requireContext(), R.color.custom_drink_light)
                        binding.cyleLioToolbar.setBackgroundColor(color)
                        binding.cyleLioToolbar.setTitle(R.string.drink_details_title_custom_drink)
                        val drink = state.drink
                        val headerBinding = fragment.getBinding()
                        fragment.setLoadingVisible(false)
                        fragment.setBrewButtonIcon(drink.size)
                        headerBinding.drinkHeader.setDrink(drink)
                        binding.temperatureLabel.text = fragment.getString(drink.temperature.labelRes)
                        binding.drinkHeader.setMachineButton(drink.machineButton)
                        val footerBinding = binding.footerBinding
                        footerBinding.singleVolumeText.text =
                            fragment.getString(R.string.drinks_volume_placeholder, drink.totalZ1Volume)
                        footerBinding.doubleVolumeText.text =
                            fragment.getString(R.string.drinks_volume_placeholder, drink.totalZ2Volume)
                        // Custom drinks show no recommendations, whereas the standard and barista
                        // branches submit state.recommendations.
                        fragment.hideRecommendations()
                    }
                    is BaristaDrinkState -> {
                        val binding = fragment.getBinding()
                        fragment.setLoadingVisible(false)
                        val drink = state.drink
                        fragment.setBrewButtonIcon(drink.cupSize)
                        val baristaMode = state.baristaMode
                        // Background and toolbar color come from the barista mode itself, so each
                        // mode supplies its own resources.
                        binding.contentLayout.setBackgroundResource(baristaMode.detailsBackgroundRes)
                        val color = ContextCompat.getColor(fragment.requireContext(), baristaMode.toolbarColorRes)
                        binding.cyleLioToolbar.setBackgroundColor(color)
                        binding.cyleLioToolbar.setTitle(R.string.drink_details_barista_drink_title)
                        binding.baristaFeaturesBinding.featureStrip.setFeatures(state.features)
                        binding.drinkHeader.setDrink(drink)
                        binding.drinkHeader.setMachineButton(drink.machineButton)
                        // The barista branch always hides the image section and shows the
                        // description, with no dependence on the mode.
                        binding.imageSectionBinding.imageSection.visibility = View.GONE
                        binding.descriptionText.visibility = View.VISIBLE
                        binding.descriptionText.text = fragment.getString(state.descriptionRes)
                        fragment.recommendationsAdapter.value.submitItems(state.recommendations)
                    }
                    is SpecialDrinkState -> {
                        val binding = fragment.getBinding()
                        // Special drinks hide the barista feature strip and the regular volume
                        // container, showing the technical-rate footer below instead.
                        binding.baristaFeaturesBinding.featureContainer.visibility = View.GONE
                        binding.volumeContainer.visibility = View.GONE
                        fragment.hideRecommendations()
                        val drink = state.drink
                        val backgroundColor = ContextUtils.resolveColorAttribute(
                            fragment.requireContext(),
                            R.attr.sambaColorBackground,
                        )
                        val drinkColor = drink.color
                        // The gradient runs from the drink's color at the top to the theme
                        // background color at the bottom, and the toolbar takes the drink color so
                        // it blends into the top of the gradient.
                        val colors = intArrayOf(drinkColor, backgroundColor)
                        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                        binding.specialDrinkBackground.visibility = View.VISIBLE
                        binding.specialDrinkBackground.background = gradient
                        binding.cyleLioToolbar.setBackgroundColor(drinkColor)
                        binding.cyleLioToolbar.setTitle(R.string.drink_details_special_drink_title)
                        binding.drinkHeader.setDrink(drink)
                        fragment.setBrewButtonIcon(drink.cupSize)
                        binding.technicalRateContainer.visibility = View.VISIBLE
                        val footerBinding = binding.footerBinding
                        footerBinding.technicalRateTotalVolumeContainer.visibility = View.VISIBLE
                        // Only a SINGLE volume type shows the single-volume group; every other
                        // type shows the double group with doubleVolume, so just one of the two
                        // groups is visible.
                        if (drink.volumeType == DrinkVolumeType.SINGLE) {
                            footerBinding.singleVolumeText.text =
                                fragment.getString(R.string.drinks_volume_placeholder, drink.singleVolume)
                            footerBinding.singleVolumeGroup.visibility = View.VISIBLE
                            footerBinding.doubleVolumeGroup.visibility = View.GONE
                            footerBinding.singleVolumeIndicator.visibility = View.VISIBLE
                        } else {
                            footerBinding.doubleVolumeText.text =
                                fragment.getString(R.string.drinks_volume_placeholder, drink.doubleVolume)
                            footerBinding.singleVolumeGroup.visibility = View.GONE
                            footerBinding.doubleVolumeGroup.visibility = View.VISIBLE
                            footerBinding.doubleVolumeIndicator.visibility = View.VISIBLE
                        }

                        binding.recommendationsContainer.visibility = View.VISIBLE
                        val recommendation = drink.servingRecommendation
                        // The serving recommendation image is loaded from its URL and its
                        // description set as text, so servingRecommendation must be non-null here.
                        ImageLoading.load(binding.recommendationImage, recommendation.imageUrl)
                        binding.recommendationText.setText(recommendation.description)

                        // When preparationSteps is null this block does nothing; otherwise each
                        // step goes on its own line, so steps "Grind" and "Brew" become
                        // "Grind\nBrew".
                        drink.preparationSteps?.let { instruction ->
                            binding.preparationContainer.visibility = View.VISIBLE
                            binding.preparationInstruction.text = instruction.joinToString("\n")
                        }

                        binding.assistanceDrinkContainer.visibility = View.GONE
                        // The capsule list is visible only when the state has capsules, but the
                        // adapter always receives the list, empty or not.
                        binding.assistanceList.visibility = if (state.capsules.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        fragment.capsuleAdapter.value.submitItems(state.capsules)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // The lines from here to the end of the kind-1 branch run after every drink-state
                // branch, so related drinks, scheduled cards and analytics update for all four
                // state types.
                fragment.drinkAdapter.value.submitItems(state.relatedDrinks)
                val scheduledDrinks = state.scheduledDrinks
                val showOptionsButton = state.showScheduleOptions
                val binding = fragment.getBinding()
                // A null or empty schedule list hides the title and container and clears the
                // header's scheduled flag.
                val hasScheduledDrinks = !scheduledDrinks.isNullOrEmpty()
                binding.scheduledBrewTitle.visibility = if (hasScheduledDrinks) View.VISIBLE else View.GONE
                binding.drinkHeader.setScheduled(hasScheduledDrinks)
                val scheduledDrinksContainer = binding.scheduledDrinksContainer
                scheduledDrinksContainer.visibility = if (hasScheduledDrinks) View.VISIBLE else View.GONE
                // The container is cleared before re-adding cards, so repeated renders do not
                // stack schedule cards.
                scheduledDrinksContainer.removeAllViews()
                scheduledDrinks?.forEach { scheduledDrink ->
                    val scheduleCardView = DrinkScheduleCardView(fragment.requireContext(), null)
                    // Produces a zero-padded day, month and four-digit year separated by slashes.
                    val date = scheduledDrink.dateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                    scheduleCardView.setDate(date)
                    scheduleCardView.setTime(DateFormatting.formatTime(scheduledDrink.dateTime))
                    binding.scheduledBrewTitle.setText(R.string.drink_details_scheduled_brew)
                    // The options listener is bound to this card's scheduled drink, so each card
                    // opens options for its own schedule.
                    scheduleCardView.setOnOptionsClickedListener(ScheduleActionListener(11, fragment, scheduledDrink))
                    // Every card shares the one showScheduleOptions flag from the state.
                    scheduleCardView.setVisibilityOfOptionsButton(showOptionsButton)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    // Each schedule card gets a spacing_2x top margin and full-width, wrap-content
                    // size.
                    params.topMargin = fragment.resources.getDimensionPixelSize(R.dimen.spacing_2x)
                    scheduledDrinksContainer.addView(scheduleCardView, params)
                }
                val drink = state.drink
                // Special drinks are tracked under a name built from their trackingName; every
                // other drink type uses the fixed "drink_details" name. This runs on every state
                // render, not only the first.
                if (drink is SpecialDrink) {
                    fragment.analytics.trackScreen(ScreenNames.forSpecialDrink(drink.trackingName))
                } else {
                    fragment.analytics.trackScreen("drink_details")
                }
            }
            else -> {
                // The cast requires a UiEvent; any other value, or null, throws
                // ClassCastException.
                when (val event = value as UiEvent) {
                    is ShowErrorState -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.drink_details_error_drink_invalid),
                            Toast.LENGTH_SHORT,
                        ).show()
                        // An invalid drink shows a short toast and then closes the hosting
                        // activity instead of staying on an empty screen.
                        fragment.requireActivity().finish()
                    }
                    is OpenDoubleCapsuleInfo -> FragmentNavigation.navigate(
                        fragment,
                        ActionOnlyNavDirections(R.id.navigateToDoubleCapsuleInfo),
                    )
                    is BrewDrink -> {
                        // Brewing is started with only the drink id; the other two arguments are
                        // null.
                        val args = BrewingArgs(event.drinkShortId, null, null)
                        fragment.activityResultLauncher.launch(args, null)
                    }
                    is EditDrink -> {
                        val action = EditDrinkDirection(event.drinkShortId)
                        // The edit flag is added to the direction's argument map before
                        // navigating, so the destination receives both the drink id and isEditing.
                        action.argumentValues.put("isEditing", event.isEditing)
                        FragmentNavigation.navigate(fragment, action)
                    }
                    is ScheduleDrink -> {
                        // A null first argument is passed where EditScheduledDrink passes the
                        // existing task id.
                        FragmentNavigation.navigate(fragment, ScheduleDrinkDirection(null, event.drinkShortId))
                    }
                    is OpenBaristaQuiz -> {
                        fragment.startActivity(UiExtensions.baristaQuizIntent(fragment.requireContext(), false))
                    }
                    is OpenCapsuleDetails -> {
                        fragment.startActivity(
                            ActivityIntents.capsuleDetailsIntent(fragment.requireContext(), event.capsuleId),
                        )
                    }
                    is OpenScheduledDrinkOptionsBottomSheet -> {
                        // The bundle carries a request code and the scheduled task id as the
                        // sheet's arguments; the sheet is shown on the child fragment manager
                        // under a fixed tag.
                        val bundle = Bundle()
                        val childFragmentManager = fragment.childFragmentManager
                        bundle.putString(
                            "ScheduledDrinkOptionsBottomSheetFragment_requestCode",
                            "SCHEDULED_DRINK_OPTION_BOTTOM_SHEET_REQUEST_CODE",
                        )
                        bundle.putString(
                            "ScheduledDrinkOptionsBottomSheetFragment_task_schedule_id",
                            event.taskScheduleId,
                        )
                        // Reflective creation needs ScheduledDrinkOptionsBottomSheetFragment to
                        // have a no-argument constructor; arguments are attached before show so
                        // the sheet can read them when created.
                        val bottomSheet = ScheduledDrinkOptionsBottomSheetFragment::class.java
                            .getDeclaredConstructor()
                            .newInstance()
                        bottomSheet.arguments = bundle
                        bottomSheet.show(childFragmentManager, "ScheduledDrinkOptionsBottomSheetFragment")
                    }
                    is OpenPreparationInstructions -> {
                        FragmentNavigation.navigate(
                            fragment,
                            ActionOnlyNavDirections(R.id.navigateToPreparationInstructions),
                        )
                    }
                    is EditScheduledDrink -> {
                        FragmentNavigation.navigate(
                            fragment,
                            ScheduleDrinkDirection(event.taskScheduleId, event.drinkShortId),
                        )
                    }
                    is OpenMainActivity -> {
                        // The home screen is started before this activity finishes, so the user
                        // lands there rather than on a previous screen.
                        fragment.startActivity(ContextUtils.homeIntent(fragment.requireContext()))
                        fragment.requireActivity().finish()
                    }
                    is ShowDeleteDrinkAlert -> {
                        // The alert title is formatted with the drink name, and the dialog's
                        // choices go to a DialogActionListener built with code 5.
                        val alertDeleteTitle = fragment.getString(
                            R.string.drink_details_delete_alert_title,
                            event.drinkName,
                        )
                        fragment.showAlertDialog(
                            alertDeleteTitle,
                            R.string.drink_details_delete_alert_description,
                            false,
                            R.string.action_delete,
                            R.string.action_cancel,
                            null,
                            DialogActionListener(fragment, 5),
                        )
                    }
                    is OpenCyleLio -> {
                        val activity = fragment.requireActivity()
                        // The new screen is opened from the target drink's idLink.
                        fragment.startActivity(IntentBuilders.cyleLioIntent(activity, event.drink.idLink))
                    }
                    is ShowDeleteScheduledDrinkAlert -> {
                        // Choices in this alert go to a ScheduleActionListener bound to the
                        // schedule to delete, built with code 10.
                        val title = fragment.getString(R.string.drink_schedule_delete_alert_title)
                        fragment.showAlertDialog(
                            title,
                            R.string.drink_schedule_delete_alert_description,
                            false,
                            R.string.action_delete,
                            R.string.action_cancel,
                            null,
                            ScheduleActionListener(10, fragment, event.schedule),
                        )
                    }
                    is EnableEditMode -> {
                        val binding = fragment.getBinding()
                        // isEditMode is set before the state update so that a StandardDrinkState
                        // rendered afterward skips the standard gradient and disabled toolbar
                        // color.
                        fragment.isEditMode = true
                        // Resource id 0 removes the content background entirely, and the toolbar
                        // turns black.
                        binding.contentLayout.setBackgroundResource(0)
                        val color = ContextCompat.getColor(fragment.requireContext(), R.color.black)
                        binding.cyleLioToolbar.setBackgroundColor(color)
                        val viewModel = fragment.navigator
                        // stateVersion is incremented on the navigator before updateState is
                        // called.
                        viewModel.stateVersion++
                        viewModel.updateState()
                    }
                    is ShowScheduleInfoDialog -> {
                        val popupBinding = ScheduleTooltipBinding.inflate(
                            ContextUtils.layoutInflater(fragment.requireContext()),
                        )
                        // The popup wraps its content and is created focusable; outside touches do
                        // not dismiss it, and the interceptor built from the popup binding
                        // receives its touches instead.
                        val popupWindow = PopupWindow(
                            popupBinding.root,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true,
                        )
                        popupWindow.isOutsideTouchable = false
                        popupWindow.setTouchInterceptor(TouchOutsideListener(popupBinding))
                        val uiModel = event.uiModel
                        // The popup is filled from the ui model with the "%d/2" format and two
                        // PopupActionListener instances, codes 0 and 1, that both hold this popup
                        // window.
                        SchedulePopups.bind(
                            fragment.requireContext(),
                            popupBinding,
                            uiModel,
                            "%d/2",
                            PopupActionListener(fragment, popupWindow, 0),
                            PopupActionListener(fragment, popupWindow, 1),
                        )

                        // Only steps 0 and 1 show the popup; for any other step it is bound but
                        // never displayed.
                        when (uiModel.step) {
                            0 -> {
                                val binding = fragment.getBinding()
                                // Step 0 dims the details content to 0.2 alpha and anchors the
                                // tooltip on the schedule button.
                                binding.detailsContent.alpha = 0.2f
                                val anchor = binding.scheduleButton
                                popupWindow.setOnDismissListener(DismissFocusListener(anchor, fragment, 1))
                                SchedulePopups.showAt(popupWindow, popupBinding, anchor)
                            }
                            1 -> {
                                val binding = fragment.getBinding()
                                // Step 1 restores the details content to full alpha, dims the
                                // screen container around the first assistance child with a 0.2
                                // overlay and anchors the tooltip on scheduleAnchor.
                                binding.detailsContent.alpha = 1.0f
                                val screenContainer = binding.cyleLioScreenContainer
                                val firstChild = binding.assistanceDrinkContainer.getChildAt(0)
                                UiExtensions.applyOverlayAlpha(screenContainer, firstChild, 0.2f)
                                val anchor = binding.scheduleAnchor
                                popupWindow.setOnDismissListener(DismissFocusListener(anchor, fragment, 2))
                                SchedulePopups.showAt(popupWindow, popupBinding, anchor)
                            }
                        }
                    }
                    is DismissScheduleInfoDialog -> event.popup.dismiss()
                    is ExitEditMode -> {
                        val binding = fragment.getBinding()
                        // Exiting edit mode restores the same gradient and disabled toolbar color
                        // that a standard drink shows outside edit mode.
                        fragment.isEditMode = false
                        binding.contentLayout.setBackgroundResource(R.drawable.gradient_standard_drink_background)
                        val disabledColor = ContextUtils.resolveColorAttribute(
                            fragment.requireContext(),
                            R.attr.sambaColorDisabled,
                        )
                        binding.cyleLioToolbar.setBackgroundColor(disabledColor)
                        val screenContainer = binding.cyleLioScreenContainer
                        val firstChild = binding.assistanceDrinkContainer.getChildAt(0)
                        // All alpha changes made by the tooltip steps are reset to full opacity:
                        // the overlay, the screen container and the details content.
                        UiExtensions.applyOverlayAlpha(screenContainer, firstChild, 1.0f)
                        screenContainer.alpha = 1.0f
                        binding.detailsContent.alpha = 1.0f
                    }
                    is OpenIdLink -> {
                        // The link direction carries the target's idLink and whether the link was
                        // opened from the details screen.
                        FragmentNavigation.navigate(
                            fragment,
                            LinkDirection(event.target.idLink, event.fromDetails),
                        )
                    }
                    is ScheduleError -> DrinkDetailsNavigator.showError(fragment, event.messageRes)
                    is DrinkBusy -> DrinkDetailsNavigator.showError(
                        fragment,
                        R.string.error_scheduling_too_many_drinks_scheduled,
                    )
                    is ConfirmRevertButtonSettings -> {
                        val title = fragment.getString(
                            R.string.machine_settings_brewing_buttons_revert_settings_alert_title,
                        )
                        val descriptionFormat = fragment.getString(
                            R.string.machine_settings_brewing_buttons_revert_settings_alert_description,
                        )
                        // The description format is filled with the button's title, so a format
                        // holding one placeholder gets the localized button name in its place.
                        val description = String.format(
                            descriptionFormat,
                            fragment.getString(event.button.titleRes),
                        )
                        val actionText = fragment.getString(R.string.action_revert)
                        // Confirming the revert is handled by a DialogActionListener built with
                        // code 1.
                        DrinkDetailsNavigator.showConfirmation(
                            fragment,
                            title,
                            description,
                            actionText,
                            DialogActionListener(fragment, 1),
                        )
                    }
                    is ButtonSettingsReverted -> {
                        // The button title is resolved to a string here because the success
                        // destination receives text, not a resource id.
                        val buttonTitle = fragment.getString(event.button.titleRes)
                        FragmentNavigation.navigate(
                            fragment,
                            BrewingButtonSuccessDirection(
                                event.drinkShortId,
                                buttonTitle,
                                BrewingButtonSettingsSuccessFlow.SETTINGS_REVERTED,
                            ),
                        )
                    }
                    is ShowOtaUpdateInProgressDialog -> SambaErrorDialogs.showOtaUpdateInProgressDialog(
                        fragment.requireContext(),
                        fragment.parentFragmentManager,
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
