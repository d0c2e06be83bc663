package common;

/**
 * Posted on EventBus when a screen's request needs the user to sign in (LOGIN) or to register
 * with the Qnet service (QNET); the screens on show answer with their dialog.
 */
public class LoginEvent {
    public enum Type {
        LOGIN, QNET
    }

    private final Type type;

    public LoginEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
