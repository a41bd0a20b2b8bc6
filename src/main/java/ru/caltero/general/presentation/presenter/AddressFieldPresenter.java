/*
 * Shows the choosable values for one address field. The constructor loads them using the site
 * code, the address and the field type, and the user can filter them by search and pick one.
 * mValues holds the loaded list and mCurrentValues the part the view shows; search narrows that
 * part and closing the search restores it.
 */
package ru.caltero.general.presentation.presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.repository.AddressRepository;
import ru.caltero.general.presentation.view.AddressFieldView;
import ru.caltero.general.util.Utils;

import rx.Observable;

public class AddressFieldPresenter extends MvpPresenter<AddressFieldView> {

	@Inject
	AddressRepository mAddressRepository;

	/**
	 * This same list instance is cleared and refilled rather than replaced, and positions in
	 * onItemSelected index into it.
	 */
	private List<Address.Field> mCurrentValues = new ArrayList<>();
	private List<Address.Field> mValues;

	private Address.Field.Type mFieldType;
	private Address mAddress;
	private String mSearchString;

	public AddressFieldPresenter(Address address, Address.Field.Type fieldType) {
		SibecoApp.getAppComponent().inject(this);
		mAddress = address;
		mFieldType = fieldType;

		reloadValues();
	}

	public void reloadValues() {
		getViewState().startValuesLoading();
		mAddressRepository.getValues(SibecoApp.getAppComponent().getSibecoPrefs().getSiteCode(),
				mAddress, mFieldType)
				.compose(Utils.applySchedulers())
				.subscribe(list -> {
					mValues = list;
					mCurrentValues.clear();
					mCurrentValues.addAll(mValues);

					getViewState().finishValuesLoading();
					getViewState().showValues(mCurrentValues);
				}, throwable -> {
					getViewState().finishValuesLoading();
					getViewState().showError(throwable);
				});
	}

	@Override
	public void attachView(AddressFieldView view) {
		super.attachView(view);
		// Puts the last applied search text back into a newly attached view.
		view.setSearchText(mSearchString);
	}

	public void onItemSelected(int position) {
		// position refers to the filtered list the view last received, not to mValues.
		getViewState().onItemSelected(mCurrentValues.get(position));
	}

	/**
	 * A value matches if, lowercased and trimmed, it starts with the query or has the query right
	 * after non-word characters. For example, the query "len" matches "lenina" and "ul. lenina"
	 * but not "ulen". Before values load, or when none came back, the result is an empty list.
	 */
	public void onUserSearch(String query) {
		Observable.just(mValues)
				.compose(Utils.applySchedulers())
				.filter(values -> values != null && !values.isEmpty())
				.flatMapIterable(values -> values)
				.filter(value -> {
					String curValue = value.getValue().toLowerCase().trim();
					return curValue.startsWith(query.toLowerCase().trim())
							|| Pattern.matches(".*\\W+" + Pattern.quote(query.toLowerCase().trim())
							+ ".*", curValue);
				})
				.toList()
				.subscribe(list -> {
					mSearchString = query;
					mCurrentValues.clear();
					mCurrentValues.addAll(list);
					getViewState().showValues(mCurrentValues);
				}, throwable -> getViewState().showError(throwable));
	}

	public void onUserCloseSearch() {
		mCurrentValues.clear();
		// A null mValues, or one holding a null element, leaves the view with an empty list.
		if (mValues != null && !mValues.contains(null)) {
			mCurrentValues.addAll(mValues);
		}
		getViewState().showValues(mCurrentValues);
	}
}
