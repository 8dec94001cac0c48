/*
 * Lists custom drinks and lets the user pick one. The adapter is created and attached before
 * super.onCreate, and each pick goes to the view model's onOptionSelected. State items that arrive
 * on errorMessageFlow are passed to VelsaToListObserver in mode 0, while mode 1 serves as the
 * callback. The list is reloaded on every resume.
 */
package com.taltevio.jde.samba.ui.screens.velsato

import adapters.SingleSelectionAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import com.taltevio.jde.samba.databinding.ActivityVelsaToListBinding
import com.jdecoffee.lorbarista.R
import app.core.Callback
import velsato.VelsaToListEvent
import velsato.VelsaToListObserver
import velsato.VelsaToListState
import velsato.VelsaToListViewModel
import dagger.hilt.android.AndroidEntryPoint
import activitybinding.activityViewBinding
import extensions.setupToolbar
import extensions.applyTopInsetsWithPadding
import insets.ExtraPadding

@AndroidEntryPoint
class VelsaToListActivity :
    Hilt_VelsaToListActivity<VelsaToListState, VelsaToListEvent>() {
    override val viewModel by viewModels<VelsaToListViewModel>()
    override val bindingDelegate = activityViewBinding(ActivityVelsaToListBinding::inflate) { }
    lateinit var adapter: SingleSelectionAdapter
    override val callback: Callback = VelsaToListObserver(this, 1)
    override val screenName: String = "custom_drinks_list"

    override fun setupViews() {
        bindingDelegate.binding.apply {
            toolbar.setupToolbar()
            container.applyTopInsetsWithPadding(
                ExtraPadding(0, resources.getDimensionPixelSize(R.dimen.spacing_1x), 7)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        adapter = SingleSelectionAdapter { viewModel.onOptionSelected(it) }
        // The adapter is attached before super.onCreate, so the list already has it when the base
        // activity's creation steps run.
        bindingDelegate.binding.velsaToList.adapter = adapter

        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // filterIsInstance drops anything on errorMessageFlow that is not a VelsaToListState.
            // The collection runs in lifecycleScope and stops when the activity is destroyed.
            viewModel.errorMessageFlow.filterIsInstance<VelsaToListState>().collect(VelsaToListObserver(this@VelsaToListActivity, 0)::invoke)
        }

        bindingDelegate.binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.reloadDrinks()
    }
}
