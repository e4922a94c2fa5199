// Stand-in for an ad network SDK's RewardedVideoAd (only named as a type).
package com.facebook.ads;

public final class RewardedVideoAd {
}
