/*
 * Binds PlaceActivity's address text view from the activity's decor view and clears it on unbind.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class PlaceActivity_ViewBinding implements Unbinder {

	private PlaceActivity target;

	@UiThread
	public PlaceActivity_ViewBinding(PlaceActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PlaceActivity_ViewBinding(PlaceActivity target, View source) {
		this.target = target;
		// Throws if the layout has no TextView with this id.
		target.addressTextView = Utils.findRequiredViewAsType(source, R.id.activity_place_text_view_address, "field 'addressTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		PlaceActivity target = this.target;
		// Unbinding twice throws because the target reference is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.addressTextView = null;
	}
}
