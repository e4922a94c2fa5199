// Stand-in for the ad quality SDK's JSON readers of config values.
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONArray;
import org.json.JSONObject;

interface JsonMapper {
    interface ObjectReader {
        Object read(JSONObject object, String key);
    }

    interface ArrayReader {
        Object read(JSONArray array, int index);
    }
}
