package app.setup.ui;

import app.ui.content.InputFieldListeners;
import app.ui.theme.Spacing;

import base.Done;

import callbacks.ActionBlock;
import callbacks.BinaryAction;

import common.CustomTabIntentFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import modifiers.EmptyModifier;

import ui.translations.ConnectAccessorKt;
import ui.translations.PasswordStrings;
import ui.translations.WifiNameStrings;

/**
 * Builds the Wi-Fi name field for variant 0 and the password field for any other variant.
 */
public final class IncorrectFieldLabels implements BinaryAction {

  public final int variant;
  public final IncorrectFieldState $incorrectField;
  public final ActionBlock $onPasswordChanged;

  public IncorrectFieldLabels(IncorrectFieldState incorrectFieldState, ActionBlock onPasswordChangedHandler, int variant) {
    this.variant = variant;
    this.$incorrectField = incorrectFieldState;
    this.$onPasswordChanged = onPasswordChangedHandler;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        Composer composeContext = (Composer) obj;
        // Same skip rule as the other setup blocks: low two bits equal to 2 plus a context that
        // can skip means nothing is drawn.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext).canSkip()) {
          // A null $incorrectField shows no error; otherwise ssidIncorrect decides the error
          // state. The stored handler goes in as the second InputFieldListeners argument.
          CustomTabIntentFactory.textField(androidx.compose.foundation.layout.b_2.i(EmptyModifier.INSTANCE, 0.0f, Spacing.medium, 0.0f, 0.0f, 13), null, null, this.$incorrectField != null && this.$incorrectField.ssidIncorrect, ConnectAccessorKt.translate(WifiNameStrings.label, composeContext), null, new InputFieldListeners(null, this.$onPasswordChanged), composeContext, 6, 38);
        } else {
          ((ComposerImpl) composeContext).skipRest();
        }
        return Done.INSTANCE;
      default:
        Composer composeContext2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext2).canSkip()) {
          // Same null rule as above, with passwordIncorrect deciding the error state; the stored
          // handler goes straight to passwordField.
          CustomTabIntentFactory.passwordField(androidx.compose.foundation.layout.b_2.i(EmptyModifier.INSTANCE, 0.0f, Spacing.medium, 0.0f, 0.0f, 13), ConnectAccessorKt.translate(PasswordStrings.label, composeContext2), ConnectAccessorKt.translate(PasswordStrings.hint, composeContext2), this.$incorrectField != null && this.$incorrectField.passwordIncorrect, this.$onPasswordChanged, null, composeContext2, 6, 32);
        } else {
          ((ComposerImpl) composeContext2).skipRest();
        }
        return Done.INSTANCE;
    }
  }
}
