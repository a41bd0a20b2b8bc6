/*
 * PIN entry screen that sits in front of another activity. A caller starts it with the destination
 * class in the intent. Key presses go to PinPresenter, which drives the view through PinView
 * callbacks to fill positions, color errors and finally call pinCorrect; that opens the
 * destination and finishes. The forgot button logs out through LogoutPresenter and, on success,
 * restarts at SignInActivity in a cleared task.
 */
package ru.caltero.general.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.presenter.LogoutPresenter;
import ru.caltero.general.presentation.presenter.PinPresenter;
import ru.caltero.general.presentation.view.LogoutView;
import ru.caltero.general.presentation.view.PinView;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.KeyboardView;

public class PinActivity extends BaseActivity implements PinView, LogoutView, AnalyticScreen {

	public static final String KEY_INTENT = "PinActivityKEY_INTENT";
	private static final String TAG = "PinActivity";

	@InjectPresenter
	PinPresenter pinPresenter;
	@InjectPresenter
	LogoutPresenter logoutPresenter;

	@BindView(R.id.activity_pin_pinView)
	ru.caltero.general.ui.view.PinView pinView;
	@BindView(R.id.activity_pin_keyboardView)
	KeyboardView keyboardView;
	@BindView(R.id.activity_pin_forgotPinButton)
	Button forgotPinButton;

	ru.caltero.general.ui.view.PinView currentPinView;

	/**
	 * The destination class travels as a Serializable extra. FLAG_ACTIVITY_NEW_TASK allows calling
	 * this from a context that is not an activity.
	 */
	public static void startActivity(final Context context,
	                                 final Class<? extends Activity> clazz) {
		Intent intent = new Intent(context, PinActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(KEY_INTENT, clazz);
		context.startActivity(intent);
	}

	public static void startActivity(final Context context,
	                                 final Class<? extends Activity> clazz,
									 final String userProfile) {
		Intent intent = new Intent(context, PinActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(KEY_INTENT, clazz);
		// The profile string is stored under "u" and passed on unchanged by pinCorrect.
		intent.putExtra("u", userProfile);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pin);
		ButterKnife.bind(this);
		// The method reference captures the pinPresenter object when this line runs, so the field
		// must already hold the presenter after super.onCreate.
		keyboardView.setOnKeyClick(pinPresenter::userClickOnKey);
		currentPinView = pinView;
	}

	@Override
	public void showPinActivity() {
		// Повторное отображение не допускаем
	}

	@OnClick(R.id.activity_pin_forgotPinButton)
	void userClickForgotPin() {
		// При забытом пин-коде пользователь выходит из приложения
		logoutPresenter.logout();
	}

	@Override
	public void onBackPressed() {
		// Закрытие экрана по back не допускаем
	}

	@Override
	public void showPinError() {
		// Error and normal colors go to whichever view updateCurrentPinView last selected.
		currentPinView.setColor(ContextCompat.getColor(this, R.color.pin_add_view_error));
	}

	@Override
	public void pinCorrect() {
		// Reads back the class stored by startActivity. SINGLE_TOP reuses the destination if it is
		// already on top instead of creating another.
		Intent intent = new Intent(this, (Class<?>) getIntent().getSerializableExtra(KEY_INTENT));
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (getIntent().hasExtra("u")) {
			intent.putExtra("u", getIntent().getStringExtra("u"));
		}
		startActivity(intent);
		finish();
	}

	@Override
	public void hideError() {
		currentPinView.setColor(ContextCompat.getColor(this, R.color.pin_add_view_normal));
	}

	@Override
	public void focusByType(PinPresenter.Type type) {
		updateCurrentPinView(type);
	}

	/**
	 * Only CURRENT maps to a view. Any other type leaves currentPinView as it was, so the next
	 * color or count change goes to the previously selected view.
	 */
	private void updateCurrentPinView(PinPresenter.Type type) {
		switch (type) {
			case CURRENT:
				currentPinView = pinView;
				break;
			default:
				break;
		}
	}

	@Override
	public void setSelectedCount(PinPresenter.Type type, int count) {
		updateCurrentPinView(type);

		currentPinView.setSelectedCount(count);
	}

	@Override
	public void logoutSuccess() {
		Intent intent = new Intent(this, SignInActivity.class);
		// CLEAR_TASK removes every activity in the task and works only together with NEW_TASK, so
		// SignInActivity becomes the only screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	@Override
	public String getScreenName() {
		return "Экран ввода пин-кода";
	}

	@Override
	protected void initPlugins(CompositionPlugin compositionPlugin) {
		super.initPlugins(compositionPlugin);
		compositionPlugin.attach(new AnalyticsPlugin(this));
	}
}
