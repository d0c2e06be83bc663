package common;

/**
 * Told how a step of the OTP sign-in ended (LoginResponse.handleResponse); each screen overrides
 * the outcomes it shows.
 */
public abstract class ResponseActionListener {
    public abstract void onSuccess();

    public void onCountdown() {
    }

    public void onMessage() {
    }

    public void onInvalid() {
    }

    public void onWaiting() {
    }

    public void onNotice() {
    }
}
