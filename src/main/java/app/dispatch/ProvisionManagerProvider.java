/*
 * Holds one provisioning manager, built on demand from a transport and a security type, using a
 * stored context for system services. createManager gives the manager its connect and failure
 * tasks on a main-looper handler and looks up the Wi-Fi and connectivity services. It then
 * attaches a BLE or soft-AP transport to match the transport type. The context field must be set
 * before createManager is called.
 */
package app.dispatch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import app.async.BleTransport;
import app.async.BleTransportCallback;
import app.async.SoftApTransport;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public final class ProvisionManagerProvider {
    /**
     * Static slot for a shared provider; this class never assigns it.
     */
    public static ProvisionManagerProvider instance;
    public ProvisionManager manager;
    public Context context;
    
    public final void createManager(final TransportType transportType, final SecurityType securityType) {
        ProvisionManager manager = new ProvisionManager();
        manager.networks = new ArrayList<>();
        manager.connectAttempts = 0;
        // All three tasks share the manager; their types select connect, device-failure and
        // Wi-Fi-failure behaviour in ProvisionTask.
        manager.connectTask = new ProvisionTask(manager, 0);
        manager.deviceFailedTask = new ProvisionTask(manager, 1);
        manager.wifiFailedTask = new ProvisionTask(manager, 2);
        // A main-looper handler makes every posted task run on the main thread.
        manager.handler = new Handler(Looper.getMainLooper());
        manager.transportType = transportType;
        manager.securityType = securityType;
        final Context context = this.context;
        // The Wi-Fi service comes from the application context, while the connectivity service
        // uses the given context directly.
        manager.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        manager.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");

        switch (transportType) {
            default:
                break;
            case TRANSPORT_BLE: {
                BleTransport bleTransport = new BleTransport();
                bleTransport.valueMap = new HashMap<>();
                bleTransport.itemList = new ArrayList<>();
                bleTransport.busy = false;
                bleTransport.taskList = new ArrayList<>();
                bleTransport.callback = new BleTransportCallback(bleTransport);
                bleTransport.context = context;
                // The BLE transport gets one permit and one worker thread for its operations.
                bleTransport.semaphore = new Semaphore(1);
                bleTransport.executor = Executors.newSingleThreadExecutor();
                manager.transport = bleTransport;
                break;
            }
            case TRANSPORT_SOFTAP: {
                SoftApTransport softApTransport = new SoftApTransport();
                softApTransport.executor = Executors.newSingleThreadExecutor();
                // The cookie manager is static and created once, so all soft-AP transports share
                // the same cookies.
                if (SoftApTransport.cookieManager == null) {
                    SoftApTransport.cookieManager = new CookieManager();
                }
                manager.transport = softApTransport;
                break;
            }
        }
        // Assigning here replaces any earlier manager held by this provider.
        this.manager = manager;
    }
}
