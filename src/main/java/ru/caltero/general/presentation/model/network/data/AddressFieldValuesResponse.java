/*
 * Reads a list of address entries from the JSON key Data, where each entry is an ObjId and
 * ObjValue pair. Status maps 0 to success and -1 to failure. getData and getValues return the same
 * list, and both give null when Data is absent. AddressField is Serializable, so entries can be
 * passed whole wherever Java serialization is used.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressFieldValuesResponse extends Response<AddressFieldValuesResponse.Status> implements DateResponse<List<AddressFieldValuesResponse.AddressField>> {
    @SerializedName("Data")
    private List<AddressField> mValues;

    public void setValues(List<AddressField> mValues) {
        this.mValues = mValues;
    }

    public List<AddressField> getValues() {
        return mValues;
    }

    @Override
    public List<AddressField> getData() {
        return mValues;
    }

    public enum Status {
        @SerializedName("0")
        SUCCESS,
        @SerializedName("-1")
        FAILED;
    }

    public static class AddressField implements Serializable {
        /**
         * The fixed id keeps AddressField objects serialized earlier readable after the class
         * changes, as long as the fields stay compatible.
         */
        private static final long serialVersionUID = -989198684080365621L;
        /**
         * Package-private fields, so classes in this package can read and write them without the
         * accessors.
         */
        @SerializedName("ObjId")
        String mId;
        @SerializedName("ObjValue")
        String mValue;

        public void setId(String mId) {
            this.mId = mId;
        }

        public void setValue(String mValue) {
            this.mValue = mValue;
        }

        AddressField(String mId, String mValue) {
            this.mId = mId;
            this.mValue = mValue;
        }

        public static AddressFieldBuilder builder() {
            return new AddressFieldBuilder();
        }

        public String getId() {
            return mId;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Returns only the value, so an entry with id 7 and value Main prints as Main. An entry
         * with no value returns null.
         */
        @Override
        public String toString() {
            return mValue;
        }

        public static class AddressFieldBuilder {
            private String id;
            private String value;

            AddressFieldBuilder() {
            }

            /**
             * Creates a new AddressField on each call; value() below sets the second field.
             */
            public AddressField build() {
                return new AddressField(id, value);
            }

            public AddressFieldBuilder id(String id) {
                this.id = id;
                return this;
            }

            public String toString() {
                return "AddressFieldValuesResponse.AddressField.AddressFieldBuilder(id=" + id + ", value=" + value + ")";
            }

            public AddressFieldBuilder value(String value) {
                this.value = value;
                return this;
            }
        }
    }
}
