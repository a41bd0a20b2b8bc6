/*
 * Serves the feedback screens for the logged-in user through FeedbackApi. It lists feedback
 * subjects, loads a subject's messages, creates subjects, sends messages, uploads attachments,
 * counts unread messages, and fetches themes and templates. Subject lists and message threads are
 * written to FeedbackStorage. The first-page subject load and the message load go through
 * OfflineObservable, which falls back to stored data and reports through notifyOffline. Every
 * subject list from loadSubjects is also pushed into feedbacksEmitter, so subscribers of
 * feedbackNotifier see reloads started elsewhere, such as the one after attachment uploads. Themes
 * and templates are cached in memory for the life of the instance.
 */
package ru.caltero.general.presentation.repository;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lombok.Builder;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.Feedback;
import ru.caltero.general.presentation.model.data.FeedbackTemplate;
import ru.caltero.general.presentation.model.data.FeedbackTheme;
import ru.caltero.general.presentation.model.data.Message;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.FeedbackApi;
import ru.caltero.general.presentation.model.network.data.CountNoViewMessageResponse;
import ru.caltero.general.presentation.model.network.data.CreateFeedbackRequest;
import ru.caltero.general.presentation.model.network.data.CreateFeedbackResponse;
import ru.caltero.general.presentation.model.network.data.FeedbackSubjectsResponse;
import ru.caltero.general.presentation.model.network.data.FeedbackTemplatesRequest;
import ru.caltero.general.presentation.model.network.data.MessageListResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SendMessageRequest;
import ru.caltero.general.presentation.model.network.data.SendMessageResponse;
import ru.caltero.general.presentation.model.network.data.UploadAttachmentRequest;
import ru.caltero.general.presentation.offline.OfflineObservable;
import ru.caltero.general.presentation.storage.FeedbackStorage;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class FeedbackRepository extends OfflineRepository implements ChatRepository<Feedback> {

    /**
     * Sent as the page size with every subjects request.
     */
    public static final int FEEDBACK_PAGE_SIZE = 20;

    private ApiProvider apiProvider;
    private  SibecoPrefs sibecoPrefs;
    private  DateStringFormatter dateStringFormatter;
    private final FeedbackStorage feedbackStorage;
    /**
     * A PublishSubject replays nothing, so subscribers receive only the lists emitted after they
     * subscribe.
     */
    private Subject<ServiceFeedbackData,ServiceFeedbackData> feedbacksEmitter;

    public FeedbackRepository(ApiProvider apiProvider, SibecoPrefs sibecoPrefs,  DateStringFormatter dateStringFormatter,  FeedbackStorage feedbackStorage) {
        this.apiProvider = apiProvider;
        this.sibecoPrefs = sibecoPrefs;
        this.dateStringFormatter = dateStringFormatter;
        this.feedbackStorage = feedbackStorage;

        feedbacksEmitter = PublishSubject.create();
    }

    private FeedbackApi getApi() {
        return apiProvider.getFeedbackApi();
    }

    /**
     * A null date loads the first page with offline fallback and marks the emission as a refresh.
     * A non-null date is formatted and sent with the page size; that load has no local fallback
     * and is not a refresh.
     */
    public Observable<List<Feedback>> loadSubjects(Date date) {
        if (date == null) {
            // The complete network list goes to recreateTable in one call, whereas the dated
            // branch adds its page with saveModels.
            Observable<List<Feedback>> network = getApi().getSubjects(sibecoPrefs.getLoginId(), FEEDBACK_PAGE_SIZE)
                    .flatMapIterable(FeedbackSubjectsResponse::getData)
                    .map(this::transformToFeedback)
                    .toList()
                    .doOnNext(feedbackStorage::recreateTable);
            Observable<List<Feedback>> local  = feedbackStorage.getAll();
            // The doOnNext sits after the offline composition, so both a stored list and a network
            // list are pushed to feedbacksEmitter.
            return OfflineObservable.create(network, local)
                    .compose(OfflineObservable.transform(this::notifyOffline))
                    .doOnNext( list -> emitFeedbackList(null,list));
        } else {
            // Network errors on this branch reach the subscriber directly, because no local source
            // is combined in.
            return getApi().getSubjects(sibecoPrefs.getLoginId(),
                    dateStringFormatter.format(date), FEEDBACK_PAGE_SIZE)
                    .flatMapIterable(FeedbackSubjectsResponse::getData)
                    .map(this::transformToFeedback)
                    .toList()
                    .doOnNext(feedbackStorage::saveModels)
                    .doOnNext(list -> emitFeedbackList(date, list));
        }
    }

    /**
     * refresh is true exactly when date is null, matching the first-page branch of loadSubjects.
     */
    private void emitFeedbackList(Date date, List<Feedback> list)
    {
        feedbacksEmitter.onNext(
                ServiceFeedbackData.builder()
                    .data(list)
                    .refresh(date == null).build());
    }

    public Observable<ServiceFeedbackData> feedbackNotifier(){
        return feedbacksEmitter;
    }

    /**
     * notViewed is derived from the count: newMessage 3 gives true and 0 gives false.
     */
    private Feedback transformToFeedback(FeedbackSubjectsResponse.Subject subject) {
        return Feedback.builder()
                .id(subject.getSubjectId())
                .name(subject.getName())
                .notViewed(subject.getNewMessage() != 0)
                .lastMessageTime(subject.getLastMessageTime())
                .newMessage(subject.getNewMessage())
                .build();
    }

    /**
     * A null account is sent to the API as the id "-1".
     */
    public Observable<CreateFeedbackResponse> createFeedback(Account account, String subject, String message, String city) {
        CreateFeedbackRequest request = CreateFeedbackRequest.builder()
                .subject(subject)
                .message(message)
                .city(city)
                .build();
        return getApi().createFeedback(sibecoPrefs.getLoginId(), account == null ? "-1" : account.getId(), request);
    }

    @Override
    public Observable<Feedback> loadMessages(String id) {
        Observable<Feedback> network = getApi().getMessages(id)
                .map(this::transformToFeedback)
                .doOnNext(feedbackStorage::saveModel);
        // Long.valueOf runs as soon as loadMessages is called, so a non-numeric id throws
        // NumberFormatException before any subscription.
        Observable<Feedback> local = feedbackStorage.getById(Long.valueOf(id));
         return OfflineObservable.create(network, local)
                .compose(OfflineObservable.transform(this::notifyOffline));

    }

    /**
     * The response's message list is reversed in place, so the response object itself changes. The
     * messages are then copied into a RealmList for the stored Feedback.
     */
    private Feedback transformToFeedback(MessageListResponse messageListResponse) {
        Collections.reverse(messageListResponse.getMessages());
        RealmList<Message> messages = new RealmList<>();
        messages.addAll(messageListResponse.getMessages());
        return Feedback.builder()
                .notViewed(messageListResponse.getNewMessage() != 0)
                .id(messageListResponse.getSubjectId())
                .newMessage(messageListResponse.getNewMessage())
                .lastMessageTime(messageListResponse.getLastMessageTime())
                .messages(messages)
                .name(messageListResponse.getName())
                .build();
    }

    /**
     * Only forwards the parent id and text; storage and feedbacksEmitter are not updated here.
     */
    @Override
    public Observable<SendMessageResponse> sendMessage(String subjectId, SendMessageRequest sendMessageRequest) {
        return getApi().sendMessage(subjectId, sendMessageRequest.getParentMessageId(), sendMessageRequest.getMsgText());
    }

    /**
     * The attachments are copied first, so later changes to the caller's list do not affect this
     * stream. Attachments whose Base64 body is null are dropped silently. Each remaining one
     * becomes its own upload request. On completion, even if every attachment was dropped, a
     * fire-and-forget loadSubjects(null) rebuilds the stored subjects and notifies
     * feedbackNotifier subscribers.
     */
    @Override
    public Observable<Response<Response.Status>> uploadAttachments(String id, List<Attachment> attachments) {
        return Observable.from(new ArrayList<>(attachments))
                .map(attachment -> UploadAttachmentRequest.builder()
                        .fileName(attachment.getName())
                        .fileBody(AttachmentUtils.getBase64(attachment.getUri()))
                        .build())
                .filter(request -> request.getFileBody() != null)
                .flatMap(request -> getApi().uploadAttachment(id, request))
                .doOnCompleted(() -> loadSubjects(null).subscribe());
    }

    /**
     * Reads the same response field as getCountOfFeedbackUnReadMessages; the two differ only in
     * the endpoint called.
     */
    public Observable<Integer> getCountOfNoViewMessages() {
        return getApi().getCountOfNoViewMessages(sibecoPrefs.getLoginId())
                .map(CountNoViewMessageResponse::getMsgNoViwedCount);
    }

    public Observable<Integer> getCountOfFeedbackUnReadMessages() {
        return getApi().getCountOfFeedbackUnReadMessages(sibecoPrefs.getLoginId())
                .map(CountNoViewMessageResponse::getMsgNoViwedCount);
    }

    /**
     * Stays null until the first successful fetch and is never cleared. Calls made before that
     * result arrives each reach the network.
     */
    private List<FeedbackTheme> themes;

    public Observable<List<FeedbackTheme>> getThemes() {
        if (themes != null) return Observable.just(themes);
        // The cache is filled as a side effect of the emission, so an unsubscribed Observable
        // stores nothing.
        return getApi().getThemes().map(oResponse -> themes = oResponse.getData());
    }

    /**
     * Cache for getThemeThemplates, keyed by theme id only.
     */
    private HashMap<String, List<FeedbackTemplate>> themesTemplates = new HashMap<>();

    /**
     * Cache for getThemeThemplatesByCity, keyed by theme id and city id.
     */
    private HashMap<String, List<FeedbackTemplate>> cityThemesTemplates = new HashMap<>();

    /**
     * An empty list from the server is cached too, because only a null entry triggers a new
     * request.
     */
    public Observable<List<FeedbackTemplate>> getThemeThemplates(String themeId) {
        List<FeedbackTemplate> list = themesTemplates.get(themeId);
        if (list != null) return Observable.just(list);
        return getApi().getThemeTemplates(themeId).map(oResponse -> {
            themesTemplates.put(themeId, oResponse.getData());
            return oResponse.getData();
        });
    }

    public Observable<List<FeedbackTemplate>> getThemeThemplatesByCity(String themeId, String cityId) {
        // Joining with a newline keeps the theme and city distinct, for example "5\n12".
        String cacheKey = themeId + "\n" + cityId;
        List<FeedbackTemplate> list = cityThemesTemplates.get(cacheKey);
        // A cached entry is returned only for the same theme id and city id.
        if (list != null) return Observable.just(list);
        // Falls back to theme 1 when the id is not numeric
        int int_themeId;
        // Any exception from parsing, including one for a null themeId, sends the request with
        // theme 1.
        try{
            int_themeId = Integer.parseInt(themeId);
        }catch (Exception e){
            int_themeId = 1;
        }

        // IdTheme carries the parsed or fallback theme number, and Bspid carries the city id
        // unchanged.
        FeedbackTemplatesRequest feedbackTemplatesRequest = FeedbackTemplatesRequest.builder()
                .IdTheme(int_themeId)
                .Bspid(cityId)
                .build();
        return getApi().getThemeTemplatesByCity(feedbackTemplatesRequest).map(oResponse -> {
            // Stored under the original string id and city, even when the request used theme 1.
            cityThemesTemplates.put(cacheKey, oResponse.getData());
            return oResponse.getData();
        });
    }

    /**
     * Message pushed through feedbackNotifier. refresh is true when the list came from the
     * null-date load and false for dated loads.
     */
    public static class ServiceFeedbackData
    {
        /**
         * The constructor is package-private, so outside code receives instances rather than
         * building them; here they are built through the generated builder.
         */
        @Builder
        ServiceFeedbackData(List<Feedback> data, boolean refresh) {
            this.data = data;
            this.refresh = refresh;
        }

        List<Feedback> data;
        boolean refresh;

        public List<Feedback> getData() {
            return data;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }
}
