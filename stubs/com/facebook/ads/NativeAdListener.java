// Stand-in for an ad network SDK's NativeAdListener (only named as a type).
package com.facebook.ads;

public interface NativeAdListener {
}
