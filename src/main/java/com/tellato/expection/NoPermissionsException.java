package com.tellato.expection;

/**
 * Checked exception with no fields or message of its own.
 */
public class NoPermissionsException extends Exception {

}
