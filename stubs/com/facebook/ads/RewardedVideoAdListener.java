// Stand-in for an ad network SDK's RewardedVideoAdListener (only named as a type).
package com.facebook.ads;

public interface RewardedVideoAdListener {
}
