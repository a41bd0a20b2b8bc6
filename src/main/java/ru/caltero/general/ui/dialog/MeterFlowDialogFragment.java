/*
 * A dialog in which the user types a meter reading, and optionally a second-scale reading, for one
 * meter of one account, then submits it. createInstance stores the two ids in the arguments. The
 * presenter library calls provideMeterFlowPresenter, which injects those ids and builds the
 * presenter. The presenter then drives the screen through the view methods: showMeter lays out the
 * name, last value, labels, verification status, input masks and button handlers. Edits go to
 * userChangeFlow and a Save click goes to saveFlow. After a successful save, finish reports the
 * meter name to the host activity, which onAttach requires to implement SendMeterValueListener.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.common.MvpDialogFragment;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.MeasurementType;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.presenter.MeterFlowPresenter;
import ru.caltero.general.presentation.view.MeterFlowView;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.util.Utils;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.Slot;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class MeterFlowDialogFragment extends MvpDialogFragment implements MeterFlowView, AnalyticScreen {
    private static final String TAG = MeterFlowDialogFragment.class.getSimpleName();

    /**
     * Ключ объекта счетчика
     */
    public static final String KEY_METER = "MeterFlowDialogFragment" + "key_METER";

    /**
     * Ключ объекта л/с
     */
    public static final String KEY_ACCOUNT = "MeterFlowDialogFragment" + "key_ACCOUNT";

    @BindView(R.id.fragment_meter_flow_text_view_name)
    TextView mTextViewName;

    @BindView(R.id.fragment_meter_flow_text_view_date)
    TextView mTextViewDate;

    @BindView(R.id.fragment_meter_flow_text_view_value)
    TextView mTextViewValue;

    @BindView(R.id.fragment_meter_flow_label_text_meter_flow)
    TextView mLabelTextMeterFlow;

    @BindView(R.id.fragment_meter_flow_edit_text_meter_flow)
    EditText mEditTextMeterFlow;

    /**
     * The two totals belong to the first and second input; showTotal fills both and showTotalError
     * clears both.
     */
    @BindView(R.id.fragment_meter_flow_text_view_total1)
    TextView mTextViewTotal;
    @BindView(R.id.fragment_meter_flow_text_view_total2)
    TextView mTextViewTotal2;

    @BindView(R.id.fragment_meter_flow_progress_bar_total1)
    ProgressBar mProgressBarTotal;
    @BindView(R.id.fragment_meter_flow_progress_bar_total2)
    ProgressBar mProgressBarTotal2;

    @BindView(R.id.fragment_meter_flow_button_cancel)
    Button mButtonCancel;

    @BindView(R.id.fragment_meter_flow_button_save)
    Button mButtonSave;

    @BindView(R.id.fragment_meter_flow_progress_bar_save)
    ProgressBar mProgressBarSave;

    @BindView(R.id.fragment_meter_flow_label_actual_check_date)
    TextView mLabelActualCheckDate;

    @BindView(R.id.fragment_meter_flow_label_check_date_message)
    TextView mLabelCheckDateMessage;

    @BindView(R.id.fragment_meter_flow_label_check_date)
    TextView mLabelCheckDate;

    @BindView(R.id.fragment_meter_flow_label_text_meter_flow_second_scale)
    TextView mLabelTextMeterFlowSecondScale;

    /**
     * Hidden together with mSecondScaleRValLayout by showMeter when the meter has no second unit.
     */
    @BindView(R.id.fragment_meter_flow_second_scale_layout)
    LinearLayout mSecondScaleLinearLayout;

    @BindView(R.id.fragment_meter_flow_edit_text_meter_flow_second_scale)
    EditText mEditTextMeterFlowSecondScale;

    @BindView(R.id.fragment_meter_flow_second_scale_layout_RVal)
    LinearLayout mSecondScaleRValLayout;
    @BindView(R.id.fragment_meter_flow_text_view_rval1)
    TextView mTextView_rval1;
    @BindView(R.id.fragment_meter_flow_text_view_rval2)
    TextView mTextView_rval2;

    /**
     * Set from the host activity in onAttach and used only by finish to report a successful save.
     */
    private SendMeterValueListener mSendMeterValueListener;
    /**
     * Returned by ButterKnife in onCreateView and kept so onDestroyView can release the bound
     * views.
     */
    private Unbinder mBind;

    /**
     * mMeterId and mAccountId stay null until provideMeterFlowPresenter injects them from the
     * arguments.
     */
    @InjectExtra(KEY_METER)
    String mMeterId;
    @InjectExtra(KEY_ACCOUNT)
    String mAccountId;

    @ProvidePresenter
    MeterFlowPresenter provideMeterFlowPresenter() {
        // The extras are injected here rather than in a lifecycle callback because the presenter
        // constructor needs them at once. If the arguments lack either key, the injector throws
        // IllegalStateException.
        Dart.inject(this, getArguments());
        return new MeterFlowPresenter(mMeterId, mAccountId);
    }


    /**
     * Filled by the presenter binder with the instance that provideMeterFlowPresenter returns.
     */
    @InjectPresenter
    MeterFlowPresenter mMeterFlowPresenter;

    /**
     * Each watcher is created on the first showMeter call and reused afterwards, which keeps
     * repeated calls from stacking listeners; both watchers keep the meter passed on that first
     * call.
     */
    private MeterTextWatcher meterTextWatcher;
    private MeterTextWatcher meterTextWatcherSecondScale;

    public static MeterFlowDialogFragment createInstance(Meter meter, Account account) {
        MeterFlowDialogFragment fragment = new MeterFlowDialogFragment();

        // The keys match the ones the extras injector reads, so both ids must be set here or
        // presenter creation fails.
        Bundle args = new Bundle(2);
        args.putSerializable(KEY_METER, meter.getId());
        args.putSerializable(KEY_ACCOUNT, account.getId());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement SendMeterValueListener. A failed cast is rethrown with
        // the activity's name so the cause is visible at attach time rather than at finish.
        try {
            mSendMeterValueListener = (SendMeterValueListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SendMeterValueListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_meter_flow, container, false);
        // Binding has to follow inflation so every @BindView id can be found under this view.
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When either input gains focus, the dialog window's soft keyboard is set to stay visible;
        // the window null-check skips this when there is no window.
        mEditTextMeterFlow.setOnFocusChangeListener((view1, b) -> {
            if (b && getDialog().getWindow() != null)
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        });
        mEditTextMeterFlowSecondScale.setOnFocusChangeListener((view1, b) -> {
            if (b && getDialog().getWindow() != null)
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog whose content is the view returned by onCreateView.
        return new Dialog(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null-check covers the case where onCreateView never bound views; after unbind the
        // bound fields are null.
        if (mBind != null) mBind.unbind();
    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        // The analytics plugin receives this fragment as an AnalyticScreen, so getScreenName
        // supplies the screen name it reports.
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    public void showTotal(String total, String total2) {
        mTextViewTotal.setText(total);
        mTextViewTotal2.setText(total2);
    }

    @Override
    public void showTotalProgress() {
        // Save stays disabled while a total is being computed; hideTotalProgress turns it back on.
        mButtonSave.setEnabled(false);

        mProgressBarTotal.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the total's space in the layout, so the dialog does not
        // jump while the bar replaces it.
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
    public void showTotalError(Throwable e) {
        // Both totals are emptied so no stale figure stays next to the error toast.
        mTextViewTotal.setText("");
        mTextViewTotal2.setText("");
        Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideSaveProgress() {
        // Save progress swaps the Save button and its bar; showSaveProgress does the reverse.
        mProgressBarSave.setVisibility(View.INVISIBLE);
        mButtonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        // The listener is called before dismiss, while the name view is still bound, and receives
        // the displayed meter name.
        AnalyticHelper.trackScreen("Показание по счетчику для ФЛ принято успешно");
        mSendMeterValueListener.onSendValueSuccess(mTextViewName.getText());
        dismiss();
    }

    @Override
    public void showSaveError(Throwable e) {
        Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSaveProgress() {
        mProgressBarSave.setVisibility(View.VISIBLE);
        mButtonSave.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMeter(Meter meter) {
        // There are three name cases. With no name and no serial number the name view is hidden.
        // With only a serial number it shows the meter_number text. With a name it shows the
        // meter_name text built from the name and serial number.
        if (TextUtils.isEmpty(meter.getName())) {
            if (TextUtils.isEmpty(meter.getSerialNum())) {  // счетчик пришел без имени и без номера - прячем наименование
                mTextViewName.setVisibility(View.GONE);
            } else {  // счетчик пришел только с номером - ставим номер
                String counterNameText = String.valueOf(getContext().getString(R.string.meter_number, meter.getSerialNum()));
                mTextViewName.setText(counterNameText);
                mTextViewName.setVisibility(View.VISIBLE);
            }
        } else {  // счетчик пришел с именем и номером
            String counterNameText = String.valueOf(getContext().getString(R.string.meter_name, meter.getName(), meter.getSerialNum()));
            // Only the first character is upper-cased, for example "abc" becomes "Abc"; a
            // single-character text is left as is.
            if (counterNameText.length() > 1)
                counterNameText = counterNameText.substring(0, 1).toUpperCase() + counterNameText.substring(1);

            mTextViewName.setText(counterNameText);
            mTextViewName.setVisibility(View.VISIBLE);
        }

        if (meter.getLastDateValue() == null) {
            // With no last date the format argument is empty, so trim drops trailing spaces before
            // the colon is appended.
            mTextViewDate.setText(String.format("%s:", getContext().getString(R.string.meter_last_update_time, "").trim()));
        } else {
            mTextViewDate.setText(String.format("%s:", getContext().getString(R.string.meter_last_update_time,
                    SibecoApp.getAppComponent().
                            dayMonthFormatter().format(meter.getLastDateValue()))));
        }

        mTextViewValue.setText(meter.getFormatValue());

        // The label comes from two tests, whether a unit name exists and whether the meter is a
        // consumption type, which gives four possible texts.
        if (TextUtils.isEmpty(meter.getUnitsName())) { // единицы измерения не указаны
            if (meter.getMeasurementType().equals(MeasurementType.CONSUMPTION_TYPE)) {
                mLabelTextMeterFlow.setText(R.string.meter_flow_consumption);
            } else mLabelTextMeterFlow.setText(R.string.meter_flow);
        } else { // единицы измерения указаны
            if (meter.getMeasurementType().equals(MeasurementType.CONSUMPTION_TYPE)) {
                mLabelTextMeterFlow.setText(getContext().getString(R.string.meter_flow_consumption_with_units, meter.getUnitsName()));
            } else mLabelTextMeterFlow.setText(getContext().getString(R.string.meter_flow_with_units, meter.getUnitsName()));
        }

        // если в активном счетчике пришла вторая шкала / расход, то к ее метке добавляем единицы измерения (или убираем весь блок, если его нет)
        if (TextUtils.isEmpty(meter.getUnit2())) {
            // Without a second unit both second-scale blocks are hidden; the second input still
            // gets its watcher and mask below.
            mSecondScaleLinearLayout.setVisibility(View.GONE);
            mSecondScaleRValLayout.setVisibility(View.GONE);
        } else {
            if (meter.getMeasurementType().equals(MeasurementType.CONSUMPTION_TYPE))
                mLabelTextMeterFlowSecondScale.setText(getContext().getString(R.string.meter_flow_consumption_with_units, meter.getUnit2()));
            else mLabelTextMeterFlowSecondScale.setText(getContext().getString(R.string.meter_flow_with_units, meter.getUnit2()));
        }

        mLabelActualCheckDate.setText(getContext().getString(R.string.meter_flow_actual_check_date, meter.getVerificationPeriod()));

        // статусы, переданные с бекенда ("statusElc")
        //  0 - срок сроверки счетчика истек, ввод заблокирован
        //  1 - все хорошо
        //  2 - приближается срок сроверки счетчика
        if (meter.getStatusElc() == 0) {
            // With status 0 both inputs and Save are disabled, so no reading can be sent.
            mEditTextMeterFlow.setEnabled(false);
            mEditTextMeterFlowSecondScale.setEnabled(false);
            mButtonSave.setEnabled(false);
            mLabelActualCheckDate.setTextColor(getResources().getColor(R.color.verificationDateExpired));
            mLabelCheckDateMessage.setTextColor(getResources().getColor(R.color.verificationDateExpired));
            // Both dates are written as zero-padded year-month-day strings, so comparing them as
            // strings follows date order. A verification date earlier than today selects the
            // message_0_date text. A date that cannot be parsed gives an empty string and selects
            // the plain message_0 text.
            SimpleDateFormat dateFormatBefore = new SimpleDateFormat("yyyy-MM-dd");
            Date vrDate = Utils.dayMonthFormat(meter.getVerificationPeriod());
            Date toDayDate = Calendar.getInstance().getTime();
            String strVrDate = (vrDate == null) ? "" : dateFormatBefore.format(vrDate);
            String strToDayDate = dateFormatBefore.format(toDayDate);
            if ((strVrDate.length() > 0) &&
                    (strToDayDate.compareToIgnoreCase(strVrDate) > 0))
                mLabelCheckDateMessage.setText(getContext().getString(R.string.meter_flow_check_date_message_0_date, meter.getSerialNum()));
            else
                mLabelCheckDateMessage.setText(getContext().getString(R.string.meter_flow_check_date_message_0, meter.getSerialNum()));
            mLabelCheckDateMessage.setVisibility(View.VISIBLE);
        } else if (meter.getStatusElc() == 1) {
            mLabelCheckDateMessage.setVisibility(View.GONE);
        } else if (meter.getStatusElc() == 2) {
            mLabelActualCheckDate.setTextColor(getResources().getColor(R.color.verificationDateWarning));
            mLabelCheckDateMessage.setTextColor(getResources().getColor(R.color.verificationDateWarning));
            mLabelCheckDateMessage.setText(getContext().getString(R.string.meter_flow_check_date_message_2, meter.getSerialNum(), meter.getVerificationPeriod()));
            mLabelCheckDateMessage.setVisibility(View.VISIBLE);
        } else if (meter.getStatusElc() == 3) {
            mLabelActualCheckDate.setTextColor(getResources().getColor(R.color.verificationDateExpired));
            mLabelCheckDateMessage.setTextColor(getResources().getColor(R.color.verificationDateExpired));
            mLabelCheckDateMessage.setText(getContext().getString(R.string.meter_flow_check_date_message_3, meter.getSerialNum()));
            mLabelCheckDateMessage.setVisibility(View.VISIBLE);
        } else mLabelCheckDateMessage.setVisibility(View.GONE);

        if (meterTextWatcher == null) {
            meterTextWatcher = new MeterTextWatcher(meter) {
                @Override
                protected void textChanged(CharSequence value) {
                    // An empty field is not forwarded; each watcher passes its own new value
                    // together with the current text of the other field, so the presenter always
                    // sees both readings.
                    if (value.length() != 0) {
                        mMeterFlowPresenter.userChangeFlow(value, mEditTextMeterFlowSecondScale.getText());
                    }
                }
            };
            mEditTextMeterFlow.addTextChangedListener(meterTextWatcher);
        }

        if (meterTextWatcherSecondScale == null) {
            meterTextWatcherSecondScale = new MeterTextWatcher(meter) {
                @Override
                protected void textChanged(CharSequence value) {
                    if (value.length() != 0) {
                        mMeterFlowPresenter.userChangeFlow(mEditTextMeterFlow.getText(), value);
                    }
                }
            };
            mEditTextMeterFlowSecondScale.addTextChangedListener(meterTextWatcherSecondScale);
        }

        // The slot array, built from the meter's digit count, defines both the input mask and the
        // hint. For example, four empty slots give the hint "0000", and a slot with a fixed value
        // adds that character in its place.
        Slot[] slotArray = SibecoApp.getAppComponent().digitsSlotFormatter().format(meter.getDigitsNumber());
        setupFormatWatcher(slotArray, mEditTextMeterFlow);


        StringBuilder hint = new StringBuilder();
        generateInitialString(slotArray, hint);
        mEditTextMeterFlow.setHint(hint.toString());

        // The second field gets its own slot array and mask, built from the same digit count as
        // the first.
        Slot[] slotArray2s = SibecoApp.getAppComponent().digitsSlotFormatter().format(meter.getDigitsNumber());
        setupFormatWatcher(slotArray2s, mEditTextMeterFlowSecondScale);
        StringBuilder hint2s = new StringBuilder();
        generateInitialString(slotArray2s, hint2s);
        mEditTextMeterFlowSecondScale.setHint(hint2s.toString());

        mButtonCancel.setOnClickListener(view -> getDialog().dismiss());
        mButtonSave.setOnClickListener(view -> {
            // In demo mode Save only shows a warning toast and never calls saveFlow.
            if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo()) {
                Toast.makeText(getContext(), R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
                return;
            }
            mMeterFlowPresenter.saveFlow();
        });
    }

    private void setupFormatWatcher(Slot[] slotArray, EditText editText) {
        //устанавливаем маску ввода для счётчика
        MaskImpl mask = MaskImpl.createTerminated(slotArray);

        MaskFormatWatcher maskFormatWatcher = new MaskFormatWatcher(mask);
        maskFormatWatcher.installOn(editText);
    }

    private void generateInitialString(Slot[] slotArray, StringBuilder hint) {
        // Every slot adds exactly one character to the hint, so the hint has the same length as
        // the mask.
        for (Slot slot : slotArray) {
            if (slot.getValue() != null) {
                hint.append(slot.getValue());
            } else {
                hint.append('0');
            }
        }
    }

    @Override
    public String getScreenName() {
        // The name the analytics plugin reports for this dialog.
        return "Экран ввода показаний по счетчику";
    }
}
