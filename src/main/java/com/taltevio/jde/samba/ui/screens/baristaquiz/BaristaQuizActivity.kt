/*
 * Runs the barista quiz: answers appear in a two-column grid, and taps and navigation go to
 * QuizViewModel as events. A BaristaQuizObserver turns the view model's states and effects into
 * UI. System back and the content's finish action both send OnQuizFinished, while the toolbar
 * sends QuizFinished. createIntent only passes whether the quiz was opened from the intro.
 */
package com.taltevio.jde.samba.ui.screens.baristaquiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import activitybinding.activityViewBinding
import app.core.Callback
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityBaristaQuizBinding
import quizadapter.BaristaQuizAdapter
import app.flow5.BaristaQuizEvent
import app.flow5.BaristaQuizObserver
import app.flow5.BaristaQuizState
import app.flow5.QuizViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import extensions.applyInsets
import extensions.setupToolbar
import insets.Insets
import kotlinx.coroutines.launch
import viewext.setViewModelContent

@AndroidEntryPoint
class BaristaQuizActivity : Hilt_BaristaQuizActivity<BaristaQuizState, BaristaQuizEvent>() {

    override val screenName: String = ""

    override val bindingDelegate = activityViewBinding(ActivityBaristaQuizBinding::inflate) { }

    override val viewModel by viewModels<QuizViewModel>()

    lateinit var questionItemsAdapter: BaristaQuizAdapter

    /**
     * Built when the activity is constructed, with this activity; it both draws states and handles
     * effects.
     */
    private val observer = BaristaQuizObserver(this)

    /** The view model's effects: back, Home, the results or an error. */
    override val callback: Callback = Callback {
        // The cast is unchecked, so callback must only ever receive BaristaQuizEvent values or it
        // throws.
        observer.onEachEffect.invoke(it as BaristaQuizEvent)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Because this callback is always enabled, system back never closes the screen directly
        // and always leaves through the view model.
        override fun handleOnBackPressed() {
            viewModel.setEvent(BaristaQuizEvent.OnQuizFinished)
        }
    }

    val binding: ActivityBaristaQuizBinding
        get() = bindingDelegate.binding

    override fun setupViews() = with(binding) {
        toolbar.setupToolbar()
        questionNavigation.applyInsets(
            Insets(
                resources.getDimensionPixelSize(R.dimen.spacing_1x),
                resources.getDimensionPixelSize(R.dimen.spacing_1x),
                5
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) = with(binding) {
        // Each answer tap becomes an ActionButtonSelected event carrying the chosen answer.
        questionItemsAdapter = BaristaQuizAdapter { answer ->
            viewModel.setEvent(BaristaQuizEvent.ActionButtonSelected(answer))
        }

        (questionContainer.primaryView as RecyclerView).layoutManager = GridLayoutManager(this@BaristaQuizActivity, 2)
        (questionContainer.primaryView as RecyclerView).adapter = questionItemsAdapter
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            viewModel.setEvent(BaristaQuizEvent.QuizFinished)
        }
        // The state is passed through unchanged, and the content's finish action sends the same
        // event as system back.
        questionNavigation.setViewModelContent(viewModel, { it }) {
            BaristaQuizContent(viewModel) {
                viewModel.setEvent(BaristaQuizEvent.OnQuizFinished)
            }
        }
        // Each question (or the wait for the results) is drawn while the screen is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // States are read from errorMessageFlow, and only BaristaQuizState values reach
                // the observer.
                viewModel.errorMessageFlow.collect { (it as? BaristaQuizState)?.let(observer.onEachViewState::invoke) }
            }
        }
        // Registered after super.onCreate and tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this@BaristaQuizActivity, backPressedCallback)
    }

    companion object {
        /**
         * Only the intro flag is put on the intent; the quiz content comes from the view model.
         */
        fun createIntent(context: Context, isComingFromIntro: Boolean): Intent =
            Intent(context, BaristaQuizActivity::class.java).putExtra("isComingFromIntro", isComingFromIntro)
    }
}
