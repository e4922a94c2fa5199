// Stand-in for an ad network SDK's NativeAdBase (only named as a type).
package com.facebook.ads;

public final class NativeAdBase {
}
