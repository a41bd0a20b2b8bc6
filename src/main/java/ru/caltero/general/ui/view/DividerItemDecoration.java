/*
 * Reserves space after each row or column in getItemOffsets and paints the divider into that space
 * in onDraw. Both methods decide through hasDivider which items get a divider. The drawable comes
 * from the theme attribute android.R.attr.listDivider; when the theme gives none, no space is
 * reserved and nothing is drawn.
 */
package ru.caltero.general.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider between the rows of a list. The divider after the last row is
 * drawn only when asked for.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;
    private final boolean mDrawLastDivider;
    /**
     * A single Rect reused for every child in onDraw, so drawing allocates nothing.
     */
    private final Rect mBounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, false);
    }

    /**
     * @param orientation RecyclerView.VERTICAL for a list of rows, HORIZONTAL for columns
     */
    public DividerItemDecoration(Context context, int orientation, boolean drawLastDivider) {
        // Read once here; a theme without listDivider leaves mDivider null.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
        mDrawLastDivider = drawLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || !hasDivider(view, parent)) {
            outRect.setEmpty();
        } else if (mOrientation == RecyclerView.VERTICAL) {
            // Vertical lists add the divider's intrinsic height under the row and horizontal lists
            // add its width to the right; any orientation other than VERTICAL is treated as
            // horizontal.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // The divider takes the space given by getItemOffsets, at the row's bottom or right.
            if (mOrientation == RecyclerView.VERTICAL) {
                // Translation is added so the divider follows a row while it animates. For
                // example, a decorated bottom of 300 with translationY 12.4 and a 2 px divider
                // gives a divider from 310 to 312.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), bottom - mDivider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - mDivider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(canvas);
        }
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        // A child being removed has position -1, which is below count - 1 whenever the list has at
        // least one item, so such a child keeps its divider.
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 always get a divider, and position 4, the last, gets one
        // only when mDrawLastDivider is set.
        return mDrawLastDivider || position < count - 1;
    }
}
