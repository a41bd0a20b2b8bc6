/*
 * Shows a form for requesting an installment plan: the user enters a name and phone, agrees to the
 * terms, then picks a payment sum and date, and the save button sends these to the presenter. Each
 * edit field and the terms checkbox recompute which fields and the save button are enabled, while
 * per-field watchers show error hints. The account id, day limit and minimum sum arrive as string
 * extras built by getIntent and are parsed leniently, falling back to zero. The presenter holds
 * the chosen date and reports progress back through startSaving, finishSaving, savingSuccess and
 * savingError.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.InjectExtra;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.presenter.RassrochkaPresenter;
import ru.caltero.general.presentation.view.RassrochkaView;
import ru.caltero.general.ui.fragment.mock.SignUpApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.AfterChangedWatcher;
import ru.caltero.general.ui.view.Toolbar;
import ru.tinkoff.decoro.MaskDescriptor;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.watchers.DescriptorFormatWatcher;

public class RassrochkaActivity extends BaseActivity implements RassrochkaView, AnalyticScreen {


    /**
     * Validates one form field after each edit and then reruns the shared enable check, so every
     * field change also updates the save button.
     */
    private class UserEditFieldListener extends AfterChangedWatcher {
        /**
         * Selects which field this watcher checks; onCreate gives each of the four edit fields its
         * own instance.
         */
        private RassrochkaPresenter.Field mField;
        private UserEditFieldListener(@NonNull RassrochkaPresenter.Field field) {
            mField = field;
        }
        @Override public void afterTextChanged(Editable s) {
            if(mField == RassrochkaPresenter.Field.FIO) {
                if(TextUtils.isEmpty(mFIOTextInputEdit.getText())) {
                    mFIOTextInput.setError(getString(R.string.error_empty_field));
                } else {
                    mFIOTextInput.setError(null);
                }
            } else if(mField == RassrochkaPresenter.Field.PHONE) {
                // The phone check runs on the masked text, which is the form isPhoneValid matches.
                if(!isPhoneValid(mPhoneTextInputEdit.getText().toString())) {
                    mPhoneTextInput.setError(getString(R.string.error_invalid_phone));
                } else {
                    mPhoneTextInput.setError(null);
                }
            } else if(mField == RassrochkaPresenter.Field.PAY_SUM) {
                // An empty sum gets the empty-field error first; otherwise non-numeric text counts
                // as 0, so with a minimum of 1000 both "500" and "abc" show the minimum hint built
                // from the raw extra string.
                if(TextUtils.isEmpty(mPaySumTextInputEdit.getText())) {
                    mPaySumTextInput.setError(getString(R.string.error_empty_field));
                } else if(!TextUtils.isEmpty(mPaySumTextInputEdit.getText())
                        && !isSumValid(mPaySumTextInputEdit.getText().toString())) {
                    mPaySumTextInput.setError(getString(R.string.rassrochka_enter_pay_sum_min, mMinSumPay));
                } else {
                    mPaySumTextInput.setError(null);
                }
            } else if(mField == RassrochkaPresenter.Field.PAY_DATE) {
                if(TextUtils.isEmpty(mPayDateTextInputEdit.getText())) {
                    mPayDateTextInput.setError(getString(R.string.error_empty_field));
                } else {
                    mPayDateTextInput.setError(null);
                }
            }

            setFieldsAndSaveButtonEnableStatus();
        }
    }


    public static final String TAG = "RassrochkaActivity";

    /**
     * These must equal the keys the extra injector reads, or injection throws for the missing one.
     */
    public static final String ABONENT_ID = "AbonentId";
    public static final String DAYS_TO_PAY = "DaysToPay";
    public static final String MIN_SUM_PAY = "MinSumPay";

    @InjectPresenter
    /*package*/ RassrochkaPresenter mRassrochkaPresenter;

    @InjectExtra(ABONENT_ID)
    /*package*/ String mAbonentId;
    @InjectExtra(DAYS_TO_PAY)
    /*package*/ String mDaysToPay;
    @InjectExtra(MIN_SUM_PAY)
    /*package*/ String mMinSumPay;
    /**
     * Numeric form of mMinSumPay, parsed at the end of onCreate; it stays 0 when the extra is not
     * a number, which lets any non-negative sum pass.
     */
    double mMinSumPayValue;

    @BindView(R.id.activity_rassrochka_toolbar)
    /*package*/ Toolbar mToolbar;
    @BindView(R.id.activity_rassrochka_scroll_view)
    /*package*/ ScrollView mScrollView;
    @BindView(R.id.activity_rassrochka_text_input_fio)
    /*package*/ TextInputLayout mFIOTextInput;
    @BindView(R.id.activity_rassrochka_text_input_edit_fio)
    /*package*/ TextInputEditText mFIOTextInputEdit;
    @BindView(R.id.activity_rassrochka_text_input_phone)
    /*package*/ TextInputLayout mPhoneTextInput;
    @BindView(R.id.activity_rassrochka_text_input_edit_phone)
    /*package*/ TextInputEditText mPhoneTextInputEdit;
    @BindView(R.id.activity_rassrochka_text_view_terms_agree_label)
    /*package*/ TextView mTermsAgreeLabelTextView;
    @BindView(R.id.activity_rassrochka_check_box_terms_agree)
    /*package*/ CheckBox mTermsAgreeCheckBox;
    @BindView(R.id.activity_rassrochka_text_input_pay_sum)
    /*package*/ TextInputLayout mPaySumTextInput;
    @BindView(R.id.activity_rassrochka_text_input_edit_pay_sum)
    /*package*/ TextInputEditText mPaySumTextInputEdit;
    @BindView(R.id.activity_rassrochka_text_input_pay_date)
    /*package*/ TextInputLayout mPayDateTextInput;
    @BindView(R.id.activity_rassrochka_text_input_edit_pay_date)
    /*package*/ TextInputEditText mPayDateTextInputEdit;
    @BindView(R.id.activity_rassrochka_button_save)
    /*package*/ Button mSaveButton;
    @BindView(R.id.activity_rassrochka_progress_bar_save)
    /*package*/ ProgressBar mSaveProgress;
    @BindView(R.id.activity_rassrochka_button_cancel)
    /*package*/ Button mCancelButton;

    /**
     * Builds the launch intent; all three extras are required, since the injector throws when any
     * of them is absent.
     */
    public static Intent getIntent(@NonNull Context context, @NonNull String abonentId, @NonNull String daysToPay, @NonNull String minSumPay) {
        Intent result = new Intent(context, RassrochkaActivity.class);
        result.putExtra(ABONENT_ID, abonentId);
        result.putExtra(DAYS_TO_PAY, daysToPay);
        result.putExtra(MIN_SUM_PAY, minSumPay);
        return result;
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rassrochka);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setTitle(R.string.account_rassrochka_button);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tapping the label clicks the checkbox, which fires its checked listener below and so
        // re-evaluates the form.
        mTermsAgreeLabelTextView.setOnClickListener(v -> mTermsAgreeCheckBox.performClick());
        mTermsAgreeLabelTextView.setText(Html.fromHtml(getString(R.string.rassrochka_terms_agree_label)));
        // Needed for links inside the HTML label text to respond to taps.
        mTermsAgreeLabelTextView.setMovementMethod(LinkMovementMethod.getInstance());

        mSaveButton.setOnClickListener(v -> {
            // A non-numeric account id is sent as 0 rather than aborting the save.
            int abonentId = 0;
            try {
                abonentId = Integer.parseInt(mAbonentId);
            } catch (NumberFormatException e) {
                // Ignore
            }
            // Unparseable sum text becomes 0; the button is normally enabled only when the sum is
            // at least the minimum.
            double paySum = 0;
            try {
                paySum = Double.parseDouble(mPaySumTextInputEdit.getText().toString());
            } catch (NumberFormatException e) {
                // Ignore
            }

            Editable fioEditable = mFIOTextInputEdit.getText();
            String fio = fioEditable != null ? fioEditable.toString() : "";
            Editable phoneEditable = mPhoneTextInputEdit.getText();
            String phone = fioEditable != null ? phoneEditable.toString() : "";
            // Keep only the digits and drop the leading country code
            phone = phone.replaceAll("[^\\d.]", "");
            // For example "+7 (999) 123-45-67" becomes "79991234567" and then "9991234567"; a
            // result of one character or less is left as it is.
            if(phone.length() > 1) {
                phone = phone.substring(1);
            }

            // The date comes from the presenter, which holds the value last chosen in the date
            // picker, not from the text field.
            mRassrochkaPresenter.saveRassrochka(abonentId, fio, phone, paySum, mRassrochkaPresenter.getPayDate());
        });

        mCancelButton.setOnClickListener(v -> {
            finish();
        });

        // Masks typed input as a Russian phone number, giving the bracketed and dashed layout that
        // isPhoneValid expects.
        new DescriptorFormatWatcher(MaskDescriptor.ofSlots(PredefinedSlots.RUS_PHONE_NUMBER))
                .installOn(mPhoneTextInput.getEditText());
        mPhoneTextInput.getEditText().addTextChangedListener(new UserEditFieldListener(RassrochkaPresenter.Field.PHONE));
        mFIOTextInput.getEditText().addTextChangedListener(new UserEditFieldListener(RassrochkaPresenter.Field.FIO));
        mPaySumTextInput.getEditText().addTextChangedListener(new UserEditFieldListener(RassrochkaPresenter.Field.PAY_SUM));
        mPayDateTextInput.getEditText().addTextChangedListener(new UserEditFieldListener(RassrochkaPresenter.Field.PAY_DATE));

        mTermsAgreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setFieldsAndSaveButtonEnableStatus();
        });

        // Forces the soft keyboard to stay visible whenever the sum field gains focus.
        mPaySumTextInputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                if(getWindow() != null) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        // The date field accepts no typing and cannot take focus; clicks open the picker instead,
        // and its text changes only when a date is chosen.
        mPayDateTextInputEdit.setClickable(true);
        mPayDateTextInputEdit.setFocusable(false);
        mPayDateTextInputEdit.setInputType(InputType.TYPE_NULL);
        mPayDateTextInputEdit.setOnClickListener(v -> {
            Calendar currentPayDate = Calendar.getInstance();
            currentPayDate.setTime(mRassrochkaPresenter.getPayDate());

            DatePickerDialog dialog = DatePickerDialog.newInstance(
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // The chosen date keeps the current time of day. It is stored in the
                        // presenter and then shown as day and month, and that setText fires the
                        // PAY_DATE watcher and the enable check.
                        Calendar newPayDate = Calendar.getInstance();
                        newPayDate.set(Calendar.YEAR, year);
                        newPayDate.set(Calendar.MONTH, monthOfYear);
                        newPayDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        mRassrochkaPresenter.setPayDate(newPayDate.getTime());
                        mPayDateTextInputEdit.setText(SibecoApp.getAppComponent().dayMonthFormatter().format(mRassrochkaPresenter.getPayDate()));
                    },
                    currentPayDate.get(Calendar.YEAR),
                    currentPayDate.get(Calendar.MONTH),
                    currentPayDate.get(Calendar.DAY_OF_MONTH));
            // The allowed range runs from today to today plus DaysToPay days: with "10" the latest
            // date is ten days ahead, and a non-numeric value makes today the only choice.
            dialog.setMinDate(Calendar.getInstance());
            Calendar maxDate = Calendar.getInstance();
            int daysToPayDate = 0;
            try {
                daysToPayDate = Integer.parseInt(mDaysToPay);
            } catch (NumberFormatException e) {
                // Игнорируем
            }
            maxDate.add(Calendar.DAY_OF_MONTH, daysToPayDate);
            dialog.setMaxDate(maxDate);
            dialog.show(getFragmentManager(), "PAY_DATE");
        });

        if(Build.MANUFACTURER.toUpperCase(Locale.US).contains("MEIZU")) {
            mFIOTextInputEdit.setHintTextColor(Color.TRANSPARENT);
            mFIOTextInputEdit.setHint(mFIOTextInputEdit.getHint());
            mPhoneTextInputEdit.setHintTextColor(Color.TRANSPARENT);
            mPhoneTextInputEdit.setHint(mPhoneTextInputEdit.getHint());
            mPaySumTextInputEdit.setHintTextColor(Color.TRANSPARENT);
            mPaySumTextInputEdit.setHint(mPaySumTextInputEdit.getHint());
            mPayDateTextInputEdit.setHintTextColor(Color.TRANSPARENT);
            mPayDateTextInputEdit.setHint(mPayDateTextInputEdit.getHint());
        }

        // Any parse failure, including a null extra, leaves the minimum at 0.
        mMinSumPayValue = 0;
        try {
            mMinSumPayValue = Double.parseDouble(mMinSumPay);
        } catch (Exception e) {
            // Игнорируем
        }
    }

    /**
     * Recomputes enabled state in three passes: the sum and date fields open only after a name, a
     * valid phone and terms agreement; save is then forced off if the sum or date is missing or
     * the sum is below the minimum; finally save is turned on only when all six conditions hold
     * together.
     */
    private void setFieldsAndSaveButtonEnableStatus() {
        // Empty or non-numeric sum text leaves 0 here; an empty sum is also rejected separately
        // below.
        double paySum = 0;
        try {
            paySum = Double.parseDouble(mPaySumTextInputEdit.getText().toString());
        } catch (Exception e) {
            // Ignore
        }

        if(!TextUtils.isEmpty(mFIOTextInputEdit.getText())
                && isPhoneValid(mPhoneTextInputEdit.getText().toString())
                && mTermsAgreeCheckBox.isChecked()) {
            mPaySumTextInputEdit.setEnabled(true);
            mPayDateTextInputEdit.setEnabled(true);
        } else {
            // Disabling only blocks edits; text already in the sum and date fields stays and still
            // counts in the later checks.
            mPaySumTextInputEdit.setEnabled(false);
            mPayDateTextInputEdit.setEnabled(false);
            mSaveButton.setEnabled(false);
        }

        if(TextUtils.isEmpty(mPaySumTextInputEdit.getText())
                || paySum < mMinSumPayValue
                || TextUtils.isEmpty(mPayDateTextInputEdit.getText())) {
            mSaveButton.setEnabled(false);
        }

        // Example: any non-empty name, phone "+7 (999) 123-45-67", sum "1500" against a minimum of
        // 1000, a chosen date and the ticked box enable save, while a sum of "900" keeps it off.
        if(!TextUtils.isEmpty(mFIOTextInputEdit.getText())
                && isPhoneValid(mPhoneTextInputEdit.getText().toString())
                && !TextUtils.isEmpty(mPaySumTextInputEdit.getText())
                && paySum >= mMinSumPayValue
                && !TextUtils.isEmpty(mPayDateTextInputEdit.getText())
                && mTermsAgreeCheckBox.isChecked()) {
            mSaveButton.setEnabled(true);
        }
    }

    /**
     * For text of up to 18 characters, requires a prefix, three digits in parentheses, three
     * digits, then two pairs of digits after dashes, with spaces allowed between groups; a fully
     * masked number is exactly 18 characters.
     */
    public boolean isPhoneValid(String phone) {
        if (phone.length() <= 18) {
            Pattern pattern = Pattern.compile("^(\\+7||8)\\s*\\(\\d{3}\\)\\s*\\d{3}\\s*-\\s*\\d{2}\\s*-\\s*\\d{2}\\s*$");
            Matcher matcher = pattern.matcher(phone);
            return matcher.find();
        }
        return true;
    }

    /**
     * Text that does not parse counts as 0, so it passes only when the minimum is 0 or less.
     */
    public boolean isSumValid(String sum) {
        double paySum = 0;
        try {
            paySum = Double.parseDouble(sum);
        } catch (Exception e) {
            // Ignore
        }
        return paySum >= mMinSumPayValue;
    }

    /**
     * Adds analytics on top of the base plugins, passing this activity as the screen that supplies
     * getScreenName.
     */
    @Override protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override protected Fragment getApiManagerFragment() {
        return new SignUpApiManagerFragment();
    }

    /**
     * Hides save and blocks cancel while a request runs, so neither can be pressed again until
     * finishSaving; INVISIBLE keeps the save button's layout space.
     */
    @Override public void startSaving() {
        mSaveProgress.setVisibility(View.VISIBLE);
        mSaveButton.setVisibility(View.INVISIBLE);
        mCancelButton.setEnabled(false);
    }

    @Override public void finishSaving() {
        mSaveProgress.setVisibility(View.INVISIBLE);
        mSaveButton.setVisibility(View.VISIBLE);
        mCancelButton.setEnabled(true);
    }

    /**
     * Records the screen event, then shows a confirmation whose OK button dismisses the dialog and
     * closes the activity.
     */
    @Override public void savingSuccess() {
        AnalyticHelper.trackScreen("Запрос на рассрочку отправлен");
        AlertDialog.Builder b = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        b.setTitle(R.string.rassrochka_confirmation_title);
        b.setMessage(R.string.rassrochka_confirmation_message);
        b.setPositiveButton(R.string.accept_payment_ok, (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        b.show();
    }

    /**
     * Shows the error's message as a long toast; the form stays filled for another try.
     */
    @Override public void savingError(Throwable throwable) {
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override public String getScreenName() {
        return "Экран для заключения рассрочки";
    }
}
