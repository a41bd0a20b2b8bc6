/*
 * Shows an account's monthly detailed history with a product filter menu and a month range picker,
 * acting as the view for two presenters. initPlugins builds the history adapter, its pagination
 * plugin and the filter adapter; onCreate then wires the layout, swipe refresh, a toolbar shadow
 * that follows the scroll offset, and two 37-entry month tables for the date dialogs. Presenters
 * push data and state in through the view callbacks, and refresh, scroll-to-end, date button taps,
 * filter menu taps and dialog confirmations go back out to the presenters.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.MonthlyDetailedAccount;
import ru.caltero.general.presentation.presenter.DetailedAccountPresenter;
import ru.caltero.general.presentation.presenter.ProductsFilterPresenter;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;
import ru.caltero.general.presentation.view.DetailedAccountView;
import ru.caltero.general.presentation.view.ProductsFilterView;
import ru.caltero.general.ui.adapter.DetailedAccountAdapter;
import ru.caltero.general.ui.adapter.DetailedAccountFiltersAdapter;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.PaginationPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.Toolbar;

public class DetailedAccountActivity extends BaseActivity implements ProductsFilterView, DetailedAccountView, AnalyticScreen {

    /**
     * The extra injector reads the extra under this exact string, so the two must stay the same.
     */
    public static final String KEY_ACCOUNT_TYPE = "DetailedAccountActivityKEY_ACCOUNT_TYPE";
    private static final String TAG = "DetailedAccountActivity";

    @BindView(R.id.activity_detailed_account_app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.activity_detailed_account_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_detailed_account_toolbar_shadow)
    View toolbarShadow;
    @BindView(R.id.activity_detailed_account_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_detailed_account_recycler_view)
    RecyclerView detailedAccountRecyclerView;
    @BindView(R.id.activity_detailed_account_text_view_no_filters_selected)
    TextView noFiltersSelectedTextView;
    @BindView(R.id.activity_detailed_account_emptyHistoryTextView)
    TextView emptyHistoryTextView;
    @BindView(R.id.activity_detailed_button_start_date)
    Button mButtonStartDate;
    @BindView(R.id.activity_detailed_button_end_date)
    Button mButtonEndDate;

    @InjectPresenter
    ProductsFilterPresenter productsFilterPresenter;

    @InjectPresenter
    DetailedAccountPresenter detailedAccountPresenter;

    /**
     * Package-private and boxed so the extra injector can assign it; it holds the int written by
     * getIntent.
     */
    Integer accountType;

    public static Intent getIntent(Context context, Account account) {
        Intent intent = new Intent(context, DetailedAccountActivity.class);
        // Only the account's numeric type travels in the intent, and getScreenName is this class's
        // only reader of it.
        intent.putExtra(KEY_ACCOUNT_TYPE, account.getType().type);
        return intent;
    }

    private float startToolbarShadowOffset;
    private float finishToolbarShadowOffset;
    private DetailedAccountAdapter detailedAccountAdapter;
    private DetailedAccountFiltersAdapter filtersAdapter;
    private SimpleDateFormat monthYearFormatter;
    /**
     * Pending selections of the open dialogs; they follow each tap and become accepted only when
     * the positive button is pressed.
     */
    private int startDateIndex;
    private int endDateIndex;
    /**
     * Committed selections into the month tables, where index 36 is the current month, so the
     * defaults pick the month two before the current one as start and the current month as end.
     */
    private int acceptedStartDateIndex = 34;
    private int acceptedEndDateIndex = 36;

    /**
     * startDates hold the first day of each month and endDates the last day, indexed from 36
     * months back (0) to the current month (36), with matching month-and-year titles.
     */
    private String[] startDatesTitles;
    private Date[] startDates;

    private String[] endDatesTitles;
    private Date[] endDates;

    private AlertDialog startDateChooser;
    private AlertDialog endDateChooser;
    private PaginationPlugin<MonthlyDetailedAccount> paginationPlugin;

    @Override
    protected void initPlugins(CompositionPlugin plugin) {
        super.initPlugins(plugin);
        // onCreate hands this adapter to the recycler view, so it has to be built here first; its
        // callback forwards to the presenter, and pagination starts switched off.
        detailedAccountAdapter = new DetailedAccountAdapter(this, () -> detailedAccountPresenter.onScrollToEnd());
        detailedAccountAdapter.setPaginationEnabled(false);
        filtersAdapter = new DetailedAccountFiltersAdapter(productsFilterPresenter);
        // setData and addData below go through this plugin, not straight to the adapter.
        paginationPlugin = new PaginationPlugin<>(detailedAccountAdapter);
        plugin.attach(paginationPlugin);
        plugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_account);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.title_view_detailed_account_activity);
        TextView toolbarTitle = findViewById(R.id.action_bar_title);
        toolbarTitle.setText(R.string.detailed_account_title);
        // The custom view supplies the title text, so the default title is hidden to keep it from
        // showing twice.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The shadow starts fading in after 2dp of scroll and is fully opaque at 12dp; at density
        // 2 that is 4px to 24px.
        startToolbarShadowOffset = 2 * getResources().getDisplayMetrics().density;
        finishToolbarShadowOffset = 12 * getResources().getDisplayMetrics().density;

        // "LLLL" is the standalone month name, so titles read as the bare month followed by the
        // year, in the default locale.
        monthYearFormatter = new SimpleDateFormat("LLLL yyyy");

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        detailedAccountRecyclerView.setHasFixedSize(true);
        detailedAccountRecyclerView.setLayoutManager(llm);
        detailedAccountRecyclerView.setAdapter(detailedAccountAdapter);
        swipeRefreshLayout.setOnRefreshListener(() -> detailedAccountPresenter.onRefresh());
        detailedAccountRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                float recyclerViewScrolledOffset = recyclerView.computeVerticalScrollOffset();
                // Inside the range alpha grows linearly: at density 2 an offset of 14px gives (14
                // - 4) / (24 - 4) = 0.5; at or below the start it is 0, at or beyond the finish it
                // is 1.
                if (recyclerViewScrolledOffset > startToolbarShadowOffset && recyclerViewScrolledOffset < finishToolbarShadowOffset)
                    toolbarShadow.setAlpha((recyclerViewScrolledOffset - startToolbarShadowOffset) / (finishToolbarShadowOffset - startToolbarShadowOffset));
                else toolbarShadow.setAlpha(recyclerViewScrolledOffset <= startToolbarShadowOffset ? 0 : 1);
            }
        });

        // Taps only notify the presenter; within this class the dialogs are built only in
        // showStartDateDialog and showEndDateDialog.
        mButtonStartDate.setOnClickListener(v -> {detailedAccountPresenter.userClickStartDate();});
        mButtonEndDate.setOnClickListener(v -> {detailedAccountPresenter.userClickEndDate(); });

        startDatesTitles = new String[37];
        startDates = new Date[37];
        Calendar dateCalendar = Calendar.getInstance();
        // Moving to day 15 before going back 36 months starts the month shift from a day every
        // month has; day 1 then marks the month start.
        dateCalendar.set(Calendar.DAY_OF_MONTH, 15);
        dateCalendar.add(Calendar.MONTH, -36);
        dateCalendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 37; ++i) {
            startDates[i] = dateCalendar.getTime();
            startDatesTitles[i] = monthYearFormatter.format(startDates[i]);
            dateCalendar.add(Calendar.MONTH, 1);
            dateCalendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        endDatesTitles = new String[37];
        endDates = new Date[37];
        dateCalendar = Calendar.getInstance();
        dateCalendar.set(Calendar.DAY_OF_MONTH, 15);
        dateCalendar.add(Calendar.MONTH, -36);
        // getActualMaximum gives the last day of that month, such as 28 or 29 for February, so
        // each end date closes its month.
        dateCalendar.set(Calendar.DAY_OF_MONTH, dateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 37; ++i) {
            endDates[i] = dateCalendar.getTime();
            endDatesTitles[i] = monthYearFormatter.format(endDates[i]);
            dateCalendar.set(Calendar.DAY_OF_MONTH, 15);
            dateCalendar.add(Calendar.MONTH, 1);
            dateCalendar.set(Calendar.DAY_OF_MONTH, dateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The scroll listener fires only on scrolls, so the shadow is set here from the current
        // offset when the screen starts; here it is only ever 0 or 1, with no partial fade.
        calculateToolbarShadow();
    }

    private void calculateToolbarShadow() {
        float recyclerViewScrolledOffset = detailedAccountRecyclerView.computeVerticalScrollOffset();
        toolbarShadow.setAlpha(recyclerViewScrolledOffset <= startToolbarShadowOffset ? 0 : 1);
    }

    @Override
    public void showProducts(Collection<DetailProductsFilter> filters) {
        filtersAdapter.setData(filters);
        // Makes onPrepareOptionsMenu rebuild the filter submenu from the new adapter data.
        invalidateOptionsMenu();
    }

    @Override
    public void showEnabledProducts(Collection<DetailProductsFilter> filters) {
        filtersAdapter.setEnabledFilters(filters);
        // With no filters enabled the no-filters message replaces the empty-history one, and
        // toggleEmptyHistory keeps the two from showing at once.
        noFiltersSelectedTextView.setVisibility(filters.isEmpty() ? View.VISIBLE : View.GONE);
        if (filters.isEmpty()) emptyHistoryTextView.setVisibility(View.GONE);
    }

    @Override
    public void setData(List<MonthlyDetailedAccount> detailedAccounts) {
        paginationPlugin.setData(detailedAccounts);
    }

    @Override
    public void addData(List<MonthlyDetailedAccount> detailedAccounts) {
        paginationPlugin.addData(detailedAccounts);
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void startPagination() {
    }

    @Override
    public void endPagination() {
    }

    @Override
    public void startLoadingData() {
        swipeRefreshLayout.setRefreshing(true);
        // Hiding the empty-history message while loading keeps an earlier empty state from
        // lingering during a refresh.
        emptyHistoryTextView.setVisibility(View.GONE);
    }

    @Override
    public void finishLoadingData() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void toggleEmptyHistory() {
        if (noFiltersSelectedTextView.getVisibility() != View.VISIBLE)
            emptyHistoryTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public String getScreenName() {
        // The LEGAL client type gets its own analytics screen name; every other type gets the
        // general one.
        if (ClientType.getByType(accountType).equals(ClientType.LEGAL))
            return "Экран детализации по счету ЮЛ";
        else return "Экран детализации по счету";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filters, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With no filters yet the inflated menu is left as it is and still shown, since true is
        // returned.
        if (filtersAdapter.getItemCount() <= 0) return true;
        SubMenu subMenu = menu.findItem(R.id.action_filters).getSubMenu();
        subMenu.clear();
        for (int i = 0; i < filtersAdapter.getItemCount(); i++) {
            DetailProductsFilter filter = filtersAdapter.getItem(i);
            // Each item's id and order equal its adapter position, which onOptionsItemSelected
            // relies on to map taps back to filters.
            MenuItem item = subMenu.add(Menu.NONE, i, i, filter.getName());
            item.setCheckable(true);
            item.setChecked(filtersAdapter.isItemSelected(i));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Ids from 0 to count - 1 are treated as filter positions; R.id.action_filters is excluded
        // in case that resource id falls into the range, and anything else, such as the up button,
        // goes to the superclass.
        if (id >= 0 && id < filtersAdapter.getItemCount() && id != R.id.action_filters) {
            filtersAdapter.onItemClicked(id);
            // Checkable menu items do not toggle themselves, so the check mark is flipped here to
            // follow the click.
            item.setChecked(!item.isChecked());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showStartDate(Date date){
        mButtonStartDate.setText(monthYearFormatter.format(date));
    }

    @Override
    public void showEndDate(Date date) {
        mButtonEndDate.setText(monthYearFormatter.format(date));
    }

    @Override
    public void showStartDateDialog(Date startDate) {
        // the pending choice starts from the accepted one
        startDateIndex = acceptedStartDateIndex;
        // The startDate argument is not read: the highlighted row comes from
        // acceptedStartDateIndex.
        startDateChooser = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle("Начальный месяц")
                .setSingleChoiceItems(startDatesTitles, acceptedStartDateIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        // A tap only moves the pending index; nothing reaches the presenter until
                        // confirmation.
                        startDateIndex = index;
                    }
                })
                .setPositiveButton(R.string.add_message_choose_account, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        acceptedStartDateIndex = startDateIndex;
                        // The presenter receives the first day of the chosen month.
                        detailedAccountPresenter.setStartDate(startDates[acceptedStartDateIndex]);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel drops the pending choice; dismissing by back or an outside tap
                        // skips this listener, and the pending index is reset again at the next
                        // opening.
                        startDateIndex = acceptedStartDateIndex;
                    }
                }).setCancelable(true).show();
    }

    @Override
    public void showEndDateDialog(Date endDate) {
        // the pending choice starts from the accepted one
        endDateIndex = acceptedEndDateIndex;
        // Same flow as the start dialog, but over endDates, whose entries are month ends; the
        // endDate argument is likewise not read.
        endDateChooser = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle("Конечный месяц")
                .setSingleChoiceItems(endDatesTitles, acceptedEndDateIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) { endDateIndex = index; }
                })
                .setPositiveButton(R.string.add_message_choose_account, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        acceptedEndDateIndex = endDateIndex;
                        // The presenter receives the last day of the chosen month.
                        detailedAccountPresenter.setEndDate(endDates[acceptedEndDateIndex]);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        endDateIndex = acceptedEndDateIndex;
                    }
                }).setCancelable(true).show();
    }

}
