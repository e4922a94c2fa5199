/*
 * A task that asks the token service of the parent job's initializer to fetch with a key decoded
 * from constants, passing a TokenDecodeCallback bound to this task. The decoder runs a 16-round
 * Feistel pass over pairs of ints on a copy of the static key schedule. It keeps its halves and
 * index in TokenDecoderState, which expandKeys rewrites before and after each block, so it holds
 * that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

final class TokenDecodeTask extends AbstractTask {
    private static int seed = 1;
    private static int phase;
    /**
     * Cloned per call; entries 0 to 15 serve as round keys and 16 and 17 as final XOR values, so
     * the decoder reads at least 18 entries.
     */
    private static int[] keySchedule = {};

    /**
     * Gives access to job.initializer for reaching the token service.
     */
    final TokenTask task;

    public TokenDecodeTask(TokenTask parent) {
        this.task = parent;
    }

    @Override
    public final void run() {
        // lastIndexOf on an empty string returns -1, so the requested key length is 15 - 1 = 14.
        AdQualityInitializer.getTokenService(task.job.initializer).fetch(transformBlocks(new int[]{}, TextUtils.lastIndexOf("", '0') + 15).intern(), new TokenDecodeCallback(this));

        int newSeed = seed + 103;
        phase = newSeed % 128;
    }

    // Decodes the obfuscated string in 64-bit blocks with a 16-round Feistel network
    private static String transformBlocks(int[] plainSlots, int length) {
        synchronized (TokenDecoderState.LOCK) {
            char[] blockBuffer = new char[4];
            // Two chars per input int, so each two-int block fills four output chars.
            char[] hexRepresentation = new char[plainSlots.length << 1];

            int[] schedule = keySchedule.clone();

            // The index advances both in the body and in the loop header, so each pass consumes
            // two ints: index 2 reads ints 2 and 3 and writes chars 4 to 7.
            for (TokenDecoderState.index = 0; TokenDecoderState.index < plainSlots.length; TokenDecoderState.index++) {
                blockBuffer[0] = (char) (plainSlots[TokenDecoderState.index] >> 16);
                blockBuffer[1] = (char) plainSlots[TokenDecoderState.index];
                blockBuffer[2] = (char) (plainSlots[TokenDecoderState.index + 1] >> 16);
                blockBuffer[3] = (char) plainSlots[TokenDecoderState.index + 1];

                // Joining the high and low chars rebuilds each original int unchanged.
                TokenDecoderState.left = (blockBuffer[0] << 16) + blockBuffer[1];
                TokenDecoderState.right = (blockBuffer[2] << 16) + blockBuffer[3];

                TokenDecoderState.expandKeys(schedule);

                // Each round XORs a round key into left, mixes left into right, then swaps the
                // halves.
                for (int i = 0; i < 16; ++i) {
                    TokenDecoderState.left ^= schedule[i];
                    TokenDecoderState.right = TokenDecoderState.mix(TokenDecoderState.left) ^ TokenDecoderState.right;

                    int temp = TokenDecoderState.left;
                    TokenDecoderState.left = TokenDecoderState.right;
                    TokenDecoderState.right = temp;
                }

                // Undoes the last round's swap before the final XORs with entries 16 and 17.
                int temp = TokenDecoderState.left;
                TokenDecoderState.left = TokenDecoderState.right;
                TokenDecoderState.right = temp;
                TokenDecoderState.right ^= schedule[16];
                TokenDecoderState.left ^= schedule[17];

                blockBuffer[0] = (char) (TokenDecoderState.left >>> 16);
                blockBuffer[1] = (char) TokenDecoderState.left;
                blockBuffer[2] = (char) (TokenDecoderState.right >>> 16);
                blockBuffer[3] = (char) TokenDecoderState.right;

                TokenDecoderState.expandKeys(schedule);

                hexRepresentation[TokenDecoderState.index << 1] = blockBuffer[0];
                hexRepresentation[(TokenDecoderState.index << 1) + 1] = blockBuffer[1];
                hexRepresentation[(TokenDecoderState.index << 1) + 2] = blockBuffer[2];
                hexRepresentation[(TokenDecoderState.index << 1) + 3] = blockBuffer[3];

                TokenDecoderState.index++;
            }

            // Only the first length chars are returned.
            return new String(hexRepresentation, 0, length);
        }
    }
}
