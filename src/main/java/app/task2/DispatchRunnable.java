/*
 * Runnable that carries four untyped arguments plus an id, and run() picks one of six actions by
 * that id. It casts the arguments to the types each action needs. Ids 0 and 1 forward to static
 * helpers. Ids 2 and 3 run a delegate's process call and report to a completer. Id 4 tidies up
 * after a surface release. Any other id releases an AudioTrack and updates a shared counter. A
 * caller must pass objects in the order and types the chosen id expects, or the cast throws
 * ClassCastException.
 */
package app.task2;

import android.media.AudioTrack;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.core.impl.u0_2;
import androidx.concurrent.futures.k_2;
import androidx.concurrent.futures.n_2;

import app.scan.qr.SessionConfig;
import app.scan.qr.SurfaceRef;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.Map;

import app.session.SessionHolder;

import app.config.ConfigManager;

import app.brew2.DeviceCommandHandler;

import app.surface.ScheduleDrinkEvent;

import app.log.Logger;

import app.handler.ReleaseCallback;

import app.media.ReleaseExecutorHolder;
import app.media.ReleaseRunnable;

public final class DispatchRunnable implements Runnable
{
    /**
     * Selects the branch in run(); every value other than 0 to 4 takes the AudioTrack branch.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The id comes last among the parameters, while the four objects keep their order as first to
     * fourth.
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) this.third;
                EventInternal eventInternal = (EventInternal) this.fourth;
                // Passes the scheduler, context, callback and event to DefaultScheduler.b in that
                // order.
                DefaultScheduler.b(defaultScheduler, transportContext, transportScheduleCallback, eventInternal);
                return;
            case 1:
                UserMetadata.c((UserMetadata) this.first, (String) this.second, (Map) this.third, (List) this.fourth);
                return;
            case 2:
                SessionHolder sessionHolder = (SessionHolder) this.first;
                SessionConfig sessionConfig = (SessionConfig) this.second;
                Map map = (Map) this.third;
                k_2 completer = (k_2) this.fourth;
                // Success calls completer.a with null. Only a RuntimeException is caught and
                // handed to completer.b, so an Error escapes without either call.
                try {
                    sessionHolder.delegate.process(sessionConfig, map);
                    completer.a(null);
                    return;
                } catch (RuntimeException e) {
                    completer.b(e);
                    return;
                }
            // Same flow as case 2, with ConfigManager's delegate in place of SessionHolder's.
            case 3:
                ConfigManager configManager = (ConfigManager) this.first;
                SessionConfig sessionConfig2 = (SessionConfig) this.second;
                Map map2 = (Map) this.third;
                k_2 completer2 = (k_2) this.fourth;
                try {
                    configManager.delegate.process(sessionConfig2, map2);
                    completer2.a(null);
                    return;
                } catch (RuntimeException e2) {
                    completer2.b(e2);
                    return;
                }
            case 4:
                ScheduleDrinkEvent scheduleDrinkEvent = (ScheduleDrinkEvent) this.first;
                Logger.debug("TextureViewImpl", "Safe to release surface.");
                u0_2 multiTaskCallback = scheduleDrinkEvent.releaseListener;
                // The listener is called once and then cleared, so a later run finds null and
                // skips it.
                if (multiTaskCallback != null) {
                    multiTaskCallback.a();
                    scheduleDrinkEvent.releaseListener = null;
                }
                ((Surface) this.second).release();
                // Identity checks clear the future and the surface reference only if they are
                // still the ones passed to this task. A newer value stored in the meantime is left
                // in place.
                if (scheduleDrinkEvent.releaseFuture == ((n_2) this.third)) {
                    scheduleDrinkEvent.releaseFuture = null;
                }
                if (scheduleDrinkEvent.surfaceRef == ((SurfaceRef) this.fourth)) {
                    scheduleDrinkEvent.surfaceRef = null;
                    return;
                }
                return;
            default:
                AudioTrack audioTrack = (AudioTrack) this.first;
                DeviceCommandHandler deviceCommandHandler = (DeviceCommandHandler) this.second;
                Handler handler = (Handler) this.third;
                ReleaseCallback releaseCallback = (ReleaseCallback) this.fourth;
                // The finally block runs even if flush or release throws, so the callback post and
                // the counter decrement still happen.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Nothing is posted without a command handler, or once the handler's looper
                    // thread has ended, because a task posted there would never run.
                    if (deviceCommandHandler != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new ReleaseRunnable(0, deviceCommandHandler, releaseCallback));
                    }
                    // The shared release executor is shut down once no release is pending
                    synchronized (ReleaseExecutorHolder.releaseLock) {
                        // For example, a count of 2 becomes 1 and nothing more happens, while 1
                        // becomes 0 and the executor is shut down and its field set to null.
                        // Holding releaseLock keeps two finishing releases from both missing zero.
                        int i = ReleaseExecutorHolder.pendingReleaseCount - 1;
                        ReleaseExecutorHolder.pendingReleaseCount = i;
                        if (i == 0) {
                            ReleaseExecutorHolder.releaseExecutor.shutdown();
                            ReleaseExecutorHolder.releaseExecutor = null;
                        }
                    }
                }
        }
    }
}
