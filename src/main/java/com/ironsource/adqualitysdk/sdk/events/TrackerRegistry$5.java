package com.ironsource.adqualitysdk.sdk.events;

final class TrackerRegistry$5 extends EventTask {

    private TrackerRegistry registry;

    private String name;

    private AdClient client;

    private boolean enabled;

    public TrackerRegistry$5(TrackerRegistry registry, String name, AdClient client, boolean enabled) {

        this.registry = registry;

        this.name = name;

        this.client = client;

        this.enabled = enabled;

    }

    @Override

    public final void execute() {

        // Attaches only when enabled and the tracker exists; otherwise nothing happens and no error
        // is raised.
        Tracker tracker = TrackerRegistry.getTracker(this.registry, this.name);

        if (tracker != null && this.enabled) {

            tracker.attach(this.client);

        }

    }

}
