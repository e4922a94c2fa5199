// Stand-in for the ad quality SDK's ad listener.
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {
    void adDisplayed(String event, ISAdQualityAdType type);

    void adClosed(String event, ISAdQualityAdType type);
}
