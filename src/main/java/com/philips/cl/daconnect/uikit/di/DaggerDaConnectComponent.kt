package com.philips.cl.daconnect.uikit.di

import app.viewmodel.DaConnectComponentImpl
import claim.ClaimModule
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import config.ConfigModule
import dagger.internal.Preconditions
import module.ActivityModule

/**
 * Dagger's generated implementation of [DaConnectComponent] (written by hand, as the generator
 * writes it): the builder takes the activity and creates the modules; the graph itself is
 * [DaConnectComponentImpl].
 */
internal class DaggerDaConnectComponent private constructor() {

    private class Builder : DaConnectComponent.Builder {
        private var activity: DaConnectActivity? = null

        override fun context(activity: DaConnectActivity): Builder {
            this.activity = Preconditions.checkNotNull(activity)
            return this
        }

        override fun build(): DaConnectComponent {
            val activity = checkNotNull(activity) { "${DaConnectActivity::class.java.canonicalName} must be set" }
            return DaConnectComponentImpl(
                IoTModule(),
                ClaimModule(),
                ActivityModule(),
                ConfigModule(),
                ConfigModule(),
                activity,
            )
        }
    }

    companion object {
        @JvmStatic
        fun builder(): DaConnectComponent.Builder = Builder()
    }
}
