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
import app.devicelink.DeviceLinkViewModel
import devicestate.MachineStateMapper
import app.beltevo.BelteVoViewModel
import app.cylelio.CyleLioViewModel
import app.renvanex.DrinkScheduleViewModel
import feature.FeatureViewModel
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
import app.tooltips.WrappedValue
// (the other names as FeatureProvider.kt imports them)

// FeatureProvider's cases whose view models or AppComponent2 members don't compile yet, set aside
// unchanged outside the build. Each rejoins `FeatureProvider.get()`'s `when` (and its imports) when its
// view model and the graph's members join; FlagsComponent and StateViewModel keep all 63 keys.
// What each lacks (the graph's helpers catalogAction()/catalogSyncAction() stand in FeatureProvider.kt):
// 57 FeatureViewModel = app.recommendations.RecommendationsViewModel (not in the build, h-p7)
class FeatureProviderScreenRoles(
    val component: AppComponent2,
    val module: StateViewModel,
    val index: Int
) {
    fun get(): Any =
        when (index) {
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


            else -> throw AssertionError(index)
        }
}
