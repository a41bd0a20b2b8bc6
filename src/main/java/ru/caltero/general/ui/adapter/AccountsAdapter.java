/*
 * Shows a RecyclerView list of accounts. Each row has a name, code, address and balance, and in
 * selection mode also check boxes for the account and for its planned charges. The adapter keeps
 * the account list, a set of checked accounts, a set of accounts whose planned charges are
 * checked, and a selection-mode flag; every row reads these in showAccount. Row clicks and check
 * changes go to the shared AccountsPresenter, and new checked sets come in through
 * setCheckedAccounts. Each row also owns an AccountPresenter through Moxy, keyed by the account id
 * and rebuilt whenever the row is rebound.
 */
package ru.caltero.general.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.network.data.RassrochkaInfoResponse;
import ru.caltero.general.presentation.presenter.AccountPresenter;
import ru.caltero.general.presentation.presenter.AccountsPresenter;
import ru.caltero.general.presentation.view.AccountView;
import ru.caltero.general.util.Utils;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.AccountHolder> {

    /**
     * Live list reference: setAccounts stores the caller's list without copying, and getAccounts
     * hands the same list back.
     */
    private List<Account> mAccounts;
    /**
     * This class only replaces the set as a whole and never adds to it, so the initial immutable
     * empty set is never written to.
     */
    private Set<Account> mCheckedAccounts;
    private Set<Account> mCheckedPlannedChargesAccounts;
    private MvpDelegate<?> mParentDelegate;
    /**
     * Shared by all rows. It receives row clicks and check changes, and it stores the chosen bank
     * name that showAccount reads back.
     */
    private AccountsPresenter mAccountsPresenter;
    /**
     * True between startAccountsSelection and finishAccountsSelection. It controls whether the
     * check boxes and planned-charge views are shown.
     */
    private boolean mIsAccountsSelectionEnabled;

    public AccountsAdapter(MvpDelegate<?> parentDelegate, AccountsPresenter accountsPresenter) {
        mParentDelegate = parentDelegate;
        mAccountsPresenter = accountsPresenter;
        mAccounts = new ArrayList<>();
        mCheckedAccounts = Collections.emptySet();
        mCheckedPlannedChargesAccounts = Collections.emptySet();
        mIsAccountsSelectionEnabled = false;
    }

    /**
     * Redraws all rows. The list is kept by reference, so later edits the caller makes to it show
     * only after another notify.
     */
    public void setAccounts(List<Account> accounts) {
        mAccounts = accounts;
        notifyDataSetChanged();
    }

    /**
     * Refreshes only rows whose membership in the checked-accounts set changes. Example: list [A,
     * B, C], old checked {A}, new {B}: A leaves and B joins, so positions 0 and 1 are notified and
     * C is left alone. A change to the planned-charges set on its own notifies no row.
     */
    public void setCheckedAccounts(Set<Account> checked, Set<Account> plannedChargesChecked) {
        List<Integer> updated = new ArrayList<>();
        for (int i = 0; i < mAccounts.size(); i++) {
            Account account = mAccounts.get(i);
            if (mCheckedAccounts.contains(account) && !checked.contains(account)) {
                updated.add(i);
            } else if (!mCheckedAccounts.contains(account) && checked.contains(account)) {
                updated.add(i);
            }
        }
        // Copies are stored, so later edits to the caller's sets do not reach the adapter.
        // Positions are collected before this swap because the comparison needs both the old and
        // the new set.
        mCheckedAccounts = new HashSet<>(checked);
        mCheckedPlannedChargesAccounts = new HashSet<>(plannedChargesChecked);

        // Notifications are sent after both sets are replaced, so any row rebound from here sees
        // the new state.
        for (Integer i : updated) {
            notifyItemChanged(i);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Account> getAccounts() {
        return mAccounts;
    }

    @NonNull
    @Override
    public AccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account, parent, false);
        return new AccountHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountHolder holder, int position) {
        Account account = mAccounts.get(position);
        holder.setAccount(account);
    }

    @Override
    public int getItemCount() {
        return mAccounts.size();
    }

    /**
     * Turns on selection mode and records the bank name in the presenter, where showAccount reads
     * it to decide the check state. Every row is notified so all of them redraw with their check
     * boxes visible.
     */
    public void startAccountsSelection(String bankName) {
        mIsAccountsSelectionEnabled = true;
        mAccountsPresenter.setChosenBankName(bankName);
        for (int i = 0; i < getItemCount(); i++) {
            notifyItemChanged(i);
        }
    }

    /**
     * Leaves selection mode and notifies every row, so each redraws with its check boxes and
     * planned-charge views hidden.
     */
    public void finishAccountsSelection() {
        mIsAccountsSelectionEnabled = false;
        for (int i = 0; i < getItemCount(); i++) {
            notifyItemChanged(i);
        }
    }

    /**
     * One list row. It is also the AccountView of its own AccountPresenter, but only showAccount
     * does anything; the other view callbacks are empty.
     */
    public class AccountHolder extends MvpViewHolder implements AccountView {

        @BindView(R.id.item_account_check_box)
        CheckBox mCheckBox;

        @BindView(R.id.item_account_text_view_name)
        TextView mNameTextView;

        @BindView(R.id.item_account_text_view_number)
        TextView mNumberTextView;

        @BindView(R.id.item_account_text_view_address)
        TextView mAddressTextView;

        @BindView(R.id.item_account_text_view_balance)
        TextView mBalanceTextView;

        @BindView(R.id.item_account_text_view_recommended)
        TextView mRecommendedTextView;

        @BindView(R.id.item_account_planned_check_box)
        CheckBox mPlannedCheckBox;

        @BindView(R.id.item_account_text_view_planned_charge)
        TextView mPlannedChargeTextView;

        @InjectPresenter
        AccountPresenter mAccountPresenter;

        private Account mAccount;

        /**
         * All rows share the adapter's parent Moxy delegate, which is passed to MvpViewHolder
         * here.
         */
        AccountHolder(View itemView) {
            super(mParentDelegate, itemView);
        }

        @ProvidePresenter
        AccountPresenter provideAccountPresenter() {
            // Reads mAccount, so it may only be called after setAccount has stored an account.
            return new AccountPresenter(mAccount.getCode());
        }

        void setAccount(Account account) {
            // Order matters because getMvpChildId and provideAccountPresenter both read mAccount.
            // The old delegate is destroyed before mAccount changes and the new one is created
            // after, so a recycled row gets a presenter for its new account.
            destroyMvpDelegate();
            mAccount = account;
            createMvpDelegate();
            // The listener captures this account, so a recycled row reports the account it
            // currently shows.
            itemView.setOnClickListener(v -> mAccountsPresenter.onAccountClick(account));
            showAccount(account);
        }

        @Override
        protected String getMvpChildId() {
            // Null until the first setAccount; after that the account id keys this row's
            // presenter.
            return mAccount == null ? null : mAccount.getId();
        }

        @Override
        public void showAccount(Account account) {
            mNameTextView.setText(account.getName());
            mNumberTextView.setText(account.getCode());
            // The code line is hidden in demo mode, or when the name already equals the code
            // ignoring case, so the same text is not shown twice.
            if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo() ||
                    account.getName().equalsIgnoreCase(account.getCode())) {
                mNumberTextView.setVisibility(View.GONE);
            } else {
                mNumberTextView.setVisibility(View.VISIBLE);
            }

            mAddressTextView.setText(account.getAddress());
            mAddressTextView.setVisibility(TextUtils.isEmpty(account.getAddress()) ? View.GONE : View.VISIBLE);

            // value is the debit negated when the debit is positive, otherwise the credit negated.
            // Example: a debit of 150 gives -150; a debit of 0 with a credit of -50 gives 50.
            double value = (account.getTotalDebit() > 0 ? account.getTotalDebit() : account.getTotalCredit()) * (-1D);
            double total = account.getTotalPlannedCharges() * (-1D);
            StringBuilder balance = new StringBuilder();
            // Only a positive value gets the "- " prefix, and the absolute value is then
            // formatted. So -150 shows as 150, and 50 shows as "- 50".
            if(value > 0) {
                balance.append("- ");
            }
            mBalanceTextView.setText(balance.append(Utils.format(Math.abs(value), false)).toString());

            // The colour follows the sign of value: below zero uses negative_balance, exactly zero
            // uses zero_balance, and above zero uses positive_balance.
            mBalanceTextView.setTextColor(ContextCompat.getColor(mBalanceTextView.getContext(),
                    value < 0 ? R.color.negative_balance : value == 0 ? R.color.zero_balance : R.color.positive_balance));

            // Enabled when value is negative or the planned-charges total is nonzero beyond that
            // tiny threshold. The legal-type check further down can still disable it.
            mCheckBox.setEnabled(value < 0 || Math.abs(total) > 1e-323);
            // The old listener is removed first so the setChecked call below, on a recycled row,
            // does not report a change to the presenter.
            mCheckBox.setOnCheckedChangeListener(null);
            // When the chosen bank name equals the literal checked here, a row shows as checked
            // only if it is the sole checked account. For any other bank name, membership in the
            // set is enough.
            mCheckBox.setChecked(("SBER".equals(mAccountsPresenter.getChosenBankName()) ?
                    mCheckedAccounts.contains(account) && mCheckedAccounts.size() == 1 :
                    mCheckedAccounts.contains(account)));
            mCheckBox.setOnCheckedChangeListener((buttonView, isChecked)
                    -> mAccountsPresenter.setAccountChecked(account, isChecked, buttonView));
            // Outside selection mode the box is hidden, but its checked state is still set, so
            // entering selection mode needs only a redraw.
            mCheckBox.setVisibility(mIsAccountsSelectionEnabled ? View.VISIBLE : View.GONE);

            // Applied after the enabling rule above, so legal-type accounts stay disabled whatever
            // their balance.
            if(account.getType().equals(ClientType.LEGAL)) {
                mCheckBox.setEnabled(false);
            }

            // The planned-charge controls are used only in selection mode and when the planned
            // total is nonzero. Otherwise their listener and text are left as they were, and the
            // views are hidden below.
            boolean mayPlannedCharges = mIsAccountsSelectionEnabled && Math.abs(total) > 1e-323;
            if (mayPlannedCharges) {
                mPlannedCheckBox.setOnCheckedChangeListener(null);
                mPlannedCheckBox.setChecked(mCheckedPlannedChargesAccounts.contains(account));
                mPlannedCheckBox.setOnCheckedChangeListener((buttonView, isChecked)
                        -> mAccountsPresenter.setAccountPlannedChargesChecked(account, isChecked));
                mPlannedChargeTextView.setText(Utils.format(Math.abs(total), false));
            }

            if (mayPlannedCharges) {
                mRecommendedTextView.setVisibility(View.VISIBLE);
                // Depends on mCheckBox having been set above, so planned charges can be ticked
                // only for an account that is itself checked.
                mPlannedCheckBox.setEnabled(mCheckBox.isChecked());
                mPlannedCheckBox.setVisibility(View.VISIBLE);
                mPlannedChargeTextView.setVisibility(View.VISIBLE);
            } else {
                mRecommendedTextView.setVisibility(View.GONE);
                mPlannedCheckBox.setVisibility(View.GONE);
                mPlannedChargeTextView.setVisibility(View.GONE);
            }
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showError(Throwable th) {
        }

        @Override
        public void setRassrochkaInfo(RassrochkaInfoResponse.RassrochkaInfo rassrochkaInfo) {}

        @Override
        public void failedLoadAccount() {

        }
    }

    /**
     * Only sends the move notification and does not reorder mAccounts. The caller must already
     * have moved the item in the list returned by getAccounts.
     */
    public void moveItem(int oldPos, int newPos) {
        notifyItemMoved(oldPos, newPos);
    }

}
