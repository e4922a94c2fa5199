/*
 * Two public static counters, both starting at zero, and a public lock object.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class SharedCounters {

    public static final Object LOCK = new Object();

    public static int eventCount = 0;
    public static int sessionCount = 0;
}
