/*
 * One item in the meter adapter, holding a single meter, an account, or a list of meters grouped
 * under one id. Each constructor sets one field and leaves the other two null. The adapter picks
 * the row layout by which getter returns non-null, checking the meter first. equals and hashCode
 * take all three fields into account, and two nulls count as equal.
 */
package ru.caltero.general.ui.adapter.meter.account;

import java.util.List;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Meter;

public class MeterWrapper {
    private Meter mMeter;
    private Account mAccount;
    /**
     * Meters that share one id. The TU row holder reads only the first element.
     */
    private List<Meter> mTUMeters;

    public MeterWrapper(Meter meter) {
        mMeter = meter;
    }

    public MeterWrapper(Account account) {
        mAccount = account;
    }

    public MeterWrapper(List<Meter> meters) {
        mTUMeters = meters;
    }

    public Meter getMeter() {
        return mMeter;
    }

    public Account getAccount() {
        return mAccount;
    }

    public List<Meter> getTUMeters() {
        return mTUMeters;
    }

    /**
     * equals calls this on the other object, so a subclass can refuse to be equal to a plain
     * MeterWrapper.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MeterWrapper;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MeterWrapper)) {
            return false;
        }
        MeterWrapper other = (MeterWrapper) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Meter meter = getMeter();
        Meter otherMeter = other.getMeter();
        if (meter == null ? otherMeter != null : !meter.equals(otherMeter)) {
            return false;
        }
        Account account = getAccount();
        Account otherAccount = other.getAccount();
        if (account == null ? otherAccount != null : !account.equals(otherAccount)) {
            return false;
        }
        List<Meter> tuMeters = getTUMeters();
        List<Meter> otherTuMeters = other.getTUMeters();
        return tuMeters == null ? otherTuMeters == null : tuMeters.equals(otherTuMeters);
    }

    @Override
    public int hashCode() {
        int result = 1;
        Meter meter = getMeter();
        // Each field folds in as result*59 plus its hash, with 43 for null. A wrapper holding only
        // a meter with hash h gives ((59+h)*59+43)*59+43.
        result = result * 59 + (meter == null ? 43 : meter.hashCode());
        Account account = getAccount();
        result = result * 59 + (account == null ? 43 : account.hashCode());
        List<Meter> tuMeters = getTUMeters();
        result = result * 59 + (tuMeters == null ? 43 : tuMeters.hashCode());
        return result;
    }
}
