/*
 * Screen that lists legal-entity accounts so the user can pick some and add them.
 * LegalAccountListPresenter drives it through the LegalAccountListView callbacks, which show the
 * list or an empty view, toggle a progress indicator, show errors or move on to HomeActivity. The
 * add button sends the adapter's checked accounts back to the presenter. Plugins created in
 * initPlugins are kept in fields because several of those callbacks use them later.
 */
package ru.caltero.general.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.LegalAccount;
import ru.caltero.general.presentation.presenter.LegalAccountListPresenter;
import ru.caltero.general.presentation.view.LegalAccountListView;
import ru.caltero.general.ui.adapter.LegalAccountAdapter;
import ru.caltero.general.ui.plugins.BackPressedToolbarPlugin;
import ru.caltero.general.ui.plugins.ProgressViewPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.DividerItemDecoration;

public class LegalAccountListActivity
    extends BaseActivity
    implements
    LegalAccountListView,
    AnalyticScreen {

    @InjectPresenter
    LegalAccountListPresenter legalAccountListPresenter;

    @BindView(R.id.activity_legal_account_list_accountsRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_legal_account_list_viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.activity_legal_account_list_addButton)
    Button addButton;

    /**
     * Created in onCreate; it holds the shown accounts and reports which ones are checked when the
     * add button is pressed.
     */
    private LegalAccountAdapter accountAdapter;
    private ToastErrorPlugin errorPlugin;
    private ProgressViewPlugin progressViewPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_account_list);

        // The recycler view is configured right after setContentView, so this relies on the bound
        // view fields being available once the layout is set.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration =
            new DividerItemDecoration(this, layoutManager.getOrientation(), true);
        accountAdapter = new LegalAccountAdapter(this);

        recyclerView.addItemDecoration(dividerItemDecoration);
        // Content changes never resize the RecyclerView itself, so adapter updates can skip a full
        // layout request.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(accountAdapter);
    }

    @Override
    protected void initPlugins(CompositionPlugin plugins) {
        super.initPlugins(plugins);
        // The plugin is kept in a field so startAddingAccount and finishAddingAccount can show and
        // hide progress later; it is given the ids of the progress bar and the add button.
        plugins.attach(progressViewPlugin =
            new ProgressViewPlugin(
                R.id.activity_legal_account_list_addProgressBar,
                R.id.activity_legal_account_list_addButton
            )
        );

        plugins.attach(errorPlugin = new ToastErrorPlugin(this));

        BackPressedToolbarPlugin backPressedToolbarPlugin = new BackPressedToolbarPlugin(this);
        backPressedToolbarPlugin.setTitle(getString(R.string.add_legal_account_label));
        plugins.attach(backPressedToolbarPlugin);
    }

    @OnClick(R.id.activity_legal_account_list_addButton)
    public void userClickAddButton() {
        // Only the accounts the adapter reports as checked are sent; the presenter decides what to
        // do with an empty selection.
        legalAccountListPresenter.userClickAddButton(accountAdapter.getCheckedLegalAccounts());
    }

    @Override
    public void showLegalAccountList(List<LegalAccount> accounts) {
        // The same list fills the adapter and is also passed to setChecked; then flipper child 0,
        // the list, is shown and adding is allowed.
        accountAdapter.setCollection(accounts);
        accountAdapter.setChecked(accounts);
        viewFlipper.setDisplayedChild(0);
        addButton.setEnabled(true);
    }

    @Override
    public void componentError() {
        // The error is shown first, then finish closes the screen.
        errorPlugin.showError(getString(R.string.msg_error_unknowError));
        finish();
    }

    @Override
    public void toggleToEmptyView() {
        // Child 1 of the flipper holds the empty state, and the add button is disabled because
        // there is nothing to add.
        viewFlipper.setDisplayedChild(1);
        addButton.setEnabled(false);
    }

    @Override
    public void finishAddingAccount() {
        progressViewPlugin.hideProgress();
        recyclerView.setEnabled(true);
    }

    @Override
    public void successAddingAccount() {
        // The fixed screen name is tracked directly through AnalyticHelper once the account has
        // been added.
        AnalyticHelper.trackScreen("Счет ЮЛ добавлен");
        Intent intent = new Intent(LegalAccountListActivity.this, HomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, every activity
        // above it, this one included, is closed, so the back stack returns to HomeActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void failedAddingAccount(Throwable e) {
        // getLocalizedMessage returns null when the throwable carries no message, and that null is
        // passed to showError unchanged.
        errorPlugin.showError(e.getLocalizedMessage());
    }

    @Override
    public void startAddingAccount() {
        // The list is disabled for as long as the progress indicator shows; finishAddingAccount
        // reverses both.
        progressViewPlugin.showProgress();
        recyclerView.setEnabled(false);
    }

    @Override
    public void legalAccountsEmpty() {
        errorPlugin.showError(getString(R.string.legal_account_list_emptyCheckedAccounts));
    }

    @Override
    public String getScreenName() {
        // The fixed name this screen reports for analytics through AnalyticScreen.
        return "Экран выбора счета ЮЛ";
    }
}
