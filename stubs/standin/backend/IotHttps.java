/*
 * Stand-in for the IoT cloud's REST host as the device SDK reaches it: https://[::1]/api/<tenant>/...
 * (FusionConfiguration takes the discovered "api" as a bare host, always on port 443). One HTTPS
 * listener on [::1]:443 (127.0.0.1:443 is the MQTT stand-in's) for the JVM, open while any
 * BackendServer runs and handing each request to the newest one. Its certificate, backend.p12 beside
 * this file (password "standin"), is for ::1 and signed by the MQTT stand-in's broker.p12, whose
 * certificate is made the JVM's trust store here as MqttBroker does, so both stand-ins are trusted.
 * Parallel builds on this machine take turns on the port through a lock file in the temp folder.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class IotHttps {

    /** The host that the discovery answer names as "api". */
    static final String HOST = "::1";
    private static final int PORT = 443;
    private static final String KEY_STORE = "stubs/standin/backend/backend.p12";
    private static final String TRUSTED = "stubs/standin/mqtt/broker.p12";
    private static final char[] PASSWORD = "standin".toCharArray();

    private static final Deque<BackendServer> servers = new ArrayDeque<>();
    private static HttpsServer https;
    private static FileLock lock;

    private IotHttps() {
    }

    static synchronized void open(BackendServer server) throws IOException {
        if (https == null) {
            trust();
            lock = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "standin-backend-" + PORT + ".lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
            try {
                https = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(context()));
            } catch (IOException | RuntimeException e) {
                https = null;
                lock.channel().close();
                throw e;
            }
            https.createContext("/", IotHttps::handle);
            https.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-backend-https");
                t.setDaemon(true);
                return t;
            }));
            https.start();
        }
        servers.push(server);
    }

    static synchronized void close(BackendServer server) throws IOException {
        servers.remove(server);
        if (servers.isEmpty() && https != null) {
            https.stop(0);
            https = null;
            lock.channel().close();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        BackendServer server;
        synchronized (IotHttps.class) {
            server = servers.peek();
        }
        if (server == null) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
        } else {
            server.handle(ex);
        }
    }

    private static SSLContext context() throws IOException {
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(load(KEY_STORE), PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            // The JDK's TLS classes set themselves up on their first engine, with the first security provider's
            // EC parameters: once Robolectric puts Conscrypt first, that fails for good (the connection then hangs).
            context.createSSLEngine();
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Trusts the broker's certificate, the issuer of this one, as MqttBroker does. */
    private static void trust() throws IOException {
        try {
            KeyStore source = load(TRUSTED);
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("standin-broker", source.getCertificate(source.aliases().nextElement()));
            File file = File.createTempFile("standin-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                trusted.store(out, PASSWORD);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static KeyStore load(String path) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            store.load(in, PASSWORD);
        }
        return store;
    }
}
