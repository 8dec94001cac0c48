package app.core3

import app.ui.compose.ShopLinkRepository

import app.brew2.ProductLoader
import app.capsule.coroutines.RemoveFavouriteCoroutine
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * kind selects which role this object plays, and every constructor pairs a kind with the type it
 * stores in target. Each method casts target to the type its own role expects, so calling a method
 * meant for another role fails with ClassCastException.
 * The roles that are copies of library code (CameraX's preview and zoom, Kotlin metadata reading,
 * OkHttp's pools and cache, Compose's path parser and text selection, RxJava's single observer,
 * ViewPager2's page command) stand aside in ConfigHolderLibraryRoles.kt, outside the build.
 */
class ConfigHolder {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /** Kind 21 (over the graph's shop link repository): the capsule shop's address, the shop's "buy capsules" link. */
    fun fetchShareableLink(): String = (target as ShopLinkRepository).capsulesShopUrl()

    /** Kind 2 (over the graph's content repository): the intro video's address. */
    fun readVideoUri(): String = (target as ContentRepository).introVideoUrl()

    suspend fun emit(value: Any?): Any? {
        // Kind 7 treats value as a String query and returns what ProductLoader produces. Every
        // other kind treats value as a Capsule and returns Unit, so a value of the wrong type
        // throws ClassCastException.
        when (kind) {
            7 -> {
                val query = value as String
                return withContext(Dispatchers.IO) { ProductLoader(this@ConfigHolder, query).load() }
            }
            else -> {
                val capsule = value as Capsule
                withContext(Dispatchers.IO, RemoveFavouriteCoroutine(this, capsule))
                return Unit
            }
        }
    }
}
