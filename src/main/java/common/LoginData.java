/*
 * Carries the sign-in steps' shared state between screens as a Parcelable. The phone is fixed when
 * the object is built, while the code and the server's session are set as the steps go.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the sign-in screens hand on to one another: the phone, the code typed and the server's
 * session of the sign-in.
 */
public class LoginData implements Parcelable {
    private final String phone;
    private String otp;
    private String sessionId;

    public LoginData(String phone) {
        this.phone = phone;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: phone, otp, sessionId.
     * Changing one order without the other would swap values between fields. Fields that were
     * never set travel as null.
     */
    protected LoginData(Parcel in) {
        phone = in.readString();
        otp = in.readString();
        sessionId = in.readString();
    }

    public String getPhone() {
        return phone;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(otp);
        dest.writeString(sessionId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried in the parcel, so no content flags are set.
        return 0;
    }

    public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
        @Override
        public LoginData createFromParcel(Parcel in) {
            return new LoginData(in);
        }

        @Override
        public LoginData[] newArray(int size) {
            return new LoginData[size];
        }
    };
}
