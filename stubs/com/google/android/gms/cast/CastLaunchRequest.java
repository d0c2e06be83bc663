package com.google.android.gms.cast;

/**
 * Stand-in for Cast's launch request (not in the served play-services-cast 21.2.0): the credentials a sender launched the
 * receiver with.
 */
public class CastLaunchRequest {
  private final CredentialsData credentialsData;

  public CastLaunchRequest(CredentialsData credentialsData) {
    this.credentialsData = credentialsData;
  }

  public CredentialsData getCredentialsData() {
    return credentialsData;
  }
}
