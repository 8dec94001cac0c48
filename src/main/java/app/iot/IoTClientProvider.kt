/*
 * Serves as one provider class for several IoT dependencies. Depending on kind, it builds a
 * provisioning repository, extracts a client from an IoTConnect, resolves icons from a
 * ThemeConfig, or forwards. Each get asks the delegate again. Kind 0 builds a new repository on
 * every call.
 */
package app.iot

import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.device_control.remote.DaIoTRemoteControlClient
import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons
import dagger.internal.Provider

// Provides one of several dependencies chosen by kind; kind 5 forwards to a delegate assigned later.
class IoTClientProvider : Provider<Any?> {
    val kind: Int
    var delegateProvider: Provider<*>? = null

    /**
     * Fixes kind 0, so the delegate must yield a DaIoTServiceClient.
     */
    constructor(delegateProvider: Provider<*>) {
        this.kind = 0
        this.delegateProvider = delegateProvider
    }

    /**
     * Leaves the delegate null. get throws IllegalStateException until delegateProvider is
     * assigned.
     */
    constructor() {
        this.kind = 5
    }

    // The first argument is not used.
    constructor(marker: Any?, delegateProvider: Provider<*>, kind: Int) {
        // Any kind outside 0–4 takes the forwarding branch, not only 5.
        this.kind = kind
        this.delegateProvider = delegateProvider
    }

    override fun get(): Any? {
        when(this.kind){
            0->
                return IoTProvisionConfigurationRepository(this.delegateProvider!!.get() as DaIoTServiceClient)
            1->{
                val deviceClient: DaIoTDeviceClient? = (this.delegateProvider!!.get() as IoTConnect).deviceClient
                // requireNotNull throws IllegalArgumentException when IoTConnect has no device
                // client yet.
                requireNotNull(deviceClient)
                return deviceClient
            }
            2->{
                val serviceClient: DaIoTServiceClient? = (this.delegateProvider!!.get() as IoTConnect).serviceClient
                requireNotNull(serviceClient)
                return serviceClient
            }
            3->{
                val remoteClient: DaIoTRemoteControlClient? = (this.delegateProvider!!.get() as IoTConnect).remoteClient
                requireNotNull(remoteClient)
                return remoteClient
            }
            4->{
                // A null theme icon set falls back to DaConnectIcons. The null check can therefore
                // fail only if that fallback is null.
                val icons: CustomIcons? = (this.delegateProvider!!.get() as ThemeConfig).icons ?: CustomIcons.DaConnectIcons
                requireNotNull(icons)
                return icons
            }
            else->{
                if (this.delegateProvider != null) {
                    return this.delegateProvider!!.get()
                } else {
                    throw IllegalStateException()
                }
            }
        }
    }
}
