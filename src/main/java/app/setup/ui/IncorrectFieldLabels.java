/*
 * Builds the two credential input fields of a form as Compose content lambdas. Variant 0 draws a
 * plain text field whose error flag comes from the SSID check. Any other variant draws a password
 * field whose error flag comes from the password check. Both branches read the same nullable
 * IncorrectFieldState, send text changes to the one stored Function1, and skip drawing when
 * Compose reports that nothing changed.
 */
package app.setup.ui;

import app.ui.content.InputFieldListeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import common.CustomTabIntentFactory;

import androidx.compose.runtime.Composer;

import ui.translations.ConnectAccessorKt;
import ui.translations.PasswordField;
import ui.translations.SsidField;

public final class IncorrectFieldLabels implements Function2 {

  /**
   * Chooses the branch in invoke: 0 gives the text field, and every other value gives the password
   * field.
   */
  public final int variant;
  /**
   * May be null, in which case both branches pass false as the error flag.
   */
  public final IncorrectFieldState $incorrectField;
  public final Function1 $onPasswordChanged;

  public IncorrectFieldLabels(IncorrectFieldState incorrectFieldState, Function1 onPasswordChangedHandler, int variant) {
    this.variant = variant;
    this.$incorrectField = incorrectFieldState;
    this.$onPasswordChanged = onPasswordChangedHandler;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        Composer composeContext = (Composer) obj;
        // Draws unless the low two bits of the changed flags equal 2 and the composer is skipping.
        // Example: flags of 6 give 6 & 3 = 2, so a skipping composer jumps to the group end, while
        // flags of 7 give 3 and the field is drawn.
        if ((((Number) obj2).intValue() & 3) != 2 || !composeContext.getSkipping()) {
          // A null $incorrectField shows no error; otherwise ssidIncorrect decides the error
          // state. The stored handler is the InputFieldListeners' text callback.
          CustomTabIntentFactory.textField(FieldModifiers.spacedField, null, null, this.$incorrectField != null && this.$incorrectField.ssidIncorrect, ConnectAccessorKt.translate(SsidField.placeholder, composeContext), null, new InputFieldListeners(this.$onPasswordChanged, null), composeContext, 6, 38);
        } else {
          // Skips the group's content, so the field composed earlier stays as it is.
          composeContext.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      default:
        Composer composeContext2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composeContext2.getSkipping()) {
          // Both the placeholder and the error text are translated through the composer each time
          // the field is drawn. The error flag is true only for a non-null state with
          // passwordIncorrect set. The trailing integers are passed as they stand.
          CustomTabIntentFactory.passwordField(FieldModifiers.spacedField, ConnectAccessorKt.translate(PasswordField.enterPassword, composeContext2), ConnectAccessorKt.translate(PasswordField.incorrectPassword, composeContext2), this.$incorrectField != null && this.$incorrectField.passwordIncorrect, this.$onPasswordChanged, null, composeContext2, 6, 32);
        } else {
          composeContext2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }
}
