/*
 * Holds a single shared instance and a process-wide enabled flag.
 */
package app.state;

public final class AppState {
    public static final AppState INSTANCE = new AppState();
    public static boolean enabled;
}
