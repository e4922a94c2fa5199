// Stand-in for the ad quality SDK's ad client: remembers that it fired.
package com.ironsource.adqualitysdk.sdk.events;

final class AdClient {
    boolean triggered;

    void trigger() {
        triggered = true;
    }
}
