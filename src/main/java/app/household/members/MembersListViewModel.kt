package app.household.members

import analytics.event.JoinHouseholdBeginEvent
import analytics.event.UserIdProperty
import analytics.event.UserTypeProperty
import app.auth3.ButtonStyle
import app.brew4.IotSessionContract
import app.brew4.hasUserDevices
import app.core.BaseViewModel
import app.drinks.mapping.categoryLabel
import app.household.sync.FetchUseCase
import app.onboarding.ProfileItem
import app.session.AuthSession
import app.session.ConnectSession
import app.session.resetSession
import app.session.setCountryCode
import app.session.setSecondaryUserId
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember

class MembersListViewModel(
    private val sessionManager: AuthSession,
    private val membersListDatasource: FetchUseCase,
    private val iotSession: IotSessionContract,
    private val connectionProvider: ConnectSession
) : BaseViewModel() {

    init {
        // Runs once per view model instance, so the list is not refetched on rotation.
        launchSafely {
            trackEvent(JoinHouseholdBeginEvent())
            val members = membersListDatasource.execute()
            val owner =
                sessionManager.getUserInfo().name.split(" ").first() // The owner's first name is the first word of their full name

            // With no members, a single blank primary placeholder keeps the list non-empty.
            val items: List<ProfileItem> = if (members.isNotEmpty()) {
                members.map { ProfileItem(member = it) }
            } else {
                listOf(ProfileItem(member = HouseholdMember("", "", ""), highlighted = true))
            }

            // The screen content is published through setErrorMessage; the observer in mode 0
            // casts it to Content.
            setErrorMessage(Content(owner, items))
        }
    }

    /**
     * Resets the session, clears the analytics user and navigates to country and language selection.
     */
    fun resetSession() = launchSafely {
        sessionManager.resetSession()
        // Clears the analytics user before navigation, so nothing is tracked under the old id.
        emitEvent(SetUserIdAndAnalyticsEnabledStatus("", false))
        emitEvent(NavigateToCountryAndLanguageSelection())
    }

    /**
     * Switches the session to the given household member as a secondary user and tracks the change.
     *
     * @param member The household member to set up as secondary user
     */
    fun setUpSecondaryUser(member: HouseholdMember) = launchSafely {
        with(sessionManager) {
            // Id and country must be set before refreshSession so the refreshed session uses them.
            setSecondaryUserId(member.id)
            setCountryCode(member.country)
            refreshSession()
            // Suspends until IoT sign-in completes, so later events follow a usable session.
            iotSession.signIn()
            // The UI applies the member's own consent before the tracking calls below.
            emitEvent(SetUserIdAndAnalyticsEnabledStatus(member.id, member.analyticsConsentStatus))
            trackUserProperty(UserIdProperty(member.id))
            trackUserProperty(UserTypeProperty(ButtonStyle.SECONDARY.categoryLabel()))
            processMember(member)
        }
    }

    /**
     * Processes secondary user member selection.
     *
     * If the device is currently connected, this function emits [NavigateToHome].
     *
     * If not connected, it emits [ShowPrimaryUserDisconnectedMachineDialog] to inform the user
     * that the device is currently disconnected.
     *
     * @param member The household member selected as the secondary user.
     */
    private suspend fun processMember(member: HouseholdMember) = with(connectionProvider) {
        // Connection is checked only after the session switch completes.
        if (hasUserDevices()) {
            emitEvent(NavigateToHome())
        } else {
            emitEvent(ShowPrimaryUserDisconnectedMachineDialog(member))
        }
    }
}
