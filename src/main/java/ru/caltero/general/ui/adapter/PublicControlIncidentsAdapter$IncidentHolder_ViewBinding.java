/*
 * Assigns the title and date TextViews of a PublicControlIncidentsAdapter.IncidentHolder from the
 * row view by id, and releases them on unbind. Each lookup throws, naming the field, if the view
 * is missing or is not a TextView. unbind nulls the stored target first, so a second call throws.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class PublicControlIncidentsAdapter$IncidentHolder_ViewBinding implements Unbinder {
  private PublicControlIncidentsAdapter.IncidentHolder target;

  public PublicControlIncidentsAdapter$IncidentHolder_ViewBinding(
      PublicControlIncidentsAdapter.IncidentHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_public_control_incident_titleTextView, "field 'titleTextView'", TextView.class);
    target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_public_control_incident_dateTimeTextView, "field 'dateTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicControlIncidentsAdapter.IncidentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dateTimeTextView = null;
  }
}
