package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps

import activitycontent.ComposeActivityContent
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import dagger.hilt.android.AndroidEntryPoint
import app.cyrivik.RenrovexEvent
import app.cyrivik.RenrovexPhaseStepsState
import app.cyrivik.RenrovexViewModel
import app.core.Callback
import app.cyrivik.EventDispatcher

@AndroidEntryPoint
class RenrovexPhaseStepsActivity : Hilt_RenrovexPhaseStepsActivity<RenrovexPhaseStepsState, RenrovexEvent>() {
    override val viewModel: RenrovexViewModel by viewModels()
    override val screenName = ""

    // Back press callback that consumes the press without navigating.
    private val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }

    /**
     * The view model's events: the started phase opens its progress screen, a machine error is shown
     * and closes this screen. Back presses are consumed, so leaving otherwise happens only through the
     * screen's back button (the navigator), which closes it.
     */
    override val callback: Callback = EventDispatcher(this, 0)

    private val navigator: Callback = Callback { finish() }

    override val bindingDelegate =
        ComposeActivityContent(this) {
            RenrovexPhaseStepsScreen(
                viewModel = viewModel,
                navigator = navigator,
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backCallback)

        // Android 13 and later use the typed getParcelable overload, and older versions use the
        // deprecated one. Both throw if the extra is absent. With no extras at all the value stays
        // null.
        val renrovexPhaseSteps =
            intent.extras?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkNotNull(it.getParcelable("renrovexPhase", RenrovexPhase::class.java)) { "Value not present" }
                } else {
                    @Suppress("DEPRECATION")
                    checkNotNull(it.getParcelable<RenrovexPhase>("renrovexPhase")) { "Value not present" }
                }
            }
        viewModel.apply {
            // Fails fast when the activity was started without extras, because the screen cannot
            // run without a phase.
            phase = checkNotNull(renrovexPhaseSteps) { "Expected non-null value" }
            setState(RenrovexPhaseStepsState(phase))
        }
    }

    /**
     * INITIAL_STEP is zero, so steps are counted from zero.
     */
    companion object {
        const val INITIAL_STEP = 0

        fun newIntent(context: Context, renrovexPhase: RenrovexPhase): Intent =
            Intent(context, RenrovexPhaseStepsActivity::class.java).putExtra("renrovexPhase", renrovexPhase as Parcelable)
    }
}
