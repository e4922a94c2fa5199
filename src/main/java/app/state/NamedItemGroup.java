/*
 * Stores a named, labelled list of items plus a static listener set. Every accessor is guarded by
 * CrashGuard: it returns null when CrashGuard reports the class or instance disabled, and if
 * anything is thrown it reports the error to CrashGuard and returns null.
 */
package app.state;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import safety.CrashGuard;

public final class NamedItemGroup {
    /**
     * Shared by every group; a copy-on-write set can be iterated while listeners are added or
     * removed.
     */
    public static final CopyOnWriteArraySet LISTENERS = new CopyOnWriteArraySet();
    public final String name;

    public final String label;

    public final List items;

    public NamedItemGroup(String name, String label, List items) {
        this.name = name;
        this.label = label;
        this.items = items;
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (CrashGuard.isDisabled(NamedItemGroup.class)) {
            return null;
        }
        try {
            return LISTENERS;
        } catch (Throwable error) {
            CrashGuard.handleError(NamedItemGroup.class, error);

            return null;
        }
    }

    /**
     * Returns a new list, so callers can change it without touching items. A null items list
     * throws inside the guard, so the call yields null.
     */
    public final ArrayList copyItems() {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            return new ArrayList(this.items);
        } catch (Throwable error) {
            CrashGuard.handleError(this, error);

            return null;
        }
    }

    public final String getName() {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable error) {
            CrashGuard.handleError(this, error);

            return null;
        }
    }

}
