package app.setup.ui;

import base.Done;

import callbacks.Action;
import callbacks.ActionBlock;
import callbacks.BinaryAction;

import common.CyleLioNavigator;

import composition.ChangeFlags;
import androidx.compose.runtime.Composer;

import modifiers.ElementModifier;

import state.ScheduleSizeState;

/**
 * Captures every argument of setupScreen and replays the call when the composition invokes it.
 */
public final class SettingsLambda implements BinaryAction {

  public final int $deviceIcon;
  public final ActionBlock $navigateToNext;
  public final ActionBlock $navigateToTargetFirmwareVersion;
  public final Action $errorDialogFirmwareVersionWidth;
  public final boolean $isWifiViewState;
  public final boolean $ssidError;
  public final IncorrectFieldState $viewState;
  public final ScheduleSizeState $passwordError;
  public final ElementModifier $modifier;
  public final int $onDismissDialog;

  public SettingsLambda(int deviceIcon, ActionBlock navigateToNext, ActionBlock navigateToTargetFirmwareVersion, Action errorDialogFirmwareVersionWidth, boolean isWifiViewState, boolean ssidError, IncorrectFieldState viewState, ScheduleSizeState passwordError, ElementModifier modifier, int onDismissDialog) {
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
    // The low bit of the stored flags is forced on before ChangeFlags.update.
    int $dirty = ChangeFlags.update(this.$onDismissDialog | 1);
    int deviceIcon = this.$deviceIcon;
    IncorrectFieldState errorMessages = this.$viewState;
    ScheduleSizeState dialogErrorMessage = this.$passwordError;
    // Argument order must match setupScreen exactly; several neighbouring parameters share a type,
    // so a swap would still compile.
    CyleLioNavigator.setupScreen(deviceIcon, this.$navigateToNext, this.$navigateToTargetFirmwareVersion, this.$errorDialogFirmwareVersionWidth, this.$isWifiViewState, this.$ssidError, errorMessages, dialogErrorMessage, this.$modifier, composeContext, $dirty);
    return Done.INSTANCE;
  }
}
