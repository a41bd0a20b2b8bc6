/*
 * Connects LegalAccountListActivity's three view fields and its add-button click to the views in
 * the layout, and undoes both in unbind. The one-argument constructor looks the views up in the
 * activity's decor view. unbind may run only once, because a second call throws.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class LegalAccountListActivity_ViewBinding implements Unbinder {
    private LegalAccountListActivity target;

    private View addButtonView;

    public LegalAccountListActivity_ViewBinding(LegalAccountListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LegalAccountListActivity_ViewBinding(final LegalAccountListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_legal_account_list_accountsRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.activity_legal_account_list_viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        view = Utils.findRequiredView(source, R.id.activity_legal_account_list_addButton, "field 'addButton' and method 'userClickAddButton'");
        target.addButton = Utils.castView(view, R.id.activity_legal_account_list_addButton, "field 'addButton'", Button.class);
        // The button view is kept so unbind can remove its click listener.
        addButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // re-enable step, so a fast double tap calls userClickAddButton only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userClickAddButton();
            }
        });
    }

    @Override
    public void unbind() {
        LegalAccountListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.viewFlipper = null;
        target.addButton = null;

        // Clearing the listener drops the anonymous listener's captured reference to the activity.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
