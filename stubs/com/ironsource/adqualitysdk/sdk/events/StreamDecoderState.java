// Stand-in for the ad quality SDK's string-decoding state: plain static fields, no decoding.
package com.ironsource.adqualitysdk.sdk.events;

final class StreamDecoderState {
    static final Object lock = new Object();
    static int index;
    static char last;
}
