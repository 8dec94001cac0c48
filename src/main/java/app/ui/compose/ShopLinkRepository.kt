package app.ui.compose

import app.session.SessionListener
import com.taltevio.jde.samba.data.remote.config.RemoteConfig

/**
 * The shop links of the user's country, read from remote config: what the graph's
 * `capsuleRepository()` hands the shop handlers (`RecipeCommand(capsuleRepository(), 15)`).
 */
class ShopLinkRepository(
    private val remoteConfig: RemoteConfig,
    private val session: SessionListener,
) {
    /** The stored country must be chosen (the start asks for it before anything else). */
    fun machineShopUrl(): String = remoteConfig.fetchMachineShopUrl(session.country()!!)

    /** The capsule shop (the graph's `ConfigHolder(capsuleRepository(), 21)`, the capsule screen's fallback link). */
    fun capsulesShopUrl(): String = remoteConfig.fetchCapsulesShopUrl(session.country()!!)
}
