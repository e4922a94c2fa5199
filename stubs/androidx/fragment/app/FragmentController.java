// Stand-in for androidx.fragment.app's fragment controller: holds the activity's fragment manager.
package androidx.fragment.app;

public final class FragmentController {
    private final t0_2 manager;

    FragmentController(t0_2 manager) {
        this.manager = manager;
    }

    public t0_2 a() {
        return manager;
    }
}
