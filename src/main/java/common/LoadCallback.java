package common;

/**
 * Told by a screen's page that its content has loaded.
 */
public interface LoadCallback {
    void onLoaded();
}
