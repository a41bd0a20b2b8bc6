/*
 * Dialog where a legal-entity customer enters start and end meter readings over a period.
 * createInstance packs the meter id, account id, TU flag and two dates into arguments, and Moxy
 * builds the presenter through provideMeterFlowPresenter after those arguments are injected. The
 * presenter then drives the screen through the view callbacks: progress toggles, showMeter filling
 * fields and installing masks and watchers, and date pickers whose picks go back to the presenter.
 * The save button calls saveFlow. For TU meters the dates are locked and finish skips the success
 * report to the host, which must implement SendMeterValueListener.
 */
package ru.caltero.general.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.f2prateek.dart.Dart;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.common.MvpDialogFragment;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.LegalEntityMeterInfo;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.presenter.MeterFlow4LegalEntityPresenter;
import ru.caltero.general.presentation.view.MeterFlow4LegalEntityView;
import ru.caltero.general.ui.activity.AccountMetersActivity;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.Slot;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class MeterFlow4LegalEntityDialogFragment extends MvpDialogFragment implements MeterFlow4LegalEntityView,
        AnalyticScreen {

    /**
     * Prefix of every argument key; the generated injector reads the same literal strings, so
     * changing TAG or a suffix breaks injection.
     */
    private static final String TAG = "MeterFlow4LegalEntityDialogFragment";

    public static final String KEY_METER = TAG + "key_METER";
    public static final String KEY_ACCOUNT = TAG + "key_ACCOUNT";
    public static final String KEY_TUMETER = TAG + "key_TUMETER";
    public static final String KEY_STARTDATE = TAG + "key_STARTDATE";
    public static final String KEY_ENDDATE = TAG + "key_ENDDATE";

    @InjectPresenter
    MeterFlow4LegalEntityPresenter mMeterFlowPresenter;
    /**
     * These fields are package-visible so the generated injector can assign them; they hold
     * defaults until Dart.inject runs in provideMeterFlowPresenter.
     */
    String mMeterId;
    String mAccountId;
    boolean mTUMeter;
    String mStartDate;
    String mEndDate;
    @BindView(R.id.text_view_name)
    TextView mTextViewName;
    @BindView(R.id.text_view_date_start)
    TextView mTextViewDateStart;
    @BindView(R.id.edit_text_meter_flow_start)
    EditText mEditTextMeterFlowStart;
    @BindView(R.id.text_view_total)
    TextView mTextViewTotal;
    @BindView(R.id.progress_bar_total)
    ProgressBar mProgressBarTotal;
    @BindView(R.id.meterInfoProgressBar)
    ProgressBar mMeterInfoProgress;
    @BindView(R.id.progress_bar_save)
    ProgressBar mProgressBarSave;
    @BindView(R.id.label_text_meter_flow_end)
    TextView mLabelTextMeterFlowEnd;
    @BindView(R.id.edit_text_meter_flow_end)
    EditText mEditTextMeterFlowEnd;
    @BindView(R.id.text_view_date_end)
    TextView mTextViewDateEnd;
    @BindView(R.id.label_text_meter_flow_start)
    TextView mLabelTextMeterFlowStart;
    @BindView(R.id.button_save)
    Button mButtonSave;
    @BindView(R.id.button_cancel)
    Button mButtonCancel;
    private SendMeterValueListener mSendMeterValueListener;
    private Unbinder mBind;
    /**
     * The start (S) and end (E) watchers are created once, on the first showMeter call, and stay
     * attached to their fields.
     */
    private MeterTextWatcher meterTextWatcherS;
    private MeterTextWatcher meterTextWatcherE;

    public static MeterFlow4LegalEntityDialogFragment createInstance(Meter meter, Account account, boolean isTUMeter
            , String startDate, String endDate) {
        // The 2 is only an initial capacity hint; five entries are stored.
        Bundle args = new Bundle(2);
        MeterFlow4LegalEntityDialogFragment fragment = new MeterFlow4LegalEntityDialogFragment();
        // Only ids are stored, not the objects, so meter and account must be non-null. startDate
        // and endDate must also be non-null, because the injector rejects a null value for any
        // key.
        args.putSerializable(KEY_METER, meter.getId());
        args.putSerializable(KEY_ACCOUNT, account.getId());
        args.putBoolean(KEY_TUMETER, isTUMeter);
        args.putSerializable(KEY_STARTDATE, startDate);
        args.putSerializable(KEY_ENDDATE, endDate);
        fragment.setArguments(args);
        return fragment;
    }

    /*
       Метод, создающий презентер
     */
    @SuppressWarnings("unused")
    @ProvidePresenter
    MeterFlow4LegalEntityPresenter provideMeterFlowPresenter() {
        // Must run before the constructor call so mMeterId and mAccountId are filled; it also sets
        // mTUMeter and the dates that later callbacks read.
        Dart.inject(this, getArguments());
        return new MeterFlow4LegalEntityPresenter(mMeterId, mAccountId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the listener, because finish reports success
            // through it; the rethrow only adds the activity name to the message.
            mSendMeterValueListener = ((SendMeterValueListener) activity);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SendMeterValueListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meter_flow_4_legal_entity, container, false);
        // Биндим наш фрагмент
        mBind = ButterKnife.bind(this, view);
        // A TU meter works on the fixed period passed in, so both date views are disabled and
        // greyed, and the save button gets its local-save label.
        if (mTUMeter) {
            mTextViewDateStart.setEnabled(false);
            mTextViewDateEnd.setEnabled(false);
            mTextViewDateStart.setTextColor(ContextCompat.getColor(getContext(), R.color.zero_balance));
            mTextViewDateEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.zero_balance));
            mButtonSave.setText(R.string.meter_flow_save_locally);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the end-reading field gains focus, the dialog window is asked to keep the keyboard
        // shown; the null check covers a dialog without a window.
        mEditTextMeterFlowEnd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (getDialog().getWindow() != null) {
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams
                            .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Clicks only notify the presenter, which answers by calling showStartDateDialog or
        // showEndDateDialog with the allowed range.
        mTextViewDateStart.setOnClickListener(v -> mMeterFlowPresenter.userClickStartDate());
        mTextViewDateEnd.setOnClickListener(v -> mMeterFlowPresenter.userClickEndDate());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title or buttons; all content comes from the view built in
        // onCreateView.
        Dialog dialog = new Dialog(getContext());
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // анбиндим
        if (mBind != null) {
            mBind.unbind();
        }
    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        // The plugin receives this fragment as an AnalyticScreen, so getScreenName supplies its
        // screen name.
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    public void showStartDate(String startDate) {
        mTextViewDateStart.setText(startDate);
    }

    @Override
    public void showEndDate(String endDate) {
        mTextViewDateEnd.setText(endDate);
    }

    @Override
    public void showTotal(String total) {
        mTextViewTotal.setText(total);
    }

    @Override
    public void showTotalProgress() {
        // Saving is blocked while the total is recalculated; hideTotalProgress enables it again.
        mButtonSave.setEnabled(false);
        mProgressBarTotal.setVisibility(View.VISIBLE);
        mTextViewTotal.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideTotalProgress() {
        mButtonSave.setEnabled(true);
        mProgressBarTotal.setVisibility(View.INVISIBLE);
        mTextViewTotal.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableSave() {
        mButtonSave.setEnabled(false);
    }

    @Override
    public void showTotalError(Throwable error) {
        // The stale total is cleared, so no outdated sum stays visible beside the error toast.
        mTextViewTotal.setText("");
        Toast.makeText(getContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }


    @Override
    public void showMeterInfoProgress() {
        // All inputs are locked while meter info loads. hideMeterInfoProgress unlocks the fields
        // but does not touch the save button or the total, which stay hidden until
        // hideTotalProgress.
        mButtonSave.setEnabled(false);
        mTextViewTotal.setVisibility(View.INVISIBLE);
        mMeterInfoProgress.setVisibility(View.VISIBLE);
        mEditTextMeterFlowStart.setEnabled(false);
        mTextViewDateStart.setEnabled(false);
        mEditTextMeterFlowEnd.setEnabled(false);
        mTextViewDateEnd.setEnabled(false);
    }

    @Override
    public void hideMeterInfoProgress() {
        mMeterInfoProgress.setVisibility(View.INVISIBLE);
        mEditTextMeterFlowStart.setEnabled(true);
        mTextViewDateStart.setEnabled(true);
        mEditTextMeterFlowEnd.setEnabled(true);
        mTextViewDateEnd.setEnabled(true);
    }

    @Override
    public void showMeterInfoError(Throwable error) {
        Toast.makeText(getContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideSaveProgress() {
        // The save progress bar and the save button swap places; showSaveProgress does the
        // reverse.
        mProgressBarSave.setVisibility(View.INVISIBLE);
        mButtonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        // Only non-TU meters log the success screen and pass the displayed meter name to the host
        // listener; in both cases the dialog closes.
        if (!mTUMeter) {
            AnalyticHelper.trackScreen("Показание по счетчику для ЮЛ принято успешно");
            mSendMeterValueListener.onSendValueSuccess(mTextViewName.getText());
        }
        dismiss();
    }

    @Override
    public void showSaveError(Throwable error) {
        // Throwable errors get a modal alert whose OK button just closes it, while the String
        // overload below uses a toast.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        builder.setMessage(error.getLocalizedMessage());
        builder.setPositiveButton(R.string.accept_payment_ok, (dialog, id) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void showSaveError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void showSaveProgress() {
        mProgressBarSave.setVisibility(View.VISIBLE);
        mButtonSave.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMeter(Meter meter, LegalEntityMeterInfo meterInfo) {
        // Для счетчика ТУ период берется из переданных дат
        if (mTUMeter) {
            // This writes into the passed meterInfo object, so the dates shown and the later date
            // formatting use the arguments instead of the loaded values.
            meterInfo.setStartDate(mStartDate);
            meterInfo.setEndDate(mEndDate);
        }
        // Имя счетчика или название + номер
        if (TextUtils.isEmpty(meter.getName())) {
            // Empty name and empty serial hide the label. Empty name with serial "123" shows the
            // meter_number text. A non-empty name uses meter_name with name and serial, and its
            // first character is upper-cased when the result is longer than one character.
            if (TextUtils.isEmpty(meter.getSerialNum())) {
                mTextViewName.setVisibility(View.GONE);
            } else {
                String result = getContext().getString(R.string.meter_number
                        , meter.getSerialNum());
                mTextViewName.setText(result);
                mTextViewName.setVisibility(View.VISIBLE);
            }
        } else {
            String s = getContext().getString(R.string.meter_name, meter.getName(),
                    meter.getSerialNum());
            if (s.length() > 1) {
                s = s.substring(0, 1).toUpperCase() + s.substring(1);
            }
            mTextViewName.setText(s);
            mTextViewName.setVisibility(View.VISIBLE);
        }
        // Подпись поля для ввода показания для вариантов с юнитами и без
        if (TextUtils.isEmpty(meter.getUnitsName())) {
            mLabelTextMeterFlowStart.setText(R.string.meter_flow_starting_value);
        } else {
            mLabelTextMeterFlowStart.setText(getContext().getString(R.string
                    .meter_flow_starting_value_with_units, meter.getUnitsName()));
        }
        // Дата старта в формате дд.мм
        mTextViewDateStart.setText(SibecoApp.getAppComponent().dayMonthFormatter()
                .format(SibecoApp.getAppComponent().stringPaginationFormatter()
                        .format(meterInfo.getStartDate())));
        // Подпись поля для ввода показания для вариантов с юнитами и без
        // а так же дата конца периода
        if (TextUtils.isEmpty(meter.getUnitsName())) {
            mLabelTextMeterFlowEnd.setText(R.string.meter_flow);
        } else {
            mLabelTextMeterFlowEnd.setText(getContext().getString(R.string.meter_flow_with_units, meter
                    .getUnitsName()));
        }
        mTextViewDateEnd.setText(SibecoApp.getAppComponent().dayMonthFormatter()
                .format(SibecoApp.getAppComponent().stringPaginationFormatter()
                        .format(meterInfo.getEndDate())));

        // The null check keeps repeated showMeter calls from stacking watchers, which would send
        // every edit to the presenter more than once. An empty text is ignored, so clearing a
        // field leaves the presenter's last value in place.
        if (meterTextWatcherS == null) {
            meterTextWatcherS = new MeterTextWatcher(meter) {
                @Override
                protected void textChanged(CharSequence text) {
                    if (text.length() != 0) {
                        mMeterFlowPresenter.setStartValue(text.toString());
                    }
                }
            };
            mEditTextMeterFlowStart.addTextChangedListener(meterTextWatcherS);
        }

        if (meterTextWatcherE == null) {
            meterTextWatcherE = new MeterTextWatcher(meter) {
                @Override
                protected void textChanged(CharSequence text) {
                    if (text.length() != 0) {
                        mMeterFlowPresenter.setEndValue(text.toString());
                    }
                }
            };
            mEditTextMeterFlowEnd.addTextChangedListener(meterTextWatcherE);
        }

        // Настраиваем формат ввода на полях для ввода показаний
        Slot[] mDigitsSlots = SibecoApp.getAppComponent().digitsSlotFormatter()
                .format(Double.valueOf(meter.getDigitsNumber()));
        // The masks are installed before the texts below are set, so the initial readings also
        // pass through them.
        setupFormatWatcher(mDigitsSlots);
        // Имеющиеся показания необходимо разбить на целую и дробную части
        // , затем привести дробную часть к тому же формату, что и в поле
        // ввода (если она присутствует).
        mEditTextMeterFlowStart.setText(formatValueForInput(meter.getDigitsNumber(), meterInfo.getStartValue()));
        mEditTextMeterFlowEnd.setText(formatValueForInput(meter.getDigitsNumber(), meterInfo.getEndValue()));

        // Делаем формат вывода для подсказки в соответствии с полученными данными
        StringBuilder initialHint = new StringBuilder();
        // Each slot with a fixed value adds that character to the hint, and each free slot adds
        // '0', so the hint shows the full masked width.
        generateInitialString(mDigitsSlots, initialHint);
        mEditTextMeterFlowStart.setHint(initialHint.toString());
        mEditTextMeterFlowEnd.setHint(initialHint.toString());

        // Если нажали кнопку закрыть диалог
        mButtonCancel.setOnClickListener(v -> getDialog().dismiss());

        // Если нажали кнопку сохранения показаний
        mButtonSave.setOnClickListener(v -> mMeterFlowPresenter.saveFlow(mTUMeter));

        // Focus goes to the start field when no start reading exists yet; otherwise it goes to the
        // end field.
        if (meterInfo.getStartValue() == null ||
                meterInfo.getStartValue().trim().length() == 0) {
            mEditTextMeterFlowStart.requestFocus();
        } else {
            mEditTextMeterFlowEnd.requestFocus();
        }
    }

    /**
     * Метод, который форматирует поданое на вход значение к нужной
     * нам строке со сформированными '0'х в начале
     *
     * @param digitsNumber формат целой (и дробной) части в строке
     * @param value        значение, которое необходимо привести к нужному формату
     * @return строка из цифр целой и дробной частей без разделителя, например 000123400
     */
    private String formatValueForInput(double digitsNumber, String value) {
        // Null or blank input gives an empty field rather than a padded zero string.
        if (value == null || value.trim().length() == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // For example, digitsNumber 6.2 becomes "6.2", giving integer 6 and decimal 2.
        String digitsOfMeter = String.valueOf(digitsNumber);
        // Открываем десятичную часть экранного формата
        String[] integers = digitsOfMeter.split("\\.");
        int integer = Integer.valueOf(integers[0]);
        int decimal = 0;
        if (integers.length > 1) {
            decimal = Integer.valueOf(integers[1]);
        }
        // Открываем разрядность целой части show+value
        boolean showDecimal = false;
        String[] temp = value.split("\\.");

        // The fraction is shown only if it has a non-zero digit: "123.40" keeps it, while "123.00"
        // is treated like "123".
        if (temp.length > 1) {
            boolean allZeros = true;
            for (char c : temp[1].toCharArray()) {
                if (c != '0') {
                    allZeros = false;
                    break;
                }
            }
            showDecimal = !allZeros;
        }

        // Padding happens only when a fraction is shown. With integer 6, "123.40" gives "000123"
        // plus "40", which is "00012340", but "123.00" stays "123" with no zeros added.
        if (showDecimal) {
            int addZeros = 0;
            if (temp[0].length() < integer) {
                addZeros = integer - temp[0].length();
            }
            for (int index = 0; index < addZeros; index++) {
                result.append('0');
            }
        }
        result.append(temp[0]);
        if (showDecimal) {
            // The fraction digits are copied exactly as given, not padded or cut to the mask's
            // fraction width.
            result.append(temp[1]);
        }

        // Covers input like ".0": the integer part is empty and the fraction is all zeros, so the
        // result would be empty; a single "0" is returned instead.
        if (result.length() == 0) {
            if (temp.length > 1 && temp[1].length() > 0) {
                result.append('0');
            }
        }

        return result.toString();
    }

    private void setupFormatWatcher(Slot[] mDigitsSlots) {
        // A terminated mask accepts no characters past its last slot. One mask object is shared,
        // but each field gets its own watcher.
        MaskImpl maskImpl = MaskImpl.createTerminated(mDigitsSlots);
        // Заставляем поле ввода подчиняться нашей маске
        MaskFormatWatcher formatWatcher = new MaskFormatWatcher(maskImpl);
        formatWatcher.installOn(mEditTextMeterFlowStart);
        formatWatcher = new MaskFormatWatcher(maskImpl);
        formatWatcher.installOn(mEditTextMeterFlowEnd);
    }

    private void generateInitialString(Slot[] mDigitsSlots, StringBuilder result) {
        for (Slot slot : mDigitsSlots) {
            if (slot.getValue() != null) {
                result.append(slot.getValue());
            } else {
                result.append('0');
            }
        }
    }

    @Override
    public void showStartDateDialog(String requiredStartDate, String startDate, String endDate) {
        // The picker opens on the currently requested date and only allows days from startDate to
        // endDate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(SibecoApp.getAppComponent().stringPaginationFormatter()
                .format(requiredStartDate));

        AnalyticHelper.trackScreen("Экран изменения даты периода для истории показаний");
        DatePickerDialog startPicker =
                DatePickerDialog.newInstance((view, year, monthOfYearPlus, dayOfMonth) -> {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, monthOfYearPlus);
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mMeterFlowPresenter.setStartDate(SibecoApp.getAppComponent().paginationFormatter()
                            .format(cal.getTime()));
                }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
        Calendar minCal = Calendar.getInstance();
        minCal.setTime(SibecoApp.getAppComponent().stringPaginationFormatter()
                .format(startDate));
        startPicker.setMinDate(minCal);
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTime(SibecoApp.getAppComponent().stringPaginationFormatter()
                .format(endDate));
        startPicker.setMaxDate(maxCal);
        // The tag lets the fragment manager tell the start and end pickers apart.
        startPicker.show(getActivity().getFragmentManager(), "startDate");
    }

    @Override
    public void showEndDateDialog(String requiredEndDate, String startDate, String endDate) {
        // Works like showStartDateDialog, but logs no analytics screen, reports through setEndDate
        // and uses the "endDate" tag.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(SibecoApp.getAppComponent().stringPaginationFormatter()
                .format(requiredEndDate));
        DatePickerDialog startPicker =
                DatePickerDialog.newInstance((view, year, monthOfYearPlus, dayOfMonth) -> {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, monthOfYearPlus);
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mMeterFlowPresenter.setEndDate(SibecoApp.getAppComponent().paginationFormatter()
                            .format(cal.getTime()));
                }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
        Calendar minCal = Calendar.getInstance();
        minCal.setTime(SibecoApp.getAppComponent().stringPaginationFormatter()
                .format(startDate));
        startPicker.setMinDate(minCal);
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTime(SibecoApp.getAppComponent().stringPaginationFormatter()
                .format(endDate));
        startPicker.setMaxDate(maxCal);
        startPicker.show(getActivity().getFragmentManager(), "endDate");
    }

    @Override
    public void onMeterSave(String meterName) {
        ((AccountMetersActivity) getActivity()).onMeterSave(meterName);
    }

    @Override
    public String getScreenName() {
        // AnalyticsPlugin reads this name through AnalyticScreen.
        return "Экран ввода показаний по счетчику для ЮЛ";
    }
}
