package app.devicelink

/**
 * The event that this phone's device code was approved and its session saved: the QR screen goes on to
 * the household's members list.
 */
class DeviceLinkState
