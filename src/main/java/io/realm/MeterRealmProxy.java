package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.caltero.general.presentation.model.data.Meter;

/**
 * Subclasses Meter so a managed object can be handed out wherever a Meter is expected, while the
 * realmGet$/realmSet$ accessors redirect every field to the backing row. The static helpers below
 * cast both proxies and plain Meter objects to MeterRealmProxyInterface, so one set of accessor
 * names serves for reading from either kind: on a proxy they hit the row, on a plain Meter they
 * hit Meter's own fields.
 */
public class MeterRealmProxy extends Meter
    implements RealmObjectProxy, MeterRealmProxyInterface {

    /**
     * Caches the column index of each of the 23 fields so accessors never look a column up by name
     * on each call. validateTable builds an instance from an existing table, and proxies reach it
     * through their columnInfo field. copyColumnInfoFrom refreshes an existing instance in place,
     * which keeps every proxy that already holds a reference to it pointing at the new indices
     * without being rebuilt.
     */
    static final class MeterColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column index of the primary key mId. validateTable requires the table's recorded primary
         * key column to equal this index, so after validation table.getPrimaryKey(), which the
         * lookup helpers use, and this field name the same column.
         */
        public long mIdIndex;
        public long mRegPointIdIndex;
        public long mAccountIdIndex;
        public long mContractIdIndex;
        public long mClientTypeIndex;
        public long mNumberIndex;
        public long mItemCodeIndex;
        public long mNameIndex;
        public long mLastDateValueIndex;
        public long mMeasurementTypeIndex;
        public long mUnitsNameIndex;
        /**
         * mValue is held in a string column, so whatever text is stored comes back unchanged; no
         * numeric conversion happens anywhere in this class for it.
         */
        public long mValueIndex;
        /**
         * mSum and mDigitsNumber (below) are the two DOUBLE columns; validateTable requires both
         * to be non-nullable because their Java fields are primitive doubles.
         */
        public long mSumIndex;
        public long mSerialNumIndex;
        public long mCounterTypeIndex;
        public long mVerificationPeriodIndex;
        public long mDigitsNumberIndex;
        /**
         * Index of the only BOOLEAN column, non-nullable like the other primitive-backed columns.
         */
        public long mStateIndex;
        public long mAddressIndex;
        public long mVegaRegPointIdIndex;
        public long mRegPointNameIndex;
        /**
         * This and mLastDateValueIndex point at the two DATE columns; both are nullable, which is
         * why their getters test isNull before calling getDate.
         */
        public long mLastCheckDateIndex;
        public long mStatusElcIndex;

        /**
         * Resolves each field's column by name through getValidColumnIndex, passing the realm
         * path, the class name "Meter" and the field name. Each assignment inside put stores the
         * same long in the public field and in the map, so the typed fields and the map cannot
         * disagree once the constructor returns.
         */
        MeterColumnInfo(String path, Table table) {
            // Capacity 23 matches the field count; HashMap rounds it up to 32 with a resize
            // threshold of 24 (32 × 0.75), so the 23 puts below never trigger a rehash.
            final Map<String, Long> indicesMap = new HashMap<>(23);
            indicesMap.put("mId", mIdIndex = getValidColumnIndex(path, table, "Meter", "mId"));
            indicesMap.put("mRegPointId", mRegPointIdIndex = getValidColumnIndex(path, table, "Meter", "mRegPointId"));
            indicesMap.put("mAccountId", mAccountIdIndex = getValidColumnIndex(path, table, "Meter", "mAccountId"));
            indicesMap.put("mContractId", mContractIdIndex = getValidColumnIndex(path, table, "Meter", "mContractId"));
            indicesMap.put("mClientType", mClientTypeIndex = getValidColumnIndex(path, table, "Meter", "mClientType"));
            indicesMap.put("mNumber", mNumberIndex = getValidColumnIndex(path, table, "Meter", "mNumber"));
            indicesMap.put("mItemCode", mItemCodeIndex = getValidColumnIndex(path, table, "Meter", "mItemCode"));
            indicesMap.put("mName", mNameIndex = getValidColumnIndex(path, table, "Meter", "mName"));
            indicesMap.put("mLastDateValue", mLastDateValueIndex = getValidColumnIndex(path, table, "Meter", "mLastDateValue"));
            indicesMap.put("mMeasurementType", mMeasurementTypeIndex = getValidColumnIndex(path, table, "Meter", "mMeasurementType"));
            indicesMap.put("mUnitsName", mUnitsNameIndex = getValidColumnIndex(path, table, "Meter", "mUnitsName"));
            indicesMap.put("mValue", mValueIndex = getValidColumnIndex(path, table, "Meter", "mValue"));
            indicesMap.put("mSum", mSumIndex = getValidColumnIndex(path, table, "Meter", "mSum"));
            indicesMap.put("mSerialNum", mSerialNumIndex = getValidColumnIndex(path, table, "Meter", "mSerialNum"));
            indicesMap.put("mCounterType", mCounterTypeIndex = getValidColumnIndex(path, table, "Meter", "mCounterType"));
            indicesMap.put("mVerificationPeriod", mVerificationPeriodIndex = getValidColumnIndex(path, table, "Meter", "mVerificationPeriod"));
            indicesMap.put("mDigitsNumber", mDigitsNumberIndex = getValidColumnIndex(path, table, "Meter", "mDigitsNumber"));
            indicesMap.put("mState", mStateIndex = getValidColumnIndex(path, table, "Meter", "mState"));
            indicesMap.put("mAddress", mAddressIndex = getValidColumnIndex(path, table, "Meter", "mAddress"));
            indicesMap.put("mVegaRegPointId", mVegaRegPointIdIndex = getValidColumnIndex(path, table, "Meter", "mVegaRegPointId"));
            indicesMap.put("mRegPointName", mRegPointNameIndex = getValidColumnIndex(path, table, "Meter", "mRegPointName"));
            indicesMap.put("mLastCheckDate", mLastCheckDateIndex = getValidColumnIndex(path, table, "Meter", "mLastCheckDate"));
            indicesMap.put("mStatusElc", mStatusElcIndex = getValidColumnIndex(path, table, "Meter", "mStatusElc"));

            // Hands the finished name-to-index map to the ColumnInfo base class so lookups by
            // field name can work alongside the typed fields used by the accessors.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The unchecked cast throws ClassCastException if a different ColumnInfo subclass is
            // passed, so only MeterColumnInfo instances may be copied into each other. All 23
            // indices are copied before the map so both views describe the same table afterwards.
            final MeterColumnInfo otherInfo = (MeterColumnInfo) other;
            this.mIdIndex = otherInfo.mIdIndex;
            this.mRegPointIdIndex = otherInfo.mRegPointIdIndex;
            this.mAccountIdIndex = otherInfo.mAccountIdIndex;
            this.mContractIdIndex = otherInfo.mContractIdIndex;
            this.mClientTypeIndex = otherInfo.mClientTypeIndex;
            this.mNumberIndex = otherInfo.mNumberIndex;
            this.mItemCodeIndex = otherInfo.mItemCodeIndex;
            this.mNameIndex = otherInfo.mNameIndex;
            this.mLastDateValueIndex = otherInfo.mLastDateValueIndex;
            this.mMeasurementTypeIndex = otherInfo.mMeasurementTypeIndex;
            this.mUnitsNameIndex = otherInfo.mUnitsNameIndex;
            this.mValueIndex = otherInfo.mValueIndex;
            this.mSumIndex = otherInfo.mSumIndex;
            this.mSerialNumIndex = otherInfo.mSerialNumIndex;
            this.mCounterTypeIndex = otherInfo.mCounterTypeIndex;
            this.mVerificationPeriodIndex = otherInfo.mVerificationPeriodIndex;
            this.mDigitsNumberIndex = otherInfo.mDigitsNumberIndex;
            this.mStateIndex = otherInfo.mStateIndex;
            this.mAddressIndex = otherInfo.mAddressIndex;
            this.mVegaRegPointIdIndex = otherInfo.mVegaRegPointIdIndex;
            this.mRegPointNameIndex = otherInfo.mRegPointNameIndex;
            this.mLastCheckDateIndex = otherInfo.mLastCheckDateIndex;
            this.mStatusElcIndex = otherInfo.mStatusElcIndex;

            // Takes over the other instance's map as returned by getIndicesMap, keeping lookups by
            // name consistent with the indices copied just above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final MeterColumnInfo clone() {
            // The cast narrows the base class result to MeterColumnInfo; since every index is a
            // primitive long, the clone holds its own values and later changes to one instance do
            // not show in the other's index fields.
            return (MeterColumnInfo) super.clone();
        }

    }
    /**
     * Set by injectObjectContext from the thread-local context; every accessor reads column
     * indices from it, so it must be non-null before any row access, which the lazy null checks in
     * the accessors ensure.
     */
    private MeterColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row and records whether construction has finished. It has
     * no initializer and must not get one: Java runs field initializers after the superclass
     * constructor, so even an explicit null would wipe the state that injectObjectContext may
     * already have set while Meter's constructor was calling accessors.
     */
    private ProxyState<Meter> proxyState;
    /**
     * Field names in the same order as the columns created by initTable and the properties
     * declared in createRealmObjectSchema; handed out by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("mId");
        fieldNames.add("mRegPointId");
        fieldNames.add("mAccountId");
        fieldNames.add("mContractId");
        fieldNames.add("mClientType");
        fieldNames.add("mNumber");
        fieldNames.add("mItemCode");
        fieldNames.add("mName");
        fieldNames.add("mLastDateValue");
        fieldNames.add("mMeasurementType");
        fieldNames.add("mUnitsName");
        fieldNames.add("mValue");
        fieldNames.add("mSum");
        fieldNames.add("mSerialNum");
        fieldNames.add("mCounterType");
        fieldNames.add("mVerificationPeriod");
        fieldNames.add("mDigitsNumber");
        fieldNames.add("mState");
        fieldNames.add("mAddress");
        fieldNames.add("mVegaRegPointId");
        fieldNames.add("mRegPointName");
        fieldNames.add("mLastCheckDate");
        fieldNames.add("mStatusElc");
        // Wrapping in an unmodifiable list lets getFieldNames return this one shared instance: any
        // caller's attempt to add or remove throws UnsupportedOperationException instead of
        // changing the list for every other caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are made only by code inside io.realm, which fills
     * BaseRealm.objectContext first. By the time this body runs, Meter's constructor may already
     * have reached an accessor and triggered injectObjectContext, hence the null check rather than
     * an unconditional call that would build a second ProxyState.
     */
    MeterRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase: from here on setters stop handling writes as initial values
        // and instead check the realm and write to the row, and realmSet$mId starts throwing.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields out of the
     * thread-local context. Because the context is per thread, objectContext.set, the constructor
     * call and objectContext.clear must all run on the same thread, as they do in
     * createOrUpdateUsingJsonObject and copyOrUpdate.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info, which the shown callers
        // ensure by passing realm.schema.getColumnInfo(Meter.class).
        this.columnInfo = (MeterColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Meter>(Meter.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction, such as those from Meter's
        // constructor, are written to the row (true) or dropped (false).
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row on every call; nothing is cached in the Java
     * object, so a value changed elsewhere in the row is seen at once.
     */
    @SuppressWarnings("cast")
    public String realmGet$mId() {
        // Null only when an accessor runs from Meter's constructor, before this class's
        // constructor body; the lazy injection makes such early calls work instead of failing on a
        // null proxyState.
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // mId lives in a nullable string column, so this can return null when the row was created
        // with a null key.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mIdIndex);
    }

    /**
     * Changing the key of an existing row is refused. The only calls that do not throw are those
     * during construction, and they write nothing because the key was already fixed when the row
     * was created by createObjectInternal.
     */
    public void realmSet$mId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Unlike every other setter, this one never consults getAcceptDefaultValue$realm;
        // construction-time calls end here whichever way that flag is set.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Runs before the throw so that a call on an unusable realm reports that problem rather
        // than the primary key error.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed when their containing object has
        // been already created.
        throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    /**
     * Plain string read of mRegPointId; a null cell returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mRegPointId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mRegPointIdIndex);
    }

    /**
     * Shared shape of every nullable string setter. During construction a value is written only
     * when defaults are accepted, and it goes through the Table with the row index and a trailing
     * true that only this path passes. After construction the realm is checked first and the row
     * is then set, with null routed to setNull rather than passed to setString.
     */
    public void realmSet$mRegPointId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Defaults are refused when a proxy wraps an existing row
            // (createOrUpdateUsingJsonObject and copyOrUpdate put false in the context), so
            // initial values from Meter's constructor cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through Table with an explicit row index while the proxy is still being
            // built; this path makes no validity check on the realm.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mRegPointIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mRegPointIdIndex, row.getIndex(), value, true);
            return;
        }
        // Past construction every write first checks the realm, so a write on an unusable realm
        // stops here before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // An explicit null clears the cell; the column accepts it because initTable creates it
        // nullable and validateTable rejects a file where it is not.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mRegPointIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mRegPointIdIndex, value);
    }

    /**
     * Same direct row read as the other string getters, from the mAccountId column; null when the
     * cell is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mAccountId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mAccountIdIndex);
    }

    /**
     * Same three-way logic as realmSet$mRegPointId, on mAccountIdIndex. copy, update and
     * createOrUpdateUsingJsonObject all write this field through this setter, so behaviour added
     * here applies to all three.
     */
    public void realmSet$mAccountId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAccountIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mAccountIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAccountIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mAccountIdIndex, value);
    }

    /**
     * Reads mContractId on each call; the validity check runs before the row is touched, as in
     * every getter.
     */
    @SuppressWarnings("cast")
    public String realmGet$mContractId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mContractIdIndex);
    }

    /**
     * Null is written as a null cell both during construction (Table.setNull with the row index)
     * and afterwards (Row.setNull); both branches exist because a String parameter can be null
     * while an int cannot.
     */
    public void realmSet$mContractId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mContractIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mContractIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mContractIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mContractIdIndex, value);
    }

    /**
     * The column stores a long and the cast keeps only its low 32 bits, so a value 4294967297
     * (2^32 + 1) written by other means would read back as 1. Values written by
     * realmSet$mClientType always round-trip, since an int widens to long without loss.
     */
    @SuppressWarnings("cast")
    public int realmGet$mClientType() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mClientTypeIndex);
    }

    /**
     * Primitive field, so there is no null branch; the non-nullable INTEGER column always receives
     * a number. During construction the value reaches the row only when defaults are accepted, for
     * example -1 is stored as the long -1.
     */
    public void realmSet$mClientType(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mClientTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mClientTypeIndex, value);
    }

    /**
     * Read from a string column, so the text comes back exactly as stored, including any leading
     * zeros or letters.
     */
    @SuppressWarnings("cast")
    public String realmGet$mNumber() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mNumberIndex);
    }

    /**
     * Nullable string setter on mNumberIndex with the same construction, null and validity
     * handling as realmSet$mRegPointId.
     */
    public void realmSet$mNumber(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mNumberIndex, value);
    }

    /**
     * Narrowed from long like realmGet$mClientType; the column is non-nullable, so there is no
     * null case to map to a default.
     */
    @SuppressWarnings("cast")
    public int realmGet$mItemCode() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mItemCodeIndex);
    }

    /**
     * Int setter; outside construction it overwrites the stored value after the realm check, with
     * no range or sign check.
     */
    public void realmSet$mItemCode(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mItemCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mItemCodeIndex, value);
    }

    /**
     * Reads mName from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$mName() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mNameIndex);
    }

    /**
     * Nullable string setter for mName; a null written after construction clears the cell through
     * Row.setNull.
     */
    public void realmSet$mName(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mNameIndex, value);
    }

    /**
     * The DATE column is nullable, so isNull is checked first and null is returned without calling
     * getDate; only a non-null cell is read as a Date.
     */
    @SuppressWarnings("cast")
    public Date realmGet$mLastDateValue() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mLastDateValueIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mLastDateValueIndex);
    }

    /**
     * null becomes a null cell and any other Date is passed to setDate; insert and insertOrUpdate
     * store the same column instead as getTime() milliseconds through nativeSetTimestamp.
     */
    public void realmSet$mLastDateValue(Date value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastDateValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.mLastDateValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastDateValueIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.mLastDateValueIndex, value);
    }

    /**
     * Int read of mMeasurementType, narrowed from the stored long like the other int getters.
     */
    @SuppressWarnings("cast")
    public int realmGet$mMeasurementType() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mMeasurementTypeIndex);
    }

    /**
     * Int setter for mMeasurementType; construction-time values are kept only when the context
     * accepted defaults.
     */
    public void realmSet$mMeasurementType(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mMeasurementTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mMeasurementTypeIndex, value);
    }

    /**
     * Reads mUnitsName; null when the cell holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mUnitsName() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mUnitsNameIndex);
    }

    /**
     * Nullable string setter for mUnitsName, identical in flow to the other string setters apart
     * from the column index.
     */
    public void realmSet$mUnitsName(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mUnitsNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mUnitsNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mUnitsNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mUnitsNameIndex, value);
    }

    /**
     * Returns mValue as stored text; any numeric reading of it is left to callers.
     */
    @SuppressWarnings("cast")
    public String realmGet$mValue() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mValueIndex);
    }

    /**
     * Stores mValue as text; an empty string and null are different values, the latter going to
     * setNull.
     */
    public void realmSet$mValue(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mValueIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mValueIndex, value);
    }

    /**
     * Non-nullable DOUBLE read; the cast is a no-op because getDouble already returns a double.
     */
    @SuppressWarnings("cast")
    public double realmGet$mSum() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mSumIndex);
    }

    /**
     * NaN and the infinities pass straight through to setDouble; this setter makes no range check
     * of its own.
     */
    public void realmSet$mSum(double value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mSumIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mSumIndex, value);
    }

    /**
     * Reads mSerialNum from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$mSerialNum() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mSerialNumIndex);
    }

    /**
     * Nullable string setter for mSerialNum; a null default during construction is written as a
     * null cell when defaults are accepted.
     */
    public void realmSet$mSerialNum(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mSerialNumIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mSerialNumIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mSerialNumIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mSerialNumIndex, value);
    }

    /**
     * Reads mCounterType, held in a string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$mCounterType() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mCounterTypeIndex);
    }

    /**
     * Nullable string setter for mCounterType with the usual construction and null branches.
     */
    public void realmSet$mCounterType(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCounterTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mCounterTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCounterTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mCounterTypeIndex, value);
    }

    /**
     * Reads mVerificationPeriod as text from a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$mVerificationPeriod() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mVerificationPeriodIndex);
    }

    /**
     * Nullable string setter for mVerificationPeriod; after construction every call is preceded by
     * the realm validity check.
     */
    public void realmSet$mVerificationPeriod(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mVerificationPeriodIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mVerificationPeriodIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mVerificationPeriodIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mVerificationPeriodIndex, value);
    }

    /**
     * Read from a DOUBLE column, so a whole number such as 6 comes back as 6.0.
     */
    @SuppressWarnings("cast")
    public double realmGet$mDigitsNumber() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mDigitsNumberIndex);
    }

    /**
     * Double setter for mDigitsNumber; no null branch since the column is non-nullable.
     */
    public void realmSet$mDigitsNumber(double value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mDigitsNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mDigitsNumberIndex, value);
    }

    /**
     * Non-nullable BOOLEAN column, so the result is always true or false, never null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$mState() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mStateIndex);
    }

    /**
     * Boolean setter; a construction-time value reaches the row only when the context accepted
     * defaults.
     */
    public void realmSet$mState(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mStateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mStateIndex, value);
    }

    /**
     * Reads mAddress from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$mAddress() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mAddressIndex);
    }

    /**
     * Nullable string setter for mAddress, same flow as realmSet$mRegPointId.
     */
    public void realmSet$mAddress(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAddressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mAddressIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAddressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mAddressIndex, value);
    }

    /**
     * Reads mVegaRegPointId as stored; null when the cell is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mVegaRegPointId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mVegaRegPointIdIndex);
    }

    /**
     * Nullable string setter for mVegaRegPointId; writes go to mVegaRegPointIdIndex in both the
     * construction and the normal path.
     */
    public void realmSet$mVegaRegPointId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mVegaRegPointIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mVegaRegPointIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mVegaRegPointIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mVegaRegPointIdIndex, value);
    }

    /**
     * Reads mRegPointName from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$mRegPointName() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mRegPointNameIndex);
    }

    /**
     * Nullable string setter for mRegPointName with the usual construction, null and validity
     * branches.
     */
    public void realmSet$mRegPointName(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mRegPointNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mRegPointNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mRegPointNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mRegPointNameIndex, value);
    }

    /**
     * Second nullable DATE getter; like realmGet$mLastDateValue it returns null for a null cell
     * rather than calling getDate.
     */
    @SuppressWarnings("cast")
    public Date realmGet$mLastCheckDate() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mLastCheckDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mLastCheckDateIndex);
    }

    /**
     * Date setter for mLastCheckDate: null clears the cell, any other value goes to setDate or,
     * during construction, Table.setDate with the row index.
     */
    public void realmSet$mLastCheckDate(Date value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastCheckDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.mLastCheckDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastCheckDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.mLastCheckDateIndex, value);
    }

    /**
     * Int read of the last column, narrowed from the stored long.
     */
    @SuppressWarnings("cast")
    public int realmGet$mStatusElc() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mStatusElcIndex);
    }

    /**
     * Int setter for mStatusElc; the final field of the model, written last by copy and update.
     */
    public void realmSet$mStatusElc(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mStatusElcIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mStatusElcIndex, value);
    }

    /**
     * Declares the Meter class and its 23 properties in a RealmSchema. It is idempotent: a schema
     * that already contains "Meter" is returned untouched, without its properties being compared
     * to the list below.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Meter")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Meter");
            // The flags after the type, as used here, mark mId alone as primary key and indexed
            // and mark only the int, double and boolean fields as required, mirroring the
            // nullability that initTable gives the same columns.
            realmObjectSchema.add(new Property("mId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("mRegPointId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mAccountId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mContractId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mClientType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mNumber", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mItemCode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mLastDateValue", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("mMeasurementType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mUnitsName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mSum", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("mSerialNum", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mCounterType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mVerificationPeriod", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mDigitsNumber", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("mState", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("mAddress", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mVegaRegPointId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mRegPointName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mLastCheckDate", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("mStatusElc", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("Meter");
    }

    /**
     * Creates the "class_Meter" table when it does not yet exist and returns it. An existing table
     * is returned as is; checking that it matches the model is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Meter")) {
            Table table = sharedRealm.getTable("class_Meter");
            // The third argument is nullability: true for every string and date column, false for
            // the int, double and boolean columns, matching what validateTable later demands.
            // Columns are added in FIELD_NAMES order.
            table.addColumn(RealmFieldType.STRING, "mId", true);
            table.addColumn(RealmFieldType.STRING, "mRegPointId", true);
            table.addColumn(RealmFieldType.STRING, "mAccountId", true);
            table.addColumn(RealmFieldType.STRING, "mContractId", true);
            table.addColumn(RealmFieldType.INTEGER, "mClientType", false);
            table.addColumn(RealmFieldType.STRING, "mNumber", true);
            table.addColumn(RealmFieldType.INTEGER, "mItemCode", false);
            table.addColumn(RealmFieldType.STRING, "mName", true);
            table.addColumn(RealmFieldType.DATE, "mLastDateValue", true);
            table.addColumn(RealmFieldType.INTEGER, "mMeasurementType", false);
            table.addColumn(RealmFieldType.STRING, "mUnitsName", true);
            table.addColumn(RealmFieldType.STRING, "mValue", true);
            table.addColumn(RealmFieldType.DOUBLE, "mSum", false);
            table.addColumn(RealmFieldType.STRING, "mSerialNum", true);
            table.addColumn(RealmFieldType.STRING, "mCounterType", true);
            table.addColumn(RealmFieldType.STRING, "mVerificationPeriod", true);
            table.addColumn(RealmFieldType.DOUBLE, "mDigitsNumber", false);
            table.addColumn(RealmFieldType.BOOLEAN, "mState", false);
            table.addColumn(RealmFieldType.STRING, "mAddress", true);
            table.addColumn(RealmFieldType.STRING, "mVegaRegPointId", true);
            table.addColumn(RealmFieldType.STRING, "mRegPointName", true);
            table.addColumn(RealmFieldType.DATE, "mLastCheckDate", true);
            table.addColumn(RealmFieldType.INTEGER, "mStatusElc", false);
            // A search index is added on mId before it becomes the primary key; validateTable
            // later insists on both for mId.
            table.addSearchIndex(table.getColumnIndex("mId"));
            table.setPrimaryKey("mId");
            return table;
        }
        return sharedRealm.getTable("class_Meter");
    }

    /**
     * Confirms an existing file matches this model and returns the column indices the accessors
     * will use. Checks run from coarse to fine: the table exists, the column count, the primary
     * key column, then for each field its presence, type and nullability. The first failure throws
     * RealmMigrationNeededException carrying the realm path, so nothing is returned for a
     * partially matching table.
     */
    public static MeterColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Meter")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Meter' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Meter");
        final long columnCount = table.getColumnCount();
        // 23 is the number of fields in FIELD_NAMES. Fewer columns always fail. More columns fail
        // unless allowExtraColumns is true; then a table with, say, 25 columns logs "expected 23
        // but was 25" and validation carries on, and the two extra columns are never checked
        // further.
        if (columnCount != 23) {
            if (columnCount < 23) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 23 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 23 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 23 but was " + columnCount);
            }
        }
        // Name-to-type map of every actual column, extras included; the per-field checks below
        // look types up here by name rather than by index.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the primary key check because that check compares against mIdIndex resolved
        // here.
        final MeterColumnInfo columnInfo = new MeterColumnInfo(sharedRealm.getPath(), table);

        // The table must have a primary key and it must be the column found for mId; a key on any
        // other column is reported with that column's name taken from the table.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'mId' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.mIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field mId");
            }
        }

        // Each field gets the same three checks in this order: the column exists, it has the
        // expected RealmFieldType, and its nullability matches the Java type of the field.
        if (!columnTypes.containsKey("mId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mId' in existing Realm file.");
        }
        // mId must be nullable, matching the true given for it in initTable.
        if (!table.isColumnNullable(columnInfo.mIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'mId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // mId must also carry a search index, the one initTable adds before setting the key.
        if (!table.hasSearchIndex(table.getColumnIndex("mId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'mId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("mRegPointId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mRegPointId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mRegPointId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mRegPointId' in existing Realm file.");
        }
        // Reference-typed fields such as this String must be nullable in the file; a required
        // column here is rejected.
        if (!table.isColumnNullable(columnInfo.mRegPointIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mRegPointId' is required. Either set @Required to field 'mRegPointId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mAccountId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mAccountId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mAccountId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mAccountId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mAccountIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mAccountId' is required. Either set @Required to field 'mAccountId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mContractId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mContractId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mContractId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mContractId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mContractIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mContractId' is required. Either set @Required to field 'mContractId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mClientType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mClientType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mClientType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mClientType' in existing Realm file.");
        }
        // Primitive fields need the opposite: a nullable column is rejected because an int field
        // cannot hold null.
        if (table.isColumnNullable(columnInfo.mClientTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mClientType' does support null values in the existing Realm file. Use corresponding boxed type for field 'mClientType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mNumber' is required. Either set @Required to field 'mNumber' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mItemCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mItemCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mItemCode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mItemCode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mItemCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mItemCode' does support null values in the existing Realm file. Use corresponding boxed type for field 'mItemCode' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mName' is required. Either set @Required to field 'mName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mLastDateValue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mLastDateValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Dates must be DATE columns and nullable, the same rule as strings.
        if (columnTypes.get("mLastDateValue") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'mLastDateValue' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mLastDateValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mLastDateValue' is required. Either set @Required to field 'mLastDateValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mMeasurementType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mMeasurementType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mMeasurementType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mMeasurementType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mMeasurementTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mMeasurementType' does support null values in the existing Realm file. Use corresponding boxed type for field 'mMeasurementType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mUnitsName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mUnitsName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mUnitsName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mUnitsName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mUnitsNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mUnitsName' is required. Either set @Required to field 'mUnitsName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mValue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mValue' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mValue' is required. Either set @Required to field 'mValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mSum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mSum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Double fields are checked against RealmFieldType.DOUBLE and must be non-nullable, like
        // the int fields.
        if (columnTypes.get("mSum") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'mSum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mSumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mSum' does support null values in the existing Realm file. Use corresponding boxed type for field 'mSum' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mSerialNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mSerialNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mSerialNum") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mSerialNum' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mSerialNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mSerialNum' is required. Either set @Required to field 'mSerialNum' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mCounterType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mCounterType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mCounterType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mCounterType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mCounterTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mCounterType' is required. Either set @Required to field 'mCounterType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mVerificationPeriod")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mVerificationPeriod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mVerificationPeriod") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mVerificationPeriod' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mVerificationPeriodIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mVerificationPeriod' is required. Either set @Required to field 'mVerificationPeriod' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mDigitsNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mDigitsNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mDigitsNumber") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'mDigitsNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mDigitsNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mDigitsNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'mDigitsNumber' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mState")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mState' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The boolean field is checked against BOOLEAN and must be non-nullable.
        if (columnTypes.get("mState") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'mState' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mStateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mState' does support null values in the existing Realm file. Use corresponding boxed type for field 'mState' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mAddress")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mAddress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mAddress") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mAddress' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mAddressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mAddress' is required. Either set @Required to field 'mAddress' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mVegaRegPointId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mVegaRegPointId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mVegaRegPointId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mVegaRegPointId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mVegaRegPointIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mVegaRegPointId' is required. Either set @Required to field 'mVegaRegPointId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mRegPointName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mRegPointName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mRegPointName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mRegPointName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mRegPointNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mRegPointName' is required. Either set @Required to field 'mRegPointName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mLastCheckDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mLastCheckDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mLastCheckDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'mLastCheckDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mLastCheckDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mLastCheckDate' is required. Either set @Required to field 'mLastCheckDate' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mStatusElc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mStatusElc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mStatusElc") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mStatusElc' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mStatusElcIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mStatusElc' does support null values in the existing Realm file. Use corresponding boxed type for field 'mStatusElc' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every field has passed all of its checks; the caller gets the indices
        // resolved by this call's MeterColumnInfo constructor.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list in column order; callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Internal table name: the "class_" prefix plus the model name, the same literal initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_Meter";
    }

    /**
     * Builds a managed Meter from a JSONObject, or with update true reuses the row whose mId
     * matches. Keys absent from the JSON leave that field untouched, so an update changes only the
     * fields present, and keys that are not field names are ignored because only the 23 known
     * names are looked up.
     */
    @SuppressWarnings("cast")
    public static Meter createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded from an object created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        Meter obj = null;
        // Update path: look for an existing row by primary key before deciding whether to create
        // one.
        if (update) {
            Table table = realm.getTable(Meter.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so with
            // update true a JSON without "mId" looks for the row whose key is null; only when no
            // such row exists does the check further down reject the missing key.
            if (json.isNull("mId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mId"));
            }
            // Table.NO_MATCH means no row was found; obj then stays null and the create path below
            // runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Puts the found row and Meter's column info into the thread-local context
                    // with defaults refused (false), so constructing the proxy cannot overwrite
                    // stored values with Meter's initial field values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Meter.class), false, Collections.<String> emptyList());
                    obj = new io.realm.MeterRealmProxy();
                } finally {
                    // Cleared in finally so an exception from the constructor does not leave this
                    // row in the context for the next proxy made on this thread.
                    objectContext.clear();
                }
            }
        }
        // Create path, taken when update is false or no row matched.
        if (obj == null) {
            if (json.has("mId")) {
                if (json.isNull("mId")) {
                    // The key goes to createObjectInternal so the row is created with it, since
                    // realmSet$mId refuses changes afterwards; true lets initial values from
                    // Meter's constructor reach the new row.
                    obj = (io.realm.MeterRealmProxy) realm.createObjectInternal(Meter.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.MeterRealmProxy) realm.createObjectInternal(Meter.class, json.getString("mId"), true, excludeFields);
                }
            } else {
                // Without "mId" no object can be created, because the key must exist when the row
                // is made.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
        }
        // From here each present key is applied through the proxy setters in field order; a JSON
        // null sets a nullable field to null.
        if (json.has("mRegPointId")) {
            if (json.isNull("mRegPointId")) {
                ((MeterRealmProxyInterface) obj).realmSet$mRegPointId(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mRegPointId((String) json.getString("mRegPointId"));
            }
        }
        if (json.has("mAccountId")) {
            if (json.isNull("mAccountId")) {
                ((MeterRealmProxyInterface) obj).realmSet$mAccountId(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mAccountId((String) json.getString("mAccountId"));
            }
        }
        if (json.has("mContractId")) {
            if (json.isNull("mContractId")) {
                ((MeterRealmProxyInterface) obj).realmSet$mContractId(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mContractId((String) json.getString("mContractId"));
            }
        }
        // A null for a primitive field is refused with IllegalArgumentException. A number is read
        // with getInt, which truncates a JSON value such as 7.9 to 7.
        if (json.has("mClientType")) {
            if (json.isNull("mClientType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mClientType' to null.");
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mClientType((int) json.getInt("mClientType"));
            }
        }
        if (json.has("mNumber")) {
            if (json.isNull("mNumber")) {
                ((MeterRealmProxyInterface) obj).realmSet$mNumber(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mNumber((String) json.getString("mNumber"));
            }
        }
        if (json.has("mItemCode")) {
            if (json.isNull("mItemCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mItemCode' to null.");
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mItemCode((int) json.getInt("mItemCode"));
            }
        }
        if (json.has("mName")) {
            if (json.isNull("mName")) {
                ((MeterRealmProxyInterface) obj).realmSet$mName(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mName((String) json.getString("mName"));
            }
        }
        // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as any other value
        // read with getLong as milliseconds since the epoch, so 0 becomes the epoch instant
        // itself.
        if (json.has("mLastDateValue")) {
            if (json.isNull("mLastDateValue")) {
                ((MeterRealmProxyInterface) obj).realmSet$mLastDateValue(null);
            } else {
                Object timestamp = json.get("mLastDateValue");
                if (timestamp instanceof String) {
                    ((MeterRealmProxyInterface) obj).realmSet$mLastDateValue(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mLastDateValue(new Date(json.getLong("mLastDateValue")));
                }
            }
        }
        if (json.has("mMeasurementType")) {
            if (json.isNull("mMeasurementType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mMeasurementType' to null.");
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mMeasurementType((int) json.getInt("mMeasurementType"));
            }
        }
        if (json.has("mUnitsName")) {
            if (json.isNull("mUnitsName")) {
                ((MeterRealmProxyInterface) obj).realmSet$mUnitsName(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mUnitsName((String) json.getString("mUnitsName"));
            }
        }
        if (json.has("mValue")) {
            if (json.isNull("mValue")) {
                ((MeterRealmProxyInterface) obj).realmSet$mValue(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mValue((String) json.getString("mValue"));
            }
        }
        // Doubles are read with getDouble, so an integer JSON value such as 3 is accepted and
        // stored as 3.0.
        if (json.has("mSum")) {
            if (json.isNull("mSum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mSum' to null.");
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mSum((double) json.getDouble("mSum"));
            }
        }
        if (json.has("mSerialNum")) {
            if (json.isNull("mSerialNum")) {
                ((MeterRealmProxyInterface) obj).realmSet$mSerialNum(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mSerialNum((String) json.getString("mSerialNum"));
            }
        }
        if (json.has("mCounterType")) {
            if (json.isNull("mCounterType")) {
                ((MeterRealmProxyInterface) obj).realmSet$mCounterType(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mCounterType((String) json.getString("mCounterType"));
            }
        }
        if (json.has("mVerificationPeriod")) {
            if (json.isNull("mVerificationPeriod")) {
                ((MeterRealmProxyInterface) obj).realmSet$mVerificationPeriod(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mVerificationPeriod((String) json.getString("mVerificationPeriod"));
            }
        }
        if (json.has("mDigitsNumber")) {
            if (json.isNull("mDigitsNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDigitsNumber' to null.");
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mDigitsNumber((double) json.getDouble("mDigitsNumber"));
            }
        }
        // Boolean values go through getBoolean; a JSON null is refused because the column is
        // non-nullable.
        if (json.has("mState")) {
            if (json.isNull("mState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mState' to null.");
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mState((boolean) json.getBoolean("mState"));
            }
        }
        if (json.has("mAddress")) {
            if (json.isNull("mAddress")) {
                ((MeterRealmProxyInterface) obj).realmSet$mAddress(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mAddress((String) json.getString("mAddress"));
            }
        }
        if (json.has("mVegaRegPointId")) {
            if (json.isNull("mVegaRegPointId")) {
                ((MeterRealmProxyInterface) obj).realmSet$mVegaRegPointId(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mVegaRegPointId((String) json.getString("mVegaRegPointId"));
            }
        }
        if (json.has("mRegPointName")) {
            if (json.isNull("mRegPointName")) {
                ((MeterRealmProxyInterface) obj).realmSet$mRegPointName(null);
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mRegPointName((String) json.getString("mRegPointName"));
            }
        }
        // Same string-or-number handling as mLastDateValue above, on the second date column.
        if (json.has("mLastCheckDate")) {
            if (json.isNull("mLastCheckDate")) {
                ((MeterRealmProxyInterface) obj).realmSet$mLastCheckDate(null);
            } else {
                Object timestamp = json.get("mLastCheckDate");
                if (timestamp instanceof String) {
                    ((MeterRealmProxyInterface) obj).realmSet$mLastCheckDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mLastCheckDate(new Date(json.getLong("mLastCheckDate")));
                }
            }
        }
        // Last field; the null check matches the non-nullable INTEGER column.
        if (json.has("mStatusElc")) {
            if (json.isNull("mStatusElc")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mStatusElc' to null.");
            } else {
                ((MeterRealmProxyInterface) obj).realmSet$mStatusElc((int) json.getInt("mStatusElc"));
            }
        }
        // The result is the managed proxy, whether it wraps an existing row or a newly created
        // one.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain, unmanaged Meter and only at the end
     * copies it in with copyToRealm, so the realm is not touched if parsing throws. There is no
     * update mode here, and the setters called are Meter's own because obj is not a proxy, which
     * is why realmSet$mId works on it.
     */
    @SuppressWarnings("cast")
    public static Meter createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether the key appeared at all; a present but null "mId" still counts as
        // present.
        boolean jsonHasPrimaryKey = false;
        final Meter obj = new Meter();
        // Consumes the opening brace; the loop then takes name-value pairs in whatever order they
        // arrive.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                // A null token must be consumed with skipValue before continuing; otherwise the
                // reader would still be on the value when the loop asks for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mId(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mId((String) reader.nextString());
                }
                // Set after the value has been read in either branch.
                jsonHasPrimaryKey = true;
            } else if (name.equals("mRegPointId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mRegPointId(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mRegPointId((String) reader.nextString());
                }
            } else if (name.equals("mAccountId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mAccountId(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mAccountId((String) reader.nextString());
                }
            } else if (name.equals("mContractId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mContractId(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mContractId((String) reader.nextString());
                }
            } else if (name.equals("mClientType")) {
                // The null is consumed before the throw, but parsing stops here anyway because the
                // exception leaves the method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mClientType' to null.");
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mClientType((int) reader.nextInt());
                }
            } else if (name.equals("mNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mNumber(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mNumber((String) reader.nextString());
                }
            } else if (name.equals("mItemCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mItemCode' to null.");
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mItemCode((int) reader.nextInt());
                }
            } else if (name.equals("mName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mName(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mName((String) reader.nextString());
                }
            } else if (name.equals("mLastDateValue")) {
                // Three date forms are handled: null clears the field, a NUMBER token is taken as
                // milliseconds, and any other token is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mLastDateValue(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // nextLong also accepts a number written with a zero fraction, such as 1000.0,
                    // and reads it as 1000.
                    long timestamp = reader.nextLong();
                    // Only 0 and above become a Date; a negative number such as -1 is consumed but
                    // leaves the field as Meter holds it.
                    if (timestamp > -1) {
                        ((MeterRealmProxyInterface) obj).realmSet$mLastDateValue(new Date(timestamp));
                    }
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mLastDateValue(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mMeasurementType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mMeasurementType' to null.");
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mMeasurementType((int) reader.nextInt());
                }
            } else if (name.equals("mUnitsName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mUnitsName(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mUnitsName((String) reader.nextString());
                }
            } else if (name.equals("mValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mValue(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mValue((String) reader.nextString());
                }
            } else if (name.equals("mSum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mSum' to null.");
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mSum((double) reader.nextDouble());
                }
            } else if (name.equals("mSerialNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mSerialNum(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mSerialNum((String) reader.nextString());
                }
            } else if (name.equals("mCounterType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mCounterType(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mCounterType((String) reader.nextString());
                }
            } else if (name.equals("mVerificationPeriod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mVerificationPeriod(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mVerificationPeriod((String) reader.nextString());
                }
            } else if (name.equals("mDigitsNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDigitsNumber' to null.");
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mDigitsNumber((double) reader.nextDouble());
                }
            } else if (name.equals("mState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mState' to null.");
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mState((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mAddress(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mAddress((String) reader.nextString());
                }
            } else if (name.equals("mVegaRegPointId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mVegaRegPointId(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mVegaRegPointId((String) reader.nextString());
                }
            } else if (name.equals("mRegPointName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mRegPointName(null);
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mRegPointName((String) reader.nextString());
                }
            } else if (name.equals("mLastCheckDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MeterRealmProxyInterface) obj).realmSet$mLastCheckDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as for mLastDateValue: negative millisecond values are read and
                    // discarded, 0 and above are stored.
                    if (timestamp > -1) {
                        ((MeterRealmProxyInterface) obj).realmSet$mLastCheckDate(new Date(timestamp));
                    }
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mLastCheckDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mStatusElc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mStatusElc' to null.");
                } else {
                    ((MeterRealmProxyInterface) obj).realmSet$mStatusElc((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole; skipValue also steps over nested objects and
                // arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        // Checked only after the whole object has been read, since the key may come last.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        // The unmanaged object is copied in and the managed copy is returned; obj itself stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for putting a Meter into this realm. It returns the argument as is when it
     * already belongs to this realm, reuses a cache hit from the same operation, and otherwise
     * either updates the row with the same mId (update true and such a row exists) or makes a new
     * row through copy.
     */
    public static Meter copyOrUpdate(Realm realm, Meter object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object owned by a realm on another thread is rejected; a managed object from a
        // different realm path on the same thread falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already belongs to this realm; it is returned unchanged and
        // no update is applied even when update is true.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for the whole operation, so a
        // source passed twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Meter) cachedRealmObject;
        } else {
            Meter realmObject = null;
            boolean canUpdate = update;
            // Looks for an existing row with the same key; a null key is looked up with
            // findFirstNull.
            if (canUpdate) {
                Table table = realm.getTable(Meter.class);
                final long pkColumnIndex = table.getPrimaryKey();
                String value = ((MeterRealmProxyInterface) object).realmGet$mId();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // No matching row turns the update into a plain copy.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy wraps the found row with defaults refused, as in
                        // createOrUpdateUsingJsonObject.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Meter.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.MeterRealmProxy();
                        // Cached before update runs, keyed by the source object.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared even if construction fails, keeping the thread-local context
                        // empty between proxies.
                        objectContext.clear();
                    }
                }
            }
            // update is reached only when a row matched; copy receives the caller's update flag
            // unchanged.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by the source's mId and copies the other 22 fields through
     * the proxy setters. A cache hit returns the earlier result, so a source seen twice in one
     * operation produces a single row.
     */
    public static Meter copy(Realm realm, Meter newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Meter) cachedRealmObject;
        } else {
            // default values are not accepted for the new managed object
            Meter realmObject = realm.createObjectInternal(Meter.class, ((MeterRealmProxyInterface) newObject).realmGet$mId(), false, Collections.<String>emptyList());
            // Stored before the field copies so the mapping already exists while the fields are
            // being filled.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((MeterRealmProxyInterface) realmObject).realmSet$mRegPointId(((MeterRealmProxyInterface) newObject).realmGet$mRegPointId());
            ((MeterRealmProxyInterface) realmObject).realmSet$mAccountId(((MeterRealmProxyInterface) newObject).realmGet$mAccountId());
            ((MeterRealmProxyInterface) realmObject).realmSet$mContractId(((MeterRealmProxyInterface) newObject).realmGet$mContractId());
            ((MeterRealmProxyInterface) realmObject).realmSet$mClientType(((MeterRealmProxyInterface) newObject).realmGet$mClientType());
            ((MeterRealmProxyInterface) realmObject).realmSet$mNumber(((MeterRealmProxyInterface) newObject).realmGet$mNumber());
            ((MeterRealmProxyInterface) realmObject).realmSet$mItemCode(((MeterRealmProxyInterface) newObject).realmGet$mItemCode());
            ((MeterRealmProxyInterface) realmObject).realmSet$mName(((MeterRealmProxyInterface) newObject).realmGet$mName());
            ((MeterRealmProxyInterface) realmObject).realmSet$mLastDateValue(((MeterRealmProxyInterface) newObject).realmGet$mLastDateValue());
            ((MeterRealmProxyInterface) realmObject).realmSet$mMeasurementType(((MeterRealmProxyInterface) newObject).realmGet$mMeasurementType());
            ((MeterRealmProxyInterface) realmObject).realmSet$mUnitsName(((MeterRealmProxyInterface) newObject).realmGet$mUnitsName());
            ((MeterRealmProxyInterface) realmObject).realmSet$mValue(((MeterRealmProxyInterface) newObject).realmGet$mValue());
            ((MeterRealmProxyInterface) realmObject).realmSet$mSum(((MeterRealmProxyInterface) newObject).realmGet$mSum());
            ((MeterRealmProxyInterface) realmObject).realmSet$mSerialNum(((MeterRealmProxyInterface) newObject).realmGet$mSerialNum());
            ((MeterRealmProxyInterface) realmObject).realmSet$mCounterType(((MeterRealmProxyInterface) newObject).realmGet$mCounterType());
            ((MeterRealmProxyInterface) realmObject).realmSet$mVerificationPeriod(((MeterRealmProxyInterface) newObject).realmGet$mVerificationPeriod());
            ((MeterRealmProxyInterface) realmObject).realmSet$mDigitsNumber(((MeterRealmProxyInterface) newObject).realmGet$mDigitsNumber());
            ((MeterRealmProxyInterface) realmObject).realmSet$mState(((MeterRealmProxyInterface) newObject).realmGet$mState());
            ((MeterRealmProxyInterface) realmObject).realmSet$mAddress(((MeterRealmProxyInterface) newObject).realmGet$mAddress());
            ((MeterRealmProxyInterface) realmObject).realmSet$mVegaRegPointId(((MeterRealmProxyInterface) newObject).realmGet$mVegaRegPointId());
            ((MeterRealmProxyInterface) realmObject).realmSet$mRegPointName(((MeterRealmProxyInterface) newObject).realmGet$mRegPointName());
            ((MeterRealmProxyInterface) realmObject).realmSet$mLastCheckDate(((MeterRealmProxyInterface) newObject).realmGet$mLastCheckDate());
            ((MeterRealmProxyInterface) realmObject).realmSet$mStatusElc(((MeterRealmProxyInterface) newObject).realmGet$mStatusElc());
            // The managed proxy is returned; newObject is not changed.
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row without building a proxy and returns the row index. Unlike
     * copy, it calls the native table directly, refuses a key that already exists, and skips null
     * values of nullable fields, so those cells keep what a new row starts with.
     */
    public static long insert(Realm realm, Meter object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm is not written again; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Meter.class);
        // The native pointer is fetched once and passed to the static Table native setters for
        // every column below.
        long tableNativePtr = table.getNativeTablePointer();
        MeterColumnInfo columnInfo = (MeterColumnInfo) realm.schema.getColumnInfo(Meter.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((MeterRealmProxyInterface) object).realmGet$mId();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched with nativeFindFirstNull, any other key with
        // nativeFindFirstString.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new key creates the row with the key already set; an existing key reaches
        // throwDuplicatePrimaryKeyException, so insert never overwrites a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for the source object; the batch insert uses the same map to skip
        // objects it has already written.
        cache.put(object, rowIndex);
        // Nullable strings are written only when non-null. Every write here passes false as the
        // last argument, whereas setters during construction pass true.
        String realmGet$mRegPointId = ((MeterRealmProxyInterface)object).realmGet$mRegPointId();
        if (realmGet$mRegPointId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mRegPointIdIndex, rowIndex, realmGet$mRegPointId, false);
        }
        String realmGet$mAccountId = ((MeterRealmProxyInterface)object).realmGet$mAccountId();
        if (realmGet$mAccountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAccountIdIndex, rowIndex, realmGet$mAccountId, false);
        }
        String realmGet$mContractId = ((MeterRealmProxyInterface)object).realmGet$mContractId();
        if (realmGet$mContractId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mContractIdIndex, rowIndex, realmGet$mContractId, false);
        }
        // Primitive fields are always written, since they have no null case to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.mClientTypeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mClientType(), false);
        String realmGet$mNumber = ((MeterRealmProxyInterface)object).realmGet$mNumber();
        if (realmGet$mNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNumberIndex, rowIndex, realmGet$mNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mItemCodeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mItemCode(), false);
        String realmGet$mName = ((MeterRealmProxyInterface)object).realmGet$mName();
        if (realmGet$mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
        }
        Date realmGet$mLastDateValue = ((MeterRealmProxyInterface)object).realmGet$mLastDateValue();
        if (realmGet$mLastDateValue != null) {
            // Dates are stored as the millisecond count from getTime through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastDateValueIndex, rowIndex, realmGet$mLastDateValue.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mMeasurementTypeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mMeasurementType(), false);
        String realmGet$mUnitsName = ((MeterRealmProxyInterface)object).realmGet$mUnitsName();
        if (realmGet$mUnitsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUnitsNameIndex, rowIndex, realmGet$mUnitsName, false);
        }
        String realmGet$mValue = ((MeterRealmProxyInterface)object).realmGet$mValue();
        if (realmGet$mValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mValueIndex, rowIndex, realmGet$mValue, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mSumIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mSum(), false);
        String realmGet$mSerialNum = ((MeterRealmProxyInterface)object).realmGet$mSerialNum();
        if (realmGet$mSerialNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSerialNumIndex, rowIndex, realmGet$mSerialNum, false);
        }
        String realmGet$mCounterType = ((MeterRealmProxyInterface)object).realmGet$mCounterType();
        if (realmGet$mCounterType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCounterTypeIndex, rowIndex, realmGet$mCounterType, false);
        }
        String realmGet$mVerificationPeriod = ((MeterRealmProxyInterface)object).realmGet$mVerificationPeriod();
        if (realmGet$mVerificationPeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mVerificationPeriodIndex, rowIndex, realmGet$mVerificationPeriod, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mDigitsNumberIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mDigitsNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mStateIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mState(), false);
        String realmGet$mAddress = ((MeterRealmProxyInterface)object).realmGet$mAddress();
        if (realmGet$mAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAddressIndex, rowIndex, realmGet$mAddress, false);
        }
        String realmGet$mVegaRegPointId = ((MeterRealmProxyInterface)object).realmGet$mVegaRegPointId();
        if (realmGet$mVegaRegPointId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mVegaRegPointIdIndex, rowIndex, realmGet$mVegaRegPointId, false);
        }
        String realmGet$mRegPointName = ((MeterRealmProxyInterface)object).realmGet$mRegPointName();
        if (realmGet$mRegPointName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mRegPointNameIndex, rowIndex, realmGet$mRegPointName, false);
        }
        java.util.Date realmGet$mLastCheckDate = ((MeterRealmProxyInterface)object).realmGet$mLastCheckDate();
        if (realmGet$mLastCheckDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastCheckDateIndex, rowIndex, realmGet$mLastCheckDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mStatusElcIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mStatusElc(), false);
        // Index of the row just created.
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer, column info and key column are fetched once for
     * the whole iterator. Each element is cast to Meter, so the iterator must yield only Meter
     * objects or a ClassCastException results.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Meter.class);
        long tableNativePtr = table.getNativeTablePointer();
        MeterColumnInfo columnInfo = (MeterColumnInfo) realm.schema.getColumnInfo(Meter.class);
        long pkColumnIndex = table.getPrimaryKey();
        Meter object = null;
        while (objects.hasNext()) {
            object = (Meter) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator is written once.
            if(!cache.containsKey(object)) {
                // A managed object of this realm is only recorded with its existing row index;
                // nothing is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((MeterRealmProxyInterface) object).realmGet$mId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // A key already in the table throws here, ending the batch at this element.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields are written, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$mRegPointId = ((MeterRealmProxyInterface)object).realmGet$mRegPointId();
                if (realmGet$mRegPointId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mRegPointIdIndex, rowIndex, realmGet$mRegPointId, false);
                }
                String realmGet$mAccountId = ((MeterRealmProxyInterface)object).realmGet$mAccountId();
                if (realmGet$mAccountId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mAccountIdIndex, rowIndex, realmGet$mAccountId, false);
                }
                String realmGet$mContractId = ((MeterRealmProxyInterface)object).realmGet$mContractId();
                if (realmGet$mContractId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mContractIdIndex, rowIndex, realmGet$mContractId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mClientTypeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mClientType(), false);
                String realmGet$mNumber = ((MeterRealmProxyInterface)object).realmGet$mNumber();
                if (realmGet$mNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mNumberIndex, rowIndex, realmGet$mNumber, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mItemCodeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mItemCode(), false);
                String realmGet$mName = ((MeterRealmProxyInterface)object).realmGet$mName();
                if (realmGet$mName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
                }
                Date realmGet$mLastDateValue = ((MeterRealmProxyInterface)object).realmGet$mLastDateValue();
                if (realmGet$mLastDateValue != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastDateValueIndex, rowIndex, realmGet$mLastDateValue.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mMeasurementTypeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mMeasurementType(), false);
                String realmGet$mUnitsName = ((MeterRealmProxyInterface)object).realmGet$mUnitsName();
                if (realmGet$mUnitsName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUnitsNameIndex, rowIndex, realmGet$mUnitsName, false);
                }
                String realmGet$mValue = ((MeterRealmProxyInterface)object).realmGet$mValue();
                if (realmGet$mValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mValueIndex, rowIndex, realmGet$mValue, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.mSumIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mSum(), false);
                String realmGet$mSerialNum = ((MeterRealmProxyInterface)object).realmGet$mSerialNum();
                if (realmGet$mSerialNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mSerialNumIndex, rowIndex, realmGet$mSerialNum, false);
                }
                String realmGet$mCounterType = ((MeterRealmProxyInterface)object).realmGet$mCounterType();
                if (realmGet$mCounterType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCounterTypeIndex, rowIndex, realmGet$mCounterType, false);
                }
                String realmGet$mVerificationPeriod = ((MeterRealmProxyInterface)object).realmGet$mVerificationPeriod();
                if (realmGet$mVerificationPeriod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mVerificationPeriodIndex, rowIndex, realmGet$mVerificationPeriod, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.mDigitsNumberIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mDigitsNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mStateIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mState(), false);
                String realmGet$mAddress = ((MeterRealmProxyInterface)object).realmGet$mAddress();
                if (realmGet$mAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mAddressIndex, rowIndex, realmGet$mAddress, false);
                }
                String realmGet$mVegaRegPointId = ((MeterRealmProxyInterface)object).realmGet$mVegaRegPointId();
                if (realmGet$mVegaRegPointId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mVegaRegPointIdIndex, rowIndex, realmGet$mVegaRegPointId, false);
                }
                String realmGet$mRegPointName = ((MeterRealmProxyInterface)object).realmGet$mRegPointName();
                if (realmGet$mRegPointName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mRegPointNameIndex, rowIndex, realmGet$mRegPointName, false);
                }
                java.util.Date realmGet$mLastCheckDate = ((MeterRealmProxyInterface)object).realmGet$mLastCheckDate();
                if (realmGet$mLastCheckDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastCheckDateIndex, rowIndex, realmGet$mLastCheckDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mStatusElcIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mStatusElc(), false);
            }
        }
    }

    /**
     * Writes one object by primary key, reusing the row if the key exists and creating it
     * otherwise, then returns the row index. Every field is written and a null in a nullable field
     * is set as null, so afterwards the row holds exactly the object's values.
     */
    public static long insertOrUpdate(Realm realm, Meter object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Meter.class);
        long tableNativePtr = table.getNativeTablePointer();
        MeterColumnInfo columnInfo = (MeterColumnInfo) realm.schema.getColumnInfo(Meter.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((MeterRealmProxyInterface) object).realmGet$mId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check: a matching row is simply overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$mRegPointId = ((MeterRealmProxyInterface)object).realmGet$mRegPointId();
        if (realmGet$mRegPointId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mRegPointIdIndex, rowIndex, realmGet$mRegPointId, false);
        } else {
            // Needed because the row may already exist with an old value; skipping the write as
            // insert does would leave that value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.mRegPointIdIndex, rowIndex, false);
        }
        String realmGet$mAccountId = ((MeterRealmProxyInterface)object).realmGet$mAccountId();
        if (realmGet$mAccountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAccountIdIndex, rowIndex, realmGet$mAccountId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAccountIdIndex, rowIndex, false);
        }
        String realmGet$mContractId = ((MeterRealmProxyInterface)object).realmGet$mContractId();
        if (realmGet$mContractId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mContractIdIndex, rowIndex, realmGet$mContractId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mContractIdIndex, rowIndex, false);
        }
        // Primitive fields overwrite the old value unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.mClientTypeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mClientType(), false);
        String realmGet$mNumber = ((MeterRealmProxyInterface)object).realmGet$mNumber();
        if (realmGet$mNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNumberIndex, rowIndex, realmGet$mNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mNumberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mItemCodeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mItemCode(), false);
        String realmGet$mName = ((MeterRealmProxyInterface)object).realmGet$mName();
        if (realmGet$mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mNameIndex, rowIndex, false);
        }
        Date realmGet$mLastDateValue = ((MeterRealmProxyInterface)object).realmGet$mLastDateValue();
        if (realmGet$mLastDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastDateValueIndex, rowIndex, realmGet$mLastDateValue.getTime(), false);
        } else {
            // A null Date clears any date already stored in a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastDateValueIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mMeasurementTypeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mMeasurementType(), false);
        String realmGet$mUnitsName = ((MeterRealmProxyInterface)object).realmGet$mUnitsName();
        if (realmGet$mUnitsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUnitsNameIndex, rowIndex, realmGet$mUnitsName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mUnitsNameIndex, rowIndex, false);
        }
        String realmGet$mValue = ((MeterRealmProxyInterface)object).realmGet$mValue();
        if (realmGet$mValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mValueIndex, rowIndex, realmGet$mValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mValueIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mSumIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mSum(), false);
        String realmGet$mSerialNum = ((MeterRealmProxyInterface)object).realmGet$mSerialNum();
        if (realmGet$mSerialNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSerialNumIndex, rowIndex, realmGet$mSerialNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mSerialNumIndex, rowIndex, false);
        }
        String realmGet$mCounterType = ((MeterRealmProxyInterface)object).realmGet$mCounterType();
        if (realmGet$mCounterType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCounterTypeIndex, rowIndex, realmGet$mCounterType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCounterTypeIndex, rowIndex, false);
        }
        String realmGet$mVerificationPeriod = ((MeterRealmProxyInterface)object).realmGet$mVerificationPeriod();
        if (realmGet$mVerificationPeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mVerificationPeriodIndex, rowIndex, realmGet$mVerificationPeriod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mVerificationPeriodIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mDigitsNumberIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mDigitsNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mStateIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mState(), false);
        String realmGet$mAddress = ((MeterRealmProxyInterface)object).realmGet$mAddress();
        if (realmGet$mAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAddressIndex, rowIndex, realmGet$mAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAddressIndex, rowIndex, false);
        }
        String realmGet$mVegaRegPointId = ((MeterRealmProxyInterface)object).realmGet$mVegaRegPointId();
        if (realmGet$mVegaRegPointId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mVegaRegPointIdIndex, rowIndex, realmGet$mVegaRegPointId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mVegaRegPointIdIndex, rowIndex, false);
        }
        String realmGet$mRegPointName = ((MeterRealmProxyInterface)object).realmGet$mRegPointName();
        if (realmGet$mRegPointName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mRegPointNameIndex, rowIndex, realmGet$mRegPointName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mRegPointNameIndex, rowIndex, false);
        }
        Date realmGet$mLastCheckDate = ((MeterRealmProxyInterface)object).realmGet$mLastCheckDate();
        if (realmGet$mLastCheckDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastCheckDateIndex, rowIndex, realmGet$mLastCheckDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastCheckDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mStatusElcIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mStatusElc(), false);
        // Index of the row that now holds the object's values, whether new or reused.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same once-per-call setup as the batch insert; elements
     * are cast to Meter one by one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Meter.class);
        long tableNativePtr = table.getNativeTablePointer();
        MeterColumnInfo columnInfo = (MeterColumnInfo) realm.schema.getColumnInfo(Meter.class);
        long pkColumnIndex = table.getPrimaryKey();
        Meter object = null;
        while (objects.hasNext()) {
            object = (Meter) objects.next();
            // Repeated instances are written once; the first occurrence's row index stays in the
            // cache.
            if(!cache.containsKey(object)) {
                // Managed objects of this realm are recorded, not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((MeterRealmProxyInterface) object).realmGet$mId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Missing keys create rows; existing keys reuse them without error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$mRegPointId = ((MeterRealmProxyInterface)object).realmGet$mRegPointId();
                if (realmGet$mRegPointId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mRegPointIdIndex, rowIndex, realmGet$mRegPointId, false);
                } else {
                    // Null values clear the cell on reused rows, matching the single-object
                    // version.
                    Table.nativeSetNull(tableNativePtr, columnInfo.mRegPointIdIndex, rowIndex, false);
                }
                String realmGet$mAccountId = ((MeterRealmProxyInterface)object).realmGet$mAccountId();
                if (realmGet$mAccountId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mAccountIdIndex, rowIndex, realmGet$mAccountId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mAccountIdIndex, rowIndex, false);
                }
                String realmGet$mContractId = ((MeterRealmProxyInterface)object).realmGet$mContractId();
                if (realmGet$mContractId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mContractIdIndex, rowIndex, realmGet$mContractId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mContractIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mClientTypeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mClientType(), false);
                String realmGet$mNumber = ((MeterRealmProxyInterface)object).realmGet$mNumber();
                if (realmGet$mNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mNumberIndex, rowIndex, realmGet$mNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mNumberIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mItemCodeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mItemCode(), false);
                String realmGet$mName = ((MeterRealmProxyInterface)object).realmGet$mName();
                if (realmGet$mName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mNameIndex, rowIndex, false);
                }
                Date realmGet$mLastDateValue = ((MeterRealmProxyInterface)object).realmGet$mLastDateValue();
                if (realmGet$mLastDateValue != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastDateValueIndex, rowIndex, realmGet$mLastDateValue.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLastDateValueIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mMeasurementTypeIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mMeasurementType(), false);
                String realmGet$mUnitsName = ((MeterRealmProxyInterface)object).realmGet$mUnitsName();
                if (realmGet$mUnitsName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUnitsNameIndex, rowIndex, realmGet$mUnitsName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mUnitsNameIndex, rowIndex, false);
                }
                String realmGet$mValue = ((MeterRealmProxyInterface)object).realmGet$mValue();
                if (realmGet$mValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mValueIndex, rowIndex, realmGet$mValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mValueIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.mSumIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mSum(), false);
                String realmGet$mSerialNum = ((MeterRealmProxyInterface)object).realmGet$mSerialNum();
                if (realmGet$mSerialNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mSerialNumIndex, rowIndex, realmGet$mSerialNum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mSerialNumIndex, rowIndex, false);
                }
                String realmGet$mCounterType = ((MeterRealmProxyInterface)object).realmGet$mCounterType();
                if (realmGet$mCounterType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCounterTypeIndex, rowIndex, realmGet$mCounterType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mCounterTypeIndex, rowIndex, false);
                }
                String realmGet$mVerificationPeriod = ((MeterRealmProxyInterface)object).realmGet$mVerificationPeriod();
                if (realmGet$mVerificationPeriod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mVerificationPeriodIndex, rowIndex, realmGet$mVerificationPeriod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mVerificationPeriodIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.mDigitsNumberIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mDigitsNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mStateIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mState(), false);
                String realmGet$mAddress = ((MeterRealmProxyInterface)object).realmGet$mAddress();
                if (realmGet$mAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mAddressIndex, rowIndex, realmGet$mAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mAddressIndex, rowIndex, false);
                }
                String realmGet$mVegaRegPointId = ((MeterRealmProxyInterface)object).realmGet$mVegaRegPointId();
                if (realmGet$mVegaRegPointId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mVegaRegPointIdIndex, rowIndex, realmGet$mVegaRegPointId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mVegaRegPointIdIndex, rowIndex, false);
                }
                String realmGet$mRegPointName = ((MeterRealmProxyInterface)object).realmGet$mRegPointName();
                if (realmGet$mRegPointName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mRegPointNameIndex, rowIndex, realmGet$mRegPointName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mRegPointNameIndex, rowIndex, false);
                }
                Date realmGet$mLastCheckDate = ((MeterRealmProxyInterface)object).realmGet$mLastCheckDate();
                if (realmGet$mLastCheckDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastCheckDateIndex, rowIndex, realmGet$mLastCheckDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLastCheckDateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mStatusElcIndex, rowIndex, ((MeterRealmProxyInterface)object).realmGet$mStatusElc(), false);
            }
        }
    }

    /**
     * Copies a managed Meter into a plain Meter detached from the realm. Depth and a cache of
     * CacheData entries control reuse: nothing is returned past maxDepth, and an object already
     * copied at the same or a shallower depth comes back as the earlier copy.
     */
    public static Meter createDetachedCopy(Meter realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0 only a call at depth 0 copies anything; a call at depth 1 returns null.
        // A null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Meter unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reuse when the earlier copy was made at this depth or nearer the root: copied at
                // depth 1 and met again at depth 2, the depth-1 copy is returned as is.
                return (Meter)cachedObject.object;
            } else {
                // Met again at a shallower depth, for example 0 after 1, the same instance is
                // refilled below and minDepth drops to the new depth.
                unmanagedObject = (Meter)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First sighting: a fresh Meter, cached with this depth before its fields are filled.
            unmanagedObject = new Meter();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mId(((MeterRealmProxyInterface) realmObject).realmGet$mId());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mRegPointId(((MeterRealmProxyInterface) realmObject).realmGet$mRegPointId());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mAccountId(((MeterRealmProxyInterface) realmObject).realmGet$mAccountId());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mContractId(((MeterRealmProxyInterface) realmObject).realmGet$mContractId());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mClientType(((MeterRealmProxyInterface) realmObject).realmGet$mClientType());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mNumber(((MeterRealmProxyInterface) realmObject).realmGet$mNumber());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mItemCode(((MeterRealmProxyInterface) realmObject).realmGet$mItemCode());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mName(((MeterRealmProxyInterface) realmObject).realmGet$mName());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mLastDateValue(((MeterRealmProxyInterface) realmObject).realmGet$mLastDateValue());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mMeasurementType(((MeterRealmProxyInterface) realmObject).realmGet$mMeasurementType());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mUnitsName(((MeterRealmProxyInterface) realmObject).realmGet$mUnitsName());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mValue(((MeterRealmProxyInterface) realmObject).realmGet$mValue());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mSum(((MeterRealmProxyInterface) realmObject).realmGet$mSum());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mSerialNum(((MeterRealmProxyInterface) realmObject).realmGet$mSerialNum());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mCounterType(((MeterRealmProxyInterface) realmObject).realmGet$mCounterType());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mVerificationPeriod(((MeterRealmProxyInterface) realmObject).realmGet$mVerificationPeriod());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mDigitsNumber(((MeterRealmProxyInterface) realmObject).realmGet$mDigitsNumber());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mState(((MeterRealmProxyInterface) realmObject).realmGet$mState());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mAddress(((MeterRealmProxyInterface) realmObject).realmGet$mAddress());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mVegaRegPointId(((MeterRealmProxyInterface) realmObject).realmGet$mVegaRegPointId());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mRegPointName(((MeterRealmProxyInterface) realmObject).realmGet$mRegPointName());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mLastCheckDate(((MeterRealmProxyInterface) realmObject).realmGet$mLastCheckDate());
        ((MeterRealmProxyInterface) unmanagedObject).realmSet$mStatusElc(((MeterRealmProxyInterface) realmObject).realmGet$mStatusElc());
        // Returns the plain object; its setters are Meter's own, so later changes to it do not
        // reach the realm.
        return unmanagedObject;
    }

     /**
      * Overwrites the 22 non-key fields of the managed realmObject with values read from
      * newObject, each through a proxy setter that checks the realm and writes the row. mId is not
      * copied because the row already has it and realmSet$mId on a constructed proxy throws.
      */
     static Meter update(Realm realm, Meter realmObject, Meter newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((MeterRealmProxyInterface) realmObject).realmSet$mRegPointId(((MeterRealmProxyInterface) newObject).realmGet$mRegPointId());
        ((MeterRealmProxyInterface) realmObject).realmSet$mAccountId(((MeterRealmProxyInterface) newObject).realmGet$mAccountId());
        ((MeterRealmProxyInterface) realmObject).realmSet$mContractId(((MeterRealmProxyInterface) newObject).realmGet$mContractId());
        ((MeterRealmProxyInterface) realmObject).realmSet$mClientType(((MeterRealmProxyInterface) newObject).realmGet$mClientType());
        ((MeterRealmProxyInterface) realmObject).realmSet$mNumber(((MeterRealmProxyInterface) newObject).realmGet$mNumber());
        ((MeterRealmProxyInterface) realmObject).realmSet$mItemCode(((MeterRealmProxyInterface) newObject).realmGet$mItemCode());
        ((MeterRealmProxyInterface) realmObject).realmSet$mName(((MeterRealmProxyInterface) newObject).realmGet$mName());
        ((MeterRealmProxyInterface) realmObject).realmSet$mLastDateValue(((MeterRealmProxyInterface) newObject).realmGet$mLastDateValue());
        ((MeterRealmProxyInterface) realmObject).realmSet$mMeasurementType(((MeterRealmProxyInterface) newObject).realmGet$mMeasurementType());
        ((MeterRealmProxyInterface) realmObject).realmSet$mUnitsName(((MeterRealmProxyInterface) newObject).realmGet$mUnitsName());
        ((MeterRealmProxyInterface) realmObject).realmSet$mValue(((MeterRealmProxyInterface) newObject).realmGet$mValue());
        ((MeterRealmProxyInterface) realmObject).realmSet$mSum(((MeterRealmProxyInterface) newObject).realmGet$mSum());
        ((MeterRealmProxyInterface) realmObject).realmSet$mSerialNum(((MeterRealmProxyInterface) newObject).realmGet$mSerialNum());
        ((MeterRealmProxyInterface) realmObject).realmSet$mCounterType(((MeterRealmProxyInterface) newObject).realmGet$mCounterType());
        ((MeterRealmProxyInterface) realmObject).realmSet$mVerificationPeriod(((MeterRealmProxyInterface) newObject).realmGet$mVerificationPeriod());
        ((MeterRealmProxyInterface) realmObject).realmSet$mDigitsNumber(((MeterRealmProxyInterface) newObject).realmGet$mDigitsNumber());
        ((MeterRealmProxyInterface) realmObject).realmSet$mState(((MeterRealmProxyInterface) newObject).realmGet$mState());
        ((MeterRealmProxyInterface) realmObject).realmSet$mAddress(((MeterRealmProxyInterface) newObject).realmGet$mAddress());
        ((MeterRealmProxyInterface) realmObject).realmSet$mVegaRegPointId(((MeterRealmProxyInterface) newObject).realmGet$mVegaRegPointId());
        ((MeterRealmProxyInterface) realmObject).realmSet$mRegPointName(((MeterRealmProxyInterface) newObject).realmGet$mRegPointName());
        ((MeterRealmProxyInterface) realmObject).realmSet$mLastCheckDate(((MeterRealmProxyInterface) newObject).realmGet$mLastCheckDate());
        ((MeterRealmProxyInterface) realmObject).realmSet$mStatusElc(((MeterRealmProxyInterface) newObject).realmGet$mStatusElc());
        // The same managed object that was passed in.
        return realmObject;
    }

    /**
     * Describes the row as "Meter = [{mId:…},{mRegPointId:…},…]" in field order; an object that is
     * no longer valid prints "Invalid object" instead.
     */
    @Override
    public String toString() {
        // Checked first so an invalid object gets fixed text instead of reaching the row reads
        // below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Meter = [");
        stringBuilder.append("{mId:");
        // Nullable getters are called twice, once for the test and once for the value, each time
        // reading the row; null prints as the text "null".
        stringBuilder.append(realmGet$mId() != null ? realmGet$mId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRegPointId:");
        stringBuilder.append(realmGet$mRegPointId() != null ? realmGet$mRegPointId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAccountId:");
        stringBuilder.append(realmGet$mAccountId() != null ? realmGet$mAccountId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mContractId:");
        stringBuilder.append(realmGet$mContractId() != null ? realmGet$mContractId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mClientType:");
        // Primitives are appended directly; for example mClientType 3 gives "{mClientType:3}".
        stringBuilder.append(realmGet$mClientType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNumber:");
        stringBuilder.append(realmGet$mNumber() != null ? realmGet$mNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mItemCode:");
        stringBuilder.append(realmGet$mItemCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mName:");
        stringBuilder.append(realmGet$mName() != null ? realmGet$mName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastDateValue:");
        // A non-null date prints through Date.toString.
        stringBuilder.append(realmGet$mLastDateValue() != null ? realmGet$mLastDateValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMeasurementType:");
        stringBuilder.append(realmGet$mMeasurementType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUnitsName:");
        stringBuilder.append(realmGet$mUnitsName() != null ? realmGet$mUnitsName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mValue:");
        stringBuilder.append(realmGet$mValue() != null ? realmGet$mValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSum:");
        // Doubles print via StringBuilder.append(double), so 12 becomes "12.0".
        stringBuilder.append(realmGet$mSum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSerialNum:");
        stringBuilder.append(realmGet$mSerialNum() != null ? realmGet$mSerialNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCounterType:");
        stringBuilder.append(realmGet$mCounterType() != null ? realmGet$mCounterType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mVerificationPeriod:");
        stringBuilder.append(realmGet$mVerificationPeriod() != null ? realmGet$mVerificationPeriod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDigitsNumber:");
        stringBuilder.append(realmGet$mDigitsNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mState:");
        stringBuilder.append(realmGet$mState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAddress:");
        stringBuilder.append(realmGet$mAddress() != null ? realmGet$mAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mVegaRegPointId:");
        stringBuilder.append(realmGet$mVegaRegPointId() != null ? realmGet$mVegaRegPointId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRegPointName:");
        stringBuilder.append(realmGet$mRegPointName() != null ? realmGet$mRegPointName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastCheckDate:");
        stringBuilder.append(realmGet$mLastCheckDate() != null ? realmGet$mLastCheckDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mStatusElc:");
        stringBuilder.append(realmGet$mStatusElc());
        stringBuilder.append("}");
        // Closes the list; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state through RealmObjectProxy; the static helpers use it to find an
     * object's realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17 and 31 multipliers, so two proxies
     * for the same row hash alike, as equals requires.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by xoring its high and low halves: index 5 gives 5,
        // while 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * path, even as separate instances; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain Meter never equals a proxy even with
        // identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        MeterRealmProxy aMeter = (MeterRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMeter.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMeter.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table name.
        if (proxyState.getRow$realm().getIndex() != aMeter.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
