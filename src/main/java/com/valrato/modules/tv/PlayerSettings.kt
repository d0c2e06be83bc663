package com.valrato.modules.tv

import com.valrato.modules.util.fplay.platform.Platform

// The player options the game screen reads per platform. No platform, setting or fetched config of
// the first commit holds them, so every platform keeps the player's defaults (OkHttp, buffered
// multicast).
fun useCronetForNetworkingExo(platform: Platform): Boolean = false

fun configNoBufferMulticast(platform: Platform): Boolean = false
