/*
 * Replaces RecyclerView's automatic measuring with a manual pass: onMeasure binds every adapter
 * position, measures it with unlimited height, adds its decoration insets and sums the heights,
 * then lets chooseSize fit that total into the parent's spec.
 */
package cn.calsaza.uikit.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A LinearLayoutManager for a vertical list inside a scroll parent: it measures every row, so a
 * wrap_content list takes the height of all its rows instead of the height that the parent offers.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private final Rect mDecorInsets = new Rect();

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure off, RecyclerView calls the onMeasure override below.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < state.getItemCount(); i++) {
            View row = recycler.getViewForPosition(i);
            row.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), row.getLayoutParams().width),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            calculateItemDecorationsForChild(row, mDecorInsets);
            width = Math.max(width, row.getMeasuredWidth() + mDecorInsets.left + mDecorInsets.right);
            height += row.getMeasuredHeight() + mDecorInsets.top + mDecorInsets.bottom;
            // Hands the row back to the recycler so the later layout pass can reuse it.
            recycler.recycleView(row);
        }
        // Example: padding 8 and 8 plus three rows of 100 with 1px bottom insets gives 319; an
        // AT_MOST 200 spec caps that at 200, and an EXACTLY spec takes the spec's size.
        setMeasuredDimension(chooseSize(widthSpec, width + getPaddingLeft() + getPaddingRight(), getMinimumWidth()),
                chooseSize(heightSpec, height, getMinimumHeight()));
    }
}
