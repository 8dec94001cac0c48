/*
 * Runs one of three deferred actions chosen by mode: handing a characteristic's bytes to a
 * callback, running a background task and posting its result through a handler, or, for any mode
 * other than 0 and 1, scheduling a runnable and storing its handle in a disposable slot. The
 * owner, payload and extra slots are cast to a different type in each mode.
 */
package app.async;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;

import dispatch.ResultRunnable;

import disposables.SubscriptionHandle;
import net.melsatia.ByteResultCallback;
import scheduling.TaskScheduler;
import subscriptions.DisposableHelper;
import subscriptions.IgnoringConsumer;
import tasks.BackgroundTask;
import tasks.TaskCallback;

// Runs one of several actions, selected by mode.
public final class ActionRunnable implements Runnable {
    public final int mode;

    public Object owner;
    public Object payload;
    public Object extra;

    /**
     * Defaults to mode 1 with all three slots null; they must be assigned before run.
     */
    public ActionRunnable() {
        mode = 1;
    }

    public ActionRunnable(Object owner, int mode, Object payload, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((GattCallback) this.owner).client.pendingRead = null;
                byte[] value = ((BluetoothGattCharacteristic) this.payload).getValue();
                ((ByteResultCallback) this.extra).onSuccess(value);
                return;

            case 1:
                Object result = null;
                try {
                    result = ((BackgroundTask) this.payload).call();
                } catch (Exception defaultValue) {
                }
                // An exception from call is dropped and leaves result null, and that null is still
                // posted to the handler.
                ResultRunnable message = new ResultRunnable(3, (TaskCallback) this.extra, result);
                ((Handler) this.owner).post(message);
                return;

            default:
                SubscriptionHandle handle = ((TaskScheduler) this.owner).schedule((Runnable) this.extra);
                IgnoringConsumer timeoutDisposable = (IgnoringConsumer) this.payload;
                // The new handle replaces whatever the disposable slot held.
                DisposableHelper.replace(timeoutDisposable, handle);
        }
    }
}
