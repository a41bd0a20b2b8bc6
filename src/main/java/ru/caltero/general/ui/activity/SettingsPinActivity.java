/*
 * Screen for changing or removing a PIN. Keyboard taps go to SettingsPinPresenter, which calls
 * back through the SettingsPinView methods to show progress on three PinAddView rows (old, new,
 * confirm), mark errors and report a save or a removal. pinExist and pinIsEmpty set the
 * showRemoveButton flag, and onCreateOptionsMenu reads it each time the menu is rebuilt to show or
 * hide the remove item. In onCreate, views must be bound before the keyboard listener is attached.
 */
package ru.caltero.general.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.presenter.SettingsPinPresenter;
import ru.caltero.general.presentation.view.SettingsPinView;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.KeyboardView;
import ru.caltero.general.ui.view.PinAddView;
import ru.caltero.general.ui.view.Toolbar;

public class SettingsPinActivity extends BaseActivity implements SettingsPinView, AnalyticScreen {

    @InjectPresenter
    SettingsPinPresenter settingsPinPresenter;

    @BindView(R.id.activity_settings_pin_toolBar)
    Toolbar toolBar;

    @BindView(R.id.activity_settings_pin_oldPinAddView)
    PinAddView oldPinAddView;

    @BindView(R.id.activity_settings_pin_newPinAddView)
    PinAddView newPinAddView;

    @BindView(R.id.activity_settings_pin_confirmAddView)
    PinAddView confirmAddView;

    @BindView(R.id.activity_settings_pin_keyboardView)
    KeyboardView keyboardView;

    private boolean showRemoveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_pin);

        ButterKnife.bind(this);

        // The method reference is evaluated now, so settingsPinPresenter must already be injected
        // by super.onCreate and keyboardView bound by the line above; a null presenter throws
        // NullPointerException here.
        keyboardView.setOnKeyClick(settingsPinPresenter::userClickOnKey);

        setSupportActionBar(toolBar);
        setTitle(getString(R.string.label_settings_pin));

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        // Calls super first so the base plugins stay attached, then adds analytics for this
        // screen.
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // This case breaks instead of returning true, so after the presenter is asked to
            // remove the PIN the item still goes on to super.onOptionsItemSelected.
            case R.id.action_remove:
                settingsPinPresenter.removePin();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideOldPinView() {
        oldPinAddView.setVisibility(View.GONE);
    }

    @Override
    public void focusByType(SettingsPinPresenter.Type type) {
        switch (type) {
            case OLD:
                oldPinAddView.setEnable(true);
                newPinAddView.setEnable(false);
                confirmAddView.setEnable(false);
                break;
            case NEW:
                oldPinAddView.setEnable(true);
                newPinAddView.setEnable(true);
                confirmAddView.setEnable(false);
                break;
            case CONFIRM:
                oldPinAddView.setEnable(true);
                newPinAddView.setEnable(true);
                confirmAddView.setEnable(true);
        }
    }

    /**
     * Maps a Type to its row; the throw is reached only for a Type value with no case here.
     */
    private PinAddView getPinView(SettingsPinPresenter.Type type) {
        switch (type) {
            case OLD:
                return oldPinAddView;
            case NEW:
                return newPinAddView;
            case CONFIRM:
                return confirmAddView;
        }
        throw new IllegalArgumentException("Incorrect type: " + type.name());
    }

    @Override
    public void setSelectedCount(SettingsPinPresenter.Type type, int count) {
        // Focus is set before the count so the row being filled is enabled when its count changes.
        this.focusByType(type);
        this.getPinView(type)
            .setSelectedCountPin(count);

    }

    @Override
    public void newPasswordNotMatch() {
        // Both the new and confirm rows are marked because the pair as a whole failed to match.
        newPinAddView.setError(true);
        confirmAddView.setError(true);
    }

    @Override
    public void oldPinNotMatch() {
        oldPinAddView.setError(true);
    }

    /**
     * Clears all three rows, whichever method set the error.
     */
    @Override
    public void hideError() {
        oldPinAddView.setError(false);
        newPinAddView.setError(false);
        confirmAddView.setError(false);
    }

    @Override
    public void pinSaved() {
        Toast.makeText(this, R.string.msg_success_pin_updated, Toast.LENGTH_LONG).show();
    }

    @Override
    public void pinRemoved() {
        Toast.makeText(this, R.string.pin_settings_msgPinRemoved, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void pinExist() {
        showRemoveButton = true;
        // Requests a menu rebuild so onCreateOptionsMenu reads the updated flag.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void pinIsEmpty() {
        showRemoveButton = false;
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remove, menu);
        // The menu is inflated on every rebuild, so visibility follows the current flag. The flag
        // starts false, so the item stays hidden until pinExist runs.
        menu.findItem(R.id.action_remove)
            .setVisible(showRemoveButton);
        return true;
    }

    @Override
    public String getScreenName() {
        return "Экран настройки пин-кода";
    }
}
