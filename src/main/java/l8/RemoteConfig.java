/*
 * Holds the app's remote config as one shared instance: where the config file lives, the URL it is
 * refreshed from, and the parsed map. ConfigRefreshTask updates remoteUrl, configPath, config and
 * refreshing while synchronized on this instance. parseConfig turns a JSON file into plain Java
 * maps and lists that ConfigUtils.getInt can walk by key.
 */
package l8;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The remote config: the file it lives in, the URL it is refreshed from and its parsed values.
 */
public final class RemoteConfig {
    public static RemoteConfig instance;
    public boolean initialized;
    public Context context;
    public String remoteUrl;
    public String configPath;
    public Map config;
    /**
     * True while a refresh is running; ConfigRefreshTask clears it under the instance lock when it
     * finishes.
     */
    public boolean refreshing;

    /**
     * Created lazily; the method lock keeps two threads from creating two instances.
     */
    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig();
        return instance;
    }

    /** Reads the JSON file at path into nested maps and lists. */
    public static Map parseConfig(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        try {
            // The top-level JSON value must be an object; an array or any text that does not parse
            // ends up as an IOException.
            return (Map) toJava(new JSONObject(text));
        } catch (JSONException e) {
            // Wrapping the JSON error lets callers handle a bad file and a failed read the same
            // way.
            throw new IOException(e);
        }
    }

    /**
     * Recursive: objects become HashMaps and arrays become ArrayLists. JSONObject.NULL becomes
     * null, and strings, numbers and booleans pass through unchanged. For example, {"a":[1,null]}
     * turns into a map whose key a holds the list [1, null].
     */
    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toJava(array.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
