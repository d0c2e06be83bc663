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
}
