// Stand-in for the ad quality SDK's config entry: the object it wraps.
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class ConfigEntry {
    final JSONObject value;

    ConfigEntry(JSONObject value) {
        this.value = value;
    }
}
