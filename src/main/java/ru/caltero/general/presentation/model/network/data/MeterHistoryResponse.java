/*
 * Meter history response: Gson reads the status into the nested Status enum and the entries into
 * mData, which getData returns to satisfy DateResponse. Each HistoryInfo entry holds a unit, a
 * date and a value. Entries can be made by a hand-written builder whose setters chain and whose
 * build passes the collected values to the package-private constructor.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class MeterHistoryResponse extends Response<MeterHistoryResponse.Status>
        implements DateResponse<List<MeterHistoryResponse.HistoryInfo>>
{
    /**
     * A JSON status of "0" maps to SUCCESS and "-1" to FAILED; Gson turns any other string into
     * null rather than failing.
     */
    public enum Status
    {
        @SerializedName("0")
        SUCCESS,
        @SerializedName("-1")
        FAILED
    }

    public static class HistoryInfo
    {
        @Getter @Setter
        private String mUnitValue;
        @Getter @Setter
        private Date mDateValue;
        @Getter @Setter
        private String mValue;

        @Override public String toString()
        {
            return "MeterHistoryResponse.HistoryInfo(mUnitValue=" + this.getUnitValue() +
                    ", mDateValue=" + this.getDateValue() + ", mValue=" + this.getValue() + ")";
        }

        HistoryInfo(String mUnitValue, Date mDateValue, String mValue)
        {
            this.mUnitValue = mUnitValue;
            this.mDateValue = mDateValue;
            this.mValue = mValue;
        }

        /**
         * Each call returns a fresh builder whose fields start null, so build with nothing set
         * gives an entry with three nulls.
         */
        public static HistoryInfo.HistoryInfoBuilder builder()
        {
            return new HistoryInfo.HistoryInfoBuilder();
        }

        public static class HistoryInfoBuilder
        {
            private String unitValue;
            private Date dateValue;
            private String value;

            HistoryInfoBuilder()
            {
            }

            public HistoryInfo build()
            {
                return new HistoryInfo(unitValue, dateValue, value);
            }

            /**
             * Setters return this so calls chain, as in
             * builder().unitValue(u).dateValue(d).value(v).build(); calling the same setter again
             * overwrites the earlier value.
             */
            public MeterHistoryResponse.HistoryInfo.HistoryInfoBuilder dateValue(Date dateValue)
            {
                this.dateValue = dateValue;
                return this;
            }

            @Override public String toString()
            {
                return "MeterHistoryResponse.HistoryInfo.HistoryInfoBuilder(unitValue=" +
                        this.unitValue + ", dateValue=" + this.dateValue + ", value=" + this.value +
                        ")";
            }

            public MeterHistoryResponse.HistoryInfo.HistoryInfoBuilder unitValue(String unitValue)
            {
                this.unitValue = unitValue;
                return this;
            }

            public MeterHistoryResponse.HistoryInfo.HistoryInfoBuilder value(String value)
            {
                this.value = value;
                return this;
            }
        }
    }

    @Setter
    ArrayList<HistoryInfo> mData;

    /**
     * Narrows the interface's List to ArrayList and returns the stored list itself, so a caller's
     * changes show in this response; it is null when neither Gson nor the setter filled mData.
     */
    @Override
    public ArrayList<HistoryInfo> getData()
    {
        return mData;
    }
}
