package app.cylelio

import app.water.hasFlagForSize

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

/*
 * The drink details states and events under the names CyleLioHandler reads them by; the view model
 * (CyleLioViewModel and its coroutine bodies) holds them under the names on the right.
 */

typealias UiEvent = CyleLioAction
typealias ScheduleDrinkState = DrinkScreenState
typealias StandardDrinkState = StandardDrinkContent
typealias CustomDrinkState = CustomDrinkContent
typealias BaristaDrinkState = BaristaDrinkContent
typealias SpecialDrinkState = SpecialDrinkContent

typealias BrewDrink = NavigateToBrewing
typealias EditDrink = NavigateToBelteVo2
typealias ScheduleDrink = NavigateToRenvaNex2
typealias OpenCapsuleDetails = NavigateToCapsuleDetails
typealias OpenScheduledDrinkOptionsBottomSheet = OpenScheduledDrinksOptions
typealias ShowDeleteDrinkAlert = ShowDeleteDrinkConfirmation
typealias ShowDeleteScheduledDrinkAlert = ShowDeleteScheduledDrinkConfirmation
typealias OpenCyleLio = NavigateToCyleLio
typealias ShowScheduleInfoDialog = ShowTooltip
typealias DismissScheduleInfoDialog = DismissTooltip
typealias EditDrinkDirection = NavigateToBelteVo
typealias ScheduleDrinkDirection = NavigateToRenvaNex
typealias BrewingButtonSuccessDirection = NavigateToButtonSettingsRevertedSuccess

/** The drink's actions, shown in the two-column grid. */
val DrinkScreenState.relatedDrinks get() = actions

/** Only the primary user edits or deletes the drink's scheduled brews. */
val DrinkScreenState.showScheduleOptions get() = isPrimaryUser

val StandardDrinkContent.descriptionRes get() = capsuleRecommendationsSubtitleRes
val StandardDrinkContent.recommendations get() = capsuleRecommendations
val BaristaDrinkContent.descriptionRes get() = capsuleRecommendationsSubtitleRes
val BaristaDrinkContent.recommendations get() = capsuleRecommendations
val BaristaDrinkContent.features get() = baristaFeatures
val SpecialDrinkContent.capsules get() = recommendedBlends

/** The brewing screen opens the drink by its link. */
val NavigateToBrewing.drinkShortId get() = drinkIdLink
val NavigateToBelteVo2.drinkShortId get() = drinkIdLink
val NavigateToBelteVo2.isEditing get() = isEdit
val NavigateToCapsuleDetails.capsuleId get() = capsule
val ShowDeleteScheduledDrinkConfirmation.schedule get() = taskSchedule
val NavigateToCyleLio.drink get() = customDrink
val ShowTooltip.uiModel get() = tooltip
val DismissTooltip.popup get() = popupWindow

/*
 * Events the view model emits under payload-free names: the invalid-drink end of CyleLioLoader
 * (LoadingState: no link, or a drink of no known kind), the quiz button's event after
 * QuizBeginEvent (StoppedState), and the end of a deleted drink (EmptyDrinkIntent: back home).
 */
typealias ShowErrorState = LoadingState
typealias OpenBaristaQuiz = StoppedState
typealias EmptyDrinkIntent = EmptyDrinkIntentA
typealias OpenMainActivity = EmptyDrinkIntentA
typealias ScheduleError = MachineError2

/* The drinks' fields under the handler's names. */
val com.taltevio.jde.samba.domain.drink.models.CustomDrink.temperature get() = drinkTemperature
val com.taltevio.jde.samba.domain.drink.models.CustomDrink.machineButton get() = isMachineButton
val com.taltevio.jde.samba.domain.drink.models.BaristaDrink.machineButton get() = isMachineButton
val com.taltevio.jde.samba.domain.drink.models.BaristaDrink.cupSize get() = size
val com.taltevio.jde.samba.domain.drink.models.SpecialDrink.cupSize get() = size
/** The drink's own colour: the top of its background gradient. */
val com.taltevio.jde.samba.domain.drink.models.SpecialDrink.color get() = backgroundStartColor
/** Which capsule size the drink is best with: single (regular) or double (large). */
val com.taltevio.jde.samba.domain.drink.models.SpecialDrink.volumeType get() = bestWithCapsuleSize
val com.taltevio.jde.samba.domain.drink.models.SpecialDrink.singleVolume get() = regularCapsuleVolume
val com.taltevio.jde.samba.domain.drink.models.SpecialDrink.doubleVolume get() = largeCapsuleVolume
/** The drink's slug, as SpecialsBrewEvent names it. */
val com.taltevio.jde.samba.domain.drink.models.SpecialDrink.trackingName get() = app.drinks.mapping.DrinkMappers.toSlug(name)

/** The alerts' confirm actions (delete the drink, revert the button) are the fragment's actions. */
typealias DialogActionListener = CyleLioAction2

/** The tooltip's place in the tour. */
val app.ui.touch.Tooltip.step get() = index

/** The machine button screen for the drink: its link, and whether the button's settings are overridden. */
typealias OpenIdLink = NavigateToChangeMachineButton2
typealias LinkDirection = NavigateToChangeMachineButton
val NavigateToChangeMachineButton2.target get() = drink
val NavigateToChangeMachineButton2.fromDetails get() = isOverridingButtonSettings

/** The delete confirmation of CyleLioEventHandler reads the drink's name in its getter form. */
fun com.taltevio.jde.samba.domain.drink.models.AbstractDrink.getName(): String = name

/** A schedule can't be created while the drink's schedule is full (CreateScheduleAction). */
typealias ScheduleCreatedEvent = DrinkBusy

/**
 * The machine button screen for the shown drink (ReloadDrinkContinuation), as CollectDrinkSizeAction
 * (out of the build) opens it: whether the button already holds the drink's size is known only while connected.
 */
fun collectDrinkSize(viewModel: CyleLioViewModel) {
    val state = viewModel.uiState.value as DrinkScreenState? ?: return
    val connectionState = viewModel.machineState
    val matches = connectionState is app.connection.Connected &&
        connectionState.brewingButtonSettings.hasFlagForSize(state.drink.size)
    viewModel.emit(NavigateToChangeMachineButton2(state.drink, matches))
}

/** removeScheduledDrinks: the notifications go through ralviTec, the drink's delete through the drink repository. */
val CyleLioViewModel.deviceTasks get() = ralviTec
val CyleLioViewModel.drinkDeleter get() = clock
suspend fun app.drink.repository.DrinkRepository.deleteIndividualDrinkFromBackend(idLink: String) = deleteDrink(idLink)

/* DeleteScheduledDrinkAction (the delete alert's confirm for one scheduled brew) under the build's names. */
suspend fun app.net.http.NotificationScheduler.execute(params: app.schedule.params.DeleteScheduledDrinkParams) =
    deleteScheduledDrink(params)
suspend fun animation.values.DeviceTasks.execute(params: notification.DeleteNotificationParams) = deleteNotification(params)
/** The drink by its short id (the session's country and the drink repository: fetchInBackgroundWith). */
suspend fun app.lifecycle.tagged.CoroutineScopeProvider.getDrink(shortId: String) = fetchInBackgroundWith(shortId)
