/*
 * Loads a user's meters from the meters API and keeps them in three places: the in-memory `meters`
 * field, the `MeterStorage` table, and one `BehaviorSubject` per account code. `getAllMeters` is
 * the single path that fetches and caches the list. `loadMeters` filters that list down to one
 * account and pushes the result to that account's subject, so screens that observe
 * `getAccountMetersSubject` see each reload. The remaining methods build request objects from a
 * `Meter` and an `Account` for history, flow calculation and saving readings.
 */
package ru.caltero.general.presentation.repository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.LegalEntityMeterInfo;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.model.data.MeterHistory;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.MetersApi;
import ru.caltero.general.presentation.model.network.data.IPUInputDataLegalInfo;
import ru.caltero.general.presentation.model.network.data.LegalEntityMeterFlowRequest;
import ru.caltero.general.presentation.model.network.data.MeterFlowRequest;
import ru.caltero.general.presentation.model.network.data.MeterFlowResponse;
import ru.caltero.general.presentation.model.network.data.MeterHistoryResponse;
import ru.caltero.general.presentation.model.network.data.MetersListResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SaveLegalEntityMeterRequest;
import ru.caltero.general.presentation.model.network.data.SaveLegalTUMetersValuesRequest;
import ru.caltero.general.presentation.model.network.data.SaveMeterRequest;
import ru.caltero.general.presentation.offline.OfflineObservable;
import ru.caltero.general.presentation.storage.MeterStorage;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MeterRepository extends OfflineRepository {

	/**
	 * The login id from here is sent with the meter list and legal-entity info requests.
	 */
	private SibecoPrefs mPrefs;
	private ApiProvider mApiProvider;
	final MeterStorage meterStorage;
	/**
	 * In-memory copy of the most recent list emitted by `getAllMeters`; it stays null until the
	 * first emission. It is served without a network call when `refresh` is false.
	 */
	List<Meter> meters;
	/**
	 * Keyed by account code. Each subject is created on first request and kept for the life of the
	 * repository, so late subscribers get the last list pushed for that account.
	 */
	private final Map<String, BehaviorSubject<List<Meter>>> behaviorAccountSubject = new HashMap<>();
	/**
	 * Pattern is day, month, four-digit year, with two-digit day and month, as sent in the history
	 * request.
	 */
	private static SimpleDateFormat sHistoryDateFormat = new SimpleDateFormat("dd.MM.yyyy");

	public MeterRepository(SibecoPrefs prefs, ApiProvider provider, MeterStorage storage) {
		mPrefs = prefs;
		mApiProvider = provider;
        meterStorage = storage;
	}

	public Observable<List<Meter>> loadMeters(Account account) {

		// Always forces a refresh, so the `meters` cache never satisfies this call.
		return getAllMeters(true)
				.flatMapIterable(list -> list)
                .filter(item -> account == null || account.containsMeter(item))
				.toList()
				.doOnNext(list -> {
                    // With a null account nothing is pushed to any subject, because there is no
                    // code to key it by.
                    if (account != null) {
                        // Emits the filtered list of that account, not the full list, to the
                        // account's subject.
                        getOrCreateMetersSubject(account.getCode()).onNext(list);
                    }
                });
	}

    /**
     * Lazily creates the subject on the first lookup for a code. Repeated calls with the same code
     * return the same instance, so earlier subscribers keep receiving updates.
     */
    private BehaviorSubject<List<Meter>> getOrCreateMetersSubject(String accountCode) {

        BehaviorSubject<List<Meter>> subject = behaviorAccountSubject.get(accountCode);

        if (subject == null) {
            subject = BehaviorSubject.create();
            behaviorAccountSubject.put(accountCode, subject);
        }

        return subject;
    }

    /**
     * Public entry point for observers. It may create an empty subject before any load, in which
     * case subscribers get nothing until `loadMeters` runs for that account.
     */
    public BehaviorSubject<List<Meter>> getAccountMetersSubject(String accountCode) {

        return getOrCreateMetersSubject(accountCode);
    }

    public Observable<List<Meter>> getAllMeters(boolean refresh) {
        // The cache is used only when a refresh is not asked for and a list was already emitted.
        // Otherwise this falls through to the network.
        if (!refresh && meters != null) {
            return Observable.just(meters);
        }

        Observable <List<Meter>> apiObserver = getApi().getListWithTwoScale(mPrefs.getLoginId())
                .map(response -> {
                    // A null response body becomes an empty list, so the table is still recreated
                    // (emptied) rather than the stream failing.
                    if(response == null) {
                        return Collections.<MetersListResponse.AccountMeterInfo>emptyList();
                    }
                    return response.getData();
                })
                .flatMapIterable(t -> t)
                .map(this::buildAccountsList)
                .toList()
                .doOnNext(meterStorage::recreateTable);
        // `OfflineObservable` is given both the network stream and the stored list;
        // `notifyOffline` is passed in so network errors reach the shared offline emitter.
        // Whichever list comes out is then cached by `setMeters`.
        return OfflineObservable
                .create(apiObserver, meterStorage.getAll())
                .compose(OfflineObservable.transform(this::notifyOffline))
                .doOnNext(this::setMeters);
    }

    /**
     * Public so that callers can overwrite the in-memory cache that `getAllMeters(false)` returns.
     */
    public void setMeters(List<Meter> meters) {
        this.meters = meters;
    }

    /**
     * Maps one server record to a `Meter`. Both `id` and `regPointId` take the same registration
     * point id, and the fields ending in 2 carry the second scale of a two-scale meter.
     */
    private Meter buildAccountsList(MetersListResponse.AccountMeterInfo acc) {
        return Meter.builder()
                .id(acc.getRegPointId())
                .regPointId(acc.getRegPointId())
                .accountId(acc.getAbonentCode())
                .contractId(acc.getContractId())
                .clientType(acc.getClientType().type)
                .number(acc.getNumber())
                .itemCode(acc.getItem())
                .name(acc.getItemName())
                .state(acc.isState())
                .lastDateValue(acc.getDateValue())
                .measurementType(acc.getMeasurementType())
                .unitsName(acc.getUnitsName())
                .value(acc.getUnitValue())
                .sum(acc.getSumValue())
                .serialNum(acc.getSerialNum())
                .counterType(acc.getCounterType())
                .digitsNumber(acc.getNumberDigits())
                .verificationPeriod(acc.getVerificationPeriod())
                .address(acc.getAddress())
                .vegaRegPointId(acc.getVegaRegPointId())
                .regPointName(acc.getRegPointName())
                .lastCheckDate(acc.getLastCheckDate())
                .statusElc(acc.getStatusElc())
                .regPointId2(acc.getRegPointId2())
                .regPointNum2(acc.getRegPointNum2())
                .unit2(acc.getUnit2())
                .numberDigits2(acc.getNumberDigits2())
                .value2(acc.getValue2())
                .rashod2(acc.getRashod2())
                .tarif2(acc.getTarif2())
                .sumValue2(acc.getSumValue2())
                .build();
    }

	public Observable<List<MeterHistory>> loadHistory(Meter meter, Account account, Date dateFrom, Date dateTo) {

		// The account id and meter id identify the series. Both bounds are formatted with
		// `sHistoryDateFormat`, so only the calendar day of each `Date` is sent.
		return getApi().getHistory(
                    account.getId(),
                    meter.getId(),
                    sHistoryDateFormat.format(dateFrom),
					sHistoryDateFormat.format(dateTo))
				.map(response -> {
                    // A null response yields an empty history list instead of an error.
                    if(response == null) {
                        return new ArrayList<MeterHistoryResponse.HistoryInfo>();
                    }
                    return response.getData();
                })
				.flatMapIterable(l -> l)
				.map(this::buildMeterHistory)
				.toList();
	}

	private MeterHistory buildMeterHistory(MeterHistoryResponse.HistoryInfo historyInfo) {

		return MeterHistory.builder()
				.dateValue(historyInfo.getDateValue())
				.unitValue(historyInfo.getUnitValue())
				.value(historyInfo.getValue())
				.build();
	}

	/**
	 * Asks the server to compute the flow for one reading entered on one scale. `bSPID` is the
	 * account region, and only the `RValue` string of the response is returned.
	 */
	public Observable<String> getFlow(Meter meter, Account account, String value1, String dateValue) {

		MeterFlowRequest request = MeterFlowRequest.builder()
				.regId(meter.getId())
				.bSPID(account.getRegion())
				.currentValue(value1)
				.inputDate(dateValue)
				.build();

		return getApi().getMeterFlow(request)
				.map(MeterFlowResponse::getRValue);
	}

    /**
     * Two-scale variant. The whole response is returned, so the caller can read the results for
     * both scales.
     */
    public Observable<MeterFlowResponse> getFlowTwoScale(Meter meter, Account account, String value1, String value2, String dateValue) {

        MeterFlowRequest request = MeterFlowRequest.builder()
                .regId(meter.getId())
                .bSPID(account.getRegion())
                .currentValue(value1)
                .regId2(meter.getRegPointId2() != null ? meter.getRegPointId2().toString() : null)
                .currentValue2(value2)
                .inputDate(dateValue)
                .build();

        return getApi().getMeterFlowTwoScale(request);
    }

    /**
     * The start value is parsed with `Double.parseDouble`, so a non-numeric string fails here with
     * `NumberFormatException` before any request is sent. The end value is passed through as a
     * string.
     */
    public Observable<String> getLegalEntityMeterFlow(Meter meter, Account account, LegalEntityMeterInfo info) {
        LegalEntityMeterFlowRequest request = LegalEntityMeterFlowRequest.builder()
                .regPointId(meter.getId())
                .bSPID(account.getRegion())
                .startValue(Double.parseDouble(info.getStartValue()))
                .currentValue(info.getEndValue())
                .startDate(SibecoApp.getAppComponent().dayMonthFormatter().format(SibecoApp.getAppComponent().stringPaginationFormatter().format(info.getStartDate())))
                .dateValue(SibecoApp.getAppComponent().dayMonthFormatter().format(SibecoApp.getAppComponent().stringPaginationFormatter().format(info.getEndDate())))
                .build();

        return getApi().getLegalEntityMeterFlow(request)
                .map(MeterFlowResponse::getRValue);
    }

	/**
	 * The second registration point id is turned into a string, or sent as null for single-scale
	 * meters, the same way as in `getFlowTwoScale`.
	 */
	public Observable<Boolean> saveFlowTwoScale(Meter meter, Account account, String value1, String value2, String dateValue) {

		return getApi().saveMeterTwoScale(SaveMeterRequest.builder()
				.regId(meter.getId())
                .regId2(meter.getRegPointId2() != null ? String.valueOf(meter.getRegPointId2()) : null)
				.bSPID(account.getRegion())
				.currentValue(value1)
                .currentValue2(value2)
				.inputDate(dateValue)
				.build())
				.map(this::checkSaveFlow);
	}

    /**
     * Builds the same fields as `getLegalEntityMeterFlow`, with the same start-value parsing and
     * date formatting, but posts them to the save endpoint.
     */
    public Observable<Boolean> saveLegalEntityMeterFlow(Meter meter, Account account, LegalEntityMeterInfo info) {

        return getApi().saveLegalEntityMeter(SaveLegalEntityMeterRequest.builder()
                .regPointId(meter.getId())
                .bSPID(account.getRegion())
                .startValue(Double.parseDouble(info.getStartValue()))
                .currentValue(info.getEndValue())
                .startDate(SibecoApp.getAppComponent().dayMonthFormatter().format(SibecoApp.getAppComponent().stringPaginationFormatter().format(info.getStartDate())))
                .dateValue(SibecoApp.getAppComponent().dayMonthFormatter().format(SibecoApp.getAppComponent().stringPaginationFormatter().format(info.getEndDate())))
                .build())
                .map(this::checkSaveFlow);
    }

    /**
     * Sends all readings for the account's region in one request, with a fixed `SourceId` literal.
     */
    public Observable<Boolean> saveLegalTUMetersValues(Account account, List<IPUInputDataLegalInfo> data) {

        return getApi().saveLegalTUMetersValues(SaveLegalTUMetersValuesRequest.builder()
                .BSPID(account.getRegion())
                .SourceId(5)
                .Data(data)
                .build())
                .map(this::checkSaveFlow);
    }

    public Observable<LegalEntityMeterInfo> getLegalEntityMeterInfo(Meter meter, Account account) {

        // Copies each field of the network response one-to-one into the `LegalEntityMeterInfo`
        // model; no values are converted.
        return getApi().getLegalEntityMeterInfo(account.getRegion(), mPrefs.getLoginId(), meter.getId())
                .map(_info -> {
                    LegalEntityMeterInfo info = LegalEntityMeterInfo.builder()
                            .startDate(_info.getStartDate())
                            .startValue(_info.getStartValue())
                            .endDate(_info.getEndDate())
                            .endValue(_info.getEndValue())
                            .minStartDate(_info.getMinStartDate())
                            .minEndDate(_info.getMinEndDate())
                            .maxEndDate(_info.getMaxEndDate())
                            .flagValues(_info.getFlagValues())
                            .build();


                    return info;
                });

    }

    /**
     * Returns true for every response it receives, so the Boolean only signals that a response
     * arrived. Network or parsing errors still reach subscribers as stream errors.
     */
    private Boolean checkSaveFlow(Response<Response.Status> paymentResponse) {
        return true;
    }

    /**
     * Looked up from the provider on each call rather than stored.
     */
    private MetersApi getApi() {
        return mApiProvider.getMetersApi();
    }

}
