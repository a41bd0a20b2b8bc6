/*
 * Sets the three view fields that CardsSettingsActivity marks with @BindView, and clears them
 * again. The one-argument constructor searches the activity's window decor view. Each lookup
 * throws an exception that names the field if the id is missing or the view has the wrong type.
 * unbind nulls the fields and may run only once.
 */
package ru.caltero.general.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.caltero.general.R;

public class CardsSettingsActivity_ViewBinding implements Unbinder {
  private CardsSettingsActivity target;

  @UiThread
  public CardsSettingsActivity_ViewBinding(CardsSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsSettingsActivity_ViewBinding(CardsSettingsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_cards_settings_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_cards_settings_viewPager, "field 'viewPager'", ViewPager.class);
    target.mAddCardButton = Utils.findRequiredViewAsType(source, R.id.activity_cards_setting_button_add_card, "field 'mAddCardButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsSettingsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mAddCardButton = null;
  }
}
