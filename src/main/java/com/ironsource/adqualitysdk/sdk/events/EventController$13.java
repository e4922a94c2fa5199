/*
 * Passes the setup decision in EventController$13$4 to TaskRunner.dispatch rather than running it
 * inline.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$13 extends EventTask {

    final EventController owner;

    public EventController$13(EventController owner) {

        this.owner = owner;

    }

    @Override

    public final void execute() {

        TaskRunner.dispatch(new EventController$13$4(this));

    }

}
