/*
 * Hilt wiring that tells the app-wide singleton component which concrete class to supply whenever
 * one of five remote-source interfaces is injected. Each @Binds method maps one implementation to
 * the interface it returns. Callers then depend only on the interface, and Dagger constructs the
 * implementation behind it.
 */
package com.taltevio.jde.samba.data.remote.api

import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthSource
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.philips.PhilipsSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RemoteSourcesModule {

    @Binds
    fun bindAuthSource(source: PhilipsAuthApiAuthSource): PhilipsAuthSource

    @Binds
    fun bindJdeAuthSource(source: JdeAuthRemoteSource): JdeAuthSource

    /**
     * The interface and implementation names differ here, so any request for PhilipsSource
     * receives an ElraRaSource.
     */
    @Binds
    fun bindElraRaSource(source: ElraRaSource): PhilipsSource

    @Binds
    fun bindPhilipsUnauthorizedApiSource(source: PhilipsUnauthorizedApiSource): PhilipsUnauthorizedSource

    @Binds
    fun bindSalesforceSource(source: SalesforceApiSource): SalesforceSource
}
