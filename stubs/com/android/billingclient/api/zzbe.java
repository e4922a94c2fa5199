// Stand-in for the Play Billing pending-purchases setting that the client builder takes; it holds nothing.
package com.android.billingclient.api;

public final class zzbe {
}
