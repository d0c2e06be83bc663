package common;

/**
 * Where the user came from in the older app, which the screens record before opening content:
 * the screen, the list the item was picked from and the search text that found it.
 */
public class AppSession {
    private String screen;
    private String source;
    private String searchQuery;

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
