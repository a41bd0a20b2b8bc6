/*
 * Keeps the list that an adapter-like delegate shows, and tells it how the items and a trailing
 * pagination loader change. Callers switch the loader on and off with startPagination and
 * endPagination, and replace or append pages with setData and addData. Each change is pushed to
 * the delegate as data, followed by notify calls with item counts.
 */
package ru.caltero.general.ui.plugins;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.ui.plugins.base.GenericPlugin;

public class PaginationPlugin<Model> extends GenericPlugin<PaginationPlugin.AdapterNotifier<Model>> {

    public interface AdapterNotifier<Model> {
        void notifyContentChanged(int count);

        void notifyAddPaginationLoader();

        void notifyRemovePaginationLoader();

        void notifyInsertContent(int count);

        void notifyRemoveContent(int count);

        void notifyContentRangeInserted(int size);

        void setPaginationEnabled(boolean enabled);

        void setData(List<Model> data);
    }

    List<Model> data = new ArrayList<>();
    private boolean paginationEnabled;

    public PaginationPlugin(AdapterNotifier<Model> delegate) {
        super(delegate);
    }

    public void startPagination() {
        // Removing an existing loader before adding one again keeps repeated startPagination calls
        // from showing two loaders.
        if (paginationEnabled) {
            getDelegate().notifyRemovePaginationLoader();
        }
        paginationEnabled = true;
        getDelegate().setPaginationEnabled(paginationEnabled);
        getDelegate().notifyAddPaginationLoader();
    }

    public void endPagination() {
        if (paginationEnabled) {
            paginationEnabled = false;
            getDelegate().setPaginationEnabled(paginationEnabled);
            getDelegate().notifyRemovePaginationLoader();
        }
    }

    public void setData(List<Model> data) {
        getDelegate().notifyRemoveContent(this.data.size());
        // The given list is kept by reference, so later addData calls add to the caller's own
        // list.
        this.data = data;
        getDelegate().setData(this.data);
        getDelegate().notifyInsertContent(data.size());
    }

    public void addData(List<Model> data) {
        this.data.addAll(data);
        getDelegate().setData(this.data);
        // Example: 20 items plus a page of 10 reports 10 inserted items and then a total of 30.
        getDelegate().notifyContentRangeInserted(data.size());
        getDelegate().notifyContentChanged(this.data.size());
    }
}
