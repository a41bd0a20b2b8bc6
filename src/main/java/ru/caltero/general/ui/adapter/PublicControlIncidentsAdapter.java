/*
 * Lists feedback incidents page by page, with a loading row that asks the base pagination adapter
 * to fetch more when that row is bound. Each incident row shows the subject, the formatted
 * last-message time and a read or unread style through ReadUnreadPlugin. Clicking a row lowers the
 * app's feedback badge counter if the incident was unread, marks it viewed and redraws the row.
 * The incident is then passed to the registered listener.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Incident;
import ru.caltero.general.presentation.model.formatter.TimeDateStringFormatter;
import ru.caltero.general.ui.plugins.ReadUnreadPlugin;

public class PublicControlIncidentsAdapter extends BasePaginationAdapter<Incident> {
    private LayoutInflater layoutInflater;
    private OnIncidentClickListener onIncidentClickListener;

    @Inject
    TimeDateStringFormatter timeDateStringFormatter;

    public PublicControlIncidentsAdapter(Context context, PaginationListener paginationListener) {
        super(paginationListener);
        layoutInflater = LayoutInflater.from(context);
        SibecoApp.getAppComponent().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is an incident row and 2 is the page-loading row, matching the types checked
        // in onBindViewHolder.
        switch (viewType) {
            case 1:
                return new IncidentHolder(layoutInflater.inflate(R.layout.item_public_control_incident, parent, false));
            case 2:
                return new PageLoadingHolder(layoutInflater.inflate(R.layout.item_public_control_incidents_page_loading, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                ((IncidentHolder) holder).bind(getItem(position));
                break;
            case 2:
                // Binding the loading row, which happens when it scrolls into view, starts the
                // next page load unless pagination is off.
                if (isPaginationEnabled()) {
                    startLoading();
                }
                break;
        }
    }

    public void setOnIncidentClickListener(OnIncidentClickListener onIncidentClickListener) {
        this.onIncidentClickListener = onIncidentClickListener;
    }

    class IncidentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_public_control_incident_titleTextView)
        TextView titleTextView;
        @BindView(R.id.item_public_control_incident_dateTimeTextView)
        TextView dateTimeTextView;
        /**
         * Created for each holder with the ids of the title and date views, and attached to the
         * row view at the end of the constructor.
         */
        ReadUnreadPlugin readUnreadPlugin
                = new ReadUnreadPlugin(R.id.item_public_control_incident_titleTextView,
                R.id.item_public_control_incident_dateTimeTextView);

        IncidentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (onIncidentClickListener != null) {
                    // The tag is the incident set by the latest bind, so a recycled row reports
                    // the incident it shows now.
                    Incident incident = (Incident) v.getTag();
                    // Checked before the flag is cleared, so the badge counter drops only on the
                    // first click of an unread incident.
                    if (incident.isNotViewed()) {
                        SibecoApp.getAppComponent().getSibecoPrefs().reduceFeedbackBadgeCounter();
                    }
                    incident.setNotViewed(false);
                    // Rebinds this row so the plugin redraws it in the viewed style before the
                    // listener runs.
                    notifyItemChanged(getAdapterPosition());
                    onIncidentClickListener.onIncidentClick(incident);
                }
            });
            readUnreadPlugin.onViewCreated(itemView);
        }

        public void bind(Incident incident) {
            titleTextView.setText(incident.getSubject());
            dateTimeTextView.setText(timeDateStringFormatter.format(incident.getLastMessageTime()));
            itemView.setTag(incident);
            // The plugin takes the viewed state, which is the inverse of the incident's not-viewed
            // flag.
            readUnreadPlugin.setViewed(!incident.isNotViewed());
        }
    }

    private class PageLoadingHolder extends RecyclerView.ViewHolder {
        PageLoadingHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnIncidentClickListener {
        void onIncidentClick(Incident incident);
    }
}
