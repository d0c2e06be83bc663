package com.talmeza.modules.showip;

public final class BuildConfig {
}
