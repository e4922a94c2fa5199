// Stand-in for an ad network SDK's interstitial: the members the bridge calls.
package com.facebook.ads;

public interface InterstitialAd extends Ad {
    void setAdListener(InterstitialAdListener listener);
}
