package app.belvitec

/** What saving the customised drink came to, which picks the result screen's texts and buttons. */
sealed interface DrinkSaveState

/** Saving failed: the result screen offers only OK. */
class DrinkSaveFailure : DrinkSaveState
