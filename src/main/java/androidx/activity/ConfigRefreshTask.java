/*
 * Refreshes the shared RemoteConfig in the background when built with kind 19. It snapshots the
 * URL and config path under the config's lock, downloads into a temporary file beside the config
 * file, and parses that copy. Only a copy that parses is moved over the file, and the file and the
 * map are swapped together under the same lock. The refreshing flag is cleared on every path,
 * including failure and a null URL.
 */
package androidx.activity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import l8.RemoteConfig;

import y3.Logger;

/** A task picked by kind; kind 19 refreshes a RemoteConfig's config from its remote URL. */
public final class ConfigRefreshTask implements Runnable {
    /**
     * The object the task acts on; for kind 19 it must be a RemoteConfig, or run throws a
     * ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public ConfigRefreshTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing.
        if (kind == 19) refresh((RemoteConfig) owner);
    }

    /**
     * Downloads the remote config beside the config file; only a download that parses replaces the
     * file and the config, any failure keeps both.
     */
    private static void refresh(RemoteConfig state) {
        // Read under the lock so that the URL and path come from the same state as other threads
        // see it.
        String url;
        File target;
        synchronized (state) {
            url = state.remoteUrl;
            target = new File(state.configPath);
        }
        try {
            // Returning here still passes through the outer finally, so refreshing is cleared even
            // when no URL is set.
            if (url == null) return;
            // Created in the target's own directory so that the later move stays within one
            // directory instead of copying across file systems.
            File temp = File.createTempFile("conf", ".tmp", target.getParentFile());
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // A non-200 answer becomes an IOException, so it is logged and the old file is
                // kept.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream input = connection.getInputStream()) {
                    // REPLACE_EXISTING is required because createTempFile has already created the
                    // empty file; without it the copy would fail on the existing file.
                    Files.copy(input, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                // Parsed outside the lock so that a slow parse does not block readers; a JSON
                // error arrives here as an IOException.
                Map config = RemoteConfig.parseConfig(temp.getPath());
                // The move and the new map happen under one lock, so no reader sees the new file
                // with the old map.
                synchronized (state) {
                    Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    state.config = config;
                }
                Logger.logWithTag("RemoteConfig", "refreshed from " + url);
            } finally {
                // After a successful move the temporary file is already gone and this does
                // nothing; after a failure it removes the partial download.
                temp.delete();
            }
        } catch (IOException e) {
            Logger.logWithTag("RemoteConfig", "refresh failed: " + e);
        } finally {
            synchronized (state) {
                state.refreshing = false;
            }
        }
    }
}
