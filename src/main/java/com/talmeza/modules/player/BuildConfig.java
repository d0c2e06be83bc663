package com.talmeza.modules.player;

public final class BuildConfig {
}
