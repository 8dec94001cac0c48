// Stand-in for com.espressif.provisioning.transport.SoftAPTransport of Espressif's provisioning
// library (not served by Maven Central). With the phone on the device's access point, each request
// is an HTTP POST of the message to <base URL>/<endpoint>, answered with the device's message.
// The base URL is the device's address on its own access point, from the system property
// "espressif.softap.url" (default http://192.168.4.1:80).
package com.espressif.provisioning.transport;

import com.espressif.provisioning.listeners.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoftAPTransport implements Transport {
    private final String baseUrl;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "softap-transport");
        thread.setDaemon(true);
        return thread;
    });

    public SoftAPTransport() {
        this(System.getProperty("espressif.softap.url", "http://192.168.4.1:80"));
    }

    public SoftAPTransport(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    @Override
    public void sendConfigData(String path, byte[] data, ResponseListener listener) {
        worker.execute(() -> {
            byte[] answer;
            try {
                answer = post(path, data);
            } catch (Exception e) {
                listener.onFailure(e);
                return;
            }
            listener.onSuccess(answer);
        });
    }

    private byte[] post(String path, byte[] data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/" + path).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Accept", "text/plain");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new RuntimeException("Device answered HTTP " + code + " on " + path);
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) answer.write(buffer, 0, n);
            }
            return answer.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void disconnect() {
        worker.shutdownNow();
    }
}
