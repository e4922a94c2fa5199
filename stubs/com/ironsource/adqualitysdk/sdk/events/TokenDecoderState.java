// Stand-in for the ad quality SDK's string-decoding state: plain static fields, no decoding.
package com.ironsource.adqualitysdk.sdk.events;

final class TokenDecoderState {
    static final Object LOCK = new Object();
    static int index;
    static int left;
    static int right;

    static void expandKeys(int[] schedule) {
    }

    static int mix(int value) {
        return value;
    }
}
