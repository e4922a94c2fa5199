// Stand-in for the ad quality SDK's map of tracked views.
package com.ironsource.adqualitysdk.sdk.events;

interface ViewReferenceMap {
    Object getSnapshot();
}
