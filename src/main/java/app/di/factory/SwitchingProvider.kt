package app.di.factory

import analytics.AnalyticsLogger
import android.content.SharedPreferences
import app.auth.CacheSourceWriter
import app.brew2.DeviceCommandHandler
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
import components.ComponentSupplier
import config.ConfigHolder
import app.connection.DeviceConnectionMonitor
import app.ui.content.CaseMappingFunction
import coroutines.CoroutineHelper
import app.dispatchers.AppDispatchers
import drinks.DrinkRepository
import app.profile.GuestProfileCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.brew4.RepositoryHolder
import mapping.MapperBlock
import app.modes.ProfileInstallerCallback
import app.network2.RetrofitConfigurator
import pairs.StringPair
import philips.PhilipsApiHolder
import app.prefs.CampaignPrefsStore
import app.prefs.EncryptedPreferences
import app.profile2.ProfileState
import app.data.recipe.DrinkSettingsMapper
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.salesforce.CacheSourceHolder
import scan.ScanFragment
import app.net.http.NotificationScheduler
import app.session.AuthSession
import app.session.SessionListener
import store.SessionPrefsStore
import app.sync2.SyncRepository
import animation.values.DeviceTasks
import ac.PreferencesStore
import ac.SessionSource
import values.ValueWrapper
import java.io.File
import java.util.Objects

/**
 * Builds one binding per integer id; the id fixed at construction picks the branch on every get(),
 * so each instance only ever yields the one kind of object for its id.
 */
class SwitchingProvider(private val component: AppComponent2, private val id: Int) : vo.d_2 {
    override fun get(): Any {
        val appComponent = component
        val caseId = id
        when (caseId) {
            0 -> {
                val connect = appComponent.daIotConnectLazy.get() as IoTConnect
                val source = appComponent.createPhilipsAuthSource()
                // Each createPhilipsAuthSource() call gives its own source object, one per
                // wrapper, rather than one shared object.
                val deviceTasks = DeviceTasks(source, 10)
                val source1 = appComponent.createPhilipsAuthSource()
                val configHolder = ConfigHolder(source1, 12)
                val source2 = appComponent.createPhilipsAuthSource()
                val commandHandler = DeviceCommandHandler(source2, 5)
                val valueWrapper = ValueWrapper(11)
                val valueWrapper1 = ValueWrapper(valueWrapper)
                val commandHandler1 = DeviceCommandHandler(valueWrapper1, 7)
                val deviceTasks1 = DeviceTasks(commandHandler1, 12)
                val valueWrapper3 = ValueWrapper(3)
                val valueWrapper4 = ValueWrapper(2)
                val coroutineHelper = CoroutineHelper()
                // SyncRepository arguments are positional; the two ValueWrapper values 3 and 2 are
                // passed last and must keep this order.
                val syncRepository = SyncRepository(deviceTasks, configHolder, commandHandler, deviceTasks1, valueWrapper3, valueWrapper4, coroutineHelper)
                val jdeAuthRepository = appComponent.createRecipeRepository()
                val userSession = appComponent.createRecipeStore()
                // Reuses the shared client from its lazy, so this Retrofit instance keeps whatever
                // interceptors that client carries.
                var okHttpClient = appComponent.dataStoreLazy.get() as ot.l0_2
                val retrofitBuilder = Retrofit.Builder()
                val configuredBuilder = RetrofitConfigurator.configureRetrofit(retrofitBuilder, okHttpClient)
                // This client sends requests to the unauthorized API on this base url and only
                // reads plain string bodies through the scalars converter.
                val retrofit = configuredBuilder.baseUrl(System.getProperty("standin.backend.url", "https://www.backend.example/")).addConverterFactory(ScalarsConverterFactory.create()).build()
                val service = retrofit.create(HalUnauthorizedApiService::class.java)
                val source3 = PhilipsUnauthorizedApiSource(service)
                val componentSupplier = ComponentSupplier(source3, 6)
                val profileInstallerCallback = ProfileInstallerCallback(6)
                val guestProfileCreator = GuestProfileCreator(componentSupplier, profileInstallerCallback)
                return AuthSession(connect, syncRepository, jdeAuthRepository, userSession, guestProfileCreator)
            }
            1 -> {
                val contextHolder = appComponent.appContextHolder
                val context = contextHolder.context
                or.d_2.l(context)
                val factory = IoTConnect
                // The IoT connection is created with HTTP logging turned off.
                var config = HttpConfiguration(loggingEnabled = false)
                var connect = factory.invoke(context, config)
                // The connection is handed to UiKit before it is returned, so UI components use
                // this same instance.
                UiKit.setIotConnect(connect)
                or.d_2.l(connect)
                return connect
            }
            2 -> {
                var chucker = appComponent.sessionManagerLazy.get() as Interceptors.Chucker
                var httpLogging = appComponent.jdeSourceLazy.get() as Interceptors.HttpLogging?
                var defaultHeaders = appComponent.philipsSourceLazy.get() as Interceptors.PhilipsAuthDefaultHeaders
                var userAgentHeader = appComponent.salesforceSourceLazy.get() as Interceptors.UserAgentHeader
                val builder = ot.k0_2()
                org.eclipse.paho.client.mqttv3.p_2.y(builder)
                // Interceptors are added in this order, so requests pass through the Philips auth
                // default headers before the user agent header.
                builder.a(defaultHeaders)
                builder.a(userAgentHeader)
                // The Chucker interceptor goes through b() rather than a(), so it is registered
                // separately from the others added with a().
                builder.b(chucker)
                // Logging is optional: the lazy may yield null, in which case the client is built
                // without it.
                if (httpLogging != null) {
                    builder.a(httpLogging)
                }
                // Each client is built from its own builder, so interceptors added here do not
                // leak into the other clients.
                val client = ot.l0_2(builder)
                return client
            }
            3 -> {
                val module = appComponent.interceptorsModule
                val context = appComponent.appContextHolder
                val cm = context.context
                or.d_2.l(cm)
                val instance = ChuckerInterceptor(cm)
                return InterceptorsModule_ChuckerInterceptorFactory.chuckerInterceptor(module, instance)
            }
            4 -> {
                val module = appComponent.interceptorsModule
                val loggingInterceptor = LoggingInterceptor()
                return module.loggingInterceptor(loggingInterceptor)
            }
            5 -> {
                val module = appComponent.interceptorsModule
                val defaultHeaders = PhilipsAuthDefaultHeadersInterceptor()
                return InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory.philipsAuthDefaultHeadersInterceptor(module, defaultHeaders)
            }
            6 -> {
                val module = appComponent.interceptorsModule
                val context = appComponent.appContextHolder
                val ctx = context.context
                or.d_2.l(ctx)
                val instance = UserAgentHeaderInterceptor(ctx)
                return InterceptorsModule_UserAgentHeaderInterceptorFactory.userAgentHeaderInterceptor(module, instance)
            }
            7 -> {
                val mapper = CaseMappingFunction(18)
                return ScanFragment.buildJson(mapper)
            }
            8 -> {
                var chucker = appComponent.sessionManagerLazy.get() as Interceptors.Chucker
                var httpLogging = appComponent.jdeSourceLazy.get() as Interceptors.HttpLogging?
                var userAgentHeader = appComponent.salesforceSourceLazy.get() as Interceptors.UserAgentHeader
                // Same setup as the Philips client but without default headers, only user agent,
                // Chucker and optional logging.
                val builder = ot.k0_2()
                org.eclipse.paho.client.mqttv3.p_2.y(builder)
                builder.a(userAgentHeader)
                builder.b(chucker)
                if (httpLogging != null) {
                    builder.a(httpLogging)
                }
                val client = ot.l0_2(builder)
                return client
            }
            9 -> {
                val instance = ProfileState()
                return instance
            }
            10 -> {
                val deviceSourceCache = appComponent.deviceSourceCache
                var sharedPrefs = deviceSourceCache.get() as SharedPreferences
                val instance = PreferencesStore(sharedPrefs)
                return instance
            }
            11 -> {
                val contextHolder = appComponent.appContextHolder
                val context = contextHolder.context
                or.d_2.l(context)
                val machineCache = appComponent.machineSourceCache
                // Reuse the provider when it is already lazy, otherwise wrap it
                val isCryptoProvider = (machineCache as Any) is mo.a_2
                val cryptoProvider: mo.a_2 = if (isCryptoProvider) {
                    machineCache as mo.a_2
                } else {
                    // A provider that is not already of type mo.a_2 is wrapped; requireNonNull
                    // makes a null cache fail here rather than later inside EncryptedPreferences.
                    vo.a_2(Objects.requireNonNull(machineCache))
                }
                // The file name "samba_session_prefs" keeps session data apart from the general
                // "samba_prefs" store.
                val prefs = EncryptedPreferences(context, "samba_session_prefs", cryptoProvider)
                return prefs
            }
            12 -> {
                val contextHolder = appComponent.appContextHolder
                val context = contextHolder.context
                or.d_2.l(context)
                val catalogSourceLazy = appComponent.catalogSourceLazy
                var appPrefs = catalogSourceLazy.get() as SharedPreferences
                val deviceSourceCachePrefs = appComponent.deviceSourceCache
                var devicePrefs = deviceSourceCachePrefs.get() as SharedPreferences
                val crypto1 = NotificationScheduler(13)
                // Both key parts are derived from the package name
                val packageName1 = context.packageName
                // The first key part is the transformed package name on its own, so both parts
                // change if the application id changes.
                val transformed1 = ot.s_2.v(packageName1)
                val stringKey1 = transformed1.toString()
                val packageName2 = context.packageName
                val transformed2 = ot.s_2.v(packageName2)
                val stringKey2 = transformed2.toString()
                // The second key part reverses the transformed package name, drops its first two
                // characters and transforms the rest again; a result shorter than two characters
                // would make substring throw.
                val sb = StringBuilder(stringKey2)
                val reversed = sb.reverse().toString()
                // substring(2) on the reversed text removes what were the last two characters of
                // the transformed value, e.g. "abcdef" reverses to "fedcba" and becomes "dcba".
                val substring = reversed.substring(2)
                val suffixTransformed = ot.s_2.v(substring)
                val suffix1 = suffixTransformed.toString()
                // Both parts go into one StringPair in this order; swapping them would change what
                // SessionPrefsStore receives as each key.
                val pair = StringPair(stringKey1, suffix1)
                val instance = SessionPrefsStore(crypto1, pair, appPrefs, devicePrefs)
                return instance
            }
            13 -> {
                val contextHolder = appComponent.appContextHolder
                val context = contextHolder.context
                or.d_2.l(context)
                val machineCache = appComponent.machineSourceCache
                // Reuse the provider when it is already lazy, otherwise wrap it
                val isCryptoProvider = (machineCache as Any) is mo.a_2
                val cryptoProvider: mo.a_2 = if (isCryptoProvider) {
                    machineCache as mo.a_2
                } else {
                    // Same wrapping as the session store branch; this branch differs only in the
                    // preferences file name passed below.
                    vo.a_2(Objects.requireNonNull(machineCache))
                }
                // Uses "samba_prefs", separate from "samba_session_prefs" in the session store
                // branch, so the two stores never share a file.
                val prefs = EncryptedPreferences(context, "samba_prefs", cryptoProvider)
                return prefs
            }
            14 -> {
                val source = SambaAnalyticsSource_Factory.newInstance()
                val firebase = appComponent.recipeSourceLazy
                var analytics = firebase.get() as FirebaseAnalytics
                // Firebase analytics is set through member injection after construction, so the
                // source has no provider until this call runs.
                SambaAnalyticsSource_MembersInjector.injectAnalyticsProvider(source, analytics)
                return source
            }
            15 -> {
                val instance = Firebase.analytics
                or.d_2.l(instance)
                return instance
            }
            16 -> {
                var chucker = appComponent.sessionManagerLazy.get() as Interceptors.Chucker
                var httpLogging = appComponent.jdeSourceLazy.get() as Interceptors.HttpLogging?
                var defaultHeaders = appComponent.preferencesLazy.get() as Interceptors.PhilipsDefaultHeaders
                var userAgentHeader = appComponent.salesforceSourceLazy.get() as Interceptors.UserAgentHeader
                val context = appComponent.appContextHolder
                val cm = context.context
                or.d_2.l(cm)
                val cacheDir = cm.cacheDir
                or.d_2.l(cacheDir)
                val builder = ot.k0_2()
                org.eclipse.paho.client.mqttv3.p_2.y(builder)
                // Responses for this client are cached under "http_cache" in the app cache
                // directory; the Android system may clear that directory at any time.
                val childCacheDir = File(cacheDir, "http_cache")
                // The cache is set before any interceptor is added, and the builder is only read
                // when the client is built below.
                builder.k = ot.h_2(childCacheDir)
                builder.a(defaultHeaders)
                builder.a(userAgentHeader)
                builder.b(chucker)
                if (httpLogging != null) {
                    builder.a(httpLogging)
                }
                val client = ot.l0_2(builder)
                return client
            }
            17 -> {
                val module = appComponent.interceptorsModule
                val defaultHeaders = PhilipsDefaultHeadersInterceptor()
                return InterceptorsModule_PhilipsDefaultHeadersInterceptorFactory.philipsDefaultHeadersInterceptor(module, defaultHeaders)
            }
            18 -> {
                val analyticsRepositoryProvider = appComponent.createAnalyticsRepository()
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
                or.d_2.l(context)
                val instance = ReviewManagerFactory.create(context)
                return instance
            }
            22 -> {
                var chucker = appComponent.sessionManagerLazy.get() as Interceptors.Chucker
                var httpLogging = appComponent.jdeSourceLazy.get() as Interceptors.HttpLogging?
                var jdeAuthHeader = appComponent.machineLazy.get() as Interceptors.JdeAuthHeader
                var jdeRefreshToken = appComponent.scheduleLazy.get() as Interceptors.JdeRefreshToken
                var userAgentHeader = appComponent.salesforceSourceLazy.get() as Interceptors.UserAgentHeader
                val builder = ot.k0_2()
                org.eclipse.paho.client.mqttv3.p_2.y(builder)
                builder.a(userAgentHeader)
                builder.b(chucker)
                if (httpLogging != null) {
                    builder.a(httpLogging)
                }
                // The JDE auth header and refresh token interceptors are added after logging, so
                // they run after the logging interceptor among those added with a().
                builder.a(jdeAuthHeader)
                // Refresh token handling follows the auth header, matching the order requests pass
                // through.
                builder.a(jdeRefreshToken)
                val client = ot.l0_2(builder)
                return client
            }
            23 -> {
                val module = appComponent.interceptorsModule
                val sessionSourceLazy = appComponent.sessionSourceLazy
                val sessionSourceRaw = sessionSourceLazy.get()
                val sessionSource = sessionSourceRaw as SessionSource
                val instance = JdeAuthHeaderInterceptor(sessionSource)
                return InterceptorsModule_JdeAuthHeaderInterceptorFactory.jdeAuthHeaderInterceptor(module, instance)
            }
            24 -> {
                val module = appComponent.interceptorsModule
                val sessionManagerLazy = appComponent.sessionManagerLazy2
                val sessionManagerRaw = sessionManagerLazy.get()
                val sessionManager = sessionManagerRaw as SessionListener
                val iotSessionHolder = appComponent.createFallbackSource()
                val instance = JdeRefreshTokenInterceptor(sessionManager, iotSessionHolder)
                return InterceptorsModule_JdeRefreshTokenInterceptorFactory.jdeRefreshTokenInterceptor(module, instance)
            }
            25 -> {
                // Fixed production endpoints and the eu-west-1 region are used as the fallback
                // when no other configuration is available.
                val instance = FallbackConfiguration("prod.eu-da.iot.example", "ats.prod.eu-da.iot.example", "eu-west-1")
                return instance
            }
            26 -> {
                val catalogSourceCache = appComponent.catalogSourceLazy
                var prefs = catalogSourceCache.get() as SharedPreferences
                val instance = CampaignPrefsStore(prefs)
                return instance
            }
            27 -> {
                var chucker = appComponent.sessionManagerLazy.get() as Interceptors.Chucker
                var httpLogging = appComponent.jdeSourceLazy.get() as Interceptors.HttpLogging?
                var defaultHeaders = appComponent.preferencesLazy.get() as Interceptors.PhilipsDefaultHeaders
                var philipsAuthAndLanguageHeader = appComponent.philipsAuthLanguageLazy.get() as Interceptors.PhilipsAuthAndLanguageHeader
                var refreshSessionInterceptor = appComponent.refreshSessionLazy.get() as Interceptors.RefreshSession
                var userAgentHeader = appComponent.salesforceSourceLazy.get() as Interceptors.UserAgentHeader
                val context = appComponent.appContextHolder
                val cm = context.context
                or.d_2.l(cm)
                val cacheDir = cm.cacheDir
                or.d_2.l(cacheDir)
                val builder = ot.k0_2()
                org.eclipse.paho.client.mqttv3.p_2.y(builder)
                val childCacheDir = File(cacheDir, "http_cache")
                // Shares the "http_cache" directory name with the other cached client, so both
                // clients point at the same cache location.
                builder.k = ot.h_2(childCacheDir)
                // Headers, auth and language, then session refresh are added in this order ahead
                // of user agent and Chucker.
                builder.a(defaultHeaders)
                builder.a(philipsAuthAndLanguageHeader)
                builder.a(refreshSessionInterceptor)
                builder.a(userAgentHeader)
                builder.b(chucker)
                if (httpLogging != null) {
                    builder.a(httpLogging)
                }
                val client = ot.l0_2(builder)
                return client
            }
            28 -> {
                val module = appComponent.interceptorsModule
                val sessionSourceLazy = appComponent.sessionSourceLazy
                val sessionSourceRaw = sessionSourceLazy.get()
                val sessionSource = sessionSourceRaw as SessionSource
                val instance = PhilipsAuthAndLanguageHeaderInterceptor(sessionSource)
                return InterceptorsModule_PhilipsAuthTokenInterceptorFactory.philipsAuthTokenInterceptor(module, instance)
            }
            29 -> {
                val module = appComponent.interceptorsModule
                val sessionManagerLazy = appComponent.sessionManagerLazy2
                val sessionManagerRaw = sessionManagerLazy.get()
                val sessionManager = sessionManagerRaw as SessionListener
                val iotSessionHolder = appComponent.createFallbackSource()
                val instance = RefreshSessionInterceptor(sessionManager, iotSessionHolder)
                return InterceptorsModule_RefreshSessionInterceptorFactory.refreshSessionInterceptor(module, instance)
            }
            30 -> {
                val connect = appComponent.daIotConnectLazy.get() as IoTConnect
                val sessionManagerLazy = appComponent.sessionManagerLazy2
                val sessionManagerRaw = sessionManagerLazy.get()
                val sessionManager = sessionManagerRaw as SessionListener
                val iotSessionHolder = appComponent.createFallbackSource()
                val analyticsSourceLazy = appComponent.analyticsSourceLazy
                val analyticsSourceRaw = analyticsSourceLazy.get()
                val analyticsSource = analyticsSourceRaw as AnalyticsSource
                return SambaMachineSource(connect, sessionManager, iotSessionHolder, analyticsSource)
            }
            31 -> {
                val scope = appComponent.alertLazy.get() as CoroutineScope
                // Both session managers come from the same lazy; each get() call is made
                // separately.
                val foregroundObserver = appComponent.fallbackLazy.get() as ForegroundObserver
                val sessionManagerLazy = appComponent.sessionManagerLazy2
                val sessionManagerRaw = sessionManagerLazy.get()
                val sessionManager = sessionManagerRaw as SessionListener
                val repositoryHolderRaw = appComponent.createMachineRepository2()
                val repositoryHolder = RepositoryHolder(repositoryHolderRaw)
                // The same lazy is read a second time for DrinkRepository, so both receivers get
                // whatever that lazy returns.
                val sessionManagerLazy2 = appComponent.sessionManagerLazy2
                val sessionManagerRaw2 = sessionManagerLazy2.get()
                val sessionManager2 = sessionManagerRaw2 as SessionListener
                val elraRaSourceRaw = appComponent.createElraRaSource()
                val elraRaSource = PhilipsApiHolder(elraRaSourceRaw)
                val block6 = MapperBlock(6)
                val block9 = MapperBlock(9)
                val block10 = MapperBlock(block9)
                // NotificationScheduler here takes two blocks; block10 wraps block9, so the 9 only
                // reaches it through that wrapper.
                val crypto1 = NotificationScheduler(block6, block10)
                val profileStateLazy = appComponent.profileStateLazy
                val profileState = profileStateLazy.get() as ProfileState
                // The cache reader and writer both wrap ProfileState from the same lazy, with tags
                // 1 and 2 telling them apart.
                val cacheSourceHolder = CacheSourceHolder(profileState, 1)
                val profileStateLazy2 = appComponent.profileStateLazy
                val profileState2 = profileStateLazy2.get() as ProfileState
                val cacheSourceWriter = CacheSourceWriter(profileState2, 2)
                val repositoryHolder2Raw = appComponent.createMachineRepository2()
                val block21 = MapperBlock(21)
                val block22 = MapperBlock(22)
                val mapper1 = DrinkSettingsMapper(block21, block22)
                val block4 = MapperBlock(4)
                // DrinkRepository arguments are positional; the order here must match its
                // constructor.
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
                return DeviceConnectionMonitor(
                    scope,
                    foregroundObserver,
                    sessionManager,
                    repositoryHolder,
                    repo2Holder
                )
            }
            32 -> {
                val syncLazy = appComponent.syncLazy
                val dispatchers = syncLazy.get() as AppDispatchers
                // SupervisorJob lets one failed child coroutine end without cancelling the others
                // in this scope.
                val job = SupervisorJob()
                val ioDispatcher = dispatchers.io
                // The scope runs on the io dispatcher from AppDispatchers, so work started from it
                // stays off the main thread.
                val combinedContext = job.plus(ioDispatcher)
                val scope = CoroutineScope(combinedContext)
                or.d_2.l(scope)
                return scope
            }
            33 -> {
                val main = Dispatchers.Main
                val io = Dispatchers.IO
                // Main is passed first and IO second; other code reads them as dispatchers.io, so
                // swapping the arguments would move that work onto the main thread.
                return AppDispatchers(main, io)
            }
        }
        // Any id without a branch ends here; adding a binding means adding a case above, otherwise
        // get() throws with the unknown id as the message.
        throw AssertionError(caseId)
    }
}
