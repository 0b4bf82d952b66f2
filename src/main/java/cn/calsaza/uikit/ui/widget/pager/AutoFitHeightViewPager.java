/*
 * measureCurrentView stores a page view and asks for layout; the next onMeasure measures that view
 * with unlimited height and forces the pager to exactly that height, so the pager grows or shrinks
 * to match the page.
 */
package cn.calsaza.uikit.ui.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager as tall as the view of the page last handed to measureCurrentView.
 */
public class AutoFitHeightViewPager extends ViewPager {

    private View mCurrentView;

    public AutoFitHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a view is handed in, the pager measures with the parent's spec unchanged.
        if (mCurrentView != null) {
            mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mCurrentView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void measureCurrentView(int position, View view) {
        mCurrentView = view;
        // Needed so that onMeasure runs again with the new view.
        requestLayout();
    }
}
