package ru.caltero.general.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

/**
 * Looks up the settings list by id. findRequiredViewAsType throws if the id is missing from the layout
 * or the view has another type.
 */
public class PushSettingsItemFragment_ViewBinding implements Unbinder {
  private PushSettingsItemFragment target;

  public PushSettingsItemFragment_ViewBinding(PushSettingsItemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_push_settings_item_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PushSettingsItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
