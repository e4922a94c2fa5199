// Stand-in for the ad quality SDK's string-decoding state: plain static fields, no decoding.
package com.ironsource.adqualitysdk.sdk.events;

final class GridDecoderState {
    static final Object lock = new Object();
    static int index;
    static char first;
    static char second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
}
