/*
 * Runs the ad quality event classes' tasks one at a time on the test thread and checks their
 * effect on the tracker registry, the controller's fields and a callback counter. Work the tasks
 * post to the main looper takes effect only after idle() or idleFor runs that looper, so every
 * check of the counter follows one of those calls. It also checks that BlockCipher, given random
 * subkeys and boxes, decrypts its own output and leaves the subkeys unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdQualityEventsTest {
    /**
     * A fresh controller for each test, since JUnit builds a new instance of the class for every
     * test method.
     */
    private final EventController owner = new EventController();
    /**
     * Counts callback runs; each test reads it only after letting the main looper run.
     */
    private final AtomicInteger calls = new AtomicInteger();
    private final Runnable callback = calls::incrementAndGet;

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trackerRegistryRegistersReportsAndClears() {
        TrackerRegistry registry = new TrackerRegistry();
        registry.register("a");
        assertEquals("idle", registry.getStatus("a"));
        assertNull(registry.getStatus("b"));
        assertTrue(registry.isIdle());
        AdClient client = new AdClient();
        // Run with false, the task leaves a idle; run with true, it moves a to attached. The run
        // for the unregistered b must not disturb that.
        new TrackerRegistry$5(registry, "a", client, false).run();
        assertEquals("idle", registry.getStatus("a"));
        new TrackerRegistry$5(registry, "a", client, true).run();
        new TrackerRegistry$5(registry, "b", client, true).run();
        assertEquals("attached", registry.getStatus("a"));
        assertFalse(registry.isIdle());
        // Given only the client, this task returns the registry to idle.
        new EventController$7(client).run();
        assertTrue(registry.isIdle());
        // Clears every entry, so a gives null afterwards.
        new TrackerRegistry$1(registry).run();
        assertNull(registry.getStatus("a"));
        // After the clear, these tasks add no status for a, and a later register of c records
        // nothing either.
        new TrackerRegistry$3(registry, "a", null).run();
        new TrackerRegistry$4(registry, "a", null).run();
        registry.register("c");
        assertNull(registry.getStatus("c"));
        assertTrue(registry.isIdle());
    }

    @Test
    public void blockCipherDecryptsWhatItEncrypts() {
        // Seed 7 makes the subkeys and boxes the same on every run.
        Random random = new Random(7);
        int[] subkeys = random.ints(18).toArray();
        int[][] boxes = new int[4][];
        for (int i = 0; i < 4; i++) {
            boxes[i] = random.ints(256).toArray();
        }
        int[] keys = subkeys.clone();
        int[] sealed = new int[2];
        int[] opened = new int[2];
        // 16 rounds with 18 subkeys and four 256-entry boxes; true writes the sealed pair and
        // false opens it again.
        BlockCipher.process(0x12345678, 0x9abcdef0, true, 16, subkeys, boxes, sealed);
        assertFalse(sealed[0] == 0x12345678 && sealed[1] == 0x9abcdef0);
        BlockCipher.process(sealed[0], sealed[1], false, 16, subkeys, boxes, opened);
        assertArrayEquals(new int[] {0x12345678, 0x9abcdef0}, opened);
        // Neither call may alter the subkeys array it was given.
        assertArrayEquals(keys, subkeys);
    }

    @Test
    public void registrationLowersTheNameThenRunsTheCallback() {
        // Registering "Banner" records it as "banner", and the callback runs only once the looper
        // idles.
        new EventController$12(owner, "Banner", null, null, new EventController$10(callback)).run();
        assertEquals("idle", owner.registry.getStatus("banner"));
        idle();
        assertEquals(1, calls.get());
    }

    @Test
    public void requestStoresLocalDetailsOrLoadsRemotelyWhileActive() {
        ConfigValidator config = ConfigValidator.getInstance();
        // With a 500 ms delay, the callback is posted that far ahead, so a plain idle leaves it
        // pending until idleFor moves the clock 500 ms.
        config.delay = 500;
        new EventController$1(owner, "k", null, null, null, null, callback).run();
        // A request for k stores a result at once, before any callback runs.
        assertNotNull(owner.results.get("k"));
        idle();
        assertEquals(0, calls.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, calls.get());

        // Puts r under "on" in the config. With owner.state also "on", a request for r stores no
        // result, and while the owner is inactive the callback does not run.
        new ConfigValidator$ConfigParser$3$2(new ConfigValidator$ConfigParser$3(config, "r", "on")).run();
        owner.state = "on";
        new EventController$1(owner, "r", null, null, null, null, callback).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, calls.get());
        assertFalse(owner.results.containsKey("r"));
        owner.active = true;
        new EventController$1(owner, "r", null, null, null, null, callback).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, calls.get());
        // Resets what this test put on the config instance.
        config.delay = 0;
        config.values.clear();
    }

    @Test
    public void setupCompletesOrResetsByActivity() {
        // An inactive owner completes setup; an active one sets setupDone back to false.
        new EventController$13(owner).run();
        idle();
        assertTrue(owner.setupDone);
        owner.active = true;
        new EventController$13(owner).run();
        idle();
        assertFalse(owner.setupDone);
        // With an empty map, this task completes setup and takes its settings from the config.
        new EventController$18(owner, null, Collections.emptyMap()).run();
        idle();
        assertTrue(owner.setupDone);
        assertEquals(ConfigValidator.getInstance().getSettings(), owner.settings);
    }

    @Test
    public void deferredTasksHandOnToTheirRunnables() {
        // All three tasks end by running the callback, either directly or through next, which
        // gives three calls in all.
        EventTask next = new EventController$10(callback);
        new EventController$15(owner, null, null, null, next).run();
        new EventController$6(owner, null, "k", null, "a", "b", null, next).run();
        new EventController$8(owner, callback, null).run();
        idle();
        assertEquals(3, calls.get());
    }
}
