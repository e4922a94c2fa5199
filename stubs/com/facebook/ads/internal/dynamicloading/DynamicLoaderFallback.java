// Stand-in for an ad network SDK's fallback loader (its class loader builds proxies).
package com.facebook.ads.internal.dynamicloading;

final class DynamicLoaderFallback {
}
