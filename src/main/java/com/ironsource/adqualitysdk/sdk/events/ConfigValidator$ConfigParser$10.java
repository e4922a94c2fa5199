/*
 * Reads the JSON object stored under key and wraps it in a new ConfigEntry; when the value is
 * missing or is not an object, optJSONObject gives null and the ConfigEntry is built from null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class ConfigValidator$ConfigParser$10 implements JsonMapper.ObjectReader {

    @Override

    public final Object read(JSONObject obj, String key) {

        return new ConfigEntry(obj.optJSONObject(key));

    }

    public ConfigValidator$ConfigParser$10() {

    }

}
