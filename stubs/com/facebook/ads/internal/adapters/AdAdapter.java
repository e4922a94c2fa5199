// Stand-in for an ad network SDK's ad adapter: the member the bridge calls.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdPlacementType;

public interface AdAdapter {
    AdPlacementType getPlacementType();
}
