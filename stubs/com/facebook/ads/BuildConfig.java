// Stand-in for an ad network SDK's BuildConfig (only named as a type).
package com.facebook.ads;

public final class BuildConfig {
}
