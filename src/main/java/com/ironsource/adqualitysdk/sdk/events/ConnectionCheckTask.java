/*
 * A job that decodes a name from constants and checks it through the shared ConfigValidator
 * instance against the expected value it was built with. When the check fails, it finishes
 * initialization of the owning task's initializer. Decoding moves a position counter that lives in
 * StringDecoderState, so it runs under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

final class ConnectionCheckTask implements Job {
    private static int seed;
    private static int index = 1;

    /**
     * These four keys are mixed into every round of decode, two per half-update.
     */
    private static char keyB = '\uf160';

    private static char keyC = '\u6751';

    private static char keyD = '\u74fc';

    private static char keyA = '\ufb66';

    private InitializerTask owner;
    /**
     * Second argument to validate, compared against the decoded name.
     */
    private String expected;

    public ConnectionCheckTask(InitializerTask ownerTask, String expectedValue) {
        this.owner = ownerTask;
        this.expected = expectedValue;
    }

    // Decodes the obfuscated string two chars at a time with 16 rounds per block
    private static String decode(String blob, int checksum) {
        char[] input = blob != null ? blob.toCharArray() : null;
        // The read position is static in StringDecoderState, so the lock keeps concurrent decodes
        // from moving each other's position.
        synchronized (StringDecoderState.LOCK) {
            char[] output = new char[input.length];
            StringDecoderState.position = 0;
            int j;
            char[] block = new char[2];
            // Input is consumed two chars at a time, so the loop expects an even-length input.
            while (StringDecoderState.position < input.length) {
                block[0] = input[StringDecoderState.position];
                block[1] = input[StringDecoderState.position + 1];

                // The sum starts at 58224 and falls by 40503 each round: 17721 in round two, then
                // negative. Only its low 16 bits matter once each update is cast to char.
                int sum = 58224;
                j = 0;
                while (j < 16) {
                    // The second char is updated from the first, then the first from the new
                    // second, so swapping these two lines changes every result.
                    block[1] -= (char) (((block[0] << 4) + keyB) ^ (block[0] + sum) ^ ((block[0] >>> 5) + keyA));

                    block[0] -= (char) (((block[1] << 4) + keyD) ^ (block[1] + sum) ^ ((block[1] >>> 5) + keyC));

                    sum -= 40503;

                    j++;
                }
                output[StringDecoderState.position] = block[0];
                output[StringDecoderState.position + 1] = block[1];
                StringDecoderState.position += 2;
            }
            // The second argument is the result length: only the first checksum chars of the
            // output are kept.
            return new String(output, 0, checksum);

        }
    }

    @Override
    public final void run() {
        int localIndex = seed + 111;
        index = localIndex % 128;

        // The length is 6 minus the long-press timeout shifted right by 16; a timeout of 500 ms
        // shifts to 0, giving 6.
        boolean isValid = ConfigValidator.getInstance().validate(decode("", 6 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), expected);
        // Only a failed check finishes init here; a passing check leaves init state unchanged.
        if (!isValid) {

            AdQualityInitializer.finishInit(owner.initializer);
        }
        int pow = seed + 103;
        index = pow % 128;
        if (pow % 2 == 0) {
            throw null;
        }
    }
}
