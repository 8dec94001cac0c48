/*
 * Supplies the two dialog button slots, chosen by kind. A non-zero kind draws a text button bound
 * to the dismiss action, with button content built for kind 1. Zero draws a text button bound to
 * the confirm action, with content built for kind 0. The shared actions object supplies both the
 * click handler and the label content, so each button stays in step with its action.
 */
package app.bluetooth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.Composer;

public final class ScaffoldContent implements Function2 {
   public final int kind;
   public final DialogActions actions;

   public ScaffoldContent(DialogActions actions, int kind) {
      this.kind = kind;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object arg, Object changed) {
      int kind = this.kind;
      Composer composer;
      Composer skippable;
      ComposableLambda content;
      DialogActions actions;
      if (kind != 0) {
         composer = (Composer)arg;
         // Skip when nothing changed and the composer allows skipping.
         if ((((Number)changed).intValue() & 3) == 2) {
            skippable = composer;
            if (skippable.getSkipping()) {
               skippable.skipToGroupEnd();
               return Unit.INSTANCE;
            }
         }

         actions = this.actions;
         // The fixed key identifies this remembered lambda in the composition. The confirm branch
         // uses a different key, so the two slots never share a remembered instance.
         content = ComposableLambdaKt.rememberComposableLambda(1402664197, true, new DialogButtonContent(actions, 1), composer, 54);
         // Only onClick and content are passed. The trailing default mask 510 sets bits 1 through
         // 8, marking every parameter between those two as defaulted.
         ButtonKt.TextButton(actions.getDismissButtonAction(), null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 510);
      } else {
         composer = (Composer)arg;
         if ((((Number)changed).intValue() & 3) == 2) {
            skippable = composer;
            if (skippable.getSkipping()) {
               skippable.skipToGroupEnd();
               return Unit.INSTANCE;
            }
         }

         actions = this.actions;
         // Same pattern as the dismiss branch, but with its own key and kind 0 content.
         content = ComposableLambdaKt.rememberComposableLambda(-493686727, true, new DialogButtonContent(actions, 0), composer, 54);
         ButtonKt.TextButton(actions.getConfirmButtonAction(), null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 510);
      }

      return Unit.INSTANCE;
   }
}
