/*
 * Item decoration that reserves a gap after every row except the last and paints it in the given
 * colour. getItemOffsets and onDraw both rely on isLast, so the last row gets neither space nor
 * line. The height is used as given, in pixels.
 */
package cn.calsaza.uikit.ui.post.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of the given height (px) and colour between the rows: a horizontal line for
 * orientation 0 (LinearLayoutManager.HORIZONTAL), a vertical one otherwise.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mHeight;
    private final Paint mPaint = new Paint();

    public RecyclerViewDivider(Context context, int orientation, int height, int color) {
        mOrientation = orientation;
        mHeight = height;
        mPaint.setColor(color);
    }

    /**
     * Compares the adapter position with the state's item count: with 5 items, only the child at
     * adapter position 4 counts as last.
     */
    private boolean isLast(View child, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(child) == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For HORIZONTAL the gap goes below the row, otherwise to its right; with height 2, every
        // row but the last gets a bottom offset of 2.
        int size = isLast(view, parent, state) ? 0 : mHeight;
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children that are attached are drawn, so off-screen rows cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // Fills the gap that getItemOffsets reserved: from the child's bottom edge down by
                // mHeight, across the child's width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
            } else {
                // Mirrors the other case: from the child's right edge out by mHeight, down the
                // child's full height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mHeight, child.getBottom(), mPaint);
            }
        }
    }
}
