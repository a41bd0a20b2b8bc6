/*
 * Lets a screen host any number of plugins while forwarding each of its callbacks only once. The
 * host attaches plugins, then passes its own lifecycle, view, state and permission callbacks here,
 * and each call is replayed on every attached plugin. The list is the only state: a plugin
 * attached twice receives every hook twice, and detach takes out only its first entry.
 */
package ru.caltero.general.ui.plugins.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the attached plugins and passes every hook to each of them, in the order they were
 * attached.
 */
public class CompositionPluginDelegate implements CompositionPlugin {

    /**
     * Kept in attach order, which is also the order of every hook; duplicates are allowed.
     */
    private final List<Plugin> mPlugins = new ArrayList<>();

    @Override
    public void attach(Plugin plugin) {
        mPlugins.add(plugin);
    }

    @Override
    public void detach(Plugin plugin) {
        mPlugins.remove(plugin);
    }

    @Override
    public void onCreate() {
        // Attaching or detaching from inside a hook while one of these loops runs can make the
        // for-each throw ConcurrentModificationException.
        for (Plugin plugin : mPlugins) {
            plugin.onCreate();
        }
    }

    @Override
    public void onStart() {
        for (Plugin plugin : mPlugins) {
            plugin.onStart();
        }
    }

    @Override
    public void onResume() {
        for (Plugin plugin : mPlugins) {
            plugin.onResume();
        }
    }

    @Override
    public void onPause() {
        for (Plugin plugin : mPlugins) {
            plugin.onPause();
        }
    }

    @Override
    public void onStop() {
        for (Plugin plugin : mPlugins) {
            plugin.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Plugin plugin : mPlugins) {
            plugin.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (Plugin plugin : mPlugins) {
            plugin.onNewIntent(intent);
        }
    }

    @Override
    public void onViewCreated(View view) {
        for (Plugin plugin : mPlugins) {
            plugin.onViewCreated(view);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        for (Plugin plugin : mPlugins) {
            plugin.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (Plugin plugin : mPlugins) {
            plugin.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Every plugin gets every result, so each must check the request code itself, as
     * AttachmentPlugin does.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Plugin plugin : mPlugins) {
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
