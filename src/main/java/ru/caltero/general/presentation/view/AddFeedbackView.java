/*
 * Declares the feedback screen's display operations, and through annotations how a view state
 * queues each call for views that attach later.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.FeedbackTemplate;
import ru.caltero.general.presentation.model.data.FeedbackTheme;

/**
 * Methods without their own annotation use AddToEndSingleStrategy: one queued command per method,
 * with the newest moved to the end.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface AddFeedbackView extends MvpView {

    void setAccount(Account account);

    void showAccountsChooser(Account currentAccount, List<Account> accounts);

    /**
     * Skipped calls are never queued, so a view that attaches later misses this error.
     */
    @StateStrategyType(SkipStrategy.class)
    void showNoAccountsError();

    /**
     * One-execution calls are replayed once to a view that attaches later, then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(Throwable t);

    void hideAccountChooser();

    void showAttachMethodChooser(CharSequence[] providers);

    void hideAttachMethodChooser();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void takePhotoFromCamera();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void choosePhotoFromGallery();

    /**
     * Every add and remove is queued in order, so a replay rebuilds the attachment list step by
     * step.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void addAttachment(Attachment data);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showGalleryActivity();

    @StateStrategyType(AddToEndStrategy.class)
    void removeAttachment(Attachment data);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void validationFailed(int errorMessageResId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAttachmentError(Throwable t);

    void startCreateFeedback();

    void finishCreateFeedback();

    void successCreateFeedback();

    void showMaxAttachmentError();

    void showFeedbackThemesProgress();

    void hideFeedbackThemesProgress();

    void setFeedbackThemes(List<FeedbackTheme> themes);

    void setFeedbackTheme(int themeIndex);

    void showNoFeedbackThemesError();

    void showFeedbackCitiesProgress();

    void hideFeedbackCitiesProgress();

    void setFeedbackCities(List<Address.Field> cities);

    /**
     * The parameter is named themeIndex but picks a city.
     */
    void setFeedbackCity(int themeIndex);

    void showTemplatesChooser(List<FeedbackTemplate> templates);

    void setFeedbackForeword(String connectedCities);

    void setFeedbackMessage(String message);

    void setTemplateChooseButtonVisibility(boolean visible);

    void blockLoadTemplatesInPdfButton();

    void unblockLoadTemplatesInPdfButton();

}
