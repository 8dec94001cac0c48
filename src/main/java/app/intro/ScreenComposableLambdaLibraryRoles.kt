/*
 * Called as a three-argument composable with the padding values, the Composer and the caller's
 * changed bits; only label 10 emits anything, and every label returns Unit. Label 10 records
 * whether the padding changed and skips the whole body when the composer allows it. Otherwise it
 * creates or reuses one layout node and sets its measure policy, composition locals, key hash and
 * modifier. It then runs the captured content with the padding and closes the node.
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
import home.HomeFragment
import home.HomeState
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
 * Label 10 of ScreenComposableLambda, set aside outside the build: a copy of Compose's inlined
 * `Column` body (its `columnMeasurePolicy` is the library's internal API) around a content lambda;
 * Compose's own `Column` serves it. A captured value that is no ComposableLambda throws ClassCastException.
 */
class ScreenComposableLambda(val captured: Any?, val label: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (label) {
            10 -> {
                val paddingValues = arg as PaddingValues
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // Bits 1 to 3 (mask 0xe) describe the padding. When the caller left bits 1-2 at 0,
                // the composer compares the padding itself and sets 4 if it changed or 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Mask 0x13 reads bits 0, 1 and 4, and 18 means bits 1 and 4 set with bit 0 clear.
                // For example, changed 0x12 with an unchanged padding (2) skips when the composer
                // is skipping, while 0x14 (changed) never does.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Emits a column layout node and places the content inside it
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // A first composition creates the node with the factory; a recomposition reuses
                // the node already at this position.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set writes a value to the node only on insertion or when it differs from
                // the one remembered last time.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The same test, written inline for the key hash: the hash is stored and applied
                // only when inserting or when it changed.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                (captured as ComposableLambda).invoke(paddingValues, composer, changed and 0xe)
                // Closes the node opened by startReusableNode; the two calls must stay paired for
                // the composer's groups to stay balanced.
                composer.endNode()
            }
        }
        return Unit
    }
}
