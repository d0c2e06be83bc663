package com.talmeza.app.tv.vod

/**
 * The VOD category screen VODV2Activity shows (missing from the first commit): VODV2Activity hands it
 * the same "data" bundle as VODActivity hands VODFragment, whose job it does.
 */
class VODFragmentV2 : VODFragment()
