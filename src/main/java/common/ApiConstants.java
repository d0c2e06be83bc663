package common;

/**
 * Values the older app's requests send.
 */
public final class ApiConstants {
    /**
     * How many results a page of a search holds (as many as the search screen's full search asks).
     */
    public static final String PER_PAGE = "15";

    private ApiConstants() {
    }
}
