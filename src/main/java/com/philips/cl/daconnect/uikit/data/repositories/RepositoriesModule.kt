/*
 * Empty Dagger module; as shown, it contributes no bindings.
 */
package com.philips.cl.daconnect.uikit.data.repositories

import dagger.Module

@Module
interface RepositoriesModule
