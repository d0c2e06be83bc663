package com.tellato.platform;

/**
 * Empty class with no fields or methods, extending only Object.
 */
public class DisplayResolution {

}
