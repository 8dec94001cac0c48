/*
 * Shows Barista mode in one of three forms, chosen by the "isQuizResult" and "isComingFromIntro"
 * extras: a plain details screen with three tappable drink cards, quiz results, or a welcome-back
 * view. In the last two forms the cards are disabled. onCreate sets up the views for that form and
 * asks the view model to refresh if it has no content yet. While the screen is started it collects
 * content into the feature strip and the drink cards. View model events arrive in callback, which
 * opens other screens or finishes, and the flavour profile screen's result goes back to the view
 * model.
 */
package com.taltevio.jde.samba.ui.screens.baristamode

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import activitybinding.activityViewBinding
import app.barista.ComposableLambdas
import app.barista.ContinueEvent
import app.barista.DoneEvent
import app.barista.ExitEvent
import app.barista.NavigateBackEvent
import app.barista.NavigateToCyleLio
import app.barista.NavigateToUrl
import app.barista.NextQuizResultContent
import app.core.Callback
import app.ui.util2.openUrl
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.ui.components.BaristaDrinkCardView
import com.taltevio.jde.samba.ui.components.BaristaFeatureStripView
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsActivity
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import android.content.Intent
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityBaristaModeDetailsBinding
import app.barista.BaristaModeEvent
import app.barista.Content
import app.barista.BaristaModeViewModel
import insets.Insets
import texts.baristaModeTitle
import common.PrintTarget.Companion.setThemedContent as setAppContent
import extensions.applyInsets
import extensions.applyWindowInsets as applyBottomInsets
import extensions.setupToolbar
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BaristaModeDetailsActivity : Hilt_BaristaModeDetailsActivity<Content, BaristaModeEvent>() {

    override val screenName: String = ""

    override val bindingDelegate = activityViewBinding(ActivityBaristaModeDetailsBinding::inflate) { }

    override val viewModel by viewModels<BaristaModeViewModel>()

    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires; every result, whatever its code, is handed to the view model.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.setEventAndResume(result)
    }

    /**
     * Read from the launching intent on each access; false when the extra is missing.
     */
    val isComingFromIntro: Boolean
        get() = intent.getBooleanExtra("isComingFromIntro", false)

    // Registered on the back dispatcher while quiz results are shown
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Swallows the system back press so quiz results can only be left through
        // callback.
        override fun handleOnBackPressed() = Unit
    }

    /**
     * Used by the toolbar and the welcome-back outside tap in the quiz and intro forms, so those
     * exits go through the view model rather than calling finish directly.
     */
    private val backPressedHandler: Callback = Callback {
        viewModel.setEventAndResume(BaristaModeEvent.QuizResultsFinished(isComingFromIntro))
    }

    /** The view model's events: a drink's details (to brew it), a link, the next results page, or leaving. */
    override val callback: Callback = Callback { event ->
        when (event) {
            is NavigateToCyleLio -> startActivity(CyleLioActivity.newIntent(this, event.drink.idLink))
            is NavigateToUrl -> openUrl(event.url)
            is ContinueEvent -> activityLauncher.launch(FlavourProfileDetailsActivity.createIntent(this, true, isComingFromIntro))
            is ExitEvent -> {
                // Opens Home on its first tab and clears any activities stacked above an existing
                // Home, then closes this screen.
                startActivity(HomeActivity.newIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("tabIndex", 0))
                finish()
            }
            is DoneEvent, is NavigateBackEvent -> finish()
        }
    }

    private val binding: ActivityBaristaModeDetailsBinding
        get() = bindingDelegate.binding

    override fun setupViews() = with(binding) {
        topAppBar.setupToolbar()
        if (intent.getBooleanExtra("isQuizResult", false)) {
            // Quiz results get padding from these inset values; every other form only gets bottom
            // window insets on the content container.
            quizResultsContent.applyInsets(
                Insets(
                    resources.getDimensionPixelSize(R.dimen.spacing_1x),
                    resources.getDimensionPixelSize(R.dimen.spacing_1x),
                    5
                )
            )
        } else {
            contentContainer.applyBottomInsets()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in every form, before the form is chosen, so recommendation taps always reach the
        // view model.
        binding.includeRecommendation.divider.setOnClickListener { viewModel.emitRecommendationAction() }
        with(binding) {
            // Only the plain details screen gets working shortcut cards and normal back
            // navigation; quiz results and the intro flow both disable the cards and route
            // navigation through callback.
            if (!intent.getBooleanExtra("isQuizResult", false) && !isComingFromIntro) {
                topAppBar.setNavigationOnClickListener {
                    // backPressedCallback is never registered in this branch, so this takes the
                    // default back path and closes the screen.
                    onBackPressed()
                }
                header.title.text = baristaModeTitle()

                cardBarista.run {
                    // The card-to-size mapping (sports bar to RISTRETTO, dessert to ESPRESSO,
                    // vienna to LUNGO) must match the one in showContent.
                    sportsBarCardView.setOnClickListener { viewModel.emitItemAction(DrinkSize.RISTRETTO) }
                    dessertCardView.setOnClickListener { viewModel.emitItemAction(DrinkSize.ESPRESSO) }
                    viennaCardView.setOnClickListener { viewModel.emitItemAction(DrinkSize.LUNGO) }
                }
                quizResults.composeView.setAppContent {
                    ComposableLambdas.composableLambda.invoke(currentComposer, 0)
                }
            } else {
                topAppBar.setNavigationOnClickListener {
                    backPressedHandler.invoke(Unit)
                }
                cardBarista.run {
                    sportsBarCardView.isClickable = false
                    dessertCardView.isClickable = false
                    viennaCardView.isClickable = false
                }
                header.root.isVisible = false
                shortcutIcons.isVisible = false
                // Header, shortcut strip and quiz teaser are hidden in both the quiz and the intro
                // form.
                quizResults.root.isVisible = false
                if (intent.getBooleanExtra("isQuizResult", false)) {
                    setContentVisible(true)
                    quizResultsContent.isVisible = true
                    // The intro flow and the regular flow each read their own count of result
                    // pages from resources.
                    val quizResultsLimit = if (isComingFromIntro) {
                        resources.getInteger(R.integer.total_num_of_quiz_results_intro)
                    } else {
                        resources.getInteger(R.integer.total_num_of_quiz_results_regular)
                    }
                    quizResultsContent.setAppContent {
                        NextQuizResultContent(this@BaristaModeDetailsActivity, quizResultsLimit).invoke(currentComposer, 0)
                    }
                    // Tied to this activity's lifecycle, so it is removed when the activity is
                    // destroyed; only the quiz-results form blocks system back.
                    onBackPressedDispatcher.addCallback(this@BaristaModeDetailsActivity, backPressedCallback)
                    val quizResultsTitle = getString(R.string.quiz_results_title)
                    // The page number is fixed at 1, and the total comes from the same resources
                    // as quizResultsLimit, which gives "<title> 1/<count>".
                    topAppBar.title = "$quizResultsTitle ${1}/${
                        if (isComingFromIntro) {
                            resources.getInteger(R.integer.total_num_of_quiz_results_intro)
                        } else {
                            resources.getInteger(R.integer.total_num_of_quiz_results_regular)
                        }
                    }"
                }
                // Runs after the quiz block, so when both extras are set the content list shown at
                // the setContentVisible(true) call is hidden again.
                if (isComingFromIntro) {
                    setContentVisible(visible = false)
                    cardBarista.root.isVisible = false
                    welcomeBack.isVisible = true
                    welcomeBack.setAppContent {
                        WelcomeBack(
                            isLight = true,
                            onOutsideClick = {
                                backPressedHandler.invoke(Unit)
                            }
                        ).MainContent()
                    }
                }
            }
        }
        // A view model that outlives a configuration change keeps its content, so the state is
        // only refreshed when nothing has loaded yet.
        if (viewModel.content.value == null) {
            viewModel.refreshState()
        }
        // The mode's features and its three drinks are shown as they load.
        lifecycleScope.launch {
            // Collection stops when the screen stops and starts again on each start, replaying the
            // latest content.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Values that are not Content are dropped without being shown.
                viewModel.content.collect { (it as? Content)?.let(::showContent) }
            }
        }
    }

    /**
     * The features are set on every emission, but the drink cards change only when drinks is
     * non-null and keep their last drinks otherwise.
     */
    private fun showContent(content: Content) = with(binding) {
        (shortcutIcons as BaristaFeatureStripView).setFeatures(content.recommendations)
        content.drinks?.let { drinks ->
            (cardBarista.sportsBarCardView as BaristaDrinkCardView).setDrink(drinks.ristretto)
            (cardBarista.dessertCardView as BaristaDrinkCardView).setDrink(drinks.espresso)
            (cardBarista.viennaCardView as BaristaDrinkCardView).setDrink(drinks.lungo)
        }
    }

    override fun onResume() {
        super.onResume()
        if (intent.getBooleanExtra("isQuizResult", false)) {
            // Runs on every resume, so each return to this screen is tracked again.
            analyticsManager.trackScreen("quiz_results_barista_mode")
        } else {
            analyticsManager.trackScreen("barista_mode_details")
        }
        // Recommendations reload on each resume except in the intro flow.
        if (!isComingFromIntro) {
            viewModel.loadRecommendations()
        }
    }

    private fun setContentVisible(visible: Boolean) = with(binding) {
        contentTitle.root.isVisible = visible
        contentList.isVisible = visible
    }
}
