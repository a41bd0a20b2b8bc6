/*
 * Renames the account held by the detailed-account component. The constructor takes the account
 * and resource provider from that component and shows the account, or closes the screen if the
 * component is absent. rename rejects blank names, then runs the interactor request and reports
 * start, finish and outcome to the view.
 */
package ru.caltero.general.presentation.presenter;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.interactor.AccountRenameInteractor;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.network.data.RenameAccountResponse;
import ru.caltero.general.presentation.model.provider.ResourceProvider;
import ru.caltero.general.presentation.view.AccountRenameView;
import ru.caltero.general.util.Utils;

@InjectViewState
public class AccountRenamePresenter extends MvpPresenter<AccountRenameView> {

	@Inject
	Account mAccount;
	@Inject
	ResourceProvider resourceProvider;
	private AccountRenameInteractor mAccountRenameInteractor;

	public AccountRenamePresenter() {
		if (SibecoApp.getDetailedAccountComponent() == null) {
			getViewState().closeScreen();
			// Without the component nothing is injected and no interactor is built. The view is
			// only told to close.
			return;
		}
		SibecoApp.getDetailedAccountComponent()
				.inject(this);
		mAccountRenameInteractor = new AccountRenameInteractor(mAccount);
		getViewState().showAccount(mAccount);
	}

	public void rename(String newAccountName) {
		// Blank input such as "   " trims to empty and gets the localized error without any
		// request.
		if (newAccountName.trim()
				.isEmpty()) {
			getViewState().failedRenaming(resourceProvider.getString(R.string.changeAccountNameError));
			return;
		}
		getViewState().startRenaming();
		mAccountRenameInteractor.renameAccount(newAccountName)
				.compose(Utils.applySchedulers())
				.subscribe((RenameAccountResponse response) -> {
					// finishRenaming is called on both outcomes, before success or failure, so the
					// view always leaves its renaming state.
					getViewState().finishRenaming();
					getViewState().successRenaming();
				}, (Throwable throwable) -> {
					getViewState().finishRenaming();
					getViewState().failedRenaming(throwable.getMessage());
				});
	}

	public void userRequestHideNameError() {
		getViewState().hideRenamingError();
	}
}
