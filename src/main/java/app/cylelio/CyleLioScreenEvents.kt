package app.cylelio

import com.taltevio.jde.samba.domain.drink.models.DrinkSize

/*
 * The drink screen's events that CyleLioHandler opens screens and dialogs for and that no file
 * held: each carries what the handler reads from it.
 */

/** Opens the drink's preparation instructions (the scheduled drink sheet's default option). */
class OpenPreparationInstructions : CyleLioAction

/** Opens the double capsule explanation. */
class OpenDoubleCapsuleInfo : CyleLioAction

/** Shows the drink's actions for editing: blank background and black toolbar. */
class EnableEditMode : CyleLioAction

/** The machine takes no more scheduled drinks. */
class DrinkBusy : CyleLioAction

/** The machine is updating its software and brews nothing meanwhile. */
class ShowOtaUpdateInProgressDialog : CyleLioAction

/** Asks before the machine [button] (a drink size) goes back to its own settings. */
data class ConfirmRevertButtonSettings(val button: DrinkSize) : CyleLioAction

/**
 * The machine button is back on its own settings (LoadDrinkSizeAction's DrinkSelection: the drink's link and
 * size); the success screen follows for the drink.
 */
typealias ButtonSettingsReverted = DrinkSelection
val DrinkSelection.button: DrinkSize get() = size
val DrinkSelection.drinkShortId: String get() = name

/**
 * Leaves the actions' editing and the tooltip tour: the standard look comes back (resetDrinkState's ReadyState, once
 * the tooltips are marked seen; each drink load starts with it).
 */
typealias ExitEditMode = ReadyState
