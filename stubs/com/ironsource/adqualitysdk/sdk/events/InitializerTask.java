// Stand-in for the ad quality SDK's init task: the initializer its listeners report to.
package com.ironsource.adqualitysdk.sdk.events;

final class InitializerTask {
    final AdQualityInitializer initializer;

    InitializerTask(AdQualityInitializer initializer) {
        this.initializer = initializer;
    }
}
