// Stand-in for an ad network SDK's NativeAd (only named as a type).
package com.facebook.ads;

public final class NativeAd {
}
