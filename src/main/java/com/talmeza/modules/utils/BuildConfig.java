package com.talmeza.modules.utils;

public final class BuildConfig {
}
