/*
 * Drives the add-incident screen. The constructor loads incident types, the user then picks a
 * place and up to three photo attachments, and onCreateClick validates the input before sending
 * it. The chosen place and the attachment list stay in fields between calls, so onPlaceSelected
 * must run before onCreateClick or validation stops at the place check. The interactor creates the
 * incident, and the repository then uploads the collected attachments under the returned message
 * id.
 */
package ru.caltero.general.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.interactor.AddIncidentInteractor;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.IncidentType;
import ru.caltero.general.presentation.model.data.Place;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.view.AddIncidentView;
import ru.caltero.general.ui.plugins.delegate.AttachmentBehavior;
import ru.caltero.general.util.Utils;

public class AddIncidentPresenter extends MvpPresenter<AddIncidentView> implements AttachmentBehavior {

	AddIncidentInteractor addIncidentInteractor = new AddIncidentInteractor();

	private Place place;

	@Inject
	PublicControlRepository publicControlRepository;

	/**
	 * Attachments collected so far. onAttachFileClick caps the list at three, and onCreateClick
	 * uploads all of it.
	 */
	private List<Attachment> attachments = new ArrayList<>();

	public AddIncidentPresenter() {
		// Injection has to come first, because loadIncidentTypes reads publicControlRepository,
		// which is null until then.
		SibecoApp.getAppComponent().inject(this);
		loadIncidentTypes();
	}

	public void onSelectPlaceClick() {
		getViewState().openPlaceChooser(place);
	}

	/**
	 * The place must not be null, since its address is read at once; onCreateClick checks it
	 * again, including for an empty address.
	 */
	public void onPlaceSelected(Place place) {
		this.place = place;
		getViewState().setAddress(place.getAddress());
	}

	@Override
	public void onAttachFileClick(Context context) {
		// With three attachments the error is shown; with two or fewer the chooser opens.
		if (attachments.size() >= 3) {
			getViewState().showMaxAttachmentError();
		} else {
			// Item order matters: index 0 is the camera and index 1 the gallery, as
			// onProviderSelected expects.
			getViewState().showAttachMethodChooser(new CharSequence[]{
							context.getString(R.string.take_photo_using_camera),
							context.getString(R.string.take_photo_using_gallery)
					}
			);
		}
	}

	@Override
	public void onProviderSelected(int id) {
		getViewState().hideAttachMethodChooser();
		switch (id) {
			case 0:
				// Take photo from camera
				getViewState().takePhotoFromCamera();
				break;
			case 1:
				// Take photo from gallery
				getViewState().choosePhotoFromGallery();
				break;
		}
	}

	@Override
	public void onDismissAttachMethodChooser() {
		getViewState().hideAttachMethodChooser();
	}

	@Override
	public void userChooseImage(Attachment attachment) {
		attachments.add(attachment);
		getViewState().addAttachment(attachment);
	}

	@Override
	public void userChooseImages(ArrayList<Attachment> attachments) {
		// Only the list is extended here; the view is not asked to add these attachments.
		this.attachments.addAll(attachments);
	}

	@Override
	public void onRemoveAttachmentClick(Attachment attachment) {
		// Removal matches by equals, and the view is asked to remove the item even if the list did
		// not hold it.
		attachments.remove(attachment);
		getViewState().removeAttachment(attachment);
	}

	@Override
	public void showGalleryActivity() {
		getViewState().showGalleryActivity();
	}

	@Override
	public void showAttachError(Throwable throwable) {
		getViewState().showAttachmentError(throwable);
	}

	/**
	 * Checks run in a fixed order and only the first failure is reported, so a missing type
	 * together with an empty title gives just the type error.
	 */
	public void onCreateClick(String incidentTitle, IncidentType selectedType, String text) {
		// -1 means no check failed; any other value is a string resource id.
		int errorId = -1;
		if (selectedType == null) {
			errorId = R.string.add_message_type_is_required;
		} else if (TextUtils.isEmpty(incidentTitle)) {
			errorId = R.string.add_message_title_is_required;
		} else if (place == null) {
			errorId = R.string.add_incident_place_is_required;
		} else if (place.getAddress().length() == 0) {
			errorId = R.string.add_incident_address_is_required;
		} else if (text == null
				|| text.isEmpty()) {
			errorId = R.string.add_message_message_is_required;
		}

		if (errorId != -1) {
			getViewState().validationFailed(errorId);
			return;
		}

		getViewState().startCreateIncident();
		// flatMap starts the upload only after creation succeeds and passes on its message id. A
		// failure in either step ends in the error handler, and completion means both steps
		// finished.
		addIncidentInteractor.createIncident(incidentTitle, selectedType, place, text)
				.flatMap(createIncidentResponse -> publicControlRepository.uploadAttachments(
						createIncidentResponse.getMessageId(),
						attachments
				))
				.compose(Utils.applySchedulers())
				.subscribe(s -> {
						},
						throwable -> {
			getViewState().finishCreateIncident();
			getViewState().showError(throwable);
		}, () -> {
			getViewState().finishCreateIncident();
			getViewState().successCreateIncident();
		});

	}

	/**
	 * The progress indicator is hidden after either a loaded list or an error.
	 */
	private void loadIncidentTypes() {
		getViewState().showIncidentTypesProgress();
		publicControlRepository.getIncidentTypes()
				.compose(Utils.applySchedulers())
				.subscribe(types -> {
					getViewState().setIncidentTypes(types);
					getViewState().hideIncidentTypesProgress();
				}, throwable -> {
					getViewState().showNoIncidentTypesError();
					getViewState().hideIncidentTypesProgress();
				});
	}

}
