/*
 * Shows accounts in a RecyclerView, each row with its name, address and the formatted date of its
 * last value. Rows are MvpViewHolders that share the parent Moxy delegate, and each owns an
 * AccountPresenter keyed by the account id and rebuilt on rebind. A row click goes to an optional
 * listener set on the adapter. showAccount fills the text views when it is called through the
 * AccountView interface.
 */
package ru.caltero.general.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.network.data.RassrochkaInfoResponse;
import ru.caltero.general.presentation.presenter.AccountPresenter;
import ru.caltero.general.presentation.view.AccountView;

public class AccountsMeterAdapter extends RecyclerView.Adapter<AccountsMeterAdapter.AccountHolder> {

    /**
     * setAccounts stores the list by reference. It starts empty, so getItemCount is 0 before any
     * data arrives.
     */
    private List<Account> mAccounts;
    private final MvpDelegate<?> mParentDelegate;
    /**
     * May stay null, in which case row clicks are ignored.
     */
    public OnAccountClickListener mOnItemClickListener;

    public interface OnAccountClickListener {
        void onAccountClick(Account account);
    }

    public AccountsMeterAdapter(MvpDelegate<?> parentDelegate) {
        mParentDelegate = parentDelegate;
        mAccounts = new ArrayList<>();
    }

    public void setOnItemClickListener(OnAccountClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public AccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_counters_account, parent, false);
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

    public class AccountHolder extends MvpViewHolder implements AccountView {
        @BindView(R.id.item_counters_account_text_view_name)
        TextView mTextViewName;

        @BindView(R.id.item_counters_account_text_view_address)
        TextView mTextViewAddress;

        @BindView(R.id.item_counters_account_text_view_date)
        TextView mTextViewDate;

        @InjectPresenter
        AccountPresenter mAccountPresenter;

        private Account mAccount;
        /**
         * Each holder fetches its own formatter from the app component when it is constructed.
         */
        DateStringFormatter dateStringFormatter = SibecoApp.getAppComponent().dayMonthFormatter();

        AccountHolder(View itemView) {
            super(mParentDelegate, itemView);
        }

        @ProvidePresenter
        AccountPresenter provideAccountPresenter() {
            // Uses mAccount's code, so an account must be set before the presenter is requested.
            return new AccountPresenter(mAccount.getCode());
        }

        /**
         * mAccount is replaced between destroying and recreating the delegate because
         * getMvpChildId and provideAccountPresenter read it, so the new delegate belongs to the
         * new account. The text views are not filled here; showAccount does that.
         */
        void setAccount(Account account) {
            destroyMvpDelegate();
            mAccount = account;
            createMvpDelegate();
            // The listener field is read at click time, so a listener set after binding still
            // takes effect.
            itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAccountClick(account);
                }
            });
        }

        @Override
        protected String getMvpChildId() {
            // Null before the first setAccount; after that the account id keys this row's
            // presenter.
            return mAccount == null ? null : mAccount.getId();
        }

        @Override
        public void showAccount(Account account) {
            mTextViewName.setText(account.getName());

            mTextViewAddress.setText(account.getAddress());
            // An empty or null address hides the view so it takes no space.
            mTextViewAddress.setVisibility(TextUtils.isEmpty(account.getAddress()) ? View.GONE : View.VISIBLE);

            // The date text is shown only when a last value date exists; otherwise it is cleared.
            if(account.getLatsValueDate() != null) {
                mTextViewDate.setText(dateStringFormatter.format(account.getLatsValueDate()));
            } else {
                mTextViewDate.setText(null);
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
     * Replaces the list by reference and redraws every row.
     */
    public void setAccounts(List<Account> accounts) {
        mAccounts = accounts;
        notifyDataSetChanged();
    }
}
