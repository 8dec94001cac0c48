/*
 * Network callback whose behaviour is chosen by type. Type 0 drives provisioning: it binds the
 * process to a newly available network, reschedules the manager's connect task, and schedules the
 * Wi-Fi failure task when no network turns up. Other types report availability and loss to a
 * connectivity monitor. The target must match the type, because each branch casts it unchecked.
 */
package app.dispatch;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.util.Log;

import app.connectivity.ConnectivityMonitor;

/**
 * Type 0 serves a {@link ProvisionManager}; any other type forwards to a {@link ConnectivityMonitor}.
 */
public final class NetworkListener extends ConnectivityManager.NetworkCallback {
   public final int type;
   public final Object target;

   public NetworkListener(Object target, int type) {
      super();
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onAvailable(Network network) {
      switch (this.type) {
         case 0: {
            Log.e(ProvisionManager.TAG, "Network is available - 1");
            ProvisionManager manager = (ProvisionManager) this.target;
            // Binding the process sends later sockets over this network, so the connect task talks
            // through it rather than the default network.
            manager.connectivityManager.bindProcessToNetwork(network);
            Handler handler = manager.handler;
            ProvisionTask connectTask = manager.connectTask;
            // Removing before posting leaves at most one pending connect, so repeated availability
            // callbacks restart the 100 ms delay instead of queuing duplicates.
            handler.removeCallbacks(connectTask);
            handler.postDelayed(connectTask, 100L);
            return;
         }
         default:
            ConnectivityMonitor.onNetworkChanged((ConnectivityMonitor) this.target, network, true);
            return;
      }
   }

   @Override
   public final void onLost(Network network) {
      switch (this.type) {
         case 0: {
            super.onLost(network);
            Log.e(ProvisionManager.TAG, "Lost Network Connection - 1");
            return;
         }
         default:
            ConnectivityMonitor.onNetworkChanged((ConnectivityMonitor) this.target, network, false);
            return;
      }
   }

   @Override
   public void onUnavailable() {
      switch (this.type) {
         case 0: {
            super.onUnavailable();
            Log.e(ProvisionManager.TAG, "Network is Unavailable - 1");
            ProvisionManager manager = (ProvisionManager) this.target;
            // The Wi-Fi failure task runs after 200 ms, cancels the connect task and posts error
            // code 2.
            manager.handler.postDelayed(manager.wifiFailedTask, 200L);
            return;
         }
         default:
            super.onUnavailable();
            return;
      }
   }
}
