/*
 * Declares the calls a presenter makes on the incident-creation screen, with an annotation on each
 * method deciding whether the call is kept for replay, appended, or delivered once.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.IncidentType;
import ru.caltero.general.presentation.model.data.Place;

/**
 * Methods without their own annotation, such as setAddress and showMaxAttachmentError, inherit
 * this replace-previous strategy.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface AddIncidentView extends MvpView {
    void showIncidentTypesProgress();

    void hideIncidentTypesProgress();

    void setIncidentTypes(List<IncidentType> types);

    void showNoIncidentTypesError();

    /**
     * One-shot methods like this one are delivered once and not replayed to a screen that attaches
     * later.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(Throwable e);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openPlaceChooser(Place selectedPlace);

    void setAddress(String address);

    void showAttachMethodChooser(CharSequence[] modes);

    void hideAttachMethodChooser();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void takePhotoFromCamera();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void choosePhotoFromGallery();

    /**
     * Adds and removals are all kept in call order, so a new screen can rebuild the attachment
     * list.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void addAttachment(Attachment attachment);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showGalleryActivity();

    void showMaxAttachmentError();

    @StateStrategyType(AddToEndStrategy.class)
    void removeAttachment(Attachment attachment);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void validationFailed(int errorMessageResId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAttachmentError(Throwable attachmentError);

    void startCreateIncident();

    void finishCreateIncident();

    void successCreateIncident();
}
