package ru.caltero.general.ui.plugins;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ru.caltero.general.ui.plugins.base.SimplePlugin;

/**
 * Makes the screen's toolbar its action bar with a back arrow. The arrow comes to the activity as
 * the home item, which BaseActivity answers with onBackPressed.
 */
public class BackPressedToolbarPlugin extends SimplePlugin {

    private final AppCompatActivity mActivity;
    private String mTitle;

    public BackPressedToolbarPlugin(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * May be called before the content view exists; the title is then applied in onViewCreated.
     */
    public void setTitle(String title) {
        mTitle = title;
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Screens name their toolbars differently, so the first toolbar in the content is taken.
        Toolbar toolbar = findToolbar(view);
        if (toolbar != null) {
            mActivity.setSupportActionBar(toolbar);
        }
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Without a title of its own the bar keeps the activity's label.
            if (mTitle != null) {
                actionBar.setTitle(mTitle);
            }
        }
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
