/*
 * Turns one integer index, fixed at construction, into a newly built screen object each time get()
 * is called, as a Provider<Any> for the app graph. Each branch gathers its constructor arguments
 * from accessors and providers on the component field. It wraps repositories in small use-case
 * objects that are created fresh on every call, then sets networkStatus from module.component
 * before returning. The helpers at the end of the file supply the shop link, barista-mode,
 * flavour-profile and tooltip dependencies. The class keeps no state beyond its three fields, so
 * any sharing between built objects comes from what the component's accessors and providers
 * return.
 */
package app.di.factory

import app.accountsettings2.AccountSettingsResultBase
import app.accountsettings.AccountSettingsViewModel
import app.compose.lambda.ConsentRepository
import app.net.http.NotificationScheduler
import app.salesforce.SalesforceApiHolder
import app.allrecipes.AllSpecialRecipesViewModel
import analytics.AnalyticsLogger
import update.AppUpdater as AppContextWrapper
import app.machine.BrewingViewModel as BrewingDetailsViewModel
import app.ixrefen.IxreFenViewModel
import app.io.IoRunner
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import app.capsule.CapsuleViewModel
import app.capsules.ui.CapsuleListViewModel
import app.io.IoLoader as CatalogObserver
import app.io.RecommendationLoader as CatalogUpdater
import app.cylelio.nav.ChangeMachineButtonViewModel
import dashboard.DashboardViewModel
import app.prefs.CampaignPrefsStore
import app.reminder2.ReminderRepository
import app.suspend2.QuizReminderCheck
import app.suspend2.SilentModeInteractor
import app.cylelio.CyleLioViewModel
import feature.FeatureViewModel
import app.session.ConnectSession
import app.tooltips.WrappedValue
import app.clean.CleanYourMachineFragment2
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import com.taltevio.jde.samba.data.remote.pov.PoVRemoteSource
import com.philips.cl.daconnect.IoTConnect
import animation.values.DeviceTasks as RepositoryCommand
import app.core3.ConfigHolder
import contactsupport.ContactSupportViewModel
import contactsupport.SupportPhoneNumberSource
import app.navigation.CountrySelectionViewModel
import velsato.VelsaToListViewModel
import app.ui.deeplink.DeepLinkNavigation
import renrovex.RenrovexFlowScreen
import app.renrovex.RenrovexPhaseViewModel
import app.solnotro.RenrovexPhaseResultViewModel
import app.cyrivik.RenrovexViewModel
import device.DeviceRepository
import app.ui.fragment.DoubleCapsuleInfoFragment2
import app.drinkname.NameInputViewModel
import app.belvitec.BelviTecDefaultHandler
import app.services.DrinkSizeRepository
import ui.profile.EditProfileViewModel
import app.flavour.FlavourProfileDetailsViewModel
import fullscreenvideo.FullscreenVideoEvent
import app.connect.getstarted.ConnectGetStartedViewModel
import app.household.HouseholdViewModel
import app.ixrelix.IxreLixViewModel
import app.landing.OnboardingCoordinator
import app.holders.ConfigHolder as LandingVerifierStore
import app.intro.language.LanguageViewModel
import app.brew4.DeviceControlGateway as MachineObserver
import dagger.internal.Preconditions
import app.brew4.IoRunner as MachineReader
import app.brew4.RepositoryHolder as MachineWriter
import cylelio.MachineButtonState
import app.connection.MachineManager as MachineConnectController
import app.ralvitec.ui.RalviTecViewModel
import app.galdemex.GaldeMexPlugInViewModel
import app.galdemex.GaldeMexViewModel
import maintenance.MaintenanceTipsViewModel
import recipe.DrinkRecipeAdjuster as DefaultMapper
import app.household.members.MembersListViewModel
import app.capsule.coroutines.IoTask as OrderAction
import preferences.PrefsHolder
import prefsflow.PrefsFlowReader
import prefsflow.PrefsFlowSource
import app.hilt.fragment.ProfileSuccessViewModel
import dagger.internal.Provider as Provider2
import app.qrlogin.ScanQrCodeViewModel
import app.recipe.details.RecipeDetailsViewModel
import app.brew2.DeviceCommandHandler as RecipeCommand
import app.brew2.RecommendationRepository as RecipeLoader
import recommendations.RecommendationsViewModel
import app.session.AuthSession
import app.session.SessionListener
import app.settings.SettingsViewModel
import app.barista2.SharedFlowAccessor
import inspiration.specialrecipes.SpecialRecipesViewModel
import app.specials.SpecialsViewModel
import app.launcher.StartupViewModel
import app.ui2.PreferenceStore
import descalewarning.RenrovexWarningViewModel
import app.ui.compose.UrlViewModel
import app.ui.compose.ShopLinkRepository
import app.household.sync.RefreshUseCase as UserObserver
import app.household.sync.FetchUseCase as UserReader
import app.household.sync.SetFlagUseCase as UserWriter
import useractions.UserAction
import app.login.WelcomeViewModel
import app.fennonix.FennoNixViewModel
import jdeauth.JdeAuthRepository
import app.brewing.BrewingResultViewModel
import catalog.CatalogLoader
import app.renvanex.DrinkScheduleViewModel
import app.compose.input.StateHolder
import app.barista.BaristaModeViewModel
import app.brewing.progress.BrewingViewModel
import catalog.CatalogAction
import app.intro.IntroViewModel
import app.createmember.CreateMemberProfileViewModel
import app.devicelink.DeviceLinkViewModel
import devicestate.MachineStateMapper
import app.beltevo.BelteVoViewModel
import flowsource.FlowSourceHolder
import app.marker.HomeViewModel
import operations.RepositoryQuery
import app.playvideo.PlayVideoViewModel
import app.flow5.QuizViewModel
import app.brew2.RecipeBundle as RecipeTaskHandler
import app.drinks.CustomDrinkStore
import app.flow6.ConfigRepository
import app.media.ObserverAdapter
import app.camera.ConnectionStatusMapper as ResponseMapper
import sync.SyncCoordinator
import tasks.TaskRunner
import webcontent.WebContentViewModel

/**
 * component supplies the constructor arguments, module supplies the network monitor's graph and,
 * for index 6, the saved state, and index picks the branch. index is not checked here, so a value
 * outside 0..62 fails only when get() runs.
 */
class FeatureProvider(
    val component: AppComponent2,
    val module: StateViewModel,
    val index: Int
): Provider2<Any> {

    // Each index builds one view model and hands it the network monitor of the module's component.
    override fun get(): Any =
        when (index) {
            // networkStatus is taken from module.component, while the constructor arguments come
            // from the component field. If those two refer to different graphs, the monitor and
            // the other dependencies come from different sources.
            0 -> AccountSettingsResultBase().apply {
                // This assignment runs in apply after the constructor has returned, so the
                // object's constructor and init blocks still see networkStatus unset. The same
                // holds for every branch below.
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // sessionListenerProvider.get() is called three times in this branch. Each call goes
            // through a cast to SessionListener, and a provider of another type fails here with
            // ClassCastException at build time. Whether the three calls return one shared listener
            // depends on that provider, not on this code.
            // The consent withdrawal clears the consents of the store that the view model reads.
            1 -> NotificationScheduler(SalesforceApiHolder(component.salesforceApiSource())).let { consents -> AccountSettingsViewModel(
                component.sessionListenerProvider.get() as SessionListener,
                ConsentRepository(consents),
                DrinkSizeRepository(
                    component.userRepository(),
                    component.machineRepository(),
                    component.sessionListenerProvider.get() as SessionListener,
                    component.analyticsLoggerProvider.get() as AnalyticsLogger
                ),
                component.userReader(),
                AppComponent2.syncCoordinator(component),
                consents,
                UserAction(component.userRepository(), component.sessionListenerProvider.get() as SessionListener)
            ).apply {
                // This apply is chained to the view model inside let, and let returns its result.
                // So index 1 yields the AccountSettingsViewModel, and the NotificationScheduler
                // named consents is only an argument, passed both wrapped in ConsentRepository and
                // on its own.
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            } }


            // AllSpecialRecipesViewModel takes only AppComponent2.flowSource(component). Indices
            // 4, 48 and 58 take the same single input, and whether they share one source is
            // decided by flowSource, not by this code.
            2 -> AllSpecialRecipesViewModel(
                AppComponent2.flowSource(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // BaristaModeViewModel gets the barista-mode loader from catalogAction() plus a
            // separate CatalogLoader over the same catalogRepository().
            // RepositoryCommand(recipeRepository(), 6) recurs in index 21, and
            // RecipeCommand(capsuleRepository(), 15) recurs in indices 10 and 59, so editing a
            // constant here leaves those branches unchanged. Both provider results are cast, and a
            // provider of another type throws ClassCastException.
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


            // SharedFlowAccessor is built like index 2, from the flow source alone.
            4 -> SharedFlowAccessor(
                AppComponent2.flowSource(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // The SyncCoordinator here is constructed directly from syncRepository(),
            // catalogRepository() and a new UserObserver. It is therefore a separate object from
            // whatever AppComponent2.syncCoordinator(component) returns to indices 1, 21, 45, 47
            // and 61. The RepositoryQuery over the same syncRepository() takes the constant 1.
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


            // This BrewingViewModel is app.brewing.progress.BrewingViewModel, while the
            // app.machine class of the same name is imported as BrewingDetailsViewModel for index
            // 9. It is the only branch that passes module.savedState. It builds MachineObserver
            // and MachineWriter twice each, as separate wrappers over one machineRepository().
            // Swapped same-typed arguments would still compile, so the nine arguments must follow
            // the constructor's order.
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


            // UserObserver is built twice, once inside CustomDrinkStore and once as a direct argument, as
            // separate instances over the same user repository.
            7 -> BrewingResultViewModel(
                component.configHolder(),
                CustomDrinkStore(
                    component.taskRunner(),
                    UserObserver(component.userRepository()),
                    component.recipeRepository()
                ),
                UserWriter(component.userRepository()),
                UserObserver(component.userRepository())
            ).apply {
                // CustomDrinkStore takes taskRunner() and recipeRepository() straight from the
                // component, so any state it shares with index 30's store comes from those
                // accessors, not from these constructions.
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // IxreFenViewModel reads only through a UserObserver, the alias of
            // app.household.sync.RefreshUseCase, created anew on each get().
            8 -> IxreFenViewModel(
                UserObserver(component.userRepository())
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // Index 9 passes two MachineObserver instances over the same machineRepository(). Both
            // have one type, so swapping them compiles, and their positions must follow the
            // constructor.
            9 -> BrewingDetailsViewModel(
                UserWriter(component.userRepository()),
                MachineObserver(component.machineRepository()),
                MachineObserver(component.machineRepository()),
                AppComponent2.flowSource(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // UrlViewModel and index 59's WebContentViewModel receive identical
            // RecipeCommand(capsuleRepository(), 15) arguments. Each is a new wrapper over the
            // shop link source that capsuleRepository() builds from remote config and the session
            // listener.
            10 -> UrlViewModel(
                RecipeCommand(component.capsuleRepository(), 15)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // Index 11 mixes two ConfigHolder wrappers with constants 18 and 21, one over order
            // sources and one over shop sources; these are app.core3.ConfigHolder, not the
            // app.holders class aliased as LandingVerifierStore. It also passes an OrderAction
            // with constant 0, as index 40 does, while 41 and 57 pass 1. Each OrderAction carries
            // its own new UserObserver.
            11 -> CapsuleViewModel(
                OrderAction(component.orderRepository(), UserObserver(component.userRepository()), 0),
                RepositoryCommand(component.orderRepository(), 16),
                ConfigHolder(component.orderRepository(), 18),
                CatalogObserver(component.catalogRepository()),
                component.catalogSyncAction(),
                ConfigHolder(component.capsuleRepository(), 21)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // MachineButtonState is constructed with no arguments, like indices 0, 14, 15, 22, 23,
            // 25, 27, 28, 29, 32, 36, 42, 51 and 52. networkStatus is the only thing it receives
            // from the graph.
            12 -> MachineButtonState(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // MachineStateMapper gets a TaskRunner built from the constant 8, a RecipeCommand over
            // recipeRepository() with constant 0, and configHolder(). Index 31 builds this same
            // mapper again, plus one more identical TaskRunner, all as separate instances.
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


            14 -> CleanYourMachineFragment2(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            15 -> ConnectGetStartedViewModel(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // SupportPhoneNumberSource reads the same two provider results, remote config and the
            // session listener, that capsuleRepository() uses for ShopLinkRepository. Each is
            // cast, so a provider of another type throws ClassCastException here.
            16 -> ContactSupportViewModel(
                SupportPhoneNumberSource(component.remoteConfigProvider.get() as RemoteConfig, component.sessionListenerProvider.get() as SessionListener)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // CountrySelectionViewModel, like indices 18 and 55, depends only on the session
            // listener cast from sessionListenerProvider.
            17 -> CountrySelectionViewModel(
                component.sessionListenerProvider.get() as SessionListener
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            18 -> ProfileSuccessViewModel(
                component.sessionListenerProvider.get() as SessionListener
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // This DrinkSizeRepository is the app.services class also used in indices 1 and 31,
            // but with a four-argument list (user repository, session listener, machine state,
            // user reader) that differs from index 1's. The class must accept both shapes, so
            // reordering these arguments may pick another constructor or fail to compile.
            19 -> CreateMemberProfileViewModel(
                DrinkSizeRepository(
                    component.userRepository(),
                    component.sessionListenerProvider.get() as SessionListener,
                    component.machineState(),
                    component.userReader()
                )
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // VelsaToListViewModel gets both the session listener and the machine connection
            // through casts on providers. Building it throws ClassCastException if either provider
            // yields another type.
            20 -> VelsaToListViewModel(
                component.taskRunner(),
                component.sessionListenerProvider.get() as SessionListener,
                AppComponent2.flowSource(component),
                component.machineConnectionProvider.get() as MachineConnectController
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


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
                WrappedValue(app.drinks.DrinkSizeRepository(PrefsHolder(component.preferenceStoreProvider.get() as CampaignPrefsStore, 0))),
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
                        PrefsHolder(component.preferenceStoreProvider.get() as CampaignPrefsStore, 0)
                    )
                ),
                RepositoryCommand(component.contentRepository(), 1),
                NotificationScheduler(component.contentRepository(), 26),
                UserWriter(component.userRepository()),
                component.sessionListenerProvider.get() as SessionListener,
                component.machineConnectionProvider.get() as MachineConnectController
            ).apply {
                // The preference store provider is read six times in this branch: three results
                // are cast to CampaignPrefsStore and three to PreferenceStore. Each result must
                // match the cast applied to it, or the build throws. The
                // app.drinks.DrinkSizeRepository inside the WrappedValue is a different class from
                // the imported app.services one.
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            22 -> DeepLinkNavigation(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            23 -> RenrovexFlowScreen(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // RenrovexPhaseViewModel reads the machine through one MachineReader and two
            // MachineObserver wrappers, each a new instance over machineRepository(). Index 26
            // adds a MachineWriter and the flow source to the same set.
            24 -> RenrovexPhaseViewModel(
                MachineReader(component.machineRepository()),
                MachineObserver(component.machineRepository()),
                MachineObserver(component.machineRepository())
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            25 -> RenrovexPhaseResultViewModel(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // Here the two MachineObserver arguments come before the MachineReader, the reverse of
            // index 24's order. Each branch must follow its own constructor.
            26 -> RenrovexViewModel(
                MachineObserver(component.machineRepository()),
                MachineObserver(component.machineRepository()),
                MachineReader(component.machineRepository()),
                MachineWriter(component.machineRepository()),
                AppComponent2.flowSource(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            27 -> RenrovexWarningViewModel(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            28 -> DoubleCapsuleInfoFragment2(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            29 -> BelviTecDefaultHandler(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // CustomDrinkStore is built with the same three inputs as in branch 7, but it is a separate
            // instance.
            30 -> BelteVoViewModel(
                component.configHolder(),
                CustomDrinkStore(
                    component.taskRunner(),
                    UserObserver(component.userRepository()),
                    component.recipeRepository()
                ),
                RecipeTaskHandler(component.taskRunner(), component.recipeRepository())
            ).apply {
                // RecipeTaskHandler, the alias of app.brew2.RecipeBundle, takes taskRunner() and
                // recipeRepository(), the same two accessors that the CustomDrinkStore above
                // reads. Index 31 builds one more over the same pair.
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // Index 31 repeats index 21's StateHolder(13, ...),
            // NotificationScheduler(scheduleRepository(), 6) and
            // RepositoryCommand(reminderRepository(), 13). It also repeats index 11's
            // RepositoryCommand(orderRepository(), 16) and ConfigHolder(orderRepository(), 18),
            // each as a new object. ConnectSession is created with null and gets its client
            // assigned in apply before it is passed on, so its constructor never sees the tooltip
            // store. tooltipsRepository() is called twice, giving two separate stores.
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
                StateHolder(13, component.scheduleRepository(), component.scheduleTaskRunner()),
                NotificationScheduler(component.scheduleRepository(), 6),
                ConnectSession(null).apply { client = component.tooltipsRepository() },
                WrappedValue(component.tooltipsRepository()),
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
                // The DrinkSizeRepository here is the five-argument form ending in the constant
                // 28. Its first two inputs each carry their own TaskRunner(8, ...) and
                // RecipeCommand(recipeRepository(), 0), so this code shares nothing between them.
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            32 -> NameInputViewModel(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // DrinkScheduleViewModel receives reminderRepository() three times,
            // scheduleRepository() twice and two new UserReader wrappers. The component decides
            // whether the repeated accessors return one object. Positions matter because
            // same-typed arguments compile in any order.
            33 -> DrinkScheduleViewModel(
                UserReader(component.userRepository()),
                component.scheduleRepository(),
                UserReader(component.userRepository()),
                StateHolder(13, component.scheduleRepository(), component.scheduleTaskRunner()),
                component.scheduleRepository(),
                component.reminderRepository(),
                component.reminderRepository(),
                component.scheduleTaskRunner(),
                component.reminderRepository()
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // user.UserObserver is written out in full because the simple name UserObserver in
            // this file is the alias of app.household.sync.RefreshUseCase. The two are different
            // types.
            34 -> EditProfileViewModel(
                component.userReader(),
                user.UserObserver(component.userRepository())
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // The flavour-profile loader from catalogSyncAction() and a CatalogObserver both wrap
            // catalogRepository(), and each is created on this call.
            35 -> FlavourProfileDetailsViewModel(
                component.catalogSyncAction(),
                CatalogObserver(component.catalogRepository()),
                component.sessionListenerProvider.get() as SessionListener
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            36 -> FullscreenVideoEvent(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // Two JdeAuthRepository instances are built over deviceApi(), one per constructor
            // slot. Index 45 builds a third, separate one.
            37 -> DeviceLinkViewModel(
                JdeAuthRepository(component.deviceApi()),
                JdeAuthRepository(component.deviceApi()),
                component.machineState(),
                component.sessionListenerProvider.get() as SessionListener
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // HomeViewModel pairs the barista-mode loader from catalogAction() with the flow
            // source, while index 54 takes both catalog loaders instead.
            38 -> HomeViewModel(
                component.catalogAction(),
                AppComponent2.flowSource(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // HouseholdViewModel receives the same kind of UserAction that index 1 passes last,
            // built anew over userRepository() and the session listener.
            39 -> HouseholdViewModel(
                UserAction(component.userRepository(), component.sessionListenerProvider.get() as SessionListener)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // CapsuleListViewModel is the only branch that uses CatalogUpdater, the alias of
            // app.io.RecommendationLoader. It sits next to CatalogObserver, the alias of
            // app.io.IoLoader, and both wrap catalogRepository().
            40 -> CapsuleListViewModel(
                RepositoryCommand(component.orderRepository(), 16),
                ConfigHolder(component.orderRepository(), 18),
                component.catalogSyncAction(),
                CatalogObserver(component.catalogRepository()),
                OrderAction(component.orderRepository(), UserObserver(component.userRepository()), 0),
                CatalogUpdater(component.catalogRepository())
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // OrderAction here takes the constant 1, as in index 57, whereas indices 11, 31 and 40
            // pass 0.
            41 -> IxreLixViewModel(
                ConfigHolder(component.orderRepository(), 18),
                CatalogObserver(component.catalogRepository()),
                OrderAction(component.orderRepository(), UserObserver(component.userRepository()), 1),
                component.catalogSyncAction()
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            42 -> SpecialRecipesViewModel(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // RecipeLoader, the alias of app.brew2.RecommendationRepository, is used only here,
            // over recipeRepository().
            43 -> SpecialsViewModel(
                RecipeLoader(component.recipeRepository())
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // The session provider's result is cast to AuthSession here and in index 53, but to
            // SessionListener elsewhere, so what it yields must be of both types for every branch
            // to build. CatalogAction is constructed directly with constant 0, not through the
            // catalogAction() helper, which returns an IoRunner<BaristaMode>.
            44 -> IntroViewModel(
                component.sessionListenerProvider.get() as AuthSession,
                CatalogAction(component.catalogRepository(), 0)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // The two LandingVerifierStore arguments are app.holders.ConfigHolder instances over
            // the preference store cast to PreferenceStore. They are separate objects in adjacent
            // same-typed slots, so only the constructor fixes their order.
            45 -> OnboardingCoordinator(
                component.sessionListenerProvider.get() as SessionListener,
                JdeAuthRepository(component.deviceApi()),
                AppComponent2.connectSession(component),
                component.machineState(),
                LandingVerifierStore(component.preferenceStoreProvider.get() as PreferenceStore),
                LandingVerifierStore(component.preferenceStoreProvider.get() as PreferenceStore),
                AppComponent2.syncCoordinator(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            46 -> LanguageViewModel(
                component.sessionListenerProvider.get() as SessionListener,
                component.machineState(),
                UserReader(component.userRepository())
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // Index 47 is the only branch with a block body. Its last expression, the
            // StartupViewModel with networkStatus set, is the value get() returns.
            47 -> {
                val context = component.appContextHolder.context
                // Dagger's checkNotNullFromProvides throws NullPointerException when the context
                // is null, so a missing application context fails here before any object is built.
                Preconditions.checkNotNullFromProvides(context)
                // The context wrapper, the class imported from update.AppUpdater, takes the
                // context only after the null check above.
                val contextWrapper = AppContextWrapper(context)
                val remoteConfig = component.remoteConfigProvider.get() as RemoteConfig
                // A new remote source is built on every get() for this index, and it is used only
                // by the ConfigRepository chain below.
                val source = PoVRemoteSource(contextWrapper, remoteConfig)
                // ConfigRepository reads the remote source through RepositoryCommand(source, 19),
                // adapted by an ObserverAdapter with constant 23 and a ResponseMapper with 24.
                // This chain exists only in this branch. Two MachineObserver wrappers over
                // machineRepository() sit in adjacent same-typed slots.
                StartupViewModel(
                    ConfigRepository(ObserverAdapter(23, RepositoryCommand(source, 19), ResponseMapper(24))),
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


            48 -> FlowSourceHolder(
                AppComponent2.flowSource(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // RalviTecViewModel gets two separate MachineReader wrappers around one
            // MachineObserver, all over machineRepository().
            49 -> RalviTecViewModel(
                MachineReader(component.machineRepository()),
                MachineObserver(component.machineRepository()),
                MachineReader(component.machineRepository())
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // Indices 50 and 62 build identical argument lists: an IoTConnect cast from its
            // provider, a DeviceRepository over elraRaSource() and the session listener, the
            // session listener again, and machineState(). They differ only in the class
            // constructed.
            50 -> GaldeMexViewModel(
                component.ioTConnectProvider.get() as IoTConnect,
                DeviceRepository(component.elraRaSource(), component.sessionListenerProvider.get() as SessionListener),
                component.sessionListenerProvider.get() as SessionListener,
                component.machineState()
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            51 -> GaldeMexPlugInViewModel(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            52 -> MaintenanceTipsViewModel(
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // MembersListViewModel combines the AuthSession cast, userReader(), machineState() and
            // AppComponent2.connectSession(component), which indices 45, 47 and 61 also call.
            53 -> MembersListViewModel(
                component.sessionListenerProvider.get() as AuthSession,
                component.userReader(),
                component.machineState(),
                AppComponent2.connectSession(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // The barista-mode loader comes first and the flavour-profile loader second. Both are
            // IoRunner over catalogRepository() with different type arguments, and their order
            // must follow the constructor.
            54 -> RecommendationsViewModel(
                component.catalogAction(),
                component.catalogSyncAction()
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            55 -> ScanQrCodeViewModel(
                component.sessionListenerProvider.get() as SessionListener
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // SettingsViewModel reads the machine through a new MachineReader and MachineObserver
            // and reaches the session listener through the provider cast.
            56 -> SettingsViewModel(
                component.sessionListenerProvider.get() as SessionListener,
                MachineReader(component.machineRepository()),
                MachineObserver(component.machineRepository())
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // FeatureViewModel uses the same ConfigHolder(capsuleRepository(), 21) shape as index
            // 11, so it also builds a new shop link source on each get().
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


            58 -> RecipeDetailsViewModel(
                AppComponent2.flowSource(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            59 -> WebContentViewModel(
                RecipeCommand(component.capsuleRepository(), 15)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // PlayVideoViewModel's ConfigHolder over contentRepository() takes the constant 2.
            // Index 21 wraps the same repository in a RepositoryCommand with 1 and a
            // NotificationScheduler with 26.
            60 -> PlayVideoViewModel(
                ConfigHolder(component.contentRepository(), 2)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            // WelcomeViewModel takes the session listener, connectSession and syncCoordinator, the
            // same three graph services that index 45 passes alongside its other inputs.
            61 -> WelcomeViewModel(
                component.sessionListenerProvider.get() as SessionListener,
                AppComponent2.connectSession(component),
                AppComponent2.syncCoordinator(component)
            ).apply {
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            62 -> FennoNixViewModel(
                component.ioTConnectProvider.get() as IoTConnect,
                DeviceRepository(component.elraRaSource(), component.sessionListenerProvider.get() as SessionListener),
                component.sessionListenerProvider.get() as SessionListener,
                component.machineState()
            ).apply {
                // Any index below 0 or above 62 matches no branch and reaches the else. That
                // throws AssertionError with the index as its message, so a bad index surfaces
                // only when get() runs.
                networkStatus = AppComponent2.provideNetworkMonitor(module.component)
            }


            else -> throw AssertionError(index)
        }
}

// The graph's shop source: the buy-machine link of the session's country from remote config.
private fun AppComponent2.capsuleRepository() =
    ShopLinkRepository(remoteConfigProvider.get() as RemoteConfig, sessionListenerProvider.get() as SessionListener)

// The graph's barista-mode and flavour-profile loaders: `app.io.IoRunner` kinds 1 and 0 over the
// recommendations repository, one new loader per call.
private fun AppComponent2.catalogAction() = IoRunner<BaristaMode>(catalogRepository(), 1)

// The graph's tooltip tours' seen flags (E3's WrappedValue): both tours over the app's preference store.
private fun AppComponent2.tooltipsRepository() =
    app.drinks.DrinkSizeRepository(preferences.PrefsHolder(preferenceStoreProvider.get() as app.prefs.CampaignPrefsStore, 0))

/**
 * Each call builds a new IoRunner<FlavourProfile> and calls catalogRepository() again. A get()
 * that uses both this helper and catalogAction() therefore receives distinct loaders over whatever
 * catalogRepository() returns.
 */
private fun AppComponent2.catalogSyncAction() = IoRunner<FlavourProfile>(catalogRepository(), 0)
