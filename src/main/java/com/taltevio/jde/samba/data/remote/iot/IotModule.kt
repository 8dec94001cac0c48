/*
 * Tells Hilt to supply SambaMachineSource wherever MachineSource is requested, across the
 * application-wide SingletonComponent.
 */
package com.taltevio.jde.samba.data.remote.iot

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal interface IotModule {

    @Binds
    fun iotSource(source: SambaMachineSource): MachineSource
}
