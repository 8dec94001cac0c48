/*
 * Shows the join-household QR code screen, backed by DeviceLinkViewModel. Like the sibling
 * screens, it passes one QrCodeCallback into screenLayout for the layout and keeps another as its
 * callback; the integer argument tells them apart. onViewReady pads the toolbar and subtitle for
 * system bars. onViewCreated sends the toolbar's navigation icon to the activity's back
 * dispatcher.
 */
package com.taltevio.jde.samba.ui.screens.joinhousehold.generateqrcode

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.taltevio.jde.samba.databinding.FragmentGenerateQrCodeBinding
import app.core.Callback
import app.devicelink.DeviceLinkState
import app.devicelink.DeviceLinkViewModel
import app.devicelink.GenerateQrCodeHiltFragment
import app.devicelink.QrCodeCallback
import app.devicelink.QrContent
import app.marker.screenLayout
import app.marker.applySystemBarsPadding as applySystemBarInsets
import extensions.setupToolbar as applyToolbarInsets
import by.kirich1409.viewbindingdelegate.viewBinding

import com.jdecoffee.lorbarista.R

class GenerateQrCodeFragment : GenerateQrCodeHiltFragment<QrContent, DeviceLinkState>() {

    val binding by viewBinding(FragmentGenerateQrCodeBinding::bind)
    override val viewModel: DeviceLinkViewModel by viewModels()
    override val screenName: String = "join_household_qr_code"

    override val bindingFactory = screenLayout(R.layout.fragment_generate_qr_code, QrCodeCallback(this, 0))
    override val callback = QrCodeCallback(this, 1)

    override fun onViewReady() {
        with(binding) {
            clToolbar.applyToolbarInsets()
            tvJoinPartnerSubtitle.applySystemBarInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Routing through onBackPressedDispatcher lets any enabled back callbacks handle the press
        // before the default back behaviour runs.
        binding.clToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
