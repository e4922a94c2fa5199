// Stand-in for an ad network SDK's banner view: the members the bridge calls.
package com.facebook.ads;

public interface AdView extends Ad {
    void setAdListener(AdListener listener);
}
