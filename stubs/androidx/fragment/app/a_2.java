// Stand-in for androidx.fragment.app.BackStackRecord (obfuscated a_2): a fragment transaction; c(...) queues an add,
// e(...) commits it at once.
package androidx.fragment.app;

import java.util.ArrayList;

public final class a_2 {
    private final t0_2 manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(t0_2 manager) {
        this.manager = manager;
    }

    public void c(int containerViewId, Fragment fragment, String tag, int op) {
        ops.add(new Object[]{containerViewId, fragment});
    }

    public void e(boolean allowStateLoss) {
        for (Object[] op : ops) {
            manager.add((Integer) op[0], (Fragment) op[1]);
        }
        ops.clear();
    }
}
