/*
 * Platform codes as compile-time ints inside a source-only annotation; UNKNOWN is -1, and the rest
 * run from 0 through 6.
 */
package com.pelrovik.ads.androididlesdk.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlatformType {
    int UNKNOWN = -1;
    int MOBILE = 0;
    int SMARTTV = 1;
    int BOX2018 = 2;
    int BOX2019 = 3;
    int BOX2020SDMC = 4;
    int BOX2020SEI = 5;
    int BOX2021SEI = 6;
}
