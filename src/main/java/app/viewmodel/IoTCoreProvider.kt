/*
 * Lets dagger obtain an IoTConnect from IoTModule, calling the module's provision on every get,
 * with no caching here.
 */
package app.viewmodel

import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.di.IoTModule
import dagger.internal.Provider

/**
 * The factory of IoTModule's IoTConnect provision.
 */
internal class IoTCoreProvider(private val module: IoTModule) : Provider<IoTConnect> {
    override fun get(): IoTConnect = module.provideIoTConnect()
}
