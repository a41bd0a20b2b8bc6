/*
 * Marks a list item as read or unread by restyling its title and date views, which onViewCreated
 * looks up by id. setViewed sets the title's colour and rebuilds the date text with a typeface
 * span: a bold font and the accent colour for unread, a regular font and the primary text colour
 * for read. The views must be looked up before setViewed runs.
 */
package ru.caltero.general.ui.plugins;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import ru.caltero.general.R;
import ru.caltero.general.ui.plugins.base.SimplePlugin;

public class ReadUnreadPlugin extends SimplePlugin {

    private int titleId;
    private int dateId;
    private TextView title;
    private TextView date;

    public ReadUnreadPlugin(@IdRes int titleId, @IdRes int dateId) {
        this.titleId = titleId;
        this.dateId = dateId;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        title = (TextView) view.findViewById(titleId);
        date = (TextView) view.findViewById(dateId);
    }

    public void setViewed(boolean viewed) {
        SpannableStringBuilder builderSpanned = new SpannableStringBuilder();
        // Copying through toString drops spans left by earlier calls, so each call applies exactly
        // one typeface span to the date.
        builderSpanned.append(date.getText().toString());

        Context context = title.getContext();
        int color;
        CalligraphyTypefaceSpan calligraphyTypefaceSpan;
        if (!viewed) {
            color = ContextCompat.getColor(context, R.color.green_accent);
            calligraphyTypefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load
                    (context.getAssets(), context.getString(R.string.font_roboto_bold)));
        } else {
            color = ContextCompat.getColor(context, R.color.text_color_primary);
            calligraphyTypefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load
                    (context.getAssets(), context.getString(R.string.font_roboto_regular)));
        }
        title.setTextColor(color);
        // The span runs from 0 to the current date length, which equals the length of the copied
        // text, so it covers the whole date.
        builderSpanned.setSpan(calligraphyTypefaceSpan, 0, date.getText().length(),
                                          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        date.setText(builderSpanned, TextView.BufferType.SPANNABLE);
    }
}
