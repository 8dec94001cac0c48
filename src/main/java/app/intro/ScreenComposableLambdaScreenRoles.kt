/*
 * Called as a three-argument composable with the screen's state, the Composer and the caller's
 * changed bits. Label 8 draws the connect get-started screen, label 9 an add button, and any other
 * label the quiz navigation bar. Each branch records whether its state changed and skips when the
 * composer allows it; otherwise it builds the screen's callbacks from the captured fragment,
 * activity or function. The callbacks are method references kept in the composition's slots and
 * rebuilt only when their receiver changes, so the screen gets the same lambda instances across
 * recompositions. Every label returns Unit.
 */
package app.intro

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import buttons.ButtonStyle
import cards.CardContent
import cards.QuizResultCard
import cards.TakeQuizCard
import com.google.common.collect.ImmutableList
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.taltevio.jde.samba.ui.screens.intro.IntroFragment
import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.FullscreenVideoActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.maintenancetips.MaintenanceTipsFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.fennonix.FennoNixFragment
import com.taltevio.jde.samba.ui.screens.welcome.getstarted.ConnectGetStartedFragment
import com.jdecoffee.lorbarista.R
import connect.ConnectGetStartedScreen
import content.HomeCard
import content.MaintenanceTipsList
import content.MaintenanceTipsScreen
import dashboard.BannerActionLambda
import dashboard.DashboardState
import renrovex.RenrovexPhaseStepsScreen
import app.cyrivik.RenrovexPhaseStepsState
import app.connect.getstarted.ConnectGetStartedState
import lambdas.ComposableContentLambda
import maintenance.MaintenanceTipsState
import quiz.QuizNavigationBar
import quiznavigation.QuizNavigationState
import screens.DashboardBanner
import screens.FullscreenVideoScreen
import screens.IconTextButton
import screens.IntroScreen
import app.ui.theme.AppTheme
import theme.Dimensions
import theme.LocalAppTheme
import translations.AddText
import translations.translate
import fullscreenvideo.FullscreenVideoState
import app.fennonix.FennoNixState
import wifiresetui.FennoNixScreen

/**
 * Runs one of several screen bodies chosen by label, with captured holding what that body needs:
 * the hosting fragment or activity for most labels, a list for 4 and a click callback for 9.
 * The screen roles of ScreenComposableLambda, set aside outside the build: they rejoin its `when` in
 * ScreenComposableLambda.kt when their screens (home, dashboard, maintenance tips, FennoNix, renrovex
 * steps, fullscreen video, connect get started, barista quiz) and their Compose bodies join.
 */
class ScreenComposableLambda(val captured: Any?, val label: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (label) {
            // 1 (the descaling steps screen), 2 (the barista offer card) and 5 (the dashboard's campaign banner)
            // joined ScreenComposableLambda.kt
            8 -> {
                val state = arg as ConnectGetStartedState
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Bits 1-2 at 0 mean the caller left the comparison to the composer, which sets 4
                // if the state changed and 2 if not. Skipping then needs the masked bits to equal
                // 18, e.g. dirty 0x12 with an unchanged state.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val viewModel = (captured as ConnectGetStartedFragment).viewModel
                // Each replace group has its own fixed key and one remembered slot, so the two
                // callbacks never read each other's stored value.
                composer.startReplaceGroup(-542050803)
                // changed compares the view model with equals, while the back callback below uses
                // changedInstance, which compares by identity.
                val continueChanged = composer.changed(viewModel)
                var onContinue = composer.rememberedValue()
                // Composer.Empty marks a slot not yet written, as on the first composition; in
                // that case, as when the view model changed, a fresh reference is stored.
                if (continueChanged || onContinue === Composer.Empty) {
                    onContinue = viewModel::onContinue
                    composer.updateRememberedValue(onContinue)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-542048922)
                val fragment = captured as ConnectGetStartedFragment
                val backChanged = composer.changedInstance(fragment)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === Composer.Empty) {
                    // Bound to this fragment instance, so a new fragment yields a new callback on
                    // the next recomposition.
                    onBack = fragment::navigateBack
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                // Passes the state's content and the two remembered callbacks; the changed
                // argument 0 leaves every comparison to the screen.
                ConnectGetStartedScreen(state.content, onContinue as () -> Unit, onBack as () -> Unit, null, composer, 0)
            }
            9 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // This body reads no state, so only bits 0 and 4 (mask 0x11) matter. A value of 16
                // means bit 4 set and bit 0 clear, which lets a skipping composer skip.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = Modifier.padding(
                    horizontal = Dimensions.itemHorizontalPadding,
                    vertical = Dimensions.itemVerticalPadding
                )
                val text = translate(AddText, composer)
                val style = ButtonStyle.Plain
                // The theme comes from the composition local, so the icon follows whichever
                // AppTheme the caller provides.
                val theme = composer.consume(LocalAppTheme) as AppTheme
                composer.startReplaceGroup(1094413348)
                val icon = painterResource(theme.icons.add, composer, 0)
                composer.endReplaceGroup()
                // captured must be the click callback, () -> Unit; anything else throws
                // ClassCastException here.
                IconTextButton(modifier, text, captured as () -> Unit, false, style, icon, composer, 24582, 8)
            }
            else -> {
                // The state may be null; after the skip check, a null state draws nothing.
                val state = arg as QuizNavigationState?
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(state)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                if (state != null) {
                    val activity = captured as BaristaQuizActivity
                    // The view model is read once per callback, each read in its own group. Each
                    // reference is rebuilt when changedInstance sees a view model instance other
                    // than the one stored.
                    val previousViewModel = activity.viewModel
                    composer.startReplaceGroup(473551400)
                    val previousChanged = composer.changedInstance(previousViewModel)
                    var onPrevious = composer.rememberedValue()
                    if (previousChanged || onPrevious === Composer.Empty) {
                        onPrevious = previousViewModel::goToPreviousQuestion
                        composer.updateRememberedValue(onPrevious)
                    }
                    composer.endReplaceGroup()

                    val nextViewModel = activity.viewModel
                    composer.startReplaceGroup(473553732)
                    val nextChanged = composer.changedInstance(nextViewModel)
                    var onNext = composer.rememberedValue()
                    if (nextChanged || onNext === Composer.Empty) {
                        onNext = nextViewModel::goToNextQuestion
                        composer.updateRememberedValue(onNext)
                    }
                    composer.endReplaceGroup()

                    val finishViewModel = activity.viewModel
                    composer.startReplaceGroup(473555934)
                    val finishChanged = composer.changedInstance(finishViewModel)
                    var onFinish = composer.rememberedValue()
                    if (finishChanged || onFinish === Composer.Empty) {
                        onFinish = finishViewModel::finishQuiz
                        composer.updateRememberedValue(onFinish)
                    }
                    composer.endReplaceGroup()

                    // The last argument shifts the state's bits (1-3) up by 9 into bits 10-12,
                    // QuizNavigationBar's slot for its fourth parameter, state. For example,
                    // changed 4 becomes 0x800 after masking with 0x1c00.
                    QuizNavigationBar(
                        onPrevious as () -> Unit,
                        onNext as () -> Unit,
                        onFinish as () -> Unit,
                        state,
                        null,
                        composer,
                        (changed shl 9) and 0x1c00
                    )
                }
            }
        }
        return Unit
    }
}
