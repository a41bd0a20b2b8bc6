/*
 * Shows legal accounts as checkable rows labelled by subscriber code and tracks which ones are
 * checked. The checked list belongs to the adapter and is shared by all holders. setChecked adds
 * to it, fillView sets each row's check mark from it, and a click toggles the row and adds or
 * removes its account. getCheckedLegalAccounts returns that live list itself.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.LegalAccount;

public class LegalAccountAdapter extends BaseRecyclerAdapter<LegalAccountAdapter.ViewHolder, LegalAccount> {

    private List<LegalAccount> checkedLegalAccounts = new ArrayList<>();

    public LegalAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_account, parent, false), this);
    }

    public List<LegalAccount> getCheckedLegalAccounts() {
        return checkedLegalAccounts;
    }

    public void setChecked(List<LegalAccount> checkedLegalAccounts) {
        // Adds to the current selection without replacing it. Rows already shown pick up the
        // change only when they are filled again.
        this.checkedLegalAccounts.addAll(checkedLegalAccounts);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder<LegalAccount> {

        public ViewHolder(View itemView, BaseRecyclerAdapter<?, ?> accountAdapter) {
            super(itemView, accountAdapter);
        }

        @Override
        public void fillView(LegalAccount item, int position) {

            // The row layout's root must be a CheckedTextView, as this cast assumes.
            CheckedTextView mRootView = (CheckedTextView) this.mRootView;
            mRootView.setText(item.getSubscriberCode());
            mRootView.setOnClickListener(null);
            mRootView.setChecked(checkedLegalAccounts.contains(item));
            // The handler captures this row's item. toggle flips the mark first, so isChecked
            // reports the new state that decides between add and remove; remove drops one equal
            // entry.
            mRootView.setOnClickListener((view) -> {
                mRootView.toggle();
                if (mRootView.isChecked()) {
                    checkedLegalAccounts.add(item);
                } else {
                    checkedLegalAccounts.remove(item);
                }
            });
        }
    }
}
