/*
 * Gives the page its dependency-injection wiring: one fragment component manager built on first
 * use, a context wrapper around the fragment's first context, a layout inflater cloned into that
 * wrapper, and a view-model factory layered over the base one. Either onAttach overload builds the
 * wrapper once and then injects the analytics logger once from the app's component. The wrapper is
 * what getContext returns from then on, so inflation and lookups see the fragment's component.
 */
package recommendations

import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.core.BaseViewModel
import app.di.factory.AppComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import layouts.ScreenLayout

/**
 * The barista offer page's Hilt base (what Hilt generates for RecommendationsFragment), in the form the page
 * overrides app.core.BaseFragment: its view model as [baseViewModel], its layout as [layoutHolder]. It injects the
 * page's analytics logger on the first attach and gives it Hilt's view-model factory.
 */
abstract class BaseFragment<State, Event> : app.core.BaseFragment<State, Event>(), GeneratedComponentManager<Any> {

    abstract val baseViewModel: BaseViewModel

    abstract val layoutHolder: ScreenLayout

    override val viewModel: BaseViewModel? get() = baseViewModel

    override val bindingFactory: ScreenLayout get() = layoutHolder

    /**
     * Set once, by the first initComponentContext that finds it null; later attaches keep the same
     * wrapper.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Read when the wrapper is built; when true, getContext keeps returning the wrapper even after
     * the base context has gone.
     */
    private var disableGetContextFix = false

    /**
     * Volatile, so the unlocked first read in generatedComponent sees a manager that another
     * thread created under the lock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Both onAttach overloads call injectFragment, and both may run for one attach; this flag
     * keeps the logger from being assigned twice.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        // Double-checked creation of the one component manager.
        componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // While detached the base context is null, so null comes back here unless the fix is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) return null
        initComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone carries a wrapper of the inflater's context, so views inflated for this
        // fragment reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectFragment()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val current = componentContext
        // A repeat attach is allowed only to the same activity the existing wrapper was built
        // from; any other activity fails this check.
        Preconditions.checkState(
            current == null || FragmentComponentManager.findActivity(current) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentContext()
        injectFragment()
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectFragment() {
        if (!injected) {
            injected = true
            // The component is cast first to this package's entry point, then to AppComponent,
            // whose provider supplies the logger.
            val injector = generatedComponent() as AppComponentEntryPoint
            analyticsManager = (injector as AppComponent).component.analyticsLoggerProvider.get() as AnalyticsLogger
        }
    }
}
