package fullscreenvideo;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

/**
 * Adapter that converts a PixelCopy result to a FullscreenVideoBitmapHandler callback. It holds the
 * provided result bitmap as the input is only used for the status code.
 */
public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
  public final FullscreenVideoBitmapHandler resultCallback;
  public final Bitmap destination;
  public final HandlerThread handlerThread;

  /**
   * Creates the listener.
   *
   * @param resultCallback Function to call with the result.
   * @param destination Bitmap that should be returned when the PixelCopy was successful.
   * @param handlerThread Thread to stop after the PixelCopy was done.
   */
  public PixelCopyCallback(
      FullscreenVideoBitmapHandler resultCallback,
      Bitmap destination,
      HandlerThread handlerThread) {
    this.resultCallback = resultCallback;
    this.destination = destination;
    this.handlerThread = handlerThread;
  }

  @Override
  public final void onPixelCopyFinished(int copyResult) {
    // Any status other than SUCCESS passes null, so the callback must handle a missing bitmap.
    if (copyResult == PixelCopy.SUCCESS) {
      resultCallback.invoke(destination);
    } else {
      resultCallback.invoke(null);
    }
    // The thread quits after the callback on both paths; quitSafely still runs messages that are
    // already due.
    handlerThread.quitSafely();
  }
}
