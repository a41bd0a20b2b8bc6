/*
 * Shows a payment page in a WebView and turns its redirects into an activity result. onCreate
 * reads the start URL from the intent extra, takes the success and failure return addresses from
 * that URL's query, then loads it. The WebViewClient checks each navigation: it finishes with
 * RESULT_OK or RESULT_CANCELED when a return address is reached, and it hands non-web links to
 * another app. The back key and the toolbar Up button both finish with RESULT_CANCELED, so the
 * caller gets RESULT_OK only after the success address is hit.
 */
package ru.caltero.general.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import ru.caltero.general.R;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.Toolbar;

public class PaymentActivity extends BaseActivity implements AnalyticScreen {

	private static final String EXTRA_URL = "extraUrl";

	@BindView(R.id.activity_payment_toolbar)
	Toolbar toolbar;

	@BindView(R.id.activity_payment_web_view)
	WebView paymentWebView;

	@BindView(R.id.activity_payment_progress_bar)
	ProgressBar progressBar;

	@InjectExtra(EXTRA_URL)
	String url;

	/**
	 * Both are taken from the start URL's query in onCreate. Either can be null or empty when its
	 * parameter is missing, and then that outcome is never detected.
	 */
	private String successUrl;
	private String failUrl;

	public static Intent getIntent(@NonNull Context context, @NonNull String url) {
		return new Intent(context, PaymentActivity.class)
				.putExtra(EXTRA_URL, url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);

		// Dart must run before the sanitizer below reads url. setContentView must come before
		// ButterKnife.bind so the bound views exist.
		Dart.inject(this);
		ButterKnife.bind(this);

		UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(url);
		this.successUrl = urlQuerySanitizer.getValue("back_url_s");
		this.failUrl = urlQuerySanitizer.getValue("back_url_f");

		setSupportActionBar(toolbar);
		setTitle(R.string.payment_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setupWebView();
		// Posting queues the load to run after onCreate returns instead of calling it immediately.
		paymentWebView.post(() -> paymentWebView.loadUrl(url));
	}

	@Override
	protected void initPlugins(CompositionPlugin compositionPlugin) {
		super.initPlugins(compositionPlugin);
		compositionPlugin.attach(new AnalyticsPlugin(this));
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		paymentWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress runs from 0 to 100. The bar shows for any value below 100 and is
				// hidden, keeping its layout space, once loading completes.
				if (newProgress == 100) {
					progressBar.setVisibility(View.INVISIBLE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
				}
			}
		});

		paymentWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load the address itself, and returning true
				// means the navigation is handled here. Matching is by prefix, so a return address
				// followed by extra query parameters still counts as success or failure, and the
				// success check runs first.
				if (URLUtil.isNetworkUrl(url)) {
					Log.d("url test", "URL is NetworkUrl");
					if (!TextUtils.isEmpty(successUrl) && url.startsWith(successUrl)) {
						Toast.makeText(PaymentActivity.this, getString(R.string.payment_success),
										Toast.LENGTH_LONG).show();
						setResult(RESULT_OK);
						finish();
						return true;
					} else if (!TextUtils.isEmpty(failUrl) && url.startsWith(failUrl)) {
						Toast.makeText(PaymentActivity.this, getString(R.string.payment_failed),
										Toast.LENGTH_LONG).show();
						setResult(RESULT_CANCELED);
						finish();
						return true;
					}
					return false;
				} else {
					// Ссылку не на веб-ресурс открываем во внешнем приложении, если оно установлено
					if (isAppInstalled(url)) {
						Log.d("url test", "URL is not NetworkUrl, application is installed");
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
						return true;
					} else {
						// A link with no app to open it is dropped: loading stops and the WebView
						// steps back to the previous page.
						paymentWebView.stopLoading();
						paymentWebView.goBack();
						Toast.makeText(PaymentActivity.this, "Application is not installed", Toast.LENGTH_LONG).show();
						return true;
					}
				}
			}

			// Maps the one recognized URL scheme to a package name and asks PackageManager for it.
			// A NameNotFoundException means the app is not installed, and its message is also
			// shown as a toast.
			private boolean isAppInstalled(String url) {
				PackageManager packageManager = getPackageManager();
				boolean installed;
				String packageName;
				if (url.contains("mirpay://")) {
					packageName = "ru.nspk.mirpay";
				} else {
					packageName = "";
				}
				try {
					packageManager.getPackageInfo(packageName, 0);
					installed = true;
				} catch (PackageManager.NameNotFoundException e) {
					installed = false;
					Toast.makeText(PaymentActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
				}
				return installed;
			}

		});
		paymentWebView.getSettings().setSupportZoom(true);
		paymentWebView.getSettings().setBuiltInZoomControls(true);
		paymentWebView.getSettings().setDisplayZoomControls(false);
		paymentWebView.getSettings().setJavaScriptEnabled(true);
		paymentWebView.getSettings().setDomStorageEnabled(true);


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				setResult(RESULT_CANCELED);
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	public String getScreenName() {
		return "Вебвъю с оплатой";
	}

}
