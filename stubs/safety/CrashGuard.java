// Stand-in for a crash shield: remembers each object or class whose call failed and reports it
// disabled from then on.
package safety;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashGuard {
    private static final Set<Object> FAILED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isDisabled(Object target) {
        return FAILED.contains(target);
    }

    public static void handleError(Object target, Throwable error) {
        FAILED.add(target);
    }
}
