// Stand-in for androidx.viewpager.widget.ViewPager: shows one page of its adapter at a time, filling the pager; a horizontal
// swipe or setCurrentItem changes the page, and a data change re-reads the adapter.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import pager.BasePagerAdapter;

/**
 * Unlike AndroidX's ViewPager, it holds only the current page: each setCurrentItem or data change
 * destroys that page and instantiates the clamped one again, without asking getItemPosition,
 * keeping neighbour pages or animating a scroll. A release more than the touch slop from the down
 * point moves one page, whatever the speed.
 */
public class ViewPager extends ViewGroup {
    private BasePagerAdapter adapter;
    private int current;
    private Object page;
    private float downX;
    private final int touchSlop;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BasePagerAdapter newAdapter) {
        if (adapter != null) {
            removePage();
            adapter.observer = null;
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.observer = observer;
            populate();
        }
    }

    public void setCurrentItem(int item) {
        current = item;
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    private void removePage() {
        if (page != null) {
            adapter.destroyItem(this, current, page);
            page = null;
        }
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        removePage();
        int count = adapter.getCount();
        current = Math.max(0, Math.min(current, count - 1));
        if (count > 0) {
            page = adapter.instantiateItem(this, current);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (action == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop && adapter != null) {
                int next = current + (dx < 0 ? 1 : -1);
                if (next >= 0 && next < adapter.getCount()) {
                    setCurrentItem(next);
                }
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, right - left, bottom - top);
        }
    }
}
