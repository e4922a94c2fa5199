/*
 * When the job's cacheEnabled is set, initializes the initializer's event service with the job's
 * context and a TokenDecodeTask bound to this task; otherwise it does nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class TokenTask extends AbstractTask {
    final TokenJob job;

    public TokenTask(final TokenJob job) {
        this.job = job;
    }

    @Override
    public final void run() {
        if (job.cacheEnabled) {
            AdQualityInitializer.getEventService(job.initializer)
                    .initialize(job.context, new TokenDecodeTask(this));
        }
    }
}
