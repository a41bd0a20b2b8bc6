/*
 * Logs in to a legal-entity account. login checks both fields and then calls the accounts
 * repository; on success it builds the add-legal-account component from the returned accounts and
 * then tells the view. The subscription is kept so that onDestroy can cancel a request that is
 * still running.
 */
package ru.caltero.general.presentation.presenter;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.view.AddLegalAccountLoginView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

public class AddLegalAccountLoginPresenter extends MvpPresenter<AddLegalAccountLoginView> {

	@Inject
	AccountsRepository accountsRepository;

	private Subscription subscribe;

	public AddLegalAccountLoginPresenter() {
		SibecoApp.getAppComponent().inject(this);
	}

	public void login(String login, String password) {
		getViewState().clearLoginErrors();
		// Both fields are checked before returning, so with both empty the view gets
		// incorrectLogin and incorrectPassword, and no request is sent.
		boolean hasError = false;
		if (login.isEmpty()) {
			hasError = true;
			getViewState().incorrectLogin();
		}
		if (password.isEmpty()) {
			hasError = true;
			getViewState().incorrectPassword();
		}
		if (hasError) {
			return;
		}

		getViewState().startLogin();
		subscribe = accountsRepository.loginLegalAccount(login, password)
				.compose(Utils.applySchedulers())
				.subscribe(accounts -> {
					getViewState().finishLogin();
					SibecoApp.createAddLegalAccountComponent(accounts);
					getViewState().successLogin();
				}, throwable -> {
					getViewState().finishLogin();
					getViewState().failedLogin(throwable);
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (subscribe != null) {
			subscribe.unsubscribe();
		}
	}
}
