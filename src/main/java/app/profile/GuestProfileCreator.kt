package app.profile

import app.source.ComponentSupplier
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import java.io.IOException

/**
 * Creates a guest profile through the unauthorized API, so no session or token is needed.
 */
class GuestProfileCreator(
    private val sourceHolder: ComponentSupplier,
) {
    // launches a network call to create a guest profile with the request's timezone and language;
    // the answer is the new profile's id
    @Throws(IOException::class)
    suspend fun createGuestProfile2(request: CreateGuestProfileRequest): String {
        // The cast throws ClassCastException if the supplier holds any other API source type.
        val api = sourceHolder.unauthorizedApi as PhilipsUnauthorizedApiSource
        //this is where the call is actually made
        return api.createGuestProfile(request.url, request)
    }

}
