/*
 * Connects the fragment's five view fields to views in an inflated layout by resource id, and
 * clears them again on unbind. Each lookup needs the view to exist with the expected type, so a
 * layout without one of these ids fails at bind time.
 */
package ru.caltero.general.ui.fragment.mock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class ApiManagerFragment_ViewBinding implements Unbinder {
  private ApiManagerFragment target;

  public ApiManagerFragment_ViewBinding(ApiManagerFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is missing or the view
    // has the wrong type.
    target.mMockApiSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_api_manager_toggle_mock, "field 'mMockApiSwitch'", Switch.class);
    target.mMockApiDelayTextView = Utils.findRequiredViewAsType(source, R.id.fragment_api_manager_text_view_mock_api_delay, "field 'mMockApiDelayTextView'", TextView.class);
    target.mMockApiDelaySeekBar = Utils.findRequiredViewAsType(source, R.id.fragment_api_manager_seek_bar_mock_api_delay, "field 'mMockApiDelaySeekBar'", SeekBar.class);
    target.mInternalExceptionSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_api_manager_toggle_internal_exception, "field 'mInternalExceptionSwitch'", Switch.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_api_manager_linear_layout, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApiManagerFragment target = this.target;
    // A second unbind throws because target was cleared to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so stale views are not
    // used once the binding ends.
    target.mMockApiSwitch = null;
    target.mMockApiDelayTextView = null;
    target.mMockApiDelaySeekBar = null;
    target.mInternalExceptionSwitch = null;
    target.mContainer = null;
  }
}
