/*
 * Chat screen for the public control section, built on ChatActivity. It supplies the title, the
 * image URL and a PublicControlPresenter for the chat id, and it registers analytics. Callers open
 * it with startActivity, which passes the chat id in the intent.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoUrl;
import ru.caltero.general.presentation.presenter.ChatPresenter;
import ru.caltero.general.presentation.presenter.PublicControlPresenter;
import ru.caltero.general.presentation.view.ChatView;
import ru.caltero.general.presentation.view.DownloadView;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;

public class PublicControlActivity extends ChatActivity implements ChatView, DownloadView, AnalyticScreen {

    public static void startActivity(final Context context, final String idChat) {
        final Intent intent = new Intent(context, PublicControlActivity.class);
        // The chat id goes under this literal key, so the key used on the reading side must match
        // this text exactly.
        intent.putExtra("ChatActivityKEY_CHAT_ID", idChat);
        context.startActivity(intent);
    }

    @Override
    protected String getFileUrl() {
        return SibecoUrl.PUBLIC_CONTROL_IMAGE_URL;
    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.public_control_label);
    }

    @Override
    protected ChatPresenter getChatPresenter(String idChat) {
        // A new presenter is created on each call for the given chat id.
        return new PublicControlPresenter(idChat);
    }

    @Override
    public String getScreenName() {
        return "Открытие экрана \"Народный контроль\"";
    }
}
