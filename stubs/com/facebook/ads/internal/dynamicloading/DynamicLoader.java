// Stand-in for an ad network SDK's dynamically loaded SDK part.
package com.facebook.ads.internal.dynamicloading;

public interface DynamicLoader {
}
