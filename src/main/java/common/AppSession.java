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

    private String lastContentType;
    private String lastContentId;

    /** The kind ("video", ...) and id of the content last opened. */
    public void setLastContentType(String lastContentType) {
        this.lastContentType = lastContentType;
    }

    public void setLastContentId(String lastContentId) {
        this.lastContentId = lastContentId;
    }

    private String sourceType;
    private String sourcePath;

    /** How the content was reached ("structure": a VOD screen's menu) and the menu path to it. */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
}
