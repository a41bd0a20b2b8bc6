/*
 * Shows one news item, identified by an id passed in the intent. startActivity packs the id, and
 * providePresenter injects it into newsId and builds NewsDetailsPresenter with it. The
 * NewsDetailsView callbacks update the screen: the loading pair swaps the progress bar and the
 * content, showNews fills the image, title, date and linkified text, and a failure shows a toast.
 * onCreate inflates the layout before binding views, and initPlugins attaches analytics and a
 * titled toolbar plugin.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.f2prateek.dart.Dart;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoUrl;
import ru.caltero.general.presentation.model.data.News;
import ru.caltero.general.presentation.presenter.NewsDetailsPresenter;
import ru.caltero.general.presentation.view.NewsDetailsView;
import ru.caltero.general.ui.fragment.mock.NewsDetailApiManagerFragment;
import ru.caltero.general.ui.glide.ProporcionalFitCenter;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.BackPressedToolbarPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.util.Utils;

public class NewsDetailActivity extends BaseActivity implements NewsDetailsView, AnalyticScreen {

    /**
     * Concatenates to NewsDetailActivityKEY_NEWS, the same literal the extra injector reads, so
     * renaming either side makes the injector throw for a missing extra.
     */
    public static final String KEY_NEWS = "NewsDetailActivity" + "KEY_NEWS";

    private static final String TAG = "NewsDetailActivity";

    /**
     * newsId is a primitive long here, so a screen opened through this method always carries a
     * non-null id extra.
     */
    public static void startActivity(Context context, long newsId) {
        Intent starter = new Intent(context, NewsDetailActivity.class);
        starter.putExtra(KEY_NEWS, newsId);
        context.startActivity(starter);
    }

    @InjectPresenter
    NewsDetailsPresenter newsDetailPresenter;

    @BindView(R.id.activity_news_detail_contentScrollView)
    NestedScrollView contentScrollView;

    @BindView(R.id.activity_news_detail_imageView)
    ImageView imageView;

    @BindView(R.id.activity_news_detail_titleTextView)
    TextView titleTextView;

    @BindView(R.id.activity_news_detail_dateTextView)
    TextView dateTextView;

    @BindView(R.id.activity_news_detail_descriptionTextView)
    TextView descriptionTextView;

    @BindView(R.id.activity_news_detail_progressBar)
    ProgressBar progressBar;

    /**
     * Boxed id filled by Dart.inject in providePresenter; it stays null until then.
     */
    Long newsId;

    @ProvidePresenter
    NewsDetailsPresenter providePresenter() {
        // Injecting here rather than in onCreate means newsId is set at the moment the presenter
        // is constructed, whenever Moxy asks for it; a missing extra throws from the injector.
        Dart.inject(this);
        return new NewsDetailsPresenter(newsId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view and each one is required.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and is handled like the back
            // button; other items go to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        // Superclass plugins are attached first, then analytics with this activity, then the
        // toolbar plugin titled with the news label.
        super.initPlugins(compositionPlugin);
        compositionPlugin.attach(new AnalyticsPlugin(this));

        BackPressedToolbarPlugin backPressedToolbarPlugin = new BackPressedToolbarPlugin(this);
        backPressedToolbarPlugin.setTitle(getString(R.string.news_label));
        compositionPlugin.attach(backPressedToolbarPlugin);
    }

    @Override
    public void showNews(News news) {

        // Each field below sets visibility in both branches, so a later showNews call with less
        // data hides views an earlier call revealed.
        if (!news.isImageExisting()) {
            imageView.setVisibility(View.GONE);
        } else {
            // The URL comes from formatting NEWS_IMAGE_URL with the news id; a failed load shows
            // ic_image_error in place of hiding the view.
            Glide.with(this).load(String.format(SibecoUrl.NEWS_IMAGE_URL, news.getNewsId()))
                    .error(R.drawable.ic_image_error)
                    .transform(new ProporcionalFitCenter(getContext()))
                    .into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty treats a null title and an empty one alike as missing.
        if (TextUtils.isEmpty(news.getTitle())) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(news.getTitle());
            titleTextView.setVisibility(View.VISIBLE);
        }

        if (news.getDateCreated() == null) {
            dateTextView.setVisibility(View.GONE);
        } else {
            dateTextView.setText(Utils.dateTimeWithYearFormat(news.getDateCreated()));
            dateTextView.setVisibility(View.VISIBLE);
        }

        descriptionTextView.setText(news.getContent());
        // Linkify scans the text the view holds now, so it must run after setText; web URLs,
        // emails, phone numbers and map addresses become clickable links.
        Linkify.addLinks(descriptionTextView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES);
    }

    @Override
    public void newsDetailLoadingFail(Throwable error) {
        // Only the localized message is shown; the progress bar or content stays as it was.
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideNewsDetailLoading() {
        // Progress bar and content are kept opposite: this method and showNewsDetailLoading each
        // flip both views together.
        progressBar.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewsDetailLoading() {
        progressBar.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.GONE);
    }

    @Override
    protected Fragment getApiManagerFragment() {
        return new NewsDetailApiManagerFragment();
    }

    @Override
    public String getScreenName() {
        // Fixed Russian screen name returned for AnalyticScreen.
        return "Открытие экрана конкретной новости";
    }
}
