// Stand-in for the ad quality SDK's stored event record.
package com.ironsource.adqualitysdk.sdk.events;

final class EventRecord {
}
