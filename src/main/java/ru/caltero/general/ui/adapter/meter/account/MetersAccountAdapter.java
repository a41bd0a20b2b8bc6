/*
 * Feeds the meter list. setMeters turns a meter collection into MeterWrapper items,
 * getItemViewType picks a layout id for each wrapper, and onCreateViewHolder inflates that layout
 * and builds the matching holder. For legal accounts outside TU mode, meters that share an id are
 * grouped into one TU row and the rest stay single rows; otherwise every meter gets its own row.
 * The client type and the TU flag are read when a holder is created, while the detail listener is
 * looked up at click time. The two saved-value queries check the stored values of the listed
 * meters.
 */
package ru.caltero.general.ui.adapter.meter.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.presenter.MetersPresenter;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class MetersAccountAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.ViewHolder<MeterWrapper>, MeterWrapper> {

    private ClientType mClientType;
    private MeterViewHolder.OnDetailClickListener mOnDetailClickListener;
    /**
     * True when the last setMeters call was in TU mode. Each new meter holder receives it as its
     * save-indicator flag.
     */
    private boolean mTUMeters;
    private MetersPresenter mMetersPresenter;
    /**
     * Written only on the legal grouping path: true when at least one id had more than one meter.
     */
    private boolean mContainsTU;

    public MetersAccountAdapter(Context pContext, MetersPresenter pMetersPresenter) {
        super(pContext);

        mMetersPresenter = pMetersPresenter;
    }

    public void setClientType(ClientType pClientType) {
        mClientType = pClientType;
    }

    @Override
    public ViewHolder<MeterWrapper> onCreateViewHolder(ViewGroup pParent, int pViewType) {
        // The view type is the layout resource id itself, so each case inflates the id it matched.
        // Any other type returns null.
        switch (pViewType) {
            case R.layout.item_account_meter:
                return new AccountViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_account_meter, pParent, false), this);
            case R.layout.item_meter:
                MeterViewHolder meterViewHolder = new MeterViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_meter, pParent, false), this, mClientType);
                // The holder gets a forwarding listener instead of the adapter's field. A listener
                // set later through setOnDetailClickListener therefore still receives clicks from
                // holders created earlier.
                meterViewHolder.setOnDetailClickListener(new MeterViewHolder.OnDetailClickListener() {
                    @Override
                    public void onDetailClick(Meter meter) {
                        if (mOnDetailClickListener != null) {
                            mOnDetailClickListener.onDetailClick(meter);
                        }
                    }

                    @Override
                    public void showMeterFlow(Meter meter) {
                        if (mOnDetailClickListener != null) {
                            mOnDetailClickListener.showMeterFlow(meter);
                        }
                    }
                });
                meterViewHolder.setShowSaveIndicator(mTUMeters);
                return meterViewHolder;
            case R.layout.item_tu_meter:
                TUViewHolder holder = new TUViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_tu_meter, pParent, false),
                        this,
                        mClientType,
                        mMetersPresenter);
                return holder;
            default:
                return null;
        }
    }

    public void setMeters(Account currentAccount, Collection<Meter> metersData, boolean tuMeters) {
        mTUMeters = tuMeters;
        // Because of the short-circuit, currentAccount's type is read only when tuMeters is false.
        // Example: meters A and B with id "1" and C with id "2" give one TU row holding [A, B],
        // followed by a single row for C. TU rows come before single rows, and within each kind
        // the order follows HashMap iteration, not the input order.
        if (!tuMeters && currentAccount.getType().equals(ClientType.LEGAL)) {
            List<Meter> users = new LinkedList<>();
            Map<String, List<Meter>> tu = new HashMap<>();
            Map<String, List<Meter>> otherMeters = new HashMap<>();

            for (Meter item : metersData) {
                // Meters are bucketed by getVegaRegPointId. A null id is a valid HashMap key and
                // forms its own bucket.
                List<Meter> meters = otherMeters.get(item.getVegaRegPointId());
                if(meters == null) {
                    meters = new LinkedList<>();
                    meters.add(item);
                    otherMeters.put(item.getVegaRegPointId(), meters);
                } else {
                    meters.add(item);
                }
            }

            for (Map.Entry<String, List<Meter>> entry : otherMeters.entrySet()) {
                // A bucket of two or more becomes one TU row; a bucket of exactly one becomes a
                // plain meter row.
                if(entry.getValue().size() > 1) {
                    tu.put(entry.getKey(), entry.getValue());
                } else {
                    users.add(entry.getValue().get(0));
                }
            }
            mContainsTU = !tu.isEmpty();
            List<MeterWrapper> wrappers = new ArrayList<>();
            for (Map.Entry<String, List<Meter>> entry : tu.entrySet()) {
                wrappers.add(new MeterWrapper(entry.getValue()));
            }
            for (Meter item : users) {
                wrappers.add(new MeterWrapper(item));
            }

            setCollection(wrappers);
        } else {
            // Non-legal accounts and TU mode keep one row per meter, in the collection's iteration
            // order.
            List<MeterWrapper> wrappers = new ArrayList<>();

            for (Meter item : metersData) {
                wrappers.add(new MeterWrapper(item));
            }

            setCollection(wrappers);
        }
    }

    @Override
    public int getItemViewType(int pPosition) {
        // The meter is checked first, then the TU list; a wrapper with neither is an account row.
        MeterWrapper item = getItem(pPosition);
        if (item.getMeter() != null)
            return R.layout.item_meter;
        else if (item.getTUMeters() != null)
            return R.layout.item_tu_meter;
        else
            return R.layout.item_account_meter;
    }

    public void setOnDetailClickListener(MeterViewHolder.OnDetailClickListener onDetailClickListener) {
        mOnDetailClickListener = onDetailClickListener;
    }

    /**
     * Returns false for an empty list. Otherwise it is true only if every wrapper's meter has a
     * stored value for its id pair, and it stops at the first miss. It calls getMeter on each
     * wrapper, so it expects rows built from single meters.
     */
    public boolean allTUMetersValuesSaved() {
        boolean allTUMeterValuesSaved = true;
        if (getItemCount() <= 0) {
            allTUMeterValuesSaved = false;
        } else {
            for (MeterWrapper meterWrapper : getCollections()) {
                Meter meter = meterWrapper.getMeter();
                if (SibecoApp.getAppComponent().getSibecoPrefs()
                        .savedTUMeterValues(meter.getVegaRegPointId(), meter.getRegPointId()) == null) {
                    allTUMeterValuesSaved = false;
                    break;
                }
            }
        }
        return allTUMeterValuesSaved;
    }

    /**
     * Becomes true as soon as one listed meter has a stored value; an empty list gives false. Like
     * the check above, it reads each wrapper's single meter.
     */
    public boolean aTUMeterValueSaved() {
        boolean aTUMeterValueSaved = false;
        for (MeterWrapper meterWrapper : getCollections()) {
            Meter meter = meterWrapper.getMeter();
            if (SibecoApp.getAppComponent().getSibecoPrefs()
                    .savedTUMeterValues(meter.getVegaRegPointId(), meter.getRegPointId()) != null) {
                aTUMeterValueSaved = true;
                break;
            }
        }
        return aTUMeterValueSaved;
    }

}
