/*
 * Adds a payment card through a bank web page. onCreate reads the client type ordinal and bank
 * provider name from the intent and asks AddCardPresenter to create the card. The presenter
 * answers through the AddCardView callbacks, and showUrl takes the success and failure return URLs
 * from the bank URL's query before loading it in the WebView. When the page navigates to either
 * return URL, the activity shows a toast, sets RESULT_OK or RESULT_CANCELED and finishes. Progress
 * and errors go through plugins that BaseActivity has initPlugins create during its onCreate.
 */
package ru.caltero.general.ui.activity;

import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.presenter.AddCardPresenter;
import ru.caltero.general.presentation.view.AddCardView;
import ru.caltero.general.ui.fragment.mock.NewCardApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.BackPressedToolbarPlugin;
import ru.caltero.general.ui.plugins.ProgressViewPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;

public class AddNewCardActivity extends BaseActivity implements AddCardView, AnalyticScreen {

    @InjectPresenter
    AddCardPresenter addCardPresenter;

    @BindView(R.id.activity_add_new_card_webView)
    WebView webView;

    private ProgressViewPlugin progressPlugin;
    private ToastErrorPlugin errorPlugin;

    /**
     * Both are set by showUrl from the back_url_s and back_url_f query parameters. Until then they
     * are null, so the URL interception lets every page through.
     */
    private String successUrl;
    private String failUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_card);
        ButterKnife.bind(this);

        // getInt yields 0 when the key is absent, and getByType turns the ordinal back into a
        // ClientType.
        int ordinal = getIntent().getExtras().getInt("ClientType");
        String bankProviderName = getIntent().getExtras().getString("BankProviderName");

        // addCardPresenter can be used here because super.onCreate has already run Moxy's
        // presenter binding.
        addCardPresenter.createNewCard(ClientType.getByType(ordinal), bankProviderName);
        setupWebView();
    }

    private void setupWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 means the page has finished loading; any lower value shows the
                // progress view again.
                if (newProgress == 100) {
                    progressPlugin.hideProgress();
                } else {
                    progressPlugin.showProgress();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The check is a prefix match, so a return URL ending in /ok also matches the same
                // URL with ?order=5 appended. The empty check keeps a null or empty prefix from
                // matching every URL.
                if (!TextUtils.isEmpty(successUrl) && url.startsWith(successUrl)) {
                    Toast.makeText(AddNewCardActivity.this, getString(R.string.add_new_card_success),
                        Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    finish();
                    // Returning true stops the WebView from loading the return page itself.
                    return true;
                }

                if (!TextUtils.isEmpty(failUrl) && url.startsWith(failUrl)) {
                    Toast.makeText(AddNewCardActivity.this, getString(R.string.add_new_card_failed),
                        Toast.LENGTH_LONG).show();
                    setResult(RESULT_CANCELED);
                    finish();
                    return true;
                }

                // Every other URL, including intermediate bank redirects, loads normally inside
                // the WebView.
                return false;
            }
        });
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // JavaScript and DOM storage are turned on for the loaded bank page; pages that depend on
        // either would not work without them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        // These plugins are created here because BaseActivity calls initPlugins from its own
        // onCreate, before this class reaches setContentView. progressPlugin and errorPlugin must
        // exist before any view callback uses them.
        this.progressPlugin = new ProgressViewPlugin(R.id.activity_add_new_card_contentProgressBar, R.id.activity_add_new_card_webView);
        this.errorPlugin = new ToastErrorPlugin(this);
        compositionPlugin.attach(new AnalyticsPlugin(this));
        compositionPlugin.attach(progressPlugin);
        compositionPlugin.attach(new BackPressedToolbarPlugin(this));
        compositionPlugin.attach(errorPlugin);
    }

    @Override
    public void showLoadingUrlProgress() {
        progressPlugin.showProgress();
    }

    @Override
    public void showUrl(String url) {
        Log.d("Bank URL", url);
        UrlQuerySanitizer query = new UrlQuerySanitizer(url);
        // UrlQuerySanitizer parses the bank URL's query. getValue returns null for a missing
        // parameter, which turns off that branch of the interception.
        successUrl = query.getValue("back_url_s");
        failUrl = query.getValue("back_url_f");
        // Loading is posted to the WebView's message queue, so it runs on the UI thread whichever
        // thread the presenter calls from.
        webView.post(() -> {
            if (webView != null) {
                Log.d("Bank URL", url);
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public void hideLoadingUrlProgress() {
        progressPlugin.hideProgress();
    }

    @Override
    public void showLoadingUrlError(Throwable e) {
        errorPlugin.showError(e.getLocalizedMessage());
    }

    @Override
    protected Fragment getApiManagerFragment() {
        // Replaces BaseActivity's null default with this screen's own fragment.
        return new NewCardApiManagerFragment();
    }

    @Override
    public String getScreenName() {
        // A fixed screen name for the AnalyticScreen interface; the AnalyticsPlugin attached in
        // initPlugins receives this activity.
        return "Экран добавления карты оплаты";
    }
}
