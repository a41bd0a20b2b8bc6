/*
 * Shows a label and value pair using the same layout, view ids and styleable as the address field
 * widget. It inflates that layout into itself, binds the two text views, reads the initial label
 * from the first styled attribute, and offers setters for both texts.
 */
package ru.caltero.general.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.caltero.general.R;

public class ClosedFieldWidget extends LinearLayout {

	@BindView(R.id.view_address_field_text_view_label) TextView mLabelTextView;
	@BindView(R.id.view_address_field_text_view_value) TextView mValueTextView;

	public ClosedFieldWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(getContext()).inflate(R.layout.view_address_field, this, true);

		// Binding has to follow the inflate, because the required views are looked up among the
		// children the inflate adds.
		ButterKnife.bind(this, this);

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AddressFieldWidget, 0, 0);

		try {
			// Index 0 is the first attribute of the AddressFieldWidget styleable. If it is absent,
			// this yields null and the label stays empty.
			String label = a.getString(0);
			mLabelTextView.setText(label);

		} finally {
			// Recycling in finally returns the array even if setting the label throws.
			a.recycle();
		}
	}

	public void setLabel(String label) {
		mLabelTextView.setText(label);
	}

	public void setValue(String value) {
		mValueTextView.setText(value);
	}
}
