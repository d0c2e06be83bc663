package common;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a step of the OTP sign-in (verifying or resending a code). Its error_code
 * picks the listener's member (handleResponse); on success its status says what follows: 1 the user
 * is signed in (data holds the token), 2 the login needs confirming in the session it names.
 */
public class LoginResponse {
    private int status;
    @SerializedName("error_code") private int errorCode;
    private String msg;
    @SerializedName("session_id") private String sessionId;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return msg;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Data getData() {
        return data;
    }

    /**
     * The seconds to wait before a code can be sent again, or 0.
     */
    public int getCountdown() {
        return data == null ? 0 : data.seconds;
    }

    /**
     * Tells the listener how the step ended: 0 success, 1 wait before resending, 2 a message from
     * the server, 3 a wrong code, 4 too many tries (locked for the countdown), any other a notice.
     */
    public void handleResponse(ResponseActionListener listener) {
        switch (errorCode) {
            case 0:
                listener.onSuccess();
                break;
            case 1:
                listener.onCountdown();
                break;
            case 2:
                listener.onMessage();
                break;
            case 3:
                listener.onInvalid();
                break;
            case 4:
                listener.onWaiting();
                break;
            default:
                listener.onNotice();
        }
    }

    /**
     * The token a signed-in user's requests carry, with its type, and the resend countdown.
     */
    public static class Data {
        @SerializedName("access_token") private String token;
        @SerializedName("access_token_type") private String tokenType;
        private int seconds;

        public String getToken() {
            return token;
        }

        public String getTokenType() {
            return tokenType;
        }
    }
}
