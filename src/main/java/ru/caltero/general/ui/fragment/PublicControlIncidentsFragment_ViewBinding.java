/*
 * Finds the fragment's three views by id in the inflated layout and stores them in its fields,
 * then clears those fields on unbind. findRequiredViewAsType throws if a view is missing or has
 * the wrong type. The quoted field name is used in that error message.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class PublicControlIncidentsFragment_ViewBinding implements Unbinder {
    private PublicControlIncidentsFragment target;

    @UiThread
    public PublicControlIncidentsFragment_ViewBinding(PublicControlIncidentsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_public_control_incidents_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_public_control_incidents_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_public_control_incidents_emptyTextView, "field 'emptyTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicControlIncidentsFragment target = this.target;
        // unbind works only once. A second call finds target null and throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first lets the binding release the fragment even if clearing a
        // field were to fail.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.emptyTextView = null;
    }
}
