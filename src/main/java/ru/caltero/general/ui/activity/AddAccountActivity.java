/*
 * Screen for adding a personal account. The user picks city, street, house and flat in
 * AddressFieldActivity, types name fields, chooses an account id in a spinner and presses the add
 * button. Every input goes to AddAccountPresenter: picker results through onActivityResult, name
 * edits through text watchers, the spinner choice and the add click. The presenter drives the
 * screen back through the AddAccountView callbacks, which switch the visibility of the id-loading,
 * spinner and add-button blocks. mAddress keeps the last address the presenter pushed, and each
 * picker is launched with it.
 */
package ru.caltero.general.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.model.data.Address.Field;
import ru.caltero.general.presentation.presenter.AddAccountPresenter;
import ru.caltero.general.presentation.presenter.AddAccountPresenter.FieldType;
import ru.caltero.general.presentation.view.AddAccountView;
import ru.caltero.general.ui.fragment.mock.AddAccountApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.AddressFieldWidget;
import ru.caltero.general.ui.view.Toolbar;
import ru.caltero.general.util.Utils;

/**
 * Implements AnalyticScreen and passes itself to the AnalyticsPlugin attached in initPlugins.
 */
public class AddAccountActivity extends BaseActivity implements AddAccountView, AnalyticScreen {

    @BindView(R.id.activity_add_account_frame_layout_account_ids)
    FrameLayout mAccountIdsFrameLayout;

    @BindView(R.id.activity_add_account_relative_layout_spinner)
    RelativeLayout mSpinnerRelativeLayout;

    @BindView(R.id.activity_add_account_spinner_account_ids)
    Spinner mAccountIdsSpinner;

    @BindView(R.id.activity_add_account_progress_bar_account_ids)
    ProgressBar mAccountIdsProgressBar;

    @BindView(R.id.activity_add_account_edit_text_first_name)
    TextInputEditText mFirstNameTextInputEditText;

    @BindView(R.id.activity_add_account_text_input_first_name)
    TextInputLayout mFirstNameTextInputLayout;

    @BindView(R.id.activity_add_account_edit_text_second_name)
    TextInputEditText mSecondNameTextInputEditText;

    @BindView(R.id.activity_add_account_text_input_second_name)
    TextInputLayout mSecondNameTextInputLayout;

    @BindView(R.id.activity_add_account_edit_text_third_name)
    TextInputEditText mThirdNameTextInputEditText;

    @BindView(R.id.activity_add_account_text_input_third_name)
    TextInputLayout mThirdNameTextInputLayout;

    @BindView(R.id.activity_add_account_linear_layout_city)
    AddressFieldWidget mCityFieldView;

    @BindView(R.id.activity_add_account_linear_layout_street)
    AddressFieldWidget mStreetFieldView;

    @BindView(R.id.activity_add_account_linear_layout_house)
    AddressFieldWidget mHouseFieldView;

    @BindView(R.id.activity_add_account_linear_layout_flat)
    AddressFieldWidget mFlatFieldView;

    @BindView(R.id.activity_add_account_frame_layout_add_account)
    FrameLayout mAddAccountFrameLayout;

    @BindView(R.id.activity_add_account_button_add_account)
    Button mAddAccountButton;

    @BindView(R.id.activity_add_account_progress_bar_add_account)
    ProgressBar mAddAccountProgressBar;

    @BindView(R.id.activity_add_account_toolbar)
    Toolbar mToolbar;

    /**
     * Assigned through AddAccountActivity$$PresentersBinder's bind, not by ButterKnife.
     */
    @InjectPresenter
    AddAccountPresenter mAddAccountPresenter;

    /**
     * Also tracks, through its mSelected flag, whether the spinner shows the prompt or the chosen
     * id.
     */
    private SpinnerAdapter mAccountIdsAdapter;

    /**
     * Null until the presenter calls setAddress; it is passed to every address picker and read in
     * accountAddingFailed.
     */
    private Address mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_account);

        // Must come after setContentView, because it looks up views in the inflated layout and
        // everything below uses the bound fields.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        setTitle(R.string.add_account_title);

        // Not null here because setSupportActionBar was called just above with the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // All four pickers share request code 0; onActivityResult tells them apart by the field
        // type the picker returns, not by the code.
        mCityFieldView.setOnClickListener(view ->
                startActivityForResult(AddressFieldActivity.getIntent(this, mAddress, Field.Type.CITY), 0));

        mStreetFieldView.setOnClickListener(view ->
                startActivityForResult(AddressFieldActivity.getIntent(this, mAddress, Field.Type.STREET), 0));

        mHouseFieldView.setOnClickListener(view ->
                startActivityForResult(AddressFieldActivity.getIntent(this, mAddress, Field.Type.HOUSE), 0));

        mFlatFieldView.setOnClickListener(view ->
                startActivityForResult(AddressFieldActivity.getIntent(this, mAddress, Field.Type.FLAT), 0));

        mAccountIdsAdapter = new SpinnerAdapter(this);
        mAccountIdsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mAccountIdsSpinner.setAdapter(mAccountIdsAdapter);
        mAccountIdsSpinner.setPrompt("Title");

        // Only the first and third names get watchers, matching the two FieldType cases getFor
        // handles; the second name is read only when the add button is pressed.
        addTextWatcher(mFirstNameTextInputEditText, FieldType.FIRST_NAME);
        addTextWatcher(mThirdNameTextInputEditText, FieldType.THIRD_NAME);

        // Runs after the adapter is attached to the spinner, so any ids the presenter pushes
        // through showAccountIds land in a live adapter.
        mAddAccountPresenter.restoreSpinner();

        // Locale.US keeps the upper-casing stable, for instance a Turkish locale would turn
        // "meizu" into "MEİZU" and miss the match. On a match each hint colour is set to 0, a
        // fully transparent ARGB value, and the same hint text is set again.
        if (Build.MANUFACTURER
                .toUpperCase(Locale.US)
                .contains("MEIZU")) {

            mFirstNameTextInputEditText.setHintTextColor(0);
            mFirstNameTextInputEditText.setHint(mFirstNameTextInputEditText.getHint());
            mSecondNameTextInputEditText.setHintTextColor(0);
            mSecondNameTextInputEditText.setHint(mSecondNameTextInputEditText.getHint());
            mThirdNameTextInputEditText.setHintTextColor(0);
            mThirdNameTextInputEditText.setHint(mThirdNameTextInputEditText.getHint());
        }
    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set again on every resume, replacing the earlier listener; each selected string goes
        // straight to the presenter.
        mAccountIdsSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the adapter is an ArrayAdapter of String.
                mAddAccountPresenter
                        .onAccountIdSelected((String) parent.getAdapter().getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Reports the whole text after every edit, so the presenter sees each intermediate value,
     * including "" when the field is emptied.
     */
    private void addTextWatcher(EditText editText, FieldType type) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mAddAccountPresenter.textChanged(type, editable.toString());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results with RESULT_OK are handled; a cancelled picker leaves the address
        // untouched. For a handled result, data is read without a null check.
        if (requestCode == 0 && resultCode == RESULT_OK) {

            // These extra keys must match the ones AddressFieldActivity puts into its result
            // intent.
            Address.Field.Type type = (Field.Type) data.getSerializableExtra("extraFieldType");

            Address.Field field = (Field) data.getSerializableExtra("extraValue");

            mAddAccountPresenter.onAddressFieldSelected(type, field);
        }
    }

    @Override
    protected void onPause() {
        // Runs before super.onPause, while the focused view is still the current focus.
        Utils.hideKeyboard(getCurrentFocus());
        super.onPause();
    }

    @Override
    public void setAddress(Address address) {
        // Stored so the next picker launch starts from this address.
        mAddress = address;

        // Each part of the address must be non-null here, since getValue is called on it directly.
        mCityFieldView.setValue(address.getCity().getValue());
        mStreetFieldView.setValue(address.getStreet().getValue());
        mHouseFieldView.setValue(address.getHouse().getValue());
        mFlatFieldView.setValue(address.getFlat().getValue());
    }

    @Override
    public void setAddressFieldEnabled(boolean city, boolean street, boolean house, boolean flat) {
        mCityFieldView.setEnabled(city);
        mStreetFieldView.setEnabled(street);
        mHouseFieldView.setEnabled(house);
        mFlatFieldView.setEnabled(flat);
    }

    /**
     * This and finishAccountIdsLoading both hide the spinner row and the add block and differ only
     * in the progress bar. After finishing, the ids block stays visible but empty until
     * showAccountIds runs.
     */
    @Override
    public void startAccountIdsLoading() {
        mAccountIdsFrameLayout.setVisibility(View.VISIBLE);
        mAddAccountFrameLayout.setVisibility(View.GONE);
        mSpinnerRelativeLayout.setVisibility(View.GONE);
        mAccountIdsProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishAccountIdsLoading() {
        mAccountIdsFrameLayout.setVisibility(View.VISIBLE);
        mAddAccountFrameLayout.setVisibility(View.GONE);
        mSpinnerRelativeLayout.setVisibility(View.GONE);
        mAccountIdsProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showAccountIds(List<String> ids) {
        mAccountIdsFrameLayout.setVisibility(View.VISIBLE);
        mSpinnerRelativeLayout.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the progress bar's space in the layout, unlike GONE.
        mAccountIdsProgressBar.setVisibility(View.INVISIBLE);

        // The adapter's clear also resets its selected flag, so a freshly loaded list shows the
        // prompt again until showAddButton.
        mAccountIdsAdapter.clear();
        mAccountIdsAdapter.addAll(ids);
    }

    @Override
    public void accountIdsLoadingError(Throwable error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAddButton() {
        // Switches the spinner's closed view from the prompt to the actual chosen id.
        mAccountIdsAdapter.setSelected(true);

        mAddAccountFrameLayout.setVisibility(View.VISIBLE);
        mAddAccountButton.setVisibility(View.VISIBLE);
        mAddAccountProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void startAccountAdding() {
        mAddAccountFrameLayout.setVisibility(View.VISIBLE);
        mAddAccountButton.setVisibility(View.INVISIBLE);
        mAddAccountProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishAccountAdding() {
        mAddAccountFrameLayout.setVisibility(View.VISIBLE);
        mAddAccountButton.setVisibility(View.VISIBLE);
        mAddAccountProgressBar.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.activity_add_account_button_add_account)
    public void onAddAccountClick() {
        // The three names are passed exactly as typed, empty strings included.
        mAddAccountPresenter.onAddButtonClick(
                mFirstNameTextInputEditText.getText().toString(),
                mSecondNameTextInputEditText.getText().toString(),
                mThirdNameTextInputEditText.getText().toString());
    }

    @Override
    public void accountAddingSuccess() {
        // Logs the success screen, then closes this activity.
        AnalyticHelper.trackScreen("Счет ФЛ добавлен");
        finish();
    }

    @Override
    public void accountAddingFailed(Throwable error) {
        // For a city whose id is one of these five values, the error goes to a dialog that stays
        // until the user dismisses it; for any other city it goes to a long toast. mAddress and
        // its city id must be set by this point.
        if (mAddress.getCity().getId().equals("59|BLVO") || mAddress.getCity().getId().equals("1354|BLVO") ||
                mAddress.getCity().getId().equals("1239|BLVO") || mAddress.getCity().getId().equals("1356|BLVO") ||
                mAddress.getCity().getId().equals("1357|BLVO")) {

            new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setMessage(error.getMessage())
                    .setInverseBackgroundForced(true)
                    .show();
        } else
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void selectAccount(String accountId) {
        // getPosition returns -1 for an id not in the list, and then the selection is left
        // unchanged.
        int selectedPosition = mAccountIdsAdapter.getPosition(accountId);

        if (selectedPosition >= 0)
            mAccountIdsSpinner.post(() -> mAccountIdsSpinner.setSelection(selectedPosition));
    }

    @Override
    public void hideAccountsView() {
        mAccountIdsFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideAddAccountsView() {
        mAddAccountFrameLayout.setVisibility(View.GONE);
        mAddAccountButton.setVisibility(View.GONE);
    }

    @Override
    public void showError(FieldType type, int message) {
        TextInputLayout inputLayout = getFor(type);
        // The hint switches to the error text style while the message is shown; hideError restores
        // the normal style.
        inputLayout.setHintTextAppearance(R.style.TextAppearance_App_TextInputLayout_Error);
        inputLayout.setErrorEnabled(true);
        inputLayout.setError(getString(message));
    }

    @Override
    public void hideError(FieldType type) {
        TextInputLayout inputLayout = getFor(type);
        inputLayout.setHintTextAppearance(R.style.TextAppearance_App_TextInputLayout);
        // Clears the message first, then disables the error so its space is removed.
        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
    }

    @Override
    public void focusTo(FieldType type) {
        TextInputLayout inputLayout = getFor(type);

        EditText editText = inputLayout.getEditText();

        // getEditText returns null when the layout holds no EditText; focusTo then does nothing.
        if (editText != null)
            editText.post(() -> {
                // Posted so focus is requested once the view can take it; SHOW_FORCED then opens
                // the soft keyboard.
                editText.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            });
    }

    @Override
    public void showError(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Maps FIRST_NAME and THIRD_NAME to their layouts; any other type throws, so showError,
     * hideError and focusTo accept only these two.
     */
    private TextInputLayout getFor(FieldType type) {
        TextInputLayout inputLayout;

        switch (type) {
            case FIRST_NAME:
                inputLayout = mFirstNameTextInputLayout;
                break;
            case THIRD_NAME:
                inputLayout = mThirdNameTextInputLayout;
                break;
            default:
                throw new IllegalArgumentException("Incorrect type");
        }

        return inputLayout;
    }

    /*
    Адаптер спиннера, показывающий подсказку, если не выбран счет.
     */
    private class SpinnerAdapter extends ArrayAdapter<String> {

        /**
         * While false, the closed spinner shows the prompt string instead of the item.
         * getDropDownView is not overridden, so the open list still shows the real ids.
         */
        private boolean mSelected;

        public SpinnerAdapter(Context context) {
            super(context, android.R.layout.simple_spinner_item, new ArrayList<>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            if (!mSelected)
                ((TextView) view).setText(R.string.add_account_select_account_number);
            else
                ((TextView) view).setText(getItem(position));

            return view;
        }

        @Override
        public void clear() {
            super.clear();

            mSelected = false;
        }

        /**
         * notifyDataSetChanged makes the spinner redraw, so the closed view switches between the
         * prompt and the id.
         */
        public void setSelected(boolean selected) {
            mSelected = selected;

            notifyDataSetChanged();
        }
    }

    @Override
    protected Fragment getApiManagerFragment() {
        // Returns a new fragment on every call.
        return new AddAccountApiManagerFragment();
    }

    @Override
    public String getScreenName() {
        // Fixed name that this screen reports through AnalyticScreen.
        return "Экран добавления счета ФЛ";
    }

}
