// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: a plain stand-in written for this app.
// Defaults come from an XML resource; fetch reads the java.util.Properties file named by the
// system property "firebase.remoteconfig.server" (unset: nothing is fetched). Fetched values
// become visible on activate.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    public static final String SERVER_PROPERTY = "firebase.remoteconfig.server";
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    private FirebaseRemoteConfig(FirebaseApp app) { this.app = app; }

    /** One instance per default FirebaseApp, as the real one. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    /** Accepted; the stand-in server has no fetch interval to keep to. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser xml = app.getApplicationContext().getResources().getXml(resourceId)) {
            String key = null, value = null;
            for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
                if (e == XmlPullParser.START_TAG && "key".equals(xml.getName())) key = xml.nextText();
                else if (e == XmlPullParser.START_TAG && "value".equals(xml.getName())) value = xml.nextText();
                else if (e == XmlPullParser.END_TAG && "entry".equals(xml.getName())) {
                    // Entries add to the defaults set earlier in this stub, unlike Firebase, where
                    // each setDefaultsAsync call replaces the whole default set.
                    if (key != null) defaults.put(key, value == null ? "" : value);
                    key = value = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Unlike Firebase, which fetches over the network in the background, this stub reads the file
     * at once and returns a Task that has already finished, so callers see success or failure
     * straight away.
     */
    public synchronized Task<Void> fetch() {
        String path = System.getProperty(SERVER_PROPERTY);
        if (path == null) return Tasks.forResult(null);
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            p.load(in);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        fetched = new HashMap<>();
        for (String k : p.stringPropertyNames()) fetched.put(k, p.getProperty(k));
        return Tasks.forResult(null);
    }

    /** True when fetched values not yet active were activated. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) return Tasks.forResult(false);
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        Task<Void> f = fetch();
        return f.isSuccessful() ? activate() : Tasks.forException(f.getException());
    }

    public synchronized String getString(String key) {
        String v = active.get(key);
        if (v == null) v = defaults.get(key);
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
