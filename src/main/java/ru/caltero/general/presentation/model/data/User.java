/*
 * Holds a user record that Realm stores under its id primary key, with Lombok generating the
 * accessors, constructors and builder. Sex is kept as a plain int and read back through the Sex
 * enum, whose Gson names "0" and "1" match the enum ordinals. isSameUser compares two records
 * field by field but treats phones loosely, so a "+7 (XXX) ..." formatted number equals its bare
 * digits without the country code. The full name is built from name and patronymic only.
 */
package ru.caltero.general.presentation.model.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class User extends RealmObject implements Cloneable, Id<Long> {

    // Matches a formatted phone like "+7 (XXX) XXX-XX-XX", capturing the area code and the rest
    private static Pattern PHONE_PATTERN = Pattern.compile("\\+7 \\((\\d{3})\\) (.*)");

    public static final String ID = "id";

    public enum Sex {
        @SerializedName("0")
        MAN,

        @SerializedName("1")
        WOMAN;
    }

    @PrimaryKey
    private Long id;

    private String surname;
    private String name;
    private String patronymic;
    /**
     * Stores the Sex ordinal, and getSex indexes Sex.values() with it, so only 0 or 1 can be read
     * back; any other value throws ArrayIndexOutOfBoundsException.
     */
    private int sex;
    private String phone;
    private String email;
    private String deviceUid;
    private Date beginDate;
    private Date endDate;


    /**
     * Joins the non-empty name and patronymic with one space and leaves out the surname; for
     * example, name "Anna" with a null patronymic gives "Anna", and both empty gives "".
     */
    public String getFullName() {
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(getName())) parts.add(getName());
        if (!TextUtils.isEmpty(getPatronymic())) parts.add(getPatronymic());
        return TextUtils.join(" ", parts);
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex.ordinal();
    }

    public Sex getSex() {
        return Sex.values()[sex];
    }

    @Override
    public User clone() {
        User cloned = null;
        try {
            cloned = (User) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            cloned = this;
        }
        return cloned;
    }

    /**
     * Checks each field in turn and returns false at the first one that differs; every field
     * except phone needs exact equality, with two nulls counting as equal.
     */
    public boolean isSameUser(@NonNull User user) {
        if (sex != user.sex) {
            return false;
        }
        if (id != null ? !id.equals(user.id) : user.id != null) {
            return false;
        }
        if (surname != null ? !surname.equals(user.surname) : user.surname != null) {
            return false;
        }
        if (name != null ? !name.equals(user.name) : user.name != null) {
            return false;
        }
        if (patronymic != null ? !patronymic.equals(user.patronymic) : user.patronymic != null) {
            return false;
        }
        if (phone != null ? !isPhoneEqual(user.phone) : user.phone != null) {
            return false;
        }
        if (email != null ? !email.equals(user.email) : user.email != null) {
            return false;
        }
        if (deviceUid != null ? !deviceUid.equals(user.deviceUid) : user.deviceUid != null) {
            return false;
        }
        if (beginDate != null ? !beginDate.equals(user.beginDate) : user.beginDate != null) {
            return false;
        }
        return endDate != null ? endDate.equals(user.endDate) : user.endDate == null;
    }

    /**
     * Tries exact equality first, then this phone as the formatted form of the other, then the
     * other phone as the formatted form of this one.
     */
    private boolean isPhoneEqual(String user) {
        boolean result = phone.equals(user);
        if (!result) result = checkPhonePattern(phone, user);
        if (!result) result = checkPhonePattern(user, phone);
        return result;
    }

    private boolean checkPhonePattern(String formatted, String plain) {
        boolean result = false;
        if (formatted == null) {
            return result;
        }
        Matcher matcher = PHONE_PATTERN.matcher(formatted);
        if (matcher.matches()) {
            // The area code is joined with the rest after stripping dashes only, so "+7 (912)
            // 345-67-89" becomes "9123456789" and must equal the plain value exactly; spaces
            // inside the rest are kept.
            result = (matcher.group(1) + matcher.group(2).replaceAll("-", "")).equals(plain);
        }
        return result;
    }
}
