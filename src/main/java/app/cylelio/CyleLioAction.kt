package app.cylelio

/**
 * What the drink screen's view model emits to its screen: navigation, dialogs, tooltips and the
 * drink states that the screen renders.
 */
interface CyleLioAction
