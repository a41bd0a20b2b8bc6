/*
 * Keeps a private list of items for a ListView-style BaseAdapter and leaves only row building to
 * subclasses through initView, which getView forwards to. The set, add and clear methods each
 * change the list and then call notifyDataSetChanged so attached views redraw.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class TypedAdapter<T> extends BaseAdapter {

    protected final LayoutInflater mInflater;
    private final ArrayList<T> mList;
    private final Context mContext;


    public TypedAdapter(Context context) {
        super();

        mInflater = LayoutInflater.from(context);
        mContext = context;

        mList = new ArrayList<T>();
    }

    /**
     * A null collection leaves the adapter empty instead of failing.
     */
    public TypedAdapter(Context context, Collection<T> collection) {
        this(context);

        if (collection != null)
            mList.addAll(collection);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return initView(position, convertView, parent);
    }


    protected String getString(int resId, Object... args) {

        // Calling getString(id) with no extra arguments passes an empty array, not null, so the
        // formatting overload still runs; only an explicit null takes this branch.
        if (args == null)
            return mContext.getString(resId);
        else
            return mContext.getString(resId, args);
    }


    public void setCollection(Collection<? extends T> collection) {

        mList.clear();

        if (collection != null)
            mList.addAll(collection);

        notifyDataSetChanged();
    }


    protected Context getContext() {

        return mContext;
    }


    @Override
    public int getCount() {

        return mList.size();
    }

    @Override
    public T getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Ids are just positions, so an item's id shifts when rows before it are inserted or
        // removed.
        return position;
    }

    public void addCollection(Collection<? extends T> collection) {

        if (collection != null)
            mList.addAll(collection);

        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list; edits made through it do not call notifyDataSetChanged, so
     * the caller has to.
     */
    public ArrayList<T> getCollection() {
        return mList;
    }

    public void clearCollection() {
        mList.clear();
        notifyDataSetChanged();
    }

    protected abstract View initView(int position, View view, ViewGroup parent);
}
