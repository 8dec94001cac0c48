/*
 * Marker type for the one-off events the brewing result screen handles.
 */
package app.brewing

interface BrewingEvent
