/*
 * Two-value enum separating INTERACTIVE and MEDIA kinds; no data is attached.
 */
package com.pelrovik.ads.logo_instream;

public enum LogoInStreamType {
    INTERACTIVE,
    MEDIA;
}
