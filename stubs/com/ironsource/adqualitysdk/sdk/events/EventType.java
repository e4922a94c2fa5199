// Stand-in for the ad quality SDK's event types (the one the callers name).
package com.ironsource.adqualitysdk.sdk.events;

enum EventType { EVENT_RECEIVED }
