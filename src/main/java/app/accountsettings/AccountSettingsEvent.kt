package app.accountsettings

/**
 * The account settings screen's one-off events, emitted by AccountSettingsViewModel and its
 * coroutines and handled by AccountSettingsObserver.
 */
interface AccountSettingsEvent {
    /** Asks for the camera permission before a household member's QR code is scanned. */
    class RequestCameraPermission : AccountSettingsEvent
}

/** The session was cleared: the user starts again at country and language selection. */
class NavigateToOnboarding : AccountSettingsEvent

/** The session is no longer valid: the user is asked to sign in again. */
class ShowInvalidSessionAlert : AccountSettingsEvent

/** Asks the user to confirm logging out. */
class ShowLogOutDialog : AccountSettingsEvent

/** Asks the primary user to confirm deleting the account. */
class ShowDeleteAccountDialog : AccountSettingsEvent

/** Opens the QR code scanner to add a household member. */
class ScanHouseholdMemberQrCode : AccountSettingsEvent

/** Asks a secondary user to confirm deleting their profile. */
class ShowDeleteSecondaryProfileDialog : AccountSettingsEvent

/** Opens the open-source licences screen. */
class NavigateToAcknowledgements : AccountSettingsEvent
