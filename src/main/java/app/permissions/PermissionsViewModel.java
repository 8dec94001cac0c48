/*
 * Checks device permissions and publishes one screen state describing what is still missing. The
 * constructor seeds the state with InitialPermissionsState and at once runs checkPermissions. That
 * method queries bluetooth and then location, collecting one UiPermission for each that is denied.
 * If any were collected, a list state replaces the current state and nothing else is queried.
 * Otherwise wifi is checked, then notifications, each producing its own state, and only when all
 * four pass does it emit PermissionsGranted. All visible text comes from the injected string
 * provider.
 */
package app.permissions;

import com.philips.cl.daconnect.uikit.analytics.PermissionStatus;
import com.philips.cl.daconnect.uikit.data.model.ui.UiPermission;

import app.analytics.events.SetupModeBluetoothAccessEvent;
import app.analytics.events.SetupModeLocationAccessEvent;

import kotlinx.coroutines.flow.MutableStateFlow;

import model.BaseViewModel;

import app.compose.input.StateHolder;

import texts.BluetoothPermissionTexts;
import texts.LocationPermissionTexts;
import texts.NotificationPermissionTexts;
import texts.PermissionsListTexts;
import texts.WifiPermissionTexts;

public final class PermissionsViewModel extends BaseViewModel {
    public final com.philips.cl.daconnect.uikit.data.use_cases.android_services.b_2 bluetoothUseCase;
    public final com.philips.cl.daconnect.uikit.data.use_cases.android_services.a_2 locationUseCase;
    public final com.philips.cl.daconnect.uikit.data.use_cases.android_services.d_2 notificationUseCase;
    /**
     * Source of every string placed in a state; each is looked up with getString and a text key.
     */
    public final StateHolder stringProvider;
    public final com.philips.cl.daconnect.uikit.data.use_cases.android_services.c_2 wifiUseCase;

    public PermissionsViewModel(com.philips.cl.daconnect.uikit.data.use_cases.android_services.a_2 locationUseCase,
            com.philips.cl.daconnect.uikit.data.use_cases.android_services.b_2 bluetoothUseCase,
            com.philips.cl.daconnect.uikit.data.use_cases.android_services.c_2 wifiUseCase,
            com.philips.cl.daconnect.uikit.data.use_cases.android_services.d_2 notificationUseCase, StateHolder stringProvider) {
        // Seeds the flow before checkPermissions runs at the end of the constructor, and every
        // path there then sets a new state or calls emit.
        super(InitialPermissionsState.INSTANCE);
        this.locationUseCase = locationUseCase;
        this.bluetoothUseCase = bluetoothUseCase;
        this.wifiUseCase = wifiUseCase;
        this.notificationUseCase = notificationUseCase;
        this.stringProvider = stringProvider;
        // Runs during construction, so the result is in place before any caller can trigger
        // another check.
        checkPermissions();
    }

    public final void checkPermissions() {
        kotlin.collections.builders.b_2 permissions = f0.g_2.k();
        boolean bluetoothGranted = this.bluetoothUseCase.invoke();
        StateHolder stringProvider = this.stringProvider;
        // Each denied permission adds one UiPermission built from its second text and then its
        // first. Bluetooth is added before location, so that order is kept in the list.
        if (!bluetoothGranted) {
            new SetupModeLocationAccessEvent(PermissionStatus.DECLINED);
            permissions.add(new UiPermission(stringProvider.getString(BluetoothPermissionTexts.second), stringProvider.getString(BluetoothPermissionTexts.first)));
        }
        if (!this.locationUseCase.invoke()) {
            new SetupModeBluetoothAccessEvent(PermissionStatus.DECLINED);
            permissions.add(new UiPermission(stringProvider.getString(LocationPermissionTexts.second), stringProvider.getString(LocationPermissionTexts.first)));
        }
        // The list that is checked and published is the one returned here, not the raw list built
        // above.
        kotlin.collections.builders.b_2 blueprints = f0.g_2.f(permissions);
        // A non-empty list takes priority over every later check: wifi and notifications are never
        // queried on this path. For example, with bluetooth denied and location granted, one
        // UiPermission is published and the method returns.
        if (!blueprints.isEmpty()) {
            MutableStateFlow flow = getMutableState();
            Object value;
            // Reads the current value and swaps in the new state with compareAndSet, retrying if
            // another writer changed the flow in between. The new state does not depend on the
            // value read, so the loop ends at the first compareAndSet that lands.
            do {
                value = flow.getValue();
            } while (!flow.compareAndSet(value, new CapsuleRecommendationViewHolder(blueprints, stringProvider.getString(PermissionsListTexts.first))));
            return;
        }
        // Reached only when bluetooth and location are both granted. A wifi denial takes priority
        // over notifications, and its state takes the wifi texts in third, second, first order.
        if (!this.wifiUseCase.invoke()) {
            MutableStateFlow flow2 = getMutableState();
            Object value2;
            do {
                value2 = flow2.getValue();
            } while (!flow2.compareAndSet(value2, new PermissionsErrorState(stringProvider.getString(WifiPermissionTexts.third), stringProvider.getString(WifiPermissionTexts.second), stringProvider.getString(WifiPermissionTexts.first))));
        } else if (!this.notificationUseCase.invoke()) {
            MutableStateFlow flow3 = getMutableState();
            Object value3;
            do {
                value3 = flow3.getValue();
            } while (!flow3.compareAndSet(value3, new ActionCellItem(stringProvider.getString(NotificationPermissionTexts.third), stringProvider.getString(NotificationPermissionTexts.second), stringProvider.getString(NotificationPermissionTexts.first))));
        } else {
            // The only path on which all four use cases returned true; it uses emit rather than
            // the compareAndSet loop.
            emit(PermissionsGranted.INSTANCE);
        }
    }
}
