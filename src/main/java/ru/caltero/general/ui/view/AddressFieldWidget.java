/*
 * Shows a label and value pair. It inflates a layout into itself, binds its two text views with
 * ButterKnife and takes the initial label from the first styled attribute. The setters change
 * either text afterwards.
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

public class AddressFieldWidget extends LinearLayout {

	@BindView(R.id.view_address_field_text_view_label) TextView mLabelTextView;
	@BindView(R.id.view_address_field_text_view_value) TextView mValueTextView;

	public AddressFieldWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(getContext()).inflate(R.layout.view_address_field, this, true);

		// Binding has to follow the inflate, because the required views are looked up among the
		// children the inflate adds.
		ButterKnife.bind(this, this);


		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AddressFieldWidget, 0, 0);

		try {
			// Index 0 is the first attribute of the AddressFieldWidget styleable. If the attribute
			// is absent, this yields null and the label stays empty.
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
