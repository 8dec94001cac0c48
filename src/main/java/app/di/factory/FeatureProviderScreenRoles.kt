package app.di.factory

import actions.RepositoryAction
import app.barista.BaristaModeViewModel
import app.brewing.progress.BrewingViewModel
import app.brewing.BrewingResultViewModel
import catalog.CatalogAction
import catalog.CatalogLoader
import connectivity.ConnectionObserver
import connectsession.ConnectSession
import app.createmember.CreateMemberProfileViewModel
import dashboard.DashboardViewModel
import app.devicelink.DeviceLinkViewModel
import devicestate.MachineStateMapper
import app.beltevo.BelteVoViewModel
import app.cylelio.CyleLioViewModel
import app.renvanex.DrinkScheduleViewModel
import flows.FlowAction
import flowsource.FlowSourceHolder
import app.marker.HomeViewModel
import app.intro.IntroViewModel
import observers.ObserverAdapter
import operations.RepositoryOperation
import operations.RepositoryQuery
import app.playvideo.PlayVideoViewModel
import preferences.PreferenceFlows
import app.flow5.QuizViewModel
import recipes.RecipeTaskHandler
import response.ResponseMapper
import sync.SyncCoordinator
import tasks.TaskFlow
import tasks.TaskRunner
import webcontent.WebContentViewModel
import app.prefs.CampaignPrefsStore
import app.reminder2.ReminderRepository
import app.suspend2.QuizReminderCheck
import app.suspend2.SilentModeInteractor
import app.tooltips.WrappedValue
// (the other names as FeatureProvider.kt imports them)

// FeatureProvider's cases whose view models or AppComponent2 members don't compile yet, set aside
// unchanged outside the build. Each rejoins `FeatureProvider.get()`'s `when` (and its imports) when its
// view model and the graph's members join; FlagsComponent and StateViewModel keep all 63 keys.
// What each lacks (the graph's helpers catalogAction()/catalogSyncAction() stand in FeatureProvider.kt):
// 21 DashboardViewModel (not in the build: it waits for the campaign banner, h-dash; its arguments are the existing
//    classes: StateHolder 13, NotificationScheduler 6/26, WrappedValue, PrefsHolder, QuizReminderCheck)
class FeatureProviderScreenRoles(
    val component: AppComponent2,
    val module: StateViewModel,
    val index: Int
) {
    fun get(): Any =
        when (index) {
            // Largest argument list in the file. Positional order must match the
            // DashboardViewModel constructor exactly. component.catalogAction() and
            // catalogSyncAction() are called twice, once directly and once inside the quiz reminder check.
            21 -> DashboardViewModel(
                RecipeCommand(component.recipeRepository(), 0),
                component.taskRunner(),
                RepositoryCommand(component.recipeRepository(), 6),
                component.catalogAction(),
                component.catalogSyncAction(),
                StateHolder(13, component.scheduleRepository(), component.scheduleTaskRunner()),
                NotificationScheduler(component.scheduleRepository(), 6),
                WrappedValue(app.drinks.DrinkSizeRepository(PrefsHolder(component.preferenceStoreProvider.get() as PreferenceStore, 0))),
                PrefsHolder(component.preferenceStoreProvider.get() as CampaignPrefsStore, 8),
                RepositoryCommand(component.reminderRepository(), 13),
                component.scheduleTaskRunner(),
                AppComponent2.syncCoordinator(component),
                MachineObserver(component.machineRepository()),
                QuizReminderCheck(
                    SilentModeInteractor(component.catalogAction(), component.catalogSyncAction()),
                    ReminderRepository(
                        PrefsFlowReader(component.preferenceStoreProvider.get() as PreferenceStore, 1),
                        PrefsFlowSource(component.preferenceStoreProvider.get() as PreferenceStore, 1),
                        PrefsFlowSource(component.preferenceStoreProvider.get() as PreferenceStore, 2),
                        PrefsHolder(component.preferenceStoreProvider.get() as PreferenceStore, 0)
                    )
                ),
                RepositoryCommand(component.contentRepository(), 1),
                NotificationScheduler(component.contentRepository(), 26),
                UserWriter(component.userRepository()),
                component.sessionListenerProvider.get() as SessionListener,
                component.machineConnectionProvider.get() as MachineConnectController
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            else -> throw AssertionError(index)
        }
}
