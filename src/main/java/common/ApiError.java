package common;

/**
 * Why a request of the older app's client failed: the id of the message that explains it
 * (error_connection, error_no_data, error_require_login, ...).
 */
public class ApiError {
    private final int messageId;

    public ApiError(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageId() {
        return messageId;
    }

    // Added for the older live player (plive), which takes 406 as "the channel needs a package": the
    // HTTP status of a refused request (0 when no answer came).
    private int statusCode;

    public ApiError(int messageId, int statusCode) {
        this(messageId);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
