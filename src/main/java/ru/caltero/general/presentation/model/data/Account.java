/*
 * Models a billing account persisted by Realm, identified by the primary key mId and described by
 * balances, plan flags, region, dates and a list of products that carry contract numbers.
 * Instances come from the Lombok builder or from the empty constructor Realm needs, and are
 * changed through the generated setters. equals and hashCode cover the same set of fields, so they
 * agree with each other. isSame checks identity by id alone, containsMeter matches meters to the
 * account by client type, and compareTo sorts accounts by their display order.
 */
package ru.caltero.general.presentation.model.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Setter
@ToString
@Accessors(prefix = "m", fluent = false)
public class Account extends RealmObject implements Comparable<Account>, Id<String> {

    /**
     * Column name of the primary key for Realm queries; it must stay equal to the name of the
     * field mId, because Realm names columns after the declared fields.
     */
    public static final String ID = "mId";

    @PrimaryKey
    @Getter
    private String mId;
    @Getter
    private String mName;
    @Getter
    private String mCode;
    @Getter
    private String mUAccount;
    @Getter
    private int mOrder;
    @Getter
    private String mAddress;
    @Getter
    private String mDistrictId;
    @Getter
    private RealmList<Product> mProducts;
    @Getter
    private double mTotalDebit;
    @Getter
    private double mTotalCredit;
    @Getter
    private double mTotalPlannedCharges;
    @Getter
    private double mTotalPlannedChargesMinusOverpay;
    @Getter
    private Date mPayLastDate;
    @Getter
    private String mRegion;
    @Getter
    private Date mLatsValueDate;
    /**
     * Kept as a raw int with no generated getter; getType turns it into a ClientType, while the
     * class-level setter still writes the raw int.
     */
    private int mType;
    @Getter
    private boolean mIsPlan;
    @Getter
    private boolean mIsPPRF;

    public Account() {
    }

    /**
     * The constructor is package-private, so code outside this package builds accounts through the
     * generated builder.
     */
    @Builder
    Account(String id, String name, String code, String uAccount, int order, String address, String districtId, RealmList<Product> products, double totalDebit, double totalCredit,
            double totalPlannedCharges, double totalPlannedChargesMinusOverpay, Date payLastDate, String region, Date latsValueDate, int type, boolean isPlan, boolean isPPRF) {
        mId = id;
        mName = name;
        mCode = code;
        mUAccount = uAccount;
        mOrder = order;
        mAddress = address;
        mDistrictId = districtId;
        mProducts = products;
        mTotalDebit = totalDebit;
        mTotalCredit = totalCredit;
        mTotalPlannedCharges = totalPlannedCharges;
        mTotalPlannedChargesMinusOverpay = totalPlannedChargesMinusOverpay;
        mPayLastDate = payLastDate;
        mRegion = region;
        mLatsValueDate = latsValueDate;
        mType = type;
        mIsPlan = isPlan;
        mIsPPRF = isPPRF;
    }

    /**
     * equals calls canEqual on the other object, so a subclass that overrides this can refuse to
     * be equal to a plain Account; both sides must accept each other.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Account;
    }

    // order, products and the last pay date are not part of equality
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Account)) {
            return false;
        }
        Account other = (Account) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the doubleToLongBits hashing in hashCode.
        if (Double.compare(getTotalDebit(), other.getTotalDebit()) != 0) {
            return false;
        }
        if (Double.compare(getTotalCredit(), other.getTotalCredit()) != 0) {
            return false;
        }
        if (Double.compare(getTotalPlannedCharges(), other.getTotalPlannedCharges()) != 0) {
            return false;
        }
        if (Double.compare(getTotalPlannedChargesMinusOverpay(), other.getTotalPlannedChargesMinusOverpay()) != 0) {
            return false;
        }
        // Types are compared after mapping through ClientType.getByType, so two raw mType values
        // count as equal whenever they map to the same result, including both mapping to null.
        ClientType type = getType();
        ClientType otherType = other.getType();
        if (type == null ? otherType != null : !type.equals(otherType)) {
            return false;
        }
        if (isPlan() != other.isPlan()) {
            return false;
        }
        if (isPPRF() != other.isPPRF()) {
            return false;
        }
        String id = getId();
        String otherId = other.getId();
        if (id == null ? otherId != null : !id.equals(otherId)) {
            return false;
        }
        String name = getName();
        String otherName = other.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        String code = getCode();
        String otherCode = other.getCode();
        if (code == null ? otherCode != null : !code.equals(otherCode)) {
            return false;
        }
        String uAccount = getUAccount();
        String otherUAccount = other.getUAccount();
        if (uAccount == null ? otherUAccount != null : !uAccount.equals(otherUAccount)) {
            return false;
        }
        String address = getAddress();
        String otherAddress = other.getAddress();
        if (address == null ? otherAddress != null : !address.equals(otherAddress)) {
            return false;
        }
        String districtId = getDistrictId();
        String otherDistrictId = other.getDistrictId();
        if (districtId == null ? otherDistrictId != null : !districtId.equals(otherDistrictId)) {
            return false;
        }
        String region = getRegion();
        String otherRegion = other.getRegion();
        if (region == null ? otherRegion != null : !region.equals(otherRegion)) {
            return false;
        }
        Date latsValueDate = getLatsValueDate();
        Date otherLatsValueDate = other.getLatsValueDate();
        if (latsValueDate == null ? otherLatsValueDate != null : !latsValueDate.equals(otherLatsValueDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result times 59 plus the field's hash. A null adds 43, a
        // boolean adds 79 or 97, and a double becomes an int by XOR of its high and low 32 bits.
        // The field list must stay the same as in equals.
        final int prime = 59;
        int result = 1;
        long totalDebit = Double.doubleToLongBits(getTotalDebit());
        result = result * prime + (int) (totalDebit ^ (totalDebit >>> 32));
        long totalCredit = Double.doubleToLongBits(getTotalCredit());
        result = result * prime + (int) (totalCredit ^ (totalCredit >>> 32));
        long totalPlannedCharges = Double.doubleToLongBits(getTotalPlannedCharges());
        result = result * prime + (int) (totalPlannedCharges ^ (totalPlannedCharges >>> 32));
        long totalPlannedChargesMinusOverpay = Double.doubleToLongBits(getTotalPlannedChargesMinusOverpay());
        result = result * prime + (int) (totalPlannedChargesMinusOverpay ^ (totalPlannedChargesMinusOverpay >>> 32));
        ClientType type = getType();
        result = result * prime + (type == null ? 43 : type.hashCode());
        result = result * prime + (isPlan() ? 79 : 97);
        result = result * prime + (isPPRF() ? 79 : 97);
        String id = getId();
        result = result * prime + (id == null ? 43 : id.hashCode());
        String name = getName();
        result = result * prime + (name == null ? 43 : name.hashCode());
        String code = getCode();
        result = result * prime + (code == null ? 43 : code.hashCode());
        String uAccount = getUAccount();
        result = result * prime + (uAccount == null ? 43 : uAccount.hashCode());
        String address = getAddress();
        result = result * prime + (address == null ? 43 : address.hashCode());
        String districtId = getDistrictId();
        result = result * prime + (districtId == null ? 43 : districtId.hashCode());
        String region = getRegion();
        result = result * prime + (region == null ? 43 : region.hashCode());
        Date latsValueDate = getLatsValueDate();
        result = result * prime + (latsValueDate == null ? 43 : latsValueDate.hashCode());
        return result;
    }

    /**
     * A physical meter belongs here when its account id equals this account's code, ignoring case.
     * A legal meter belongs here when any product's contract number equals the meter's contract
     * id, ignoring case. A meter of any other client type never matches.
     */
    public boolean containsMeter(Meter meter) {
        boolean isPhysicalSame = meter.getClientType().equals(ClientType.PHYSICAL) && meter.getAccountId().equalsIgnoreCase(getCode());
        if (isPhysicalSame) {
            return true;
        }
        if (meter.getClientType().equals(ClientType.LEGAL)) {
            for (Product product : getProducts()) {
                if (product.getContractNumber().equalsIgnoreCase(meter.getContractId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public ClientType getType() {
        return ClientType.getByType(mType);
    }

    /**
     * Identity by primary key only, unlike equals, which also requires equal totals and
     * descriptive fields: two snapshots of one account with different balances are the same here
     * but not equal.
     */
    public boolean isSame(Account other) {
        return mId.equals(other.mId);
    }

    /**
     * Sorts ascending by mOrder: orders 2 against 5 give -1, 5 against 2 give 1, and equal orders
     * give 0 whatever the other fields hold. A null argument gives 1, which places null before
     * this account.
     */
    @Override
    public int compareTo(Account other) {
        int result = 1;

        if (other == null) {
            return 1;
        }

        if (mOrder < other.mOrder) {
            result = -1;
        } else if (mOrder == other.mOrder) {
            result = 0;
        }

        return result;
    }

}
