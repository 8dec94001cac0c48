/*
 * Shows a prompt screen that invites the user into the barista quiz and turns its controls into
 * view-model events. setupViews styles the toolbar and the quiz button. onCreate attaches their
 * click listeners and sets the image section to show a single drawable. Toolbar navigation both
 * reports a back event and performs a normal back press.
 */
package com.taltevio.jde.samba.ui.screens.baristaquiz.prompt

import activitybinding.activityViewBinding
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ImageSectionBinding
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.setup
import extensions.setupWithPrimaryNavigationIcon
import preparation.ClickListenerAdapter
import app.barista2.BaristaQuizPromptBinder
import quizprompt.BaristaQuizPromptEvent
import app.barista2.SharedFlowAccessor

@AndroidEntryPoint
class BaristaQuizPromptActivity : Hilt_BaristaQuizPromptActivity<Unit, BaristaQuizPromptEvent>() {

    override val viewModel by viewModels<SharedFlowAccessor>()
    override val screenName: String = "barista_quiz_prompt"
    override val bindingDelegate = activityViewBinding(BaristaQuizPromptBinder) { it.root }
    override val callback = ClickListenerAdapter(this)

    override fun setupViews() {
        val binding = bindingDelegate.binding
        binding.toolbar.setupWithPrimaryNavigationIcon()
        binding.takeTheQuizButton.setup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindingDelegate.binding

        // The take-the-quiz button reports the prompt as finished: the callback opens the quiz.
        binding.takeTheQuizButton.setOnClickListener {
            viewModel.onFinishedActionEventSent()
        }

        // The back event reaches the view model first, then the dispatcher runs the usual back
        // handling, so both happen on every toolbar tap.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackActionEventSent()
            onBackPressedDispatcher.onBackPressed()
        }

        // This cast assumes the section's content is an ImageSectionBinding; any other binding
        // throws ClassCastException during onCreate.
        val controlsWithInfoSectionBinding = binding.baristaQuizSection.content as ImageSectionBinding
        controlsWithInfoSectionBinding.imageSection.apply {
            // The button and caption are hidden so the section shows only the image.
            setButtonVisible(false)
            setCaptionVisible(false)
            setImage(R.drawable.waiting_sirene)
        }
    }
}
