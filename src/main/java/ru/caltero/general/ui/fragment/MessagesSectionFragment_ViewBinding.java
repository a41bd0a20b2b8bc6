/*
 * Looks up each of the messages fragment's four views by id, checking its type, and writes it into
 * the matching field. unbind clears those fields again.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class MessagesSectionFragment_ViewBinding implements Unbinder {
  private MessagesSectionFragment target;

  @UiThread
  public MessagesSectionFragment_ViewBinding(MessagesSectionFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails with an exception that names the field
    // given in the string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_messages_section_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.fragment_messages_section_tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_messages_section_view_pager, "field 'viewPager'", ViewPager.class);
    target.startDialogButton = Utils.findRequiredViewAsType(source, R.id.fragment_messages_section_startDialogFab, "field 'startDialogButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesSectionFragment target = this.target;
    // The target is dropped after the first unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.viewPager = null;
    target.startDialogButton = null;
  }
}
