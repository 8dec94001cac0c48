/*
 * Shows the screen that follows a household member's profile creation: the base class gets the
 * layout resource plus two SuccessObserver instances, and this fragment adds the view wiring. Once
 * the view exists, it tints the system bars, registers a back-press callback and sends the
 * continue button's clicks to the view model, which decides what happens next.
 */
package com.taltevio.jde.samba.ui.screens.joinhousehold.success

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.solnotro.ScreenBackCallback
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.databinding.FragmentCreateMemberProfileSuccessBinding
import app.core.Callback as ScreenCallback
import app.hilt.fragment.BaseHiltFragment as MemberProfileSuccessBaseFragment
import app.hilt.fragment.SuccessEvent as MemberProfileSuccessEvent
import app.hilt.fragment.SuccessObserver
import app.hilt.fragment.SuccessState as MemberProfileSuccessState
import app.hilt.fragment.ProfileSuccessViewModel as MemberProfileSuccessViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import layouts.ScreenLayout as LayoutBindingHolder
import reactive.colorBackgroundSystemBars
import app.marker.screenLayout as createBindingHolder

class CreateMemberProfileSuccessFragment: MemberProfileSuccessBaseFragment<MemberProfileSuccessState, MemberProfileSuccessEvent>() {

    override val screenName: String = "household_member_account_creation_success"

    /**
     * Bound lazily to the fragment's current view, so it can only be read between view creation
     * and view destruction.
     */
    val binding: FragmentCreateMemberProfileSuccessBinding by viewBinding(FragmentCreateMemberProfileSuccessBinding::bind)

    /**
     * The same SuccessObserver type is passed to callback below, and the two differ only in the
     * second argument (0 here, 1 there).
     */
    override val bindingFactory: LayoutBindingHolder =
        createBindingHolder(R.layout.fragment_create_member_profile_success, SuccessObserver(this, 0))

    override val callback: ScreenCallback = SuccessObserver(this, 1)

    override val viewModel: MemberProfileSuccessViewModel by viewModels()

    /**
     * Kept in a field, so each recreated view registers this same instance again.
     */
    private val backCallback: ScreenBackCallback = ScreenBackCallback(true, 3)

    override fun onViewReady() {
        binding.root.colorBackgroundSystemBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view lifecycle owner, so the callback leaves the activity's dispatcher
        // once this view is gone.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // No navigation happens here; the click is only forwarded.
        binding.continueButton.setOnClickListener { viewModel.onContinueClick() }
    }

}
