/*
 * Log entry holding a level, a message, the time it was created and an sdk tag fixed to "android";
 * its fields are public and it has only getters.
 */
package com.draribex.plugin.core.models;

import java.util.Date;

public class DraribexLog {
    public Date timestamp;

    public String message;
    public String level;
    public String sdk;

    public DraribexLog(String level, String message) {
        this.timestamp = new Date();
        this.level = level;
        this.message = message;
        this.sdk = "android";
    }

    public Date getTimestamp() { return timestamp; }

    public String getLevel() { return level; }

    public String getMessage() { return message; }

    public String getSdk() { return sdk; }
}
