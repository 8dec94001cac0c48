package app.profile

import app.modes.ProfileInstallerCallback
import app.params.GuestProfileParams
import app.source.ComponentSupplier
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import java.io.IOException

/**
 * Creates a guest profile through the unauthorized API, so no session or token is needed. The
 * installer callback is taken but not stored.
 */
class GuestProfileCreator(
    private val sourceHolder: ComponentSupplier,
    profileInstallerCallback: ProfileInstallerCallback
) {
    // transforms the guest profile params into a request and launches a network call to create a guest profile
    // giving it profile attributes (name, language and country)
    @Throws(IOException::class)
    suspend fun createGuestProfile(params: GuestProfileParams): GuestProfileCreationResource {
        val request = CreateGuestProfileRequest(
            name = params.name,
            language = params.language,
            country = params.country
        )
        // The cast throws ClassCastException if the supplier holds any other API source type.
        val api = sourceHolder.unauthorizedApi as PhilipsUnauthorizedApiSource
        //this is where the call is actually made
        return api.createGuestProfile(request.url, request)
    }

}
