/*
 * Drives an account-adding screen in three steps: the user picks city, street, house and flat in
 * turn, the presenter fetches the account ids for a complete address, and then it checks the names
 * and submits the account. mAddress is the one address being built; onAddressFieldSelected changes
 * it, and invalidateAddress pushes it to the view and decides whether to load ids. The counter
 * mAccountsRequest lets only the newest id load reach the view, and mChecker filters selection
 * events after each load. onAddButtonClick sends the address and the chosen id in mAccountId to
 * the repository.
 */
package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.model.network.exception.ServiceException;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.AddressRepository;
import ru.caltero.general.presentation.view.AddAccountView;
import ru.caltero.general.util.Utils;

public class AddAccountPresenter extends MvpPresenter<AddAccountView> {
    /**
     * Starts with four empty fields; a level counts as chosen only when its id is non-null.
     */
    private Address mAddress;
    private String mAccountId;

    @Inject
    AddressRepository mAddressRepository;
    @Inject
    AccountsRepository mAccountsRepository;

    /**
     * Set on the first add attempt and cleared only on success; until then textChanged stays
     * silent about empty fields.
     */
    private boolean mTryAdd;

    /**
     * False right after a load starts; the next onAccountIdSelected call only flips it to true and
     * is otherwise ignored.
     */
    private boolean mChecker;

    /**
     * Number of the latest id request; a response whose captured number differs is dropped. It is
     * also bumped whenever the address becomes incomplete.
     */
    private int mAccountsRequest;

    @Inject
    SibecoPrefs sibecoPrefs;

    public AddAccountPresenter() {
        // Injection runs before anything else, so the repositories and prefs are set for every
        // later call.
        SibecoApp.getAppComponent().inject(this);

        mAddress = Address.builder()
                .city(Address.Field.builder().build())
                .street(Address.Field.builder().build())
                .house(Address.Field.builder().build())
                .flat(Address.Field.builder().build())
                .build();
        // With every id null, this enables only the city field, hides both account views and
        // starts no load.
        invalidateAddress();
    }

    public void onAddressFieldSelected(Address.Field.Type type, Address.Field field) {
        // Choosing a level resets every lower level to an empty field. For example, a new street
        // clears house and flat, which leaves flat disabled until a house is chosen again.
        Address.Field emptyField = Address.Field.builder().build();
        switch (type) {
            case CITY:
                mAddress.setCity(field);
                mAddress.setStreet(emptyField);
                mAddress.setHouse(emptyField);
                mAddress.setFlat(emptyField);
                break;
            case STREET:
                mAddress.setStreet(field);
                mAddress.setHouse(emptyField);
                mAddress.setFlat(emptyField);
                break;
            case HOUSE:
                mAddress.setHouse(field);
                mAddress.setFlat(emptyField);
                break;
            case FLAT:
                mAddress.setFlat(field);
                break;
        }
        invalidateAddress();
    }

    private void invalidateAddress() {
        getViewState().setAddress(mAddress);
        // City is always enabled; each later field is enabled once the level above it has an id.
        getViewState().setAddressFieldEnabled(true, mAddress.getCity().getId() != null,
                mAddress.getStreet().getId() != null, mAddress.getHouse().getId() != null);
        // Ids are loaded only when all four levels have ids.
        if (mAddress.getFlat().getId() != null && mAddress.getHouse().getId() != null
                && mAddress.getStreet().getId() != null && mAddress.getCity().getId() != null) {
            loadAccounts(mAddress);
        } else {
            // A load still under way is for an address that no longer stands.
            mAccountsRequest++;
            getViewState().hideAccountsView();
            getViewState().hideAddAccountsView();
        }
    }

    private void loadAccounts(Address address) {
        // Reset so that the first selection event after the new list arrives is skipped.
        mChecker = false;
        getViewState().startAccountIdsLoading();
        getViewState().hideAddAccountsView();
        // Captured per call, so a result for an outdated address is ignored. Example: this load
        // gets 3, the user changes the house, the else branch raises the counter to 4, and the
        // response for 3 returns early.
        final int request = ++mAccountsRequest;
        mAddressRepository.getAccountIds(address)
                .compose(Utils.applySchedulers())
                .subscribe(response -> {
                    if (request != mAccountsRequest) return;
                    getViewState().finishAccountIdsLoading();
                    // An empty list shows an error, and several ids go to the view for a choice.
                    // Exactly one id is taken as the account at once, without any selection event.
                    if (response.isEmpty()) {
                        getViewState().showError(R.string.add_account_error_empty_accounts);
                    } else if (response.size() > 1) {
                        getViewState().showAccountIds(response);
                    } else {
                        setAccount(response.get(0));
                    }
                }, error -> {
                    if (request != mAccountsRequest) return;
                    getViewState().finishAccountIdsLoading();
                    getViewState().accountIdsLoadingError(error);
                });
    }

    public void onAccountIdSelected(String accountId) {
        if (!mChecker) {
            mChecker = true;
            return;
        }
        // Reselecting the current id does nothing.
        if (mAccountId != null && mAccountId.equals(accountId)) return;

        setAccount(accountId);
    }

    private void setAccount(String accountId) {
        mAccountId = accountId;
        getViewState().showAddButton();
    }

    public void onAddButtonClick(final String firstName, final String secondName, final String thirdName) {
        if (sibecoPrefs.isDemo()) {
            getViewState().showError(R.string.demo_prohibited_action_warning);
            return;
        }

        // From here on, textChanged shows an error for any field the user empties.
        mTryAdd = true;

        // Check empty
        boolean error = false;
        boolean scrolled = false;
        // Fields are checked in the order third name, then first name. Every empty one gets an
        // error, but focus moves only to the first of them. secondName is passed on without a
        // check.
        for (FieldType field : FieldType.getOrderValues()) {
            String value = null;
            switch (field) {
                case FIRST_NAME:
                    value = firstName;
                    break;
                case THIRD_NAME:
                    value = thirdName;
                    break;
            }
            if (TextUtils.isEmpty(value)) {
                getViewState().showError(field, R.string.error_empty_field);
                scrolled = showFocus(field, scrolled);
                error = true;
            }
        }
        if (error) return;

        getViewState().startAccountAdding();
        // Sends the names together with the built address and the chosen id.
        mAccountsRepository.addAccount(firstName, secondName, thirdName, mAddress, mAccountId)
                .compose(Utils.applySchedulers())
                .subscribe(response -> {
                            getViewState().finishAccountAdding();
                            getViewState().accountAddingSuccess();
                            // Reset only on success, so after a failure empty fields still show
                            // errors as the user types.
                            mTryAdd = false;
                        }, error2 -> {
                            // Only ServiceException failures are reported to analytics, under a
                            // fixed label with the error's message; every failure still reaches
                            // the view.
                            if(error2 instanceof ServiceException) {
                                AnalyticHelper.trackException("Добавление лицевого счета физического лица", error2.getLocalizedMessage());
                            }
                            getViewState().finishAccountAdding();
                            getViewState().accountAddingFailed(error2);
                        }
                );
    }

    /**
     * Moves focus only if no earlier field took it, and returns whether it did; the caller stores
     * that result back into its flag.
     */
    private boolean showFocus(FieldType field, boolean scrolled) {
        if (!scrolled) {
            getViewState().focusTo(field);
            return true;
        }
        return false;
    }

    public void restoreSpinner() {
        if (mAccountId != null) {
            getViewState().selectAccount(mAccountId);
        }
        // With a restored id, mChecker is true, so later selections pass and a repeat of the same
        // id is dropped by the equality check. With no id, the next selection event is skipped.
        mChecker = mAccountId != null ? true : false;
    }

    public void textChanged(FieldType type, String text) {
        // Before any add attempt an empty field stays silent; non-empty text always clears that
        // field's error.
        if (text.isEmpty()) {
            if (mTryAdd) {
                getViewState().showError(type, R.string.error_empty_field);
            }
        } else {
            getViewState().hideError(type);
        }
    }

    /**
     * Name inputs that are validated and can show an error or receive focus.
     */
    public enum FieldType {
        FIRST_NAME, THIRD_NAME;

        /**
         * Validation order, which decides where focus lands: with both names empty, THIRD_NAME
         * gets it.
         */
        private static List<FieldType> getOrderValues() {
            List<FieldType> list = new ArrayList<>();
            list.add(THIRD_NAME);
            list.add(FIRST_NAME);
            return list;
        }
    }
}
