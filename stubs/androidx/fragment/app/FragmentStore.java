// Stand-in for androidx.fragment.app's fragment store: the fragments added to a manager, in order.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentStore {
    final ArrayList<Fragment> added = new ArrayList<>();

    public List<Fragment> f() {
        return new ArrayList<>(added);
    }
}
