/*
 * Renders the notification time window as one line reading "from BEGIN to END", with both times
 * formatted by the app's time formatter. Each time is tinted gray while progress is shown and
 * accent blue otherwise. Only when no progress is shown is each time made clickable, reporting
 * KEY_BEGIN or KEY_END to a listener the owner sets through setOnTimeClickListener.
 */
package ru.caltero.general.ui.adapter.notification;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class ClockViewHolder extends BaseRecyclerAdapter.ViewHolder<NotificationWrapper> {

    /**
     * These keys travel from the clickable spans through the adapter to whoever handles the click,
     * and NotificationSettingsAdapter.changeDate uses them to pick which bound to replace.
     */
    public static final int KEY_BEGIN = 0;
    public static final int KEY_END = 1;

    @BindView(R.id.item_notification_settings_clock_timeTextView)
    TextView timeTextView;
    DateStringFormatter dateStringFormatter;
    private OnTimeClickListener onTimeClickListener;

    public ClockViewHolder(View itemView, BaseRecyclerAdapter<?, ?> adapter) {
        super(itemView, adapter);
        // The formatter is taken once per holder and reused on every bind.
        dateStringFormatter = SibecoApp.getAppComponent().timeFormatter();
    }

    @Override
    public void fillView(NotificationWrapper object, int position) {
        NotificationWrapper.Dates dates = object.dates;
        String begin = dateStringFormatter.format(dates.getTimeBegin());
        String end = dateStringFormatter.format(dates.getTimeEnd());
        SpannableString spannableBegin = new SpannableString(begin);
        SpannableString spannableEnd = new SpannableString(end);
        // Because allText and partText are the same string, indexOf returns 0 and the span covers
        // the whole time text.
        addAccentColor(begin, begin, spannableBegin, object.showProgress);
        addAccentColor(end, end, spannableEnd, object.showProgress);
        // While progress shows, the times get no click spans and the movement method is left
        // unchanged.
        if (!object.showProgress) {
            addClickableSpan(begin, begin, spannableBegin, KEY_BEGIN);
            addClickableSpan(end, end, spannableEnd, KEY_END);
            // LinkMovementMethod must be set so the TextView passes taps on to the clickable
            // spans.
            timeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // TextUtils.concat keeps the spans of the SpannableString parts; plain string
        // concatenation would drop the colors and click targets.
        timeTextView.setText(TextUtils.concat(getContext().getString(R.string.notification_from), " ", spannableBegin,
                " ",
                getContext().getString(R.string.notification_to), " ", spannableEnd));
    }

    /**
     * The span covers partText's first occurrence in allText. The listener is read when clicked,
     * not when bound, so a listener set later still gets the key.
     */
    private void addClickableSpan(String allText, String partText, Spannable s, final int key) {
        int index = allText.indexOf(partText);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onTimeClickListener != null) {
                    onTimeClickListener.onClick(key);
                }
            }
        }, index, index + partText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Same index logic as addClickableSpan: with allText "08:00" and partText "08:00" the color
     * spans characters 0 to 5.
     */
    public void addAccentColor(String allText, String partText, Spannable s, boolean showProgress) {
        int index = allText.indexOf(partText);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), showProgress ? R.color.light_gray : R.color.blue_accent)),
                index, index + partText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOnTimeClickListener(OnTimeClickListener onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;
    }

    /**
     * The id passed to onClick is KEY_BEGIN or KEY_END.
     */
    public interface OnTimeClickListener {
        void onClick(int id);
    }
}
