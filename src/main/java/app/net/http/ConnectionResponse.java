/*
 * Wraps either an HttpURLConnection or a ResponseStream, as chosen by kind, so one close call
 * releases whichever it holds. readErrorBody turns a failed HTTP response into a message.
 */
package app.net.http;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import app.diagnostics.Logger;
import app.net.stream.ResponseStream;

public final class ConnectionResponse implements Closeable {
    // 0: source is an HttpURLConnection, otherwise a ResponseStream
    public final int kind;
    public final Object source;

    public ConnectionResponse(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Requires source to be an HttpURLConnection; any other source makes the cast throw
     * ClassCastException.
     */
    public String readErrorBody() {
        Throwable th;
        HttpURLConnection connection = (HttpURLConnection) this.source;
        boolean z10 = false;
        try {
            // Integer division keeps the status class. 204 / 100 is 2, so the method returns null,
            // while 404 / 100 is 4, so it goes on. If the code can't be read, the response counts
            // as failed.
            z10 = connection.getResponseCode() / 100 == 2;
        } catch (IOException unused) {
        }
        if (z10) {
            return null;
        }
        try {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Unable to fetch ");
            sb2.append(connection.getURL());
            sb2.append(". Failed with ");
            sb2.append(connection.getResponseCode());
            sb2.append("\n");
            // A missing error stream raises IOException, which is caught below, so the method
            // returns the message No error stream.
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                throw new IOException("No error stream");
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder sb3 = new StringBuilder();
            // Each line is kept with a newline appended. The reader is closed on both the normal
            // and the failing path, and errors from close are ignored.
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb3.append(readLine);
                    sb3.append('\n');
                } catch (Throwable th2) {
                    try {
                        bufferedReader.close();
                    } catch (Exception unused2) {
                    }
                    throw th2;
                }
            }
            try {
                bufferedReader.close();
            } catch (Exception unused3) {
            }
            sb2.append(sb3.toString());
            return sb2.toString();
        } catch (IOException e) {
            th = e;
            Logger.error("get error failed ", th);
            return th.getMessage();
        }
    }

    @Override
    public final void close() throws IOException {
        // Case 0 disconnects the connection, and every other kind closes the stream.
        switch (this.kind) {
            case 0:
                ((HttpURLConnection) this.source).disconnect();
                return;
            default:
                ((ResponseStream) this.source).close();
                return;
        }
    }
}
