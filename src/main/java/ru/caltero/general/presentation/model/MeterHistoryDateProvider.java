/*
 * Keeps the date range for meter history and pushes it to observers through a BehaviorSubject
 * after each setter call. A new subscriber to getMeterHistoryDates immediately receives the
 * current pair, but only once at least one date has been set. The subject has no initial value, so
 * the default dates are never emitted by themselves.
 */
package ru.caltero.general.presentation.model;

import java.util.Date;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MeterHistoryDateProvider {
    
    public static class MeterHistoryDates {
        private Date mStartDate;
        private Date mEndDate;
        
        
        public MeterHistoryDates() {
            // Both dates start at construction time, for example start and end equal.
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
    
    private MeterHistoryDates mMeterHistoryDates = new MeterHistoryDates();
    private BehaviorSubject<MeterHistoryDates> mSubject = BehaviorSubject.create();
    
    public Observable<MeterHistoryDates> getMeterHistoryDates() {
        return mSubject;
    }
    
    public MeterHistoryDateProvider()
    {
        
    }
    
    public Date getStartDate() {
        return mMeterHistoryDates.getStartDate();
    }
    public Date getEndDate() {
        return mMeterHistoryDates.getEndDate();
    }
    public void setStartDate(Date startDate) {
        mMeterHistoryDates.setStartDate(startDate);
        // The whole pair is emitted even when only the start changed, so observers always read
        // both dates together.
        mSubject.onNext(mMeterHistoryDates);
    }
    public void setEndDate(Date endDate) {
        mMeterHistoryDates.setEndDate(endDate);
        mSubject.onNext(mMeterHistoryDates);
    }
}
