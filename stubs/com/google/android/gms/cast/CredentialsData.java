package com.google.android.gms.cast;

/**
 * Stand-in for Cast's credentials data (play-services-cast, not served): the credentials text a sender gives.
 */
public class CredentialsData {
  private final String credentials;

  public CredentialsData(String credentials) {
    this.credentials = credentials;
  }

  public String getCredentials() {
    return credentials;
  }
}
