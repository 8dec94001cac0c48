/*
 * Hosts the brewing flow in a Hilt-injected activity, using BrewingViewModel as its view model and
 * BrewingLayoutInflater as its layout binding. It also routes fragment results posted under
 * "safety_request" to a BrewingEventHandler.
 */
package com.taltevio.jde.samba.ui.screens.brewingflow

import activitybinding.activityViewBinding
import android.os.Bundle
import androidx.activity.viewModels
import app.machine.BrewingEventHandler
import app.machine.BrewingLayoutInflater
import app.machine.BrewingViewModel
import app.machine.NavigationEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrewingActivity : Hilt_BrewingActivity<Unit, NavigationEvent>() {

    override val screenName: String = ""

    override val viewModel by viewModels<BrewingViewModel>()
    override val bindingDelegate = activityViewBinding(BrewingLayoutInflater) { it.root }
    val binding get() = bindingDelegate.binding
    override val callback = BrewingEventHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is passed as lifecycle owner, so results arrive only while it is at least
        // started, and the listener is dropped when it is destroyed.
        supportFragmentManager
            .setFragmentResultListener(
                "safety_request",
                this,
                BrewingEventHandler(this)
            )
    }
}
