/*
 * Shows a paginated list of monthly account details, one row per month followed by a loading row.
 * Positions below the collection size get view type 1 and an ItemHolder; any later position gets
 * type 2 and an empty PageLoadingHolder. Each ItemHolder receives a date formatter and a resource
 * provider from the application component. On bind it writes the uppercased month header and
 * rebuilds one child view per product inside its linear layout.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;

import javax.inject.Inject;
import javax.inject.Named;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.DetailedProduct;
import ru.caltero.general.presentation.model.data.MonthlyDetailedAccount;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.provider.ResourceProvider;

public class DetailedAccountAdapter extends BasePaginationAdapter<MonthlyDetailedAccount> {

    /**
     * LLLL gives the stand-alone full month name in the default locale, so a March 2021 date
     * becomes "March 2021" here and "MARCH 2021" after bind uppercases it.
     */
    private static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("LLLL yyyy");
    private LayoutInflater layoutInflater;

    public DetailedAccountAdapter(Context context, PaginationListener paginationListener) {
        super(paginationListener);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These cases must match getItemViewType: 1 is a month row and 2 is the page-loading row.
        switch (viewType) {
            case 1:
                return new ItemHolder(layoutInflater.inflate(R.layout.item_detailed_account, parent, false));
            case 2:
                return new PageLoadingHolder(layoutInflater.inflate(R.layout.item_detailed_account_page_loading, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Suppose there are 10 items and the base adapter reports 11 positions: positions 0–9
        // return 1, and position 10 returns 2 for the loading row.
        return position < getCollectionSize() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                ((ItemHolder) viewHolder).bind(getItem(position));
                break;
            case 2:
                isPaginationEnabled();
        }
    }

    private class PageLoadingHolder extends RecyclerView.ViewHolder {
        PageLoadingHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_detailed_account_text_view_month)
        TextView monthTextView;
        @BindView(R.id.item_detailed_account_linear_layout_detailed_month)
        LinearLayout detailedMonthLinearLayout;
        @Inject
        @Named("FormatterModuleKEY_DATE")
        DateStringFormatter dateStringFormatter;
        @Inject
        ResourceProvider resourceProvider;

        ItemHolder(View itemView) {
            super(itemView);
            // Fills dateStringFormatter and resourceProvider. bind passes both of them to every
            // product, so they must be set before the first bind.
            SibecoApp.getAppComponent().inject(this);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MonthlyDetailedAccount monthlyDetailedAccount) {
            monthTextView.setText(MONTH_FORMAT.format(monthlyDetailedAccount.getDate()).toUpperCase());
            // Holders are reused for other months, so the previous month's product views are
            // removed first. Without this, product rows would pile up on each rebind.
            detailedMonthLinearLayout.removeAllViews();
            for (DetailedProduct detailedProduct : monthlyDetailedAccount.getDetailedProducts()) {
                // Inflating against the linear layout with attachToRoot false gives the view that
                // parent's layout params but leaves attaching to the addView call below.
                View productView = LayoutInflater.from(getContext()).inflate(R.layout.item_detailed_product, detailedMonthLinearLayout, false);
                ((TextView) productView.findViewById(R.id.item_detailed_product_text_view_product_name)).setText(detailedProduct.getName());
                ((TextView) productView.findViewById(R.id.item_detailed_product_text_view_detailed_product)).setText(detailedProduct.getTotalUserDetailInformation(resourceProvider, dateStringFormatter));
                detailedMonthLinearLayout.addView(productView);
            }
        }

        private Context getContext() {
            return itemView.getContext();
        }
    }

}
