/*
 * Empties the registry's tracker map and then sets it to null, after which register adds nothing
 * and getTracker returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class TrackerRegistry$1 extends EventTask {

    private TrackerRegistry registry;

    public TrackerRegistry$1(TrackerRegistry registry) {

        this.registry = registry;

    }

    @Override

    public final void execute() {

        TrackerRegistry.getEntries(this.registry).clear();

        TrackerRegistry.setEntries(this.registry, null);

    }

}
