/*
 * Holds a postal address as four parts (city, street, house and flat), each a Field that pairs an
 * id with a display value. Both classes are Serializable with fixed serialVersionUIDs, so stored
 * forms stay readable while the fields keep their shape. Outside the package they are created
 * through the builders.
 */
package ru.caltero.general.presentation.model.data;

import java.io.Serializable;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(prefix = "m", fluent = false)
public class Address implements Serializable {

    private static final long serialVersionUID = -4002882964998617925L;

    @Getter
    private Field mCity;
    @Getter
    private Field mStreet;
    @Getter
    private Field mHouse;
    @Getter
    private Field mFlat;

    @Builder
    Address(Field city, Field street, Field house, Field flat) {
        mCity = city;
        mStreet = street;
        mHouse = house;
        mFlat = flat;
    }

    @Setter
    @Accessors(prefix = "m", fluent = false)
    public static class Field implements Serializable {

        private static final long serialVersionUID = 2050236177801915068L;

        @Getter
        private String mId;
        @Getter
        private String mValue;

        @Builder
        Field(String id, String value) {
            mId = id;
            mValue = value;
        }

        /**
         * Names the four address parts, one for each field of the outer class.
         */
        public enum Type {
            CITY, STREET, HOUSE, FLAT
        }

    }

}
