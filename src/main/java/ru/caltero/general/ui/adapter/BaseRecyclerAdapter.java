/*
 * Base RecyclerView adapter that keeps its own list of models, passes each one to a subclass
 * ViewHolder's fillView on bind, and sends row clicks to one shared listener. On construction,
 * each ViewHolder builds a fresh CompositionPluginDelegate and lets the subclass register plugins
 * through initPlugin. It then binds its annotated views with ButterKnife and runs the plugins
 * through create, view-created, start and resume. Subclasses supply onCreateViewHolder and
 * fillView, and the collection methods change the list and notify RecyclerView.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPluginDelegate;

public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.ViewHolder, Model>
        extends RecyclerView.Adapter<VH> {
    protected OnItemClickListener mOnItemClickListener;
    private List<Model> mDataList = new ArrayList<>();
    private Context mContext;
    
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
        // All rows are refreshed after the listener changes, but holders read the listener from
        // the adapter only when a click happens.
        notifyDataSetChanged();
    }
    
    public abstract static class ViewHolder<Model> extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View mRootView;
        public final BaseRecyclerAdapter<?,?> mAdapter;
        CompositionPlugin compositionPlugin;

        public ViewHolder(View view, BaseRecyclerAdapter<?,?> adapter) {
            super(view);
            mRootView = view;
            mAdapter = adapter;

            // Runs from the constructor, before any subclass field initializers, so an initPlugin
            // override cannot rely on those fields.
            bindView();
        }

        /**
         * If a plugin set is already attached, it is stopped and destroyed before a new one
         * replaces it, so a repeat call rebuilds the plugins from scratch.
         */
        protected void bindView() {
            if (compositionPlugin != null) {
                compositionPlugin.onStop();
                compositionPlugin.onStop();
                compositionPlugin.onDestroy();
            }

            compositionPlugin = new CompositionPluginDelegate();
            initPlugin(compositionPlugin);

            // The holder's @BindView fields and the root click listener are set up before any
            // plugin lifecycle callback runs.
            ButterKnife.bind(this, mRootView);
            mRootView.setOnClickListener(this);

            compositionPlugin.onCreate();
            compositionPlugin.onViewCreated(mRootView);
            compositionPlugin.onStart();
            compositionPlugin.onResume();
        }

        protected void initPlugin(CompositionPlugin compositionPlugin) {}

        protected Context getContext(){
            return itemView.getContext();
        }
        public abstract void fillView(Model modal, int position);

        @Override
        public void onClick(View v) {
            // Clicks are ignored when there is no adapter or listener. The position is read at
            // click time, so it reflects inserts made since the bind, and it may be
            // RecyclerView.NO_POSITION.
            if (mAdapter != null){
                if (mAdapter.mOnItemClickListener!=null)
                    mAdapter.mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public void onBindViewHolder(VH holder, int position) {
        Model model = getItem(position);
        // The holder gets the model looked up by position together with that position.
        holder.fillView(model, position);
    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    /**
     * Replaces the contents in place, and null just empties the list. The elements are copied into
     * the adapter's own list, so later changes to the passed collection do not show.
     */
    public void setCollection(Collection<? extends Model> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }
    /**
     * Appends to the list; null adds nothing but still refreshes every row.
     */
    public void addCollection(Collection<? extends Model> data) {
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the adapter's live list rather than a copy, so edits made through it are not
     * notified.
     */
    public List<Model> getCollections() {
        return mDataList;
    }
    public Model getItem(int position){
        return mDataList.get(position);
    }
    public void clearCollection() {
        mDataList.clear();
        notifyDataSetChanged();
    }
    /**
     * The position must be between 0 and the current size; later items shift down by one.
     */
    public void addItem(int position,Model model) {
        mDataList.add(position,model);
        notifyItemInserted(position);
    }
    public Context getContext() {
        return mContext;
    }
}
