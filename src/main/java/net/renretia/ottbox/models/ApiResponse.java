package net.renretia.ottbox.models;

import com.google.gson.annotations.SerializedName;

/**
 * The older server's answer as the live player reads a refused request's: its status and error type.
 */
public class ApiResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("error_type")
    private int errorType;

    public int getStatus() {
        return status;
    }

    public int getErrorType() {
        return errorType;
    }
}
