// Stand-in for androidx.viewpager.widget.PagerAdapter: the pages a ViewPager shows. observer is the pager's own observer,
// observable notifies any others.
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class BasePagerAdapter {
    public DataSetObserver observer;
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    /** Adds the view of the page at position to container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object page);
}
