package app.brew4

import app.session.AuthSession as SessionManagerImpl
import com.philips.cl.daconnect.authentication.ClientAuthenticationProvider
import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.IdToken
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * Supplies SDK tokens from the session manager, which must be an AuthSession or the cast
 * throws.
 */
class SessionAuthenticationProvider(
    val session: IotSessionHolder
) : ClientAuthenticationProvider {
    /**
     * Each subscription fetches credentials again; nothing is cached here.
     */
    override fun getAccessToken(): Single<AccessToken> = rxSingle {
        AccessToken((session.sessionManager as SessionManagerImpl).readAccessToken())
    }

    override fun getIdToken(): Single<IdToken> = rxSingle {
        IdToken((session.sessionManager as SessionManagerImpl).readIdToken())
    }
}
