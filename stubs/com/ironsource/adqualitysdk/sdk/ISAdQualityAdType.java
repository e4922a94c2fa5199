// Stand-in for the ad quality SDK's ad type: a plain number.
package com.ironsource.adqualitysdk.sdk;

public final class ISAdQualityAdType {
    public final int value;

    private ISAdQualityAdType(int value) {
        this.value = value;
    }

    public static ISAdQualityAdType fromInt(int value) {
        return new ISAdQualityAdType(value);
    }
}
