/*
 * Builds equal-width TextView tabs from the pager adapter's titles and keeps them in step with the
 * pager: a tab click sets the pager's current item, a page selection recolours the tabs, and an
 * adapter change rebuilds them. The selected index lives in mSelectedPosition, and dispatchDraw
 * paints the indicator under that child once the tabs are drawn. setupWithViewPager needs a pager
 * that already has its adapter, and the indicator stays invisible until a width and height are
 * set, as both start at 0.
 */
package cn.calsaza.uikit.ui.widget.tab;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calsaza.function.util.ResourceUtils;
import cn.calsaza.uikit.R;

/**
 * Tab strip on framework views: one tab per page of a ViewPager, with a rounded bar under the
 * selected tab.
 */
public class HNTabLayout extends LinearLayout {

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mIndicatorRect = new RectF();
    private int mIndicatorHeight;
    private int mIndicatorWidth;
    private int mIndicatorRadius;
    private int mSelectedPosition;
    private ViewPager mViewPager;

    public HNTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The indicator and the selected tab share the colour color_ff6600.
        mIndicatorPaint.setColor(ResourceUtils.getColor(context, R.color.color_ff6600));
    }

    public void setSelectedTabIndicatorHeight(int height) {
        mIndicatorHeight = height;
        // Each setter only invalidates, since the sizes are read in dispatchDraw.
        invalidate();
    }

    public void setSelectedTabIndicatorWidth(int width) {
        mIndicatorWidth = width;
        invalidate();
    }

    public void setSelectedTabIndicatorRoundRadius(int radius) {
        mIndicatorRadius = radius;
        invalidate();
    }

    /**
     * One tab per page of the pager's adapter, rebuilt whenever the adapter changes.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // The pager must already have an adapter here; its change notifications rebuild the tabs.
        viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                populateTabs();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping pages reaches the tabs through this listener, and tab clicks go the
                // other way through setCurrentItem.
                selectTab(position);
            }
        });
        // Builds the first set of tabs right away, without waiting for a change notification.
        populateTabs();
    }

    private void populateTabs() {
        // Clearing first keeps exactly one child per page, so child indices match page positions.
        removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // A fresh local per pass, so each click lambda keeps its own page index.
            int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // Width 0 with weight 1 splits the strip equally: four tabs on a 400px strip are 100px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The new tabs start unselected, so the pager's current page is applied to them again.
        selectTab(mViewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        mSelectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            // Recolours every tab each time, so a tab that loses the selection goes back to
            // color_666666.
            tab.setTextColor(ResourceUtils.getColor(getContext(), i == position ? R.color.color_ff6600 : R.color.color_666666));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt returns null for an index out of range, as when there are no tabs yet, and
        // then no indicator is drawn.
        View tab = getChildAt(mSelectedPosition);
        if (tab == null) {
            return;
        }
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        // Example: a tab from 100 to 200 with width 40 and height 6 on a 48px strip gives the rect
        // 130 to 170 across and 42 to 48 down.
        mIndicatorRect.set(center - mIndicatorWidth / 2f, getHeight() - mIndicatorHeight, center + mIndicatorWidth / 2f, getHeight());
        canvas.drawRoundRect(mIndicatorRect, mIndicatorRadius, mIndicatorRadius, mIndicatorPaint);
    }
}
