/*
 * A task that sends one stored message to the initializer's event service, wrapped as a
 * one-element list, under a request name decoded from constants. The decoder mutates per-call
 * copies of two four-char keys and mixes in the static values key, mixKey and mixChar. It
 * publishes its loop index and last keystream char through DecryptState, so it holds that class's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;

final class EventForwardTask extends AbstractTask {
    private static int counter = 1;
    private static int lastIndex;

    /**
     * XORed into every decoded char together with mixKey and mixChar; only its low 16 bits survive
     * the char cast.
     */
    private static int key = -219396870;

    private static char mixChar;
    private static long mixKey;
    /**
     * Supplies task.initializer, through which the event service is reached.
     */
    private EventForwarder owner;
    /**
     * The payload handed to EventForwarder.onEvent, sent unchanged.
     */
    private String message;

    public EventForwardTask(EventForwarder eventSource, String data) {
        this.owner = eventSource;
        this.message = data;
    }

    @Override
    public final void run() {
        int usersCount = counter + 39;
        lastIndex = usersCount % 128;

        // Size is 1264525315 plus the tap timeout shifted right by 16; any timeout under 65536 ms
        // adds 0.
        AdQualityInitializer.getEventService(owner.task.initializer).sendRequest(decrypt("\000\000\000\000", (char) View.MeasureSpec.getMode(0), "", "", 1264525315 + (ViewConfiguration.getTapTimeout() >> 16)).intern(), Collections.singletonList(message));
        int localCounter = counter + 41;
        lastIndex = localCounter % 128;
        if (localCounter % 2 != 0) {
            throw null;
        }
    }

    private static String decrypt(String key2, char param1, String data, String key1, int size) {
        char[] key1Chars = key1 != null ? key1.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] key2Chars = key2 != null ? key2.toCharArray() : null;

            synchronized (DecryptState.LOCK) {
                // Clones keep the per-call key mutations below from changing the caller's arrays.
                char[] localKey1 = (char[]) key1Chars.clone();
                char[] localKey2 = (char[]) key2Chars.clone();

                // param1 is XORed into the first char of key1, and size is added to the third char
                // of key2 after truncation to 16 bits; a size of 65537 adds 1.
                localKey1[0] = (char) (param1 ^ localKey1[0]);
                localKey2[2] += (char) size;

                int a = 32718;
                int mod = 0xFFFF;
                char[] output = new char[dataChars.length];

                // Key slots cycle with period 4: index 5 reads key1[1] and key2[3], then writes
                // slot 0 of both keys.
                for (DecryptState.index = 0; DecryptState.index < dataChars.length; DecryptState.index++) {
                    int k1Index = DecryptState.index % 4;
                    int k2Index1 = (DecryptState.index + 2) % 4;
                    int k2Index2 = (DecryptState.index + 3) % 4;

                    // The keystream char is (32718 * key1 slot + key2 slot) mod 65535, and the
                    // quotient of the same kind of sum is kept in key2 as a carry for later
                    // positions.
                    DecryptState.lastChar = (char)((a * localKey1[k1Index] + localKey2[k2Index1]) % mod);
                    localKey2[k2Index2] = (char)((a * localKey1[k2Index2] + localKey2[k2Index1]) / mod);
                    localKey1[k2Index2] = DecryptState.lastChar;

                    // Each output char is the data char XORed with the keystream char and the
                    // three static mix values, cut to 16 bits.
                    output[DecryptState.index] = (char) (dataChars[DecryptState.index] ^ DecryptState.lastChar ^ mixKey ^ key ^ mixChar);
                }
                return new String(output);
        }
    }
}
