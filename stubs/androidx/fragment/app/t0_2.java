// Stand-in for androidx.fragment.app.FragmentManager (obfuscated t0_2): adds fragments to the activity's views and passes on
// resume and pause.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike AndroidX's FragmentManager, adding calls only onCreateView and, when resumed, onResume;
 * onCreate, onStart and onStop never run.
 */
public final class t0_2 {
    public final FragmentStore c = new FragmentStore();
    private final FragmentActivity host;
    private boolean resumed;

    t0_2(FragmentActivity host) {
        this.host = host;
    }

    void add(int containerId, Fragment fragment) {
        fragment.host = host;
        ViewGroup container = containerId == 0 ? null : (ViewGroup) host.findViewById(containerId);
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (view != null && container != null) {
            container.addView(view);
        }
        c.added.add(fragment);
        if (resumed) {
            fragment.onResume();
        }
    }

    void dispatchResume(boolean resume) {
        resumed = resume;
        for (Fragment fragment : c.f()) {
            if (resume) {
                fragment.onResume();
            } else {
                fragment.onPause();
            }
        }
    }
}
