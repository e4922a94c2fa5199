// Stand-in for the ad quality SDK's bridge call handler.
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

interface BridgeHandler {
    Object handle(List<Object> args, ViewCallback callback);
}
