/*
 * Lets the user pick which kind of account to add. The add button opens a dialog listing the
 * available types, and the chosen index is mapped back to an AccountTypes constant to open the
 * matching screen.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.view.AddNewAccountView;

public class AddNewAccountPresenter extends MvpPresenter<AddNewAccountView> {

	private enum AccountTypes {

		PHYSICAL(R.string.msg_addAccountPhysical), LEGAL(R.string.msg_addAccountLegal);

		private int userString;

		AccountTypes(int userString) {
			this.userString = userString;
		}

		/**
		 * Returns string resource ids in ordinal order, so a dialog index equals the ordinal. For
		 * the four listed cities only PHYSICAL is offered, giving a single item at index 0.
		 */
		public static int[] getStrings() {

			if (SibecoApp.getAppComponent().getSibecoPrefs().isKrasnoyarsk()
					|| SibecoApp.getAppComponent().getSibecoPrefs().isNovosibirsk()
					|| SibecoApp.getAppComponent().getSibecoPrefs().isBiysk()
					|| SibecoApp.getAppComponent().getSibecoPrefs().isAbakan()
					) {
				// Для этих городов скрываем возможность добавить юридический лицевой
				return new int[]{PHYSICAL.userString};
			}
			int[] strings = new int[values().length];
			for (AccountTypes accountTypes : values()) {
				strings[accountTypes.ordinal()] = accountTypes.userString;
			}
			return strings;
		}
	}

	public void userClickOnAddButton() {
		getViewState().hideChooseAlertDialog();
		getViewState().showChooseAccountTypeAlertDialog(AccountTypes.getStrings());
	}

	public void userChooseAccountType(int which) {
		userHideChooseDialog();
		// which is used as an ordinal and relies on the order from getStrings; with the full list,
		// 0 opens the physical screen and 1 the legal screen.
		switch (AccountTypes.values()[which]) {
			case PHYSICAL:
				getViewState().showAddAccountPhysicalScreen();
				break;
			case LEGAL:
				getViewState().showAddAccountLegalScreen();
				break;
		}
	}

	public void userHideChooseDialog() {
		getViewState().hideChooseAlertDialog();
	}
}
