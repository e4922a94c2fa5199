// Stand-in for the ad quality SDK's string-decoding state: plain static fields, no decoding.
package com.ironsource.adqualitysdk.sdk.events;

final class StringDecoderState {
    static final Object LOCK = new Object();
    static int position;
}
