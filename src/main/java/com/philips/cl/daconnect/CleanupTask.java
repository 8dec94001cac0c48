package com.philips.cl.daconnect;

import com.philips.cl.daconnect.authentication.DaAuthenticationService;
import com.philips.cl.daconnect.device_control.model.remote.port.Port;
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl;
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient;

import java.util.concurrent.ThreadPoolExecutor;

import ot.l0_2;

/**
 * One runnable for several cleanup actions; type picks the action and the matching cast of target.
 */
public final class CleanupTask implements ap.a_2 {
    public final int type;
    public final Object target;

    /**
     * Target must match the type's expected class, or run() throws ClassCastException.
     */
    public CleanupTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // Runs the action selected by type on the target.
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ou.c_2.a.e("Shutting down http client");
                ((ThreadPoolExecutor) ((l0_2) this.target).c.r()).shutdown();
                return;
            case 1:
                DaAuthenticationService.runClearUserData((DaAuthenticationService) this.target);
                return;
            case 2:
                DaMqttClientImpl.publishConnectedAndNotify((DaMqttClientImpl) this.target);
                return;
            // Every type other than 0, 1 or 2 treats the target as a Port.
            default:
                DaRemoteControlClient.logPortDispose((Port) this.target);
                return;
        }
    }
}
