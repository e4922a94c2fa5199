/*
 * Encrypts or decrypts one 64-bit block, held as two ints, through a Feistel network driven by
 * caller-supplied subkeys and four lookup tables indexed by single bytes, and writes the two
 * result halves into output. Decryption reverses the subkey array in place and reverses it back at
 * the end, so the caller's array changes while the call runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class BlockCipher {

    // Runs the Feistel rounds; the subkeys are used in reverse order when decrypting.
    public static void process(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] output) {

        if (!encrypt) {

            reverse(subkeys);

        }

        for (int round = 0; round < rounds; round++) {

            int mixed = subkeys[round] ^ left;

            // Each byte of mixed, from high to low, picks an entry from its own table, and the
            // four entries are combined by add, xor and add with int wraparound.
            int f = ((sBoxes[0][mixed >>> 24] + sBoxes[1][(mixed >>> 16) & 255]) ^ sBoxes[2][(mixed >>> 8) & 255]) + sBoxes[3][mixed & 255];

            left = right ^ f;

            right = mixed;

        }

        // After the last round the halves are xored with the last two subkeys.
        output[0] = subkeys[subkeys.length - 1] ^ right;

        output[1] = left ^ subkeys[subkeys.length - 2];

        if (!encrypt) {

            // Reversing a second time restores the caller's order, so the same array can be reused
            // for the next block.
            reverse(subkeys);

        }

    }

    private static void reverse(int[] values) {

        for (int i = 0; i < values.length / 2; i++) {

            int swap = values[i];

            values[i] = values[(values.length - i) - 1];

            values[(values.length - i) - 1] = swap;

        }

    }

}
