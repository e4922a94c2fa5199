// Stand-in for the ad quality SDK's token callback.
package com.ironsource.adqualitysdk.sdk.events;

final class TokenDecodeCallback {
    TokenDecodeCallback(TokenDecodeTask task) {
    }
}
