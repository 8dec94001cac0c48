/*
 * Builds the view models for the onboarding activity by wiring repositories, storages, IoT clients
 * and use cases by hand. The constructor modules feed provider fields that are created once per
 * component, each wrapped by LazyProviderFactory.provider and cast to the type it should yield.
 * The view-model properties are custom getters, so every read constructs a new view model and new
 * use cases, while their shared inputs come from those provider fields through get(). inject hands
 * the activity its view model, and the helper factories supply pieces that several view models
 * need.
 */
package app.viewmodel

import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.device_control.remote.DaIoTRemoteControlClient
import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.uikit.data.model.BleDevice
import com.philips.cl.daconnect.uikit.data.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig
import com.philips.cl.daconnect.uikit.data.model.ui.OnboardingFlowOptions
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.repositories.device_provision_configuration.DeviceProvisionConfigurationRepository
import com.philips.cl.daconnect.uikit.data.repositories.wifi_networks.WifiNetworksRepository
import com.philips.cl.daconnect.uikit.data.repositories.wifi_provisioned_device.WifiProvisionedDeviceRepository
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons
import claim.TemporaryClaimFetcher
import dagger.internal.Provider
import com.philips.cl.daconnect.uikit.data.mappers.ble.BleDeviceMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.ble.BleOnboardingDeviceMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.config.DeviceConfigMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.config.OnBoardingFlowConfigMapperImpl
import com.philips.cl.daconnect.uikit.data.use_cases.active_onboarding_method.SetActiveOnBoardingMethodUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.android_services.BluetoothEnabledCheck as CheckBluetoothEnabledUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.android_services.BluetoothPermissionsChecker as CheckBluetoothPermissionUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.android_services.LocationEnabledCheck as CheckLocationEnabledUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.android_services.LocationPermissionsChecker as CheckLocationPermissionUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.ClearSelectedWifiNetworkUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.GetSelectedWifiNetworkUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.GetStoredWifiNetworksUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.SearchForAvailableNetworksUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.SetSelectedWifiNetworkUseCase
import com.philips.cl.daconnect.uikit.di.DaConnectComponent
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import app.onboarding2.OnboardingViewModel
import app.onboarding4.OnboardingViewModel as ProofOfPossessionViewModel
import app.setup.ui.AddManuallyViewModel
import app.ui.result.NetworkSetupViewModel
import app.ui.screens.NetworkListViewModel
import app.device.ui.DeviceOverviewViewModel
import app.disconnect.DisconnectDeviceRepositoryImpl
import app.disconnect2.DisconnectDeviceImpl
import app.iot.IoTClientProvider
import app.wifi.DeviceClientProvider
import app.wifi.screens.IntentExtraProvider as ActivityModuleProvider
import app.wifi.screens.OnboardingViewModel as DaConnectActivityViewModel
import app.model.kinds.KindConstants
import app.control.DeviceControlChecker
import app.claim.FetchTemporaryClaimProvider
import onboarding2.AvailableOnboardingMethods
import data.wifi.WifiRepositoryProvider
import com.philips.cl.daconnect.uikit.di.IoTModule
import app.pairing.SubscribeToPairingClaimStateUseCase
import onboarding.readiness.AwaitDeviceIsReadyImpl
import dispatchers.ContextHolder
import claim.ClaimModule
import module.ActivityModule
import config.ConfigModule
import insets.ActivityHolder
import inject.ClaimModuleProvider
import inject.LazyProviderFactory
import text.ScheduleDrinkEvent
import app.coroutine3.ConnectDeviceToNetworkUseCase
import passwordvalidation.ValidateWifiPasswordUseCase
import services.AvailableServicesProvider as ApplianceOverviewMapper
import blescan.BleDeviceScanViewModel
import blescan.BleDeviceScanner as BleDeviceScanUseCase
import config.BleDeviceConfigChecker
import bleonboarding.BleOnboardingDeviceProvider
import pairing.PairingCreator as ClaimDeviceUseCase
import provisioning.SendProvisionInputUseCase as ProvisionDeviceUseCase
import permissionrationale.PermissionRationaleViewModel
import onboarding.connect.DeviceInfoFetcher
import device.status.DeviceStatusFetcher
import app.provision2.FetchProvisionConfigurationUseCase
import app.onboarding5.OnboardingSender as SendOnboardingConfigurationUseCase
import platform.SdkVersion
import connector.WifiNetworkConnector
import searchfailedreasons.GetSearchFailedReasonsUseCase
import searchfailed.ContentState
import searchfailed.LoadingState
import searchfailed.SearchFailedReasonsViewModel
import onboardingmethod.SelectOnBoardingMethodViewModel

@Suppress("UNCHECKED_CAST")
internal class DaConnectComponentImpl(
    connectionLogger: IoTModule,
    flow: ClaimModule,
    dataSource: ActivityModule,
    sortOne: ConfigModule,
    sortTwo: ConfigModule,
    activity: DaConnectActivity,
) : DaConnectComponent {
    /**
     * Kept so that getActivity can give the string resolver, the Bluetooth and location checks and
     * the Wi-Fi connector the activity they need.
     */
    private val activity: DaConnectActivity = activity
    /**
     * Every ActivityModuleProvider below receives this same holder around the activity.
     */
    private val activityHolder: ActivityHolder = ActivityHolder(activity)

    /**
     * Kotlin runs these initializers from top to bottom, and later providers take earlier fields
     * as arguments. Each field must therefore stay below the ones it reads: customIconsProvider
     * below iconsSourceProvider, and the clients below iotCoreProvider. The casts are unchecked,
     * so a wrong trailing number shows up only where the value is first used.
     */
    val networksProvider = LazyProviderFactory.provider(
        ActivityModuleProvider<Any?>(
            dataSource,
            activityHolder,
            2,
        ),
    ) as Provider<ArrayList<OnboardingFlowConfig>>
    /**
     * Used only to build customIconsProvider.
     */
    private val iconsSourceProvider =
        LazyProviderFactory.provider(
            ActivityModuleProvider<Any?>(
                dataSource,
                activityHolder,
                3,
            ),
        ) as Provider<ThemeConfig>
    /**
     * Icons derived from the theme provider; createNetworkListUseCase and
     * searchFailedReasonsViewModel both read them.
     */
    val customIconsProvider = LazyProviderFactory.provider(
        IoTClientProvider(
            dataSource,
            iconsSourceProvider,
            4,
        ),
    ) as Provider<CustomIcons>
    /**
     * May yield null; daConnectActivityViewModel passes it to BleOnboardingDeviceProvider together
     * with a mapper.
     */
    val bleDeviceProvider =
        LazyProviderFactory.provider(
            ActivityModuleProvider<Any?>(
                dataSource,
                activityHolder,
                0,
            ),
        ) as Provider<BleDevice?>

    /**
     * The storage providers come from KindConstants entries, and each cast fixes the element type.
     * This one goes to the scan, activity and proof-of-possession view models.
     */
    val sharedStorageProvider = LazyProviderFactory.provider(KindConstants.lang) as Provider<Storage<UiBleDevice>>
    /**
     * Shared by SetActiveOnBoardingMethodUseCase, BleDeviceConfigChecker and the BLE scanner.
     * AwaitDeviceIsReadyImpl also receives it, cast to scan-method storage.
     */
    val preferencesStorageProvider = LazyProviderFactory.provider(KindConstants.io) as Provider<Storage<UiOnBoardingMethod>>
    /**
     * Source for deviceClient, serviceClient and remoteControlClient, which differ only in the
     * trailing number passed with connectionLogger.
     */
    val iotCoreProvider = LazyProviderFactory.provider(IoTCoreProvider(connectionLogger)) as Provider<IoTConnect>
    val deviceClient =
        LazyProviderFactory.provider(
            IoTClientProvider(
                connectionLogger,
                iotCoreProvider,
                1,
            ),
        ) as Provider<DaIoTDeviceClient>
    val serviceClient = LazyProviderFactory.provider(
        IoTClientProvider(
            connectionLogger,
            iotCoreProvider,
            2,
        ),
    ) as Provider<DaIoTServiceClient>
    /**
     * Built on serviceClient; the temporary-claim fetcher, provisioning and fetching the provision
     * configuration all take it.
     */
    val configRepository =
        LazyProviderFactory.provider(IoTClientProvider(serviceClient)) as Provider<DeviceProvisionConfigurationRepository>
    /**
     * The onboarding device storage goes into the Wi-Fi networks repository, the connect and
     * provision use cases, and the onboarding and proof-of-possession view models.
     */
    val onboardingStorage = LazyProviderFactory.provider(KindConstants.pt) as Provider<Storage<OnboardingDevice>>
    val addManualStorage = LazyProviderFactory.provider(KindConstants.consts) as Provider<Storage<OnboardingFlowOptions>>
    val applianceStorage = LazyProviderFactory.provider(KindConstants.es) as Provider<Storage<UiDeviceInfo>>

    val onboardingConfig =
        LazyProviderFactory.provider(
            ActivityModuleProvider<Any?>(
                dataSource,
                activityHolder,
                1,
            ),
        ) as Provider<DeviceOnboardingConfiguration>
    /**
     * Combines onboardingStorage with deviceClient; both the stored-network and available-network
     * search use cases read from it.
     */
    val wifiNetworksRepository = LazyProviderFactory.provider(
        WifiRepositoryProvider(
            onboardingStorage,
            deviceClient,
        ),
    ) as Provider<WifiNetworksRepository>

    /**
     * Storage behind the set, get and clear selected-network use cases. It links the manual
     * selection and proof-of-possession screens to the credentials screen, which reads and clears
     * the choice.
     */
    val wifiStorage = LazyProviderFactory.provider(KindConstants.same) as Provider<Storage<UiWifiNetwork>>
    val wifiProvisionedRepository =
        LazyProviderFactory.provider(
            DeviceClientProvider(
                deviceClient,
            ),
        ) as Provider<WifiProvisionedDeviceRepository>
    /**
     * Passed to FetchTemporaryClaimProvider directly, without the LazyProviderFactory wrapper the
     * other sources get.
     */
    private val claimSourceProvider = ClaimModuleProvider(flow, 1)
    val fetchTemporaryClaim = LazyProviderFactory.provider(
        FetchTemporaryClaimProvider(
            serviceClient,
            configRepository,
            claimSourceProvider,
        ),
    ) as Provider<TemporaryClaimFetcher>
    /**
     * String storage read by AwaitDeviceIsReadyImpl and the onboarding-in-progress view model.
     */
    val remoteStorage = LazyProviderFactory.provider(KindConstants.isVal) as Provider<Storage<String>>
    val remoteControlClient =
        LazyProviderFactory.provider(
            IoTClientProvider(
                connectionLogger,
                iotCoreProvider,
                3,
            ),
        ) as Provider<DaIoTRemoteControlClient>

    /**
     * Reading the property builds a fresh view model, so each call to inject gives the activity a
     * new instance.
     */
    override fun inject(activity: DaConnectActivity) {
        activity.viewModel = daConnectActivityViewModel
    }

    fun getActivity(): DaConnectActivity = this.activity

    /**
     * Each call wraps deviceClient in a new repository and use case; the activity, onboarding and
     * proof-of-possession view models each get their own.
     */
    fun createDeviceStatusUseCase(): DisconnectDeviceImpl =
        DisconnectDeviceImpl(
            DisconnectDeviceRepositoryImpl(
                deviceClient.get(),
            ),
        )

    /**
     * Pairs the configured flow list with a mapper built from custom icons, a device-config mapper
     * and a new string resolver. Three view models call this, each getting a separate instance.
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
     * Resolves text from the activity and UiKit.translations; a new resolver is made on every
     * call.
     */
    fun createStringResolver() =
        ScheduleDrinkEvent(
            getActivity(),
            UiKit.translations,
        )

    /**
     * The connect use case gets its own ContextHolder. The credentials view model below builds the
     * same connect and password-validation pieces separately.
     */
    override val addManuallyViewModel: AddManuallyViewModel get() = AddManuallyViewModel(
        applianceStorage.get(),
        ConnectDeviceToNetworkUseCase(
            wifiProvisionedRepository.get(),
            onboardingStorage.get(),
            ContextHolder(),
        ),
        ValidateWifiPasswordUseCase(),
        addManualStorage.get(),
    )

    /**
     * AwaitDeviceIsReadyImpl gets the preferences storage viewed as storage of the scan onboarding
     * method; that cast is not checked at runtime.
     */
    override val applianceOverviewViewModel: DeviceOverviewViewModel get() = DeviceOverviewViewModel(
        applianceStorage.get(),
        ApplianceOverviewMapper(),
        AwaitDeviceIsReadyImpl(
            serviceClient.get(),
            remoteControlClient.get(),
            remoteStorage.get(),
            preferencesStorageProvider.get() as Storage<UiDeviceScanOnBoardingMethod>,
        ),
    )

    /**
     * The scanner and its config checker each call get() on the preferences provider, as does
     * SetActiveOnBoardingMethodUseCase, so all three read the same provider.
     */
    override val bleDeviceScanViewModel: BleDeviceScanViewModel get() = BleDeviceScanViewModel(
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

    /**
     * Returned to the activity by inject; it combines the flow list, the BLE onboarding device and
     * its mapper, storages and a disconnect use case.
     */
    override val daConnectActivityViewModel: DaConnectActivityViewModel get() = DaConnectActivityViewModel(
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
     * Each use case gets its own ContextHolder; the claim fetcher, claim, provision and
     * claim-state steps all share the service and device clients taken from the providers.
     */
    override val onboardingInProgressViewModel: OnboardingViewModel get() = OnboardingViewModel(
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

    /**
     * All four checks and the string resolver receive the activity returned by getActivity.
     */
    override val permissionRationaleViewModel: PermissionRationaleViewModel get() = PermissionRationaleViewModel(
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
     * Builds the largest graph here: device info and status fetchers, provisioning and onboarding
     * senders, a network search, a Wi-Fi connector and a control checker. Each piece that takes
     * one gets a new ContextHolder.
     */
    override val proofOfPossessionViewModel: ProofOfPossessionViewModel get() {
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
        // The connector always gets the activity and a new holder; only the trailing number
        // changes, picked by SdkVersion.isRecent().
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

        // Writes into wifiStorage, which the credentials view model later reads.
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
        // The argument order must match the constructor of the imported onboarding4 view model.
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
     * Starts the view model in LoadingState, then puts the computed reasons in before returning
     * it, so callers receive it already in ContentState.
     */
    override val searchFailedReasonsViewModel: SearchFailedReasonsViewModel get() {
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

    /**
     * Needs only the flow list from createNetworkListUseCase.
     */
    override val selectOnBoardingMethodViewModel: SelectOnBoardingMethodViewModel get() = SelectOnBoardingMethodViewModel(
        createNetworkListUseCase(),
    )

    /**
     * Gets, and then clears, the selected network from wifiStorage, which the manual selection
     * screen sets. It validates the password before connecting through the provisioned-device
     * repository.
     */
    override val wifiCredentialsViewModel: NetworkSetupViewModel get() =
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

    /**
     * The stored-network lookup and the network search both read wifiNetworksRepository, and the
     * user's choice goes into wifiStorage.
     */
    override val wifiManualSelectionViewModel: NetworkListViewModel get() =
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
