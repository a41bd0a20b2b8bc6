/*
 * Shows paid receipts page by page, with a trailing loading row; binding that row asks the base
 * pagination adapter to load more when pagination is on. Layout resource ids also serve as view
 * types, so getItemViewType picks the layout and onCreateViewHolder inflates it directly. Each
 * receipt row shows the pay date, the amount and either a progress bar or the link text. A click
 * forwards the receipt stored on the row to the listener.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Receipt;
import ru.caltero.general.util.Utils;

public class ReceiptsAdapter extends BasePaginationAdapter<Receipt> {

    private LayoutInflater layoutInflater;

    private OnReceiptClickListener onReceiptClickListener;

    public ReceiptsAdapter(Context context, PaginationListener paginationListener) {
        super(paginationListener);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates before the switch because the viewType is itself the layout id.
        View view = layoutInflater.inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_receipt:
                return new ReceiptHolder(view);
            case R.layout.item_news_page_loading:
                return new PageLoadingHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case R.layout.item_receipt:
                ((ReceiptHolder) holder).bind(getItem(position));
                break;
            case R.layout.item_news_page_loading:
                if (isPaginationEnabled()) {
                    startLoading();
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the loaded collection are receipts and any later position is the
        // loading row; with 10 receipts, positions 0 to 9 are receipts and position 10 is the
        // loading row.
        return position < getCollectionSize() ? R.layout.item_receipt : R.layout.item_news_page_loading;
    }

    public void setOnReceiptClickListener(OnReceiptClickListener onReceiptClickListener) {
        this.onReceiptClickListener = onReceiptClickListener;
    }

    class ReceiptHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_receipts_rootLinearLayout)
        LinearLayout root;

        @BindView(R.id.item_receipts_text_view_pay_date)
        TextView payDateTextView;
        @BindView(R.id.item_receipts_text_view_amount)
        TextView amountTextView;
        @BindView(R.id.item_receipts_text_view_link)
        TextView linkTextView;
        @BindView(R.id.item_receipts_progress_bar_link)
        ProgressBar loadingProgressBarLink;

        ReceiptHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads the receipt from the tag stored under the receipt key by bind, so a click uses
            // the receipt bound now; with no listener set, the click does nothing.
            itemView.setOnClickListener(v -> {
                if (onReceiptClickListener != null) {
                    onReceiptClickListener.onReceiptClick((Receipt) v.getTag(R.id.receipt));
                }
            });
        }

        public void bind(Receipt receipt) {
            payDateTextView.setText(Utils.dateTimeWithShortMonthAndYearFormat(receipt.getBasketPayDate()));
            amountTextView.setText(Utils.format(receipt.getBasketAmount()));
            // INVISIBLE keeps the hidden view's space, so the row does not change size when
            // loading starts or ends.
            if(receipt.isLoading()) {
                loadingProgressBarLink.setVisibility(View.VISIBLE);
                linkTextView.setVisibility(View.INVISIBLE);
            } else {
                loadingProgressBarLink.setVisibility(View.INVISIBLE);
                linkTextView.setVisibility(View.VISIBLE);
            }
            root.setTag(R.id.receipt, receipt);
        }
    }

    private class PageLoadingHolder extends RecyclerView.ViewHolder {
        PageLoadingHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnReceiptClickListener {
        void onReceiptClick(Receipt receipt);
    }
}
