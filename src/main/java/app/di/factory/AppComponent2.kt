/*
 * Wires the app's object graph by hand. The module objects come in through the constructor, and
 * long-lived providers hold the shared clients, sources, stores and state. Factory methods build
 * repositories, interactors and use-case bundles from these. Properties and the init block run in
 * declaration order, so the init block links the two delegate providers to their targets before
 * any provider declared after it is created. Most factory methods build new objects on every call,
 * and some call each other: userFacade builds a user repository, and productInteractor builds a
 * recipe interactor. The shared pieces are still reached through the providers' get(). The
 * companion functions take a component and build the smaller helpers that outside code asks for.
 */
package app.di.factory

import app.startup.RemoteConfigEntryPoint
import android.net.ConnectivityManager
import analytics.AnalyticsEventUseCase
import analytics.AnalyticsScreenUseCase
import analytics.AnalyticsUserUseCase
import authcases.StoredAuthUpdateUseCase
import authcases.StoredAuthUseCase
import jdeauth.JdeAuthRepository
import basics.BasicSwitch
import app.net.http.ApiService
import brewing.BrewInteractor
import bundles.IoTConnectHolder
import bundles.UseCaseBundle
import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.FallbackConfiguration
import composites.UseCasePair
import composites.UseCaseSet
import connectivity.ConnectionUseCase
import content.ContentInteractor
import contentcases.ContentDetailUseCase
import contentcases.ContentListUseCase
import contextcases.ContextSwitch
import contextual.ContextProvider
import converters.ConverterSwitch
import core.CoreSwitch
import defaults.DefaultSwitch
import flows.FlowSwitch
import formatting.CompositeMapper
import handlers.BundleHandler
import handlers.HandlerSwitch
import holders.DependencyHolder
import app.network2.RetrofitConfigurator
import app.brew4.IotSessionHolder
import app.connection.DeviceConnectionMonitor
import app.connection.CoffeeMachineRepository
import app.brewer.BrewerService
import app.brewer.SettingService
import app.brewer.ApiService as MachineApiService
import app.status.ConnectionStatusMapper
import app.renrovex.RenrovexPhaseService
import machinecases.MachineCommandUseCase
import machinecases.MachineQueryUseCase
import machinecases.MachineStateUseCase
import mapping.MappingSwitch
import modules.AppConfigModule
import modules.ServiceModule
import modules.SourceModule
import network.NetworkSwitch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import philips.PhilipsUseCase
import philipscases.PhilipsCommandUseCase
import philipscases.PhilipsQueryUseCase
import philipsreads.PhilipsReadUseCase
import preferences.PreferenceUseCase
import productcases.ProductDetailUseCase
import productcases.ProductListUseCase
import productcases.ProductUpdateUseCase
import productfacade.ProductFacade
import productmappers.ProductDetailMapper
import productmappers.ProductGroupMapper
import productmappers.ProductHolderMapper
import productmappers.ProductImageMapper
import productmappers.ProductMapper
import products.ProductInteractor
import profile.ProfileUseCase
import providers.ProviderFactory
import recipe.RecipeInteractor
import recipemappers.CategoryMapper
import recipemappers.ComponentMapper
import recipemappers.DetailMapper
import recipemappers.ImageMapper
import recipemappers.IngredientMapper
import recipemappers.PlaceholderMapper
import recipemappers.RecipeMapper
import recipemappers.StepMapper
import recipemappers.SummaryMapper
import recipemappers.TagMapper
import recipeparts.RecipeDefaults
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import salesforce.SalesforceQueryUseCase
import salesforce.SalesforceUseCase
import app.session.SessionListener
import app.session2.SessionSourceAccessor
import app.session2.SessionSourceHolder
import app.session2.SessionSourceWrapper
import app.fetch.UserSession
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import localeupdate.AppLocaleUpdater
import app.tracking.AnalyticsHolder
import app.analytics.AnalyticsSourceHolder
import ac.SessionSource
import appcontext.ContextModule
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import kotlinx.serialization.json.Json
import settings.SettingsUseCases
import settingscases.RemoteConfigUseCase
import settingscases.SettingsReadUseCase
import settingscases.SettingsWriteUseCase
import app.prefs.CampaignPrefsStore
import sources.ConfigUseCase
import sources.SalesforceSourceUseCase
import sources.StoredValueUseCase
import app.profile2.ProfileState
import support.SupportSwitch
import app.profile.HouseholdProfileRepository
import app.household.sync.FetchUseCase
import app.session.ConnectSession
import app.suspend.BrewRecipeRepository
import app.net.http.NotificationScheduler
import app.reminder2.ScheduledDrinkReminderRepository
import app.session.AuthSession
import app.state.FlowSource
import app.coroutines3.SurveyRepository
import app.core3.ContentRepository
import scheduling.ScheduleRepository
import app.dispatch.ComponentSupplier
import core.CapsuleRepository
import api.CapsuleApiHolder
import app.capsule2.CapsuleMapper
import app.capsule2.RecommendationsMapper
import app.drink.mapper.DrinkCategoryMapper
import app.drink.mapper.BaristaDisplayDrinkMapper
import app.drink.mapper.BaristaDrinkMapper
import app.drink.mapper.BrewRecipeMapper
import app.drink.mapper.CustomDisplayDrinkMapper
import app.drink.mapper.CustomDrinkMapper
import app.drink.mapper.DrinkMapper
import app.drink.mapper.LocationHeaderMapper
import app.drink.mapper.RecipeResourceMapper
import app.drink.mapper.ShotCountMapper
import app.drink.mapper.SpecialDisplayDrinkMapper
import app.drink.mapper.SpecialDrinkMapper
import app.drink.mapper.StandardDisplayDrinkMapper
import app.drink.repository.DrinkRepository
import app.capsule2.BaristaModeMapper
import app.capsule2.CapsulesMapper
import app.capsule2.CategoriesMapper
import app.capsule2.FlavourProfileMapper
import app.schedule.RecommendationsRepositoryImpl
import app.lifecycle.tagged.CoroutineScopeProvider
import app.household.sync.RefreshUseCase
import app.json.JsonMapper
import app.mapping.AppLocaleUpdater as ValueMapper
import mapping.MapperBlock
import network.philips.ConnectionLogger
import analytics.AnalyticsLogger
import app.modes.ProfileInstallerCallback
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
import userfacade.UserDelegate
import userfacade.UserFacade
import utils.UtilSwitch
import wrappers.WrapperSwitch
import wrapping.WrappedSwitch

/**
 * The constructor takes the module objects that the bindings read. In the code shown,
 * appContextHolder supplies the application context to the reminder repository, the context set
 * and the network monitor, and each of those reads is null-checked first. The two interfaces let
 * the component be handed to code that asks for the fragment-context flag or the remote config.
 */
class AppComponent2(
    val appEnvironment: ServiceModule,
    val dispatchersModule: MappingSwitch,
    val appContextHolder: ContextModule,
    val serializationModule: MappingSwitch,
    val repositoriesModule: MappingSwitch,
    val appConfig: AppConfigModule,
    val useCasesModule: MappingSwitch,
    val mappersModule: MappingSwitch,
    val deviceEnvironment: SourceModule,
    val interceptorsModule: InterceptorsModule,
    val databaseModule: MappingSwitch,
    val networkModule: SupportSwitch,
    val iotModule: MappingSwitch,
    val analyticsModule: MappingSwitch,
    val coreModule: CoreSwitch
) : BaseController(), FragmentGetContextFix.FragmentGetContextFixEntryPoint, RemoteConfigEntryPoint {

    /**
     * Refers to this same instance, so reading `component` yields the component itself and not a
     * new one.
     */
    val component: AppComponent2 = this

    /** No module binds @DisableFragmentGetContextFix: the set is empty, which Hilt reads as the fix disabled. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()
    /**
     * The getter runs on every access and returns whatever the memoised remoteConfigProvider
     * holds. remoteConfigProvider is declared further down, so its field is still null while the
     * constructor runs. Reading this property before construction finishes would fail with a
     * NullPointerException. The cast throws ClassCastException if the bound object is not a
     * RemoteConfig.
     */
    override val remoteConfigHolder get() = remoteConfigProvider.get() as RemoteConfig

    /**
     * Each provider field pairs the component with a fixed index. Across all provider fields
     * below, whether built with scoped() or with SwitchingProvider, every index from 0 to 33
     * appears exactly once. Adding a binding therefore means choosing an index that is not yet
     * taken. Indices do not follow declaration order; for example, philipsAuthClientProvider uses
     * 2 and comes after indices 3 to 6.
     */
    val ioTConnectProvider = ProviderFactory.scoped(this, 1)
    val chuckerProvider = ProviderFactory.scoped(this, 3)
    val loggingProvider = ProviderFactory.scoped(this, 4)
    val philipsAuthDefaultHeadersProvider = ProviderFactory.scoped(this, 5)
    val userAgentHeaderProvider = ProviderFactory.scoped(this, 6)
    val philipsAuthClientProvider = ProviderFactory.scoped(this, 2)
    val jsonProvider = ProviderFactory.scoped(this, 7)
    val jdeAuthClientProvider = ProviderFactory.scoped(this, 8)
    /**
     * DoubleCheck memoises the wrapped provider. The first get() creates the instance under
     * double-checked locking, and later calls return that same object. As a result, every
     * `profileStateProvider.get() as ProfileState` in the factory methods shares one ProfileState.
     */
    val profileStateProvider = DoubleCheck.provider<Any>(SwitchingProvider(this, 9))
    /**
     * A DelegateFactory starts without a target, and calling get() on it before setDelegate throws
     * IllegalStateException. The init block below sets its target.
     */
    val cryptoDelegate = DelegateFactory<Any>()
    val appPrefsProvider = ProviderFactory.scoped(this, 13)
    /**
     * An empty placeholder like cryptoDelegate. It gets its target in the init block, before any
     * provider declared after that block exists.
     */
    val sessionPrefsDelegate = DelegateFactory<Any>()

    /**
     * This block has to stay between the two delegate fields and sessionPrefsDelegate's users. If
     * it moved above the delegate fields, they would still be null when it runs. setDelegate
     * accepts one target per delegate; a second call throws IllegalStateException.
     */
    init {
        // Both delegates exist before their targets are created, which breaks the dependency cycle.
        val delegate = cryptoDelegate
        // The provider with index 12 becomes cryptoDelegate's target.
        val deviceSource = ProviderFactory.scoped(this, 12)
        DelegateFactory.setDelegate(delegate, deviceSource)
        val cacheDelegate = sessionPrefsDelegate
        // The provider with index 11 becomes sessionPrefsDelegate's target.
        val deviceCache = ProviderFactory.scoped(this, 11)
        DelegateFactory.setDelegate(cacheDelegate, deviceCache)
    }

    /**
     * Memoised, so every SessionSourceHolder, SessionSourceWrapper and SessionSourceAccessor built
     * in sessionInteractor wraps this one SessionSource instance.
     */
    val sessionSourceProvider = DoubleCheck.provider<Any>(SwitchingProvider(this, 10))
    val firebaseAnalyticsProvider = ProviderFactory.scoped(this, 15)
    val analyticsSourceProvider = DoubleCheck.provider<Any>(SwitchingProvider(this, 14))
    val philipsDefaultHeadersProvider = ProviderFactory.scoped(this, 17)
    val cachedClientProvider = ProviderFactory.scoped(this, 16)
    @JvmField val sessionListenerProvider = ProviderFactory.scoped(this, 0)
    /**
     * Memoised. syncCoordinator casts the result to AnalyticsLogger, and the function below
     * returns this same field.
     */
    @JvmField val analyticsLoggerProvider = DoubleCheck.provider<Any>(SwitchingProvider(this, 18))
    /** The form the Hilt fragment bases read the analytics logger in. */
    fun getAnalyticsLoggerProvider() = analyticsLoggerProvider
    @JvmField val foregroundObserverProvider = DoubleCheck.provider<Any>(SwitchingProvider(this, 19))
    /**
     * Memoised. Each RemoteConfig-based use case, handler and content repository in this class
     * reads the same instance, and so does the remoteConfigHolder getter.
     */
    val remoteConfigProvider = DoubleCheck.provider<Any>(SwitchingProvider(this, 20))
    val reviewManagerProvider = ProviderFactory.scoped(this, 21)
    val jdeAuthHeaderProvider = ProviderFactory.scoped(this, 23)
    val fallbackConfigurationProvider = ProviderFactory.scoped(this, 25)
    val jdeRefreshTokenProvider = ProviderFactory.scoped(this, 24)
    val salesforceClientProvider = ProviderFactory.scoped(this, 22)
    val settingsStorageProvider = ProviderFactory.scoped(this, 26)
    /** The app's general preference store (`samba_prefs`), bound as the screens' `PreferenceStore`. */
    @JvmField val preferenceStoreProvider = settingsStorageProvider
    val philipsAuthLanguageProvider = ProviderFactory.scoped(this, 28)
    val refreshSessionProvider = ProviderFactory.scoped(this, 29)
    val philipsClientProvider = ProviderFactory.scoped(this, 27)
    /**
     * Memoised. In machineRepository, each of the fifteen services and the brew command converter
     * receives this single MachineSource.
     */
    val machineSourceProvider = DoubleCheck.provider<Any>(SwitchingProvider(this, 30))
    val dispatchersProvider = ProviderFactory.scoped(this, 33)
    val scopeProvider = ProviderFactory.scoped(this, 32)
    /**
     * Memoised and declared after the dispatchers and scope providers. createConnectionUseCase
     * casts its object to DeviceConnectionMonitor.
     */
    val machineConnectionProvider = DoubleCheck.provider<Any>(SwitchingProvider(this, 31))

    /**
     * Builds a new repository on each call. The repository's constructor takes its arguments by
     * position, so use cases of the same class are told apart only by where they sit. The cache
     * holder and writer share the one memoised ProfileState. The settings use cases take the store
     * from settingsStorageProvider. The single elraRaSource() call and the five JSON-source calls
     * each build their own Retrofit service. userFacade, userRecipePair, userReader and taskRunner
     * each call this method, so each of them holds a separate repository.
     */
    fun userRepository(): HouseholdProfileRepository {
        return HouseholdProfileRepository(
            ProfileUseCase(), WrapperSwitch(BasicSwitch(29), 17),
            CacheSourceHolder(profileStateProvider.get() as ProfileState, 11),
            CacheSourceWriter(profileStateProvider.get() as ProfileState, 13),
            SettingsReadUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 4),
            SettingsWriteUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 5),
            PreferenceUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 2),
            PreferenceUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 3),
            PhilipsUseCase(elraRaSource()), SalesforceApiWrapper(salesforceApiSource()),
            SalesforceApiHolder(salesforceApiSource()), SalesforceApiWrapper(salesforceApiSource()),
            SalesforceApiHolder(salesforceApiSource()), app.salesforce.SalesforceApiHolder(salesforceApiSource()),
            SettingsWriteUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 4),
            SettingsWriteUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 6),
            SettingsReadUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 5),
            SettingsReadUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 6),
            ProfileInstallerCallback(28), ProfileInstallerCallback(7), ProfileInstallerCallback(8),
            sessionListenerProvider.get() as SessionListener
        )
    }

    /**
     * Builds a new interactor on each call. The interactor reads through seven separately built
     * elraRaSource() services, plus the seventeen that its trailing recipeInteractor() builds. The
     * two createMapperSet() calls yield two separate sets. productQueryFacade and
     * productCommandFacade each build a full interactor of their own.
     */
    fun productInteractor(): ProductInteractor {
        return ProductInteractor(
            StoredAuthUseCase(profileStateProvider.get() as ProfileState, 7),
            StoredAuthUseCase(profileStateProvider.get() as ProfileState, 9),
            StoredAuthUseCase(profileStateProvider.get() as ProfileState, 8),
            StoredAuthUseCase(profileStateProvider.get() as ProfileState, 10),
            PhilipsUseCase(elraRaSource()), ProductListUseCase(elraRaSource()),
            StoredAuthUpdateUseCase(profileStateProvider.get() as ProfileState, 8),
            StoredAuthUpdateUseCase(profileStateProvider.get() as ProfileState, 10),
            DefaultSwitch(elraRaSource()),
            StoredValueUseCase(profileStateProvider.get() as ProfileState, 7),
            StoredValueUseCase(profileStateProvider.get() as ProfileState, 9),
            StoredAuthUseCase(profileStateProvider.get() as ProfileState, 6),
            StoredValueUseCase(profileStateProvider.get() as ProfileState, 6),
            StoredValueUseCase(profileStateProvider.get() as ProfileState, 8),
            PhilipsQueryUseCase(elraRaSource()), PhilipsReadUseCase(elraRaSource()),
            ProductDetailUseCase(elraRaSource()), ProductUpdateUseCase(elraRaSource()),
            StoredAuthUpdateUseCase(profileStateProvider.get() as ProfileState, 11),
            StoredAuthUpdateUseCase(profileStateProvider.get() as ProfileState, 9),
            ProductMapper(DefaultSwitch(22)), createMapperSet(), ProductDetailMapper(MappingSwitch(20)),
            ProductImageMapper(MappingSwitch(20)), ProductGroupMapper(createMapperSet()),
            DefaultSwitch(4), DefaultSwitch(3), DefaultSwitch(5), sessionListenerProvider.get() as SessionListener,
            recipeInteractor()
        )
    }

    /**
     * The brew command converter is built the same way as in machineRepository, with the same
     * recipe converter (ApiService) and machine source. Here it is wrapped in a WrapperSwitch with 0, while
     * machineRepository hands it to the machine repository as it is.
     */
    fun brewInteractor(): BrewInteractor {
        // The converter receives the same memoised MachineSource in both of its machine slots,
        // plus a fresh ApiService. The stored-value and update use cases share the one
        // ProfileState.
        return BrewInteractor(
            MachineStateUseCase(machineSourceProvider.get() as MachineSource, 6),
            MachineStateUseCase(machineSourceProvider.get() as MachineSource, 5),
            MachineCommandUseCase(machineSourceProvider.get() as MachineSource, 5),
            MachineQueryUseCase(machineSourceProvider.get() as MachineSource, 5),
            StoredValueUseCase(profileStateProvider.get() as ProfileState, 10),
            StoredAuthUpdateUseCase(profileStateProvider.get() as ProfileState, 12), BasicSwitch(9),
            WrapperSwitch(
                BrewCommandConverter(
                    ApiService(), machineSourceProvider.get() as MachineSource,
                    machineSourceProvider.get() as MachineSource
                ), 0
            ), ConverterSwitch(26), ConverterSwitch(27)
        )
    }

    /**
     * Builds a new bundle each call. Because its last argument comes from sessionInteractor(),
     * every call also builds a full UserSession. createSessionHandler reaches this method.
     */
    fun homeUseCaseBundle(): UseCaseBundle {
        return UseCaseBundle(
            StoredValueUseCase(profileStateProvider.get() as ProfileState, 0),
            StoredAuthUpdateUseCase(profileStateProvider.get() as ProfileState, 1),
            SalesforceSourceUseCase(salesforceApiSource()),
            ConfigUseCase(remoteConfigProvider.get() as RemoteConfig, 0), CoreSwitch(16), sessionInteractor()
        )
    }

    /**
     * Builds a new UserSession on each call, and the constructor takes its arguments by position.
     * Every session wrapper here wraps the same memoised SessionSource. The two cache objects
     * share the memoised ProfileState. The analytics holder gets two separate holders over the one
     * memoised analytics source. homeUseCaseBundle, configUseCaseSet and configUseCaseHolder each
     * build their own UserSession through this method.
     */
    fun sessionInteractor(): UserSession {
        return UserSession(
            SessionSourceHolder(sessionSourceProvider.get() as SessionSource),
            SessionSourceWrapper(sessionSourceProvider.get() as SessionSource),
            SessionSourceWrapper(sessionSourceProvider.get() as SessionSource),
            SessionSourceAccessor(sessionSourceProvider.get() as SessionSource),
            SessionSourceAccessor(sessionSourceProvider.get() as SessionSource),
            SessionSourceHolder(sessionSourceProvider.get() as SessionSource),
            SessionSourceHolder(sessionSourceProvider.get() as SessionSource),
            SessionSourceWrapper(sessionSourceProvider.get() as SessionSource),
            SessionSourceWrapper(sessionSourceProvider.get() as SessionSource),
            SessionSourceWrapper(sessionSourceProvider.get() as SessionSource),
            SessionSourceHolder(sessionSourceProvider.get() as SessionSource),
            SessionSourceHolder(sessionSourceProvider.get() as SessionSource),
            SessionSourceHolder(sessionSourceProvider.get() as SessionSource),
            SessionSourceHolder(sessionSourceProvider.get() as SessionSource),
            SessionSourceAccessor(sessionSourceProvider.get() as SessionSource),
            SessionSourceAccessor(sessionSourceProvider.get() as SessionSource),
            SessionSourceAccessor(sessionSourceProvider.get() as SessionSource),
            SessionSourceAccessor(sessionSourceProvider.get() as SessionSource),
            SessionSourceHolder(sessionSourceProvider.get() as SessionSource),
            SessionSourceAccessor(sessionSourceProvider.get() as SessionSource),
            CacheSourceHolder(profileStateProvider.get() as ProfileState, 5),
            SessionSourceWrapper(sessionSourceProvider.get() as SessionSource),
            SessionSourceWrapper(sessionSourceProvider.get() as SessionSource),
            SessionSourceWrapper(sessionSourceProvider.get() as SessionSource),
            run {
                // The session source is resolved once more before this mapping switch is built.
                sessionSourceProvider.get() as SessionSource
                // Only the locale updater reaches the constructor. The fetched session source
                // is discarded after the cast.
                AppLocaleUpdater(27)
            },
            SessionSourceAccessor(sessionSourceProvider.get() as SessionSource),
            SessionSourceHolder(sessionSourceProvider.get() as SessionSource),
            SessionSourceAccessor(sessionSourceProvider.get() as SessionSource),
            CacheSourceWriter(profileStateProvider.get() as ProfileState, 7),
            SessionSourceHolder(sessionSourceProvider.get() as SessionSource),
            AnalyticsHolder(
                AnalyticsSourceHolder(analyticsSourceProvider.get() as AnalyticsSource),
                AnalyticsSourceHolder(analyticsSourceProvider.get() as AnalyticsSource)
            )
        )
    }

    /**
     * The bare 16 is a positional argument between the two remote-config use cases. Both use cases
     * wrap the same memoised RemoteConfig, and the call ends with a new UserSession.
     */
    fun configUseCaseSet(): UseCaseSet {
        return UseCaseSet(
            ConfigUseCase(remoteConfigProvider.get() as RemoteConfig, 1), 16,
            RemoteConfigUseCase(remoteConfigProvider.get() as RemoteConfig, 1), sessionInteractor()
        )
    }

    /**
     * Four use cases over the one store from settingsStorageProvider, followed by the positional
     * 24.
     */
    fun settingsUseCases(): SettingsUseCases {
        return SettingsUseCases(
            SettingsWriteUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 2),
            PreferenceUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 1),
            SettingsReadUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 3),
            SettingsWriteUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 3), 24
        )
    }

    /**
     * Each call builds its own user repository, with new API sources.
     */
    fun userFacade(): UserFacade {
        return UserFacade(userRepository())
    }

    /**
     * The same as productCommandFacade except for the trailing 1. Each call builds a complete
     * product interactor, including its recipe interactor.
     */
    fun productQueryFacade(): ProductFacade {
        return ProductFacade(productInteractor(), 1)
    }

    /**
     * Uses the UseCasePair overload that takes an int first. sessionRecipePair uses another
     * overload, one that starts with the session listener.
     */
    fun userRecipePair(): UseCasePair {
        return UseCasePair(6, recipeInteractor(), UserDelegate(userRepository()))
    }

    /**
     * Wraps a newly built recipe interactor. contextUseCaseSet builds another FlowSwitch through a
     * different overload: a ContextProvider with 9.
     */
    fun recipeFlow(): FlowSwitch {
        return FlowSwitch(recipeInteractor(), 7)
    }

    /**
     * Combines the shared session listener with a new recipe interactor.
     */
    fun sessionRecipePair(): UseCasePair {
        return UseCasePair(sessionListenerProvider.get() as SessionListener, recipeInteractor())
    }

    /**
     * Identical to productQueryFacade apart from the trailing 2.
     */
    fun productCommandFacade(): ProductFacade {
        return ProductFacade(productInteractor(), 2)
    }

    /**
     * The repository gets its own remote source from jdeAuthRemoteSource(), so it has a separate
     * Retrofit service instance.
     */
    fun authInteractor(): JdeAuthRepository {
        return JdeAuthRepository(jdeAuthRemoteSource())
    }

    /**
     * Builds a new Retrofit instance and service on every call. It uses the client from
     * jdeAuthClientProvider and the shared Json. The base URL is read from a system property, with
     * a fixed fallback. Retrofit's baseUrl() throws IllegalArgumentException if that value does
     * not end in '/', so a custom value must keep the trailing slash. Request and response bodies
     * go through the kotlinx JSON converter as "application/json". authInteractor and deviceApi
     * both call this method.
     */
    fun jdeAuthRemoteSource(): JdeAuthRemoteSource {
        val okHttpClient = jdeAuthClientProvider.get() as OkHttpClient
        val json = jsonProvider.get() as Json
        val builder = Retrofit.Builder().client(okHttpClient).baseUrl(System.getProperty("standin.backend.url", "https://my.coffee-portal.example/"))
        val retrofit = builder.addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        val service = retrofit.create(PlainJsonApiService::class.java)
        return JdeAuthRemoteSource(service)
    }

    /**
     * Builds a new holder each call. The IoT client, the listener and the fallback configuration
     * come from their providers.
     */
    fun machineState(): IotSessionHolder {
        return IotSessionHolder(
            ioTConnectProvider.get() as IoTConnect, sessionListenerProvider.get() as SessionListener,
            fallbackConfigurationProvider.get() as FallbackConfiguration
        )
    }

    /**
     * The HAL service reads and writes JSON through RetrofitConfigurator, the same setup as the
     * unauthorized HAL source in SwitchingProvider.
     */
    /** The household members' reader the screens take (user.UserReader): it reads through the user repository. */
    fun userReader(): FetchUseCase = FetchUseCase(userRepository())

    /**
     * The drink repository: every service is the appliance source, every cache the profile state;
     * categories map by slug, sizes and temperatures by the mapper blocks 21 and 22. Slots that it
     * and its mappers take but never read get the unused-slot block 6.
     */
    @Suppress("UNCHECKED_CAST")
    fun recipeRepository(): DrinkRepository {
        // This method calls elraRaSource() once, so all the `api` slots below share one service,
        // unlike the interactors that call it per argument.
        val api = elraRaSource()
        val state = profileStateProvider.get() as ProfileState
        val category = DrinkCategoryMapper()
        // The generic arguments of this cast are erased at runtime, so it checks only the raw
        // ValueMapper type. A wrong element type would not fail here; it would surface later as a
        // ClassCastException where a mapped value is used. That is why the method suppresses the
        // unchecked-cast warning.
        val size = MapperBlock(21) as ValueMapper<String?, com.taltevio.jde.samba.domain.drink.models.DrinkSize>
        val temperature = MapperBlock(22) as ValueMapper<String?, com.taltevio.jde.samba.domain.drink.models.DrinkTemperature>
        // A single instance, cast to several ValueMapper types below, fills every slot that gets
        // the unused-slot block.
        val unused = MapperBlock(6)
        val recipe = BrewRecipeMapper()
        // The capsule mapper shares this call's category mapper, so every mapper built here maps
        // categories through one DrinkCategoryMapper.
        val capsules = RecommendationsMapper(CapsuleMapper(category))
        val drinkMapper = DrinkMapper(
            category, RecipeResourceMapper(category, size, temperature, recipe),
            CustomDrinkMapper(size, category, temperature, recipe), BaristaDrinkMapper(size, category, recipe),
            SpecialDrinkMapper(category, size, unused as ValueMapper<app.drink.Serving, com.taltevio.jde.samba.domain.recommendations.models.ServingRecommendation>,
                ShotCountMapper(), recipe, unused as ValueMapper<com.taltevio.jde.samba.data.remote.api.models.resources.RecipeStepsResource?, List<String>?>, capsules)
        )
        // The special display mapper gets the same size mapper and the same unused-slot block as
        // SpecialDrinkMapper above, but a ShotCountMapper of its own.
        val special = SpecialDisplayDrinkMapper(category, size, unused as ValueMapper<app.drink.Serving, com.taltevio.jde.samba.domain.recommendations.models.ServingRecommendation>, ShotCountMapper())
        // DrinkRepository takes its arguments by position. Its cache slots are all kind-1 writers
        // and holders on the one ProfileState, and its remote slots all take the single `api`.
        // Reordering any argument changes which dependency the repository uses for that slot.
        return DrinkRepository(
            CacheSourceWriter(state, 1), CacheSourceWriter(state, 1), app.salesforce.CacheSourceHolder(state, 1),
            app.salesforce.CacheSourceHolder(state, 1), CacheSourceWriter(state, 1), app.salesforce.CacheSourceHolder(state, 1),
            CacheSourceWriter(state, 1), app.salesforce.CacheSourceHolder(state, 1), CacheSourceWriter(state, 1),
            api, api, api, api, api, drinkMapper, StandardDisplayDrinkMapper(category, size),
            BaristaDisplayDrinkMapper(category, size), CustomDisplayDrinkMapper(size, category, temperature), special,
            unused, unused, JsonMapper(), sessionListenerProvider.get() as SessionListener, api, category, unused, api, api,
            CacheSourceWriter(state, 1), CacheSourceWriter(state, 1), api, LocationHeaderMapper(), api, unused, api, unused,
            api, api, unused, api, unused, api, api, CacheSourceWriter(state, 1), api
        )
    }

    /** The drink repository under the name the drink screens and the standard-drink loader (kind 8) read. */
    fun configHolder(): DrinkRepository = recipeRepository()

    /**
     * The capsule recommendations, barista modes and flavour profiles: every remote is the appliance
     * source, every cache the profile state; barista drinks come from the drink repository.
     */
    fun catalogRepository(): RecommendationsRepositoryImpl {
        // One appliance source and one ConnectionLogger over it fill every remote and log slot
        // here. The trailing recipeRepository() builds its own source, mappers and cache objects,
        // independent of those above. The two CapsuleMapper instances are separate but share this
        // call's category mapper.
        val api = elraRaSource()
        val state = profileStateProvider.get() as ProfileState
        val category = DrinkCategoryMapper()
        val log = ConnectionLogger(api)
        return RecommendationsRepositoryImpl(
            CacheSourceHolder(state, 1), CacheSourceHolder(state, 1), CacheSourceHolder(state, 1), CacheSourceHolder(state, 1),
            api, api, CacheSourceWriter(state, 1), CacheSourceWriter(state, 1), log,
            app.salesforce.CacheSourceHolder(state, 1), app.salesforce.CacheSourceHolder(state, 1), CacheSourceHolder(state, 1),
            app.salesforce.CacheSourceHolder(state, 1), app.salesforce.CacheSourceHolder(state, 1),
            api, api, api, api, CacheSourceWriter(state, 1), CacheSourceWriter(state, 1),
            CategoriesMapper(log), CapsuleMapper(category), BaristaModeMapper(category), FlavourProfileMapper(category),
            CapsulesMapper(CapsuleMapper(category)), log, log, log, sessionListenerProvider.get() as SessionListener,
            recipeRepository()
        )
    }

    /** The custom drinks' fetcher (fetchInBackground): the drink repository and the profile refresh. */
    fun taskRunner(): CoroutineScopeProvider = CoroutineScopeProvider(0, recipeRepository(), RefreshUseCase(userRepository()))

    /** The drink-by-short-id fetcher (fetchInBackgroundWith): the session's country and the drink repository. */
    fun scheduleTaskRunner(): CoroutineScopeProvider =
        CoroutineScopeProvider(1, sessionListenerProvider.get() as AuthSession, recipeRepository())

    /** The favourite and preferred capsules over the appliance source; capsules map their categories by slug. */
    fun orderRepository(): CapsuleRepository =
        CapsuleRepository(CapsuleApiHolder(elraRaSource()), RecommendationsMapper(CapsuleMapper(DrinkCategoryMapper())))

    /** The scheduled drinks' reminders (alarms) in the application context. */
    fun reminderRepository(): ScheduledDrinkReminderRepository {
        // checkNotNullFromProvides throws NullPointerException if the module returns no context,
        // so the repository never receives null.
        val context = appContextHolder.context
        Preconditions.checkNotNullFromProvides(context)
        return ScheduledDrinkReminderRepository(context)
    }

    /**
     * The quiz's survey repository (the graph's sync repository: questions, answers, completion):
     * every remote is the appliance source; questions map by `ComponentSupplier`, the statement and
     * completion requests by the kind 3 `ConnectionStatusMapper`.
     */
    fun syncRepository(): SurveyRepository {
        // A single elraRaSource() call serves all six remote slots. ComponentSupplier is built
        // with an explicit null. The two ConnectionStatusMapper(3) arguments are separate
        // instances.
        val api = elraRaSource()
        return SurveyRepository(
            api, api, api, api, api, api, sessionListenerProvider.get() as SessionListener,
            ComponentSupplier(null, 0), ProfileInstallerCallback(0),
            app.camera.ConnectionStatusMapper(3), app.camera.ConnectionStatusMapper(3)
        )
    }

    /** The drinks scheduled on the connected machine; their brew commands are encoded as a brew's are. */
    fun scheduleRepository(): ScheduleRepository = ScheduleRepository(
        machineSourceProvider.get() as MachineSource,
        BrewCommandConverter(ApiService(), machineSourceProvider.get() as MachineSource, machineSourceProvider.get() as MachineSource)
    )

    /** The content that remote config holds for the session's country (the intro video). */
    fun contentRepository(): ContentRepository =
        ContentRepository(remoteConfigProvider.get() as RemoteConfig, sessionListenerProvider.get() as SessionListener, settingsStorageProvider.get() as CampaignPrefsStore)

    /** The device-link login's API (device code, verification poll): the JDE auth source. */
    fun deviceApi(): JdeAuthRemoteSource = jdeAuthRemoteSource()

    /** The IoT client, as the connection checks take it. */
    fun connectionRepository(): IoTConnect = ioTConnectProvider.get() as IoTConnect

    /**
     * The client comes from philipsClientProvider, and RetrofitConfigurator applies its own setup
     * to the builder. The base URL and the scalars converter are added after that. Retrofit asks
     * converter factories in the order they were added, so any factory that configureRetrofit
     * registers is asked before the scalars one. The same trailing-slash rule for the base URL
     * applies here. Each call creates a new Retrofit and service, so callers that invoke it once
     * per argument get separate services over the same client provider.
     */
    fun elraRaSource(): ElraRaSource {
        val okHttpClient = philipsClientProvider.get() as OkHttpClient
        val retrofit = RetrofitConfigurator.configureRetrofit(Retrofit.Builder(), okHttpClient)
            .baseUrl(System.getProperty("standin.backend.url", "https://www.backend.appliance-cloud.example/"))
            .addConverterFactory(ScalarsConverterFactory.create()).build()
        val service = retrofit.create(HalApiService::class.java)
        return ElraRaSource(service)
    }

    /**
     * This uses the same host as elraRaSource but a different client provider and converter
     * setup.
     */
    fun philipsAuthApiAuthSource(): PhilipsAuthApiAuthSource {
        // Retrofit asks the JSON factory first, with media type "application/vnd.api+json", and
        // the scalars factory second. The first factory that returns a converter for a type
        // handles that type.
        val okHttpClient = philipsAuthClientProvider.get() as OkHttpClient
        val json = jsonProvider.get() as Json
        val builder = Retrofit.Builder().client(okHttpClient).baseUrl(System.getProperty("standin.backend.url", "https://www.backend.appliance-cloud.example/"))
        val retrofit = builder.addConverterFactory(json.asConverterFactory("application/vnd.api+json".toMediaType()))
            .addConverterFactory(ScalarsConverterFactory.create()).build()
        val service = retrofit.create(PhilipsAuthApiService::class.java)
        return PhilipsAuthApiAuthSource(service)
    }

    /**
     * Built like jdeAuthRemoteSource: same default base URL, same JSON converter and media type.
     * It differs in the client, which comes from salesforceClientProvider, and in the service
     * interface. Each call yields a new Retrofit and service.
     */
    fun salesforceApiSource(): SalesforceApiSource {
        val okHttpClient = salesforceClientProvider.get() as OkHttpClient
        val json = jsonProvider.get() as Json
        val builder = Retrofit.Builder().client(okHttpClient).baseUrl(System.getProperty("standin.backend.url", "https://my.coffee-portal.example/"))
        val retrofit = builder.addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        val service = retrofit.create(SalesforceApiService::class.java)
        return SalesforceApiSource(service)
    }

    /**
     * The bundle is built empty and then filled field by field. All six use cases wrap the one
     * memoised analytics source, and each class appears twice, with kinds 0 and 1. In slot order
     * the kinds run: event 1, user 0, screen 1, user 1, screen 0, event 0.
     */
    fun analyticsUseCaseBundle(): UseCaseBundle {
        val eventUseCase = AnalyticsEventUseCase(analyticsSourceProvider.get() as AnalyticsSource, 1)
        val userUseCase = AnalyticsUserUseCase(analyticsSourceProvider.get() as AnalyticsSource, 0)
        val screenUseCase = AnalyticsScreenUseCase(analyticsSourceProvider.get() as AnalyticsSource, 1)
        val otherUserUseCase = AnalyticsUserUseCase(analyticsSourceProvider.get() as AnalyticsSource, 1)
        val otherScreenUseCase = AnalyticsScreenUseCase(analyticsSourceProvider.get() as AnalyticsSource, 0)
        val otherEventUseCase = AnalyticsEventUseCase(analyticsSourceProvider.get() as AnalyticsSource, 0)
        MappingSwitch(28)
        MappingSwitch(29)
        val bundle = UseCaseBundle()
        bundle.primary = eventUseCase
        bundle.secondary = userUseCase
        bundle.tertiary = screenUseCase
        bundle.quaternary = otherUserUseCase
        bundle.quinary = otherScreenUseCase
        bundle.senary = otherEventUseCase
        return bundle
    }

    /**
     * Six Philips use cases get six separate API sources, because elraRaSource() creates a new
     * Retrofit service on every call.
     */
    fun contentInteractor(): ContentInteractor {
        // Takes the shared session listener. The last argument nests one ConverterSwitch inside
        // another.
        return ContentInteractor(
            ContentListUseCase(elraRaSource()), ContentDetailUseCase(elraRaSource()),
            PhilipsReadUseCase(elraRaSource()), PhilipsUseCase(elraRaSource()),
            PhilipsReadUseCase(elraRaSource()), PhilipsQueryUseCase(elraRaSource()),
            sessionListenerProvider.get() as SessionListener, WrappedSwitch(BasicSwitch(3), 1), BasicSwitch(4),
            ConverterSwitch(3), ConverterSwitch(ConverterSwitch(1))
        )
    }

    /**
     * Builds a new interactor on each call; the constructor takes its arguments by position. The
     * cache use cases share the one ProfileState. The seventeen elraRaSource() calls each build a
     * separate service. The four createMapperHolder() calls and the single createMapperSet() call
     * each build fresh mapper objects. productInteractor, userRecipePair, recipeFlow and
     * sessionRecipePair each call this method, so each holds its own interactor.
     */
    fun recipeInteractor(): RecipeInteractor {
        return RecipeInteractor(
            StoredAuthUseCase(profileStateProvider.get() as ProfileState, 2),
            StoredValueUseCase(profileStateProvider.get() as ProfileState, 3),
            StoredAuthUpdateUseCase(profileStateProvider.get() as ProfileState, 3),
            StoredAuthUpdateUseCase(profileStateProvider.get() as ProfileState, 4),
            StoredAuthUseCase(profileStateProvider.get() as ProfileState, 4),
            StoredAuthUpdateUseCase(profileStateProvider.get() as ProfileState, 5),
            StoredAuthUseCase(profileStateProvider.get() as ProfileState, 3),
            StoredAuthUpdateUseCase(profileStateProvider.get() as ProfileState, 6),
            StoredValueUseCase(profileStateProvider.get() as ProfileState, 4),
            PhilipsReadUseCase(elraRaSource()), PhilipsUseCase(elraRaSource()),
            PhilipsReadUseCase(elraRaSource()), PhilipsQueryUseCase(elraRaSource()),
            PhilipsUseCase(elraRaSource()),
            RecipeMapper(
                MappingSwitch(23), MappingSwitch(20),
                StepMapper(MappingSwitch(20), MappingSwitch(21), MappingSwitch(22), createMapperHolder()),
                IngredientMapper(MappingSwitch(21), MappingSwitch(20), MappingSwitch(22), createMapperHolder()),
                ComponentMapper(MappingSwitch(21), MappingSwitch(20), createMapperHolder()),
                DetailMapper(
                    MappingSwitch(20), MappingSwitch(21), DefaultSwitch(28), DefaultSwitch(23),
                    createMapperHolder(), DefaultSwitch(27), ProductHolderMapper(createMapperSet())
                )
            ),
            CategoryMapper(MappingSwitch(20), MappingSwitch(21)), TagMapper(MappingSwitch(21), MappingSwitch(20)),
            ImageMapper(MappingSwitch(21), MappingSwitch(20), MappingSwitch(22)),
            SummaryMapper(MappingSwitch(20), MappingSwitch(21), DefaultSwitch(28), DefaultSwitch(23)),
            MappingSwitch(24), MappingSwitch(19), DefaultSwitch(3), sessionListenerProvider.get() as SessionListener,
            PhilipsQueryUseCase(elraRaSource()), MappingSwitch(20), CoreSwitch(26),
            PhilipsUseCase(elraRaSource()), PhilipsQueryUseCase(elraRaSource()),
            StoredAuthUseCase(profileStateProvider.get() as ProfileState, 1),
            StoredValueUseCase(profileStateProvider.get() as ProfileState, 5),
            PhilipsQueryUseCase(elraRaSource()), PlaceholderMapper(), PhilipsQueryUseCase(elraRaSource()),
            CoreSwitch(28), PhilipsReadUseCase(elraRaSource()), CoreSwitch(27),
            PhilipsReadUseCase(elraRaSource()), PhilipsUseCase(elraRaSource()), RecipeDefaults(),
            PhilipsUseCase(elraRaSource()), CoreSwitch(29), PhilipsUseCase(elraRaSource()),
            PhilipsReadUseCase(elraRaSource()), StoredValueUseCase(profileStateProvider.get() as ProfileState, 2),
            PhilipsCommandUseCase(elraRaSource())
        )
    }

    /**
     * The bundle is filled field by field after a no-argument constructor. The four use cases each
     * get a separately built appliance service. The holder mapper reads a fresh mapper set.
     */
    fun philipsUseCaseBundle(): UseCaseBundle {
        val readUseCase = PhilipsReadUseCase(elraRaSource())
        val otherReadUseCase = PhilipsReadUseCase(elraRaSource())
        val philipsUseCase = PhilipsUseCase(elraRaSource())
        val queryUseCase = PhilipsQueryUseCase(elraRaSource())
        val mapperSet = createMapperSet()
        val holderMapper = ProductHolderMapper(mapperSet)
        val supportSwitch = SupportSwitch(7)
        DefaultSwitch(21)
        val bundle = UseCaseBundle()
        bundle.primary = readUseCase
        bundle.secondary = otherReadUseCase
        bundle.tertiary = philipsUseCase
        bundle.quaternary = queryUseCase
        bundle.quinary = holderMapper
        bundle.senary = supportSwitch
        return bundle
    }

    /**
     * Fifteen machine services share one machine source; the repository tells them apart by their
     * position. The four status mappers and the two phase services follow them.
     */
    fun machineRepository(): CoffeeMachineRepository {
        // The ConnectionStatusMapper used here takes no arguments. It is a different class from
        // the kind-3 mapper in syncRepository.
        return CoffeeMachineRepository(
            BrewerService(machineSourceProvider.get() as MachineSource),
            BrewerService(machineSourceProvider.get() as MachineSource),
            MachineApiService(machineSourceProvider.get() as MachineSource),
            MachineApiService(machineSourceProvider.get() as MachineSource),
            SettingService(machineSourceProvider.get() as MachineSource),
            MachineApiService(machineSourceProvider.get() as MachineSource),
            BrewerService(machineSourceProvider.get() as MachineSource),
            SettingService(machineSourceProvider.get() as MachineSource),
            BrewerService(machineSourceProvider.get() as MachineSource),
            BrewerService(machineSourceProvider.get() as MachineSource),
            SettingService(machineSourceProvider.get() as MachineSource),
            MachineApiService(machineSourceProvider.get() as MachineSource),
            SettingService(machineSourceProvider.get() as MachineSource),
            SettingService(machineSourceProvider.get() as MachineSource),
            MachineApiService(machineSourceProvider.get() as MachineSource),
            ConnectionStatusMapper(), ConnectionStatusMapper(), ConnectionStatusMapper(), ConnectionStatusMapper(),
            BrewCommandConverter(
                ApiService(), machineSourceProvider.get() as MachineSource,
                machineSourceProvider.get() as MachineSource
            ), RenrovexPhaseService(), RenrovexPhaseService()
        )
    }

    /**
     * The set holds the five in the order they are built.
     */
    fun configUseCaseHolder(): UseCaseSet {
        // The use case and the handler wrap the same memoised RemoteConfig, and both settings use
        // cases take the store from settingsStorageProvider.
        val remoteConfigUseCase = RemoteConfigUseCase(remoteConfigProvider.get() as RemoteConfig, 0)
        val configHandler = HandlerSwitch(remoteConfigProvider.get() as RemoteConfig)
        val settingsReadUseCase = SettingsReadUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 0)
        val settingsWriteUseCase = SettingsWriteUseCase(settingsStorageProvider.get() as CampaignPrefsStore, 0)
        MappingSwitch(3)
        // Builds a new UserSession, as configUseCaseSet does.
        val sessionInteractor = sessionInteractor()
        return UseCaseSet(remoteConfigUseCase, configHandler, settingsReadUseCase, settingsWriteUseCase, sessionInteractor)
    }

    fun contextUseCaseSet(): UseCaseSet {
        // The context is read and null-checked three times, once per switch. Each switch gets its
        // own ContextProvider over that same context.
        val contextModule = appContextHolder
        val networkContext = contextModule.context
        Preconditions.checkNotNullFromProvides(networkContext)
        val networkContextProvider = ContextProvider(networkContext, 0)
        val networkSwitch = NetworkSwitch(networkContextProvider, 2)
        val switchContext = contextModule.context
        Preconditions.checkNotNullFromProvides(switchContext)
        val switchContextProvider = ContextProvider(switchContext, 0)
        val contextSwitch = ContextSwitch(switchContextProvider, 8)
        val flowContext = contextModule.context
        Preconditions.checkNotNullFromProvides(flowContext)
        val flowContextProvider = ContextProvider(flowContext, 0)
        val flowSwitch = FlowSwitch(flowContextProvider, 9)
        val firstDefault = DefaultSwitch(15)
        val secondDefault = DefaultSwitch(16)
        val thirdDefault = DefaultSwitch(14)
        return UseCaseSet(networkSwitch, contextSwitch, flowSwitch, firstDefault, secondDefault, thirdDefault)
    }

    companion object {

        @JvmStatic
        fun provideIoTConnectHolder(component: AppComponent2): IoTConnectHolder {
            val connect = component.ioTConnectProvider.get() as IoTConnect
            val holder = IoTConnectHolder()
            holder.ioTConnect = connect
            return holder
        }

        @JvmStatic
        fun createPhilipsSessionHandler(component: AppComponent2): HandlerSwitch {
            val source = component.elraRaSource()
            val philipsUseCase = PhilipsUseCase(source)
            val utilSwitch = UtilSwitch(20)
            val sessionManager = component.sessionListenerProvider.get() as SessionListener
            val holder = DependencyHolder()
            holder.primary = philipsUseCase
            holder.secondary = utilSwitch
            holder.tertiary = sessionManager
            return HandlerSwitch(holder, 16)
        }

        @JvmStatic
        fun createSessionHandler(component: AppComponent2): DependencyHolder {
            val sessionManager = component.sessionListenerProvider.get() as SessionListener
            val homeUseCases = component.homeUseCaseBundle()
            val bundleHandler = BundleHandler(homeUseCases, 21)
            val userFacade = component.userFacade()
            val holder = DependencyHolder()
            holder.primary = sessionManager
            holder.secondary = bundleHandler
            holder.tertiary = userFacade
            return holder
        }

        /**
         * The app's shared event stream that the screens' view models hand on as their events: the
         * bound session's events (true when a session starts, false when it ends).
         */
        @JvmStatic
        fun flowSource(component: AppComponent2): FlowSource =
            FlowSource((component.sessionListenerProvider.get() as AuthSession).eventFlow)

        /** The launcher's check whether the user has a machine, over the IoT client. */
        @JvmStatic
        fun connectSession(component: AppComponent2): ConnectSession = ConnectSession(component.connectionRepository())

        /** The consents and profile sync the launcher and the account screen take: a new consent store each call. */
        @JvmStatic
        fun syncCoordinator(component: AppComponent2): BrewRecipeRepository = BrewRecipeRepository(
            component.sessionListenerProvider.get() as SessionListener,
            NotificationScheduler(app.salesforce.SalesforceApiHolder(component.salesforceApiSource())),
            component.userReader(), component.analyticsLoggerProvider.get() as AnalyticsLogger
        )

        @JvmStatic
        fun provideNetworkMonitor(component: AppComponent2): NetworkSwitch {
            val context = component.appContextHolder.context
            Preconditions.checkNotNullFromProvides(context)
            val networkSwitch = NetworkSwitch(6, false)
            val systemService = context.getSystemService(ConnectivityManager::class.java)
            networkSwitch.connectivityManager = systemService as ConnectivityManager
            return networkSwitch
        }

        @JvmStatic
        fun createConnectionUseCase(component: AppComponent2): ConnectionUseCase {
            return ConnectionUseCase(component.machineConnectionProvider.get() as DeviceConnectionMonitor)
        }

        @JvmStatic
        fun createMapperHolder(): DependencyHolder {
            return DependencyHolder(
                CompositeMapper(MappingSwitch(8), MappingSwitch(5)), MappingSwitch(20), MappingSwitch(21)
            )
        }

        /**
         * Argument order is MappingSwitch 20, defaults 24 and 25, MappingSwitch 21, default 26.
         * The UseCaseSet constructor takes them by position.
         */
        @JvmStatic
        fun createMapperSet(): UseCaseSet {
            // Builds a new set and new switches on every call. productInteractor, recipeInteractor
            // and the product bundle therefore hold separate sets.
            return UseCaseSet(MappingSwitch(20), DefaultSwitch(24), DefaultSwitch(25), MappingSwitch(21), DefaultSwitch(26))
        }
    }
}
