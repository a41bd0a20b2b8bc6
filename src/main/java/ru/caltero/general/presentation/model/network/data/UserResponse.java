/*
 * Status-bearing response holding a user's profile fields and a device id with a begin and end
 * time. Lombok supplies setters, a builder and a package-private all-args constructor, and the
 * public fields can also be read directly.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Setter;

@Setter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class UserResponse extends Response<Response.Status> {
    public long mLoginId;
    public String mSurname;
    public String mName;
    public String mPatronymic;
    public int mSex;
    public String mPhone;
    public String mEmail;

    public String mDeviceUid;
    public String mTimeBegin;
    public String mTimeEnd;
}
