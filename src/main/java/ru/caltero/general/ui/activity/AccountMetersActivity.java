/*
 * Screen listing the meters of one account, identified by an account code and a TU id passed as
 * intent extras. MetersPresenter, managed by Moxy, loads data and drives the screen through the
 * MetersView callbacks, while the adapter and its holders route clicks back to the presenter. An
 * empty TU id shows every meter of the account; a non-empty one filters the list to that TU and
 * adds a date range plus clear and save buttons whose enabled state follows locally saved values.
 * onTUClick opens another instance of this screen for result, and an OK result from it makes this
 * instance show the success dialog.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.presenter.MetersPresenter;
import ru.caltero.general.presentation.view.MetersView;
import ru.caltero.general.ui.adapter.meter.account.MeterViewHolder;
import ru.caltero.general.ui.adapter.meter.account.MeterWrapper;
import ru.caltero.general.ui.adapter.meter.account.MetersAccountAdapter;
import ru.caltero.general.ui.dialog.MeterFlow4LegalEntityDialogFragment;
import ru.caltero.general.ui.dialog.MeterFlowDialogFragment;
import ru.caltero.general.ui.dialog.SendMeterValueListener;
import ru.caltero.general.ui.fragment.mock.AccountMeterApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.DividerItemDecoration;
import ru.caltero.general.ui.view.Toolbar;

public class AccountMetersActivity
    extends BaseActivity
    implements MetersView, AnalyticScreen, SendMeterValueListener {

    /**
     * TAG is the prefix of every extra key, so the keys must stay equal to the literals in the
     * extra injector, e.g. KEY_ACCOUNT is "AccountCountersActivitykey_ACCOUNT".
     */
    private static final String TAG = "AccountCountersActivity";

    public static final String KEY_ACCOUNT = TAG + "key_ACCOUNT";
    public static final String KEY_METER_FLOW = TAG + "key_METER_FLOW";
    public static final String KEY_METER_FLOW_4_LEGAL_ENTITY = TAG + "key_METER_FLOW_4_LEGAL_ENTITY";
    public static final String KEY_TUID = TAG + "key_TUID";
    /**
     * Distinguishes the nested TU screen's result in onActivityResult from results meant for the
     * base class.
     */
    private static final int REQUEST_TU_METERS = 1;
    /**
     * Result extra carrying the TU's reg point name back to the parent screen, where it becomes
     * the success dialog's title.
     */
    public static final String REG_POINT_NAME = "REG_POINT_NAME";

    @BindView(R.id.toolbar)
        Toolbar mToolbar;
    @BindView(R.id.activity_account_counters_frame_layout_no_accounts)
        FrameLayout mFrameLayoutNoAccounts;
    @BindView(R.id.activity_account_counters_frame_layout_progress)
        FrameLayout mFrameLayoutProgress;
    @BindView(R.id.activity_account_counters_view_accounts)
        RecyclerView mRecyclerViewAccounts;
    @BindView(R.id.activity_account_counters_text_view_name)
        TextView mTextViewName;
    @BindView(R.id.activity_account_counters_text_view_address)
        TextView mTextViewAddress;
    @BindView(R.id.activity_account_counters_scroll_view)
        NestedScrollView mScrollView;
    @BindView(R.id.activity_account_counters_swipe_refresh)
        SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.button_clear)
        Button mButtonClear;
    @BindView(R.id.button_save)
        Button mButtonSave;
    @BindView(R.id.activity_account_counters_relative_layout_date_buttons)
        LinearLayout mDateButtonsLinearLayout;
    @BindView(R.id.activity_account_counters_button_start_date)
        Button mButtonStartDate;
    @BindView(R.id.activity_account_counters_button_end_date)
        Button mButtonEndDate;
    @BindView(R.id.activity_account_counters_relative_layout_save_buttons)
        RelativeLayout mButtonsRelativeLayout;
    @BindView(R.id.progress_bar_save)
        ProgressBar mProgressBarSave;

    @InjectPresenter
        MetersPresenter mMetersPresenter;
    /**
     * Created in initRecycler; besides rendering rows it answers whether any or all TU meter
     * values are saved, which drives the button states.
     */
    MetersAccountAdapter mMetersAccountAdapter;

    String mAccountCode;

    /**
     * Set by Dart and required; an empty string selects full account mode, any other value selects
     * TU mode, checked through length() throughout.
     */
    String mTUId;

    /**
     * Last account delivered to showMeters; it stays null until the first load, so detail clicks
     * before then are ignored.
     */
    private Account account;

    /**
     * Both extras must be present or injection throws; pass an empty tuId to list all meters of
     * the account.
     */
    public static void startActivity(Context context, String code, String tuId) {
        Intent intent = new Intent(context, AccountMetersActivity.class);
        intent.putExtra(KEY_ACCOUNT, code);
        intent.putExtra(KEY_TUID, tuId);
        context.startActivity(intent);
    }

    @ProvidePresenter
    MetersPresenter providePresenter() {
        // The presenter is constructed from the extras, so they are injected here instead of
        // relying on the inject later in onCreate.
        Dart.inject(this);
        return new MetersPresenter(mAccountCode, mTUId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_counters);
        Dart.inject(this);
        // Binding must follow setContentView, and initRecycler must follow binding because it
        // configures the bound RecyclerView.
        ButterKnife.bind(this);
        initRecycler();

        // TU mode seeds the date buttons with a one-month range ending now; e.g. on 15 March they
        // show 15 Feb and 15 Mar, and on 31 March Calendar clamps the start to the last day of
        // February.
        if (mTUId.length() > 0) {
            Calendar now = Calendar.getInstance();
            Date endDate = now.getTime();
            now.add(Calendar.MONTH, -1);
            Date startDate = now.getTime();
            mButtonStartDate.setText(SibecoApp.getAppComponent()
                .dayMonthFormatter()
                .format(startDate));
            mButtonEndDate.setText(SibecoApp.getAppComponent()
                .dayMonthFormatter()
                .format(endDate));
            mButtonStartDate.setOnClickListener(v -> {
                mMetersPresenter.userClickStartDate();
            });
            mButtonEndDate.setOnClickListener(v -> {
                mMetersPresenter.userClickEndDate();
            });
            mButtonClear.setOnClickListener(v -> {
                //set initial state
                mMetersPresenter.clearTUMetersFlow();
            });
            mButtonSave.setOnClickListener(v -> {
                mMetersPresenter.saveTUMetersFlow();
            });
        }

        // Pull-to-refresh reloads through the presenter; finishLoadingMeters stops the spinner.
        mSwipeRefresh.setOnRefreshListener(() -> {
            mMetersPresenter.loadMeters();
        });
        setSupportActionBar(mToolbar);
        setTitle(R.string.meters_section_title);
        // Non-null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    private void initRecycler() {
        mMetersAccountAdapter = new MetersAccountAdapter(this, mMetersPresenter);
        mMetersAccountAdapter.setOnDetailClickListener(new MeterViewHolder.OnDetailClickListener() {
            @Override
            public void onDetailClick(@NonNull Meter meter) {
                // Opening history needs the account, which exists only after a successful
                // showMeters.
                if (account != null && meter != null) {
                    MeterHistoryActivity.startActivity(AccountMetersActivity.this, account, meter);
                }
            }

            @Override
            public void showMeterFlow(Meter meter) {
                mMetersPresenter.showMeterFlow(meter);
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerViewAccounts.addItemDecoration(new DividerItemDecoration(this,
            ((LinearLayoutManager) layoutManager).getOrientation()));
        mRecyclerViewAccounts.setLayoutManager(layoutManager);
        // The list sits inside a NestedScrollView, so disabling its own nested scrolling lets the
        // outer view scroll the whole page.
        mRecyclerViewAccounts.setNestedScrollingEnabled(false);
        mRecyclerViewAccounts.setAdapter(mMetersAccountAdapter);
        // No item animator, so the full notifyDataSetChanged refreshes after saves redraw rows
        // without change animations.
        mRecyclerViewAccounts.setItemAnimator(null);
    }

    @Override
    protected Fragment getApiManagerFragment() {
        return AccountMeterApiManagerFragment.createInstance(mAccountCode);
    }

    // Interface MetersView implementation.
    @Override
    public void startLoadingMeters() {
        // Hides the empty placeholder and shows the list area before the spinner starts, so a
        // retry after failedLoadingMeters becomes visible again.
        mFrameLayoutNoAccounts.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void finishLoadingMeters() {
        // The initial progress frame is only hidden here and never reshown; later loads rely on
        // the swipe spinner.
        mFrameLayoutProgress.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMeters(@NonNull Account account, Collection<Meter> meters) {
        this.account = account;
        mMetersAccountAdapter.setClientType(account.getType());
        mTextViewName.setText(account.getName());
        mTextViewAddress.setText(account.getAddress());
        // An empty or null address hides the line entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(account.getAddress())) {
            mTextViewAddress.setVisibility(View.GONE);
        } else {
            mTextViewAddress.setVisibility(View.VISIBLE);
        }
        if (mTUId.length() > 0) {
            // Keeps only meters whose Vega reg point id equals the TU id ignoring case, e.g. TU
            // "ab12" keeps "AB12"; meters is reassigned so the saved-state loop below checks the
            // same filtered list.
            LinkedList<Meter> tuMeters = new LinkedList<>();
            for (Meter meter : meters) {
                if (mTUId.equalsIgnoreCase(meter.getVegaRegPointId())) {
                    tuMeters.add(meter);
                }
            }
            meters = tuMeters;
            mMetersAccountAdapter.setMeters(account, tuMeters, mTUId.length() > 0);
        } else {
            // In this branch the TU flag passed to the adapter is always false.
            mMetersAccountAdapter.setMeters(account, meters, mTUId.length() > 0);
        }

        //set initial state
        if (mTUId.length() > 0) {
            mDateButtonsLinearLayout.setVisibility(View.VISIBLE);
            // The loop stops at the first meter with no saved value, e.g. [saved, unsaved, saved]
            // gives Clear enabled and Save disabled; if the first is unsaved, Clear stays
            // disabled, and an empty list leaves Save enabled and Clear disabled.
            boolean aSaved = false;
            boolean allSaved = true;
            for (Meter meter : meters) {
                if (SibecoApp.getAppComponent()
                    .getSibecoPrefs()
                    .savedTUMeterValues(meter.getVegaRegPointId(), meter.getRegPointId()) !=
                    null) {
                    aSaved = true;
                } else {
                    allSaved = false;
                    break;
                }
            }
            mButtonClear.setEnabled(aSaved);
            mButtonSave.setEnabled(allSaved);
            if (mTUId.length() > 0) {
                mButtonsRelativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void failedLoadingMeters() {
        // Empties the adapter and hides the list area; the no-accounts placeholder is not shown by
        // this method.
        mMetersAccountAdapter.setCollection(Collections.emptyList());
        mScrollView.setVisibility(View.GONE);
    }

    @Override
    public void showError(@NonNull Throwable error) {
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_LONG)
            .show();
    }

    @Override
    public void showMeterFlow(Meter meter, Account account) {
        // Physical clients get the simple flow dialog; any other type gets the legal entity
        // dialog, which also receives the TU flag and the presenter's current date range.
        if (account.getType().equals(ClientType.PHYSICAL)) {
            MeterFlowDialogFragment dialogFragment =
                (MeterFlowDialogFragment) getSupportFragmentManager().findFragmentByTag(KEY_METER_FLOW);
            // Any dialog already shown under the same tag is dismissed first so one flow dialog at
            // most stays open; allowing state loss avoids an exception if state is already saved.
            if (dialogFragment != null) {
                dialogFragment.dismissAllowingStateLoss();
            }

            MeterFlowDialogFragment.createInstance(meter, account)
                .show(getSupportFragmentManager(), KEY_METER_FLOW);
        } else {
            MeterFlow4LegalEntityDialogFragment dialogFragment =
                (MeterFlow4LegalEntityDialogFragment) getSupportFragmentManager().findFragmentByTag(
                    KEY_METER_FLOW_4_LEGAL_ENTITY);
            if (dialogFragment != null) {
                dialogFragment.dismissAllowingStateLoss();
            }

            MeterFlow4LegalEntityDialogFragment.createInstance(meter, account, mTUId.length() > 0,
                mMetersPresenter.getStartDate(), mMetersPresenter.getEndDate())
                .show(getSupportFragmentManager(), KEY_METER_FLOW_4_LEGAL_ENTITY);
        }
    }

    @Override
    public void onSendValueSuccess(CharSequence header) {
        // Account data in the prefs is reloaded before confirming, and the header becomes the
        // title only when non-empty.
        SibecoApp.getAppComponent().getSibecoPrefs().reloadAccounts();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),
            R.style.AppTheme_Dialog);
        if (!TextUtils.isEmpty(header)) {
            alertDialogBuilder.setTitle(header);
        }
        alertDialogBuilder.setMessage(R.string.send_meter_value_success);
        alertDialogBuilder.setPositiveButton(R.string.accept_payment_ok,
            (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    @Override
    public void onTUClick(String tuId) {
        // Opens this same screen for the chosen TU under the current account; its outcome comes
        // back through onActivityResult with REQUEST_TU_METERS.
        Intent intent = new Intent(this, AccountMetersActivity.class);
        intent.putExtra(KEY_ACCOUNT, mAccountCode);
        intent.putExtra(KEY_TUID, tuId);
        startActivityForResult(intent, REQUEST_TU_METERS);
    }

    @Override
    public void finishTUActivity() {
        //noinspection ConstantConditions
        Meter sampleMeter = ((MeterWrapper) mMetersAccountAdapter.getCollections()
            .get(0))
            .getMeter();
        setResult(RESULT_OK, new Intent().putExtra(REG_POINT_NAME, sampleMeter.getRegPointName()));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the TU screen shows the success dialog; backing out of it returns
        // no OK result and shows nothing.
        if (requestCode == REQUEST_TU_METERS) {
            if (resultCode == RESULT_OK) {
                onSendValueSuccess(data.getStringExtra(REG_POINT_NAME));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showStartDate(String date) {
        mButtonStartDate.setText(date);
    }

    @Override
    public void showEndDate(String date) {
        mButtonEndDate.setText(date);
    }

    @Override
    public void showStartDateDialog(String startDate, String minDate, String maxDate) {
        // Date strings are parsed with stringPaginationFormatter to preselect the picker, and the
        // chosen day goes back to the presenter as text from paginationFormatter.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(SibecoApp.getAppComponent()
            .stringPaginationFormatter()
            .format(startDate));

        // Only the start date picker is tracked as a screen; the end date picker is not.
        AnalyticHelper.trackScreen("Экран изменения даты периода для истории " + "показаний");

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
            (view, year, monthOfYear, dayOfMonth) -> {
                // Only year, month and day are replaced, so chosenDate keeps the current time of
                // day; monthOfYear is zero-based like Calendar.MONTH and is set unchanged.
                Calendar chosenDate = Calendar.getInstance();
                chosenDate.set(Calendar.YEAR, year);
                chosenDate.set(Calendar.MONTH, monthOfYear);
                chosenDate.set(Calendar.DATE, dayOfMonth);
                mMetersPresenter.setStartDate(SibecoApp.getAppComponent()
                    .paginationFormatter()
                    .format(chosenDate.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));

        // Days outside minDate and maxDate cannot be picked.
        Calendar min = Calendar.getInstance();
        min.setTime(SibecoApp.getAppComponent()
            .stringPaginationFormatter()
            .format(minDate));
        datePickerDialog.setMinDate(min);

        Calendar max = Calendar.getInstance();
        max.setTime(SibecoApp.getAppComponent()
            .stringPaginationFormatter()
            .format(maxDate));
        datePickerDialog.setMaxDate(max);

        // The tag differs from the end picker's "endDate", so the two dialogs are tracked
        // separately.
        datePickerDialog.show(getFragmentManager(), "startDate");
    }

    @Override
    public void showEndDateDialog(String endDate, String minDate, String maxDate) {
        // Mirrors showStartDateDialog but writes the end date and records no screen view.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(SibecoApp.getAppComponent()
            .stringPaginationFormatter()
            .format(endDate));

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
            (view, year, monthOfYear, dayOfMonth) -> {
                Calendar chosenDate = Calendar.getInstance();
                chosenDate.set(Calendar.YEAR, year);
                chosenDate.set(Calendar.MONTH, monthOfYear);
                chosenDate.set(Calendar.DATE, dayOfMonth);
                mMetersPresenter.setEndDate(SibecoApp.getAppComponent()
                    .paginationFormatter()
                    .format(chosenDate.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));

        Calendar min = Calendar.getInstance();
        min.setTime(SibecoApp.getAppComponent()
            .stringPaginationFormatter()
            .format(minDate));
        datePickerDialog.setMinDate(min);

        Calendar max = Calendar.getInstance();
        max.setTime(SibecoApp.getAppComponent()
            .stringPaginationFormatter()
            .format(maxDate));
        datePickerDialog.setMaxDate(max);

        datePickerDialog.show(getFragmentManager(), "endDate");
    }

    @Override
    public void showSaveProgress() {
        mProgressBarSave.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space, so the progress bar takes its place
        // without shifting the layout.
        mButtonSave.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideSaveProgress() {
        // Rows are redrawn and both buttons recomputed from the adapter's saved state before the
        // save button reappears.
        mMetersAccountAdapter.notifyDataSetChanged();
        setSaveButtonsState();
        mProgressBarSave.setVisibility(View.INVISIBLE);
        mButtonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveError(Throwable e) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),
            R.style.AppTheme_Dialog);
        alertDialogBuilder.setMessage(e.getLocalizedMessage());
        alertDialogBuilder.setPositiveButton(R.string.accept_payment_ok,
            (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    public void onMeterSave(String tuId) {
        // Redraws rows and recomputes the buttons after one meter value is saved.
        mMetersAccountAdapter.notifyDataSetChanged();
        setSaveButtonsState();
    }

    private void setSaveButtonsState() {
        // Reads saved state from the adapter, whereas showMeters reads the prefs directly; Clear
        // needs at least one saved value and Save needs all of them.
        mButtonClear.setEnabled(mMetersAccountAdapter.aTUMeterValueSaved());
        mButtonSave.setEnabled(mMetersAccountAdapter.allTUMetersValuesSaved());
        if (mTUId.length() > 0) {
            mButtonsRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        //ask user
        if (mTUId.length() > 0 && mMetersAccountAdapter.aTUMeterValueSaved()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),
                R.style.AppTheme_Dialog);
            alertDialogBuilder.setMessage(R.string.tu_meters_readings_not_sent);
            alertDialogBuilder.setNegativeButton(R.string.account_payment_cancel,
                (dialog, which) -> dialog.dismiss());
            alertDialogBuilder.setPositiveButton(R.string.accept_payment_ok,
                (dialog, which) -> super.onBackPressed());
            alertDialogBuilder.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getScreenName() {
        // Name reported for this screen through the AnalyticScreen interface.
        return "Экран с счетчиками(список счетчиков)";
    }
}
