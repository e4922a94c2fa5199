/*
 * Callback with a single run method taking no arguments; EventController$18 registers one with
 * ConfigValidator as a listener.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface Job {

    void run();

}
