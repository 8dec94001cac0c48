/*
 * Picks one of several screen bodies by an integer label, so a single function class can serve as
 * the Compose content of several fragments and activities. invoke receives the screen's state, the
 * current Composer and a change bitmask. Most labels first compare the state with the previous
 * composition and return early when nothing changed and the composer is skipping. Each branch then
 * builds click handlers as references to methods on the captured host or its view model. Each
 * handler is cached in the composition inside its own replace group, so it is rebuilt only when
 * its owner changes, and then handed with the state to the screen composable. Label and captured
 * are fixed at construction and must match, because each branch casts captured to its own host
 * type.
 */
package app.intro

import cards.CardContent
import cards.QuizResultCard
import cards.TakeQuizCard
import com.jdecoffee.lorbarista.R
import content.HomeCard
import recommendations.RecommendationsFragment as HomeFragment
import recommendations.RecommendationsState as HomeState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.fennonix.FennoNixState
import com.taltevio.jde.samba.ui.screens.intro.IntroFragment
import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.FullscreenVideoActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.fennonix.FennoNixFragment
import fullscreenvideo.FullscreenVideoState
import lambdas.ComposableContentLambda
import screens.FullscreenVideoScreen
import android.view.View
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import dashboard.DashboardClickAction
import dashboard.DashboardState
import screens.DashboardBanner
import helpers.CustomTabIntentFactory.IntroScreen
import androidx.compose.foundation.layout.PaddingValues
import com.google.common.collect.ImmutableList
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.maintenancetips.MaintenanceTipsFragment
import content.MaintenanceTipsList
import content.MaintenanceTipsScreen
import maintenance.MaintenanceTipsState
import wifiresetui.FennoNixScreen
import app.cyrivik.RenrovexPhaseStepsState
import app.renrovex.util.RenrovexContent.Companion.RenrovexPhaseTopBar as RenrovexPhaseStepsScreen
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity

/**
 * Runs one of several screen bodies chosen by label, with captured holding what that body needs.
 * Label 0 is the intro screen, drawn for the hosting IntroFragment; 1 the descaling or flushing steps for
 * RenrovexPhaseStepsActivity; 2 the intro's barista offer page's card (RecommendationsFragment: the quiz
 * result or the take-the-quiz card); 3 the maintenance tips screen and 4 its list (captured:
 * the tips), in the tips screen's scaffold; label 5 the dashboard's campaign banner (captured: its
 * DashboardFragment); label 6 the Wi-Fi reset screen for FennoNixFragment;
 * label 7 the fullscreen video for FullscreenVideoActivity. The other screens' labels stand
 * in ScreenComposableLambdaScreenRoles.kt (and the Compose column body of label 10 in
 * ScreenComposableLambdaLibraryRoles.kt), outside the build, until their screens join.
 * A captured value of the wrong type for the label throws ClassCastException at its cast.
 */
class ScreenComposableLambda(val captured: Any?, val label: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Called as a composable body: arg is the state (padding values for label 4), composerArg the
     * active Composer, and changedArg a Number carrying the caller's change bits. Every branch
     * casts these first, so a wrong type throws ClassCastException before anything is drawn.
     */
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (label) {
            0 -> {
                val state = arg as IntroState
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips recomposition when the state is unchanged
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
                // Worked bits: with changed = 16 and an equal state, dirty = 16 or 2 = 18, and 18
                // and 0x13 gives 18, so a skipping composer jumps to the group end and the screen
                // keeps its last output. If the state differs, dirty = 20, the mask gives 16 and
                // the body runs. When the caller already set bits within mask 6, composer.changed
                // is never consulted.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val fragment = captured as IntroFragment
                // extras is null when the launching intent carries none; both that case and an
                // absent key leave canGoBack false.
                val extras = fragment.requireActivity().intent.extras
                val canGoBack = extras?.getBoolean("keyCanGoBack") ?: false
                // currentPage counts from zero here, so page 0 is passed on as 1.
                val pageNumber = state.currentPage + 1

                val previousViewModel = fragment.viewModel
                // The five handler blocks each open a replace group with its own key and read one
                // remembered slot. Their order must stay fixed, because remembered values are
                // matched by position inside the group. A handler is rebuilt only when
                // changedInstance reports a different view model instance, or on first composition
                // when the slot is still Composer.Empty.
                composer.startReplaceGroup(1687961198)
                val previousChanged = composer.changedInstance(previousViewModel)
                var onPrevious = composer.rememberedValue()
                if (previousChanged || onPrevious === Composer.Empty) {
                    onPrevious = previousViewModel::onPreviousButtonClick
                    composer.updateRememberedValue(onPrevious)
                }
                composer.endReplaceGroup()

                val nextViewModel = fragment.viewModel
                composer.startReplaceGroup(1687963306)
                val nextChanged = composer.changedInstance(nextViewModel)
                var onNext = composer.rememberedValue()
                if (nextChanged || onNext === Composer.Empty) {
                    onNext = nextViewModel::onNextButtonClick
                    composer.updateRememberedValue(onNext)
                }
                composer.endReplaceGroup()

                val skipViewModel = fragment.viewModel
                composer.startReplaceGroup(1687965290)
                val skipChanged = composer.changedInstance(skipViewModel)
                var onSkip = composer.rememberedValue()
                if (skipChanged || onSkip === Composer.Empty) {
                    onSkip = skipViewModel::onSkipButtonClick
                    composer.updateRememberedValue(onSkip)
                }
                composer.endReplaceGroup()

                val doneViewModel = fragment.viewModel
                composer.startReplaceGroup(1687967274)
                val doneChanged = composer.changedInstance(doneViewModel)
                var onDone = composer.rememberedValue()
                if (doneChanged || onDone === Composer.Empty) {
                    onDone = doneViewModel::onDoneButtonClick
                    composer.updateRememberedValue(onDone)
                }
                composer.endReplaceGroup()

                val backViewModel = fragment.viewModel
                composer.startReplaceGroup(1687969386)
                val backChanged = composer.changedInstance(backViewModel)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === Composer.Empty) {
                    onBack = backViewModel::onBackButtonClick
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()

                // Library's non-remembering form: rememberComposableLambda is @Composable, and this body isn't.
                val content = composableLambdaInstance(
                    -1806563978,
                    true,
                    ComposableContentLambda(1, fragment, state)
                )
                // The casts to () -> Unit hold because each remembered slot above only ever stores
                // a bound method reference. The content lambda wraps the same fragment and state,
                // so the page body sees the state this call received.
                IntroScreen(
                    fragment.screenName,
                    canGoBack,
                    state.progressPosition,
                    pageNumber,
                    onBack as () -> Unit,
                    onSkip as () -> Unit,
                    onPrevious as () -> Unit,
                    onNext as () -> Unit,
                    onDone as () -> Unit,
                    content,
                    null,
                    composer,
                    100663296,
                    0,
                )
            }
            1 -> {
                val state = arg as RenrovexPhaseStepsState
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // activity and the later finishActivity are the same captured object, cast twice.
                val activity = captured as RenrovexPhaseStepsActivity
                val viewModel = activity.viewModel
                // onAction follows the view model instance and onFinish follows the activity
                // instance, so replacing either one yields a fresh bound reference.
                composer.startReplaceGroup(-620110519)
                val actionChanged = composer.changedInstance(viewModel)
                var onAction = composer.rememberedValue()
                if (actionChanged || onAction === Composer.Empty) {
                    onAction = viewModel::onActionButtonClicked
                    composer.updateRememberedValue(onAction)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-620108303)
                val finishActivity = captured as RenrovexPhaseStepsActivity
                val finishChanged = composer.changedInstance(finishActivity)
                var onFinish = composer.rememberedValue()
                if (finishChanged || onFinish === Composer.Empty) {
                    onFinish = finishActivity::finish
                    composer.updateRememberedValue(onFinish)
                }
                composer.endReplaceGroup()

                val phase = state.phase
                RenrovexPhaseStepsScreen(phase, onAction as () -> Unit, onFinish as () -> Unit, null, composer, 0)
                // This slot stays Composer.Empty until the phase is first FLUSHING. At that point
                // the back callback is registered once, tied to the activity as lifecycle owner,
                // and true is stored so later recompositions never add it again. During DESCALING
                // nothing is stored, so a later switch to FLUSHING still registers it.
                composer.startReplaceGroup(-620106087)
                val callbackAdded = composer.rememberedValue()
                if (phase == RenrovexPhase.FLUSHING && callbackAdded === Composer.Empty) {
                    activity.onBackPressedDispatcher.addCallback(activity, activity.onBackPressedCallback)
                    composer.updateRememberedValue(true)
                }
                composer.endReplaceGroup()
                val analytics = activity.analytics
                // Any phase other than these two throws NoWhenBranchMatchedException, after the
                // steps screen has already been emitted.
                val screenName = when (phase) {
                    RenrovexPhase.DESCALING -> "descaling"
                    RenrovexPhase.FLUSHING -> "flushing"
                    else -> throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(-620104013)
                // The slot holds the last tracked phase and starts as Composer.Empty, so the first
                // composition always tracks. Example: DESCALING, DESCALING, FLUSHING tracks
                // "descaling" once and "flushing" once. Further recompositions in the same phase
                // track nothing.
                val trackedPhase = composer.rememberedValue()
                if (trackedPhase != phase) {
                    analytics.trackScreen(screenName)
                    composer.updateRememberedValue(phase)
                }
                composer.endReplaceGroup()
            }
            2 -> {
                val state = arg as HomeState
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val hasQuizResult = state.hasQuizResult
                val fragment = captured as HomeFragment
                // Each card sits in its own replace group with a distinct key. Switching between
                // the quiz result card and the take-the-quiz card therefore discards the other
                // branch's remembered handler instead of reusing its slot.
                if (hasQuizResult) {
                    composer.startReplaceGroup(-1159050999)
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(-1145763847)
                    val detailsChanged = composer.changedInstance(viewModel)
                    var onViewDetails = composer.rememberedValue()
                    if (detailsChanged || onViewDetails === Composer.Empty) {
                        onViewDetails = viewModel::onViewDetailsButtonClick
                        composer.updateRememberedValue(onViewDetails)
                    }
                    composer.endReplaceGroup()
                    HomeCard(QuizResultCard(onViewDetails as () -> Unit), null, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1158840664)
                    // The card content is rebuilt on every run that is not skipped; only the click
                    // handler is remembered.
                    val cardContent = CardContent(
                        2131231381,
                        R.string.intro_page2_title,
                        R.string.intro_page2_description
                    )
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(-1145746119)
                    val quizChanged = composer.changedInstance(viewModel)
                    var onTakeTheQuiz = composer.rememberedValue()
                    if (quizChanged || onTakeTheQuiz === Composer.Empty) {
                        onTakeTheQuiz = viewModel::onTakeTheQuizButtonClick
                        composer.updateRememberedValue(onTakeTheQuiz)
                    }
                    composer.endReplaceGroup()
                    HomeCard(
                        TakeQuizCard(R.string.home_take_the_quiz, onTakeTheQuiz as () -> Unit, cardContent),
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }
            }
            3 -> {
                val state = arg as MaintenanceTipsState
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // navigateBack is bound to the fragment itself, so the handler is renewed only
                // when a different fragment instance is passed in as captured.
                composer.startReplaceGroup(-1157468693)
                val fragment = captured as MaintenanceTipsFragment
                val backChanged = composer.changedInstance(fragment)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === Composer.Empty) {
                    onBack = fragment::navigateBack
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                MaintenanceTipsScreen(state.maintenanceTips, onBack as () -> Unit, null, composer, 0)
            }
            4 -> {
                // Here arg is the padding from the tips screen's scaffold rather than a state
                // object, and captured is the list of tips.
                val paddingValues = arg as PaddingValues
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Moves the padding's change bits three places up, into the bits
                // MaintenanceTipsList reads for its second parameter. Example: changed = 18
                // (padding equal) gives 144, and 144 and 0x70 = 16; changed = 20 (padding changed)
                // gives 160, masked to 32. The list argument gets no bits of its own.
                val listChanged = (changed shl 3) and 0x70
                MaintenanceTipsList(captured as ImmutableList<*>, paddingValues, null, composer, listChanged)
            }
            5 -> {
                // This body has no skip check, so it runs on every call. A null state and a state
                // without a campaign both hide the container.
                val dashboardState = arg as DashboardState?
                val composer = composerArg as Composer
                // A null state, null content or null campaignInfo each yield null here and take
                // the else branch.
                val currentBanner = dashboardState?.content?.campaignInfo
                val fragment = captured as DashboardFragment
                if (currentBanner != null) {
                    // Visibility is set on every run of this body, so the container always follows
                    // the latest campaign value.
                    fragment.binding.campaignInfo.visibility = View.VISIBLE
                    val banner = currentBanner
                    val title = banner.title
                    composer.startReplaceGroup(2096364962)
                    // Both handlers are keyed on the fragment instance and, by equality, on the
                    // banner. A banner whose fields change gets fresh handlers that carry the new
                    // banner.
                    val primaryChanged = composer.changedInstance(fragment) or composer.changed(banner)
                    var onPrimaryAction = composer.rememberedValue()
                    if (primaryChanged || onPrimaryAction === Composer.Empty) {
                        // The last argument selects the action: 0 dismisses the campaign, 1 opens its link.
                        onPrimaryAction = DashboardClickAction(fragment, banner, 0)
                        composer.updateRememberedValue(onPrimaryAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(2096369168)
                    val secondaryChanged = composer.changedInstance(fragment) or composer.changed(banner)
                    var onSecondaryAction = composer.rememberedValue()
                    if (secondaryChanged || onSecondaryAction === Composer.Empty) {
                        onSecondaryAction = DashboardClickAction(fragment, banner, 1)
                        composer.updateRememberedValue(onSecondaryAction)
                    }
                    composer.endReplaceGroup()
                    DashboardBanner(
                        title,
                        banner.content,
                        onPrimaryAction as () -> Unit,
                        onSecondaryAction as () -> Unit,
                        null,
                        composer,
                        0
                    )
                } else {
                    // Only the view's visibility changes here; no composable is emitted in this
                    // branch.
                    fragment.binding.campaignInfo.visibility = View.GONE
                }
            }
            6 -> {
                val state = arg as FennoNixState
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The back handler follows the fragment instance, while the continue handler below
                // follows the view model instance read from the same fragment.
                composer.startReplaceGroup(-516206099)
                val fragment = captured as FennoNixFragment
                val backChanged = composer.changedInstance(fragment)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === Composer.Empty) {
                    onBack = fragment::navigateBack
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                val viewModel = (captured as FennoNixFragment).viewModel
                composer.startReplaceGroup(-516204415)
                val continueChanged = composer.changedInstance(viewModel)
                var onContinue = composer.rememberedValue()
                if (continueChanged || onContinue === Composer.Empty) {
                    onContinue = viewModel::onContinueButtonClicked
                    composer.updateRememberedValue(onContinue)
                }
                composer.endReplaceGroup()
                FennoNixScreen(state.fennoNixStepsList, onBack as () -> Unit, onContinue as () -> Unit, null, composer, 0)
            }
            7 -> {
                val state = arg as FullscreenVideoState
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val viewModel = (captured as FullscreenVideoActivity).viewModel
                // Unlike the other labels, this cache checks the view model with changed
                // (equality) instead of changedInstance (identity).
                composer.startReplaceGroup(-1079229593)
                val closeChanged = composer.changed(viewModel)
                var onClose = composer.rememberedValue()
                if (closeChanged || onClose === Composer.Empty) {
                    onClose = viewModel::onCloseButtonClick
                    composer.updateRememberedValue(onClose)
                }
                composer.endReplaceGroup()
                // The video is sized with fillMaxSize, so it takes all the space its host gives
                // it; closing goes to the view model.
                FullscreenVideoScreen(state.videoUri, onClose as () -> Unit, Modifier.fillMaxSize(), composer, 384, 0)
            }
        }
        // A label outside 0 to 7 matches no branch, draws nothing and still returns Unit.
        return Unit
    }
}
