package velsato

/**
 * What the custom drinks list asks its screen to do once, such as opening a drink.
 */
interface VelsaToListEvent
