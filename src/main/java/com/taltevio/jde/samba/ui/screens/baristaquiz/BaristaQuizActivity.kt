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
import app.flow5.BaristaQuizState
import app.flow5.QuizViewModel
import app.adapter.ItemLimiter
import viewext.applyToolbarInsets
import viewext.applyWindowInsets
import viewext.setViewModelContent

@AndroidEntryPoint
class BaristaQuizActivity : Hilt_BaristaQuizActivity<BaristaQuizState, BaristaQuizEvent>() {

    override val screenName: String = ""

    override val bindingDelegate = activityViewBinding(ActivityBaristaQuizBinding::inflate) { }

    override val viewModel by viewModels<QuizViewModel>()

    private lateinit var questionItemsAdapter: BaristaQuizAdapter

    /**
     * Finishes the quiz with QuizFinished, the same event as the navigation icon.
     */
    override val callback: Callback = Callback {
        viewModel.setEvent(BaristaQuizEvent.QuizFinished)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // The system back press sends OnQuizFinished, the same event the content's finish action
        // sends, not QuizFinished.
        override fun handleOnBackPressed() {
            viewModel.setEvent(BaristaQuizEvent.OnQuizFinished)
        }
    }

    private val binding: ActivityBaristaQuizBinding
        get() = bindingDelegate.binding

    override fun setupViews() = with(binding) {
        topAppBar.applyToolbarInsets()
        quizContent.applyWindowInsets(
            ItemLimiter(
                horizontal = resources.getDimensionPixelSize(R.dimen.spacing_1x),
                vertical = resources.getDimensionPixelSize(R.dimen.spacing_1x),
                limit = 5
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) = with(binding) {
        questionItemsAdapter = BaristaQuizAdapter { answer ->
            viewModel.setEvent(BaristaQuizEvent.ActionButtonSelected(answer))
        }

        // Answer choices are laid out in two columns.
        recommendations.root.layoutManager = GridLayoutManager(this@BaristaQuizActivity, 2)
        recommendations.root.adapter = questionItemsAdapter
        // The adapter and layout manager are attached before super.onCreate, which may run
        // setupViews and begin rendering state.
        super.onCreate(savedInstanceState)
        topAppBar.setNavigationOnClickListener {
            viewModel.setEvent(BaristaQuizEvent.QuizFinished)
        }
        quizContent.setViewModelContent(viewModel, { it }) {
            BaristaQuizContent(viewModel) {
                viewModel.setEvent(BaristaQuizEvent.OnQuizFinished)
            }
        }
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this@BaristaQuizActivity, backPressedCallback)
    }

    companion object {
        fun createIntent(context: Context, isComingFromIntro: Boolean): Intent =
            Intent(context, BaristaQuizActivity::class.java).putExtra("isComingFromIntro", isComingFromIntro)
    }
}
