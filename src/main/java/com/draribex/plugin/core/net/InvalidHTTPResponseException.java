package com.draribex.plugin.core.net;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Thrown when an invalid response code is received from the server.
 */
public final class InvalidHTTPResponseException extends Throwable {
    /**
     * Response code
     */
    public final int responseCode;
    /**
     * Response message
     */
    @Nullable
    public final String responseMessage;
    /**
     * Header fields
     */
    public final Map<String, List<String>> headerFields;
    /**
     * The error response body.
     */
    public final byte[] responseBody;

    /**
     * Extends Throwable, not Exception, so a catch (Exception) block does not catch it; callers
     * must name it or Throwable.
     */
    public InvalidHTTPResponseException(int responseCode, @Nullable String responseMessage, Map<String, List<String>> headerFields, byte[] responseBody) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.headerFields = headerFields;
        this.responseBody = responseBody;
    }

    /**
     * For debugging
     * @return String to print
     */
    @Override
    public String toString() {
        // The body is printed as a list of byte values, so a large body gives a long string.
        return "InvalidHTTPResponseException{" +
                "responseCode=" + responseCode +
                ", responseMessage='" + responseMessage + '\'' +
                ", headerFields=" + headerFields +
                ", responseBody=" + Arrays.toString(responseBody) +
                '}';
    }
}
