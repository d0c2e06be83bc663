package common;

/**
 * Told before a view asks the service for data. The view calls onBeforeGetData, which hands on to
 * onBeforeLoad; listeners override onBeforeLoad and call super first.
 */
public abstract class DataLoadListener {
    public void onBeforeGetData() {
        onBeforeLoad();
    }

    public void onBeforeLoad() {
    }
}
