/*
 * Looks up Android resources by id, so callers can get strings, flags, pixel sizes and colors
 * without holding a Context. ContextResourceProvider implements it through a Context.
 */
package ru.caltero.general.presentation.model.provider;

import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;

public interface ResourceProvider {

    String getString(@StringRes int resource);

    String getString(@StringRes int resource, Object... args);

    Boolean getBoolean(@BoolRes int resource);

    int getDimensionPixelSize(@DimenRes int resource);

    int getColor(@ColorRes int resource);

}
