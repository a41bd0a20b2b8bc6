/*
 * Lets the user pick one value of an address part, such as a city, street, house or flat, from a
 * list loaded by AddressFieldPresenter. The caller builds the intent with getIntent; the extras go
 * into mAddress and mFieldType, which also feed the presenter. The presenter drives the screen
 * through AddressFieldView (loading state, values, errors and search text), while list taps,
 * pull-to-refresh and search input go back to it. The chosen field goes back to the caller in a
 * RESULT_OK intent.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.presenter.AddressFieldPresenter;
import ru.caltero.general.presentation.view.AddressFieldView;
import ru.caltero.general.ui.fragment.mock.AddressFieldValuesApiManagerFragment;
import ru.caltero.general.ui.view.Toolbar;

public class AddressFieldActivity extends BaseActivity implements AddressFieldView {
	/**
	 * These keys must match the ones read by AddressFieldActivity$$ExtraInjector; EXTRA_FIELD_TYPE
	 * and EXTRA_VALUE also key the result intent.
	 */
	public static final String EXTRA_ADDRESS = "extraAddress";
	public static final String EXTRA_FIELD_TYPE = "extraFieldType";
	public static final String EXTRA_VALUE = "extraValue";

	@BindView(R.id.activity_address_field_toolbar)
	Toolbar mToolbar;
	@BindView(R.id.activity_address_field_refresh_layout)
	SwipeRefreshLayout mRefreshLayout;
	@BindView(R.id.activity_address_field_list_view_field_values)
	ListView mValuesListView;
	@BindView(android.R.id.empty)
	View mValuesEmptyView;

	// Filled by AddressFieldActivity$$ExtraInjector
	Address mAddress;
	Address.Field.Type mFieldType;

	@InjectPresenter
	AddressFieldPresenter mAddressFieldPresenter;

	/**
	 * Keeps the search query so the menu can be rebuilt showing it; only the presenter sets it,
	 * through setSearchText.
	 */
	private String mSearchText;

	private ArrayAdapter<String> mAdapter;
	/**
	 * The adapter's backing list. showValues changes it in place, so the adapter must keep this
	 * same instance.
	 */
	private ArrayList<String> mStrings;


	@ProvidePresenter
	AddressFieldPresenter provideAddressFieldPresenter() {
		// Injects here as well because Moxy builds the presenter during super.onCreate, before
		// BaseActivity's Dart.inject has filled mAddress and mFieldType.
		Dart.inject(this);
		return new AddressFieldPresenter(mAddress, mFieldType);
	}

	public static Intent getIntent(Context context, Address address, Address.Field.Type type) {
		return new Intent(context, AddressFieldActivity.class)
			.putExtra(EXTRA_ADDRESS, address)
			.putExtra(EXTRA_FIELD_TYPE, type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_field);
		Dart.inject(this);
		ButterKnife.bind(this);


		// 0 means no title. The switch covers the four types; any other type keeps the default
		// title.
		int titleResId = 0;
		switch (mFieldType) {
			case CITY:
				titleResId = R.string.add_account_choose_city;
				break;
			case STREET:
				titleResId = R.string.add_account_choose_street;
				break;
			case HOUSE:
				titleResId = R.string.add_account_choose_house;
				break;
			case FLAT:
				titleResId = R.string.add_account_choose_flat;
				break;
		}
		if (titleResId != 0) {
			setTitle(titleResId);
		}
		setSupportActionBar(mToolbar);
		// Not null, because setSupportActionBar was just called with the toolbar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mToolbar.setNavigationOnClickListener((v) -> {
			finish();
		});

		mStrings = new ArrayList<>();
		mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mStrings);
		mValuesListView.setAdapter(mAdapter);
		// Only the row position goes to the presenter. Positions line up with fields because
		// showValues adds one string per field, in order.
		mValuesListView.setOnItemClickListener((parent, view, position, id) -> mAddressFieldPresenter.onItemSelected(position));

		mRefreshLayout.setOnRefreshListener(() -> mAddressFieldPresenter.reloadValues());
	}

	@Override
	public void startValuesLoading() {
		mRefreshLayout.setRefreshing(true);
	}

	@Override
	public void finishValuesLoading() {
		mRefreshLayout.setRefreshing(false);
		// The empty view is set only after a load finishes, so the empty message does not appear
		// during the first load.
		mValuesListView.setEmptyView(mValuesEmptyView);
	}

	@Override
	public void showValues(List<Address.Field> values) {
		mStrings.clear();
		for (Address.Field field : values) {
			// One row per field in the given order; an empty list clears the rows and leaves the
			// empty view visible.
			mStrings.add(field.getValue());
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void showError(Throwable e) {
		Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onItemSelected(Address.Field field) {
		// EXTRA_FIELD_TYPE tells the caller which part was chosen, and EXTRA_VALUE holds the
		// selected field itself.
		setResult(RESULT_OK, new Intent()
			.putExtra(EXTRA_FIELD_TYPE, mFieldType)
			.putExtra(EXTRA_VALUE, field));
		finish();
	}

	@Override
	public void setSearchText(String searchText) {
		mSearchText = searchText;
		// Rebuilds the menu so onCreateOptionsMenu can show the new text.
		supportInvalidateOptionsMenu();
	}

	@Override
	protected Fragment getApiManagerFragment() {
		return new AddressFieldValuesApiManagerFragment();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search, menu);

		MenuItem searchItem = menu.findItem(R.id.action_search);
		SearchView searchView = (SearchView) searchItem.getActionView();

		// Null or empty text collapses the search to its icon; otherwise it opens with the saved
		// query, without submitting it.
		if (TextUtils.isEmpty(mSearchText)) {
			searchView.setIconified(true);
		} else {
			searchView.setIconified(false);
			searchView.setQuery(mSearchText, false);
		}

		// The listener is attached after the query is restored, so restoring the text is not sent
		// back to the presenter as a new search.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves submit to SearchView's default handling; filtering
				// happens on each change in onQueryTextChange.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				mAddressFieldPresenter.onUserSearch(newText);
				return false;
			}
		});

		searchView.setOnCloseListener(() -> {
			mAddressFieldPresenter.onUserCloseSearch();
			// Returning false keeps SearchView's default close behaviour.
			return false;
		});

		return true;
	}

}
