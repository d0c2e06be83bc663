package com.talmeza.modules.recommendation;

public final class BuildConfig {
}
