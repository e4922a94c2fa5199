// Stand-in for the ad quality SDK's runnable task base.
package com.ironsource.adqualitysdk.sdk.events;

abstract class AbstractTask implements Runnable {
}
