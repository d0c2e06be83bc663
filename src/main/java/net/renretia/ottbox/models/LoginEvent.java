package net.renretia.ottbox.models;

/**
 * Posted on EventBus when the user's login changed; the older main screen answers 10029 (signed
 * in: its header shows the user) and 10031 (signed out: the login label).
 */
public class LoginEvent {
    private final int resultCode;

    public LoginEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
