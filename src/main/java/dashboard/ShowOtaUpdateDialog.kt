package dashboard

/**
 * The machine is updating its firmware: the dashboard tells the user so (E14).
 */
class ShowOtaUpdateDialog : UiEffect
