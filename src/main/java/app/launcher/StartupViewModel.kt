/*
 * Routes the launcher at startup. Loading begins on creation, then the user type, member id,
 * paired devices, connection state and machine status decide which LauncherEvent is emitted.
 * Session check and reset go to helper classes that get this view model and call back into its
 * internal members. Every outcome leaves through emitEvent.
 */
package app.launcher

import app.auth3.ButtonStyle
import app.brew4.DeviceControlGateway
import app.brew4.hasUserDevices
import app.brew4.IotSessionHolder
import app.core.BaseViewModel
import app.core.ConfirmEvent
import app.core.RetryEvent
import app.device3.ConnectionState2
import app.device3.MachineStatus
import errors.toErrorMessageRes
import errors.toRequestKey
import app.flow6.ConfigRepository
import app.household.sync.FetchUseCase
import app.session.ConnectSession
import app.session.SessionListener
import app.suspend.BrewRecipeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    /**
     * Startup begins with the connectivity and version check; its ContinueStartup event leads to
     * [continueAfterUpdateCheck], which routes by country, session, profile and machine.
     */
    init {
        launchJob { loadStartupState() }
    }

    /**
     * Passes itself to LauncherSessionCheck, so the check can reach the repositories and the
     * routing methods below.
     */
    internal suspend fun continueAfterUpdateCheck() = LauncherSessionCheck(this).check()

    internal suspend fun handleSecondaryUserAction() = LauncherSessionReset(this).reset()

    /**
     * Without user devices, the user type picks the route; with them, flushPendingChanges routes
     * by machine state.
     */
    internal suspend fun routeByProfileType() {
        if (!consentStore.hasUserDevices()) {
            when (sessionManager.getUserType()) {
                ButtonStyle.PRIMARY -> {
                    // Sign-in and storing the id run in a separate job, so NavigateToWelcome is
                    // emitted without waiting for them to finish.
                    launchJob {
                        syncScheduler.signIn()
                        preferences.setUserIdAndPermissions(fetchUserId())
                    }
                    emitEvent(LauncherEvent.NavigateToWelcome)
                }

                ButtonStyle.SECONDARY -> emitEvent(LauncherEvent.ShowNotPairedError)
            }
        } else {
            flushPendingChanges()
        }
    }

    /**
     * True only for a SECONDARY session whose member id is absent from the fetched household
     * members. With no member id, the SECONDARY check alone decides and the member list is not
     * fetched.
     */
    internal suspend fun isSecondaryProfileMember(): Boolean {
        val currentSessionType = sessionManager.getUserType()
        val currentUserId = sessionManager.getMemberId() ?: return currentSessionType == ButtonStyle.SECONDARY
        val householdMembers = householdMemberRepository.execute()
        val isMember = householdMembers.any { it.id == currentUserId }
        return currentSessionType == ButtonStyle.SECONDARY && !isMember
    }

    internal suspend fun fetchUserId(): String = when (sessionManager.getUserType()) {
        ButtonStyle.PRIMARY -> sessionManager.getUserInfo().getUserId()
        // A SECONDARY session with no member id yields an empty string.
        ButtonStyle.SECONDARY -> sessionManager.getMemberId().orEmpty()
    }

    internal fun showUpdateDialog() {
        // Both branches emit the same kind of full-screen error, built from a ConfirmEvent when
        // offline and a RetryEvent when online.
        if (networkStatus.isConnected().not()) {
            ConfirmEvent().apply {
                emitEvent(
                    LauncherEvent.ShowFullscreenError(toRequestKey(), toErrorMessageRes())
                )
            }
        } else {
            RetryEvent().apply {
                emitEvent(
                    LauncherEvent.ShowFullscreenError(toRequestKey(), toErrorMessageRes())
                )
            }
        }
    }

    internal suspend fun flushPendingChanges() {
        val connectionState = connectionStatusProvider.refreshOnIo()
        // Any state other than CONNECTED skips the machine query and goes straight to home.
        if (connectionState != ConnectionState2.CONNECTED) {
            emitEvent(LauncherEvent.NavigateToHome)
            return
        }

        try {
            // The status call runs on the IO dispatcher. Only three statuses get their own screen;
            // for example, WAITING_FOR_FLUSHING opens the flushing steps.
            when (withContext(Dispatchers.IO) { flushUseCase.service.getCurrentMachineStatus() }) {
                MachineStatus.DESCALING_IN_PROGRESS -> emitEvent(LauncherEvent.NavigateToDescaling)
                MachineStatus.FLUSHING_IN_PROGRESS -> emitEvent(LauncherEvent.NavigateToFlushing)
                MachineStatus.WAITING_FOR_FLUSHING -> emitEvent(LauncherEvent.NavigateToFlushingSteps)
                else -> emitEvent(LauncherEvent.NavigateToHome)
            }
        } catch (e: Exception) {
            // A failed status query also falls back to home, so every path through this method
            // emits a navigation event.
            emitEvent(LauncherEvent.NavigateToHome)
        }
    }

}
