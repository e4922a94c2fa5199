// Stand-in for an ad network SDK's NativeBannerAd (only named as a type).
package com.facebook.ads;

public final class NativeBannerAd {
}
