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

    // opay: the names the payment screens read the answer under
    @SerializedName("pay_url") private String url = "";

    public int getStatus() {
        return code;
    }

    public int getResultCode() {
        return code;
    }

    /**
     * The page where the payment goes on (a payment gateway's), or "".
     */
    public String getUrl() {
        return url;
    }

    public String getPayUrl() {
        return url;
    }

    public String getRedirectUrl() {
        return url;
    }
}
