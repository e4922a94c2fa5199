/*
 * Maps init listener callbacks onto the owning task's initializer. Failure is reported as an init
 * error with the same code and message, and success triggers the initializer's success handling.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitListenerForwarder implements ISAdQualityInitListener {
    private InitializerTask owner;

    public InitListenerForwarder(InitializerTask ownerTask) {
        this.owner = ownerTask;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError errorCode, String errorMessage) {
        AdQualityInitializer.reportInitError(owner.initializer, errorCode, errorMessage);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        AdQualityInitializer.onInitSuccess(owner.initializer);
    }
}
