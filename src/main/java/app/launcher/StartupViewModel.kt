package app.launcher

import app.auth3.ButtonStyle
import app.brew4.DeviceControlGateway
import app.brew4.IotSessionHolder
import app.consent.ConnectSession
import app.core.BaseViewModel
import app.core.ConfirmEvent
import app.core.RetryEvent
import app.device3.ConnectionState2
import app.device3.MachineStatus
import app.dialogs.messageRes
import app.dialogs.requestKey
import app.flow6.ConfigRepository
import app.household.sync.FetchUseCase
import app.session.SessionListener
import app.suspend.BrewRecipeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decides the first screen at launch from update info, consent, session type, profile and machine
 * state, emitting exactly one navigation path per run.
 */
class StartupViewModel(
    internal val configRepository: ConfigRepository,
    internal val sessionManager: SessionListener,
    internal val syncScheduler: IotSessionHolder,
    internal val consentStore: ConnectSession,
    internal val preferences: BrewRecipeRepository,
    internal val householdMemberRepository: FetchUseCase,
    internal val connectionStatusProvider: DeviceControlGateway,
    internal val flushUseCase: DeviceControlGateway,
    internal val profileRepository: FetchUseCase,
) : BaseViewModel() {

    init {
        launchJob {
            try {
                // First handle network-dependent operations
                if (getNetworkStatus().isConnected()) {
                    val description = configRepository.getUpdateInfo()
                    emitEvent(ShowMandatoryUpdateDialog(description))
                    return@launchJob
                }

                // Then, check consent after force-update check
                if (!consentStore.isConsentGiven()) {
                    emitEvent(ConsentNeeded)
                    return@launchJob
                }

                // Now, check authentication status
                val mobileAppUrl = configRepository.getMobileAppUrl()
                // A SECONDARY session goes to onboarding, PRIMARY syncs and checks profiles, and
                // any other session type goes to login or register.
                when (sessionManager.getSessionType()) {
                    ButtonStyle.SECONDARY -> emitEvent(NavigateToOnboardingScreen(mobileAppUrl))
                    ButtonStyle.PRIMARY -> {
                        syncScheduler.start()
                        try {
                            // Any throw here is caught locally, so the outer catch never sees
                            // profile failures and home navigation is not emitted twice.
                            val result = profileRepository.fetch("flush")

                            result.onSuccess { profiles ->
                                if (profiles.any { it.id == fetchUserId() } &&
                                    !isSecondaryProfileMember()
                                ) {
                                    flushPendingChanges()
                                } else {
                                    routeByProfileType()
                                }
                            }.onFailure {
                                routeByProfileType()
                                showUpdateDialog()
                            }
                        } catch (e: Exception) {
                            routeByProfileType()
                            showUpdateDialog()
                        }
                    }

                    else -> emitEvent(NavigateToLoginOrRegisterScreen)
                }
            } catch (e: Exception) {
                emitEvent(NavigateToHomeScreen)
                showUpdateDialog()
            }
        }
    }

    internal suspend fun routeByProfileType() {
        if (!consentStore.shouldCheckMachineStatus()) {
            when (sessionManager.getSessionType()) {
                // Runs as a separate job, so this function returns before the sync start and user
                // id write finish.
                ButtonStyle.PRIMARY -> launchJob {
                    syncScheduler.start()
                    preferences.setUserIdAndPermissions(fetchUserId())
                }

                ButtonStyle.SECONDARY -> emitEvent(NavigateToSecondaryUserHome)
            }
        } else {
            flushPendingChanges()
        }
    }

    internal suspend fun isSecondaryProfileMember(): Boolean {
        val currentSessionType = sessionManager.getSessionType()
        // Without a member id, household membership cannot be checked, so the result depends on
        // the session type alone.
        val currentUserId = sessionManager.getMemberId() ?: return currentSessionType == ButtonStyle.SECONDARY
        val householdMembers = householdMemberRepository.execute()
        val isMember = householdMembers.any { it.id == currentUserId }
        return currentSessionType == ButtonStyle.SECONDARY && !isMember
    }

    /**
     * A SECONDARY session without a member id yields an empty string, which matches a profile only
     * if one has an empty id.
     */
    internal suspend fun fetchUserId(): String = when (sessionManager.getSessionType()) {
        ButtonStyle.PRIMARY -> sessionManager.getPrimaryUser().userId
        ButtonStyle.SECONDARY -> sessionManager.getMemberId().orEmpty()
    }

    internal fun showUpdateDialog() {
        // Offline gets a confirm-style error and online a retry-style one; both pass the same key
        // and message.
        if (getNetworkStatus().isConnected().not()) {
            ConfirmEvent().apply {
                emitEvent(
                    ShowFullscreenErrorDialog(requestKey, messageRes)
                )
            }
        } else {
            RetryEvent().apply {
                emitEvent(
                    ShowFullscreenErrorDialog(requestKey, messageRes)
                )
            }
        }
    }

    internal suspend fun flushPendingChanges() {
        val connectionState = connectionStatusProvider.refreshOnIo()
        // Any state other than CONNECTED skips the machine query and goes straight home.
        if (connectionState != ConnectionState2.CONNECTED) {
            emitEvent(NavigateToHomeScreen)
            return
        }

        try {
            // Only descaling, flushing or waiting-for-flush states open a maintenance screen;
            // every other status, or an exception, goes home.
            when (withContext(Dispatchers.IO) { flushUseCase.connectedDeviceSuspend<MachineStatus> { flush() } }) {
                MachineStatus.DESCALING_IN_PROGRESS -> emitEvent(NavigateToDescalingProgress)
                MachineStatus.FLUSHING_IN_PROGRESS -> emitEvent(NavigateToFlushingProgress)
                MachineStatus.WAITING_FOR_FLUSHING -> emitEvent(NavigateToWaitingForFlushing)
                else -> emitEvent(NavigateToHomeScreen)
            }
        } catch (e: Exception) {
            emitEvent(NavigateToHomeScreen)
        }
    }

}
