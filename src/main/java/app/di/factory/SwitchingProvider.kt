/*
 * Builds the app's shared objects on demand. Each instance is bound to one integer id, and get()
 * runs only the branch for that id to build one object, such as an HTTP client, an interceptor, a
 * preferences store, an analytics source or a repository. Branches reach their inputs through the
 * component's other providers and methods, so asking for one object can pull in a chain of objects
 * it depends on; each HTTP client, for example, gets its interceptors from the interceptor
 * providers. Nothing is cached in this class, so whether a result is reused depends on how the
 * component wraps each provider. An id with no branch fails with an AssertionError.
 */
package app.di.factory

import analytics.AnalyticsLogger
import android.content.SharedPreferences
import app.auth.CacheSourceWriter
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource
import com.taltevio.jde.samba.data.remote.analytics.SambaAnalyticsSource_Factory
import com.taltevio.jde.samba.data.remote.analytics.SambaAnalyticsSource_MembersInjector
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import com.taltevio.jde.samba.data.remote.config.FirebaseRemoteConfig
import com.taltevio.jde.samba.data.remote.interceptors.ChuckerInterceptor
import com.taltevio.jde.samba.data.remote.interceptors.Interceptors
import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule_ChuckerInterceptorFactory
import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule_JdeAuthHeaderInterceptorFactory
import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule_JdeRefreshTokenInterceptorFactory
import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory
import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule_PhilipsAuthTokenInterceptorFactory
import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule_PhilipsDefaultHeadersInterceptorFactory
import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule_RefreshSessionInterceptorFactory
import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule_UserAgentHeaderInterceptorFactory
import com.taltevio.jde.samba.data.remote.interceptors.JdeAuthHeaderInterceptor
import com.taltevio.jde.samba.data.remote.interceptors.JdeRefreshTokenInterceptor
import com.taltevio.jde.samba.data.remote.interceptors.LoggingInterceptor
import com.taltevio.jde.samba.data.remote.interceptors.PhilipsAuthAndLanguageHeaderInterceptor
import com.taltevio.jde.samba.data.remote.interceptors.PhilipsAuthDefaultHeadersInterceptor
import com.taltevio.jde.samba.data.remote.interceptors.PhilipsDefaultHeadersInterceptor
import com.taltevio.jde.samba.data.remote.interceptors.RefreshSessionInterceptor
import com.taltevio.jde.samba.data.remote.interceptors.UserAgentHeaderInterceptor
import com.taltevio.jde.samba.data.remote.iot.SambaMachineSource
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.FallbackConfiguration
import com.philips.cl.daconnect.core.configuration.HttpConfiguration
import com.philips.cl.daconnect.uikit.ui.UiKit
import app.source.ComponentSupplier
import app.core3.ConfigHolder
import app.connection.DeviceConnectionMonitor
import app.coroutines.TokenStore
import app.dispatchers.AppDispatchers
import drinks.DrinkRepository
import app.profile.GuestProfileCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.brew4.RepositoryHolder
import mapping.MapperBlock
import app.mapping.AppLocaleUpdater
import app.water.DrinkRecipeMetadata
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipeMetadataResponse
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import app.network2.RetrofitConfigurator
import app.compose.lambda.TaggedWrapper
import philips.PhilipsApiHolder
import app.prefs.CampaignPrefsStore
import app.prefs.EncryptedPreferences
import app.profile2.ProfileState
import app.data.recipe.DrinkSettingsMapper
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.salesforce.CacheSourceHolder
import network.MultiCallback
import app.session.AuthSession
import app.session.SessionListener
import store.SessionPrefsStore
import app.sync2.SyncRepository
import ac.PreferencesStore
import ac.SessionSource
import values.ValueWrapper
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import security.StringCipher
import java.util.Objects

/**
 * One Provider per binding: component gives the branches access to the other bindings, and id
 * picks the branch. Both are fixed at construction, so an id with no branch is only caught on the
 * first get(), not when the provider is created.
 */
class SwitchingProvider(private val component: AppComponent2, private val id: Int) : Provider<Any> {
    // Nullable: a binding may be null (the HTTP logging interceptor of id 4 is).
    override fun get(): Any? {
        // Copies both fields to locals and dispatches on the id. Every branch returns from inside
        // the when, so control only falls through to the throw when the id is outside 0 to 33.
        val appComponent = component
        val caseId = id
        when (caseId) {
            0 -> {
                // Builds the authentication session. The IoT connection comes from
                // ioTConnectProvider, so this branch does not create one itself; it gets whatever
                // that provider returns.
                val connect = appComponent.ioTConnectProvider.get() as IoTConnect
                val source = appComponent.philipsAuthApiAuthSource()
                // Each philipsAuthApiAuthSource() call gives its own source object, one per
                // client, rather than one shared object.
                val source1 = appComponent.philipsAuthApiAuthSource()
                val source2 = appComponent.philipsAuthApiAuthSource()
                val valueWrapper3 = ValueWrapper(3)
                val valueWrapper4 = ValueWrapper(2)
                val tokenStore = TokenStore()
                // SyncRepository takes the three auth sources in this order, then the two
                // ValueWrappers and a new TokenStore. A fresh TokenStore is made on each get() of
                // this branch, so no two sessions built here share one.
                val syncRepository = SyncRepository(source, source1, source2, valueWrapper3, valueWrapper4, tokenStore)
                val jdeAuthRepository = appComponent.authInteractor()
                val userSession = appComponent.sessionInteractor()
                // The unauthorized API runs on the client from cachedClientProvider, so its calls
                // carry whatever headers and cache that client was built with.
                var okHttpClient = appComponent.cachedClientProvider.get() as OkHttpClient
                val retrofitBuilder = Retrofit.Builder()
                val configuredBuilder = RetrofitConfigurator.configureRetrofit(retrofitBuilder, okHttpClient)
                // The base URL comes from a system property and falls back to the default when the
                // property is unset. Retrofit rejects a base URL whose path does not end in '/',
                // so any value set through the property must end that way. ScalarsConverterFactory
                // handles String and primitive bodies as plain text.
                val retrofit = configuredBuilder.baseUrl(System.getProperty("standin.backend.url", "https://www.backend.example/")).addConverterFactory(ScalarsConverterFactory.create()).build()
                val service = retrofit.create(HalUnauthorizedApiService::class.java)
                val source3 = PhilipsUnauthorizedApiSource(service)
                val componentSupplier = ComponentSupplier(source3, 6)
                // The guest profile creator reaches the unauthorized API only through the
                // ComponentSupplier that wraps it.
                val guestProfileCreator = GuestProfileCreator(componentSupplier)
                return AuthSession(connect, userSession, jdeAuthRepository, syncRepository, guestProfileCreator)
            }
            1 -> {
                val contextHolder = appComponent.appContextHolder
                val context = contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                val factory = IoTConnect
                // The connection is created with HTTP logging turned off. setIotConnect hands that
                // same instance to UiKit before the null check and the return. Each get() of this
                // branch therefore creates a new connection and registers it with UiKit.
                var config = HttpConfiguration(loggingEnabled = false)
                var connect = factory.invoke(context, config)
                UiKit.setIotConnect(connect)
                Preconditions.checkNotNullFromProvides(connect)
                return connect
            }
            2 -> {
                // Client without a disk cache. OkHttp runs application interceptors in the order
                // they are added: auth default headers, then user agent, then logging if present.
                // The network interceptor chucker runs after all of them, just before the network,
                // so it sees the headers they added.
                var chucker = appComponent.chuckerProvider.get() as Interceptors.Chucker
                var httpLogging = appComponent.loggingProvider.get() as Interceptors.HttpLogging?
                var defaultHeaders = appComponent.philipsAuthDefaultHeadersProvider.get() as Interceptors.PhilipsAuthDefaultHeaders
                var userAgentHeader = appComponent.userAgentHeaderProvider.get() as Interceptors.UserAgentHeader
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(defaultHeaders)
                builder.addInterceptor(userAgentHeader)
                builder.addNetworkInterceptor(chucker)
                // The logging binding may be null, because branch 4's module call can return null.
                // It is added only when present, and the rest of the client is built the same way
                // either way.
                if (httpLogging != null) {
                    builder.addInterceptor(httpLogging)
                }
                val client = builder.build()
                return client
            }
            3 -> {
                val module = appComponent.interceptorsModule
                val context = appComponent.appContextHolder
                val cm = context.context
                Preconditions.checkNotNullFromProvides(cm)
                // Each interceptor branch builds the concrete interceptor itself and passes it
                // through the module's factory method. This branch provides whatever that method
                // returns. The application context is checked for null first.
                val instance = ChuckerInterceptor(cm)
                return InterceptorsModule_ChuckerInterceptorFactory.chuckerInterceptor(module, instance)
            }
            4 -> {
                val module = appComponent.interceptorsModule
                val loggingInterceptor = LoggingInterceptor()
                // Unlike the other interceptor branches, this one calls the module method
                // directly. The clients read its result as nullable and skip it when it is null.
                return module.loggingInterceptor(loggingInterceptor)
            }
            5 -> {
                val module = appComponent.interceptorsModule
                // Needs no inputs, so every get() of this branch builds a new interceptor before
                // it passes through the module.
                val defaultHeaders = PhilipsAuthDefaultHeadersInterceptor()
                return InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory.philipsAuthDefaultHeadersInterceptor(module, defaultHeaders)
            }
            6 -> {
                val module = appComponent.interceptorsModule
                val context = appComponent.appContextHolder
                val ctx = context.context
                Preconditions.checkNotNullFromProvides(ctx)
                // The user-agent interceptor needs the application context. Branches 2, 8, 16, 22
                // and 27 each read it through userAgentHeaderProvider.
                val instance = UserAgentHeaderInterceptor(ctx)
                return InterceptorsModule_UserAgentHeaderInterceptorFactory.userAgentHeaderInterceptor(module, instance)
            }
            7 -> {
                // The JSON of CaseMappingFunction's kind 18: it reads past keys it doesn't know.
                return Json { ignoreUnknownKeys = true }
            }
            8 -> {
                // Simplest client: user agent, chucker and optional logging only, with no Philips
                // or JDE headers and no disk cache.
                var chucker = appComponent.chuckerProvider.get() as Interceptors.Chucker
                var httpLogging = appComponent.loggingProvider.get() as Interceptors.HttpLogging?
                var userAgentHeader = appComponent.userAgentHeaderProvider.get() as Interceptors.UserAgentHeader
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(userAgentHeader)
                builder.addNetworkInterceptor(chucker)
                if (httpLogging != null) {
                    builder.addInterceptor(httpLogging)
                }
                val client = builder.build()
                return client
            }
            9 -> {
                // Branch 31 reads ProfileState twice through profileStateProvider. Whether both
                // readers get this one instance depends on how that provider is wrapped.
                val instance = ProfileState()
                return instance
            }
            10 -> {
                val sessionPrefsDelegate = appComponent.sessionPrefsDelegate
                var sharedPrefs = sessionPrefsDelegate.get() as SharedPreferences
                // Wraps the SharedPreferences from sessionPrefsDelegate, the same source branch 12
                // reads as its second preferences file.
                val instance = PreferencesStore(sharedPrefs)
                return instance
            }
            11 -> {
                val contextHolder = appComponent.appContextHolder
                val context = contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                // The cipher is taken from cryptoDelegate. DoubleCheck.lazy creates the value on
                // the first get() of the Lazy and returns that same value on every later call, so
                // the cipher is built once per Lazy.
                val machineCache = appComponent.cryptoDelegate
                // Reuse the provider when it is already lazy, otherwise wrap it
                val isCryptoProvider = (machineCache as Any) is dagger.Lazy<*>
                @Suppress("UNCHECKED_CAST")
                val cryptoProvider = (if (isCryptoProvider) {
                    machineCache as dagger.Lazy<*>
                } else {
                    // A provider that is not already a dagger Lazy is wrapped; requireNonNull
                    // makes a null cache fail here rather than later inside EncryptedPreferences.
                    DoubleCheck.lazy<Provider<Any>, Any>(Objects.requireNonNull(machineCache))
                }) as dagger.Lazy<StringCipher>
                // Builds EncryptedPreferences exactly as branch 13 does, except that it passes
                // "samba_session_prefs" where branch 13 passes "samba_prefs".
                val prefs = EncryptedPreferences(context, "samba_session_prefs", cryptoProvider)
                return prefs
            }
            12 -> {
                val contextHolder = appComponent.appContextHolder
                val context = contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                val appPrefsProvider = appComponent.appPrefsProvider
                // Takes two preference sources: appPrefsProvider's file and sessionPrefsDelegate's
                // file. Each is cast to SharedPreferences when read.
                var appPrefs = appPrefsProvider.get() as SharedPreferences
                val deviceSourceCachePrefs = appComponent.sessionPrefsDelegate
                var devicePrefs = deviceSourceCachePrefs.get() as SharedPreferences
                // The older cipher: AES-GCM with an HMAC, its keys in the Android keystore.
                val crypto1 = MultiCallback(13)
                // Both key parts are derived from the package name
                val packageName1 = context.packageName
                val transformed1 = packageName1.reversed()
                val stringKey1 = transformed1.toString()
                val packageName2 = context.packageName
                val transformed2 = packageName2.reversed()
                val stringKey2 = transformed2.toString()
                // Reversing stringKey2 again gives back the package name. substring(2) then drops
                // its first two characters, and the last reversal yields stringKey1 without its
                // final two. Example: for package "ab.cd", stringKey1 is "dc.ba", reversed is
                // "ab.cd", substring is ".cd" and suffix1 is "dc.". substring(2) throws if the
                // package name is shorter than two characters.
                val sb = StringBuilder(stringKey2)
                val reversed = sb.reverse().toString()
                val substring = reversed.substring(2)
                val suffixTransformed = substring.reversed()
                val suffix1 = suffixTransformed.toString()
                // Both parts key one cipher (TaggedWrapper's two-string form) in this order; swapping
                // them would change the keys SessionPrefsStore encrypts with.
                val pair = TaggedWrapper(stringKey1, suffix1)
                // The store receives the cipher, then the key pair, then appPrefs, then
                // devicePrefs. The two SharedPreferences share a type, so swapping them would
                // still compile.
                val instance = SessionPrefsStore(crypto1, pair, appPrefs, devicePrefs)
                return instance
            }
            13 -> {
                val contextHolder = appComponent.appContextHolder
                val context = contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                val machineCache = appComponent.cryptoDelegate
                // Reuse the provider when it is already lazy, otherwise wrap it
                val isCryptoProvider = (machineCache as Any) is dagger.Lazy<*>
                @Suppress("UNCHECKED_CAST")
                val cryptoProvider = (if (isCryptoProvider) {
                    machineCache as dagger.Lazy<*>
                } else {
                    DoubleCheck.lazy<Provider<Any>, Any>(Objects.requireNonNull(machineCache))
                }) as dagger.Lazy<StringCipher>
                val prefs = EncryptedPreferences(context, "samba_prefs", cryptoProvider)
                return prefs
            }
            14 -> {
                // The source is created empty, and its analytics field is injected before return.
                // Callers therefore never receive it with that field unset.
                val source = SambaAnalyticsSource_Factory.newInstance()
                val firebase = appComponent.firebaseAnalyticsProvider
                var analytics = firebase.get() as FirebaseAnalytics
                SambaAnalyticsSource_MembersInjector.injectAnalyticsProvider(source, analytics)
                return source
            }
            15 -> {
                // The check turns a null analytics instance into an immediate failure inside this
                // provider rather than at a later use.
                val instance = Firebase.analytics
                Preconditions.checkNotNullFromProvides(instance)
                return instance
            }
            16 -> {
                // Same interceptor layout as branch 2, but with Philips default headers in place
                // of the auth default headers and with a disk cache. The context and its cacheDir
                // are each checked for null before the cache is built.
                var chucker = appComponent.chuckerProvider.get() as Interceptors.Chucker
                var httpLogging = appComponent.loggingProvider.get() as Interceptors.HttpLogging?
                var defaultHeaders = appComponent.philipsDefaultHeadersProvider.get() as Interceptors.PhilipsDefaultHeaders
                var userAgentHeader = appComponent.userAgentHeaderProvider.get() as Interceptors.UserAgentHeader
                val context = appComponent.appContextHolder
                val cm = context.context
                Preconditions.checkNotNullFromProvides(cm)
                val cacheDir = cm.cacheDir
                Preconditions.checkNotNullFromProvides(cacheDir)
                val builder = OkHttpClient.Builder()
                val childCacheDir = File(cacheDir, "http_cache")
                // "http_cache" sits under the app's cache directory and is limited to
                // HTTP_CACHE_SIZE, 10 × 1024 × 1024 = 10,485,760 bytes. OkHttp evicts stored
                // responses once the total passes that limit.
                builder.cache(Cache(childCacheDir, HTTP_CACHE_SIZE))
                builder.addInterceptor(defaultHeaders)
                builder.addInterceptor(userAgentHeader)
                builder.addNetworkInterceptor(chucker)
                if (httpLogging != null) {
                    builder.addInterceptor(httpLogging)
                }
                val client = builder.build()
                return client
            }
            17 -> {
                val module = appComponent.interceptorsModule
                val defaultHeaders = PhilipsDefaultHeadersInterceptor()
                return InterceptorsModule_PhilipsDefaultHeadersInterceptorFactory.philipsDefaultHeadersInterceptor(module, defaultHeaders)
            }
            18 -> {
                val analyticsRepositoryProvider = appComponent.analyticsSourceProvider.get() as AnalyticsSource
                // Wraps the source from analyticsSourceProvider, the same binding branch 30 passes
                // to the machine source.
                val instance = AnalyticsLogger(analyticsRepositoryProvider)
                return instance
            }
            19 -> {
                val instance = ForegroundObserver()
                return instance
            }
            20 -> {
                val instance = FirebaseRemoteConfig()
                return instance
            }
            21 -> {
                val appContext = appComponent.appContextHolder
                val context = appContext.context
                Preconditions.checkNotNullFromProvides(context)
                // Creates a Play review manager bound to the application context. The context is
                // checked for null first.
                val instance = ReviewManagerFactory.create(context)
                return instance
            }
            22 -> {
                var chucker = appComponent.chuckerProvider.get() as Interceptors.Chucker
                var httpLogging = appComponent.loggingProvider.get() as Interceptors.HttpLogging?
                var jdeAuthHeader = appComponent.jdeAuthHeaderProvider.get() as Interceptors.JdeAuthHeader
                var jdeRefreshToken = appComponent.jdeRefreshTokenProvider.get() as Interceptors.JdeRefreshToken
                var userAgentHeader = appComponent.userAgentHeaderProvider.get() as Interceptors.UserAgentHeader
                // JDE client without a disk cache. Requests pass through user agent, then logging
                // if present, then the JDE auth header, then refresh token. The logging
                // interceptor therefore handles each request before the auth header step changes
                // it. The refresh-token interceptor is innermost of the application interceptors,
                // so it sees each response before any of the others.
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(userAgentHeader)
                builder.addNetworkInterceptor(chucker)
                if (httpLogging != null) {
                    builder.addInterceptor(httpLogging)
                }
                builder.addInterceptor(jdeAuthHeader)
                builder.addInterceptor(jdeRefreshToken)
                val client = builder.build()
                return client
            }
            23 -> {
                val module = appComponent.interceptorsModule
                val sessionSourceProvider = appComponent.sessionSourceProvider
                val sessionSourceRaw = sessionSourceProvider.get()
                val sessionSource = sessionSourceRaw as SessionSource
                // The auth header interceptor is built on sessionSourceProvider's SessionSource,
                // the same input branch 28 gives the Philips header interceptor.
                val instance = JdeAuthHeaderInterceptor(sessionSource)
                return InterceptorsModule_JdeAuthHeaderInterceptorFactory.jdeAuthHeaderInterceptor(module, instance)
            }
            24 -> {
                val module = appComponent.interceptorsModule
                val chuckerProvider = appComponent.sessionListenerProvider
                val sessionManagerRaw = chuckerProvider.get()
                val sessionManager = sessionManagerRaw as SessionListener
                val iotSessionHolder = appComponent.machineState()
                // Built from the session listener and machineState(). Branch 29 builds the Philips
                // refresh interceptor from the same two inputs.
                val instance = JdeRefreshTokenInterceptor(sessionManager, iotSessionHolder)
                return InterceptorsModule_JdeRefreshTokenInterceptorFactory.jdeRefreshTokenInterceptor(module, instance)
            }
            25 -> {
                // Needs nothing from the component; each get() returns a new configuration built
                // from the same three fixed strings, passed in this order.
                val instance = FallbackConfiguration("prod.eu-da.iot.example", "ats.prod.eu-da.iot.example", "eu-west-1")
                return instance
            }
            26 -> {
                val catalogSourceCache = appComponent.appPrefsProvider
                var prefs = catalogSourceCache.get() as SharedPreferences
                // Wraps the SharedPreferences from appPrefsProvider, the same file branch 12
                // passes as its first preferences.
                val instance = CampaignPrefsStore(prefs)
                return instance
            }
            27 -> {
                var chucker = appComponent.chuckerProvider.get() as Interceptors.Chucker
                var httpLogging = appComponent.loggingProvider.get() as Interceptors.HttpLogging?
                var defaultHeaders = appComponent.philipsDefaultHeadersProvider.get() as Interceptors.PhilipsDefaultHeaders
                var philipsAuthAndLanguageHeader = appComponent.philipsAuthLanguageProvider.get() as Interceptors.PhilipsAuthAndLanguageHeader
                var refreshSessionInterceptor = appComponent.refreshSessionProvider.get() as Interceptors.RefreshSession
                var userAgentHeader = appComponent.userAgentHeaderProvider.get() as Interceptors.UserAgentHeader
                val context = appComponent.appContextHolder
                val cm = context.context
                Preconditions.checkNotNullFromProvides(cm)
                val cacheDir = cm.cacheDir
                Preconditions.checkNotNullFromProvides(cacheDir)
                // Client with the most interceptors. Requests pass through default headers, then
                // auth and language header, then refresh session, then user agent, then optional
                // logging, and chucker runs last as the network interceptor. The context and
                // cacheDir are checked for null before the cache is set up.
                val builder = OkHttpClient.Builder()
                val childCacheDir = File(cacheDir, "http_cache_session")
                // Uses its own directory, apart from the other cached client's "http_cache", so
                // the two clients never point at the same cache location.
                builder.cache(Cache(childCacheDir, HTTP_CACHE_SIZE))
                builder.addInterceptor(defaultHeaders)
                builder.addInterceptor(philipsAuthAndLanguageHeader)
                // Refresh session is placed inside the auth-and-language step. It receives each
                // request after that header is added and sees each response before that
                // interceptor does.
                builder.addInterceptor(refreshSessionInterceptor)
                builder.addInterceptor(userAgentHeader)
                builder.addNetworkInterceptor(chucker)
                if (httpLogging != null) {
                    builder.addInterceptor(httpLogging)
                }
                val client = builder.build()
                return client
            }
            28 -> {
                val module = appComponent.interceptorsModule
                val sessionSourceProvider = appComponent.sessionSourceProvider
                val sessionSourceRaw = sessionSourceProvider.get()
                val sessionSource = sessionSourceRaw as SessionSource
                val instance = PhilipsAuthAndLanguageHeaderInterceptor(sessionSource)
                // The auth-and-language header interceptor goes through the module's auth-token
                // factory method, and its result is what this branch provides.
                return InterceptorsModule_PhilipsAuthTokenInterceptorFactory.philipsAuthTokenInterceptor(module, instance)
            }
            29 -> {
                val module = appComponent.interceptorsModule
                val chuckerProvider = appComponent.sessionListenerProvider
                val sessionManagerRaw = chuckerProvider.get()
                val sessionManager = sessionManagerRaw as SessionListener
                val iotSessionHolder = appComponent.machineState()
                val instance = RefreshSessionInterceptor(sessionManager, iotSessionHolder)
                return InterceptorsModule_RefreshSessionInterceptorFactory.refreshSessionInterceptor(module, instance)
            }
            30 -> {
                val connect = appComponent.ioTConnectProvider.get() as IoTConnect
                val chuckerProvider = appComponent.sessionListenerProvider
                val sessionManagerRaw = chuckerProvider.get()
                val sessionManager = sessionManagerRaw as SessionListener
                val iotSessionHolder = appComponent.machineState()
                val analyticsSourceProvider = appComponent.analyticsSourceProvider
                val analyticsSourceRaw = analyticsSourceProvider.get()
                val analyticsSource = analyticsSourceRaw as AnalyticsSource
                // The machine source combines the connection from ioTConnectProvider, the session
                // listener, machineState() and the analytics source, in that order.
                return SambaMachineSource(connect, sessionManager, iotSessionHolder, analyticsSource)
            }
            31 -> {
                val scope = appComponent.scopeProvider.get() as CoroutineScope
                val foregroundObserver = appComponent.foregroundObserverProvider.get() as ForegroundObserver
                val chuckerProvider = appComponent.sessionListenerProvider
                val sessionManagerRaw = chuckerProvider.get()
                val sessionManager = sessionManagerRaw as SessionListener
                // machineRepository() is called here for RepositoryHolder and again below for
                // DrinkRepository. Each call's result is used separately.
                val repositoryHolderRaw = appComponent.machineRepository()
                val repositoryHolder = RepositoryHolder(repositoryHolderRaw)
                val sessionListenerProvider = appComponent.sessionListenerProvider
                val sessionManagerRaw2 = sessionListenerProvider.get()
                // sessionListenerProvider is read a second time for the drink repository. Whether
                // this is the same object as sessionManager depends on how the provider is
                // wrapped.
                val sessionManager2 = sessionManagerRaw2 as SessionListener
                val elraRaSourceRaw = appComponent.elraRaSource()
                val elraRaSource = PhilipsApiHolder(elraRaSourceRaw)
                val block6 = MapperBlock(6)
                val block9 = MapperBlock(9)
                val block10 = MapperBlock(block9)
                // The recipe-data mapper takes two blocks; block10 wraps block9, so the 9 only
                // reaches it through that wrapper.
                @Suppress("UNCHECKED_CAST")
                val crypto1 = MultiCallback(
                    block6 as AppLocaleUpdater<RecipeMetadataResponse, DrinkRecipeMetadata>,
                    block10 as AppLocaleUpdater<RecipeMetadataResponse, DrinkRecipeMetadata>
                )
                val profileStateProvider = appComponent.profileStateProvider
                val profileState = profileStateProvider.get() as ProfileState
                val cacheSourceHolder = CacheSourceHolder(profileState, 1)
                val profileStateLazy2 = appComponent.profileStateProvider
                val profileState2 = profileStateLazy2.get() as ProfileState
                // CacheSourceHolder and CacheSourceWriter each get ProfileState from its own read
                // of profileStateProvider, each with a different number.
                val cacheSourceWriter = CacheSourceWriter(profileState2, 2)
                val repositoryHolder2Raw = appComponent.machineRepository()
                val block21 = MapperBlock(21)
                val block22 = MapperBlock(22)
                @Suppress("UNCHECKED_CAST")
                val mapper1 = DrinkSettingsMapper(block21 as AppLocaleUpdater<String, DrinkSize>, block22 as AppLocaleUpdater<String, DrinkTemperature>)
                val block4 = MapperBlock(4)
                // The argument order matters: session listener, API holder, recipe mapper, profile
                // cache holder and writer, machine repository, settings mapper, then block4.
                val repositoryHolder2 = DrinkRepository(
                    sessionManager2,
                    elraRaSource,
                    crypto1,
                    cacheSourceHolder,
                    cacheSourceWriter,
                    repositoryHolder2Raw,
                    mapper1,
                    block4
                )
                val repo2Holder = ConfigHolder(repositoryHolder2, 3)
                // The monitor gets the scope, the foreground observer, the first session listener,
                // the machine repository holder and the wrapped drink repository.
                return DeviceConnectionMonitor(
                    scope,
                    foregroundObserver,
                    sessionManager,
                    repositoryHolder,
                    repo2Holder
                )
            }
            32 -> {
                val dispatchersProvider = appComponent.dispatchersProvider
                val dispatchers = dispatchersProvider.get() as AppDispatchers
                val job = SupervisorJob()
                val ioDispatcher = dispatchers.io
                val combinedContext = job.plus(ioDispatcher)
                // Because of the SupervisorJob, a failing child coroutine does not cancel the
                // scope or its siblings. The io dispatcher becomes the default, so launches
                // without their own dispatcher run there. Nothing in this class cancels the scope.
                val scope = CoroutineScope(combinedContext)
                Preconditions.checkNotNullFromProvides(scope)
                return scope
            }
            33 -> {
                val main = Dispatchers.Main
                val io = Dispatchers.IO
                // The main dispatcher is passed first and IO second. Branch 32 reads the io
                // property of this object as the default dispatcher for its scope.
                return AppDispatchers(main, io)
            }
        }
        // The unmatched id becomes the error's detail message, so the failure names the id that
        // has no branch.
        throw AssertionError(caseId)
    }
}

/** Size of each HTTP response cache, "http_cache" and "http_cache_session" (OkHttp's Cache needs one). */
private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024
