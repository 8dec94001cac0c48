/*
 * Declares four bindings, each mapping a concrete checker class to one of the AndroidServices
 * check contracts, so callers depend only on the contract.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.android_services

interface AndroidServicesModule {

    /**
     * The parameter type is the implementation supplied wherever the returned contract is
     * requested.
     */
    fun bindAreBluetoothPermissionsGrantedUseCase(
        useCase: BluetoothPermissionsChecker
    ): AndroidServices.AreBluetoothPermissionsGranted

    fun bindIsBluetoothEnabledUseCase(
        useCase: BluetoothEnabledCheck
    ): AndroidServices.IsBluetoothEnabled

    fun bindIsLocationEnabledUseCase(
        useCase: LocationEnabledCheck
    ): AndroidServices.IsLocationEnabled

    fun bindAreLocationPermissionsGrantedUseCase(
        useCase: LocationPermissionsChecker
    ): AndroidServices.AreLocationPermissionsGranted

}
