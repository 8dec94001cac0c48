package app.cylelio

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
