/*
 * Delayed step that calls loadLists with the parent task's owner, context, both lists and
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$15$5 extends EventTask {

    private EventController$15 parent;

    public EventController$15$5(EventController$15 parent) {

        this.parent = parent;

    }

    @Override

    public final void execute() {

        EventController$15 task = this.parent;

        EventController.loadLists(task.owner, task.context, task.list, task.extraList, task.callback);

    }

}
