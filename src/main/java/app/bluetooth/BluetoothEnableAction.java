/*
 * Asks the user to turn Bluetooth on when the observed enabled state reads false, and does nothing
 * otherwise. It prefers the current IntentSender held in the second state, launched through the
 * sender launcher, and falls back to launching the stored Intent through the plain launcher. Both
 * states are read at the moment of invocation, so the latest values decide the path.
 */
package app.bluetooth;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import androidx.compose.runtime.State;

public final class BluetoothEnableAction implements Function0 {
   public final State enabledState;
   public final State intentSenderState;
   public final ActivityResultLauncher intentSenderLauncher;
   public final ActivityResultLauncher intentLauncher;
   public final Intent intent;

   public BluetoothEnableAction(State enabledState, State intentSenderState, ActivityResultLauncher intentSenderLauncher, ActivityResultLauncher intentLauncher, Intent intent) {
      this.enabledState = enabledState;
      this.intentSenderState = intentSenderState;
      this.intentSenderLauncher = intentSenderLauncher;
      this.intentLauncher = intentLauncher;
      this.intent = intent;
   }

   @Override
   public final Object invoke() {
      // Unboxing requires the enabled state to hold a non-null Boolean.
      if (!(Boolean)this.enabledState.getValue()) {
         IntentSender intentSender = (IntentSender)this.intentSenderState.getValue();
         Unit result;
         if (intentSender != null) {
            // Wraps the sender with no fill-in intent and a zero flag mask and zero flag values.
            IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeBasic();
            this.intentSenderLauncher.launch(request, options);
            result = Unit.INSTANCE;
         } else {
            Intent intent = this.intent;
            this.intentLauncher.launch(intent, null);
            result = Unit.INSTANCE;
         }

         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
