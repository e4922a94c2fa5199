/*
 * Broadcast receiver that passes every intent it receives to BroadcastUtils.onConnectivityChanged
 * and ignores the context.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConnectivityReceiver extends BroadcastReceiver {

    public ConnectivityReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent payload) {
        BroadcastUtils.onConnectivityChanged(payload);
    }
}
