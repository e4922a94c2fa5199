// Stand-in for the ad quality SDK's connectivity listener: there is no server to reconnect to.
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Intent;

final class BroadcastUtils {
    static void onConnectivityChanged(Intent intent) {
    }
}
