// Stand-in for the ad quality SDK's follow-up of a tracker registration: runs the caller's callback.
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$12$2 extends EventTask {
    private final EventController$12 parent;

    EventController$12$2(EventController$12 parent, String name) {
        this.parent = parent;
    }

    @Override
    void execute() {
        if (parent.callback != null) {
            parent.callback.run();
        }
    }
}
