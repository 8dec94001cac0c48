/*
 * Bundles eight different bodies behind one two-argument function object, and kind picks which one
 * runs. Every body except kind 2 takes a composer as the first argument and an int mask as the
 * second. Kind 2 compares two values, and any kind outside 0 through 7 renders the error dialog
 * from a Bundle. primary and secondary are cast on every call, so a kind paired with values of the
 * wrong type fails with ClassCastException at invoke time. Most bodies build callbacks the same
 * way: read G(), build a new value only when a change check reports true or G() returns t1.l_2.a,
 * and store it with a0 between a Q call and p(false).
 */
package app.ui.content

import android.os.Bundle
import androidx.compose.foundation.layout.FillElement
import app.core.BaseFragment
import cards.ActionCard
import com.taltevio.jde.samba.ui.screens.intro.IntroFragment
import com.jdecoffee.lorbarista.R
import common.ErrorDialogHost
import common.getIntOrNull
import components.ComponentInvoker
import dialogs.ErrorDialogContent
import dialogs.ComposeSambaErrorDialog
import errors.ErrorEffect
import go.GoActionLambda
import go.GoComposables
import go.GoState
import intro.IntroBindingLambda
import app.intro.IntroState
import app.ui.result.NetworkSetupViewModel
import screens.ScreenText
import theme.AppIcons
import theme.AppSpacing
import theme.LocalAppIcons
import translations.CustomTranslationKeys
import translations.getManualSelectionText
import wifi.WifiInfoViewModel

/**
 * kind selects the body in invoke; primary and secondary have no fixed type, and their meaning
 * differs per kind as noted under each branch.
 */
class ComposeScreenLambda(val kind: Int, val primary: Any?, val secondary: Any?) : Function2<Any?, Any?, Any?> {

  /**
   * Builds the kind 4 wifi card: onBack becomes primary, which kind 4 hands to ActionCard, and the
   * view model becomes secondary, whose selectWifiNetworkManually method becomes the other card
   * callback.
   */
  constructor(viewModel: NetworkSetupViewModel, onBack: Function0<*>) : this(4, onBack, viewModel)

  override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) { 0 -> run {
      val `$composer` = p1 as t1.m_2
      // When the low two bits of the mask equal 2 and x() on the composer returns true, only L()
      // runs and this body emits nothing; every composer branch below opens with the same test.
      if (((p2 as Number).toInt() and 3) == 2 && (`$composer` as t1.p_2).x()) {
         (`$composer` as t1.p_2).L()
      } else {
         val modifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.f(f2.l_2.a,
             AppSpacing.iconButtonSize), AppSpacing.screenStartPadding, 0.0f, 0.0f, 0.0f, 14)
         val composerImpl = `$composer` as t1.p_2
         composerImpl.Q(-982758410)
         val onBack = primary as Function0<*>
         val onBackChanged = composerImpl.f(onBack)
         var onClick = composerImpl.G()
         // A new BackHandlerLambda is built only when f reports that onBack changed or G() returns
         // t1.l_2.a, as on the first pass; otherwise the stored handler is passed on.
         if (onBackChanged || onClick === t1.l_2.a) {
            onClick = BackHandlerLambda(1, onBack)
            composerImpl.a0(onClick)
         }
         val onClickAction = onClick as Function0<Unit>
         composerImpl.p(false)
         // secondary is wrapped in ComposableContent with kind 1 and passed through c2.g_2.b, so
         // kind 0 needs secondary to be a q2.b_2 and primary a Function0.
         r1.r2_2.f(onClickAction, modifier, false, null, null, c2.g_2.b(1042063506, ComposableContent(secondary as q2.b_2, 1), composerImpl), composerImpl,
             196656, 28)
      }
      Unit
    }

    1 -> run {
      val `$composer` = p1 as t1.m_2
      if (((p2 as Number).toInt() and 3) == 2 && (`$composer` as t1.p_2).x()) {
         (`$composer` as t1.p_2).L()
      } else {
         val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
         val composerImpl = `$composer` as t1.p_2
         composerImpl.Q(1339370968)
         // Kind 1 expects primary to be an IntroFragment and secondary an IntroState.
         val fragment = primary as IntroFragment
         val fragmentChanged = composerImpl.h(fragment)
         var factory = composerImpl.G()
         val empty = t1.l_2.a
         if (fragmentChanged || factory === empty) {
            factory = IntroBindingLambda(fragment, 0)
            composerImpl.a0(factory)
         }
         val bindingFactory = factory as Function3<Any?, Any?, Any?, Any?>
         composerImpl.p(false)
         // The update callback has its own group and depends on both fragment and state, so a new
         // state rebuilds only ViewUpdateLambda and keeps the binding factory, which depends on
         // the fragment alone.
         composerImpl.Q(1339383564)
         val fragmentChangedForUpdate = composerImpl.h(fragment)
         val state = secondary as IntroState
         val updateChanged = fragmentChangedForUpdate or composerImpl.f(state)
         var update = composerImpl.G()
         if (updateChanged || update === empty) {
            update = ViewUpdateLambda(2, fragment, state)
            composerImpl.a0(update)
         }
         val onUpdate = update as Function1<Any?, Any?>
         composerImpl.p(false)
         h4.k_2.b(bindingFactory, fillMaxSize, onUpdate, composerImpl, 48)
      }
      Unit
    }

    2 -> run {
      val first = p1 as br.l_2
      val second = p2 as br.l_2
      // Kind 2 returns a Boolean: true only when p1 == primary and p2 == secondary.
      first == primary as br.b_2 && second == secondary as br.b_2
    }

    3 -> run {
      val `$composer` = p1 as t1.m_2
      if (((p2 as Number).toInt() and 3) == 2 && (`$composer` as t1.p_2).x()) {
         (`$composer` as t1.p_2).L()
      } else {
         val state = primary as GoState
         val action = state.action
         // With no action in the state nothing is emitted, and the Q and p pair is skipped as
         // well.
         if (action != null) {
            val composerImpl = `$composer` as t1.p_2
            composerImpl.Q(854893294)
            val actionChanged = composerImpl.f(action)
            val viewModel = secondary as WifiInfoViewModel
            // Kotlin's or does not short-circuit, so f, h and f run for action, view model and
            // state on every pass, even when an earlier check already reports a change.
            val invalid = actionChanged or composerImpl.h(viewModel) or composerImpl.f(state)
            var onClick = composerImpl.G()
            if (invalid || onClick === t1.l_2.a) {
               onClick = GoActionLambda(action, viewModel, state)
               composerImpl.a0(onClick)
            }
            val onClickAction = onClick as Function0<Unit>
            composerImpl.p(false)
            r1.r2_2.b(onClickAction, null, false, null, null, null, null, null, null, GoComposables.buttonContent, composerImpl, 805306368, 510)
         }
      }
      Unit
    }

    4 -> run {
      val `$composer` = p1 as t1.m_2
      if (((p2 as Number).toInt() and 3) == 2 && (`$composer` as t1.p_2).x()) {
         (`$composer` as t1.p_2).L()
      } else {
         val localIcons = LocalAppIcons
         val composerImpl = `$composer` as t1.p_2
         // The icon comes from the AppIcons value read through LocalAppIcons with k, and the title
         // from the manual selection translation.
         val icon = (composerImpl.k(localIcons) as AppIcons).wifi(composerImpl)
         val title = getManualSelectionText(CustomTranslationKeys, composerImpl)
         composerImpl.Q(-1932377021)
         val viewModel = secondary as NetworkSetupViewModel
         val viewModelChanged = composerImpl.h(viewModel)
         var onSelect = composerImpl.G()
         if (viewModelChanged || onSelect === t1.l_2.a) {
            onSelect = viewModel::selectWifiNetworkManually
            composerImpl.a0(onSelect)
         }
         composerImpl.p(false)
         val onSelectManually = onSelect as Function0<Unit>
         // primary goes in as the first callback and the bound selectWifiNetworkManually reference
         // as the second.
         ActionCard(icon, null, null, title, primary as Function0<Unit>, onSelectManually, composerImpl, 0, 6)
      }
      Unit
    }

    5 -> run {
      val `$composer` = p1 as t1.m_2
      if (((p2 as Number).toInt() and 3) == 2 && (`$composer` as t1.p_2).x()) {
         (`$composer` as t1.p_2).L()
      } else {
        // Kind 5 needs primary and secondary to be String; both go straight to ScreenText with a
        // modifier built from AppSpacing.sectionBottomPadding.
        ScreenText(
            androidx.compose.foundation.layout.b_2.i(f2.l_2.a, 0.0f, 0.0f, 0.0f, AppSpacing.sectionBottomPadding, 7),
            primary as String,
            secondary as String,
            0L,
            `$composer`,
            6,
            8)
      }
      Unit
    }

    6 -> run {
      val `$composer` = p1 as t1.m_2
      if (((p2 as Number).toInt() and 3) == 2 && (`$composer` as t1.p_2).x()) {
         (`$composer` as t1.p_2).L()
      } else {
        val onDismiss = secondary as Function1<Any?, Unit>
        // Kind 6 needs primary to be an ErrorEffect and secondary a one-argument callback.
        ErrorDialogHost(primary as ErrorEffect, onDismiss, `$composer`, 0)
      }
      Unit
    }

    7 -> run {
      val `$composer` = p1 as t1.m_2
      if (((p2 as Number).toInt() and 3) == 2 && (`$composer` as t1.p_2).x()) {
         (`$composer` as t1.p_2).L()
      } else {
         val viewModel = (primary as BaseFragment<*>).viewModel
         if (viewModel != null) {
            // uiState is read through e9.a_2.m on every pass; a null view model skips everything,
            // while a null state still opens and closes the group without calling the content.
            val uiState = e9.a_2.m(viewModel.uiState, `$composer`).value
            val composerImpl = `$composer` as t1.p_2
            composerImpl.Q(-665881817)
            if (uiState != null) {
               (secondary as ComponentInvoker).content.invoke(uiState, composerImpl, 0)
            }
            composerImpl.p(false)
         }
      }
      Unit
    }

    else -> run {
      val `$composer` = p1 as t1.m_2
      if (((p2 as Number).toInt() and 3) == 2 && (`$composer` as t1.p_2).x()) {
         (`$composer` as t1.p_2).L()
      } else {
         // Every value comes from the Bundle in primary: a missing image becomes 0, and a missing
         // title or description becomes an empty string.
         val arguments = primary as Bundle
         val image = getIntOrNull(arguments, "SambaError_image")
         val imageRes = image ?: 0
         val title = arguments.getString("SambaError_title") ?: ""
         val description = arguments.getString("SambaError_description") ?: ""
         var actionPrimaryText = arguments.getString("SambaError_primaryActionText")
         val dialog = secondary as ComposeSambaErrorDialog
         // A missing primary label falls back to the dialog's R.string.action_ok text; further
         // down, a missing cancel label falls back to R.string.action_cancel.
         if (actionPrimaryText == null) {
            actionPrimaryText = dialog.getString(R.string.action_ok)
         }
         val composerImpl = `$composer` as t1.p_2
         composerImpl.Q(-717358179)
         val receiver = secondary as ComposeSambaErrorDialog
         val validateInstance = composerImpl.h(receiver)
         var value = composerImpl.G()
         val empty = t1.l_2.a
         // Both buttons use bound method references on the dialog. Each sits in its own group and
         // is rebuilt only when h reports a different dialog instance or the slot holds t1.l_2.a.
         if (validateInstance || value === empty) {
            value = receiver::dispatchPrimaryAction
            composerImpl.a0(value)
         }
         composerImpl.p(false)
         val onPrimaryAction = value as Function0<Unit>
         var actionCancelText = arguments.getString("SambaError_cancelActionText")
         if (actionCancelText == null) {
            actionCancelText = dialog.getString(R.string.action_cancel)
         }
         composerImpl.Q(-717353124)
         val receiverCancel = secondary as ComposeSambaErrorDialog
         val validateInstanceCancel = composerImpl.h(receiverCancel)
         var valueCancel = composerImpl.G()
         if (validateInstanceCancel || valueCancel === empty) {
            valueCancel = receiverCancel::dispatchCancelAction
            composerImpl.a0(valueCancel)
         }
         composerImpl.p(false)
        ErrorDialogContent(
            imageRes,
            title,
            description,
            actionPrimaryText,
            onPrimaryAction,
            actionCancelText,
            valueCancel as Function0<Unit>,
            null,
            composerImpl,
            0)
      }
      Unit
    }
  }
}
