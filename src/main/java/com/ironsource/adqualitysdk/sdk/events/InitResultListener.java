/*
 * Reports config-load results to the initializer as init errors: a timeout becomes
 * CONFIG_LOAD_TIMEOUT and an error becomes NO_NETWORK_CONNECTION, each with a message decoded from
 * constants. The parity of the static phase counter picks which key formula feeds decode, and each
 * call moves phase on. Decoding keeps its key and index in ConfigDecoderState, so it holds that
 * class's lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitResultListener implements ConfigValidator.ResultListener {
    /**
     * XORed into every decoded char; only its low 16 bits remain after the cast.
     */
    private static long seedValue = -6273176200630829597L;

    private static int phase = 1;

    private static int lastPhase = 0;
    private InitializerTask owner;

    public InitResultListener(InitializerTask taskRef) {
        this.owner = taskRef;
    }

    /**
     * Each output char is the input char XOR (key * index) XOR seedValue, so position 0 depends on
     * seedValue alone; with key 3, position 2 also XORs in 6.
     */
    private static String decode(String rawInput, int key) {
        char[] inputChars = rawInput != null ? rawInput.toCharArray() : null;
        synchronized (ConfigDecoderState.LOCK) {
            ConfigDecoderState.key = key;
            char[] decodedChars = new char[inputChars.length];

            for (ConfigDecoderState.index = 0; ConfigDecoderState.index < inputChars.length; ConfigDecoderState.index++) {

                long xorResult = (inputChars[ConfigDecoderState.index] ^ (long)(ConfigDecoderState.key * ConfigDecoderState.index));
                xorResult ^= seedValue;
                decodedChars[ConfigDecoderState.index] = (char) xorResult;
            }
            return new String(decodedChars);

        }
    }

    @Override
    public final void onTimeout() {
        int oldPhase = phase;
        // Odd phase takes this branch: from phase 1, lastPhase becomes 124 and phase ends at (124
        // + 11) % 128 = 7.
        lastPhase = (oldPhase + 123) % 128;
        int ab;
        if (!(oldPhase % 2 == 0)) {
            // The key is 20627 minus the scroll delay shifted right by 16, so any delay under
            // 65536 ms gives 20627.
            ab = ViewConfiguration.getScrollDefaultDelay();

            AdQualityInitializer.reportInitError(owner.initializer, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decode("", 20627 - (ab >> 16)).intern());
        } else {
            ab = ViewConfiguration.getScrollDefaultDelay();
            // For even phase the key is 14706 minus the delay mod 54; a 100 ms delay gives 14706 -
            // 46 = 14660.
            ab = 14706 - ab % 54;

            AdQualityInitializer.reportInitError(owner.initializer, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decode("", ab).intern());
        }
        phase = (lastPhase + 11) % 128;
    }

    @Override
    public final void onError() {
        int seed = phase;
        lastPhase = (seed + 73) % 128;
        int a0;
        if (seed % 2 != 0) {
            // lastIndexOf on an empty string finds nothing and returns -1, so the key is 63196 + 1
            // = 63197.
            a0 = TextUtils.lastIndexOf("", '0', 0);

            AdQualityInitializer.reportInitError(owner.initializer, ISAdQualityInitError.NO_NETWORK_CONNECTION, decode("", 63196 - a0).intern());
        } else {
            a0 = TextUtils.lastIndexOf("", '9', 0);

            // With a0 = -1, the shift count is masked to 31, so 63196 >>> 31 gives a key of 0.
            AdQualityInitializer.reportInitError(owner.initializer, ISAdQualityInitError.NO_NETWORK_CONNECTION, decode("", 63196 >>> a0).intern());
        }
        // From phase 1, lastPhase becomes 74 and phase ends at 91.
        phase = (lastPhase + 17) % 128;
    }
}
