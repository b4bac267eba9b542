// Stand-in for the MaterialTabs library (io.karim.MaterialTabs), which is not served by Maven
// Central: only the members the app calls, working as a plain tab strip over a ViewPager.
package io.karim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One tab per page of the pager, of equal width. A tab is the adapter's custom view when the
 * adapter is a CustomTabProvider, else its page title. Tapping a tab shows its page and reports
 * it; the selected tab is underlined.
 */
public class MaterialTabs extends HorizontalScrollView {

    public interface CustomTabProvider {
        View getCustomTabView(ViewGroup parent, int position);

        void onCustomTabViewSelected(View view, int position);

        void onCustomTabViewUnselected(View view, int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    private OnTabSelectedListener tabSelectedListener;
    private int selected;

    public MaterialTabs(Context context) {
        this(context, null);
    }

    public MaterialTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The underline here is always white and 2 dp high, whereas the library takes its
        // indicator colour and height from attributes.
        indicatorPaint.setColor(0xFFFFFFFF);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            if (adapter instanceof CustomTabProvider) {
                tab = ((CustomTabProvider) adapter).getCustomTabView(tabs, i);
            } else {
                TextView title = new TextView(getContext());
                title.setText(adapter.getPageTitle(i));
                title.setGravity(android.view.Gravity.CENTER);
                tab = title;
            }
            final int position = i;
            tab.setOnClickListener(v -> {
                pager.setCurrentItem(position);
                if (tabSelectedListener != null) tabSelectedListener.onTabSelected(position);
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == position);
            if (adapter instanceof CustomTabProvider) {
                if (i == position) ((CustomTabProvider) adapter).onCustomTabViewSelected(tab, i);
                else ((CustomTabProvider) adapter).onCustomTabViewUnselected(tab, i);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The underline jumps to the selected tab rather than sliding with the swipe offset as the
        // library's indicator does, and the strip is never scrolled to bring that tab into view.
        View tab = tabs.getChildAt(selected);
        if (tab == null) return;
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
    }
}
