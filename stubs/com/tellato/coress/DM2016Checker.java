package com.tellato.coress;

/**
 * Stand-in for the box vendor's DM2016 security-chip check (firmware library, not served). No
 * such chip is reachable here, so the check always fails and the platform licence stays refused.
 */
public class DM2016Checker {

  public boolean checkDM2016() {
    return false;
  }
}
