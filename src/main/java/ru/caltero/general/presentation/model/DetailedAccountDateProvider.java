/*
 * Holds one mutable start/end date pair and republishes it through an RxJava BehaviorSubject
 * whenever either date is set. Subscribers to getDetailedAccountDates get the latest pair on
 * subscribing and every later change. Nothing is emitted before the first setter call, even though
 * both dates already hold the construction time.
 */
package ru.caltero.general.presentation.model;

import java.util.Date;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class DetailedAccountDateProvider {

    public static class DetailedAccountDates {
        private Date mStartDate;
        private Date mEndDate;

        public DetailedAccountDates() {
            // Both dates default to the moment of construction.
            mStartDate = new Date();
            mEndDate = new Date();
        }


        public void setEndDate(Date mEndDate) {
            this.mEndDate = mEndDate;
        }

        public void setStartDate(Date mStartDate) {
            this.mStartDate = mStartDate;
        }

        public Date getStartDate() {
            return mStartDate;
        }

        public Date getEndDate() {
            return mEndDate;
        }
    }

    private DetailedAccountDates mDetailedAccountDates = new DetailedAccountDates();
    private BehaviorSubject<DetailedAccountDates> mSubject = BehaviorSubject.create();

    public Observable<DetailedAccountDates> getDetailedAccountDates() {
        return mSubject;
    }

    public DetailedAccountDateProvider()
    {

    }

    public Date getStartDate() {
        return mDetailedAccountDates.getStartDate();
    }

    public Date getEndDate() {
        return mDetailedAccountDates.getEndDate();
    }

    public void setStartDate(Date startDate) {
        mDetailedAccountDates.setStartDate(startDate);
        // The same shared object is emitted each time, so a subscriber holding an earlier emission
        // sees later changes too.
        mSubject.onNext(mDetailedAccountDates);
    }

    public void setEndDate(Date endDate) {
        mDetailedAccountDates.setEndDate(endDate);
        mSubject.onNext(mDetailedAccountDates);
    }
}
