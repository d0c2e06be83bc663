package common;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a payment step: status 1 when it was taken, else the message that says
 * why not.
 */
public class PaymentResponse {
    @SerializedName("status") private int code;
    @SerializedName("msg") private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
