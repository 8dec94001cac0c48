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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.intro.ScreenComposableLambda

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
     * and closes this screen. While flushing, the steps body consumes back presses (backCallback); while
     * descaling its back button closes the screen.
     */
    override val callback: Callback = EventDispatcher(this, 0)

    /** The steps (ScreenComposableLambda's label 1, the project's body) once the state holds the phase. */
    override val bindingDelegate =
        ComposeActivityContent(this) {
            (viewModel.errorMessageFlow.collectAsState().value as RenrovexPhaseStepsState?)?.let {
                ScreenComposableLambda(this, 1).invoke(it, currentComposer, 0)
            }
        }

    /** The back-press callback and the analytics under the names the steps body reads. */
    val onBackPressedCallback: OnBackPressedCallback get() = backCallback
    val analytics get() = analyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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
