/*
 * Wires the accounts section fragment to its layout. The constructor looks up each required view
 * under the given root, casts it to the field's declared type and stores it on the fragment. It
 * also hooks the pay and cancel buttons to the fragment's click methods. unbind reverses this by
 * clearing every field and detaching both click listeners, and it may run only once per binding.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class AccountsSectionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AccountsSectionFragment target;

  /**
   * The pay button's view is kept here as well as in the fragment, so unbind can still remove its
   * listener after the fragment's field has been cleared.
   */
  private View payButtonView;

  private View cancelButtonView;

  public AccountsSectionFragment_ViewBinding(final AccountsSectionFragment target, View source) {
    this.target = target;

    // Reused for the two clickable views, which each need both a field assignment and a click
    // listener.
    View view;
    // Each lookup fails with an error naming the field if the id is absent from the layout or the
    // view has another type. A layout change that drops or retypes one of these ids therefore
    // breaks binding at runtime.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.fragment_accounts_section_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarShadow = Utils.findRequiredView(source, R.id.fragment_accounts_section_toolbar_shadow, "field 'mToolbarShadow'");
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_accounts_section_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mProgressFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_accounts_section_frame_layout_progress, "field 'mProgressFrameLayout'", FrameLayout.class);
    target.mNoAccountsFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_accounts_section_frame_layout_no_accounts, "field 'mNoAccountsFrameLayout'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_accounts_section_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.item_accounts_header_text_view_total_amount, "field 'mTotalTextView'", TextView.class);
    target.startPayButton = Utils.findRequiredViewAsType(source, R.id.item_accounts_header_startPayButton, "field 'startPayButton'", Button.class);
    target.mMinPaySumTextView = Utils.findRequiredViewAsType(source, R.id.min_pay_sum_text_view, "field 'mMinPaySumTextView'", TextView.class);
    // The pay button is first looked up as a plain View so the same reference can carry the
    // listener. The description names both the field and the method, because a missing view leaves
    // both of them unbound.
    view = Utils.findRequiredView(source, R.id.item_accounts_header_button_pay, "field 'payButton' and method 'userClickOnPayButton'");
    target.payButton = Utils.castView(view, R.id.item_accounts_header_button_pay, "field 'payButton'", Button.class);
    payButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not invoke userClickOnPayButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClickOnPayButton();
      }
    });
    target.paymentMethodRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_accounts_header_paymentMethodRelativeLayout, "field 'paymentMethodRelativeLayout'", RelativeLayout.class);
    // The cancel button follows the same pattern as the pay button, but routes its clicks to
    // userClickCancelButton.
    view = Utils.findRequiredView(source, R.id.item_accounts_header_button_cancel, "field 'cancelButton' and method 'userClickCancelButton'");
    target.cancelButton = Utils.castView(view, R.id.item_accounts_header_button_cancel, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClickCancelButton();
      }
    });
    target.mPayProgressBar = Utils.findRequiredViewAsType(source, R.id.item_accounts_header_progress_bar_pay, "field 'mPayProgressBar'", ProgressBar.class);
    target.mMinPaySumAccSelectionTextView = Utils.findRequiredViewAsType(source, R.id.min_pay_sum_acc_selections_text_view, "field 'mMinPaySumAccSelectionTextView'", TextView.class);
    target.mAccountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_accounts_section_recycler_view_accounts, "field 'mAccountsRecyclerView'", RecyclerView.class);
    target.mAddAccountButton = Utils.findRequiredViewAsType(source, R.id.fragment_accounts_section_button_add_account, "field 'mAddAccountButton'", FloatingActionButton.class);
    target.mChooseBankRadioGroup = Utils.findRequiredViewAsType(source, R.id.item_accounts_bank_radio_group, "field 'mChooseBankRadioGroup'", RadioGroup.class);
    target.mGPBRadioButton = Utils.findRequiredViewAsType(source, R.id.item_accounts_radioButton_GPB, "field 'mGPBRadioButton'", RadioButton.class);
    target.mSBERRadioButton = Utils.findRequiredViewAsType(source, R.id.item_accounts_radioButton_sber, "field 'mSBERRadioButton'", RadioButton.class);
    target.mChooseBankLayout = Utils.findRequiredViewAsType(source, R.id.item_accounts_header_chose_bank_linear_layout, "field 'mChooseBankLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first makes any later unbind call
    // throw instead of silently clearing the fields again.
    AccountsSectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment holds no views once its view hierarchy is gone.
    target.mCoordinatorLayout = null;
    target.mToolbar = null;
    target.mToolbarShadow = null;
    target.mSwipeRefresh = null;
    target.mProgressFrameLayout = null;
    target.mNoAccountsFrameLayout = null;
    target.mScrollView = null;
    target.mTotalTextView = null;
    target.startPayButton = null;
    target.mMinPaySumTextView = null;
    target.payButton = null;
    target.paymentMethodRelativeLayout = null;
    target.cancelButton = null;
    target.mPayProgressBar = null;
    target.mMinPaySumAccSelectionTextView = null;
    target.mAccountsRecyclerView = null;
    target.mAddAccountButton = null;
    target.mChooseBankRadioGroup = null;
    target.mGPBRadioButton = null;
    target.mSBERRadioButton = null;
    target.mChooseBankLayout = null;

    // Listeners are removed from the kept views because the anonymous listeners capture target.
    // Leaving them in place would keep the fragment reachable from the views.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
