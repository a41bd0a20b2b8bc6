/*
 * Loads incident reports for the logged-in user from PublicControlApi, converts them to Incident
 * models and keeps a local copy in IncidentStorage. A request for the first page (null date) is
 * wrapped by OfflineObservable together with the stored list and reports offline state through
 * notifyOffline. A request for a later page goes only to the network and adds to storage. Every
 * page fetched by loadIncidents is also pushed to a PublishSubject, so screens that listen through
 * incidentNotifier learn whether to replace their list or extend it. Incident types are cached in
 * memory, and finished attachment uploads trigger a background reload of the first page.
 */
package ru.caltero.general.presentation.repository;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Builder;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.Incident;
import ru.caltero.general.presentation.model.data.IncidentMessage;
import ru.caltero.general.presentation.model.data.IncidentType;
import ru.caltero.general.presentation.model.data.Place;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.PublicControlApi;
import ru.caltero.general.presentation.model.network.data.CreateIncidentRequest;
import ru.caltero.general.presentation.model.network.data.CreateIncidentResponse;
import ru.caltero.general.presentation.model.network.data.MessageIncidentListResponse;
import ru.caltero.general.presentation.model.network.data.PublicControlListResponse;
import ru.caltero.general.presentation.model.network.data.PublicControlTypesResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SendMessageRequest;
import ru.caltero.general.presentation.model.network.data.SendMessageResponse;
import ru.caltero.general.presentation.model.network.data.UploadAttachmentRequest;
import ru.caltero.general.presentation.offline.OfflineObservable;
import ru.caltero.general.presentation.storage.IncidentStorage;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class PublicControlRepository extends OfflineRepository implements ChatRepository<Incident> {

    /**
     * Number of incidents asked for in each request, for both the first page and later pages.
     */
    public static final int INCIDENTS_PAGE_SIZE = 20;

    private ApiProvider apiProvider;
    private SibecoPrefs sibecoPrefs;
    private DateStringFormatter dateStringFormatter;
    private final IncidentStorage incidentStorage;
    /**
     * Stays null until the first successful type fetch and is never reset here, so later calls
     * reuse that first list.
     */
    private List<IncidentType> incidentTypes;
    /**
     * A PublishSubject does not replay, so a subscriber gets only the pages emitted after it
     * subscribes.
     */
    private Subject<ServiceIncidentData, ServiceIncidentData> serviceIncidentDataSubject;

    public PublicControlRepository(ApiProvider apiProvider,
                                   SibecoPrefs sibecoPrefs,
                                   DateStringFormatter dateStringFormatter,
                                   IncidentStorage incidentStorage) {
        this.apiProvider = apiProvider;
        this.sibecoPrefs = sibecoPrefs;
        this.dateStringFormatter = dateStringFormatter;
        this.incidentStorage = incidentStorage;
        this.serviceIncidentDataSubject = PublishSubject.create();
    }

    private PublicControlApi getApi() {
        return apiProvider.getPublicControlApi();
    }

    /**
     * A null date means a full refresh that replaces the stored table; a non-null date fetches the
     * page keyed by that date, formatted by dateStringFormatter, and adds it to storage without an
     * offline fallback.
     */
    public Observable<List<Incident>> loadIncidents(Date date) {
        if (date == null) {
            //если date == null то это значит что требуется обновить данные с сервера
            return OfflineObservable.create(
                    getApi().getIncidents(sibecoPrefs.getLoginId(), INCIDENTS_PAGE_SIZE)
                    .flatMapIterable(PublicControlListResponse::getData)
                    .map(this::transformToIncident)
                    .toList()
                    .doOnNext(incidents -> emitIncidents(null, incidents))
                    .doOnNext(incidentStorage::recreateTable),
                   incidentStorage.getAll()
                    ).compose(OfflineObservable.transform(this::notifyOffline));
        } else {
            //date != null значит подгружаем еще инциденты
            return getApi().getIncidents(sibecoPrefs.getLoginId(),
                    dateStringFormatter.format(date), INCIDENTS_PAGE_SIZE)
                    .flatMapIterable(PublicControlListResponse::getData)
                    .map(this::transformToIncident)
                    .toList()
                    .doOnNext(incidents -> emitIncidents(date, incidents))
                    .doOnNext(incidentStorage::saveModels);

        }
    }

    /**
     * The refresh flag is true exactly when date is null, which tells listeners to replace their
     * list rather than append to it.
     */
    private void emitIncidents(Date date, List<Incident> incidents) {
        serviceIncidentDataSubject.onNext(new ServiceIncidentData(incidents, date == null));
    }

    public Observable<ServiceIncidentData> incidentNotifier() {
        return serviceIncidentDataSubject;
    }


    /**
     * Builds the list-level incident only; messages, address and closed state are left unset here
     * and are filled by the message-level transform.
     */
    private Incident transformToIncident(PublicControlListResponse.Element element) {
        return Incident.builder()
                .id(element.getIncidentId())
                .subject(element.getSubject())
                .lastMessageTime(element.getLastMessageTime())
                .creationDate(element.getDateCreate())
                .lat(element.getLatitude())
                .lng(element.getLongitude())
                .notViewed(element.isNotViewed())
                .build();
    }

    /**
     * Two calls made before the first fetch completes both go to the network, because the cache is
     * written only in doOnNext once a list arrives.
     */
    public Observable<List<IncidentType>> getIncidentTypes() {
        return incidentTypes != null ? Observable.just(incidentTypes) :
                getApi().getIncidentTypes()
                        .flatMapIterable(PublicControlTypesResponse::getData)
                        .map(this::transformToIncidentType)
                        .toList()
                        .doOnNext(types -> incidentTypes = types);
    }

    private IncidentType transformToIncidentType(PublicControlTypesResponse.Element element) {
        return IncidentType.builder()
                .name(element.getName())
                .id(element.getTypeEventId())
                .build();
    }

    /**
     * The server's reply is returned as is; nothing is stored or emitted on the incident notifier.
     */
    public Observable<CreateIncidentResponse> createIncident(String subject,
                                                             IncidentType type,
                                                             Place place,
                                                             String text,
                                                             String fullName,
                                                             String phone) {
        // place and type are dereferenced directly, so both must be non-null.
        final CreateIncidentRequest request = CreateIncidentRequest.builder()
                .loginId(sibecoPrefs.getLoginId())
                .subject(subject)
                .description(text)
                .latitude(place.getLatitude())
                .longitude(place.getLongitude())
                .address(place.getAddress())
                .fullName(fullName)
                .email(phone)
                .typeEventId(type.getId())
                .build();
        return getApi().createIncident(request);
    }

    @Override
    public Observable<Incident> loadMessages(String subjectId) {
        // Emits one Incident carrying its full message list, and each one fetched from the network
        // is written to storage; the stored incident with the same id is the other source given to
        // OfflineObservable.
        return OfflineObservable.create(
                getApi().getMessages(subjectId)
                        .map(this::transformToIncident)
                        .doOnNext(incidentStorage::saveModel),
                incidentStorage.getById(subjectId)
        ).compose(OfflineObservable.transform(this::notifyOffline));
    }

    /**
     * The response's messages are copied into a new RealmList so the model owns its own list, and
     * the last message time is used as the creation date.
     */
    private Incident transformToIncident(MessageIncidentListResponse response) {
        RealmList<IncidentMessage> messages = new RealmList<>();
        messages.addAll(response.getMessages());
        return Incident.builder().id(response.getSubjectId())
                .creationDate(response.getLastMessageTime())
                .messages(messages)
                .notViewed(response.isNotViewed())
                .subject(response.getName())
                .address(response.getAddress())
                .closed(response.isClosed())
                .build();
    }

    @Override
    public Observable<SendMessageResponse> sendMessage(String incidentId, SendMessageRequest request) {
        return getApi().sendMessage(incidentId, request);
    }

    @Override
    public Observable<Response<Response.Status>> uploadAttachments(String incidentId, List<Attachment> attachments) {
        // The caller's list is copied first, so changes made to it after this call do not change
        // what is uploaded. Attachments whose Base64 body comes back null are skipped instead of
        // failing the stream. Because flatMap is used, uploads can run at the same time and their
        // responses can arrive in any order.
        return Observable.from(new ArrayList<>(attachments))
                .map(attachment ->
                        UploadAttachmentRequest.builder()
                                .fileName(attachment.getName())
                                .fileBody(AttachmentUtils.getBase64(attachment.getUri()))
                                .build()
                )
                .filter(request -> request.getFileBody() != null)
                .flatMap(request -> getApi().uploadAttachment(incidentId, request))
                .doOnCompleted(() -> {
                    // After every upload has finished, the first page is reloaded in the
                    // background so storage and notifier subscribers pick up the change. Its
                    // result and errors are ignored. On an upload error the stream ends with
                    // that error, and this refresh does not run.
                    loadIncidents(null)
                        .subscribe((ignored) -> {}, (ignored) -> {});
                });
    }

    /**
     * One page pushed through incidentNotifier; refresh is true for a first-page reload and false
     * for a later page.
     */
    @Builder
    public static class ServiceIncidentData {
        List<Incident> data;
        boolean refresh;

        ServiceIncidentData(List<Incident> data, boolean refresh) {
            this.data = data;
            this.refresh = refresh;
        }

        public List<Incident> getData() {
            return data;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }


}
