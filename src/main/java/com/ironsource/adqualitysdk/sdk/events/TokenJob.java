/*
 * Holds an initializer, a context, a token and three flags. When run, it starts a TokenTask on the
 * TaskExecutor with itself as the job.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

final class TokenJob implements Job {
    final AdQualityInitializer initializer;
    /**
     * TokenTask initializes the event service only when this is true.
     */
    final boolean cacheEnabled;
    final Context context;
    final boolean verbose;
    final String token;
    final boolean sync;

    public TokenJob(AdQualityInitializer initializer,
             final boolean cacheEnabled,
             final Context context,
             final boolean verbose,
             final String token,
             final boolean sync) {
        this.initializer = initializer;
        this.cacheEnabled = cacheEnabled;
        this.context = context;
        this.verbose = verbose;
        this.token = token;
        this.sync = sync;
    }

    @Override
    public final void run() {
        TaskExecutor.start(new TokenTask(this));
    }
}
