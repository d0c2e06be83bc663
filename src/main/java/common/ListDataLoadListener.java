package common;

import java.util.ArrayList;

/**
 * Told, on the UI thread, the list a request loaded, or null when it failed.
 */
public interface ListDataLoadListener<T> {
    void loadSuccess(ArrayList<T> data);
}
