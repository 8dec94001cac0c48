/*
 * Behaviour depends on the type passed at construction: log writes to standard output for type 7
 * and to Android's Log for any other type, toString names RectangleShape for type 9, and the
 * ElraRaSource constructor fixes type 17. Static helpers open an HTTP GET connection and map
 * logging levels to Log priorities, while createShapeAdapter and selectShotCount ignore the type.
 */
package network.philips;

import android.util.Log;

import app.compose.lambda.ToStringHelper;
import app.net.http.ConnectionResponse;
import app.selection.ShotCount;

import app.drink.BestWithCapsule;

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource;

import coroutine.Continuation2;

import geometry.Bounds;

import java.io.IOException;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Level;

import shape.RectangleShapeAdapter;
import shape.ShapeAdapter;
import shape.ShapeFactory;

import text.TextChecks;

import unit.ComponentHolder;
import unit.DisplayScale;

public final class ConnectionLogger implements ShapeFactory {
    public final int type;

    public ConnectionLogger(int i) {
        this.type = i;
    }

    public ConnectionLogger(ElraRaSource source) {
        this.type = 17;
    }

    public static ConnectionResponse connect(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        // connect throws IOException on failure before any response object is built.
        return new ConnectionResponse(connection, 0);
    }

    // Maps java.util.logging levels to android.util.Log priorities.
    public static int toLogPriority(Level level) {
        // Example: WARNING is 900, which passes the 800 and 900 tests but not 1000, so it maps to
        // 5 (Log.WARN); INFO at 800 maps to 4, FINE at 500 to 3, FINEST at 300 to 2.
        int intValue = level.intValue();
        if (intValue < 800) {
            if (intValue < 500) {
                return 2;
            }
            return 3;
        }
        if (intValue < 900) {
            return 4;
        }
        if (intValue < 1000) {
            return 5;
        }
        return 6;
    }

    public Object selectShotCount(Object capsule, Continuation2 continuation) {
        // Gives SINGLE when TextChecks.matches accepts the capsule code with Z1, else DOUBLE; the
        // continuation is unused.
        return TextChecks.matches(((BestWithCapsule) capsule).code, "Z1") ? ShotCount.SINGLE : ShotCount.DOUBLE;
    }

    public void log(Level level, String message, Throwable throwable) {
        switch (this.type) {
            case 7: {
                PrintStream out = System.out;
                out.println("[" + level + "] " + message);
                // A null throwable makes this throw NullPointerException after the message line is
                // printed.
                throwable.printStackTrace(out);
                return;
            }
            default:
                // Level.OFF is dropped; other levels go out under the EventBus tag, with the stack
                // trace after a newline.
                if (level != Level.OFF) {
                    Log.println(toLogPriority(level), "EventBus", ToStringHelper.concat(message, "\n").append(Log.getStackTraceString(throwable)).toString());
                }
                return;
        }
    }

    @Override // shape.ShapeFactory
    public final ShapeAdapter createShapeAdapter(long j, ComponentHolder componentHolder, DisplayScale displayScale) {
        // j goes to Bounds.of alongside 0; the holder and scale are unused.
        return new RectangleShapeAdapter(Bounds.of(0L, j));
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.type) {
            case 9:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
