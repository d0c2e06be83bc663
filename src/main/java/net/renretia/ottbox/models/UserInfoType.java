package net.renretia.ottbox.models;

/**
 * The sections of the account screen.
 */
public enum UserInfoType {
    USER_INFO,
    PACKAGE,
    HISTORY,
    SETTINGS
}
