package c0;

import android.util.Size;

import java.util.Comparator;

/**
 * Comparator whose kind number picks what it compares; kind 3 orders camera sizes by area.
 */
public final class SizeAreaComparator implements Comparator<Object> {
    public final int kind;

    public SizeAreaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        Size a = (Size) first;
        Size b = (Size) second;
        return Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
    }
}
