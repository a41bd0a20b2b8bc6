/*
 * Drives a form for composing and sending a feedback message. It loads accounts, feedback themes,
 * cities and city codes from repositories, pushes them to the view through Moxy's view state, and
 * keeps the chosen account, theme, city and attachments in fields. A draft saved in preferences is
 * read once in the constructor: initFromDraft restores the account, text and attachments, and the
 * theme and city loaders reselect the draft's theme and city on their first successful load. Theme
 * loading chains into city loading. The chosen city, or else the account's region, decides which
 * templates are fetched and which code getCityCode returns. Sending creates the message first,
 * then uploads the attachments under the id it returns.
 */
package ru.caltero.general.presentation.presenter;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;
import rx.Subscription;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.FeedbackDraft;
import ru.caltero.general.presentation.model.data.FeedbackDraftAttachment;
import ru.caltero.general.presentation.model.data.FeedbackTheme;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.AddressRepository;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.view.AddFeedbackView;
import ru.caltero.general.ui.plugins.delegate.AttachmentBehavior;
import ru.caltero.general.util.Utils;

@InjectViewState
public class AddFeedbackPresenter extends MvpPresenter<AddFeedbackView> implements AttachmentBehavior {
    @Inject
    PublicControlRepository publicControlRepository;
    @Inject
    AddressRepository addressRepository;
    @Inject
    AccountsRepository accountsRepository;
    @Inject
    FeedbackRepository feedbackRepository;

    /**
     * Stays null until exactly one account arrives in the constructor, the user picks one, or
     * initFromDraft finds the draft's account id; getBspid falls back to its region when no city
     * is chosen.
     */
    private Account account;
    private List<Attachment> attachments;
    /**
     * These three lists start empty so that index lookups and getCityCode work on an empty list
     * rather than null before their loads finish.
     */
    private List<FeedbackTheme> themes = new ArrayList<>();
    private List<Address.Field> cities = new ArrayList<>();
    private List<Address.Field> citiesCodes = new ArrayList<>();
    private Address.Field city;
    private FeedbackTheme theme;
    /**
     * Read once in the constructor and never refreshed, so a draft saved later by
     * saveFeedbackDraft is not seen by this presenter.
     */
    private FeedbackDraft feedbackDraft;
    /**
     * Set by clearFeedbackDraft; once true, saveFeedbackDraft returns at once for the rest of this
     * presenter's life.
     */
    private boolean blockFeedbackDraftSaving;
    /**
     * True only when the saved draft has a theme. It makes the next onThemeSelected skip the
     * template load, which would otherwise overwrite the restored foreword and message; it is
     * reset to false after that call or when theme loading fails.
     */
    private boolean suppressTemplatesChoice;
    /**
     * These flags make the draft's theme and city apply only on the first successful load, so
     * later reloads keep the user's own choice.
     */
    private boolean initialThemeSet;
    private boolean initialCitySet;
    /**
     * Kept so that onDestroy can stop the constructor's accounts stream; the other subscriptions
     * in this class are not stored.
     */
    private Subscription accountsSubscription;



    public AddFeedbackPresenter() {
        // Injection must run first, because the repositories are used immediately below.
        SibecoApp.getAppComponent().inject(this);
        attachments = new ArrayList<>();

        // An account is preselected only when the list has exactly one entry: zero accounts, or
        // two or more, leave the choice to the user.
        accountsSubscription = accountsRepository.getAccounts()
                .compose(Utils.applySchedulers())
                .subscribe(accounts -> {
                    if (accounts != null && accounts.size() == 1) {
                        account = accounts.get(0);
                        getViewState().setAccount(account);
                    }
                });

        feedbackDraft = SibecoApp.getAppComponent().getSibecoPrefs().savedFeedbackDraft();
        suppressTemplatesChoice = feedbackDraft != null && feedbackDraft.theme != null;
        loadFeedbackThemes();

        // The PDF-templates button stays blocked until the city codes that getCityCode searches
        // have loaded. It is unblocked on failure too, in which case getCityCode finds no match
        // and returns an empty string.
        getViewState().blockLoadTemplatesInPdfButton();
        addressRepository.getCitiesCodes()
                .compose(Utils.applySchedulers())
                .subscribe(citiesCodes -> {
                    this.citiesCodes = citiesCodes;
                    getViewState().unblockLoadTemplatesInPdfButton();
                }, throwable -> {
                    getViewState().unblockLoadTemplatesInPdfButton();
                    getViewState().showError(throwable);
                });

    }

    public void onAccountClick() {
        // Only the first emission is taken. An empty or null list is turned into
        // NoSuchElementException, so the error handler can show the specific no-accounts message
        // instead of the generic error.
        accountsRepository.getAccounts()
                .first()
                .doOnNext(list -> {
                    if (list == null || list.isEmpty())
                        throw new NoSuchElementException();
                })
                .compose(Utils.applySchedulers())
                .subscribe(accounts -> {
                    getViewState().showAccountsChooser(account, accounts);
                }, throwable -> {
                    if (throwable instanceof NoSuchElementException)
                        getViewState().showNoAccountsError();
                    else
                        getViewState().showError(throwable);
                });
    }

    public void onAccountChoose(Account account) {
        this.account = account;
        getViewState().hideAccountChooser();
        getViewState().setAccount(this.account);
    }

    public void onDismissAccountChooser() {
        getViewState().hideAccountChooser();
    }

    @Override
    public void onAttachFileClick(Context context) {
        // The limit of 10 is checked only here, before the chooser opens.
        if (attachments.size() >= 10) {
            getViewState().showMaxAttachmentError();
            return;
        }

        CharSequence[] sources = {
                context.getString(R.string.take_photo_using_camera),
                context.getString(R.string.take_photo_using_gallery)
        };

        getViewState().showAttachMethodChooser(sources);
    }

    @Override
    public void onProviderSelected(int which) {
        getViewState().hideAttachMethodChooser();
        // Index 0 is the camera and 1 is the gallery, matching the order of the sources array
        // built in onAttachFileClick; any other index only closes the chooser.
        switch (which) {
            case 0:
                getViewState().takePhotoFromCamera();
                break;
            case 1:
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
        // Unlike userChooseImage, this adds the list to the presenter's copy without sending each
        // item to the view.
        this.attachments.addAll(attachments);
    }

    @Override
    public void onRemoveAttachmentClick(Attachment attachment) {
        // Removal goes by the attachment's equals, and a missing item only reaches the view's
        // removeAttachment.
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


    public void onCreateClick(String title, String message, String details) {
        // The title is checked before the message, so with both empty only the title error is
        // shown; -1 means no error was found.
        int errorMessageId = -1;
        if (title == null || title.isEmpty())
            errorMessageId = R.string.add_message_title_is_required;
        else if (message == null || message.isEmpty())
            errorMessageId = R.string.add_message_message_is_required;

        if (errorMessageId != -1) {
            getViewState().validationFailed(errorMessageId);
            return;
        }

        getViewState().startCreateFeedback();
        // The message is created first, because the upload needs the message id from its response.
        // Items emitted along the way are ignored: success is reported only on completion, and an
        // error in either step ends the progress and shows the error.
        feedbackRepository.createFeedback(account, title, message, details)
                .flatMap(response -> feedbackRepository.uploadAttachments(response.getMessageId(), attachments))
                .compose(Utils.applySchedulers())
                .subscribe(response -> {
                }, throwable -> {
                    getViewState().finishCreateFeedback();
                    getViewState().showError(throwable);
                }, () -> {
                    getViewState().finishCreateFeedback();
                    getViewState().successCreateFeedback();
                });
    }

    private void loadFeedbackThemes() {
        // The progress opened here is closed on every path: after a non-empty list, after an empty
        // list, and on error.
        getViewState().showFeedbackThemesProgress();
        feedbackRepository.getThemes()
                .compose(Utils.applySchedulers())
                .subscribe(list -> {
                    themes = list;
                    if (themes.size() > 0) {
                        getViewState().setFeedbackThemes(themes);
                        // The draft's theme is matched against each theme's value, and the view is
                        // given the position of the first match; if nothing matches, no theme is
                        // selected.
                        if (!initialThemeSet && feedbackDraft != null && feedbackDraft.theme != null) {
                            int i = 0;
                            for (FeedbackTheme theme : themes) {
                                if (theme.getValue().equals(feedbackDraft.theme)) {
                                    getViewState().setFeedbackTheme(i);
                                    break;
                                }
                                i++;
                            }
                        }

                        initialThemeSet = true;
                        getViewState().hideFeedbackThemesProgress();

                        // Cities are requested only after a non-empty theme list arrives, so an
                        // empty list or a failed theme load also leaves cities unloaded.
                        loadFeedbackCities();
                    }
                    else {
                        getViewState().showNoFeedbackThemesError();
                        getViewState().hideFeedbackThemesProgress();
                    }
                }, throwable -> {
                    // With no themes to restore, the next onThemeSelected should load templates
                    // normally.
                    suppressTemplatesChoice = false;
                    getViewState().showNoFeedbackThemesError();
                    getViewState().hideFeedbackThemesProgress();
                });
    }

    public void loadFeedbackCities() {
        getViewState().showFeedbackCitiesProgress();
        // Only cities for the site code stored in preferences are requested, and no parent value
        // is given.
        addressRepository.getValues(SibecoApp.getAppComponent().getSibecoPrefs().getSiteCode(), null, Address.Field.Type.CITY)
                .compose(Utils.applySchedulers())
                .subscribe(listOfCities -> {
                    cities = listOfCities;
                    // The list is sorted by its display value with String.compareTo, which is
                    // case-sensitive; for example "Abakan" comes before "Omsk", and any value
                    // starting with a capital comes before one starting with a lower-case letter.
                    Collections.sort(cities, new Comparator<Address.Field>() {
                        @Override
                        public int compare(Address.Field o1, Address.Field o2) {
                            return o1.getValue().compareTo(o2.getValue());
                        }
                    });
                    getViewState().setFeedbackCities(cities);

                    if (!initialCitySet && feedbackDraft != null && feedbackDraft.city != null) {
                        // Before the draft's city is matched, the first sorted city becomes the
                        // chosen one, so getBspid has a city even if the view reports no
                        // selection.
                        if (cities.size() > 0)
                            city = cities.get(0);

                        String[] citiesArray = new String[cities.size()];
                        for (int i=0; i<cities.size(); i++) {
                            citiesArray[i] = cities.get(i).getValue();
                        }

                        // The position sent to the view is the index in the sorted list, the same
                        // order the view received.
                        int i = 0;
                        for (String currentCity: citiesArray) {
                            if (currentCity.equals(feedbackDraft.city)) {
                                getViewState().setFeedbackCity(i);
                                break;
                            }
                            i++;
                        }
                    }

                    initialCitySet = true;
                    getViewState().hideFeedbackCitiesProgress();
                }, throwable -> {
                    getViewState().hideFeedbackCitiesProgress();
                    getViewState().showError(throwable);
                });
    }

    public void onCitySelected(int index) {
        // The index must be a valid position in the list last passed to setFeedbackCities,
        // otherwise get throws.
        city = cities.get(index);
    }

    private String getBspid() {
        // Returns an empty string when neither a city nor an account is set.
        String bspid = "";

        if (city != null) {
            // A city id is expected to hold two parts separated by "|"; for "12|345" the result is
            // "345". An id with one part, or with three or more, gives an empty string, and the
            // account's region is not used as a fallback in that case.
            String[] ids = city.getId().split("\\|");
            if (ids.length == 2)
                bspid = ids[1];
        }
        else if (account != null) {
            bspid = account.getRegion();
        }

        return bspid;
    }

    public void onThemeSelected(int index) {
        // The index refers to the themes list sent to the view by loadFeedbackThemes and must be
        // in range.
        theme = themes.get(index);
        if (!this.suppressTemplatesChoice && theme != null) {
            getViewState().startCreateFeedback();

            feedbackRepository.getThemeThemplatesByCity(theme.getId(), getBspid())
                    .compose(Utils.applySchedulers())
                    .subscribe(templates -> {
                        // One template fills in the foreword and message directly with no chooser;
                        // two or more show the chooser and the button to open it again; none
                        // clears both fields.
                        if (templates.size() == 1) {
                            getViewState().setFeedbackForeword(templates.get(0).getForeword());
                            getViewState().setFeedbackMessage(templates.get(0).getValue());
                            getViewState().setTemplateChooseButtonVisibility(false);
                        }
                        else if (templates.size() > 1) {
                            getViewState().setTemplateChooseButtonVisibility(true);
                            getViewState().showTemplatesChooser(templates);
                        }
                        else {
                            getViewState().setFeedbackForeword("");
                            getViewState().setFeedbackMessage("");
                            getViewState().setTemplateChooseButtonVisibility(false);
                        }
                        // startCreateFeedback and finishCreateFeedback here serve only as the
                        // progress indicator around the template request.
                        getViewState().finishCreateFeedback();
                    }, throwable -> {
                        getViewState().showError(throwable);
                        getViewState().finishCreateFeedback();
                        getViewState().setTemplateChooseButtonVisibility(false);
                    });
        }
        // Cleared on every call, so suppression affects only the first selection after the
        // presenter is built.
        this.suppressTemplatesChoice = false;
    }

    /**
     * Unlike onThemeSelected, the chooser is shown for any result, even an empty or single-item
     * list; the button stays visible only for more than one template.
     */
    public void onChooseTemplateClick() {
        if (theme != null) {
            getViewState().startCreateFeedback();
            feedbackRepository.getThemeThemplatesByCity(theme.getId(), getBspid())
                    .compose(Utils.applySchedulers())
                    .subscribe(templates -> {
                        getViewState().showTemplatesChooser(templates);
                        getViewState().finishCreateFeedback();
                        if (templates != null && templates.size() > 1) {
                            getViewState().setTemplateChooseButtonVisibility(true);
                        } else {
                            getViewState().setTemplateChooseButtonVisibility(false);
                        }
                    }, throwable -> {
                        getViewState().showError(throwable);
                        getViewState().finishCreateFeedback();
                        getViewState().setTemplateChooseButtonVisibility(false);
                    });
        }
    }

    public void saveFeedbackDraft(String theme, String message, String city, String foreword) {
        if (blockFeedbackDraftSaving)
            return;

        // The theme, city, foreword and message strings are stored exactly as the view passes
        // them, and the draft's theme and city are later matched by value against the loaded
        // lists.
        FeedbackDraft draft = new FeedbackDraft();
        draft.theme = theme;
        draft.city = city;

        if (account != null)
            draft.accountId = account.getId();

        draft.foreword = foreword;
        draft.message = message;

        List<FeedbackDraftAttachment> listOfAttachments = new ArrayList<>();
        for (Attachment attachment: this.attachments) {
            FeedbackDraftAttachment feedbackDraftAttachment = new FeedbackDraftAttachment();
            File file = attachment.getFile();
            // A missing file is stored as an empty path, which initFromDraft reads back as no
            // file.
            feedbackDraftAttachment.filePath = file != null ? file.getPath() : "";
            // Every attachment must have a non-null Uri, otherwise toString throws here.
            feedbackDraftAttachment.uriString = attachment.getUri().toString();
            feedbackDraftAttachment.name = attachment.getName();
            listOfAttachments.add(feedbackDraftAttachment);
        }

        draft.attachments = listOfAttachments;

        SibecoApp.getAppComponent().getSibecoPrefs().saveFeedbackDraft(draft);
    }

    public void initFromDraft() {
        if (feedbackDraft != null) {

            // Draft account, foreword, message and attachments are each restored only when present
            // and non-empty.
            if (feedbackDraft.accountId != null && feedbackDraft.accountId.length() > 0)
                accountsRepository.getAccounts()
                        .first()
                        .doOnNext(list -> {
                            if (list == null || list.isEmpty())
                                throw new NoSuchElementException();
                        })
                        .compose(Utils.applySchedulers())
                        .subscribe(accounts -> {
                            // Only the first account whose id equals the draft's id is selected.
                            // If none matches, no accounts exist, or the request fails, the
                            // account stays as it was and no error is shown.
                            for (Account acc: accounts) {
                                if (acc.getId().equals(feedbackDraft.accountId)) {
                                    this.account = acc;
                                    getViewState().setAccount(account);
                                    return;
                                }
                            }
                        }, throwable ->
                        {

                        });

            if (feedbackDraft.foreword != null && feedbackDraft.foreword.length() > 0)
                getViewState().setFeedbackForeword(feedbackDraft.foreword);

            if (feedbackDraft.message != null && feedbackDraft.message.length() > 0)
                getViewState().setFeedbackMessage(feedbackDraft.message);

            if (feedbackDraft.attachments != null && feedbackDraft.attachments.size() > 0) {
                List<Attachment> listOfAttachments = new ArrayList<>();
                for (FeedbackDraftAttachment feedbackDraftAttachment: feedbackDraft.attachments)
                try {
                    File file = null;
                    if (feedbackDraftAttachment.filePath != null && feedbackDraftAttachment.filePath.length() > 0)
                        file = new File(feedbackDraftAttachment.filePath);
                    Uri uri = Uri.parse(feedbackDraftAttachment.uriString);
                    Attachment attachment = Attachment.builder()
                            .file(file)
                            .uri(uri)
                            .name(feedbackDraftAttachment.name)
                            .build();
                    listOfAttachments.add(attachment);
                } catch (Exception e) {
                    // attachments that cannot be restored are skipped
                }

                // The restored list replaces any attachments added before this call, although the
                // view is only sent additions.
                attachments = listOfAttachments;
                for (Attachment attachment: attachments)
                    getViewState().addAttachment(attachment);
            }
        }
    }

    public void clearFeedbackDraft() {
        // The draft is removed from preferences, and saveFeedbackDraft is blocked so that it is
        // not written again from this presenter.
        SibecoApp.getAppComponent().getSibecoPrefs().clearFeedbackDraft();
        blockFeedbackDraftSaving = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the constructor's accounts subscription is stopped here.
        if (accountsSubscription != null)
            accountsSubscription.unsubscribe();
    }

    public String getCityCode() {
        String bspid = getBspid();
        // getBspid never returns null, so this search always runs, and an empty bspid matches only
        // a city code whose id is empty.
        if (bspid != null && bspid.length() >= 0)
        {
            for (Address.Field city : citiesCodes) {
                // Ids are compared ignoring case. For example, a bspid of "345" matches a code
                // with id "345" and returns that code's value; if no code matches, or the codes
                // have not loaded, the result is an empty string.
                if (city.getId().equalsIgnoreCase(bspid))
                    return city.getValue();
            }
        }

        return "";
    }
}
