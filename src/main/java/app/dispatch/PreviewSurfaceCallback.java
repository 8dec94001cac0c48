/*
 * Surface holder callback for a camera source preview that only logs surface creation. Size
 * changes and destruction are ignored, and the stored preview is not used anywhere in this class.
 */
package app.dispatch;

import android.util.Log;
import android.view.SurfaceHolder;

import com.espressif.provisioning.CameraSourcePreview;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
   public final CameraSourcePreview preview;

   public PreviewSurfaceCallback(CameraSourcePreview preview) {
      this.preview = preview;
   }

   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
   }

   public final void surfaceCreated(SurfaceHolder holder) {
      Log.e("CameraSourcePreview", "surfaceCreated");
   }

   public final void surfaceDestroyed(SurfaceHolder holder) {
   }
}
