package com.tellato.expection;

/**
 * Thrown when a platform manager is created without the licence level it needs. Unchecked, as the
 * managers' constructors throw it.
 */
public class NoPermissionsException extends RuntimeException {

  public NoPermissionsException(String message) {
    super(message);
  }
}
