/*
 * A task that delivers a stored init failure, with its error code and message, to an init listener
 * when run. A null listener makes the run do nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitFailureTask extends AbstractTask {
    private ISAdQualityInitListener listener;
    private ISAdQualityInitError error;
    private String message;

    public InitFailureTask(ISAdQualityInitListener listener, ISAdQualityInitError error, String message) {
        this.listener = listener;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run() {
        if (listener != null) {
            listener.adQualitySdkInitFailed(error, message);
        }
    }
}
