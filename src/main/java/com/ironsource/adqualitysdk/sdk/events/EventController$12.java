/*
 * Registers a tracker under the lower-cased name, then queues EventController$12$2 with that same
 * lowered name so that later lookups use the key that was registered.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

final class EventController$12 extends EventTask {

    final EventController owner;

    final String name;

    final Context context;

    final AdSession session;

    final EventTask callback;

    public EventController$12(EventController owner, String name, Context context, AdSession session, EventTask callback) {

        this.owner = owner;

        this.name = name;

        this.context = context;

        this.session = session;

        this.callback = callback;

    }

    @Override

    public final void execute() {

        // A null name throws NullPointerException here, before anything is registered.
        String lowerCase = this.name.toLowerCase();

        EventController.getRegistry(this.owner).register(lowerCase);

        TaskRunner.submit(new EventController$12$2(this, lowerCase));

    }

}
