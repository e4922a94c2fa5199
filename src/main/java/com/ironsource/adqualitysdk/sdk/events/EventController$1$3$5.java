/*
 * Delayed continuation that reaches two levels up to the EventController$1 task and calls proceed
 * with its owner, context, params and callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$1$3$5 extends EventTask {

    private EventController$1$3 parent;

    public EventController$1$3$5(EventController$1$3 parent) {

        this.parent = parent;

    }

    @Override

    public final void execute() {

        EventController$1 task = this.parent.parent;

        EventController.proceed(task.owner, task.context, task.params, task.callback);

    }

}
