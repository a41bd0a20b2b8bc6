/*
 * Gives the app's Moxy fragments one CompositionPlugin that subclasses fill in initPlugins during
 * onCreate. That composition then receives view creation, start, resume, pause, stop, destroy,
 * saved-state and permission-result callbacks. Plugins are added before the composition's own
 * onCreate, and any saved state is restored after it, so each plugin exists before it is handed
 * state.
 */
package ru.caltero.general.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import moxy.MvpAppCompatFragment;

import ru.caltero.general.ui.plugins.ContextProvider;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPluginDelegate;

/**
 * Base for the app's fragments. Like BaseActivity, it holds the plugin composition and forwards
 * each lifecycle call to it after the fragment's own.
 */
public class BaseFragment extends MvpAppCompatFragment implements ContextProvider {

    /**
     * Built along with the fragment object, so a new fragment instance starts with an empty
     * composition and relies on initPlugins to refill it.
     */
    private final CompositionPlugin compositionPlugin = new CompositionPluginDelegate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Presenters are injected in super.onCreate, so subclasses can hand them to their plugins.
        super.onCreate(savedInstanceState);
        initPlugins(compositionPlugin);
        compositionPlugin.onCreate();
        // The bundle is null on first creation, so plugins are restored only when the fragment is
        // recreated.
        if (savedInstanceState != null) {
            compositionPlugin.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Empty by default; subclasses override it to add their plugins to the given composition.
     */
    protected void initPlugins(CompositionPlugin compositionPlugin) {

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        compositionPlugin.onViewCreated(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        compositionPlugin.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        compositionPlugin.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        compositionPlugin.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        compositionPlugin.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositionPlugin.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Plugins write into the same bundle that onCreate later hands back to them on recreation.
        compositionPlugin.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        compositionPlugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
