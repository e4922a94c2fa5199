/*
 * Provider whose name is rebuilt at call time by decode, which maps codes through a six-entry char
 * table. It reports itself supported, offers no entries and resolves no classes. Every public
 * method here also steps the static counters counter and state modulo 128. decode uses the static
 * fields of SharedCounters as loop counters under SharedCounters.LOCK, so that state is shared by
 * all instances.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class SimpleProvider extends Provider {

    private static int counter = 1;

    private static int charOffset = 210;

    private static int state;

    private static boolean useBytes = true;

    private static boolean useChars = true;

    private static char[] table = {'\u0117', '\u0120', '\u0113', '\u0114', '\u011e', '\u0116'};

    public SimpleProvider(String str) {

        super(str);

    }

    // Maps each code, read in reverse order, through the lookup table.
    private static String decode(String chars, int[] codes, int shift, String bytes) {

        try {

            // ISO-8859-1 turns each char up to 255 into one byte, stored as a signed value; a null
            // argument stays null.
            byte[] byteCodes = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);

            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);

            String result;

            synchronized (SharedCounters.LOCK) {

                char[] alphabet = table;

                int base = charOffset;

                // With the initial flags only the byte branch runs. The char branch needs useBytes
                // to be false, and the codes array needs both flags false. A null source for the
                // chosen branch throws NullPointerException, which the catch rethrows.
                if (useBytes) {

                    char[] output = new char[SharedCounters.eventCount = byteCodes.length];

                    SharedCounters.sessionCount = 0;

                    while (SharedCounters.sessionCount < SharedCounters.eventCount) {

                        int position = SharedCounters.sessionCount;

                        int last = SharedCounters.eventCount - 1;

                        int current = SharedCounters.sessionCount;

                        // Output position i takes input position length - 1 - i. The byte branch
                        // adds shift and the other two subtract it, and the result must fall
                        // inside the six-entry table or ArrayIndexOutOfBoundsException propagates.
                        output[position] = (char) (alphabet[byteCodes[last - current] + shift] - base);

                        SharedCounters.sessionCount = current + 1;

                    }

                    return new String(output);

                }

                if (useChars) {

                    char[] output = new char[SharedCounters.eventCount = charCodes.length];

                    SharedCounters.sessionCount = 0;

                    while (SharedCounters.sessionCount < SharedCounters.eventCount) {

                        int position = SharedCounters.sessionCount;

                        int last = SharedCounters.eventCount - 1;

                        int current = SharedCounters.sessionCount;

                        output[position] = (char) (alphabet[charCodes[last - current] - shift] - base);

                        SharedCounters.sessionCount = current + 1;

                    }

                    return new String(output);

                }

                char[] output = new char[SharedCounters.eventCount = codes.length];

                SharedCounters.sessionCount = 0;

                while (SharedCounters.sessionCount < SharedCounters.eventCount) {

                    int position = SharedCounters.sessionCount;

                    int last = SharedCounters.eventCount - 1;

                    int current = SharedCounters.sessionCount;

                    output[position] = (char) (alphabet[codes[last - current] - shift] - base);

                    SharedCounters.sessionCount = current + 1;

                }

                result = new String(output);

            }

            return result;

        } catch (Throwable thrown) {

            // Checked exceptions such as UnsupportedEncodingException leave through sneakyThrow
            // unchanged, without a throws clause.
            throw sneakyThrow(thrown);

        }

    }

    @Override

    public final boolean isSupported() {

        // The division by zero throws ArithmeticException only when nextStep is even. An odd
        // counter makes step even, so state is even and nextStep is odd, and every method here
        // leaves counter odd while state is even. With the initial values the call returns true,
        // for example counter 1 gives step 56, state 56, nextStep 125, and counter becomes 125.
        int step = counter + 55;

        int next = state = step % 128;

        int parity = step % 2;

        int nextStep = next + 69;

        counter = nextStep % 128;

        if (nextStep % 2 == 0) {

            int unused = 35 / 0;

        }

        return true;

    }

    @Override

    public final Map<String, Provider.Entry> getEntries() {

        // A fresh empty map is returned on every call, so changes the caller makes to it affect
        // nothing here.
        HashMap<String, Provider.Entry> hashMap = new HashMap<>();

        int step = state + 25;

        counter = step % 128;

        int parity = step % 2;

        return hashMap;

    }

    @Override

    public final String getName() {

        int step = state + 103;

        counter = step % 128;

        // The shift passed to decode depends on the parity of step; on an int, >>> 44 shifts by 44
        // mod 32 = 12 bits.
        String intern = decode(null, null,
                step % 2 == 0 ? 79 - (ViewConfiguration.getKeyRepeatTimeout() >>> 44)
                : 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "\u0086\u0081\u0085\u0084\u0083\u0082\u0081")
                .intern();

        int nextStep = state + 61;

        counter = nextStep % 128;

        int parity = nextStep % 2;

        return intern;

    }

    @Override

    public final Class findClass(String str) {

        int current = state;

        int step = current + 39;

        counter = step % 128;

        int parity = step % 2;

        int nextStep = current + 55;

        counter = nextStep % 128;

        int nextParity = nextStep % 2;

        // Returns null for every name, so no class is resolved through this provider.
        return null;

    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as it is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {

        throw (T) thrown;

    }

}
