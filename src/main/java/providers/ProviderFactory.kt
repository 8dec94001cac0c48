package providers

import app.di.factory.AppComponent2
import app.di.factory.SwitchingProvider
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/** The graph's scoped bindings: the binding of an id, built on first use and then kept. */
object ProviderFactory {
    @JvmStatic
    fun scoped(component: AppComponent2, id: Int): Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(component, id))
}
