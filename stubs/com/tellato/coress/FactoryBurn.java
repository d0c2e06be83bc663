package com.tellato.coress;

/**
 * Stand-in for the box vendor's factory-burned device data reader (firmware library, not served).
 * The platform's device info manager only creates it; there is no burned data to read here.
 */
public class FactoryBurn {
}
