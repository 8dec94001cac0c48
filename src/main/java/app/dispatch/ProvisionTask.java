/*
 * Runnable posted on the provisioning manager's handler, with its type picking one of three jobs.
 * Type 0 counts a connection attempt and sends the "ESP" bytes to the "proto-ver" endpoint,
 * relaying the reply onward. Types 1 and 2 cancel the pending connect task and post an
 * ErrorCodeEvent with code 2.
 */
package app.dispatch;

import android.util.Log;

import app.events.EventDispatcher;

import app.responses.ResponseRelay;

/**
 * Type 0 connects to the device, type 1 handles a failed device connection,
 * any other type handles a failed Wi-Fi connection.
 */
public final class ProvisionTask implements Runnable {
   public final int type;
   public final ProvisionManager manager;

   public ProvisionTask(ProvisionManager manager, int type) {
      this.type = type;
      this.manager = manager;
   }

   @Override
   public final void run() {
      switch (type) {
         case 0: {
            Log.d(ProvisionManager.TAG, "Connecting to device");
            ProvisionManager manager = this.manager;
            // The counter rises before the send, so it counts attempts made, not replies received.
            manager.connectAttempts++;
            manager.transport.sendData("proto-ver", "ESP".getBytes(), new ResponseRelay(this, 5));
            return;
         }
         case 1: {
            ProvisionManager manager = this.manager;
            manager.handler.removeCallbacks(manager.connectTask);
            manager.handler.removeCallbacks(manager.deviceFailedTask);
            Log.e(ProvisionManager.TAG, "deviceConnectionFailedTask");
            EventDispatcher.instance().post(new ErrorCodeEvent((short) 2));
            return;
         }
         default: {
            this.manager.handler.removeCallbacks(this.manager.connectTask);
            // Removing itself cancels any further queued runs of this failure task.
            this.manager.handler.removeCallbacks(this);
            Log.e(ProvisionManager.TAG, "wifiConnectionFailedTask");
            EventDispatcher.instance().post(new ErrorCodeEvent((short) 2));
            return;
         }
      }
   }
}
