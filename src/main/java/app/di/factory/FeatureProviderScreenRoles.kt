package app.di.factory

import actions.RepositoryAction
import app.barista.BaristaModeViewModel
import app.brewing.progress.BrewingViewModel
import catalog.CatalogAction
import connectivity.ConnectionObserver
import connectsession.ConnectSession
import dashboard.DashboardViewModel
import app.devicelink.DeviceLinkViewModel
import devicestate.MachineStateMapper
import app.cylelio.CyleLioViewModel
import app.renvanex.DrinkScheduleViewModel
import feature.FeatureViewModel
import flows.FlowAction
import app.intro.IntroViewModel
import observers.ObserverAdapter
import operations.RepositoryOperation
import preferences.PreferenceFlows
import recipes.RecipeTaskHandler
import response.ResponseMapper
import tasks.TaskFlow
// (the other names as FeatureProvider.kt imports them)

// FeatureProvider's cases whose view models or AppComponent2 members don't compile yet, set aside
// unchanged outside the build. Each rejoins `FeatureProvider.get()`'s `when` (and its imports) when its
// view model and the graph's members join; FlagsComponent and StateViewModel keep all 63 keys.
// What each lacks:
//  3 app.barista.BaristaModeViewModel (no class)
//  5 QuizViewModel: its first argument is typed SurveyRepository, the case hands RepositoryQuery(syncRepository(), 1)
//  6 brewing.progress.BrewingViewModel (waiting, h-p5)
//  7 tasks.TaskFlow (no class)
// 13 devicestate.MachineStateMapper (no class)
// 21 DashboardViewModel (waiting), ConnectionObserver, FlowAction, PreferenceFlows, RepositoryOperation, TaskFlow;
//    UserAction(13, ...) (UserAction takes the profile repository and session); contentRepository(); the preference store
//    is handed where a CampaignPrefsStore is asked
// 30 RecipeTaskHandler, TaskFlow
// 31 CyleLioViewModel (waiting), MachineStateMapper, RecipeTaskHandler, ConnectionObserver, RepositoryOperation,
//    connectsession.ConnectSession, UserAction(13, ...)
// 33 DrinkScheduleViewModel (waiting), actions.RepositoryAction, scheduleRepository(), UserAction(13, ...)
// 37 DeviceLinkViewModel (waiting); RepositoryQuery(deviceApi(), 17): deviceApi() is the JDE auth source, a SurveyRepository is asked
// 44 IntroViewModel (waiting), catalog.CatalogAction
// 47 flows.FlowAction, observers.ObserverAdapter, response.ResponseMapper (ConfigRepository's checker)
// 57 feature.FeatureViewModel (no class)
// 60 PlayVideoViewModel: contentRepository()
class FeatureProviderScreenRoles(
    val component: AppComponent2,
    val module: StateViewModel,
    val index: Int
) {
    fun get(): Any =
        when (index) {
            // Argument order must follow the constructor. RepositoryCommand and RecipeCommand here
            // each get a repository and an integer, and swapping them compiles only if their types
            // allow it, so check the position when editing.
            3 -> BaristaModeViewModel(
                component.catalogAction(),
                CatalogLoader(component.catalogRepository()),
                RepositoryCommand(component.recipeRepository(), 6),
                RecipeCommand(component.capsuleRepository(), 15),
                component.sessionListenerProvider.get() as SessionListener,
                component.machineConnectionProvider.get() as MachineConnectController,
                AppComponent2.flowSource(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // A fresh SyncCoordinator is built here from three parts. Other branches instead call
            // AppComponent2.syncCoordinator(component), so this instance is not the one those
            // branches receive from that call.
            5 -> QuizViewModel(
                RepositoryQuery(component.syncRepository(), 1),
                SyncCoordinator(
                    component.syncRepository(),
                    component.catalogRepository(),
                    UserObserver(component.userRepository())
                ),
                component.catalogAction(),
                component.catalogSyncAction(),
                AppComponent2.flowSource(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // MachineObserver and MachineWriter are each constructed twice, giving two separate
            // objects over the same machine repository. The constructor's parameter order decides
            // which one fills which role. module.savedState is the only per-module state passed
            // in, so this view model is tied to the StateViewModel given to this provider.
            6 -> BrewingViewModel(
                MachineReader(component.machineRepository()),
                MachineWriter(component.machineRepository()),
                MachineObserver(component.machineRepository()),
                DefaultMapper(),
                component.configHolder(),
                component.catalogAction(),
                MachineObserver(component.machineRepository()),
                MachineWriter(component.machineRepository()),
                module.savedState
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // UserObserver is built twice, once inside TaskFlow and once as a direct argument, as
            // separate instances over the same user repository.
            7 -> BrewingResultViewModel(
                component.configHolder(),
                TaskFlow(
                    component.taskRunner(),
                    1,
                    UserObserver(component.userRepository()),
                    component.recipeRepository()
                ),
                UserWriter(component.userRepository()),
                UserObserver(component.userRepository())
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // The inner TaskRunner is created here with the literal 8 and a RecipeCommand using 0.
            // The same construction repeats in branch 31 as separate objects.
            13 -> ChangeMachineButtonViewModel(
                component.configHolder(),
                MachineStateMapper(
                    TaskRunner(8, RecipeCommand(component.recipeRepository(), 0), component.configHolder()),
                    DefaultMapper(),
                    component.machineRepository()
                )
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // Largest argument list in the file. Positional order must match the
            // DashboardViewModel constructor exactly. component.catalogAction() and
            // catalogSyncAction() are called twice, once directly and once inside TaskFlow.
            21 -> DashboardViewModel(
                RecipeCommand(component.recipeRepository(), 0),
                component.taskRunner(),
                RepositoryCommand(component.recipeRepository(), 6),
                component.catalogAction(),
                component.catalogSyncAction(),
                UserAction(13, component.scheduleRepository(), component.scheduleTaskRunner()),
                RepositoryOperation(component.scheduleRepository(), 6),
                ConnectionObserver(component.connectionRepository()),
                FlowAction(component.connectionRepository(), 8),
                RepositoryCommand(component.reminderRepository(), 13),
                component.scheduleTaskRunner(),
                AppComponent2.syncCoordinator(component),
                MachineObserver(component.machineRepository()),
                TaskFlow(
                    PreferenceFlows(
                        PrefsFlowReader(component.preferenceStoreProvider.get() as PreferenceStore, 1),
                        PrefsFlowSource(component.preferenceStoreProvider.get() as PreferenceStore, 1),
                        PrefsFlowSource(component.preferenceStoreProvider.get() as PreferenceStore, 2),
                        PrefsHolder(component.preferenceStoreProvider.get() as PreferenceStore, 0)
                    ),
                    25,
                    component.catalogAction(),
                    component.catalogSyncAction()
                ),
                RepositoryCommand(component.contentRepository(), 1),
                RepositoryOperation(component.contentRepository(), 26),
                UserWriter(component.userRepository()),
                component.sessionListenerProvider.get() as SessionListener,
                component.machineConnectionProvider.get() as MachineConnectController
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // TaskFlow is built with the same four inputs as in branch 7, but it is a separate
            // instance.
            30 -> BelteVoViewModel(
                component.configHolder(),
                TaskFlow(
                    component.taskRunner(),
                    1,
                    UserObserver(component.userRepository()),
                    component.recipeRepository()
                ),
                RecipeTaskHandler(component.taskRunner(), component.recipeRepository())
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // DrinkSizeRepository here takes a trailing 28 and two independently built
            // TaskRunners. CatalogObserver is also created twice.
            31 -> CyleLioViewModel(
                component.scheduleTaskRunner(),
                component.catalogAction(),
                component.catalogSyncAction(),
                CatalogLoader(component.catalogRepository()),
                CatalogObserver(component.catalogRepository()),
                CatalogObserver(component.catalogRepository()),
                RepositoryCommand(component.orderRepository(), 16),
                ConfigHolder(component.orderRepository(), 18),
                RecipeTaskHandler(component.taskRunner(), component.recipeRepository()),
                component.taskRunner(),
                OrderAction(component.orderRepository(), UserObserver(component.userRepository()), 0),
                UserAction(13, component.scheduleRepository(), component.scheduleTaskRunner()),
                RepositoryOperation(component.scheduleRepository(), 6),
                ConnectSession(component.connectionRepository()),
                ConnectionObserver(component.connectionRepository()),
                RepositoryCommand(component.reminderRepository(), 13),
                component.configHolder(),
                MachineObserver(component.machineRepository()),
                DrinkSizeRepository(
                    TaskRunner(8, RecipeCommand(component.recipeRepository(), 0), component.configHolder()),
                    MachineStateMapper(
                        TaskRunner(8, RecipeCommand(component.recipeRepository(), 0), component.configHolder()),
                        DefaultMapper(),
                        component.machineRepository()
                    ),
                    MachineReader(component.machineRepository()),
                    component.machineRepository(),
                    28
                ),
                component.sessionListenerProvider.get() as SessionListener,
                component.machineConnectionProvider.get() as MachineConnectController
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // UserReader is constructed twice, as distinct instances over one repository.
            33 -> DrinkScheduleViewModel(
                UserReader(component.userRepository()),
                RepositoryAction(component.scheduleRepository(), 8),
                UserReader(component.userRepository()),
                UserAction(13, component.scheduleRepository(), component.scheduleTaskRunner()),
                RepositoryQuery(component.scheduleRepository(), 9),
                RecipeCommand(component.reminderRepository(), 8),
                RepositoryCommand(component.reminderRepository(), 13),
                component.scheduleTaskRunner(),
                ConfigHolder(component.reminderRepository(), 14)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            37 -> DeviceLinkViewModel(
                DeviceRepository(component.elraRaSource(), component.sessionListenerProvider.get() as SessionListener),
                RepositoryQuery(component.deviceApi(), 17),
                component.machineState(),
                component.sessionListenerProvider.get() as SessionListener
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            44 -> IntroViewModel(
                component.sessionListenerProvider.get() as AuthSession,
                CatalogAction(component.catalogRepository(), 0)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // This branch needs setup before construction, so it uses a block body. The last
            // expression of the block is the value that get() returns.
            47 -> {
                val context = component.appContextHolder.context
                // The context is checked before it is wrapped or passed on, so a missing context
                // fails here instead of inside PoVRemoteSource.
                Preconditions.checkNotNullFromProvides(context)
                val contextWrapper = AppContextWrapper(context)
                // The cast fails with ClassCastException if the provider yields something other
                // than RemoteConfig.
                val remoteConfig = component.remoteConfigProvider.get() as RemoteConfig
                // A new remote source is built on every get() for this index, and it is used only
                // by the FlowAction chain below.
                val source = PoVRemoteSource(contextWrapper, remoteConfig)
                // The apply block sits inside the branch block, so the monitor is set on the
                // StartupViewModel itself, the value that is returned.
                StartupViewModel(
                    FlowAction(ObserverAdapter(23, RepositoryCommand(source, 19), ResponseMapper(24)), 7),
                    component.sessionListenerProvider.get() as SessionListener,
                    component.machineState(),
                    AppComponent2.connectSession(component),
                    AppComponent2.syncCoordinator(component),
                    component.userReader(),
                    MachineObserver(component.machineRepository()),
                    MachineObserver(component.machineRepository()),
                    UserReader(component.userRepository())
                ).apply {
                    networkStatus = AppComponent2.provideNetworkMonitor(module.component)
                }
            }


            57 -> FeatureViewModel(
                component.catalogSyncAction(),
                CatalogObserver(component.catalogRepository()),
                OrderAction(component.orderRepository(), UserObserver(component.userRepository()), 1),
                CatalogLoader(component.catalogRepository()),
                ConfigHolder(component.capsuleRepository(), 21),
                component.sessionListenerProvider.get() as SessionListener
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            60 -> PlayVideoViewModel(
                ConfigHolder(component.contentRepository(), 2)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            else -> throw AssertionError(index)
        }
}
