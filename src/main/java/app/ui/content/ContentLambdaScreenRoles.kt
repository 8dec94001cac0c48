/*
 * Draws the slot contents of several Compose screens from one Function3 whose kind picks the body.
 * These are a text action button, a step skip button, the Wi-Fi credentials content with its error
 * effect, a captive-portal warning, a connectivity help column, an instruction illustration row,
 * and a message screen with an illustration and action button. Each instance fixes kind, arg and
 * captured when it is built. invoke receives the slot's scope or padding, the composer and the
 * changed flags, then casts arg and captured to what its kind needs. Every body first runs a skip
 * test, and its box, row and column blocks open and close layout nodes through the same composer
 * call sequence.
 */
package app.ui.content

// Out of the build: ContentLambda's kinds other than 5 (built in ContentLambda.kt), set aside unchanged
// until the screens they draw join.

import androidx.compose.foundation.layout.FillElement
import app.ui.colors.AppColors
import app.ui.colors.LocalAppColors
import app.ui.renrovex.RenrovexContent
import app.ui.dimens.Dimens
import app.ui.model.ScreenIllustration
import app.ui.result.CredentialsInputListeners
import app.ui.result.NoneResultState
import app.ui.result.ResultState
import app.ui.result.WifiCredentialsUiState
import app.ui.result.WifiCredentialsViewModel
import app.ui.schedule.ScheduleBlock
import app.ui.screens.NetworkListState
import app.ui.screens.NetworkListViewModel
import app.ui.theme.Theme
import app.ui.views.ScreenIllustrationView
import app.ui.warnings.CaptivePortalWarningView
import app.ui.warnings.HelpHeader
import app.ui2.WifiCredentialsContent
import app.ui.wifi.WifiCredentialsErrorEffect
import app.ui.wifi.WifiNetworkList
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.jdecoffee.lorbarista.R
import androidx.compose.foundation.layout.PaddingValues
import e1.u0_2
import e1.w0_2
import androidx.compose.foundation.layout.RowScope
import r1.n3_2
import androidx.compose.material3.Typography
import r1.s3_2
import androidx.compose.runtime.PersistentCompositionLocalMap
import t1.q2_2
import t1.r2_2
import t1.t0_2
import t1.y0_2
import ui.buttons.ActionButton
import ui.buttons.TextActionButton
import reactive.SambaButton
import ui.design.Icon
import ui.design.Illustration
import ui.design.InstructionStep
import ui.design.StepDefaults
import ui.translations.ConnectivityHelpTranslations
import ui.translations.MessageTranslations
import ui.translations.WifiCredentialsTranslations
import ui.translations.translate
import kotlin.reflect.KFunction

/**
 * Bodies of several composable slot lambdas; [kind] selects the body that runs.
 */
class ContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once in a constructor. Kinds 0, 2, 3, 4, 6 and 7 have their own body, and every other
     * value runs the final else branch.
     */
    @JvmField
    val kind: Int

    /**
     * arg is the main input of each body: a title, an InstructionStep, a view model, input
     * listeners, a ScheduleBlock, a text or a ScreenIllustration. captured holds a click callback,
     * a state holder, a ResultState or an Illustration.
     */
    @JvmField
    val arg: Any?

    @JvmField
    val captured: Any?

    constructor(kind: Int, arg: Any?, captured: Any?) {
        this.kind = kind
        this.arg = arg
        this.captured = captured
    }

    // The boolean only distinguishes this overload from the one above.
    constructor(captured: Any?, kind: Int, arg: Any?, marker: Boolean) {
        // marker is not stored, so two instances with the same kind, arg and captured behave alike
        // whichever constructor built them.
        this.kind = kind
        this.captured = captured
        this.arg = arg
    }

    /**
     * p1 is the slot's receiver (RowScope, PaddingValues or f1.c_2), p2 is the composer and p3 is
     * an Int of changed flags.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                p1 as RowScope
                val composer = p2 as t1.m_2
                val changed = (p3 as Number).toInt()
                // Skip test: with changed = 16, 16 and 0x11 is 16, so if x() is true, L() runs and
                // nothing is drawn. With changed = 17 the masked value is 17, and the body runs.
                if ((changed and 0x11) == 16 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    val title = arg as String?
                    if (title != null) {
                        val fontWeight = r3.a0_2.p
                        val composerImpl = composer as t1.p_2
                        // This Q call is matched by the p(false) below, and the stored-action
                        // steps sit between them.
                        composerImpl.Q(1288090184)
                        val onClick = captured as (() -> Unit)?
                        val onClickChanged = composerImpl.f(onClick)
                        var remembered = composerImpl.G()
                        // A new ActionLambda(2, onClick) is built and stored with a0 only when
                        // onClickChanged is true or G() returns the t1.l_2.a value. Otherwise the
                        // object G() returned is reused, so an unchanged onClick keeps the same
                        // action instance.
                        if (onClickChanged || remembered == t1.l_2.a) {
                            remembered = ActionLambda(2, onClick)
                            composerImpl.a0(remembered)
                        }
                        val action = remembered as () -> Unit
                        composerImpl.p(false)
                        TextActionButton(null, title, action, false, fontWeight, null, composerImpl, 24576, 41)
                    }
                }
            }

            // 1 (the descaling steps' list in the scaffold's padding) joined ContentLambda.kt

            2 -> {
                p1 as RowScope
                val composer = p2 as t1.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else if ((arg as InstructionStep?) != InstructionStep.LAST) {
                    // The label and the icon's text both come from R.string.action_skip, so they
                    // always match.
                    val label = c0.d_2.O(composer, R.string.action_skip)
                    val icon = Icon(R.drawable.ic_arrow_right, c0.d_2.O(composer, R.string.action_skip))
                    val size = StepDefaults.buttonSize(composer)
                    val colors = StepDefaults.buttonColors
                    // The step button colours keep their a, c and d slots, and only the second
                    // slot is replaced by Theme.colors.onDark.
                    val contentColor = Theme.colors.onDark
                    SambaButton(
                        label, null, size, false, false, false,
                        colors.a(colors.a, contentColor, colors.c, colors.d), null, icon,
                        captured as (() -> Unit)?, composer, 196608, 154,
                    )
                }
            }

            3 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as t1.m_2
                var changed = (p3 as Number).toInt()
                // When neither bit of 6 is set, the padding's flag is added. For example, changed
                // = 0 becomes 4 if f(padding) is true, or 2 if it is not.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as t1.p_2).f(padding)) 4 else 2)
                }
                // Skip test: changed = 18 (2 plus 16) masked by 0x13 stays 18, so with x() true
                // L() runs. A padding flag of 4 gives 20, which masks to 16, so the body runs.
                if ((changed and 0x13) == 18 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    // The holder is read twice, once for the content and once for the error
                    // effect, so each call gets the state current at its own read.
                    val uiStateHolder: q2_2 = captured as y0_2
                    // Only some flag bits pass on: changed and 0xe keeps the bits 2, 4 and 8, so
                    // 20 becomes 4.
                    WifiCredentialsContent(
                        padding,
                        uiStateHolder.getValue() as WifiCredentialsUiState?,
                        arg as WifiCredentialsViewModel?,
                        composer,
                        changed and 0xe,
                    )
                    val uiState = uiStateHolder.getValue() as WifiCredentialsUiState?
                    val composerImpl = composer as t1.p_2
                    composerImpl.Q(-1932367269)
                    // This branch needs a non-null arg: the cast here throws on null, although the
                    // content call above takes it as nullable.
                    val viewModel = arg as WifiCredentialsViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    var remembered = composerImpl.G()
                    // The consumeErrorState reference is rebuilt only when viewModelChanged is
                    // true or G() returns the t1.l_2.a value, so the error effect keeps one
                    // callback while the view model stays the same.
                    if (viewModelChanged || remembered == t1.l_2.a) {
                        val reference = viewModel::consumeErrorState
                        composerImpl.a0(reference)
                        remembered = reference
                    }
                    val consumeErrorState = remembered as KFunction<*>
                    composerImpl.p(false)
                    WifiCredentialsErrorEffect(uiState, consumeErrorState as (Any?) -> Unit, composerImpl, 0)
                }
            }

            4 -> {
                p1 as f1.c_2
                val composer = p2 as t1.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    val companion = f2.l_2.a
                    val boxModifier =
                        androidx.compose.foundation.layout.b_2.g(companion, Dimens.screenPadding, 0.0f, 2)
                    val boxPolicy = e1.p_2.e(f2.b_2.c, false)
                    val composerImpl = composer as t1.p_2
                    // Box node
                    val hash = composerImpl.P
                    val locals: PersistentCompositionLocalMap = composerImpl.m()
                    val materialized = f2.a_2.d(boxModifier, composer)
                    val factory = d3.i.b
                    composerImpl.U()
                    // O picks between l(factory) and d0(). In both cases the N setters and the
                    // hash step then run before the box's child is emitted.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.d0()
                    }
                    t1.q_2.N(boxPolicy, d3.i.e, composer)
                    t1.q_2.N(locals, d3.i.d, composer)
                    val setHash = d3.i.f
                    // The hash is written through rs.a_2.v only when O is true or the value G()
                    // returns differs from hash.
                    if (composerImpl.O || composerImpl.G() != hash) {
                        rs.a_2.v(hash, composerImpl, hash, setHash)
                    }
                    t1.q_2.N(materialized, d3.i.c, composer)
                    val warningModifier = androidx.compose.foundation.layout.b_2.i(
                        companion, 0.0f, Dimens.itemTopPadding, 0.0f, 0.0f, 13,
                    )
                    val listeners = arg as CredentialsInputListeners
                    val subtitle = translate(WifiCredentialsTranslations.subtitle, composer)
                    val title = translate(WifiCredentialsTranslations.title, composer)
                    // A null captured value is not a NoneResultState, so the view gets false for
                    // it.
                    val isNoneState = (captured as ResultState?) is NoneResultState
                    val onConnect = listeners.onConnect
                    CaptivePortalWarningView(
                        warningModifier, title, subtitle, isNoneState,
                        listeners.onChangeNetwork, onConnect, composer, 6, 0,
                    )
                    // p(true) closes the Box node, and the warning view is its only child.
                    composerImpl.p(true)
                }
            }

            6 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as t1.m_2
                var changed = (p3 as Number).toInt()
                // This is the same padding-flag step and skip test as kind 3.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as t1.p_2).f(padding)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    // The scaffold padding is applied first, and b_2.g then adds
                    // Dimens.screenPadding on top of it.
                    val columnModifier = androidx.compose.foundation.layout.b_2.g(
                        androidx.compose.foundation.layout.b_2.d(f2.l_2.a, padding),
                        Dimens.screenPadding, 0.0f, 2,
                    )
                    val columnPolicy = e1.t_2.a(e1.k_2.c, f2.b_2.B, composer, 0)
                    val composerImpl = composer as t1.p_2
                    // Column node
                    val hash = composerImpl.P
                    val locals: PersistentCompositionLocalMap = composerImpl.m()
                    val materialized = f2.a_2.d(columnModifier, composer)
                    val factory = d3.i.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.d0()
                    }
                    t1.q_2.N(columnPolicy, d3.i.e, composer)
                    t1.q_2.N(locals, d3.i.d, composer)
                    val setHash = d3.i.f
                    if (composerImpl.O || composerImpl.G() != hash) {
                        rs.a_2.v(hash, composerImpl, hash, setHash)
                    }
                    t1.q_2.N(materialized, d3.i.c, composer)
                    // The header text colour is the secondaryText of the AppColors read from
                    // LocalAppColors, not a Theme colour.
                    HelpHeader(
                        androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.layout.c_2.a, 0.0f, Dimens.headerTopPadding, 0.0f, 0.0f, 13,
                        ),
                        translate(ConnectivityHelpTranslations.title, composer),
                        translate(ConnectivityHelpTranslations.body, composer),
                        (composerImpl.k(LocalAppColors) as AppColors).secondaryText,
                        composer, 6, 0,
                    )
                    // arg and captured pass on as a nullable ScheduleBlock and a nullable
                    // callback, below the header in the same column.
                    org.eclipse.paho.client.mqttv3.p_2.e(arg as ScheduleBlock?, captured as ((Any?) -> Unit)?, composer, 0)
                    // Closes the column after its two children, the header and the schedule block.
                    composerImpl.p(true)
                }
            }

            7 -> {
                p1 as f1.c_2
                val composer = p2 as t1.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    // captured must be an Illustration, and only its contentDescription is used.
                    // The drawable is always illustration_connectivity_instructions_initial.
                    val illustration = captured as Illustration
                    e9.a_2.c(
                        a.a_2.G(R.drawable.illustration_connectivity_instructions_initial, composer, 0),
                        illustration.contentDescription, null, null, null, 0.0f, null, composer, 0, 124,
                    )
                    val companion = f2.l_2.a
                    // Between the image and the row sits a spacer sized from R.dimen.spacing_3x.
                    e1.d_2.a(
                        androidx.compose.foundation.layout.c_2.b(companion, a.b_2.A(composer, R.dimen.spacing_3x)),
                        composer,
                    )
                    val rowPolicy: w0_2 = u0_2.a(e1.k_2.a, f2.b_2.s, composer, 0)
                    val composerImpl = composer as t1.p_2
                    // Row node
                    val hash = composerImpl.P
                    val locals: PersistentCompositionLocalMap = composerImpl.m()
                    // The row is built on the bare companion modifier, so it adds no padding or
                    // size of its own.
                    val materialized = f2.a_2.d(companion, composer)
                    val factory = d3.i.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.d0()
                    }
                    t1.q_2.N(rowPolicy, d3.i.e, composer)
                    t1.q_2.N(locals, d3.i.d, composer)
                    val setHash = d3.i.f
                    if (composerImpl.O || composerImpl.G() != hash) {
                        rs.a_2.v(hash, composerImpl, hash, setHash)
                    }
                    t1.q_2.N(materialized, d3.i.c, composer)
                    val textStyle = Theme.typography.body
                    val textColor = Theme.colors.onSurface
                    // The row's one child is the arg text, which may be null, drawn in the Theme
                    // body style and onSurface colour.
                    n3_2.b(
                        arg as String?, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, textStyle, composer, 384, 1572864, 65530,
                    )
                    // Closes only the row; the image and the spacer stay outside it.
                    composerImpl.p(true)
                }
            }

            else -> {
                // Every kind other than 0, 2, 3, 4, 6 and 7 reaches this branch, so p1 must be
                // PaddingValues here.
                val padding = p1 as PaddingValues
                val composer = p2 as t1.m_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as t1.p_2).f(padding)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    val companion = f2.l_2.a
                    val paddedModifier = androidx.compose.foundation.layout.b_2.d(companion, padding)
                    val screenPadding = Dimens.screenPadding
                    val columnModifier = androidx.compose.foundation.layout.b_2.g(paddedModifier, screenPadding, 0.0f, 2)
                    val columnPolicy = e1.t_2.a(e1.k_2.c, f2.b_2.B, composer, 0)
                    val composerImpl = composer as t1.p_2
                    // Column node
                    val columnHash = composerImpl.P
                    val columnLocals: PersistentCompositionLocalMap = composerImpl.m()
                    val columnMaterialized = f2.a_2.d(columnModifier, composer)
                    // The factory and the setters fetched for the column are reused for the nested
                    // box below.
                    val factory = d3.i.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.d0()
                    }
                    val setMeasurePolicy = d3.i.e
                    t1.q_2.N(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = d3.i.d
                    t1.q_2.N(columnLocals, setLocals, composer)
                    val setHash = d3.i.f
                    if (composerImpl.O || composerImpl.G() != columnHash) {
                        rs.a_2.v(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = d3.i.c
                    t1.q_2.N(columnMaterialized, setModifier, composer)
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val titleModifier = androidx.compose.foundation.layout.b_2.i(
                        fillWidth, 0.0f, Dimens.headerTopPadding, 0.0f, 0.0f, 13,
                    )
                    val title = translate(MessageTranslations.title, composer)
                    val localTypography: r2_2 = s3_2.a
                    // The title style is field c of the Typography read through the s3_2.a local,
                    // and its colour is primaryText from LocalAppColors.
                    val titleStyle = (composerImpl.k(localTypography) as Typography).c
                    n3_2.b(
                        title, titleModifier, (composerImpl.k(LocalAppColors) as AppColors).primaryText, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528,
                    )
                    // The box is the column's second child and sits under the title.
                    val boxModifier = androidx.compose.foundation.layout.b_2.i(
                        e1.w_2.b(companion), 0.0f, Dimens.contentTopPadding, 0.0f, 0.0f, 13,
                    )
                    val boxPolicy = e1.p_2.e(f2.b_2.c, false)
                    // Box node
                    val boxHash = composerImpl.P
                    val boxLocals: PersistentCompositionLocalMap = composerImpl.m()
                    val boxMaterialized = f2.a_2.d(boxModifier, composer)
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.d0()
                    }
                    t1.q_2.N(boxPolicy, setMeasurePolicy, composer)
                    t1.q_2.N(boxLocals, setLocals, composer)
                    if (composerImpl.O || composerImpl.G() != boxHash) {
                        rs.a_2.v(boxHash, composerImpl, boxHash, setHash)
                    }
                    t1.q_2.N(boxMaterialized, setModifier, composer)
                    ScreenIllustrationView(arg as ScreenIllustration?, composer, 0)
                    // This p(true) closes the box, so the button that follows sits in the column
                    // under the illustration, not inside the box.
                    composerImpl.p(true)
                    val buttonModifier = androidx.compose.foundation.layout.b_2.g(fillWidth, 0.0f, screenPadding, 1)
                    val buttonLabel = translate(MessageTranslations.buttonLabel, composer)
                    composerImpl.Q(-876326665)
                    val onClick = captured as (() -> Unit)?
                    val onClickChanged = composerImpl.f(onClick)
                    var remembered = composerImpl.G()
                    // As in kind 0, ActionLambda(5, onClick) is rebuilt only when onClickChanged
                    // is true or G() returns the t1.l_2.a value.
                    if (onClickChanged || remembered == t1.l_2.a) {
                        remembered = ActionLambda(5, onClick)
                        composerImpl.a0(remembered)
                    }
                    val action = remembered as () -> Unit
                    composerImpl.p(false)
                    ActionButton(buttonModifier, buttonLabel, action, false, composer, 6)
                    // Closes the column opened at the start of this branch, after the title, the
                    // box and the button.
                    composerImpl.p(true)
                }
            }
        }
        // Every kind ends here, so invoke's result is always Unit and the drawing is the only
        // effect.
        return Unit
    }
}
