/*
 * Restart lambda shared by three composables. The constructor picks the variant and fills the same
 * fields with different kinds of values, and invoke casts them back and forwards them along with
 * the composer. Variant 0 calls credentialsSection, variant 1 calls infoSection, and any other
 * value calls WifiCredentialsContent.show. Each branch returns Unit.INSTANCE.
 */
package app.setup.ui;

import app.ui.result.CredentialsInputListeners;
import app.ui.result.ResultState;
import app.ui2.WifiCredentialsContent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import common.CyleLioNavigator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

public final class WifiFlowLambda implements Function2 {

  /**
   * The first constructor sets 0, the second sets 2 and the third sets 1.
   */
  public final int variant;
  /**
   * Its role depends on the variant: variants 0 and 2 forward it as a plain argument, while
   * variant 1 turns it into the changed flags.
   */
  public final int $$changed;
  public final Object $closeErrorDialog;
  public final Object $onSettingsActionClicked;
  /**
   * A plain boolean in every variant; variant 0 passes it in the position of its local named
   * shouldShowErrorDialog.
   */
  public final boolean $onDismissDialog;
  public final Object $errorDialogButtonModifier;
  /**
   * The counterpart of $$changed: variants 0 and 2 derive the changed flags from it, and variant 1
   * forwards it as the last argument.
   */
  public final int $onClick;

  public WifiFlowLambda(int changed, Function1 closeErrorDialog, Function1 onSettingsActionClicked, boolean onDismissDialog, IncorrectFieldState errorDialogButtonModifier, int onClick) {
    this.variant = 0;
    this.$$changed = changed;
    this.$closeErrorDialog = closeErrorDialog;
    this.$onSettingsActionClicked = onSettingsActionClicked;
    this.$onDismissDialog = onDismissDialog;
    this.$errorDialogButtonModifier = errorDialogButtonModifier;
    this.$onClick = onClick;
  }

  public WifiFlowLambda(String closeErrorDialog, int changed, boolean onDismissDialog, ResultState onSettingsActionClicked, CredentialsInputListeners errorDialogButtonModifier, int onClick) {
    this.variant = 2;
    this.$closeErrorDialog = closeErrorDialog;
    this.$$changed = changed;
    this.$onDismissDialog = onDismissDialog;
    this.$onSettingsActionClicked = onSettingsActionClicked;
    this.$errorDialogButtonModifier = errorDialogButtonModifier;
    this.$onClick = onClick;
  }

  public WifiFlowLambda(String closeErrorDialog, String onSettingsActionClicked, boolean onDismissDialog, ComposableLambda errorDialogButtonModifier, int changed, int onClick) {
    this.variant = 1;
    this.$closeErrorDialog = closeErrorDialog;
    this.$onSettingsActionClicked = onSettingsActionClicked;
    this.$onDismissDialog = onDismissDialog;
    this.$errorDialogButtonModifier = errorDialogButtonModifier;
    this.$$changed = changed;
    this.$onClick = onClick;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        Composer composeContext = (Composer) obj;
        // Example: a stored $onClick of 6 becomes 7 before updateChangedFlags is applied.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$onClick | 1);
        Function1 closeErrorDialogHandler = (Function1) this.$closeErrorDialog;
        Function1 onSettingsActionHandler = (Function1) this.$onSettingsActionClicked;
        boolean shouldShowErrorDialog = this.$onDismissDialog;
        IncorrectFieldState incorrectField = (IncorrectFieldState) this.$errorDialogButtonModifier;
        // Passes $$changed first, then the two handlers, the boolean and the field state, and
        // finally the composer and the derived flags.
        CyleLioNavigator.credentialsSection($$changed, closeErrorDialogHandler, onSettingsActionHandler, shouldShowErrorDialog, incorrectField, composeContext, $dirty);
        return Unit.INSTANCE;
      case 1:
        Composer composeContext2 = (Composer) obj;
        // In this variant the flags come from $$changed rather than from $onClick.
        int $dirty2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ComposableLambda wifiFlowViewState = (ComposableLambda) this.$errorDialogButtonModifier;
        int onClick = this.$onClick;
        // The two Strings, the boolean and the content lambda come first, and $onClick comes last,
        // after the flags.
        CyleLioNavigator.infoSection((String) this.$closeErrorDialog, (String) this.$onSettingsActionClicked, this.$onDismissDialog, wifiFlowViewState, composeContext2, $dirty2, onClick);
        return Unit.INSTANCE;
      default:
        Composer composeContext3 = (Composer) obj;
        int $dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.$onClick | 1);
        CredentialsInputListeners inputListeners = (CredentialsInputListeners) this.$errorDialogButtonModifier;
        ResultState cyleLioState = (ResultState) this.$onSettingsActionClicked;
        // The String, $$changed, the boolean, the result state and the listeners come before the
        // composer and the flags.
        WifiCredentialsContent.show((String) this.$closeErrorDialog, $$changed, this.$onDismissDialog, cyleLioState, inputListeners, composeContext3, $dirty3);
        return Unit.INSTANCE;
    }
  }
}
