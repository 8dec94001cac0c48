package app.viewmodel

import com.philips.cl.daconnect.uikit.data.mappers.ble.BleDeviceMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.ble.BleOnboardingDeviceMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.config.DeviceConfigMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.config.OnBoardingFlowConfigMapperImpl
import com.philips.cl.daconnect.uikit.data.use_cases.active_onboarding_method.SetActiveOnBoardingMethodUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.android_services.CheckBluetoothEnabledUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.android_services.CheckBluetoothPermissionUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.android_services.CheckLocationEnabledUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.android_services.CheckLocationPermissionUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.ClearSelectedWifiNetworkUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.GetSelectedWifiNetworkUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.GetStoredWifiNetworksUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.SearchForAvailableNetworksUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.SetSelectedWifiNetworkUseCase
import com.philips.cl.daconnect.uikit.di.DaConnectComponent
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import app.onboarding2.OnboardingViewModel
import app.onboarding4.ProofOfPossessionViewModel
import app.setup.ui.AddManuallyViewModel
import app.ui.result.NetworkSetupViewModel
import app.ui.screens.NetworkListViewModel
import app.device.ui.DeviceOverviewViewModel
import app.disconnect.DisconnectDeviceRepositoryImpl
import app.disconnect2.DisconnectDeviceImpl
import app.iot.IoTClientProvider
import app.wifi.DeviceClientProvider
import app.wifi.screens.ActivityModuleProvider
import app.wifi.screens.OnboardingViewModel as DaConnectActivityViewModel
import app.model.kinds.KindConstants
import app.control.DeviceControlChecker
import app.claim.FetchTemporaryClaimProvider
import onboarding2.AvailableOnboardingMethods
import data.wifi.WifiRepositoryProvider
import network.philips.ConnectionLogger
import app.pairing.SubscribeToPairingClaimStateUseCase
import onboarding.readiness.AwaitDeviceIsReadyImpl
import context.ContextHolder
import claim.ClaimModule
import module.ActivityModule
import config.ConfigModule
import inject.ActivityHolder
import inject.ClaimModuleProvider
import inject.LazyProviderFactory
import text.ScheduleDrinkEvent
import connect.ConnectDeviceToNetworkUseCase
import validation.ValidateWifiPasswordUseCase
import overview.ApplianceOverviewMapper
import scan.BleDeviceScanViewModel
import bledevices.BleDeviceScanUseCase
import config.BleDeviceConfigChecker
import bleonboarding.BleOnboardingDeviceProvider
import claiming.ClaimDeviceUseCase
import provisioning.ProvisionDeviceUseCase
import permission.PermissionRationaleViewModel
import deviceinfo.DeviceInfoFetcher
import devicestatus.DeviceStatusFetcher
import provisionconfig.FetchProvisionConfigurationUseCase
import onboardingconfig.SendOnboardingConfigurationUseCase
import platform.SdkVersion
import connector.WifiNetworkConnector
import reasons.GetSearchFailedReasonsUseCase
import searchfailed.ContentState
import searchfailed.LoadingState
import searchfailed.SearchFailedReasonsViewModel
import onboardingmethod.SelectOnBoardingMethodViewModel

/**
 * Wires every dependency the onboarding screens need for one activity instance. Shared clients and
 * repositories are wrapped in lazy providers, so each is built on first use and then reused. Use
 * cases and view models are built fresh on every getter call.
 */
internal class DaConnectComponentImpl(
    connectionLogger: ConnectionLogger,
    flow: ClaimModule,
    dataSource: ActivityModule,
    sortOne: ConfigModule,
    sortTwo: ConfigModule,
    activity: DaConnectActivity,
) : DaConnectComponent {
    private val activity: DaConnectActivity = activity
    /**
     * Built once here so that every ActivityModuleProvider below shares the same holder for the
     * activity passed in.
     */
    private val activityHolder: ActivityHolder = ActivityHolder(activity)

    /**
     * ActivityModuleProvider and IoTClientProvider take an integer selector that picks which
     * dependency they yield. The same class with a different number gives a different object, so
     * these numbers must not be swapped.
     */
    val networksProvider = LazyProviderFactory.provider(
        ActivityModuleProvider(
            dataSource,
            activityHolder,
            2,
        ),
    )
    private val iconsSourceProvider =
        LazyProviderFactory.provider(
            ActivityModuleProvider(
                dataSource,
                activityHolder,
                3,
            ),
        )
    /**
     * Depends on iconsSourceProvider, so that provider must be declared above this one; property
     * initializers run in declaration order.
     */
    val customIconsProvider = LazyProviderFactory.provider(
        IoTClientProvider(
            dataSource,
            iconsSourceProvider,
            4,
        ),
    )
    val bleDeviceProvider =
        LazyProviderFactory.provider(
            ActivityModuleProvider(
                dataSource,
                activityHolder,
                0,
            ),
        )

    val sharedStorageProvider = LazyProviderFactory.provider(KindConstants.kindSeven)
    val preferencesStorageProvider = LazyProviderFactory.provider(KindConstants.kindOne)
    /**
     * deviceClient, serviceClient and remoteControlClient all draw from this single lazy core, so
     * they share one instance built from connectionLogger.
     */
    val iotCoreProvider = LazyProviderFactory.provider(IoTCoreProvider(connectionLogger))
    val deviceClient =
        LazyProviderFactory.provider(
            IoTClientProvider(
                connectionLogger,
                iotCoreProvider,
                1,
            ),
        )
    val serviceClient = LazyProviderFactory.provider(
        IoTClientProvider(
            connectionLogger,
            iotCoreProvider,
            2,
        ),
    )
    /**
     * Needs serviceClient already initialised, which is why it follows it.
     */
    val configRepository =
        LazyProviderFactory.provider(IoTClientProvider(serviceClient))
    val onboardingStorage = LazyProviderFactory.provider(KindConstants.kindTwo)
    val addManualStorage = LazyProviderFactory.provider(KindConstants.kindFour)
    val applianceStorage = LazyProviderFactory.provider(KindConstants.kindThree)

    val onboardingConfig =
        LazyProviderFactory.provider(
            ActivityModuleProvider(
                dataSource,
                activityHolder,
                1,
            ),
        )
    val wifiNetworksRepository = LazyProviderFactory.provider(
        WifiRepositoryProvider(
            onboardingStorage,
            deviceClient,
        ),
    )

    val wifiStorage = LazyProviderFactory.provider(KindConstants.kindFive)
    val wifiProvisionedRepository =
        LazyProviderFactory.provider(
            DeviceClientProvider(
                deviceClient,
            ),
        )
    /**
     * Not wrapped in a lazy provider; it is only passed on to fetchTemporaryClaim, which is itself
     * lazy.
     */
    private val claimSourceProvider = ClaimModuleProvider(flow, 1)
    val fetchTemporaryClaim = LazyProviderFactory.provider(
        FetchTemporaryClaimProvider(
            serviceClient,
            configRepository,
            claimSourceProvider,
        ),
    )
    val remoteStorage = LazyProviderFactory.provider(KindConstants.kindSix)
    val remoteControlClient =
        LazyProviderFactory.provider(
            IoTClientProvider(
                connectionLogger,
                iotCoreProvider,
                3,
            ),
        )

    /**
     * Gives the activity a newly built view model on each call, not a cached one.
     */
    override fun inject(activity: DaConnectActivity) {
        activity.viewModel = getDaConnectActivityViewModel()
    }

    fun getActivity(): DaConnectActivity = this.activity

    /**
     * Each call builds a new wrapper, but the device client inside comes from the lazy provider,
     * so all callers share that client.
     */
    fun createDeviceStatusUseCase(): DisconnectDeviceImpl =
        DisconnectDeviceImpl(
            DisconnectDeviceRepositoryImpl(
                deviceClient.get(),
            ),
        )

    /**
     * The mapper is rebuilt on every call, including a new string resolver bound to the current
     * activity.
     */
    internal fun createNetworkListUseCase(): AvailableOnboardingMethods {
        val networks = networksProvider.get()
        val mapper = OnBoardingFlowConfigMapperImpl(
            customIconsProvider.get(),
            DeviceConfigMapperImpl(),
            createStringResolver(),
        )
        return AvailableOnboardingMethods(networks, mapper)
    }

    /**
     * Resolves strings against the stored activity and UiKit.translations, so it is tied to that
     * activity's lifetime.
     */
    fun createStringResolver() =
        ScheduleDrinkEvent(
            getActivity(),
            UiKit.translations,
        )

    /**
     * Shares applianceStorage and addManualStorage with other view models. Because these providers
     * are lazy, state written here is visible to them.
     */
    override fun getAddManuallyViewModel(): AddManuallyViewModel = AddManuallyViewModel(
        applianceStorage.get(),
        ConnectDeviceToNetworkUseCase(
            wifiProvisionedRepository.get(),
            onboardingStorage.get(),
            ContextHolder(),
        ),
        ValidateWifiPasswordUseCase(),
        addManualStorage.get(),
    )

    override fun getApplianceOverviewViewModel(): DeviceOverviewViewModel = DeviceOverviewViewModel(
        applianceStorage.get(),
        ApplianceOverviewMapper(),
        AwaitDeviceIsReadyImpl(
            serviceClient.get(),
            remoteControlClient.get(),
            remoteStorage.get(),
            preferencesStorageProvider.get(),
        ),
    )

    /**
     * The same preferences storage instance is passed into several collaborators, so BLE device
     * storage and the active onboarding method read and write one store.
     */
    override fun getBleDeviceScanViewModel(): BleDeviceScanViewModel = BleDeviceScanViewModel(
        createNetworkListUseCase(),
        BleDeviceScanUseCase(
            BleDeviceConfigChecker(
                BleDeviceMapperImpl(),
                preferencesStorageProvider.get(),
            ),
            preferencesStorageProvider.get(),
            deviceClient.get(),
        ),
        sharedStorageProvider.get(),
        SetActiveOnBoardingMethodUseCase(
            preferencesStorageProvider.get(),
        ),
        CheckBluetoothEnabledUseCase(
            getActivity(),
        ),
        CheckLocationEnabledUseCase(
            getActivity(),
        ),
    )

    override fun getDaConnectActivityViewModel(): DaConnectActivityViewModel = DaConnectActivityViewModel(
        createNetworkListUseCase(),
        BleOnboardingDeviceProvider(bleDeviceProvider.get(), BleOnboardingDeviceMapperImpl()),
        sharedStorageProvider.get(),
        SetActiveOnBoardingMethodUseCase(preferencesStorageProvider.get()),
        BleDeviceConfigChecker(
            BleDeviceMapperImpl(),
            preferencesStorageProvider.get(),
        ),
        createDeviceStatusUseCase()
    )

    /**
     * Each use case gets its own new ContextHolder; only the storages and clients are shared.
     */
    override fun getOnboardingInProgressViewModel(): OnboardingViewModel = OnboardingViewModel(
        fetchTemporaryClaim.get(),
        ClaimDeviceUseCase(
            serviceClient.get(),
            ContextHolder(),
        ),
        ProvisionDeviceUseCase(
            configRepository.get(),
            ContextHolder(),
            onboardingStorage.get(),
            deviceClient.get(),
        ),
        SubscribeToPairingClaimStateUseCase(
            serviceClient.get(),
            ContextHolder(),
        ),
        createDeviceStatusUseCase(),
        onboardingStorage.get(),
        remoteStorage.get(),
        applianceStorage.get(),
    )

    override fun getPermissionRationaleViewModel(): PermissionRationaleViewModel = PermissionRationaleViewModel(
        CheckBluetoothPermissionUseCase(
            getActivity(),
        ),
        CheckLocationPermissionUseCase(
            getActivity(),
        ),
        CheckBluetoothEnabledUseCase(
            getActivity(),
        ),
        CheckLocationEnabledUseCase(
            getActivity(),
        ),
        createStringResolver(),
    )

    /**
     * Builds most collaborators up front. The order of the locals does not matter, because the
     * lazy providers settle their own dependencies on first get().
     */
    override fun getProofOfPossessionViewModel(): ProofOfPossessionViewModel {
        val deviceInfoFetcher =
            DeviceInfoFetcher(
                ContextHolder(),
                deviceClient.get(),
            )
        val deviceStatusFetcher = DeviceStatusFetcher(
            ContextHolder(),
            deviceClient.get(),
        )
        val fetchProvisionConfiguration =
            FetchProvisionConfigurationUseCase(
                configRepository.get(),
                ContextHolder(),
            )
        val onboardingRepository = onboardingStorage.get()
        val addManualRepository = addManualStorage.get()
        val applianceRepository = applianceStorage.get()
        val onboardingSender =
            SendOnboardingConfigurationUseCase(
                ContextHolder(),
                deviceClient.get(),
                onboardingConfig.get(),
            )
        val searchForAvailableNetworksUseCase =
            SearchForAvailableNetworksUseCase(
                wifiNetworksRepository.get(),
            )
        val activity = getActivity()
        val contextHolder = ContextHolder()
        // The last constructor argument picks the connector mode: 1 on recent SDK versions, 0
        // otherwise. Both branches share the same activity and context holder.
        val appContextHolder: WifiNetworkConnector =
            if (SdkVersion.isRecent()) {
                WifiNetworkConnector(
                    activity,
                    contextHolder,
                    1
                )
            } else {
                WifiNetworkConnector(
                    activity,
                    contextHolder,
                    0
                )
            }

        val setSelectedWifiNetworkUseCase =
            SetSelectedWifiNetworkUseCase(
                wifiStorage.get(),
            )
        val deviceStatusUseCase = this.createDeviceStatusUseCase()
        val connectionInfoFetcher = DeviceControlChecker(
            ContextHolder(),
            serviceClient.get(),
            deviceClient.get(),
        )
        return ProofOfPossessionViewModel(
            deviceInfoFetcher,
            deviceStatusFetcher,
            fetchProvisionConfiguration,
            onboardingRepository,
            addManualRepository,
            applianceRepository,
            onboardingSender,
            searchForAvailableNetworksUseCase,
            appContextHolder,
            setSelectedWifiNetworkUseCase,
            deviceStatusUseCase,
            connectionInfoFetcher,
            sharedStorageProvider.get(),
        )
    }

    /**
     * The reasons are computed synchronously here, before the view model is returned, so its state
     * stops being LoadingState before any observer sees it.
     */
    override fun getSearchFailedReasonsViewModel(): SearchFailedReasonsViewModel {
        val icons = customIconsProvider.get()
        val stringResolver = createStringResolver()
        val getReasonsUseCase = GetSearchFailedReasonsUseCase(icons, stringResolver)
        val viewModel = SearchFailedReasonsViewModel(LoadingState)
        val flow = viewModel.mutableState
        // Replaces the initial loading state with the computed reasons list.
        while (true) {
            val currentState = flow.value
            val newState = ContentState(
                getReasonsUseCase()
            )
            if (flow.compareAndSet(currentState, newState)) {
                break
            }
        }
        return viewModel
    }

    override fun getSelectOnBoardingMethodViewModel(): SelectOnBoardingMethodViewModel = SelectOnBoardingMethodViewModel(
        createNetworkListUseCase(),
    )

    override fun getWifiCredentialsViewModel(): NetworkSetupViewModel =
        NetworkSetupViewModel(
            ConnectDeviceToNetworkUseCase(
                wifiProvisionedRepository.get(),
                onboardingStorage.get(),
                ContextHolder(),
            ),
            applianceStorage.get(),
            GetSelectedWifiNetworkUseCase(
                wifiStorage.get(),
            ),
            ClearSelectedWifiNetworkUseCase(
                wifiStorage.get(),
            ),
            addManualStorage.get(),
            ValidateWifiPasswordUseCase(),
        )

    override fun getWifiManualSelectionViewModel(): NetworkListViewModel =
        NetworkListViewModel(
            GetStoredWifiNetworksUseCase(
                wifiNetworksRepository.get(),
            ),
            SearchForAvailableNetworksUseCase(
                wifiNetworksRepository.get(),
            ),
            SetSelectedWifiNetworkUseCase(
                wifiStorage.get(),
            ),
            applianceStorage.get(),
        )
}
