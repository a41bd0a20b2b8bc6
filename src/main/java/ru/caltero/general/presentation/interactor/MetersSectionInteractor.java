/*
 * Builds the list of accounts that have at least one meter and stamps each with the newest reading
 * date among its meters. It also reports a status message for the meters screen. getAccounts joins
 * the account and meter streams with combineLatest, so the combiner reruns whenever either stream
 * emits, once both have emitted. Each run pushes a message into accountsMessageEmitter, a
 * BehaviorSubject that replays the latest message to new subscribers.
 */
package ru.caltero.general.presentation.interactor;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.model.provider.ResourceProvider;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.MeterRepository;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MetersSectionInteractor {

    @Inject
    AccountsRepository accountsRepository;
    @Inject
    MeterRepository mMeterRepository;
    @Inject
    ResourceProvider resourceProvider;

    /**
     * An empty string means both accounts and meters are present; otherwise it holds a notice
     * taken from the string resources.
     */
    private BehaviorSubject<String> accountsMessageEmitter = BehaviorSubject.create();

    public MetersSectionInteractor() {
        SibecoApp.getAppComponent().inject(this);
    }

    public BehaviorSubject<String> getAccountsMessageEmitter() {
        return accountsMessageEmitter;
    }

    public Observable<List<Account>> getAccounts(boolean forceRefresh) {
        return Observable.combineLatest(accountsRepository.loadAccounts(forceRefresh),
                mMeterRepository.getAllMeters(forceRefresh),
                (accounts, meters) -> {
                    // Works on a copy so removals leave the repository's list alone; the Account
                    // objects are shared, though, and get their date set in place.
                    List<Account> activeAccounts = new ArrayList<>(accounts);
                    final Iterator<Account> accountsIterator = activeAccounts.iterator();
                    // Accounts are checked first: with no accounts the no-accounts notice is sent
                    // even when meters are empty as well.
                    if (accounts.isEmpty()) {
                        accountsMessageEmitter.onNext(resourceProvider.getString(R.string.meters_section_no_accounts));
                    } else if (meters.isEmpty()) {
                        accountsMessageEmitter.onNext(resourceProvider.getString(R.string.meters_section_no_meters));
                    } else {
                        accountsMessageEmitter.onNext("");
                    }
                    while (accountsIterator.hasNext()) {
                        Account account = accountsIterator.next();
                        boolean haveMeter = false;
                        Date latestDateValue = null;
                        // Tracks the newest non-null date among the meters this account contains;
                        // for example meters read on day 3 and day 7 plus one with no date leave
                        // day 7.
                        for (Meter meter : meters) {
                            if (account.containsMeter(meter)) {
                                haveMeter = true;
                                if (meter.getLastDateValue() != null && (latestDateValue == null || latestDateValue.before(meter.getLastDateValue()))) {
                                    latestDateValue = meter.getLastDateValue();
                                }
                            }
                        }
                        // An account that contains none of the listed meters is dropped from the
                        // result.
                        if (!haveMeter) {
                            accountsIterator.remove();
                        }
                        // An account with meters but no dated reading keeps whatever date it
                        // already had.
                        if (latestDateValue == null) {
                            continue;
                        }
                        account.setLatsValueDate(latestDateValue);
                    }
                    return activeAccounts;
                });
    }
}
