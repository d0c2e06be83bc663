package common;

/**
 * Told by a page of the older main screen whether the search bar should be hidden.
 */
public interface SearchVisibilityListener {
    void onSearchVisibilityChanged(boolean hidden);
}
