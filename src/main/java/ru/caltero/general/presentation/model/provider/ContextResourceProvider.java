/*
 * Implements ResourceProvider by passing each lookup to the Resources of the held Context. Colors
 * are the exception: they go through ContextCompat, which gives one call that works across Android
 * API levels.
 */
package ru.caltero.general.presentation.model.provider;

import android.content.Context;

import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public class ContextResourceProvider implements ResourceProvider {

    /**
     * Every lookup reads through this context, so results follow its configuration, such as locale
     * and screen density.
     */
    Context context;

    public ContextResourceProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getString(@StringRes int resource) {
        return context.getResources().getString(resource);
    }

    @Override
    public String getString(@StringRes int resource, Object... args) {
        // Formats the resource with args the way String.format does. For example, a resource "%1$d
        // items" with 3 gives "3 items".
        return context.getResources().getString(resource, args);
    }

    @Override
    public Boolean getBoolean(@BoolRes int resource) {
        return context.getResources().getBoolean(resource);
    }

    @Override
    public int getDimensionPixelSize(@DimenRes int resource) {
        return context.getResources().getDimensionPixelSize(resource);
    }

    @Override
    public int getColor(@ColorRes int resource) {
        return ContextCompat.getColor(context, resource);
    }
}
