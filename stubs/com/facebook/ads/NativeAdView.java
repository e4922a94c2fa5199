// Stand-in for an ad network SDK's NativeAdView (only named as a type).
package com.facebook.ads;

public final class NativeAdView {
}
