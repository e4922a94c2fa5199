/*
 * Delayed continuation for the unconfigured branch of EventController$1, which calls proceed with
 * that task's owner, context, params and callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$1$5 extends EventTask {

    private EventController$1 parent;

    public EventController$1$5(EventController$1 parent) {

        this.parent = parent;

    }

    @Override

    public final void execute() {

        EventController$1 task = this.parent;

        EventController.proceed(task.owner, task.context, task.params, task.callback);

    }

}
