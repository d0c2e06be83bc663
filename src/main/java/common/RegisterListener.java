package common;

/**
 * Told how a registration the user asked for ended.
 */
public interface RegisterListener {
    void onRegisterResult(boolean success);
}
