/*
 * Restart lambda for setupScreen that captures ten values at construction. On each invoke, it
 * forwards nine of them unchanged to CyleLioNavigator.setupScreen, together with the composer and
 * flags derived from the tenth, and then returns Unit.INSTANCE.
 */
package app.setup.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import common.CyleLioNavigator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.errors.ErrorDialogData;

public final class SettingsLambda implements Function2 {

  public final int $deviceIcon;
  public final Function1 $navigateToNext;
  public final Function1 $navigateToTargetFirmwareVersion;
  public final Function0 $errorDialogFirmwareVersionWidth;
  public final boolean $isWifiViewState;
  public final boolean $ssidError;
  /**
   * Passed to setupScreen as the per-field error state, in which either flag, both or neither may
   * be set.
   */
  public final IncorrectFieldState $viewState;
  public final ErrorDialogData $passwordError;
  public final Modifier $modifier;
  /**
   * Holds the changed flags. invoke sets their lowest bit and passes the result through
   * updateChangedFlags, so a stored 6 becomes 7 before that call.
   */
  public final int $onDismissDialog;

  public SettingsLambda(int deviceIcon, Function1 navigateToNext, Function1 navigateToTargetFirmwareVersion, Function0 errorDialogFirmwareVersionWidth, boolean isWifiViewState, boolean ssidError, IncorrectFieldState viewState, ErrorDialogData passwordError, Modifier modifier, int onDismissDialog) {
    this.$deviceIcon = deviceIcon;
    this.$navigateToNext = navigateToNext;
    this.$navigateToTargetFirmwareVersion = navigateToTargetFirmwareVersion;
    this.$errorDialogFirmwareVersionWidth = errorDialogFirmwareVersionWidth;
    this.$isWifiViewState = isWifiViewState;
    this.$ssidError = ssidError;
    this.$viewState = viewState;
    this.$passwordError = passwordError;
    this.$modifier = modifier;
    this.$onDismissDialog = onDismissDialog;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composeContext = (Composer) obj;
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$onDismissDialog | 1);
    int deviceIcon = this.$deviceIcon;
    IncorrectFieldState errorMessages = this.$viewState;
    ErrorDialogData dialogErrorMessage = this.$passwordError;
    // The argument order must match the parameters of setupScreen; the locals above only give
    // fields a new name.
    CyleLioNavigator.setupScreen(deviceIcon, this.$navigateToNext, this.$navigateToTargetFirmwareVersion, this.$errorDialogFirmwareVersionWidth, this.$isWifiViewState, this.$ssidError, errorMessages, dialogErrorMessage, this.$modifier, composeContext, $dirty);
    return Unit.INSTANCE;
  }
}
