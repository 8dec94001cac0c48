package com.philips.cl.daconnect.uikit.di

import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.ui.UiKit
import dagger.Module
import dagger.Provides

/**
 * The kit's IoT module: the clients of every screen come from the IoTConnect instance that the
 * app handed to UiKit.setIotConnect before starting the flow.
 */
@Module
internal class IoTModule {
    @Provides
    fun provideIoTConnect(): IoTConnect = UiKit.iotConnect
}
