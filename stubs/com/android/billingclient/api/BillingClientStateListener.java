// Stand-in for the Play Billing connection listener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
