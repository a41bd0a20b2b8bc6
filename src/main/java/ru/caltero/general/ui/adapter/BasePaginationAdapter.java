/*
 * Keeps a list of models for a RecyclerView and, when pagination is on, adds one extra row after
 * the data for a loading indicator. The class implements PaginationPlugin.AdapterNotifier, whose
 * methods replace the list, switch the extra row on or off and report each change with a matching
 * notify call, so the positions RecyclerView sees match getItemCount. Subclasses create and bind
 * the views and tell the two row kinds apart through getItemViewType.
 */
package ru.caltero.general.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import ru.caltero.general.ui.plugins.PaginationPlugin;

public abstract class BasePaginationAdapter<Model> extends RecyclerView.Adapter implements PaginationPlugin.AdapterNotifier<Model> {
    protected List<Model> data;
    
    protected PaginationListener paginationListener;
    protected boolean paginationEnabled;
    
    public static final int DATA_TYPE = 1;
    public static final int PAGINATION_TYPE = 2;
    
    public BasePaginationAdapter(PaginationListener paginationListener) {
        this.data = Collections.emptyList();
        this.paginationListener = paginationListener;
        this.paginationEnabled = false;
    }
    
    public void startLoading() {
        paginationListener.loadNextPage();
    }
    
    @Override
    public int getItemCount() {
        // An empty list gives zero rows even with pagination on, so a loader row never shows
        // alone; 10 items with pagination on give 11 rows.
        return data.size() == 0 ? 0 : data.size() + (paginationEnabled ? 1 : 0);
    }
    
    public int getCollectionSize() {
        return data.size();
    }
    
    public boolean isPaginationEnabled() {
        return paginationEnabled;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Any position at or past the data size is the loader row: with 10 items, position 10 is
        // PAGINATION_TYPE.
        return position < data.size() ? DATA_TYPE : PAGINATION_TYPE;
    }
    
    @Override
    public void setPaginationEnabled(boolean enabled) {
        this.paginationEnabled = enabled;
    }
    
    @Override
    public void setData(List<Model> data) {
        this.data = data;
    }
    
    
    @Override
    public void notifyRemovePaginationLoader() {
        // The loader row sits at index data.size(), right after the last item.
        notifyItemRemoved(data.size());
    }
    
    @Override
    public void notifyAddPaginationLoader() {
        notifyItemInserted(data.size());
    }
    
    @Override
    public void notifyRemoveContent(int size) {
        // Counts from the top and adds the loader row when pagination is on, so 20 items give a
        // removed range of 21 rows.
        notifyItemRangeRemoved(0, size + (paginationEnabled ? 1 : 0));
    }
    
    @Override
    public void notifyInsertContent(int start) {
        notifyItemRangeInserted(0, start);
    }
    
    @Override
    public void notifyContentRangeInserted(int startInsertPosition) {
        // The argument is the number of items newly added at the end, and the list must already
        // have grown: with 30 items and an argument of 10, positions 20 to 29 are reported.
        notifyItemRangeInserted(data.size() - startInsertPosition, startInsertPosition);
    }
    
    @Override
    public void notifyContentChanged(int position) {
        notifyItemChanged(position);
    }
    
    public Model getItem(int clickedPosition) {
        return data.get(clickedPosition);
    }
    
    public int getItemIndex(Model clickedItem) {
        return data.indexOf(clickedItem);
    }
    
}
