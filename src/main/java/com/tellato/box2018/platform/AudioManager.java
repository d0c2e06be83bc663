/*
 * Declares an empty public class that has no fields or methods.
 */
package com.tellato.box2018.platform;

public class AudioManager {}
