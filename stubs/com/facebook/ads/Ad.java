// Stand-in for an ad network SDK's ad.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
