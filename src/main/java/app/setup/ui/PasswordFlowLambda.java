package app.setup.ui;

import base.Done;

import callbacks.Action;
import callbacks.ActionBlock;
import callbacks.BinaryAction;

import common.CyleLioNavigator;

import composition.ChangeFlags;
import androidx.compose.runtime.Composer;

import dialogs.MessageDialog;

import modifiers.ElementModifier;

import state.ScheduleSizeState;

/**
 * One class covers three composable callbacks; variant, set by the constructor used, decides how
 * each shared field is cast in invoke.
 */
public final class PasswordFlowLambda implements BinaryAction {

  public final int variant;
  public final Object $viewState;
  public final Object $onSettingsActionClicked;
  public final Object $onEditInitialText;
  public final Object $onBackToAdd;
  public final Action $onConfirmClick;
  public final Object $errorDialogButtonModifier$inlined;
  public final int $$changed;

  /**
   * Variant 1: view state, settings action, two handlers and a modifier for setupContent.
   */
  public PasswordFlowLambda(ScheduleSizeState viewState, UiAction onSettingsActionClicked, ActionBlock onEditInitialText, ActionBlock onBackToAdd, Action onConfirmClick, ElementModifier errorDialogButtonModifier, int changed) {
    this.variant = 1;
    this.$viewState = viewState;
    this.$onSettingsActionClicked = onSettingsActionClicked;
    this.$onEditInitialText = onEditInitialText;
    this.$onBackToAdd = onBackToAdd;
    this.$onConfirmClick = onConfirmClick;
    this.$errorDialogButtonModifier$inlined = errorDialogButtonModifier;
    this.$$changed = changed;
  }

  /**
   * Variant 0: the created-schedule event and several actions for setupScaffold.
   */
  public PasswordFlowLambda(ScheduleCreatedEvent scheduleCreatedEvent, Action onConfirmClick, Action onSettingsActionClicked, BinaryAction errorDialogButtonModifier, Action onEditInitialText, Action onBackToAdd, int changed) {
    this.variant = 0;
    this.$viewState = scheduleCreatedEvent;
    this.$onConfirmClick = onConfirmClick;
    this.$onSettingsActionClicked = onSettingsActionClicked;
    this.$errorDialogButtonModifier$inlined = errorDialogButtonModifier;
    this.$onEditInitialText = onEditInitialText;
    this.$onBackToAdd = onBackToAdd;
    this.$$changed = changed;
  }

  /**
   * Variant 2: three strings, two actions and a modifier for MessageDialog.show.
   */
  public PasswordFlowLambda(String viewState, String onEditInitialText, Action onConfirmClick, Action onSettingsActionClicked, ElementModifier onBackToAdd, String errorDialogButtonModifier, int changed) {
    this.variant = 2;
    this.$viewState = viewState;
    this.$onEditInitialText = onEditInitialText;
    this.$onConfirmClick = onConfirmClick;
    this.$onSettingsActionClicked = onSettingsActionClicked;
    this.$onBackToAdd = onBackToAdd;
    this.$errorDialogButtonModifier$inlined = errorDialogButtonModifier;
    this.$$changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Fields are stored under different roles per variant, so each cast must follow the matching
    // constructor or it fails at runtime.
    switch (this.variant) {
      case 0:
        Composer composeContext = (Composer) obj;
        // Every variant keeps its change flags in $$changed and sets the low bit before update.
        int $dirty = ChangeFlags.update(this.$$changed | 1);
        Action onEditInitialText = (Action) this.$onEditInitialText;
        Action onBackToAdd = (Action) this.$onBackToAdd;
        CyleLioNavigator.setupScaffold((ScheduleCreatedEvent) this.$viewState, this.$onConfirmClick, (Action) this.$onSettingsActionClicked, (BinaryAction) this.$errorDialogButtonModifier$inlined, onEditInitialText, onBackToAdd, composeContext, $dirty);
        return Done.INSTANCE;
      case 1:
        Composer composeContext2 = (Composer) obj;
        int $dirty2 = ChangeFlags.update(this.$$changed | 1);
        Action onConfirmClick = this.$onConfirmClick;
        ElementModifier modifier = (ElementModifier) this.$errorDialogButtonModifier$inlined;
        CyleLioNavigator.setupContent((ScheduleSizeState) this.$viewState, (UiAction) this.$onSettingsActionClicked, (ActionBlock) this.$onEditInitialText, (ActionBlock) this.$onBackToAdd, onConfirmClick, modifier, composeContext2, $dirty2);
        return Done.INSTANCE;
      default:
        Composer composeContext3 = (Composer) obj;
        int $dirty3 = ChangeFlags.update(this.$$changed | 1);
        // In this variant the modifier sits in $onBackToAdd and a string in
        // $errorDialogButtonModifier$inlined.
        ElementModifier modifier2 = (ElementModifier) this.$onBackToAdd;
        String wifiName = (String) this.$errorDialogButtonModifier$inlined;
        MessageDialog.show((String) this.$viewState, (String) this.$onEditInitialText, this.$onConfirmClick, (Action) this.$onSettingsActionClicked, modifier2, wifiName, composeContext3, $dirty3);
        return Done.INSTANCE;
    }
  }
}
