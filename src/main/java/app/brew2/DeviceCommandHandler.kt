package app.brew2

import app.brew3.saveRecipe
import app.ui.compose.ShopLinkRepository
import notification.CreateNotificationParams

/**
 * One class serves many unrelated roles; kind selects the branch taken by the shared overrides,
 * and target holds the object each role casts to, so a handler built for one role must only be
 * called through that role's methods.
 * The roles that copy library code, and the device SDK's compiled lambda bodies, stand aside in
 * DeviceCommandHandlerLibraryRoles.kt, outside the build.
 */
class DeviceCommandHandler {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * The flag is ignored; target stays null, so only roles that never read target may use this
     * constructor.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /** Kind 15 (the graph's shop source): the buy-machine link for the user's country. */
    val url: String
        get() = (target as ShopLinkRepository).machineShopUrl()

    /** Kind 8 (the graph's reminder repository as target): sets a scheduled drink's reminder. */
    suspend fun saveReminder(params: CreateNotificationParams) = saveRecipe(params)
}
