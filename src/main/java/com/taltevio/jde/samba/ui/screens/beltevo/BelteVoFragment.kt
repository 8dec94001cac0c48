package com.taltevio.jde.samba.ui.screens.beltevo

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.f1_2
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.navArgs
import com.taltevio.jde.samba.databinding.FragmentBelteVoBinding
import com.jdecoffee.lorbarista.R
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import app.beltevo.BelteVoEvent
import app.beltevo.BelteVoFragmentArgs
import beltevo.BelteVoState
import app.beltevo.BelteVoViewModel
import app.beltevo.HiltBelteVoFragment
import extensions.viewBinding
import kotlinx.coroutines.launch
import reactive.SambaButton
import spans.ClickableTextSpan
import views.setUpTopBar

@AndroidEntryPoint
class BelteVoFragment :
    HiltBelteVoFragment<BelteVoState.Content, BelteVoEvent>() {
    private val binding by viewBinding(FragmentBelteVoBinding::bind)
    override val viewModel: BelteVoViewModel by viewModels()
    override val screenName: String = "drink_customize_properties"
    private val args: BelteVoFragmentArgs by navArgs()

    /**
     * Set when a name comes back from the name input screen; the next rendered state then writes
     * that name into the field once.
     */
    private var hasPendingName = false
    /**
     * The launcher must be registered before the fragment is created, which is why it is a
     * property initializer. Its result goes to the same name update as typed input.
     */
    private val resultLauncher =
        registerForActivityResult(
            f1_2(5),
        ) { result ->
            viewModel.updateCoffeeName(result)
        }

    override val bindingInflater =
        SambaButton.screenLayout(this, R.layout.fragment_drink_customization) { state ->
            if (hasPendingName) {
                hasPendingName = false
                binding.nameInput.setText(state.name)
            }
        }

    override val backHandler =
        Callback {
            viewModel.handleEvent(BelteVoEvent.GoBack)
        }

    override fun onViewReady() {
        with(binding) {
            SambaButton.applyTopInsets(toolbar)
            SambaButton.applyBottomInsets(bottomContainer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than onViewCreated so a result delivered while the view is
        // being recreated is still received.
        setFragmentResultListener("requestNameInput") { _, bundle ->
            viewModel.enterNameInput(bundle)
            hasPendingName = true
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setUpTopBar()
        val context = requireContext()
        with(binding.doubleCapsuleInfo) {
            text =
                buildSpannedString {
                    append(context.getString(R.string.drink_customization_double_capsule_info_android))
                    append(" ")
                    inSpans(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.brand_gold_default)),
                        UnderlineSpan(),
                        ClickableTextSpan { viewModel.handleEvent(BelteVoEvent.ShowDoubleCapsuleInfoEvent) },
                    ) {
                        append(context.getString(R.string.drink_customization_double_capsule_link))
                    }
                }
            // Without LinkMovementMethod the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        with(binding) {
            // The slider value is widened to Double here; temperature is passed unchanged.
            ratioSlider.setOnValueChangedListener { value ->
                viewModel.sendRatioEvent(value.toDouble())
            }

            temperatureSlider.setOnValueChangedListener { value ->
                viewModel.sendTempEvent(value)
            }

            nameInput.setTextChangedListener {
                viewModel.updateCoffeeName(it)
            }

            backButton.setOnClickListener {
                viewModel.handleEvent(BelteVoEvent.GoBack)
            }
            saveButton.setOnClickListener {
                viewModel.handleEvent(BelteVoEvent.SaveDrinkEvent)
            }

            optionsButton.setOnClickListener {
                viewModel.handleEvent(BelteVoEvent.OnOptionsClicked)
            }
        }

        // Collected on the view lifecycle so requests stop being launched once the view is
        // destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.launchRequests.collect { request -> resultLauncher.launch(request) }
        }

        val drinkViewModel = viewModel
        val drinkArgs = args
        // The drink is loaded only once, while no state is present yet
        if (drinkViewModel.viewState.value == null) {
            // The initial drink is stored before loading starts, so it is set by the time
            // loadDrink runs.
            drinkViewModel.initialDrink = drinkArgs.drink
            drinkViewModel.execute(drinkViewModel.loadingState) {
                drinkViewModel.loadDrink(drinkArgs)
            }
        }
    }
}
