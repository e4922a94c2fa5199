// Stand-in for an ad network SDK's interstitial listener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
