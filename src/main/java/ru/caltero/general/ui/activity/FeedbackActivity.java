/*
 * Reuses the chat screen for a feedback conversation, supplying its own presenter, file URL, title
 * and analytics screen name through ChatActivity's overridable hooks. startActivity launches it
 * with the chat id stored under the key "ChatActivityKEY_CHAT_ID".
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoUrl;
import ru.caltero.general.presentation.presenter.ChatPresenter;
import ru.caltero.general.presentation.presenter.FeedbackPresenter;
import ru.caltero.general.presentation.view.ChatView;
import ru.caltero.general.presentation.view.DownloadView;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;

public class FeedbackActivity extends ChatActivity implements ChatView, DownloadView, AnalyticScreen {

    public static void startActivity(Context context, String chatId) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("ChatActivityKEY_CHAT_ID", chatId);
        context.startActivity(intent);
    }

    @Override
    protected String getFileUrl() {
        return SibecoUrl.FEEDBACK_IMAGE_URL;
    }

    @Override
    protected void initPlugins(CompositionPlugin plugin) {
        super.initPlugins(plugin);
        // The analytics plugin is attached after the chat screen's own plugins and is given this
        // activity, which supplies getScreenName as an AnalyticScreen.
        plugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.feedback_title);
    }

    @Override
    protected ChatPresenter getChatPresenter(String chatId) {
        // Each call builds a new FeedbackPresenter for chatId, and returning it as a ChatPresenter
        // lets the chat screen drive it like any chat presenter.
        return new FeedbackPresenter(chatId);
    }

    @Override
    public String getScreenName() {
        return "Открытие экрана \"Обратная связь\"";
    }

}
