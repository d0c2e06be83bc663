package com.talmeza.modules.thumbseekbar;

public final class BuildConfig {
}
