/*
 * Ties a ToolbarShadow to an AppBarLayout in the same CoordinatorLayout. The shadow depends on any
 * AppBarLayout sibling, and each time that sibling moves it is shifted vertically by the app bar's
 * current Y, so it follows the bar as it scrolls.
 */
package ru.caltero.general.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.caltero.general.util.Utils;

public class ToolbarShadowBehaviour extends CoordinatorLayout.Behavior<ToolbarShadow> {

	private int toolbarHeight;

	public ToolbarShadowBehaviour(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Read once from the theme's action bar size; onDependentViewChanged does not use it.
		toolbarHeight = Utils.getToolbarHeight(context);
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, ToolbarShadow child, View dependency) {
		return (dependency instanceof AppBarLayout);
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, ToolbarShadow child, View dependency) {
		if (dependency instanceof AppBarLayout) {
			CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
			int distanceToScroll = child.getHeight() + lp.topMargin;
			// Uses the app bar's Y directly as the offset, so an app bar at Y = -40 moves the
			// shadow 40 px above its laid-out position.
			child.setTranslationY(dependency.getY());
		}
		// Returning true tells CoordinatorLayout that the child's position changed.
		return true;
	}
}
