/*
 * Hands the stored runnable to TaskRunner.dispatch inside EventController$8$4, then calls
 * attachContext with the owner and context; how dispatch schedules the runnable decides which of
 * the two runs first.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

final class EventController$8 extends EventTask {

    private EventController owner;

    final Runnable runnable;

    private Context context;

    public EventController$8(EventController owner, Runnable runnable, Context context) {

        this.owner = owner;

        this.runnable = runnable;

        this.context = context;

    }

    @Override

    public final void execute() {

        TaskRunner.dispatch(new EventController$8$4(this));

        EventController.attachContext(this.owner, this.context);

    }

}
