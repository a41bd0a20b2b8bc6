/*
 * Lets the user pick a place on a map and returns it to the caller. Map taps and location fixes
 * arrive through MapPlugin.Listener and go straight to PlacePresenter. The presenter answers
 * through PlaceView to move the camera and marker, show the address and toggle the Done menu item.
 * It finally closes the screen with the chosen Place under EXTRA_RESULT and RESULT_OK.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Place;
import ru.caltero.general.presentation.presenter.PlacePresenter;
import ru.caltero.general.presentation.view.PlaceView;
import ru.caltero.general.ui.plugins.BackPressedToolbarPlugin;
import ru.caltero.general.ui.plugins.MapPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;

public class PlaceActivity extends BaseActivity implements PlaceView, MapPlugin.Listener {

	public static final String EXTRA_RESULT = "EXTRA_RESULT";

	private static final String EXTRA_SELECTED_PLACE = "EXTRA_SELECTED_PLACE";


	@InjectPresenter
	PlacePresenter placePresenter;

	@BindView(R.id.activity_place_text_view_address)
	TextView addressTextView;

	/**
	 * Set in initPlugins and used by the view callbacks to move the map and show errors.
	 */
	private MapPlugin mapPlugin;
	private ToastErrorPlugin errorPlugin;
	/**
	 * Read by onCreateOptionsMenu and changed only through showDoneButton and hideDoneButton,
	 * which then rebuild the menu.
	 */
	private boolean mDoneButtonVisible = false;

	public static Intent getIntent(Context context, Place selectedPlace) {
		return new Intent(context, PlaceActivity.class)
				.putExtra(EXTRA_SELECTED_PLACE, selectedPlace);
	}

	@Override
	protected void initPlugins(CompositionPlugin compositionPlugin) {
		super.initPlugins(compositionPlugin);

		// Plugins are attached in this order: map, error toast, then the toolbar plugin titled
		// with place_title.
		compositionPlugin.attach(mapPlugin = new MapPlugin(this, R.id.activity_place_map_fragment, this));
		compositionPlugin.attach(errorPlugin = new ToastErrorPlugin(this));

		BackPressedToolbarPlugin backPressedToolbarPlugin = new BackPressedToolbarPlugin(this);
		backPressedToolbarPlugin.setTitle(getString(R.string.place_title));
		compositionPlugin.attach(backPressedToolbarPlugin);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_place);
		ButterKnife.bind(this);
	}

	@ProvidePresenter
	PlacePresenter providePresenter() {
		// The place comes from the launch intent and is passed on as is, so it is null when the
		// activity is started without one.
		Place selectedPlace = (Place) getIntent().getSerializableExtra(EXTRA_SELECTED_PLACE);
		return new PlacePresenter(selectedPlace);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_place, menu);
		// The item starts hidden. invalidateOptionsMenu reruns this method, so setting
		// mDoneButtonVisible is how its visibility changes.
		menu.findItem(R.id.action_done).setVisible(mDoneButtonVisible);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_done:
				// The presenter decides what Done does; the screen closes only when the presenter
				// calls closeWithResult.
				placePresenter.onDoneClick();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCurrentLocationReceived(LatLng latLng) {
		placePresenter.onCurrentLocationReceived(latLng);
	}

	@Override
	public void onMapClick(LatLng point) {
		placePresenter.onMapClick(point);
	}

	@Override
	public void setCameraPosition(LatLng latLng, float zoom, boolean animate) {
		mapPlugin.setCameraPosition(latLng, zoom, animate);
	}

	@Override
	public void setMarkerPosition(LatLng latLng) {
		mapPlugin.setMarkerPosition(latLng);
	}

	@Override
	public void setAddress(String address) {
		addressTextView.setText(address);
	}

	@Override
	public void showDoneButton() {
		mDoneButtonVisible = true;
		invalidateOptionsMenu();
	}

	@Override
	public void hideDoneButton() {
		mDoneButtonVisible = false;
		invalidateOptionsMenu();
	}

	@Override
	public void showError(Throwable throwable) {
		// Only the message is shown, and getMessage can return null.
		errorPlugin.showError(throwable.getMessage());
	}

	@Override
	public void closeWithResult(Place place) {
		Intent intent = new Intent();
		// The caller reads the chosen place from the result intent under EXTRA_RESULT.
		intent.putExtra(EXTRA_RESULT, place);
		setResult(RESULT_OK, intent);
		finish();
	}
}
