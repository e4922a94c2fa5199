/*
 * Array reader that turns the int at index into an ISAdQualityAdType through fromInt; optInt
 * yields 0 when the slot is missing or cannot be read as a number.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class ConfigValidator$ConfigParser$7 implements JsonMapper.ArrayReader {

    @Override

    public final Object read(JSONArray array, int index) {

        return ISAdQualityAdType.fromInt(array.optInt(index));

    }

    public ConfigValidator$ConfigParser$7() {

    }

}
