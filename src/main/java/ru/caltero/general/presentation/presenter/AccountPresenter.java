/*
 * Loads one account and mirrors its progress, result or failure on the view through Moxy's view
 * state. The constructor injects the basket repository, loads the account on the io scheduler and
 * handles it on the main thread. On success it registers a detailed-account component, stores the
 * account and requests rassrochka info. A second subscription refreshes the account whenever a
 * recurrent-payment status with a model arrives for the ACCOUNT type. onDestroy ends both
 * subscriptions.
 */
package ru.caltero.general.presentation.presenter;

import android.util.Log;

import java.util.function.Consumer;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.interactor.AccountInteractor;
import ru.caltero.general.presentation.interactor.BasketPayInteractor;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.IsSberAllowedForFnumResponse;
import ru.caltero.general.presentation.model.network.data.RassrochkaInfoResponse;
import ru.caltero.general.presentation.repository.BasketRepository;
import ru.caltero.general.presentation.view.AccountView;
import ru.caltero.general.util.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class AccountPresenter extends MvpPresenter<AccountView> {

	@Inject
	BasketRepository basketRepository;

	private final Subscription mSubscription;
	private final Subscription recurrentPaymentSubscription;
	private final AccountInteractor accountInteractor;
	public boolean mIsForAccountActivity;
	private Account mAccount;

	public AccountPresenter(String accountId) {
		// Injection has to come first because the recurrent-payment subscription below reads
		// basketRepository.
		SibecoApp.getAppComponent().inject(this);
		getViewState().showProgress();
		accountInteractor = new AccountInteractor(accountId);
		mSubscription = accountInteractor.getAccount()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						(Account account) -> {
							// Registering the component here lets screens that read it, such as
							// the rename screen, find this account.
							SibecoApp.plusDetailedAccountComponent(account);
							getViewState().hideProgress();
							mAccount = account;
							// mAccount is set before this call so the matching step can compare
							// against it. The request is skipped unless mIsForAccountActivity is
							// already true when the account arrives.
							loadRassrochkaInfo();
							getViewState().showAccount(account);
						},
						throwable -> {
							getViewState().hideProgress();
							getViewState().failedLoadAccount();
							getViewState().showError(throwable);
							throwable.printStackTrace();
						});

		// Statuses with a null model are dropped. The rest call updateAccount, which only asks the
		// interactor to refresh.
		recurrentPaymentSubscription = basketRepository.getRecurrentPayStatusEmitter(BasketPayInteractor.Type.ACCOUNT.name())
				.filter(wrapper -> wrapper.getModel() != null)
				.subscribe(wrapper -> updateAccount());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The account subscription may have already finished after a single result, so it is
		// unsubscribed only while still active.
		if (!mSubscription.isUnsubscribed()) {
			mSubscription.unsubscribe();
		}
		recurrentPaymentSubscription.unsubscribe();
	}

	public void userClickBack() {
		SibecoApp.clearDetailedAccountComponent();
	}

	public void updateAccount() {
		accountInteractor.updateAccount();
	}

	public void loadRassrochkaInfo() {
		if (!mIsForAccountActivity) {
			return;
		}
		accountInteractor.loadRassrochkaInfo()
				.compose(Utils.applySchedulers())
				.subscribe(rassrochkaInfoList -> {
					RassrochkaInfoResponse.RassrochkaInfo rassrochkaInfo = null;
					// A null list, or an account that has not loaded yet, leaves the result null,
					// so the view receives null.
					if (rassrochkaInfoList != null && mAccount != null) {
						// first entry matching both the account id and the face number
						for (RassrochkaInfoResponse.RassrochkaInfo thisRassrochkaInfo : rassrochkaInfoList) {
							// Both comparisons ignore case, so an abonent id "ab12" matches an
							// account id "AB12". Only the first entry that matches both id and
							// code is used.
							if (thisRassrochkaInfo.getAbonentId().equalsIgnoreCase(mAccount.getId())
									&& thisRassrochkaInfo.getFacenum().equalsIgnoreCase(mAccount.getCode())) {
								rassrochkaInfo = thisRassrochkaInfo;
								break;
							}
						}
					}
					getViewState().setRassrochkaInfo(rassrochkaInfo);
				}, error -> {
				});
	}

	/**
	 * Runs the check on the io thread and passes the response to the consumer on the main thread.
	 * On an error the message is only logged and the consumer is not called.
	 */
	public void disableSberForFnumIfNeed(String faceNum, Consumer<IsSberAllowedForFnumResponse> consumer) {
		basketRepository.isSberAllowedForFaceNum(faceNum)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(consumer::accept, Throwable -> Log.d("Network Error - isSberAllowed", String.valueOf(Throwable.getMessage())));
	}
}
