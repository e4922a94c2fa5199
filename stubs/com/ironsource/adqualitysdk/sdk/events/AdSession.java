// Stand-in for the ad quality SDK's ad session.
package com.ironsource.adqualitysdk.sdk.events;

final class AdSession {
}
