/*
 * Shows one meter's details and its reading history for a chosen date range, acting as the Moxy
 * view that MeterHistoryPresenter drives. startActivity prepares a dependency component for the
 * account and meter before launching, and onCreate binds the views, the formatters and the list
 * adapter. The presenter then calls back: showMeterInfo fills the header and wires the date
 * buttons, startLoadingHistory and finishLoadingHistory swap the list for a progress bar,
 * showHistory feeds the adapter, and the date dialogs return picked dates to the presenter. After
 * each list update the coordinator's minimum height is recomputed, so the header scrolls only when
 * the content needs it.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.model.data.MeterHistory;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.presenter.MeterHistoryPresenter;
import ru.caltero.general.presentation.view.MeterHistoryView;
import ru.caltero.general.ui.adapter.meter.history.HistoryMeterAdapter;
import ru.caltero.general.ui.behavior.MeterHistoryViewBehavior;
import ru.caltero.general.ui.fragment.mock.MeterHistoryApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.Toolbar;

public class MeterHistoryActivity extends BaseActivity implements MeterHistoryView, AnalyticScreen {
    @InjectPresenter
    MeterHistoryPresenter mMeterHistoryPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_meter_history_text_view_name)
    TextView mTextViewName;
    @BindView(R.id.activity_meter_history_text_view_address)
    TextView mTextViewAddress;
    @BindView(R.id.activity_meter_history_text_view_count)
    TextView mTextViewReadings;
    @BindView(R.id.activity_meter_history_text_view_serial_number)
    TextView mTextViewSerialNumber;
    @BindView(R.id.activity_meter_history_text_view_type)
    TextView mTextViewType;
    @BindView(R.id.activity_meter_history_text_view_verification_date)
    TextView mTextViewVerificationDate;
    @BindView(R.id.activity_meter_history_text_view_number_digits)
    TextView mTextViewNumberDigits;

    @BindView(R.id.activity_meter_history_button_start_date)
    Button mButtonStartDate;
    @BindView(R.id.activity_meter_history_button_end_date)
    Button mButtonEndDate;

    @BindView(R.id.item_meter_history_cell_name_text_view_readings)
    TextView mTextViewReadingTitle;
    @BindView(R.id.item_meter_history_cell_name_text_view_consumption)
    TextView mTextViewConsumptionTitle;
    @BindView(R.id.activity_meter_history_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_meter_history_progress_bar_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.activity_meter_history_card_view)
    CardView mCardView;
    @BindView(R.id.activity_meter_history_coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.activity_meter_history_linear_layout_meter_info)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.activity_meter_history_scroll_view)
    NestedScrollView mNestedScrollView;

    /**
     * Formats the last-reading date in the readings line.
     */
    DateStringFormatter dateFormatter;
    /**
     * Formats the start and end dates on the two range buttons, which therefore show month and
     * year but not the day.
     */
    DateStringFormatter monthYearFormatter;

    /**
     * Created in onCreate and attached to the list in initRecycler; showHistory and
     * onErrorLoadingHistory change its rows.
     */
    HistoryMeterAdapter mHistoryMeterAdapter;

    /**
     * The intent carries no extras, so the account and meter reach the screen only through the
     * component recreated here, and that call must come before the launch.
     */
    public static void startActivity(Context context, Account account, Meter meter) {
        SibecoApp.recreateMeterHistoryComponent(account, meter);

        Intent intent = new Intent(context, MeterHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_history);

        // Both formatters come from the app-level component and are read later by showMeterInfo,
        // showStartDate and showEndDate.
        dateFormatter = SibecoApp.getAppComponent().dayMonthFormatter();
        monthYearFormatter = SibecoApp.getAppComponent().monthYearFormatter();

        mHistoryMeterAdapter = new HistoryMeterAdapter(this);
        ButterKnife.bind(this);

        // The toolbar becomes the action bar here, and that is what getSupportActionBar returns
        // two lines below.
        setSupportActionBar(mToolbar);
        setTitle(R.string.meter_history_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initPlugins(@NonNull CompositionPlugin plugin) {
        super.initPlugins(plugin);
        // Passes this activity as the AnalyticScreen, whose getScreenName supplies the screen
        // name.
        plugin.attach(new AnalyticsPlugin(this));
    }

    /**
     * Runs from showMeterInfo, so the layout manager and adapter are set again each time meter
     * info arrives.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Auto-measure with nested scrolling off lets the list take its full content height, and
        // updateLayout reads that height back.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mHistoryMeterAdapter);
        // With no item animator, new rows appear at once and the measured height is final when
        // updateLayout reads it.
        mRecyclerView.setItemAnimator(null);
    }

    @Override
    public void showHistory(List<MeterHistory> meterHistories) {
        mHistoryMeterAdapter.setMeterHistories(meterHistories);

        updateLayout();
    }

    private void updateLayout() {
        // Posted to the list so the sizes are read after the new rows are laid out. Minimum height
        // is the app bar bottom plus the list height plus the bottom margin, e.g. 400 + 1200 + 48
        // px gives 1648.
        mRecyclerView.post(() -> {
            mCoordinatorLayout.setMinimumHeight(mAppBarLayout.getBottom() + mRecyclerView.getHeight() + getResources().getDimensionPixelSize(R.dimen.meter_history_list_bottom_margin));

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mNestedScrollView.getLayoutParams();
            // The scroll view's behavior must be a MeterHistoryViewBehavior or this cast throws,
            // while a null behavior skips the step.
            MeterHistoryViewBehavior behavior = (MeterHistoryViewBehavior) layoutParams.getBehavior();

            if (behavior != null) {
                // When the coordinator is exactly its minimum height there is nothing extra to
                // scroll, so the header behavior stops scrolling. Any other height enables it.
                behavior.setCanScroll(mCoordinatorLayout.getHeight() != mCoordinatorLayout.getMinimumHeight());
            }
        });
    }

    /**
     * Hides the list, expands the header and shows progress, so the screen shrinks to the header
     * while a new range loads.
     */
    @Override
    public void startLoadingHistory() {
        mNestedScrollView.setVisibility(View.GONE);
        mAppBarLayout.setExpanded(true);
        mProgressBar.setVisibility(View.VISIBLE);

        // A zero height means the app bar has not been laid out yet. Only after layout is the
        // coordinator pinned to the header height, and the minimum height from updateLayout is
        // cleared so the old size cannot hold it open.
        if (mAppBarLayout.getHeight() != 0) {
            mCoordinatorLayout.setMinimumHeight(0);
            mCoordinatorLayout.getLayoutParams().height = mAppBarLayout.getHeight();
            mCoordinatorLayout.requestLayout();
        }
    }

    @Override
    public void finishLoadingHistory() {
        // Undoes the fixed height from startLoadingHistory, so the coordinator grows back to fit
        // its content.
        mCoordinatorLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCoordinatorLayout.requestLayout();
        mNestedScrollView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onErrorLoadingHistory(Throwable throwable) {
        // Empties the list and shows the error text, but leaves the progress bar and list
        // visibility unchanged.
        mHistoryMeterAdapter.clearCollection();

        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStartDate(Date date) {
        mButtonStartDate.setText(monthYearFormatter.format(date));
    }

    @Override
    public void showEndDate(Date date) {
        mButtonEndDate.setText(monthYearFormatter.format(date));
    }

    @Override
    public void showStartDateDialog(Date startDate) {
        // The dialog opens on the current start date.
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(startDate);

        // Only the start-date dialog reports an analytics screen event.
        AnalyticHelper.trackScreen("Экран изменения даты периода для истории показаний");
        // Shown through the platform fragment manager under the tag START, and the picked date
        // goes to the presenter's setStartDate.
        DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // Starts from the current moment and overwrites only year, month and day, so the hour,
            // minute and second of now stay in the chosen date. monthOfYear is zero-based like
            // Calendar.MONTH, e.g. March arrives as 2.
            Calendar date = Calendar.getInstance();
            date.set(Calendar.YEAR, year);
            date.set(Calendar.MONTH, monthOfYear);
            date.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            mMeterHistoryPresenter.setStartDate(date.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "START");
    }

    @Override
    public void showEndDateDialog(Date endDate) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(endDate);

        // Same as the start dialog, but the date goes to setEndDate, the tag is END and no
        // analytics event is sent.
        DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            Calendar date = Calendar.getInstance();
            date.set(Calendar.YEAR, year);
            date.set(Calendar.MONTH, monthOfYear);
            date.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            mMeterHistoryPresenter.setEndDate(date.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "END");
    }

    @Override
    public void showMeterInfo(Meter meter) {
        // The verification date gets the expired color when meter.isState() is true and the
        // default text color otherwise.
        mTextViewVerificationDate.setTextColor(ContextCompat.getColor(getContext(), meter.isState() ? R.color.verificationDateExpired : R.color.textColor_defaultColor));

        // Name line is hidden when both name and serial number are empty. With only a serial
        // number it shows the number text, and with a name it uses the name format, which also
        // takes the serial number.
        if (TextUtils.isEmpty(meter.getName())) {
            if (TextUtils.isEmpty(meter.getSerialNum())) {
                mTextViewName.setVisibility(View.GONE);
            } else {
                CharSequence value = getContext().getString(R.string.meter_number, meter.getSerialNum());

                value = String.valueOf(value);

                mTextViewName.setText(value);
                mTextViewName.setVisibility(View.VISIBLE);
            }
        } else {
            String value = getContext().getString(R.string.meter_name, meter.getName(), meter.getSerialNum());

            value = String.valueOf(value);

            // Upper-cases the first character only when the text is longer than one character:
            // "ab" becomes "Ab", while "a" stays as it is.
            if (value.length() > 1) {
                value = value.substring(0, 1).toUpperCase() + value.substring(1);
            }

            mTextViewName.setText(value);
            mTextViewName.setVisibility(View.VISIBLE);
        }

        // The address is shown only when it is non-null and non-empty.
        if (meter.getAddress() != null && meter.getAddress().length() > 0) {
            mTextViewAddress.setText(meter.getAddress());
        } else {
            mTextViewAddress.setVisibility(View.GONE);
        }

        // The readings line is hidden when there is no last reading date, and the variant with
        // units is used when units exist. Each labelled line in this method bolds the text before
        // its first colon, e.g. "Label: 5" bolds "Label". Its formatted string must therefore
        // contain a colon: indexOf would give -1 and setSpan would throw.
        if (meter.getLastDateValue() == null) {
            mTextViewReadings.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(meter.getUnitsName())) {
            CharSequence value = getString(R.string.meter_readings,
                    meter.getFromatedUnitValue(),
                    dateFormatter.format(meter.getLastDateValue()));

            value = new SpannableString(value);

            ((SpannableString) value).setSpan(new StyleSpan(Typeface.BOLD), 0, value.toString().indexOf(':'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTextViewReadings.setText(value);
        } else {
            CharSequence value = getString(R.string.meter_readings_with_units,
                    meter.getFromatedUnitValue(),
                    meter.getUnitsName(),
                    dateFormatter.format(meter.getLastDateValue()));


            value = new SpannableString(value);

            ((SpannableString) value).setSpan(new StyleSpan(Typeface.BOLD), 0, value.toString().indexOf(':'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTextViewReadings.setText(value);
        }

        if (TextUtils.isEmpty(meter.getCounterType())) {
            mTextViewType.setVisibility(View.GONE);
        } else {
            CharSequence value = getString(R.string.meter_type, meter.getCounterType());

            value = new SpannableString(value);

            ((SpannableString) value).setSpan(new StyleSpan(Typeface.BOLD), 0, value.toString().indexOf(':'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTextViewType.setText(value);
        }

        if (TextUtils.isEmpty(meter.getVerificationPeriod())) {
            mTextViewVerificationDate.setVisibility(View.GONE);
        } else {
            CharSequence value = getString(R.string.meter_verification_period, meter.getVerificationPeriod());

            value = new SpannableString(value);

            ((SpannableString) value).setSpan(new StyleSpan(Typeface.BOLD), 0, value.toString().indexOf(':'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTextViewVerificationDate.setText(value);
        }

        // The digit count is always shown and follows the same bold-label rule.
        CharSequence value = getString(R.string.meter_number_digits, String.valueOf(meter.getDigitsNumber()));

        value = new SpannableString(value);

        ((SpannableString) value).setSpan(new StyleSpan(Typeface.BOLD), 0, value.toString().indexOf(':'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTextViewNumberDigits.setText(value);


        // The date buttons are wired here rather than in onCreate, so they respond only once meter
        // info has been shown.
        mButtonStartDate.setOnClickListener((v) -> mMeterHistoryPresenter.userClickStartDate());

        mButtonEndDate.setOnClickListener((v) -> mMeterHistoryPresenter.userClickEndDate());

        // The column titles include the units when the meter has them.
        if (TextUtils.isEmpty(meter.getUnitsName())) {
            mTextViewReadingTitle.setText(getString(R.string.meter_history_readings));
            mTextViewConsumptionTitle.setText(getString(R.string.meter_history_consumption));
        } else {
            mTextViewReadingTitle.setText(getString(R.string.meter_history_readings_with_units, meter.getUnitsName()));
            mTextViewConsumptionTitle.setText(getString(R.string.meter_history_consumption_with_units, meter.getUnitsName()));
        }

        initRecycler();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    protected Fragment getApiManagerFragment() {
        // Each call returns a new fragment instance.
        return new MeterHistoryApiManagerFragment();
    }

    @Override
    public String getScreenName() {
        // LEGAL account types report a separate screen name from all other types.
        return (mMeterHistoryPresenter.accountType().equals(ClientType.LEGAL)) ? "Экран Истории показаний счетчика ЮЛ" : "Экран Истории показаний счетчика";
    }
}
