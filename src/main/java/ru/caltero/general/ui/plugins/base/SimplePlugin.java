/*
 * Implements every Plugin hook as a no-op, so a subclass overrides only the hooks it uses and
 * CompositionPluginDelegate can call all of them on any plugin.
 */
package ru.caltero.general.ui.plugins.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Plugin with every hook left empty, so a plugin overrides only the hooks it needs.
 */
public abstract class SimplePlugin implements Plugin {

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Does nothing, so a subclass that calls super here, as AttachmentPlugin does, sees no side
     * effect.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
