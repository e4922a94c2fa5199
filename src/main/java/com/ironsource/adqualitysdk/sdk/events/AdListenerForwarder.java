/*
 * Relays ad-closed and ad-displayed notifications to whatever ad listener the owning task's
 * initializer holds at the time of the call, and drops them when no listener is set.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerForwarder implements ISAdQualityAdListener {
    /**
     * Only used to reach the initializer whose ad listener receives the relayed calls.
     */
    private InitializerTask owner;

    public AdListenerForwarder(InitializerTask ownerTask) {
        this.owner = ownerTask;
    }

    @Override
    public final void adClosed(String event, ISAdQualityAdType type) {
        // With a null listener the notification is dropped, not queued.
        if (AdQualityInitializer.getAdListener(owner.initializer) != null) {
            AdQualityInitializer.getAdListener(owner.initializer).adClosed(event, type);
        }
    }

    @Override
    public final void adDisplayed(String event, ISAdQualityAdType type) {
        if (AdQualityInitializer.getAdListener(owner.initializer) != null) {
            AdQualityInitializer.getAdListener(owner.initializer).adDisplayed(event, type);
        }
    }
}
