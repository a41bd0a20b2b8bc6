/*
 * Loads the accounts for the meters section through MetersSectionInteractor. The no-meters notice
 * is driven from two sources: the interactor's message stream and the outcome of each account
 * load.
 */
package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;

import java.util.List;

import moxy.MvpPresenter;

import ru.caltero.general.presentation.interactor.MetersSectionInteractor;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.view.MetersSectionView;
import ru.caltero.general.util.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MetersSectionPresenter extends MvpPresenter<MetersSectionView> {

	final MetersSectionInteractor interactor = new MetersSectionInteractor();
	Subscription accountMessageSubscription;
	List<Account> accountList;

	public MetersSectionPresenter() {
		accountMessageSubscription = interactor.getAccountsMessageEmitter()
				.observeOn(AndroidSchedulers.mainThread())//rx bus не гарантирует постинг в main thread из текущего потока
				.subscribe(message -> {
					// An empty or null message hides the notice; any other text is shown as it is.
					if (TextUtils.isEmpty(message)) getViewState().hideNoMetersMessage();
					else getViewState().showNoMetersMessage(message);
				});
	}

	private Subscription accountsSubscription;

	public void loadAccounts(boolean refreshAccount) {
		// Only the latest account request is kept, so the previous one is cancelled before a new
		// one starts.
		if (accountsSubscription != null) accountsSubscription.unsubscribe();
		getViewState().startLoadAccounts();
		accountsSubscription = interactor.getAccounts(refreshAccount)
				.compose(Utils.applySchedulers())
				.subscribe(accountList -> {
					getViewState().finishLoadAccounts();
					this.accountList = accountList;
					// An empty list shows nothing and leaves the notice to the message stream.
					if (!accountList.isEmpty()) {
						getViewState().hideNoMetersMessage();
						getViewState().showAccounts(accountList);
					}
				}, error -> {
				    // Here accountList is the field, holding the last successful result; if it
				    // held accounts, the notice stays hidden despite the failure.
				    if (accountList != null && !accountList.isEmpty())
				        getViewState().hideNoMetersMessage();
				    getViewState().finishLoadAccounts();
					getViewState().failedLoadAccounts();
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		accountMessageSubscription.unsubscribe();
		if (accountsSubscription != null)
			accountsSubscription.unsubscribe();
	}

}
