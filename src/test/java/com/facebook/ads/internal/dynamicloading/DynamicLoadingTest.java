/*
 * Tests the loader retry path and the reflection proxies used by dynamic loading. TestLoader
 * counts its constructions in static fields and throws on the first failures of them. load()
 * resets those counters, marks initialisation as running, and runs b_2 on the test thread. It then
 * checks how many attempts were made and that the running flag was cleared. The proxy test checks
 * which method h_2 records and that g_2 passes a call, and the target's own exception, through to
 * a real list.
 */
package com.facebook.ads.internal.dynamicloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicLoadingTest {
    /** The loader service of the tests: its first {@code failures} constructions fail. */
    public static final class TestLoader implements DynamicLoader {
        /**
         * Static so the test can set them before b_2 constructs any loader; load() resets both
         * before each run.
         */
        static int failures;
        static int attempts;

        public TestLoader() {
            // With failures = 2, attempts 1 and 2 throw and attempt 3 succeeds.
            if (++attempts <= failures) {
                throw new IllegalStateException("attempt " + attempts);
            }
        }
    }

    /**
     * Receives the error handed to the callback given to b_2; it is not cleared between the two
     * load() calls of one test.
     */
    private final Throwable[] reported = new Throwable[1];

    private void load(int failures) {
        TestLoader.failures = failures;
        TestLoader.attempts = 0;
        // Set before the run, so the check afterwards shows that the run cleared it.
        DynamicLoaderFactory.sInitializing.set(true);
        new b_2(null, null, error -> reported[0] = error, false).run();
        // Attempts are capped at 3: failures = 2 gives 3 attempts, and failures = 5 gives min(6,
        // 3) = 3.
        assertEquals(Math.min(failures + 1, 3), TestLoader.attempts);
        assertFalse(DynamicLoaderFactory.sInitializing.get());
    }

    @Test
    public void proxyRecordsTheLastMethodAndForwardsCalls() throws Exception {
        h_2 recorder = new h_2();
        Runnable proxy = (Runnable) recorder.a(Runnable.class);
        proxy.run();
        proxy.toString();
        // toString was called after run, yet the recorded method is still run.
        assertEquals(Runnable.class.getMethod("run"), recorder.a);

        List<String> target = new ArrayList<>(List.of("x"));
        @SuppressWarnings("unchecked")
        List<String> list = (List<String>) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {List.class}, new g_2(target, 1));
        assertEquals("x", list.get(0));
        try {
            list.get(5);
            throw new AssertionError();
        } catch (IndexOutOfBoundsException expected) {
            // the target's own exception, not the reflection wrapper
        }
    }

    @Test
    public void loaderIsRetriedThreeTimesAndTheResultOrLastErrorHandedOn() {
        load(2);
        assertNull(reported[0]);
        assertTrue(DynamicLoaderFactory.getDynamicLoader() instanceof TestLoader);
        assertFalse(DynamicLoaderFactory.sFallbackMode);

        load(5);
        // With five failures all three attempts throw; the reported error's cause is the third
        // one.
        assertEquals("attempt 3", reported[0].getCause().getMessage());
        assertNull(DynamicLoaderFactory.getDynamicLoader());
        assertTrue(DynamicLoaderFactory.sFallbackMode);
    }
}
