/*
 * Finds each view that MeterHistoryActivity marks with @BindView and writes it into the matching
 * field, then sets those fields back to null on unbind. ButterKnife.bind(activity) creates it with
 * the window's decor view as the search root, and the returned Unbinder keeps the activity until
 * unbind is called once.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class MeterHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MeterHistoryActivity target;

    /**
     * Searches the whole window from its decor view, so setContentView must already have run, as
     * it does in onCreate before ButterKnife.bind.
     */
    @UiThread
    public MeterHistoryActivity_ViewBinding(MeterHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing from the view tree or the view is not of the given
     * class, and the quoted field name appears in that error message.
     */
    @UiThread
    public MeterHistoryActivity_ViewBinding(MeterHistoryActivity target, View view) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTextViewName = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_text_view_name, "field 'mTextViewName'", TextView.class);
        target.mTextViewAddress = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_text_view_address, "field 'mTextViewAddress'", TextView.class);
        target.mTextViewReadings = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_text_view_count, "field 'mTextViewReadings'", TextView.class);
        target.mTextViewSerialNumber = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_text_view_serial_number, "field 'mTextViewSerialNumber'", TextView.class);
        target.mTextViewType = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_text_view_type, "field 'mTextViewType'", TextView.class);
        target.mTextViewVerificationDate = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_text_view_verification_date, "field 'mTextViewVerificationDate'", TextView.class);
        target.mTextViewNumberDigits = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_text_view_number_digits, "field 'mTextViewNumberDigits'", TextView.class);

        target.mButtonStartDate = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_button_start_date, "field 'mButtonStartDate'", Button.class);
        target.mButtonEndDate = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_button_end_date, "field 'mButtonEndDate'", Button.class);


        // These two title views have item_ ids but are still looked up in the activity's own view
        // tree.
        target.mTextViewReadingTitle = Utils.findRequiredViewAsType(view, R.id.item_meter_history_cell_name_text_view_readings, "field 'mTextViewReadingTitle'", TextView.class);
        target.mTextViewConsumptionTitle = Utils.findRequiredViewAsType(view, R.id.item_meter_history_cell_name_text_view_consumption, "field 'mTextViewConsumptionTitle'", TextView.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_progress_bar_progress, "field 'mProgressBar'", ProgressBar.class);

        target.mCardView = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_card_view, "field 'mCardView'", CardView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_linear_layout_meter_info, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(view, R.id.activity_meter_history_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    /**
     * May run only once, and a second call throws IllegalStateException. The target reference is
     * dropped first, then every bound field is set to null, so the views are no longer reachable
     * through the activity. Subclasses that override this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        MeterHistoryActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTextViewName = null;
        target.mTextViewAddress = null;
        target.mTextViewReadings = null;
        target.mTextViewSerialNumber = null;
        target.mTextViewType = null;
        target.mTextViewVerificationDate = null;
        target.mTextViewNumberDigits = null;

        target.mButtonStartDate = null;
        target.mButtonEndDate = null;

        target.mTextViewReadingTitle = null;
        target.mTextViewConsumptionTitle = null;
        target.mRecyclerView = null;
        target.mProgressBar = null;

        target.mCardView = null;
        target.mCoordinatorLayout = null;
        target.mAppBarLayout = null;
        target.mNestedScrollView = null;
    }
}
