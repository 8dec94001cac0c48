/*
 * Thread whose body depends on the constructor: the ComponentProvider constructor makes run call
 * DebugProbesImpl.a() without reading the provider, while the name-and-runnable constructor runs
 * the given Runnable on a thread with that name.
 */
package lantenix;

import app.recommendation.items.ComponentProvider;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class DebugProbesThread extends Thread {
    public final int mode;

    public DebugProbesThread(ComponentProvider componentProvider) {
        this.mode = 0;
    }

    public DebugProbesThread(String str, Runnable runnable) {
        super(runnable, str);
        this.mode = 1;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                DebugProbesImpl.a();
                return;
            default:
                super.run();
                return;
        }
    }
}
