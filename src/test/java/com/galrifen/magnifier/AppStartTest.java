/*
 * Exercises the application start and its remote config. A start with no config file in app
 * storage loads one that gives PingCount 3 and records that file as configPath. A later start
 * reads whatever the file already holds. A refresh task, run against a local HTTP server, replaces
 * both the loaded map and the file only when the reply is good JSON. Each start clears the
 * RemoteConfig singleton so onCreate builds a new one, and the @After hook clears it again so no
 * test sees another's config. It also checks lookups by build-config name and by path, and the
 * reminder work.
 */
package com.galrifen.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.activity.ConfigRefreshTask;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import c5.ConfigUtils;

import com.ht.commons.reminder.ReminderWork;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import l8.RemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reminders.ReminderHelper;

/** The start with its config refresh, and the reminder work. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final String[] PING = {"Data", "PingCount"};
    private final MagnifierApplication app = (MagnifierApplication) RuntimeEnvironment.getApplication();
    /**
     * The file start() is expected to use, as the first test asserts through configPath.
     */
    private final File file = new File(app.getFilesDir(), "2.6");

    @After
    public void forgetConfig() {
        RemoteConfig.instance = null;
    }

    private RemoteConfig start() {
        // Clearing first makes getInstance return the config built by this onCreate, which the
        // second start's check for 7 depends on.
        RemoteConfig.instance = null;
        app.onCreate();
        return RemoteConfig.getInstance();
    }

    private static int ping(RemoteConfig state) {
        // Reads Data.PingCount from the loaded map; getInt throws on a missing path, as the second
        // test shows.
        return ConfigUtils.getInt(state.config, PING);
    }

    @Test
    public void startCopiesConfigOnceAndRefreshReplacesIt() throws Exception {
        // With the file gone, start must supply one, and the checks below expect PingCount 3 from
        // it.
        file.delete();
        RemoteConfig state = start();
        assertEquals(file.getPath(), state.configPath);
        assertEquals(3, ping(state));
        assertEquals(BuildConfig.REMOTE_CONF_URL, state.remoteUrl);

        // Overwriting the file with PingCount 7 and starting again shows start reads an existing
        // file rather than replacing it.
        Files.write(file.toPath(), "{\"Data\": {\"PingCount\": 7}}".getBytes(StandardCharsets.UTF_8));
        state = start();
        assertEquals(7, ping(state));

        // Port 0 lets the system choose a free port, which is read back below to build the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /conf gets valid JSON. /gone gets a 404, and any other path, such as /broken,
            // gets 200 with a body that is not JSON.
            byte[] body = (exchange.getRequestURI().getPath().equals("/conf")
                    ? "{\"Data\": {\"PingCount\": 5, \"List\": [1]}}" : "not json").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/gone") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            state.remoteUrl = base + "/conf";
            // Run on this thread, so the checks after it see the result; a good reply updates both
            // the in-memory map and the file on disk.
            new ConfigRefreshTask(state, 19).run();
            assertEquals(5, ping(state));
            assertEquals(5, ConfigUtils.getInt(RemoteConfig.parseConfig(file.getPath()), PING));
            // A 404 and an unparsable 200 must each leave both the map and the file at 5, so a
            // failed refresh keeps the last good config.
            for (String path : new String[]{"/gone", "/broken"}) {
                state.remoteUrl = base + path;
                new ConfigRefreshTask(state, 19).run();
                assertEquals(5, ping(state));
                assertEquals(5, ConfigUtils.getInt(RemoteConfig.parseConfig(file.getPath()), PING));
            }
        } finally {
            // stop(0) frees the port at once, even when an assertion above failed.
            server.stop(0);
        }
    }

    @Test
    public void configValuesFollowBuildConfigAndPaths() {
        // getValue reads build-config fields by name and gives null for SKU_PRO_INAPP.
        assertEquals("2.6", ConfigUtils.getValue(app, "VERSION_NAME"));
        assertNull(ConfigUtils.getValue(app, "SKU_PRO_INAPP"));
        Map config = start().config;
        assertEquals(0, ConfigUtils.getInt(config, new String[]{"Data", "BannerShowDelay"}));
        // A missing path must throw rather than default to 0, unlike BannerShowDelay, which reads
        // as 0 without throwing.
        try {
            ConfigUtils.getInt(config, new String[]{"Data", "Missing"});
            throw new AssertionError("missing value read");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void reminderWorkSucceedsAndKeepsHelper() {
        // Cleared first so the non-null check proves doWork itself set the helper.
        ReminderHelper.instance = null;
        assertSame(Worker.Result.success(), new ReminderWork(app, new WorkerParameters()).doWork());
        assertNotNull(ReminderHelper.instance);
    }
}
