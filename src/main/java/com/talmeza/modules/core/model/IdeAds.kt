package com.talmeza.modules.core.model

/** The idle ads a screen asks for (missing from the first commit, written from its one caller). */
data class IdeAds(val websiteUrl: String)
