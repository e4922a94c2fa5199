// Stand-in for an ad network SDK's settings bundle (only handed on).
package com.facebook.ads.internal.settings;

public final class MultithreadedBundleWrapper {
}
