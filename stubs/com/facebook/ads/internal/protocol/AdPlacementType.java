// Stand-in for an ad network SDK's placement type (only named as a type).
package com.facebook.ads.internal.protocol;

public final class AdPlacementType {
}
