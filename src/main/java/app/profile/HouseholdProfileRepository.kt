/*
 * Wraps the remote calls for household members and the signed-in profile: creating a member,
 * renaming one, listing members and fetching the profile. Each method builds a request from its
 * params, sends it through one of the injected API holders and turns the reply into an app model.
 * Only fetchProfile depends on the session: it loads the current space to learn which backend URL
 * to query.
 */
package app.profile

import app.modes.ProfileInstallerCallback
import app.parcel.EditHouseholdMemberProfileParams
import app.parcel.HouseholdMemberCreationResult
import app.parcel.Profile
import app.session.AuthSession
import app.session.SessionListener
import app.params.HouseholdMemberCreationParams
import settingscases.SettingsReadUseCase
import settingscases.SettingsWriteUseCase
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import philips.PhilipsUseCase
import profile.ProfileUseCase
import wrappers.WrapperSwitch
import preferences.PreferenceUseCase
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import com.taltevio.jde.samba.data.remote.api.models.requests.AnalyticsConsentResource
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateHouseholdMemberProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.EditHouseholdMemberProfileRequest
import java.io.IOException

class HouseholdProfileRepository(
    val profileCache: ProfileUseCase,
    private val householdMapper: WrapperSwitch,
    private val memberMapper: CacheSourceHolder,
    private val profileMapper: CacheSourceWriter,
    private val consentStore: SettingsReadUseCase,
    val profileStore: SettingsWriteUseCase,
    private val languageMapper: PreferenceUseCase,
    val countryMapper: PreferenceUseCase,
    private val profileService: PhilipsUseCase,
    val householdApi: SalesforceApiWrapper,
    private val householdService: SalesforceApiHolder,
    val memberApi: SalesforceApiWrapper,
    private val memberService: SalesforceApiHolder,
    private val editMemberService: app.salesforce.SalesforceApiHolder,
    val profileIdStore: SettingsWriteUseCase,
    private val settingsStore: SettingsWriteUseCase,
    val tokenStore: SettingsReadUseCase,
    private val localeStore: SettingsReadUseCase,
    private val analyticsApi: ProfileInstallerCallback,
    resourceProvider: ProfileInstallerCallback,
    context: ProfileInstallerCallback,
    private val sessionManager: SessionListener,
) {

    /**
     * Builds a creation request from the member's name plus the consent resource, sends it through
     * memberService and copies success, the payload id and message into the result, with network
     * failures surfacing as IOException.
     */
    @Throws(IOException::class)
    suspend fun createHouseholdMemberProfile(householdMemberCreationParams: HouseholdMemberCreationParams): HouseholdMemberCreationResult {

        // The consent and the short and full text it was given under travel together as one
        // resource inside the member request.
        val resource = AnalyticsConsentResource(
            accepted = householdMemberCreationParams.analyticsConsent,
            shortText = householdMemberCreationParams.consentShortText,
            text = householdMemberCreationParams.consentText
        )
        val request = CreateHouseholdMemberProfileRequest(
            name = householdMemberCreationParams.name,
            analytics = resource
        )
        // The payload id is read whatever success reports, so the result carries an id even on a
        // response marked unsuccessful.
        val response = memberService.api.createHouseholdMemberProfile(request)
        return HouseholdMemberCreationResult(
            success = response.success,
            id = response.payload.id,
            message = response.message
        )
    }

    /**
     * Sends a rename through the app.salesforce holder rather than the data.salesforce ones used
     * elsewhere, and returns nothing, so any reply from the API is dropped.
     */
    suspend fun editHouseholdMemberProfile(editHouseholdMemberProfileParams: EditHouseholdMemberProfileParams) {
        // Only the name can be changed here; memberId names the member the request targets.
        val request = EditHouseholdMemberProfileRequest(
            memberId = editHouseholdMemberProfileParams.memberId,
            name = editHouseholdMemberProfileParams.newName
        )
        editMemberService.salesforceApi.editHouseholdMemberProfile(request)
    }

    suspend fun fetchHouseholdMembers(): List<HouseholdMember> {
        // Raw members come from householdService and are passed to householdMapper to become
        // domain HouseholdMember objects.
        val householdMembers = householdService.api.fetchHouseholdMembers()
        return householdMapper.map(householdMembers)
    }

    suspend fun fetchProfile(): Profile {
        // The cast throws ClassCastException if the injected session listener is not an
        // AuthSession.
        val space = (sessionManager as AuthSession).loadSpace()
        val profile = profileService.elraRaSource.fetchProfile(space.backendBaseUrl)
        // A response without a profile fails here, before any field is read.
        val resource = profile.profile ?: throw IllegalStateException("Expected non-null value")
        // idLink href, language, spaceId and event href are required and throw
        // IllegalStateException when absent; a missing country href becomes an empty countryUrl,
        // and type is copied as is, null included.
        return Profile(
            idLink = resource.idLink?.href ?: throw IllegalStateException("Expected non-null value"),
            language = resource.language ?: throw IllegalStateException("Expected non-null value"),
            countryUrl = resource.country?.href ?: "",
            spaceId = resource.spaceId ?: throw IllegalStateException("Expected non-null value"),
            event = resource.event?.href ?: throw IllegalStateException("Expected non-null value"),
            type = resource.type
        )
    }
}
