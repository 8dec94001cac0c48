// The library roles of DisposableAdapter (outside the build): ExoPlayer's own release steps, which
// the compiled case 0 had inlined (the built case calls ExoPlayer.release()), and the dispose steps of
// Navigation's destination listener and of a Compose snapshot list (cases 1 and 2), unchanged.
package fullscreenvideo;

import app.sort.p_2;
import app.sort.q_2;
import app.sort.v_2;

import android.media.Spatializer;
import android.os.Handler;
import android.view.Surface;

import j6.u_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import graphics.util.t_2;
import graphics.util.x_2;

import o8.v0_2;

import http.a0_2;
import http.b0_2;
import http.w0_2;

import t1.g0_2;

final class DisposableAdapterLibraryRoles {
    /**
     * Picks the teardown by variant: 0 for a player with a lifecycle and observer, 1 for a
     * listener registry, and any other value for a listener set. Each argument is cast to its
     * variant's type, so a mismatch throws ClassCastException.
     */
    public final void dispose(int variant, Object first, Object second, Object third) {
        switch (variant) {
            case 0: {
                // Releases the player, then stops observing the lifecycle.
                a0_2 player = (a0_2) first;
                // Logs the player's identity hash in hex together with the string read from u_2.b,
                // which is read inside a lock on u_2.class.
                HashSet registeredModules = u_2.a;
                String registeredModulesString;
                synchronized (u_2.class) {
                    registeredModulesString = u_2.b;
                }
                m6.k_2.r("ExoPlayerImpl", new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.5.1] [").append(x_2.e).append("] [").append(registeredModulesString).append("]").toString());
                player.z1();
                player.v0.o();

                // getClass() throws NullPointerException when either field is null, before the
                // steps below run.
                player.x0.getClass();
                player.y0.getClass();

                p6.d_2 audioFocusManager = player.w0;
                audioFocusManager.c = null;
                audioFocusManager.a();
                audioFocusManager.b(0);

                p6.g0_2 playerMessageHandler = player.B;
                boolean released;
                // Under the handler's monitor, released is true at once when w0 is already set or
                // thread A is no longer alive. Otherwise message 7 is sent, n0 runs with k0, and
                // w0 is read again afterwards.
                synchronized (playerMessageHandler) {
                    if (!playerMessageHandler.w0 && playerMessageHandler.A.getThread().isAlive()) {
                        playerMessageHandler.p.e(7);
                        playerMessageHandler.n0(new b0_2(playerMessageHandler, 0), playerMessageHandler.k0);
                        released = playerMessageHandler.w0;
                    } else {
                        released = true;
                    }
                }
                // C.e(10, ...) runs only when w0 stayed false, and always before C.d().
                if (!released) {
                    player.C.e(10, new n2.d_2(7));
                }
                player.C.d();
                player.s.a.removeCallbacksAndMessages(null);
                b7.d_2 eventWrapper = player.Z;
                q6.e_2 eventDispatcher = player.X;
                // Removing from a CopyOnWriteArrayList while iterating it is allowed, because the
                // iterator walks a snapshot. Each entry whose b is the dispatcher X gets c set to
                // true before it is removed.
                CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) ((b7.h_2) eventWrapper).b.d;
                Iterator it = copyOnWriteArrayList.iterator();
                while (it.hasNext()) {
                    b7.c_2 eventListenerEntry = (b7.c_2) it.next();
                    if (eventListenerEntry.b == eventDispatcher) {
                        eventListenerEntry.c = true;
                        copyOnWriteArrayList.remove(eventListenerEntry);
                    }
                }
                // b1 is replaced step by step, each step reading the previous result: a() only
                // when p is set, then g(1), then b(...) with the state's own b. Finally q is
                // copied from s and r is zeroed on the newest state.
                w0_2 playbackState = player.b1;
                if (playbackState.p) {
                    player.b1 = playbackState.a();
                }
                playbackState = player.b1;
                w0_2 idleState = playbackState.g(1);
                player.b1 = idleState;
                w0_2 resetState = idleState.b(idleState.b);
                player.b1 = resetState;
                resetState.q = resetState.s;
                player.b1.r = 0L;
                q6.e_2 collector = player.X;
                t_2 handlerWrapper = collector.o;
                m6.k_2.j(handlerWrapper);
                handlerWrapper.c(new h4.b_2(collector, 11));
                v_2 trackSelector = (v_2) player.p;
                // Runs under trackSelector.c's lock, only when x_2.a is 32 or more, and only when
                // both d and c are non-null. Nulling them afterwards keeps the removal from
                // running a second time.
                synchronized (trackSelector.c) {
                    if (x_2.a >= 32) {
                        q_2 spatializerHolder = trackSelector.h;
                        if (spatializerHolder != null) {
                            p_2 stateListener = (p_2) spatializerHolder.d;
                            if (stateListener != null && ((Handler) spatializerHolder.c) != null) {
                                ((Spatializer) spatializerHolder.b).removeOnSpatializerStateChangedListener(stateListener);
                                ((Handler) spatializerHolder.c).removeCallbacksAndMessages(null);
                                spatializerHolder.c = null;
                                spatializerHolder.d = null;
                            }
                        }
                    }
                }
                trackSelector.a = null;
                trackSelector.b = null;
                player.n1();
                Surface surface = player.L0;
                // The surface is released once and the field is nulled, so a later call finds null
                // and skips it.
                if (surface != null) {
                    surface.release();
                    player.L0 = null;
                }
                player.V0 = l6.c_2.b;
                androidx.lifecycle.v_2 lifecycle = (androidx.lifecycle.v_2) second;
                lifecycle.c((a9.d_2) third);
                break;
            }
            case 1: {
                // Passes the callback to b() on the registry's b() result, then removes it from
                // the third argument.
                v0_2 listenerRegistry = (q8.p_2) first;
                o8.m_2 listenerCallback = (o8.m_2) second;
                listenerRegistry.b().b(listenerCallback);
                ((d2.u_2) third).remove(listenerCallback);
                break;
            }
            default: {
                // Any variant other than 0 and 1 lands here: second is removed from first, then
                // passed to g on third's d.
                d2.u_2 listenerSet = (d2.u_2) first;
                listenerSet.remove(second);
                ((y0.m_2) third).d.g(second);
                break;
            }
        }
    }
}
