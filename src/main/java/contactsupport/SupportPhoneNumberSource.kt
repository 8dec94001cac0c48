package contactsupport

import app.session.SessionListener
import com.taltevio.jde.samba.data.remote.config.RemoteConfig

/**
 * Contact support's phone number (the graph's repository query of kind 26 over the menu repository):
 * the number that remote config holds for the user's country.
 */
class SupportPhoneNumberSource(private val remoteConfig: RemoteConfig, private val session: SessionListener) {
    fun getPhoneNumber(): String = remoteConfig.fetchContactSupportPhoneNumber(session.country().orEmpty())
}
