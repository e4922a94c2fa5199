// Stand-in for an ad SDK helper: steps an index within a row, wrapping at the modulus.
package com.applovin.impl;

public final class jx {
    public static int D(int index, int size, int step, int modulus) {
        return Math.floorMod(index + step, modulus);
    }
}
