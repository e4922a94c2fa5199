/*
 * Scheduler callback that finishes initialization of the owning task's initializer when it
 * completes.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class InitCompleteCallback implements Scheduler.Callback {
    private InitializerTask owner;

    public InitCompleteCallback(InitializerTask ownerTask) {
        this.owner = ownerTask;
    }

    @Override
    public final void onComplete() {
        AdQualityInitializer.finishInit(owner.initializer);
    }
}
