/*
 * Holds the arguments for a loadLists call and, when executed, dispatches EventController$15$5
 * after the configured delay instead of loading the lists inline.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

import java.util.List;

final class EventController$15 extends EventTask {

    final EventController owner;

    final Context context;

    final List list;

    final List extraList;

    final EventTask callback;

    public EventController$15(EventController owner, Context context, List list, List extraList, EventTask callback) {

        this.owner = owner;

        this.context = context;

        this.list = list;

        this.extraList = extraList;

        this.callback = callback;

    }

    @Override

    public final void execute() {

        // getDelay is read when execute runs and not at construction, so a config change made in
        // between alters the wait.
        TaskRunner.dispatch(new EventController$15$5(this), ConfigValidator.getInstance().getDelay());

    }

}
