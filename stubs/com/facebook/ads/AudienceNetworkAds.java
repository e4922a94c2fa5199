// Stand-in for an ad network SDK's entry point: its init listener, told the load error or null.
package com.facebook.ads;

public final class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(Throwable error);
    }
}
