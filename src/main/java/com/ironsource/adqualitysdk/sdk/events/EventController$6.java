/*
 * Creates an AdClient for the key and provider through the controller, then passes it to
 * registerProvider together with value1, value2, the session holder, the provider, the callback
 * and true as the flag argument. Creation and registration happen in the same task, so the client
 * passed on is the one just created.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

final class EventController$6 extends EventTask {

    private EventController owner;

    private Context context;

    private String key;

    private Provider provider;

    private String value1;

    private String value2;

    private AdSession holder;

    private EventTask callback;

    public EventController$6(EventController owner, Context context, String key, Provider provider, String value1, String value2, AdSession holder, EventTask callback) {

        this.owner = owner;

        this.context = context;

        this.key = key;

        this.provider = provider;

        this.value1 = value1;

        this.value2 = value2;

        this.holder = holder;

        this.callback = callback;

    }

    @Override

    public final void execute() {

        AdClient client = EventController.createClient(this.owner, this.context, this.key, this.provider);

        EventController.registerProvider(this.owner, this.context, this.value1, this.value2, this.holder, client, true, this.provider, this.callback);

    }

}
