/*
 * Broadcasts offline errors through a PublishSubject. notifyOffline pushes each error, and
 * getSubject exposes the subject for subscribing.
 */
package ru.caltero.general.presentation.offline;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;

import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class OfflineEmitter {
    /**
     * A PublishSubject delivers only the errors raised after a subscriber attaches; it does not
     * replay earlier ones.
     */
    private final Subject<Throwable, Throwable> subject = PublishSubject.create();

    public void notifyOffline(Throwable throwable) {
        // A null error is replaced with a RuntimeException that carries the localized offline
        // message from the app context.
        if (throwable == null) {
            throwable = new RuntimeException(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_offline));
        }

        subject.onNext(throwable);
    }

    public Subject<Throwable, Throwable> getSubject() {
        return subject;
    }
}
