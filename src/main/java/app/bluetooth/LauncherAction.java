/*
 * Serves two launch actions chosen by kind. Any non-zero kind launches the system request to
 * enable Bluetooth. Zero launches a request for the permissions listed by the helper, converted to
 * a String array. Each launcher must accept the input type that matches its kind.
 */
package app.bluetooth;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import app.support.HiltFragmentHelper;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

public final class LauncherAction implements Function0 {
   public final int kind;
   public final ActivityResultLauncher launcher;

   public LauncherAction(ActivityResultLauncher launcher, int kind) {
      this.kind = kind;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit result;
      if (kind != 0) {
         Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
         this.launcher.launch(intent, null);
         result = Unit.INSTANCE;
      } else {
         Object[] permissions = HiltFragmentHelper.requiredPermissions().toArray(new String[0]);
         this.launcher.launch(permissions, null);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
