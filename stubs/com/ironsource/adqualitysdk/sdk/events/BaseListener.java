// Stand-in for the ad quality SDK's listener base.
package com.ironsource.adqualitysdk.sdk.events;

interface BaseListener {
}
