package com.talmeza.modules.imageloadermodule;

public final class BuildConfig {}
