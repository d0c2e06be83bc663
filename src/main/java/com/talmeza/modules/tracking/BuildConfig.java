package com.talmeza.modules.tracking;

public final class BuildConfig {
}
