// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central does
// not serve. The remote is the backend stand-in: a fetch reads its remote-config document (a JSON
// object of key -> value) at the backend setting standin.backend.url, and activation makes those the
// values; a key it lacks reads its in-app default (an XML resource of <entry><key/><value/></entry>
// items). With no backend set a fetch finds nothing, and no realtime update ever arrives.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads the defaults from an XML resource; a broken resource fails the task. */
    public Task<Void> setDefaultsAsync(int xmlResourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(xmlResourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag) && key != null) {
                    read.put(key, parser.getText());
                    key = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Could not read the defaults", e));
        }
        synchronized (this) {
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** The value of key: its activated value, else its default, else "". */
    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    /** Fetches the remote values (off the main thread), then activates them. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                fetch();
                result.setResult(activateFetched());
            } catch (Exception e) {
                result.setException(new FirebaseRemoteConfigException("Could not fetch the remote config", e));
            }
        }, "remote-config-fetch").start();
        return result.getTask();
    }

    /** Makes the last fetched values the active ones; true if that changed them. */
    public Task<Boolean> activate() {
        return Tasks.forResult(activateFetched());
    }

    private synchronized boolean activateFetched() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return changed;
    }

    /** Reads the backend's remote-config document; without a backend there is nothing to fetch. */
    private void fetch() throws Exception {
        String backend = System.getProperty("standin.backend.url");
        if (backend == null) {
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(backend + "remote-config/android.json").openConnection();
        JSONObject document;
        try {
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("remote config answered " + connection.getResponseCode());
            }
            document = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = document.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, document.get(key).toString());
        }
        synchronized (this) {
            fetched.clear();
            fetched.putAll(values);
        }
    }

    /** Realtime updates need the remote, so the listener is never called. */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        return () -> { };
    }
}
