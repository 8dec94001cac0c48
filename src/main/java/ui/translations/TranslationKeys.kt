/*
 * Defines the kit's text keys. Each object gathers the keys of one screen or dialog as static
 * fields, and each key is a single TranslationKey instance made when its object is first used. Two
 * keys are classes of their own, one of them carrying an error code. Each key's string is its
 * object and field name joined by a dot. Keys differ by instance, so equal field names in
 * different objects, such as close or tryAgain, are separate keys that each need their own text.
 */
package ui.translations

/**
 * One text of the UI kit's screens. Every key is its own instance and equals only itself, so the
 * translations match it by identity; [name] is for logs only.
 */
class TranslationKey internal constructor(private val name: String) : TranslationBase() {
    /**
     * Only for logs: the name string takes no part in matching, so two keys built with the same
     * name would still be two texts.
     */
    override fun toString(): String = name
}

/** The heading above the list of appliances found nearby. */
class FoundAppliances : TranslationBase()

/** The text of an error shown with its [code]. */
class ErrorWithCode(val code: String) : TranslationBase()

/**
 * Keys for adding an appliance by hand. connect here is not ChangeNetwork.connect, and
 * connectToWifi is not ConnectToWifi.label.
 */
object AddManually {
    @JvmField val connect = TranslationKey("AddManually.connect")
    @JvmField val description = TranslationKey("AddManually.description")
    @JvmField val title = TranslationKey("AddManually.title")
    @JvmField val connectToWifi = TranslationKey("AddManually.connectToWifi")
}

/**
 * tryAgain here is its own key, apart from the four other tryAgain keys in this file.
 */
object AddManuallyFailed {
    @JvmField val tryAgain = TranslationKey("AddManuallyFailed.tryAgain")
    @JvmField val description = TranslationKey("AddManuallyFailed.description")
    @JvmField val title = TranslationKey("AddManuallyFailed.title")
}

/**
 * Reasons for a failed manual add. band is a different key from NeedHelpItems.band.
 */
object AddManuallyFailedReasons {
    @JvmField val wifiRange = TranslationKey("AddManuallyFailedReasons.wifiRange")
    @JvmField val wifiNameAndPassword = TranslationKey("AddManuallyFailedReasons.wifiNameAndPassword")
    @JvmField val band = TranslationKey("AddManuallyFailedReasons.band")
}

object AddYourAppliance {
    @JvmField val title = TranslationKey("AddYourAppliance.title")
    @JvmField val description = TranslationKey("AddYourAppliance.description")
}

/**
 * Bluetooth's failure pair. BluetoothOff below holds the turn-on action and the not-available
 * texts.
 */
object BluetoothEnabledFailure {
    @JvmField val description = TranslationKey("BluetoothEnabledFailure.description")
    @JvmField val title = TranslationKey("BluetoothEnabledFailure.title")
}

/**
 * Same three field names as LocationOff, but separate keys, so the Bluetooth and location texts
 * can differ.
 */
object BluetoothOff {
    @JvmField val turnOn = TranslationKey("BluetoothOff.turnOn")
    @JvmField val notAvailableDescription = TranslationKey("BluetoothOff.notAvailableDescription")
    @JvmField val notAvailableTitle = TranslationKey("BluetoothOff.notAvailableTitle")
}

/**
 * connect here and AddManually.connect are two different keys.
 */
object ChangeNetwork {
    @JvmField val changeTheNetwork = TranslationKey("ChangeNetwork.changeTheNetwork")
    @JvmField val connect = TranslationKey("ChangeNetwork.connect")
    @JvmField val openWifiDescription = TranslationKey("ChangeNetwork.openWifiDescription")
}

/**
 * ok here is separate from FactoryResetNeeded.ok.
 */
object CloudCommunicationError {
    @JvmField val ok = TranslationKey("CloudCommunicationError.ok")
    @JvmField val description = TranslationKey("CloudCommunicationError.description")
    @JvmField val title = TranslationKey("CloudCommunicationError.title")
}

/**
 * A single key; its label is a different instance from GoToSettings.label.
 */
object ConnectToWifi {
    @JvmField val label = TranslationKey("ConnectToWifi.label")
}

/**
 * Three popup texts named by stage; the order of the fields says nothing about the order they are
 * shown in.
 */
object ConnectingPopup {
    @JvmField val connectingToAppliance = TranslationKey("ConnectingPopup.connectingToAppliance")
    @JvmField val applianceVerified = TranslationKey("ConnectingPopup.applianceVerified")
    @JvmField val searchingForWifi = TranslationKey("ConnectingPopup.searchingForWifi")
}

/**
 * A title and description pair, like those of DistanceFailure, FactoryResetFailure and
 * ScanProcessFailure, all of them distinct keys.
 */
object DiscoveryModeFailure {
    @JvmField val description = TranslationKey("DiscoveryModeFailure.description")
    @JvmField val title = TranslationKey("DiscoveryModeFailure.title")
}

object DistanceFailure {
    @JvmField val description = TranslationKey("DistanceFailure.description")
    @JvmField val title = TranslationKey("DistanceFailure.title")
}

/**
 * Same two field names as ErrorPrompt, yet four different keys in all.
 */
object ErrorDialog {
    @JvmField val close = TranslationKey("ErrorDialog.close")
    @JvmField val sorryWentWrong = TranslationKey("ErrorDialog.sorryWentWrong")
}

object ErrorPrompt {
    @JvmField val close = TranslationKey("ErrorPrompt.close")
    @JvmField val sorryWentWrong = TranslationKey("ErrorPrompt.sorryWentWrong")
}

object FactoryResetFailure {
    @JvmField val description = TranslationKey("FactoryResetFailure.description")
    @JvmField val title = TranslationKey("FactoryResetFailure.title")
}

/**
 * Adds an ok key to the factory-reset texts; FactoryResetFailure has none.
 */
object FactoryResetNeeded {
    @JvmField val ok = TranslationKey("FactoryResetNeeded.ok")
    @JvmField val description = TranslationKey("FactoryResetNeeded.description")
    @JvmField val title = TranslationKey("FactoryResetNeeded.title")
}

/**
 * Shares both field names with TryAgainError, but as separate keys.
 */
object FindingApplianceError {
    @JvmField val tryAgain = TranslationKey("FindingApplianceError.tryAgain")
    @JvmField val somethingWentWrong = TranslationKey("FindingApplianceError.somethingWentWrong")
}

/**
 * errorDialogTitle here is not TryAgainDialog.errorDialogTitle.
 */
object GenericError {
    @JvmField val sorryWentWrong = TranslationKey("GenericError.sorryWentWrong")
    @JvmField val errorDialogTitle = TranslationKey("GenericError.errorDialogTitle")
}

/**
 * Holds both sorryWentWrong and sorryWentWrongTryAgain. The first also appears in ErrorDialog,
 * ErrorPrompt and GenericError, and the second in TryAgainDialog, each time as its own key.
 */
object GenericRetry {
    @JvmField val sorryWentWrongTryAgain = TranslationKey("GenericRetry.sorryWentWrongTryAgain")
    @JvmField val sorryWentWrong = TranslationKey("GenericRetry.sorryWentWrong")
    @JvmField val cancel = TranslationKey("GenericRetry.cancel")
    @JvmField val tryAgain = TranslationKey("GenericRetry.tryAgain")
}

object GoToSettings {
    @JvmField val label = TranslationKey("GoToSettings.label")
}

/**
 * connectToYourWifi is distinct from ConnectToWifi.label and from AddManually.connectToWifi.
 */
object GotIt {
    @JvmField val gotIt = TranslationKey("GotIt.gotIt")
    @JvmField val connectToYourWifi = TranslationKey("GotIt.connectToYourWifi")
}

object LocationOff {
    @JvmField val turnOn = TranslationKey("LocationOff.turnOn")
    @JvmField val notAvailableDescription = TranslationKey("LocationOff.notAvailableDescription")
    @JvmField val notAvailableTitle = TranslationKey("LocationOff.notAvailableTitle")
}

object LocationPermission {
    @JvmField val description = TranslationKey("LocationPermission.description")
    @JvmField val title = TranslationKey("LocationPermission.title")
}

/**
 * addManually here is a single key, unrelated by identity to the keys of the AddManually object.
 */
object ManualSelection {
    @JvmField val addManually = TranslationKey("ManualSelection.addManually")
    @JvmField val description = TranslationKey("ManualSelection.description")
    @JvmField val needHelp = TranslationKey("ManualSelection.needHelp")
    @JvmField val chooseNetwork = TranslationKey("ManualSelection.chooseNetwork")
    @JvmField val title = TranslationKey("ManualSelection.title")
}

object NeedHelpItems {
    @JvmField val reach = TranslationKey("NeedHelpItems.reach")
    @JvmField val hiddenNetwork = TranslationKey("NeedHelpItems.hiddenNetwork")
    @JvmField val band = TranslationKey("NeedHelpItems.band")
}

/**
 * Four success texts; finish is the only action key among them.
 */
object OnboardingSuccess {
    @JvmField val servicesToConnectDescription = TranslationKey("OnboardingSuccess.servicesToConnectDescription")
    @JvmField val finish = TranslationKey("OnboardingSuccess.finish")
    @JvmField val successDescription = TranslationKey("OnboardingSuccess.successDescription")
    @JvmField val successTitle = TranslationKey("OnboardingSuccess.successTitle")
}

/**
 * PasswordField has a description key and PasswordPrompt does not; their other three field names
 * match, but the keys do not.
 */
object PasswordField {
    @JvmField val incorrectPassword = TranslationKey("PasswordField.incorrectPassword")
    @JvmField val description = TranslationKey("PasswordField.description")
    @JvmField val enterPassword = TranslationKey("PasswordField.enterPassword")
    @JvmField val enterWifiPassword = TranslationKey("PasswordField.enterWifiPassword")
}

object PasswordPrompt {
    @JvmField val incorrectPassword = TranslationKey("PasswordPrompt.incorrectPassword")
    @JvmField val enterPassword = TranslationKey("PasswordPrompt.enterPassword")
    @JvmField val enterWifiPassword = TranslationKey("PasswordPrompt.enterWifiPassword")
}

object ScanProcessFailure {
    @JvmField val description = TranslationKey("ScanProcessFailure.description")
    @JvmField val title = TranslationKey("ScanProcessFailure.title")
}

object ScanQrCode {
    @JvmField val description = TranslationKey("ScanQrCode.description")
    @JvmField val title = TranslationKey("ScanQrCode.title")
}

/**
 * searchAgain here and SearchFailed.searchAgain are separate keys.
 */
object SearchAppliance {
    @JvmField val infoDescription = TranslationKey("SearchAppliance.infoDescription")
    @JvmField val searching = TranslationKey("SearchAppliance.searching")
    @JvmField val bluetoothTitle = TranslationKey("SearchAppliance.bluetoothTitle")
    @JvmField val searchAgain = TranslationKey("SearchAppliance.searchAgain")
}

object SearchFailed {
    @JvmField val searchAgain = TranslationKey("SearchFailed.searchAgain")
    @JvmField val title = TranslationKey("SearchFailed.title")
}

object SearchNearbyAppliances {
    @JvmField val description = TranslationKey("SearchNearbyAppliances.description")
    @JvmField val title = TranslationKey("SearchNearbyAppliances.title")
}

object SelectAppliance {
    @JvmField val description = TranslationKey("SelectAppliance.description")
    @JvmField val title = TranslationKey("SelectAppliance.title")
}

object SettingUpPopup {
    @JvmField val title = TranslationKey("SettingUpPopup.title")
    @JvmField val description = TranslationKey("SettingUpPopup.description")
}

/**
 * Five keys named by setting-up stage, plus close. This close is separate from the close keys of
 * ErrorDialog, ErrorPrompt and TryAgainDialog.
 */
object SettingUpProgress {
    @JvmField val downloadingData = TranslationKey("SettingUpProgress.downloadingData")
    @JvmField val finishingUp = TranslationKey("SettingUpProgress.finishingUp")
    @JvmField val freeingResources = TranslationKey("SettingUpProgress.freeingResources")
    @JvmField val registeringOnCloud = TranslationKey("SettingUpProgress.registeringOnCloud")
    @JvmField val transferringData = TranslationKey("SettingUpProgress.transferringData")
    @JvmField val close = TranslationKey("SettingUpProgress.close")
}

object SsidField {
    @JvmField val description = TranslationKey("SsidField.description")
    @JvmField val placeholder = TranslationKey("SsidField.placeholder")
    @JvmField val field = TranslationKey("SsidField.field")
}

/**
 * The fullest error-dialog set: four keys, each apart from its same-named twin in GenericRetry,
 * GenericError or ErrorDialog.
 */
object TryAgainDialog {
    @JvmField val tryAgain = TranslationKey("TryAgainDialog.tryAgain")
    @JvmField val sorryWentWrongTryAgain = TranslationKey("TryAgainDialog.sorryWentWrongTryAgain")
    @JvmField val close = TranslationKey("TryAgainDialog.close")
    @JvmField val errorDialogTitle = TranslationKey("TryAgainDialog.errorDialogTitle")
}

/**
 * Like every object above, its keys exist once, created when the object is first touched.
 */
object TryAgainError {
    @JvmField val tryAgain = TranslationKey("TryAgainError.tryAgain")
    @JvmField val somethingWentWrong = TranslationKey("TryAgainError.somethingWentWrong")
}
