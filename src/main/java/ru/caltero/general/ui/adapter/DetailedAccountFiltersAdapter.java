/*
 * Lists product filters and marks the ones currently enabled. The product rows and the enabled set
 * are held separately. setData replaces the rows, setEnabledFilters replaces the selection and
 * redraws every row, and each Holder reads the selection when bound. Clicks on a row, or calls to
 * onItemClicked, pass the filter to the presenter. The selection itself changes only through
 * setEnabledFilters.
 */
package ru.caltero.general.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.presenter.ProductsFilterPresenter;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;

public class DetailedAccountFiltersAdapter extends RecyclerView.Adapter<DetailedAccountFiltersAdapter.Holder> {
    private List<DetailProductsFilter> products = new ArrayList<>();
    /**
     * Membership checks rely on the equals and hashCode of DetailProductsFilter, and equal filters
     * collapse into one entry.
     */
    private Collection<DetailProductsFilter> enabledFilters = new HashSet<>();
    private ProductsFilterPresenter filterPresenter;

    public DetailedAccountFiltersAdapter(ProductsFilterPresenter filterPresenter) {
        this.filterPresenter = filterPresenter;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detailed_account_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setData(Collection<DetailProductsFilter> data) {
        // Removal is announced with the old size before clearing. For example, 5 old rows and 3
        // new ones notify a removal of 0–4 and then an insertion of 0–2.
        notifyItemRangeRemoved(0, products.size());
        products.clear();
        // Empty input leaves the list empty and sends only the removal notice.
        if (0 == data.size()) {
            return;
        }
        products.addAll(data);
        notifyItemRangeInserted(0, products.size());
    }

    public void setEnabledFilters(Collection<DetailProductsFilter> enabledFilters) {
        this.enabledFilters.clear();
        this.enabledFilters.addAll(enabledFilters);
        // All rows are redrawn because any of them may have changed check state; with no products
        // the range is empty.
        notifyItemRangeChanged(0, products.size());
    }

    public DetailProductsFilter getItem(int position) {
        return products.get(position);
    }

    public boolean isItemSelected(int position) {
        return enabledFilters.contains(products.get(position));
    }

    public void onItemClicked(int position) {
        this.filterPresenter.onProductClick(products.get(position));
    }

    final class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_detailed_account_filter_image_view_checked)
        ImageView checkedImageView;
        @BindView(R.id.item_detailed_account_filter_text_view_name)
        TextView nameTextView;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(DetailProductsFilter detailProductsFilter) {
            boolean checked = enabledFilters.contains(detailProductsFilter);
            ((Checkable) itemView).setChecked(checked);
            checkedImageView.setVisibility(checked ? View.VISIBLE : View.GONE);
            nameTextView.setText(detailProductsFilter.getName());
            // The listener is set again on each bind so that it captures the filter this recycled
            // holder now shows.
            itemView.setOnClickListener(v -> {
                filterPresenter.onProductClick(detailProductsFilter);
            });
        }
    }
}
