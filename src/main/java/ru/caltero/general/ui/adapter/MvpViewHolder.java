package ru.caltero.general.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import moxy.MvpDelegate;

/**
 * Row holder with its own Moxy delegate, a child of the screen's delegate. The child id names the
 * row's item, so each item keeps its presenter while holders are recycled.
 */
public abstract class MvpViewHolder extends RecyclerView.ViewHolder {

    private final MvpDelegate<?> mParentDelegate;
    private MvpDelegate<MvpViewHolder> mMvpDelegate;

    public MvpViewHolder(MvpDelegate<?> parentDelegate, View itemView) {
        super(itemView);
        mParentDelegate = parentDelegate;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Creates the delegate for the current child id and attaches this holder to its presenters.
     * Does nothing while the id is null.
     */
    protected void createMvpDelegate() {
        if (getMvpDelegate() != null) {
            getMvpDelegate().onCreate();
            getMvpDelegate().onAttach();
        }
    }

    /**
     * Detaches this holder from the presenters of the current item. The presenters stay with the
     * parent delegate for the next holder bound to that item; the old delegate leaves the parent,
     * so the screen does not attach this holder to that item again.
     */
    protected void destroyMvpDelegate() {
        if (mMvpDelegate != null) {
            mMvpDelegate.onSaveInstanceState();
            mMvpDelegate.onDetach();
            mMvpDelegate.freeParentDelegate();
            mMvpDelegate = null;
        }
    }

    protected abstract String getMvpChildId();

    private MvpDelegate<MvpViewHolder> getMvpDelegate() {
        if (getMvpChildId() == null) {
            return null;
        }
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
            mMvpDelegate.setParentDelegate(mParentDelegate, getMvpChildId());
        }
        return mMvpDelegate;
    }
}
