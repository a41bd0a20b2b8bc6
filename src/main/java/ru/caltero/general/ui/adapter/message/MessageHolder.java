/*
 * Shows one chat message row: its text with web links made clickable, its formatted add time, and
 * an address line only when one is present. The time formatter is injected from the application
 * component when the holder is built.
 */
package ru.caltero.general.ui.adapter.message;

import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.ChatMessage;
import ru.caltero.general.presentation.model.formatter.TimeDateStringFormatter;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class MessageHolder extends BaseRecyclerAdapter.ViewHolder<MessageWrapper> {

    @BindView(R.id.item_message_contentTextView)
    TextView contentTextView;
    @BindView(R.id.item_message_dateTextView)
    TextView dateTextView;
    @BindView(R.id.item_message_locationTextView)
    TextView locationTextView;

    @Inject
    TimeDateStringFormatter timeDateStringFormatter;

    public MessageHolder(View itemView, BaseRecyclerAdapter<?, ?> parentAdapter) {
        super(itemView, parentAdapter);
        // Must run before fillView, which uses timeDateStringFormatter.
        SibecoApp.getAppComponent().inject(this);
    }

    @Override
    public void fillView(MessageWrapper model, int position) {
        final ChatMessage message = model.getMessage();

        contentTextView.setVisibility(TextUtils.isEmpty(message.getContent()) ? View.GONE : View.VISIBLE);
        // Text is set even when the view is hidden, so a recycled row never keeps the previous
        // message's text. Linkify then turns web addresses in that text into links, so it has to
        // come after setText.
        contentTextView.setText(message.getContent());
        Linkify.addLinks(contentTextView, Linkify.WEB_URLS);

        dateTextView.setText(timeDateStringFormatter.format(message.getAddTime()));

        if (TextUtils.isEmpty(message.getAddress())) {
            locationTextView.setVisibility(View.GONE);
        } else  {
            locationTextView.setVisibility(View.VISIBLE);
            locationTextView.setText(message.getAddress());
        }

    }
}
