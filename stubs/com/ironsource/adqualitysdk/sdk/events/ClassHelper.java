// Stand-in for the ad quality SDK's class helper: no SDK class is present to resolve.
package com.ironsource.adqualitysdk.sdk.events;

final class ClassHelper {
    static Class resolveClass() {
        return null;
    }
}
