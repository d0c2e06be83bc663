/*
 * Declares an empty public class that has no fields or methods.
 */
package com.tellato.license;

public class PublicCodecs {
}
