// Stand-in for an ad network SDK's version holder (only named as a type).
package com.facebook.ads.internal.settings;

public final class AdSdkVersion {
}
