/*
 * Shows a user's receipts for a chosen date range and opens a tapped receipt as a PDF.
 * ReceiptsListPresenter drives the list through the ReceiptsView callbacks: it sets and appends
 * pages, turns pagination on and off, shows the refresh spinner and sets both dates.
 * DownloadPresenter fetches files and reports back through startLoadingFile, successLoading and
 * errorLoadingFile. A tap stores the row's position in receiptIndex and marks that row as loading.
 * Receipts without KKT are downloaded straight away; other receipts first list their KKT receipts
 * in a chooser dialog, and picking one starts the download. The row's loading flag is cleared in
 * the success, error, dismiss and empty-list callbacks, and each of them finds the row through
 * receiptIndex.
 */
package ru.caltero.general.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoUrl;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.CheckType;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.File;
import ru.caltero.general.presentation.model.data.Receipt;
import ru.caltero.general.presentation.model.data.ReceiptWithKKT;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.presenter.DownloadPresenter;
import ru.caltero.general.presentation.presenter.ReceiptsListPresenter;
import ru.caltero.general.presentation.view.DownloadView;
import ru.caltero.general.presentation.view.ReceiptsView;
import ru.caltero.general.ui.adapter.ReceiptsAdapter;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.MessagePlugin;
import ru.caltero.general.ui.plugins.PaginationPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.DividerItemDecoration;

public class ReceiptsFragment extends BaseFragment implements ReceiptsView, DownloadView, AnalyticScreen {

    @InjectPresenter
    ReceiptsListPresenter receiptsListPresenter;
    @InjectPresenter
    DownloadPresenter downloadPresenter;

    @BindView(R.id.fragment_receipts_button_start_date)
    Button mButtonStartDate;
    @BindView(R.id.fragment_receipts_button_end_date)
    Button mButtonEndDate;
    @BindView(R.id.fragment_receipts_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_receipts_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_receipts_emptyTextView)
    TextView emptyTextView;

    private ReceiptsAdapter receiptsAdapter;
    private ToastErrorPlugin errorPlugin;
    private MessagePlugin messagePlugin;
    DateStringFormatter monthYearFormatter;
    private PaginationPlugin<Receipt> paginationPlugin;
    private RxPermissions rxPermissions;
    private AlertDialog receiptChooser;
    /**
     * A value of -1 means no row has been tapped yet. Each tap overwrites it, and the later
     * download and chooser callbacks read it to find the row to reset. Only the empty-list branch
     * of showReceiptsWithKKTList checks it before use.
     */
    private int receiptIndex = -1;

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);

        rxPermissions = new RxPermissions(getActivity());
        // When the user scrolls to the end of the list, the adapter calls this lambda, which asks
        // the presenter for the next page.
        receiptsAdapter = new ReceiptsAdapter(getActivity(), () -> receiptsListPresenter.onScrollToEnd());
        // The adapter starts with pagination off.
        receiptsAdapter.setPaginationEnabled(false);
        paginationPlugin = new PaginationPlugin<>(receiptsAdapter);
        compositionPlugin.attach(paginationPlugin);
        compositionPlugin.attach(new AnalyticsPlugin(this));
        // The error and message plugins are kept in fields because the download and chooser
        // callbacks report to the user through them.
        compositionPlugin.attach(errorPlugin = new ToastErrorPlugin(this));
        compositionPlugin.attach(messagePlugin = new MessagePlugin(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_receipts, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before any use of the @BindView fields below; until then those
        // fields are null.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation(), true);
        // showStartDate and showEndDate format their dates through this formatter, so it must be
        // set before either of them runs.
        monthYearFormatter = SibecoApp.getAppComponent().monthYearFormatter();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(receiptsAdapter);
        swipeRefreshLayout.setOnRefreshListener(() -> receiptsListPresenter.onRefresh());
        receiptsAdapter.setOnReceiptClickListener(receipt-> {
            // The index is looked up at tap time. The row is then flagged as loading and redrawn,
            // so the loading state shows while the file or the KKT list is being fetched.
            receiptIndex = receiptsAdapter.getItemIndex(receipt);
            receipt.setLoading(true);
            receiptsAdapter.notifyItemChanged(receiptIndex);
            // A WITHOUT_KKT receipt is downloaded directly as one PDF. Any other check type first
            // requests its KKT receipts, and the answer comes back through
            // showReceiptsWithKKTList.
            if(receipt.getCheckType().equals(CheckType.WITHOUT_KKT))
                downloadFileWithoutKKT(receipt.getBasketGuid(), receipt.getAbType());
            else {
                getReceiptsWithKKTList(receipt.getBasketGuid());
            }
        });
        mButtonStartDate.setOnClickListener(v -> receiptsListPresenter.userClickStartDate());
        mButtonEndDate.setOnClickListener(v -> receiptsListPresenter.userClickEndDate());
    }

    @Override
    public void setData(List<Receipt> items) {
        paginationPlugin.setData(items);
    }

    @Override
    public void addData(List<Receipt> items) {
        paginationPlugin.addData(items);
    }

    @Override
    public void startPagination() {
        paginationPlugin.startPagination();
    }

    @Override
    public void endPagination() {
        paginationPlugin.endPagination();
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void toggleEmptyView(boolean hasData) {
        // hasData true hides the empty-state text, and false shows it.
        emptyTextView.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public void startLoadingData() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void finishLoadingData() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showStartDate(Date startDate) {
        mButtonStartDate.setText(monthYearFormatter.format(startDate));
    }

    @Override
    public void showEndDate(Date endDate) {
        mButtonEndDate.setText(monthYearFormatter.format(endDate));
    }

    @Override
    public void showStartDateDialog(Date startDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        // Only the start-date dialog reports a screen to analytics; the end-date dialog does not.
        AnalyticHelper.trackScreen("Экран изменения даты периода для истории показаний");
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // The picked values are set on a Calendar for the current moment, so the
                    // resulting Date keeps the current time of day. monthOfYear is zero-based, the
                    // same as Calendar.MONTH, so it is passed through unchanged.
                    Calendar clickedDate = Calendar.getInstance();
                    clickedDate.set(Calendar.YEAR, year);
                    clickedDate.set(Calendar.MONTH, monthOfYear);
                    clickedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    receiptsListPresenter.setStartDate(clickedDate.getTime());
                },
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // The tags "START" and "END" keep the two picker dialogs apart in the fragment manager.
        dpd.show( getActivity().getFragmentManager(), "START");
    }

    @Override
    public void showEndDateDialog(Date endDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(endDate);
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar clickedDate = Calendar.getInstance();
                    clickedDate.set(Calendar.YEAR, year);
                    clickedDate.set(Calendar.MONTH, monthOfYear);
                    clickedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    receiptsListPresenter.setEndDate(clickedDate.getTime());
                },
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dpd.show( getActivity().getFragmentManager(), "END");
    }

    /**
     * The file id is the guid, and the name is the guid plus ".pdf": guid "abc" gives id "abc" and
     * name "abc.pdf". Any copy already on disk under that name is deleted first, so the presenter
     * fetches the file again. Demo mode formats only the guid into the demo URL. Otherwise the
     * site code, the guid and the client type's type value are formatted into the URL.
     */
    protected void downloadFileWithoutKKT(String guide, ClientType abType){
        File file = new File();
        file.setFileId(guide);
        file.setFileName(guide + ".pdf");
        file.setFileType("pdf");

        String filePath = filePath(file.getFileName());
        if (filePath != null) {
            // The result of delete is ignored, so a copy that cannot be deleted stays where it is.
            new java.io.File(filePath).delete();
        }
        if(SibecoApp.getAppComponent().getSibecoPrefs().isDemo()) {
            downloadPresenter.loadFile(file, String.format(SibecoUrl.RECEIPT_FILE_DEMO_WITHOUT_KKT_URL,
                    guide),
                    rxPermissions
            );
        }
        else {
            downloadPresenter.loadFile(file, String.format(SibecoUrl.RECEIPT_FILE_WITHOUT_KKT_URL,
                    SibecoApp.getAppComponent().getSibecoPrefs().getSiteCode(), guide, abType.type),
                    rxPermissions
            );
        }
    }

    protected void getReceiptsWithKKTList(String guide){
        receiptsListPresenter.loadReceiptsWithKKT(guide);
    }

    /**
     * Looks in the public Downloads folder if that folder exists; otherwise it looks in a folder
     * named after the app at the root of external storage. It returns the absolute path only when
     * the file is already there, and null otherwise, so callers treat null as nothing to delete.
     */
    protected String filePath(String fileName){
        java.io.File file = null;
        if (android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS).exists()) {
            file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DOWNLOADS), fileName);
        } else {
            file = new java.io.File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name),
                    fileName);
        }
        if (file.exists())
            return file.getAbsolutePath();
        else
            return null;
    }

    @Override
    public void showReceiptsWithKKTList(List<ReceiptWithKKT> receiptsWithKKTList, String guide) {
        // An empty list skips the dialog and goes straight to the message in the else branch.
        if(receiptsWithKKTList.size() > 0) {
            String[] listItems = new String[receiptsWithKKTList.size()];
            for (int i = 0; i < receiptsWithKKTList.size(); i++) {
                // Each entry shows the account code and the address. The dialog's position "which"
                // indexes the same list, so the labels and the receipts stay aligned.
                listItems[i] = receiptsWithKKTList.get(i).getAbonCode() + " " + receiptsWithKKTList.get(i).getAddress();
            }
            receiptChooser = new AlertDialog.Builder(getContext())
                    .setItems(listItems, (dialog, which) -> {
                        // The name joins the guid and the check id. For guide "g" and checkId 7,
                        // the id is "g_7" and the name is "g_7.pdf". The KKT URL itself is
                        // formatted with the check id alone.
                        String fileId = String.valueOf(receiptsWithKKTList.get(which).getCheckId());
                        File file = new File();
                        file.setFileId(guide + "_" + fileId);
                        file.setFileName(guide + "_" + fileId + ".pdf");
                        file.setFileType("pdf");

                        String filePath = filePath(file.getFileName());
                        if (filePath != null) {
                            new java.io.File(filePath).delete();
                        }
                        downloadPresenter.loadFile(file, String.format(SibecoUrl.RECEIPT_FILE_WITH_KKT_URL,
                                fileId), rxPermissions);
                    })
                    .setOnDismissListener(dialogInterface -> {
                        // Dismissing the chooser, whether by cancelling it or after picking an
                        // entry, resets the tapped row's loading flag.
                        receiptsAdapter.getItem(receiptIndex).setLoading(false);
                        receiptsAdapter.notifyItemChanged(receiptIndex);
                    })
                    .setCancelable(true)
                    .show();
        }
        else {
            // A recreated fragment gets the answer again with no receipt of its own loading.
            if (receiptIndex >= 0) {
                receiptsAdapter.getItem(receiptIndex).setLoading(false);
                receiptsAdapter.notifyItemChanged(receiptIndex);
            }
            messagePlugin.showMessage("Нет квитанций.");
        }
    }

    /**
     * Does nothing, because the tapped row has been marked as loading since the click.
     */
    @Override
    public void startLoadingFile(File file) {

    }

    @Override
    public void successLoading(File file) {
        receiptsAdapter.getItem(receiptIndex).setLoading(false);
        receiptsAdapter.notifyItemChanged(receiptIndex);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri fileUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                FileProvider.getUriForFile(getActivity(), getContext().getApplicationContext().getPackageName(), file.getFile()) :
                Uri.fromFile(file.getFile());
        intent.setDataAndType(fileUri, "application/pdf");
        // NO_HISTORY keeps the viewer out of the back stack, and GRANT_READ_URI_PERMISSION lets
        // the chosen app read the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intentChooser = Intent.createChooser(intent, "Open File");
        try {
            startActivity(intentChooser);
        } catch (ActivityNotFoundException e) {
            messagePlugin.showMessage("Не получается открыть pdf файл.");
        }
    }

    @Override
    public void errorLoadingFile(Throwable throwable) {
        // The work is posted to the UI thread, so the adapter and the error plugin are touched on
        // the main thread whichever thread reports the failure.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                receiptsAdapter.getItem(receiptIndex).setLoading(false);
                receiptsAdapter.notifyItemChanged(receiptIndex);
                errorPlugin.showError(throwable.getLocalizedMessage());
            }
        });
    }

    @Override
    public String getScreenName() {
        // This name is returned through AnalyticScreen, which is how the AnalyticsPlugin attached
        // in initPlugins is given this fragment.
        return "Открытие экрана \"Платежи\"";
    }
}
