/*
 * Draws a descaling-machine phase screen in Jetpack Compose as two composables that take an
 * explicit Composer and a changed bitmask: RenrovexPhaseContent builds a padded LazyColumn of
 * guide steps plus an action button, and RenrovexPhaseTopBar builds the matching titled top bar.
 * Each one opens a restart group, marks which arguments changed, and then either skips or rebuilds
 * its content. Each one ends by registering a restart block with the same arguments, so Compose
 * can run it again later. Only the DESCALING and FLUSHING phases select content.
 */
@file:OptIn(InternalComposeApi::class)

package app.renrovex.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import app.ui.content.ContentLambda as PhaseActions

import com.google.common.collect.ImmutableList
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.jdecoffee.lorbarista.R

import app.cyrivik.RenrovexScreenLambda as RenrovexRestartBlock
import app.cyrivik.LazyListContent as RenrovexStepListContent

import androidx.compose.foundation.layout.PaddingValues as p0_2

import androidx.compose.ui.Modifier as o_2

import guide.GuideStep as DescaleStep

import androidx.compose.runtime.Composer as p_2

import toolbar.NavigationIcon
import toolbar.TopBarScreen

/**
 * The composables live in the companion as JvmStatic members, so callers use them without an
 * instance.
 */
abstract class RenrovexContent {

    abstract fun lookup(name: String, values: List<*>): List<*>

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_MODE = 0

        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0
        const val DEFAULT_COUNT = 0

        @JvmStatic
        fun RenrovexPhaseContent(
            phase: RenrovexPhase?,
            paddingValues: p0_2,
            onActionButtonClick: () -> Unit,
            modifier: o_2?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(31757265)
            var dirty: Int
            // Bits 1-2 of changed describe phase; when they are 0 the state is unknown, so the
            // composer compares it and stores 4 (changed) or 2 (same).
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(phase)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(paddingValues)) 32 else 16)
            }
            // Bit 0xc00 is always set for the modifier slot, so it never blocks skipping.
            val flags = (if ((changed and 0x180) == 0) {
                dirty or (if (composerImpl.changedInstance(onActionButtonClick)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            val resultModifier: o_2?
            if ((flags and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                // On the composing path the restart block gets the bare Modifier companion instead
                // of the incoming modifier.
                val companion = o_2
                // A null phase or any phase besides these two throws NoWhenBranchMatchedException.
                val stepItems: ImmutableList<DescaleStep> = when (phase) {
                    RenrovexPhase.DESCALING -> ImmutableList.of(
                        DescaleStep(R.string.descaling_phase_1_step1, 2131231101),
                        DescaleStep(R.string.descaling_phase_1_step2, 2131231102),
                        DescaleStep(R.string.descaling_phase_1_step3, 2131231103),
                        DescaleStep(R.string.descaling_phase_1_step4, 2131231104),
                        DescaleStep(R.string.descaling_phase_1_step5, 2131231105)
                    )

                    RenrovexPhase.FLUSHING -> ImmutableList.of(
                        DescaleStep(R.string.descaling_phase_2_step1, 2131231106),
                        DescaleStep(R.string.descaling_phase_2_step2, 2131231107),
                        DescaleStep(R.string.descaling_phase_2_step3, 2131231108),
                        DescaleStep(R.string.descaling_phase_2_step4, 2131231109),
                        DescaleStep(R.string.descaling_phase_2_step5, 2131231110)
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                val actionText: Int
                // Every phase that is not DESCALING gets the flush label, but only FLUSHING gets
                // this far.
                if (phase == RenrovexPhase.DESCALING) {
                    actionText = R.string.descaling_action_renrovex
                } else {
                    actionText = R.string.descaling_action_flush
                }
                composerImpl.startReplaceGroup(-300453340)
                // The remembered list builder is rebuilt when the click lambda is reported as
                // changed (flags and 0x380 equals 256), or when the step list or label changed.
                val invalid = ((flags and 0x380) == 256) or (composerImpl.changed(stepItems) or composerImpl.changed(actionText))
                var content = composerImpl.rememberedValue()
                // Composer.Empty means nothing has been stored in this slot yet, so the first
                // composition always builds the content.
                if (invalid || content === Composer.Empty) {
                    content = RenrovexStepListContent(actionText, stepItems, onActionButtonClick)
                    composerImpl.updateRememberedValue(content)
                }
                val listContent = content as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The list fills the screen with spacing_3x at the sides (dimensionResource and LazyColumn are the
                // public calls the compiled body inlined).
                val list: @Composable () -> Unit = {
                    val listModifier = o_2.fillMaxSize().padding(horizontal = dimensionResource(R.dimen.spacing_3x))
                    LazyColumn(listModifier, contentPadding = paddingValues, content = listContent as (LazyListScope) -> Unit)
                }
                // The shifted flags pass the caller's change bits into the lambda's own slot
                // layout.
                composableLambdaInstance(-300453341, true, list).invoke(composerImpl, (flags shl 3) and 0x380)
                resultModifier = companion
            }
            // The restart block receives the original changed value, not the dirty one, and it is
            // registered only when endRestartGroup returns a scope.
            composerImpl.endRestartGroup()?.updateScope(RenrovexRestartBlock(phase, paddingValues, onActionButtonClick, resultModifier, changed) as (Composer, Int) -> Unit)
        }

        @JvmStatic
        fun RenrovexPhaseTopBar(
            phase: RenrovexPhase?,
            onActionButtonClick: () -> Unit,
            onNavigationIconClick: () -> Unit,
            modifier: o_2?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.startRestartGroup(-490262251)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(phase)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onActionButtonClick)) 32 else 16)
            }
            // In this method, bits 0x30 and 0x180 track the two click lambdas, compared by
            // instance.
            val flags = (if ((changed and 0x180) == 0) {
                dirty or (if (composerImpl.changedInstance(onNavigationIconClick)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            val resultModifier: o_2?
            if ((flags and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val companion = o_2
                val descalingPhase = RenrovexPhase.DESCALING
                val title: String
                // Each branch has its own replace group, so switching phases swaps slot contents
                // instead of mixing them.
                if (phase == descalingPhase) {
                    composerImpl.startReplaceGroup(233181973)
                    // The title is read from the current Android Context, so it follows that
                    // Context's locale.
                    title = composerImpl.consume(LocalContext).getString(R.string.descaling_flow_descaling_screen_title)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(233273206)
                    title = composerImpl.consume(LocalContext).getString(R.string.descaling_flow_flushing_screen_title)
                    composerImpl.endReplaceGroup()
                }
                TopBarScreen(
                    companion, title,
                    if (phase == descalingPhase) NavigationIcon(R.drawable.ic_arrow_left, onNavigationIconClick) else null,
                    null,
                    composableLambdaInstance(1303744179, true, PhaseActions(1, phase, onActionButtonClick)),
                    composerImpl, ((flags shr 9) and 0xe) or 0x6000, 8
                )
                resultModifier = companion
            }
            // The trailing 0 is the extra argument this restart block takes beyond the five
            // composable parameters.
            composerImpl.endRestartGroup()?.updateScope(RenrovexRestartBlock(phase, onActionButtonClick, onNavigationIconClick, resultModifier, changed, 0) as (Composer, Int) -> Unit)
        }

    }
}
