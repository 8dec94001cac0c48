/*
 * One Rx Action type carries four unrelated cleanup or follow-up jobs. The integer type given at
 * construction picks the job, and the job runs on the untyped target. run casts the target without
 * checking, so each type must be paired with a target of the matching class, or run throws
 * ClassCastException.
 */
package com.philips.cl.daconnect;

import com.philips.cl.daconnect.authentication.DaAuthenticationService;
import com.philips.cl.daconnect.device_control.model.remote.port.Port;
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl;
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient;

import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public final class CleanupTask implements io.reactivex.rxjava3.functions.Action {
    public final int type;
    public final Object target;

    public CleanupTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // Runs the action selected by type on the target.
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Timber.e("Shutting down http client");
                ((ThreadPoolExecutor) ((OkHttpClient) this.target).dispatcher().executorService()).shutdown();
                return;
            case 1:
                ((DaAuthenticationService) this.target).clearUserData().blockingAwait();
                return;
            case 2:
                DaMqttClientImpl.publishConnectedAndNotify((DaMqttClientImpl) this.target);
                return;
            // Every type other than 0, 1 and 2 lands here, so a type of 7 or -1 treats the target
            // as a Port.
            default:
                DaRemoteControlClient.logPortDispose((Port) this.target);
                return;
        }
    }
}
