// Stand-in for the ad quality SDK's string-decoding state: plain static fields, no decoding.
package com.ironsource.adqualitysdk.sdk.events;

final class CharKeyDecoder {
    static final Object LOCK = new Object();
    static int position;
    static int offset;

    // Room for the four key chars and the text; nothing is derived from the key.
    static char[] expand(long key, char[] text, int shift) {
        return new char[4 + text.length];
    }
}
