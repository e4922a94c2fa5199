// Stand-in for an ad SDK helper that the hidden-string code calls: it leaves the index as it is and decodes nothing.
package com.applovin.impl;

public final class jx {
    public static int D(int index, int size, int step, int modulus) {
        return index;
    }
}
