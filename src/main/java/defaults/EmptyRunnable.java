/*
 * Runnable with two behaviors chosen by kind: 0 does nothing, while any other kind loads
 * EmojiCompat only if it is already configured, inside a trace section.
 */
package defaults;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

public final class EmptyRunnable implements Runnable {
    public final int kind;

    public EmptyRunnable(int i2) {
        this.kind = i2;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            default:
                try {
                    // The finally block ends this section on the same thread even when load
                    // throws, keeping begin and end paired.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
        }
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
