/*
 * Runs one of seven deferred actions selected by mode, casting source, value, target and listener
 * to the types that mode expects. The actions are a GATT request whose outcome goes to a byte
 * callback, closing a menu and performing a submenu item, starting a view animation, and an MQTT
 * background disconnect that quiesces the session before shutting the connection down. The others
 * are a one-shot timeout that disposes a subscription and then errors or switches to a fallback,
 * removing a media browser subscription, and a config fetch reported to a callback. Each typed
 * constructor fixes its own mode, and the generic one accepts any mode.
 */
package app.async;

import app.compose.lambda.TaggedWrapper;
import app.lifecycle.tagged.CoroutineScopeProvider;
import app.net.http.ApiService;
import app.net.http.NotificationScheduler;

import android.animation.ValueAnimator;
import android.os.IBinder;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.h_2;
import androidx.appcompat.view.menu.i;
import androidx.constraintlayout.widget.x_2;
import androidx.core.view.f1_2;
import androidx.core.view.j1_2;
import androidx.core.view.n1_2;
import androidx.datastore.preferences.protobuf.j_2;
import androidx.media.MediaBrowserServiceCompat;

import data.DrinkSizeRepository;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import media.CallbackMessenger;
import media.SubscriberConnection;
import mqtt.MessageSender;
import mqtt.MqttConnection;
import mqtt.MqttSessionState;
import net.melsatia.ByteResultCallback;
import network.philips.ConnectionLogger;

import org.eclipse.paho.client.mqttv3.o_2;

import pairs.ValuePair;
import protocol.ConfigRequest;
import protocol.DisconnectPacket;
import requests.RequestState;
import subscriptions.SingleSubscription;
import util.ErrorMessages;

// Runs one of several actions, selected by mode.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; modes 0 to 5 have their own cases and every other value,
     * including 6, falls through to the config fetch.
     */
    public final int mode;

    /**
     * Untyped slots cast per mode; value is the only one that is not final.
     */
    public final Object source;
    public Object value;
    public final Object target;
    public final Object listener;

    /**
     * Mode 6: value holds the cache and target the request passed to fetchVersionConfig, and the
     * callback receives its result or error; the logger argument is not stored.
     */
    public TaskRunnable(CoroutineScopeProvider source, x_2 cache, ConfigRequest config, ConnectionLogger logger, CoroutineScopeProvider callback) {
        this.mode = 6;
        this.source = source;
        this.value = cache;
        this.target = config;
        this.listener = callback;
    }

    /**
     * Mode 3: target is the disconnect packet and listener the token handed to both send and
     * shutdown.
     */
    public TaskRunnable(MqttConnection source, DisconnectPacket payload, o_2 status) {
        this.mode = 3;
        this.source = source;
        this.target = payload;
        this.listener = status;
    }

    /**
     * Mode 2: the view goes in value, the two helpers in target and listener, and the animator to
     * start in source.
     */
    public TaskRunnable(View value, n1_2 target, f1_2 listener, ValueAnimator source) {
        this.mode = 2;
        this.value = value;
        this.target = target;
        this.listener = listener;
        this.source = source;
    }

    /**
     * Mode 5: value is the subscription id and listener the optional token whose subscriptions are
     * removed.
     */
    public TaskRunnable(TaggedWrapper source, CallbackMessenger target, String value, IBinder listener) {
        this.mode = 5;
        this.source = source;
        this.target = target;
        this.value = value;
        this.listener = listener;
    }

    public TaskRunnable(Object source, Object value, Object target, Object listener, int mode) {
        this.mode = mode;
        this.source = source;
        this.value = value;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ByteResultCallback callback = (ByteResultCallback) this.listener;
                try {
                    // The request's return value goes to onSuccess; because onSuccess runs inside
                    // the try, an exception it throws also reaches onFailure.
                    callback.onSuccess((GattClient.sendRequest((GattClient)this.source, (String)this.value, (byte[])this.target, callback)));
                } catch (Exception ex) {
                    callback.onFailure(ex);
                }
                return;

            case 1:
                h_2 menu = (h_2) this.value;
                // A null menu skips the close; otherwise u0 on the source's target is raised only
                // for the duration of close(false) and cleared right after.
                if (menu != null) {
                    ((i)((ApiService)this.source).target).u0 = true;
                    menu.b.close(false);
                    ((i)((ApiService)this.source).target).u0 = false;
                }

                MenuItem menuItem = (MenuItem) this.target;
                // Only items that are both enabled and have a submenu are performed, with flag 4.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((androidx.appcompat.view.menu.o_2) this.listener).performItemAction(menuItem, 4);
                }
                return;

            case 2:
                n1_2 animator = (n1_2) this.target;
                f1_2 animationListener = (f1_2) this.listener;
                View view = (View) this.value;
                // j1_2.h runs with the view and both helpers before the animator starts.
                j1_2.h(view, animator, animationListener);
                ((ValueAnimator) this.source).start();
                return;

            case 3:
                // Names the current thread after value before the disconnect begins.
                Thread.currentThread().setName((String) value);

                final MqttConnection client = (MqttConnection) this.source;
                final o_2 token = (o_2) this.listener;

                MessageSender state;

                client.log.fine(client.className, "disconnectBG:run", "221");

                final MqttSessionState server = client.sessionState;
                server.log.fine("du.c", "quiesce", "637", new Object[] { 200L });

                // Quiescing starts here: set the flag under the queue lock, tell the callback,
                // then wake threads waiting on the queue lock so they see the flag.
                synchronized (server.queueLock) {
                    server.quiescing = true;
                }

                server.callback.quiesce();

                server.notifyQueueLock();

                // Waits at most once, for 200 ms, if tokens or pending flows remain or the
                // callback is not quiesced; there is no loop, so the disconnect goes ahead after
                // the timeout even with work outstanding, and an interrupt just ends the wait
                // early.
                synchronized (server.quiesceLock) {
                    try {
                        final DrinkSizeRepository manager = server.tokenStore;
                        int size;
                        // The token table is read under its own monitor to get a consistent size.
                        synchronized ((Hashtable) manager.tokens) {
                            size = ((Hashtable) manager.tokens).size();
                        }

                        // wait for current inflight
                        if (size > 0 || server.pendingFlows.size() > 0 || !server.callback.isQuiesced()) {
                            server.log.fine("du.c", "quiesce", "639", new Object[] { server.actualInFlight, server.pendingFlows.size(), server.inFlightPubRels, size });
                            // pause thread until work is done or timeout reached
                            server.quiesceLock.wait(200L);
                        }
                    }
                    catch (InterruptedException ex3) {
                    }
                }

                // Discards queued messages and flows and resets the in-flight count, whatever the
                // wait did not drain, and ends quiescing.
                synchronized (server.queueLock) {
                    server.pendingMessages.clear();
                    server.pendingFlows.clear();
                    server.quiescing = false;
                    server.actualInFlight = 0;
                }
                server.log.fine("du.c", "quiesce", "640");

                // On every path the token receives a(null, null) and the connection is shut down
                // with it; b() is called only when the sender is null or not running, and a
                // running sender after a successful send gets d() first.
                try {
                    client.internalSend((DisconnectPacket) this.target, (o_2) this.listener);
                    state = client.sender;

                    if (state != null && state.isRunning()) {
                        token.a.d();
                    }
                }
                catch (org.eclipse.paho.client.mqttv3.j_2 ex2) {
                    ((o_2) this.listener).a.a(null, null);
                    state = client.sender;

                    if (state != null && state.isRunning()) {
                        client.shutdownConnection((o_2) this.listener, null);
                        return;
                    }
                    token.a.b();
                    client.shutdownConnection((o_2) this.listener, null);
                    return;
                }
                catch (Throwable t) {
                    ((o_2) this.listener).a.a(null, null);
                    state = client.sender;

                    if (state == null || !state.isRunning()) {
                        token.a.b();
                    }
                    client.shutdownConnection((o_2) this.listener, null);
                    throw t;
                }
                ((o_2) this.listener).a.a(null, null);
                state = client.sender;
                if (state != null && state.isRunning()) {
                    client.shutdownConnection((o_2) this.listener, null);
                    return;
                }
                token.a.b();
                client.shutdownConnection((o_2) this.listener, null);
                return;

            case 4:
                onTimeout();
                return;

            case 5:
                final CallbackMessenger remoteUserInfo = (CallbackMessenger) this.target;
                IBinder binder = remoteUserInfo.messenger.getBinder();
                TaggedWrapper wrapper = (TaggedWrapper) this.source;
                // Connections are keyed by the binder of the caller's messenger; no match means
                // the caller never registered, so the branch only logs.
                final SubscriberConnection connection = (SubscriberConnection)((MediaBrowserServiceCompat) wrapper.target).g.get(binder);
                String id = (String) this.value;
                if (connection == null) {
                    Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=" + id);
                    return;
                }

                final HashMap subscriptions = connection.subscriptions;
                final IBinder token2 = (IBinder) this.listener;
                boolean removed = false;

                // A null token removes every subscription for the id at once.
                if (token2 == null) {
                    if (subscriptions.remove(id) != null) {
                        removed = true;
                    }
                }
                else {
                    final List list = (List) subscriptions.get(id);

                    if (list != null) {
                        Iterator iterator = list.iterator();
                        // Compares by identity and keeps scanning, so all pairs for the token go:
                        // with tokens A, B, A under one id, token A removes two entries and leaves
                        // B.
                        while (iterator.hasNext()) {
                            if (token2 == ((ValuePair) iterator.next()).first) {
                                iterator.remove();
                                removed = true;
                            }
                        }
                        // remove if nothing wants to listen anymore
                        if (list.size() == 0) {
                            subscriptions.remove(id);
                        }
                    }
                }
                // Warns when neither path removed anything, which includes an id absent from the
                // map.
                if (removed == false) {
                    Log.w("MBServiceCompat", "removeSubscription called for " + id + " which is not subscribed");
                }
                return;
        }

        // Mode 6 and every unmatched mode: fetch the config and report it; a Throwable from the
        // fetch or from onSuccess goes to onError.
        final CoroutineScopeProvider serverConfigCallback = (CoroutineScopeProvider) this.listener;
        try {
            serverConfigCallback.onSuccess((((CoroutineScopeProvider)this.source).fetchVersionConfig((x_2)this.value, (ConfigRequest)this.target)));
        } catch (Throwable t) {
            serverConfigCallback.onError(t);
        }
    }

    /**
     * Handles the timeout only once: compareAndSet lets just the first caller through, so any
     * later or concurrent call does nothing.
     */
    private final void onTimeout()
    {
        if (((AtomicBoolean) this.value).compareAndSet(false, true)) {
            final SingleSubscription singleSubscription = (SingleSubscription) this.target;
            // Disposed is checked before and again inside the lock; resources are taken and nulled
            // under the lock but disposed outside it, so disposal does not run while holding the
            // monitor.
            if (!singleSubscription.disposed) {
                Object pending = null;
                boolean cleared = false;
                synchronized (singleSubscription) {
                    if (!singleSubscription.disposed) {
                        pending = singleSubscription.resources;
                        singleSubscription.resources = null;
                        cleared = true;
                    }
                }
                if (cleared) {
                    SingleSubscription.disposeAll((j_2) pending);
                }
            }
            // Without a fallback the downstream gets a TimeoutException whose message is built
            // from the timeout and unit; otherwise the fallback is given a NotificationScheduler
            // built from this runnable and 16.
            final io.reactivex.rxjava3.core.e_2 fallback = ((RequestState) this.source).fallback;
            if (fallback == null) {
                final RequestState current = (RequestState) this.source;
                ((io.reactivex.rxjava3.core.c_2) this.listener).onError((new TimeoutException(ErrorMessages.timeoutMessage(current.timeout, current.unit))));
            }
            else {
                ((io.reactivex.rxjava3.core.a_2) fallback).c(new NotificationScheduler(this, 16));
            }
        }
    }
}
