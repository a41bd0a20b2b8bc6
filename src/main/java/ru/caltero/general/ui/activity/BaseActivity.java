/*
 * Common parent of the app's screens, built on Moxy's MvpAppCompatActivity. It owns a
 * CompositionPlugin that receives the lifecycle events, content view creation, state saving, new
 * intents and permission results, and passes them to the plugins each subclass attaches in
 * initPlugins. It also hosts the activity-state and offline presenters: showPinActivity opens the
 * PIN screen for the current class, and showOfflineMessage sends the error text to an error
 * plugin. The base context is wrapped by ViewPump, and getApiManagerFragment returns null unless a
 * subclass overrides it.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.presenter.ActivityStatePresenter;
import ru.caltero.general.presentation.presenter.OfflinePresenter;
import ru.caltero.general.presentation.view.ActivityStateView;
import ru.caltero.general.presentation.view.OfflineView;
import ru.caltero.general.ui.plugins.ContextProvider;
import ru.caltero.general.ui.plugins.ErrorPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPluginDelegate;

public class BaseActivity extends MvpAppCompatActivity implements ActivityStateView, ContextProvider, OfflineView {

	@InjectPresenter
	ActivityStatePresenter activityStatePresenter;

	@InjectPresenter
	OfflinePresenter offlinePresenter;

	/**
	 * Created with the activity and never replaced, so subclasses can attach plugins to it in
	 * initPlugins.
	 */
	private final CompositionPlugin compositionPlugin = new CompositionPluginDelegate();
	/**
	 * Defaults to the ToastErrorPlugin made in onCreate; a subclass can swap it through
	 * setOfflineErrorPlugin.
	 */
	private ErrorPlugin<String> offlineErrorPlugin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate, where Moxy creates presenters, so presenter providers cannot
		// rely on this injection; AddressFieldActivity injects again on its own.
		Dart.inject(this);

		// Subclass plugins are attached before onCreate is passed on, so they receive it too.
		initPlugins(compositionPlugin);

		ToastErrorPlugin toastErrorPlugin = new ToastErrorPlugin(this);
		// This assignment runs after initPlugins, so setOfflineErrorPlugin only takes effect when
		// called after this point.
		offlineErrorPlugin = toastErrorPlugin;
		compositionPlugin.attach(toastErrorPlugin);

		compositionPlugin.onCreate();
	}

	protected void initPlugins(CompositionPlugin compositionPlugin) {

	}

	protected void setOfflineErrorPlugin(ErrorPlugin<String> errorPlugin) {
		this.offlineErrorPlugin = errorPlugin;
	}

	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		layoutInflater.inflate(R.layout.activity_debug_wrapper, null);
		// Binding and onViewCreated come after the layout is set, so plugins receive the
		// android.R.id.content container with the layout already inside it.
		super.setContentView(layoutResID);

		ButterKnife.bind(this);

		compositionPlugin.onViewCreated(findViewById(android.R.id.content));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The toolbar's Up button behaves like Back and reports the item as handled.
			return onHomeButtonPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	private boolean onHomeButtonPressed() {
		onBackPressed();
		return true;
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);

		// Both View overloads hand the plugins the given view itself, not the content container.
		compositionPlugin.onViewCreated(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);

		compositionPlugin.onViewCreated(view);
	}

	@Override
	public void onBackground() {

	}

	@Override
	public void onForeground() {

	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// ViewPump wraps the base context so its interceptors take part in layout inflation for
		// this activity.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	public void showPinActivity() {
		PinActivity.startActivity(this, this.getClass());
	}

	@Override
	protected void onStart() {
		super.onStart();
		compositionPlugin.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		compositionPlugin.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		compositionPlugin.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		compositionPlugin.onStop();
	}

	@Override
	protected void onDestroy() {
		// Each lifecycle method calls super first and then passes the same event on to the
		// plugins.
		super.onDestroy();
		compositionPlugin.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		compositionPlugin.onNewIntent(intent);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		compositionPlugin.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		compositionPlugin.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		compositionPlugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void showOfflineMessage(Throwable e) {
		// Only the localized message reaches the plugin; for a throwable without a message, that
		// value is null.
		offlineErrorPlugin.showError(e.getLocalizedMessage());
	}

	protected Fragment getApiManagerFragment() {
		// Null by default; subclasses override this with their own fragment.
		return null;
	}

	@Override
	public Context getContext() {
		return this;
	}
}
