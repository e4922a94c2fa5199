// Stand-in for the ad quality SDK's view callback.
package com.ironsource.adqualitysdk.sdk.events;

interface ViewCallback {
}
