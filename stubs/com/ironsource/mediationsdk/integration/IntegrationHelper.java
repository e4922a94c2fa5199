// Stand-in for the IronSource SDK's integration check: there are no adapters to validate.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public final class IntegrationHelper {
    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "stand-in SDK: no adapters to validate");
    }
}
