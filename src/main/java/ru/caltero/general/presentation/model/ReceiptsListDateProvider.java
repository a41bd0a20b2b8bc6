/*
 * Stores a start/end date range for the receipts list and broadcasts the one shared
 * ReceiptsListDates instance through a BehaviorSubject after every change. The observable is
 * exposed by getMeterHistoryDates. Late subscribers receive the last emitted pair, and nothing
 * arrives until a setter has run. Setting start, then end, produces two emissions of the same
 * object.
 */
package ru.caltero.general.presentation.model;

import java.util.Date;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ReceiptsListDateProvider {
    
    public static class ReceiptsListDates {
        private Date mStartDate;
        private Date mEndDate;
        
        
        public ReceiptsListDates() {
            // Defaults are only visible through the getters until a setter emits.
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
    
    private ReceiptsListDates mReceiptsListDates = new ReceiptsListDates();
    private BehaviorSubject<ReceiptsListDates> mSubject = BehaviorSubject.create();
    
    public Observable<ReceiptsListDates> getMeterHistoryDates() {
        return mSubject;
    }
    
    public ReceiptsListDateProvider()
    {
        
    }
    
    public Date getStartDate() {
        return mReceiptsListDates.getStartDate();
    }
    
    public Date getEndDate() {
        return mReceiptsListDates.getEndDate();
    }
    
    public void setStartDate(Date startDate) {
        mReceiptsListDates.setStartDate(startDate);
        // The mutated object is pushed as is, not copied.
        mSubject.onNext(mReceiptsListDates);
    }
    
    public void setEndDate(Date endDate) {
        mReceiptsListDates.setEndDate(endDate);
        mSubject.onNext(mReceiptsListDates);
    }
}
