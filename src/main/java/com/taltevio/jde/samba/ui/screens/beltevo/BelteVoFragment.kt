package com.taltevio.jde.samba.ui.screens.beltevo

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import activityresult.BrewingContract
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.taltevio.jde.samba.databinding.FragmentBelteVoBinding
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import app.beltevo.BelteVoEvent
import app.beltevo.BelteVoFragmentArgs
import app.core.Callback
import app.beltevo.BelteVoActionRunner
import app.beltevo.BelteVoActions
import app.beltevo.BelteVoLifecycleScope
import app.beltevo.BelteVoUiHandler
import app.beltevo.Content
import app.beltevo.LoadDrinkAction
import app.beltevo.NavigateToDoubleCapsuleInfo
import app.marker.screenLayout
import app.beltevo.BelteVoViewModel
import app.beltevo.HiltBelteVoFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.applyWindowInsets
import extensions.setupToolbar
import kotlinx.coroutines.launch
import spans.ClickableTextSpan
import navigation.enableNavigateUp as setUpTopBar

@AndroidEntryPoint
class BelteVoFragment :
    HiltBelteVoFragment<Content, BelteVoEvent>() {
    val binding by viewBinding(FragmentBelteVoBinding::bind)
    override val viewModel: BelteVoViewModel by viewModels()
    override val screenName: String = "drink_customize_properties"
    private val args: BelteVoFragmentArgs by navArgs()

    /**
     * Set once the name field holds a name (the edited drink's, seeded by the first rendered state,
     * or one that came back from the name input screen), so later states leave the field alone.
     */
    var hasPendingName = false
    /**
     * The launcher must be registered before the fragment is created, which is why it is a
     * property initializer. Its result is the error the brewing flow ended with, if any.
     */
    val resultLauncher = registerForActivityResult(BrewingContract(), BelteVoUiHandler(0, this))

    override val bindingFactory = screenLayout(R.layout.fragment_drink_customization, BelteVoUiHandler(1, this))

    override val callback: Callback = BelteVoUiHandler(2, this)

    override fun onViewReady() {
        with(binding) {
            toolbar.setupToolbar()
            root.applyWindowInsets()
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
                        ClickableTextSpan { viewModel.emitEvent(NavigateToDoubleCapsuleInfo()) },
                    ) {
                        append(context.getString(R.string.drink_customization_double_capsule_link))
                    }
                }
            // Without LinkMovementMethod the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        with(binding) {
            temperatureEdit.setOnValueChangedListener(BelteVoActions(0, this@BelteVoFragment))
            volumeEdit.onValueChangedListener = BelteVoActions(1, this@BelteVoFragment)
            nameInput.setTextChangedListener(BelteVoActions(2, this@BelteVoFragment))
            brewButton.setOnClickListener(BelteVoActionRunner(0, this@BelteVoFragment))
            saveCustomDrinkButton.setOnClickListener(BelteVoActionRunner(1, this@BelteVoFragment))
            saveEditedDrinkButton.setOnClickListener(BelteVoActionRunner(2, this@BelteVoFragment))
        }

        // Collected on the view lifecycle so the volume range stops reaching the view once it is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { BelteVoLifecycleScope(this@BelteVoFragment).invoke() }

        val drinkViewModel = viewModel
        val drinkArgs = args
        // The drink is loaded only once, while no state is present yet
        if (drinkViewModel.errorMessageState.value == null) {
            // The mode is stored before loading starts, so it is set by the time LoadDrinkAction
            // reads it.
            drinkViewModel.isEditing = drinkArgs.isEditing
            drinkViewModel.launchSafely {
                LoadDrinkAction(drinkViewModel, drinkArgs).run()
            }
        }
    }
}
