package com.tellato.platform.api;

public final class BuildConfig {

}
