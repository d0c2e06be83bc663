package com.draribex.media3exoplayer;

public final class R {}
