package ru.caltero.general.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Places the history below the app bar like the standard scrolling behavior. While scrolling is
 * off, the history stops passing its scroll on, so a short list cannot collapse the app bar.
 */
public class MeterHistoryViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    private boolean mCanScroll = true;
    private View mChild;

    public MeterHistoryViewBehavior() {
    }

    public MeterHistoryViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
        if (mChild != null) {
            mChild.setNestedScrollingEnabled(canScroll);
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        mChild = child;
        child.setNestedScrollingEnabled(mCanScroll);
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
