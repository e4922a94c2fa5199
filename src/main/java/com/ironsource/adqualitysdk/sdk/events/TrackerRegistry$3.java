/*
 * Looks up the tracker for name and sets its state listener. The lookup is exact, so the name must
 * match the key used at registration, and a missing name or a cleared registry leaves nothing
 * changed.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class TrackerRegistry$3 extends EventTask {

    private TrackerRegistry registry;

    private String name;

    private Tracker.StateListener listener;

    public TrackerRegistry$3(TrackerRegistry registry, String name, Tracker.StateListener listener) {

        this.registry = registry;

        this.name = name;

        this.listener = listener;

    }

    @Override

    public final void execute() {

        Tracker tracker = TrackerRegistry.getTracker(this.registry, this.name);

        if (tracker != null) {

            tracker.setStateListener(this.listener);

        }

    }

}
