package app.ui.compose

import app.tastedifference.TasteTheDifferenceEvent

/**
 * The taste-the-difference events under the names the screen's click handlers use: [EntryPointModuleA] is its
 * NavigateBack, [EntryPointModuleB] its OpenHome.
 */
interface EntryPointModule : TasteTheDifferenceEvent
