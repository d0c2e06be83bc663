/*
 * Holds process-wide lookup tables for voice-driven channel search, plus helpers that read an
 * Intent's action string. Two boolean checks test whether the action contains one of two fixed
 * marker strings. Three extractors split the action on underscores and return one of its trailing
 * tokens. The single init block fills four collections: an integer-to-slug table, a
 * spoken-phrase-to-slug table, and two lists of regular-expression strings, one for spoken channel
 * numbers and one for spoken channel names. Both tables use the same slug strings, so a number and
 * a phrase can reach the same slug; key 160 and alias "quảng trị" both give "quang-tri".
 */
package com.talmeza.modules.core.search

import android.content.Intent
import androidx.collection.ArrayMap

/**
 * As a Kotlin object this has exactly one instance, created on first access, and its init block
 * runs once at that moment. Every caller reads the same four collections. Each is a val reference
 * to a mutable container, so entries can still be added or removed after init.
 */
object MediaVoiceSearchUtil {
    /**
     * Maps a numeric channel id to a slug made of lowercase ASCII words joined by hyphens. The
     * keys are sparse rather than a 0..n range, so callers must look up by key. get returns null
     * for a number with no entry, such as 12.
     */
    val channelIdMap = ArrayMap<Int, String>()

    /**
     * Maps a spoken phrase, written in lower case and possibly with diacritics, to a slug of the
     * same form as the values of channelIdMap. Several phrases share one slug; "quảng trị" and
     * "trị" both give "quang-tri". Keys match only as exact strings, so text that differs in case,
     * spacing, punctuation or accents finds nothing unless the caller first brings it to the
     * stored form.
     */
    val channelAliasMap = ArrayMap<String, String>()

    /**
     * Regular-expression sources, kept as plain strings for a caller to compile, for utterances
     * that ask for a channel by number. Each is a fixed word prefix, one space, then \\d+, which
     * in Kotlin source is the regex \d+ meaning one or more digits.
     */
    val channelNumberPatterns = ArrayList<String>()

    /**
     * Regular-expression sources for utterances that name a channel: a fixed word prefix, one
     * space, then .* for whatever follows. Because .* also accepts digits, an utterance such as
     * "kênh 5" fits both this list and channelNumberPatterns. Which list a caller tests first
     * therefore decides how that text is read.
     */
    val channelNamePatterns = ArrayList<String>()

    // Phương thức kiểm tra xem có phải là tìm kiếm kênh / phim qua voice hay không
    fun isSearchFromGoogleLive(intent: Intent?): Boolean {
        // Returns false for a null intent or an intent without an action. Otherwise it reports
        // whether the fixed marker string appears anywhere in the action. contains is a
        // case-sensitive substring test: the marker may sit at any position, and an action with
        // different casing gives false.
        if (intent == null || intent.action == null) return false
        val action = intent.action
        return action!!.contains("search_from_google_live")
    }

    /**
     * Same test as isSearchFromGoogleLive but with a different marker string. Neither check
     * excludes the other, so an action containing both markers makes both methods return true.
     */
    fun isSearchFromGoogleVod(intent: Intent?): Boolean {
        if (intent == null || intent.action == null) return false
        val action = intent.action
        return action!!.contains("search_from_google_vod")
    }

    /**
     * Returns the token just before the last underscore-separated token of the action. It returns
     * "" when there is no action, the action is blank, or it has no underscore. Example: "a_b_c"
     * splits into [a, b, c] and gives "b", while "abc" splits into [abc], size 1, and gives "".
     */
    fun getSecondToLastActionPart(intent: Intent?): String {
        // Returning "" rather than null lets callers use the result without a null check. The same
        // "" also comes back when the chosen token is itself empty: "a__b" splits into [a, , b]
        // and gives "". So a failure cannot be told apart from that case.
        if (intent == null || intent.action == null) return ""
        val action = intent.action
        // Adds the blank case to the null check above: an empty or whitespace-only action returns
        // "" before any splitting.
        if (action.isNullOrBlank()) return ""
        // Kotlin's split keeps every empty token, including trailing ones. Consecutive or trailing
        // underscores therefore produce empty parts: "a_" gives [a, ] and "_" gives [, ].
        val parts = action.split("_")
        // parts.size - 2 is in range only because the size > 1 test guarantees at least two parts.
        return if (parts.size > 1) parts[parts.size - 2] else ""  // lấy phần gần cuối
    }
    /**
     * Returns the final underscore-separated token of the action, under the same empty-result
     * rules as getSecondToLastActionPart; "a_b_c" gives "c". An action with no underscore gives ""
     * rather than the whole action, because the size > 1 test rejects the single-part case.
     */
    fun getLastActionPart(intent: Intent?): String {
        if (intent == null || intent.action == null) return ""
        val action = intent.action
        if (action.isNullOrBlank()) return ""
        val parts = action.split("_")
        // parts.size - 1 indexes the final token. For "a_" that token is empty, so an action
        // ending in an underscore also returns "".
        return if (parts.size > 1) parts[parts.size - 1] else ""
    }

    /**
     * Computes the same result as getSecondToLastActionPart for every input. It uses the same
     * guards, the same split on "_" and the same index parts.size - 2; "x_y_z" gives "y".
     */
    fun getSecondToLastActionSegment(intent: Intent?): String {
        if (intent == null || intent.action == null) return ""
        val action = intent.action
        if (action.isNullOrBlank()) return ""
        val parts = action!!.split("_")
        return if (parts.size > 1) parts[parts.size - 2] else ""
    }


    /**
     * Property initializers and init blocks run in source order, so this block must stay below the
     * four declarations. If it were placed above them, its puts would reach fields that are not
     * yet initialized. A put on an existing key replaces the value, so the last assignment for a
     * key is the one kept.
     */
    init {
        //region ChannelImportant
        channelIdMap[97] = "vtc10"
        // Every key in this first group, from 97 down to 2, is assigned again further down with an
        // identical slug. The map therefore ends with one entry per key, and its final content
        // does not depend on this group.
        channelIdMap[65] = "htv2"
        channelIdMap[3] = "vtv3-hd"
        channelIdMap[81] = "vtc3-hd"
        channelIdMap[6] = "vtv6-hd"
        channelIdMap[62] = "todaytv-vtc7"
        channelIdMap[221] = "kpm"
        channelIdMap[88] = "htv1"
        channelIdMap[220] = "k1"
        channelIdMap[21] = "fox-movies"
        channelIdMap[160] = "quang-tri"
        channelIdMap[2] = "vtv2-hd"
        channelIdMap[1] = "vtv1-hd"
        channelIdMap[2] = "vtv2-hd"
        channelIdMap[3] = "vtv3-hd"
        channelIdMap[4] = "vtv4-hd"
        channelIdMap[5] = "vtv5-hd"
        channelIdMap[6] = "vtv6-hd"
        channelIdMap[7] = "vtv8-hd"
        channelIdMap[8] = "vtv9-hd"
        channelIdMap[66] = "paramount-channel-vietnam"
        channelIdMap[88] = "htv1"
        channelIdMap[65] = "htv2"
        channelIdMap[29] = "htv3"
        channelIdMap[89] = "htv4"
        channelIdMap[90] = "htv7-hd"
        channelIdMap[91] = "htv9-hd"
        channelIdMap[58] = "htvc-du-lich"
        channelIdMap[71] = "htvc-gia-dinh"
        channelIdMap[72] = "htvc-phu-nu"
        channelIdMap[67] = "htvc-thuan-viet-hd"
        channelIdMap[68] = "htvc-thuan-viet-sd"
        channelIdMap[82] = "htvc-the-thao"
        channelIdMap[75] = "htv-coop"
        channelIdMap[69] = "phim-hay"
        channelIdMap[63] = "lets-viet"
        channelIdMap[9] = "blue-ant-entertainment"
        channelIdMap[10] = "blue-ant-extreme"
        channelIdMap[14] = "fox-sports-hd"
        channelIdMap[15] = "fox-sports-2"
        channelIdMap[16] = "fox-sports-3"
        channelIdMap[21] = "fox-movies"
        channelIdMap[11] = "fox-family-movies"
        channelIdMap[199] = "kix"
        channelIdMap[18] = "axn"
        channelIdMap[20] = "warner-tv"
        channelIdMap[19] = "cinemaworld"
        channelIdMap[22] = "fox-life"
        channelIdMap[13] = "fox-hd"
        channelIdMap[35] = "fashion-tv"
        channelIdMap[38] = "diva"
        channelIdMap[24] = "channel-v-hd"
        channelIdMap[36] = "asian-food-channel"
        channelIdMap[33] = "cartoon-network"
        channelIdMap[34] = "boomerang"
        channelIdMap[227] = "baby-first"
        channelIdMap[39] = "da-vinci-learning"
        channelIdMap[25] = "cnn"
        channelIdMap[43] = "bbc-earth"
        channelIdMap[42] = "bbc-news"
        channelIdMap[44] = "bbc-lifestyle"
        channelIdMap[26] = "bloomberg"
        channelIdMap[27] = "australia-plus"
        channelIdMap[83] = "kbs-world"
        channelIdMap[60] = "nhk-world-hd"
        channelIdMap[28] = "dw"
        channelIdMap[194] = "arirang"
        channelIdMap[195] = "channel-newsasia"
        channelIdMap[197] = "france-24"
        channelIdMap[198] = "tv5-monde"
        channelIdMap[23] = "national-geographic-hd"
        channelIdMap[216] = "discovery"
        channelIdMap[217] = "discovery-asia"
        channelIdMap[218] = "animal-planet"
        channelIdMap[219] = "travel-living"
        channelIdMap[37] = "outdoor-channel"
        channelIdMap[220] = "k1"
        channelIdMap[221] = "kpm"
        channelIdMap[222] = "kns"
        channelIdMap[223] = "kpc"
        channelIdMap[61] = "thvl1"
        channelIdMap[170] = "vinh-long-2"
        channelIdMap[190] = "vinh-long-3"
        channelIdMap[92] = "vtc1"
        channelIdMap[93] = "vtc2"
        channelIdMap[81] = "vtc3-hd"
        channelIdMap[70] = "yeah1-family-vtc4"
        channelIdMap[94] = "vtc5"
        channelIdMap[95] = "vtc6"
        channelIdMap[62] = "todaytv-vtc7"
        channelIdMap[189] = "sctv-2"
        channelIdMap[96] = "vtc8"
        channelIdMap[196] = "vtc9"
        channelIdMap[97] = "vtc10"
        channelIdMap[30] = "vtc11-thieu-nhi"
        channelIdMap[40] = "vtc13-hd"
        channelIdMap[99] = "vtc14-hd"
        channelIdMap[100] = "vtc16"
        channelIdMap[64] = "imovie-hd"
        channelIdMap[77] = "vtv-hyundai-homeshopping"
        channelIdMap[103] = "antv"
        channelIdMap[31] = "sam"
        channelIdMap[73] = "vietteen"
        channelIdMap[74] = "ncm"
        channelIdMap[41] = "fbnc"
        channelIdMap[101] = "quoc-hoi-hd"
        channelIdMap[104] = "quoc-phong-vn"
        channelIdMap[105] = "thong-tan-xa-viet-nam"
        channelIdMap[179] = "truyen-hinh-nhan-dan"
        channelIdMap[114] = "mien-tay"
        channelIdMap[102] = "vietnamnet"
        channelIdMap[108] = "vovtv"
        // local tv
        channelIdMap[115] = "an-giang"
        // Regional entries use keys between 112 and 245 but are not listed in key order. Lookups
        // go by key, so the order of these lines has no effect on the result.
        channelIdMap[117] = "bac-giang"
        channelIdMap[118] = "bac-lieu"
        channelIdMap[119] = "bac-ninh"
        channelIdMap[116] = "ba-ria-vung-tau"
        channelIdMap[120] = "ben-tre"
        channelIdMap[121] = "binh-dinh"
        channelIdMap[122] = "binh-duong-1"
        channelIdMap[123] = "binh-duong-2"
        channelIdMap[124] = "binh-phuoc-1"
        channelIdMap[126] = "binh-thuan"
        channelIdMap[127] = "ca-mau"
        channelIdMap[128] = "can-tho"
        channelIdMap[168] = "cao-bang"
        channelIdMap[131] = "dak-lak"
        channelIdMap[129] = "da-nang-1"
        channelIdMap[130] = "da-nang-2"
        channelIdMap[132] = "dien-bien"
        channelIdMap[133] = "dong-nai-1"
        channelIdMap[134] = "dong-nai-2"
        channelIdMap[135] = "dong-thap"
        channelIdMap[136] = "gia-lai"
        channelIdMap[137] = "ha-giang"
        channelIdMap[139] = "hai-duong"
        channelIdMap[140] = "hai-phong"
        channelIdMap[112] = "hanoitv-1"
        channelIdMap[113] = "hanoitv-2"
        channelIdMap[138] = "ha-tinh"
        channelIdMap[141] = "hau-giang"
        channelIdMap[142] = "hoa-binh"
        channelIdMap[143] = "hung-yen"
        channelIdMap[144] = "khanh-hoa"
        channelIdMap[145] = "kien-giang"
        channelIdMap[146] = "kon-tum"
        channelIdMap[147] = "lam-dong"
        channelIdMap[148] = "lang-son"
        channelIdMap[149] = "lao-cai"
        channelIdMap[150] = "long-an"
        channelIdMap[151] = "nam-dinh"
        channelIdMap[152] = "nghe-an"
        channelIdMap[153] = "ninh-binh"
        channelIdMap[210] = "ninh-thuan"
        channelIdMap[154] = "phu-tho"
        channelIdMap[155] = "quang-binh-tv"
        channelIdMap[156] = "quang-nam"
        channelIdMap[157] = "quang-ngai"
        channelIdMap[158] = "quang-ninh-1"
        channelIdMap[159] = "quang-ninh-3"
        channelIdMap[160] = "quang-tri"
        channelIdMap[161] = "son-la"
        channelIdMap[162] = "thai-binh"
        channelIdMap[163] = "thai-nguyen"
        channelIdMap[164] = "thanh-hoa"
        channelIdMap[165] = "thua-thien-hue"
        channelIdMap[166] = "tien-giang"
        channelIdMap[167] = "tra-vinh"
        channelIdMap[169] = "tuyen-quang"
        channelIdMap[171] = "vinh-phuc"
        channelIdMap[172] = "yen-bai"
        channelIdMap[245] = "phu-yen"
        channelIdMap[125] = "hometv-bptv2"
        channelIdMap[235] = "soc-trang"
        channelIdMap[236] = "ha-nam"
        channelIdMap[237] = "tay-ninh-hd"
//endregion

        //region Channel Name
        // channel name map
// VTC's channel
        channelAliasMap["vtc10"] = "vtc10"
        // Letters-plus-digit names are stored both joined and with a space before the digits, so
        // either spoken form resolves. A spacing variant that is not stored finds nothing.
        channelAliasMap["vtc 10"] = "vtc10"
// htv's channel
        channelAliasMap["htv2"] = "htv2"
        channelAliasMap["htv 2"] = "htv2"
// vtv's channel
        channelAliasMap["vtv3 hd"] = "vtv3-hd"
        channelAliasMap["vtv3"] = "vtv3-hd"
        channelAliasMap["vtv 3"] = "vtv3-hd"
// vtv6's channel
        channelAliasMap["vtv6 hd"] = "vtv6-hd"
        channelAliasMap["vtv 6"] = "vtv6-hd"
        channelAliasMap["vtv6"] = "vtv6-hd"
// todaytv's channel
        channelAliasMap["todaytv - vtc7"] = "todaytv-vtc7"
        channelAliasMap["todaytv"] = "todaytv-vtc7"
        channelAliasMap["today tv"] = "todaytv-vtc7"
        channelAliasMap["vtc 7"] = "todaytv-vtc7"
        channelAliasMap["vtc7"] = "todaytv-vtc7"
// K's channel
        channelAliasMap["k+ phái mạnh hd"] = "kpm"
        // Shorter prefixes of a phrase are stored as keys of their own because lookups match whole
        // keys only. A truncated utterance reaches the slug only if that exact truncation is a
        // key.
        channelAliasMap["k+ phái mạnh"] = "kpm"
        channelAliasMap["k+ phái"] = "kpm"
        channelAliasMap["k cộng phái mạnh hd"] = "kpm"
        channelAliasMap["k cộng phái mạnh"] = "kpm"
        channelAliasMap["k cộng phái"] = "kpm"
// htv
        channelAliasMap["htv1"] = "htv1"
        channelAliasMap["htv 1"] = "htv1"
// k+1
        channelAliasMap["k+1 hd"] = "k1"
        channelAliasMap["k+1"] = "k1"
        channelAliasMap["k cộng 1 hd"] = "k1"
        channelAliasMap["k cộng 1"] = "k1"
// foxmovie
        channelAliasMap["fox movies"] = "fox-movies"
        channelAliasMap["fox movie"] = "fox-movies"
        channelAliasMap["foxmovie"] = "fox-movies"
        channelAliasMap["phim truyện con cáo"] = "fox-movies"
        channelAliasMap["phim truyện cáo"] = "fox-movies"
        channelAliasMap["phim con cáo"] = "fox-movies"
// quang tri
        channelAliasMap["quảng trị"] = "quang-tri"
        // A key may be a single word, so an utterance reduced to exactly that word resolves to the
        // full regional slug.
        channelAliasMap["trị"] = "quang-tri"
// vtv
        channelAliasMap["vtv2 hd"] = "vtv2-hd"
        // Many keys from here on were already set earlier in the block with the same slugs. The
        // second put replaces the value with an identical one, so each alias still maps to a
        // single slug.
        channelAliasMap["vtv2"] = "vtv2-hd"
        channelAliasMap["vtv 2"] = "vtv2-hd"
        channelAliasMap["vtv1 hd"] = "vtv1-hd"
        channelAliasMap["vtv1"] = "vtv1-hd"
        channelAliasMap["vtv 1"] = "vtv1-hd"
        channelAliasMap["vtv2 hd"] = "vtv2-hd"
        channelAliasMap["vtv2"] = "vtv2-hd"
        channelAliasMap["vtv 2"] = "vtv2-hd"
        channelAliasMap["vtv3 hd"] = "vtv3-hd"
        channelAliasMap["vtv3"] = "vtv3-hd"
        channelAliasMap["vtv 3"] = "vtv3-hd"
        channelAliasMap["vtv4 hd"] = "vtv4-hd"
        channelAliasMap["vtv4"] = "vtv4-hd"
        channelAliasMap["vtv 4"] = "vtv4-hd"
        channelAliasMap["vtv5 hd"] = "vtv5-hd"
        channelAliasMap["vtv 5"] = "vtv5-hd"
        channelAliasMap["vtv5"] = "vtv5-hd"
        channelAliasMap["vtv6 hd"] = "vtv6-hd"
        channelAliasMap["vtv6"] = "vtv6-hd"
        channelAliasMap["vtv 6"] = "vtv6-hd"
        channelAliasMap["vtv8 hd"] = "vtv8-hd"
        channelAliasMap["vtv8"] = "vtv8-hd"
        channelAliasMap["vtv 8"] = "vtv8-hd"
        channelAliasMap["vtv9 hd"] = "vtv9-hd"
        channelAliasMap["vtv9"] = "vtv9-hd"
        channelAliasMap["vtv 9"] = "vtv9-hd"
        channelAliasMap["vtv chính"] = "vtv9-hd"
        channelAliasMap["htvc phim"] = "paramount-channel-vietnam"
        channelAliasMap["htv1"] = "htv1"
        channelAliasMap["htv 1"] = "htv1"
        channelAliasMap["htv2"] = "htv2"
        channelAliasMap["htv 2"] = "htv2"
        channelAliasMap["htv3"] = "htv3"
        channelAliasMap["htv 3"] = "htv3"
        channelAliasMap["htv4"] = "htv4"
        channelAliasMap["htv 4"] = "htv4"
        channelAliasMap["htv7 hd"] = "htv7-hd"
        channelAliasMap["htv7"] = "htv7-hd"
        channelAliasMap["htv 7"] = "htv7-hd"
        channelAliasMap["htv9 hd"] = "htv9-hd"
        channelAliasMap["htv 9"] = "htv9-hd"
        channelAliasMap["htv9"] = "htv9-hd"
        channelAliasMap["htvc du lịch"] = "htvc-du-lich"
        channelAliasMap["htvc gia đình"] = "htvc-gia-dinh"
        channelAliasMap["htvc phụ nữ"] = "htvc-phu-nu"
        channelAliasMap["htvc thuần việt hd"] = "htvc-thuan-viet-hd"
        // A phrase without its leading word resolves to the same slug as the full phrase. A phrase
        // with no quality suffix resolves to the HD slug, as the next three keys show.
        channelAliasMap["thuần việt hd"] = "htvc-thuan-viet-hd"
        channelAliasMap["htvc thuần việt sd"] = "htvc-thuan-viet-sd"
        channelAliasMap["thuần việt sd"] = "htvc-thuan-viet-sd"
        channelAliasMap["htvc thuần việt"] = "htvc-thuan-viet-hd"
        channelAliasMap["htvc việt"] = "htvc-thuan-viet-hd"
        channelAliasMap["htvc thể thao"] = "htvc-the-thao"
        channelAliasMap["htv co.op"] = "htv-coop"
        channelAliasMap["phim hay"] = "phim-hay"
        channelAliasMap["let's viet"] = "lets-viet"
        channelAliasMap["let viet"] = "lets-viet"
        channelAliasMap["blue ant entertainment"] = "blue-ant-entertainment"
        channelAliasMap["blue entertainment"] = "blue-ant-entertainment"
        channelAliasMap["blue ant extreme"] = "blue-ant-extreme"
        channelAliasMap["blue extreme"] = "blue-ant-extreme"
        channelAliasMap["fox sports hd"] = "fox-sports-hd"
        channelAliasMap["fox sports"] = "fox-sports-hd"
        channelAliasMap["fox sport"] = "fox-sports-hd"
        channelAliasMap["fox sports 2"] = "fox-sports-2"
        channelAliasMap["fox sport 2"] = "fox-sports-2"
        channelAliasMap["fox sports 3"] = "fox-sports-3"
        channelAliasMap["fox sport 3"] = "fox-sports-3"
        channelAliasMap["fox family movies"] = "fox-family-movies"
        channelAliasMap["fox family movie"] = "fox-family-movies"
        channelAliasMap["kix"] = "kix"
        channelAliasMap["axn"] = "axn"
        channelAliasMap["warner tv"] = "warner-tv"
        channelAliasMap["cinemaworld"] = "cinemaworld"
        channelAliasMap["cinema world"] = "cinemaworld"
        channelAliasMap["fox life"] = "fox-life"
        channelAliasMap["fox hd"] = "fox-hd"
        channelAliasMap["fashion tv"] = "fashion-tv"
        channelAliasMap["fashion"] = "fashion-tv"
        channelAliasMap["diva"] = "diva"
        channelAliasMap["channel v hd"] = "channel-v-hd"
        channelAliasMap["channel v"] = "channel-v-hd"
        channelAliasMap["channel 5"] = "channel-v-hd"
        channelAliasMap["asian food channel"] = "asian-food-channel"
        channelAliasMap["truyền hình ẩm thực châu á"] = "asian-food-channel"
        channelAliasMap["truyền hình thức ăn châu á"] = "asian-food-channel"
        channelAliasMap["ẩm thực châu á"] = "asian-food-channel"
        channelAliasMap["cartoon network"] = "cartoon-network"
        channelAliasMap["boomerang"] = "boomerang"
        channelAliasMap["baby first"] = "baby-first"
        channelAliasMap["da vinci learning"] = "da-vinci-learning"
        channelAliasMap["cnn"] = "cnn"
        channelAliasMap["bbc earth"] = "bbc-earth"
        channelAliasMap["bbc news"] = "bbc-news"
        channelAliasMap["bbc new"] = "bbc-news"
        channelAliasMap["bbc tin tức"] = "bbc-news"
        channelAliasMap["bbc lifestyle"] = "bbc-lifestyle"
        channelAliasMap["bbc life style"] = "bbc-lifestyle"
        channelAliasMap["bbc life"] = "bbc-lifestyle"
        channelAliasMap["bbc đời sống"] = "bbc-news"
        channelAliasMap["bloomberg"] = "bloomberg"
        channelAliasMap["bloom berg"] = "bloomberg"
        channelAliasMap["abc australia"] = "australia-plus"
        channelAliasMap["kbs world"] = "kbs-world"
        channelAliasMap["nhk world hd"] = "nhk-world-hd"
        channelAliasMap["nhk world"] = "nhk-world-hd"
        channelAliasMap["dw"] = "dw"
        channelAliasMap["arirang"] = "arirang"
        channelAliasMap["arirangs"] = "arirang"
        channelAliasMap["channel newsasia"] = "channel-newsasia"
        channelAliasMap["channel news asia"] = "channel-newsasia"
        channelAliasMap["channel new asia"] = "channel-newsasia"
        channelAliasMap["truyền hình tin tức châu á"] = "channel-newsasia"
        channelAliasMap["truyền hình châu á"] = "channel-newsasia"
        channelAliasMap["tin tức châu á"] = "channel-newsasia"
        channelAliasMap["france 24"] = "france-24"
        channelAliasMap["tv5 monde"] = "tv5-monde"
        channelAliasMap["tv 5 monde"] = "tv5-monde"
        channelAliasMap["national geographic hd"] = "national-geographic-hd"
        channelAliasMap["national geographic"] = "national-geographic-hd"
        channelAliasMap["discovery"] = "discovery"
        channelAliasMap["discovery asia"] = "discovery-asia"
        channelAliasMap["animal planet"] = "animal-planet"
        // Keys may contain punctuation such as &, ' and ., which a lookup must reproduce exactly.
        // Spelled-out variants, such as "and" for &, are stored as separate keys.
        channelAliasMap["travel & living"] = "travel-living"
        channelAliasMap["travel and living"] = "travel-living"
        channelAliasMap["du lịch và đời sống"] = "travel-living"
        channelAliasMap["outdoor channel"] = "outdoor-channel"
        channelAliasMap["k+ nhịp sống hd"] = "kns"
        channelAliasMap["k cộng nhịp sống hd"] = "kns"
        channelAliasMap["k cộng nhịp sống"] = "kns"
        channelAliasMap["k+ phong cách hd"] = "kpc"
        channelAliasMap["k cộng phong cách hd"] = "kpc"
        channelAliasMap["k cộng phong cách"] = "kpc"
        channelAliasMap["vĩnh long 1"] = "thvl1"
        channelAliasMap["vĩnh long 2"] = "vinh-long-2"
        channelAliasMap["vĩnh long 3"] = "vinh-long-3"
        channelAliasMap["vtc1"] = "vtc1"
        channelAliasMap["vtc 1"] = "vtc1"
        channelAliasMap["vtc2"] = "vtc2"
        channelAliasMap["vtc 2"] = "vtc2"
        channelAliasMap["vtc3 hd"] = "vtc3-hd"
        channelAliasMap["vtc 3 hd"] = "vtc3-hd"
        channelAliasMap["vtc 3"] = "vtc3-hd"
        channelAliasMap["vtc3"] = "vtc3-hd"
        channelAliasMap["yeah1 family - vtc4"] = "yeah1-family-vtc4"
        channelAliasMap["yeah1"] = "yeah1-family-vtc4"
        channelAliasMap["yeah 1"] = "yeah1-family-vtc4"
        channelAliasMap["vtc4 - yeah1 family"] = "yeah1-family-vtc4"
        channelAliasMap["vtc 4"] = "yeah1-family-vtc4"
        channelAliasMap["vtc4"] = "yeah1-family-vtc4"
        channelAliasMap["vtc5 - tvblue"] = "vtc5"
        channelAliasMap["vtc5"] = "vtc5"
        channelAliasMap["vtc 5"] = "vtc5"
        channelAliasMap["vtc6"] = "vtc6"
        channelAliasMap["vtc 6"] = "vtc6"
        channelAliasMap["sctv2"] = "sctv-2"
        channelAliasMap["sctv 2"] = "sctv-2"
        channelAliasMap["sctv"] = "sctv-2"
        channelAliasMap["vtc8"] = "vtc8"
        channelAliasMap["vtc 8"] = "vtc8"
        channelAliasMap["vtc9"] = "vtc9"
        channelAliasMap["vtc 9"] = "vtc9"
        channelAliasMap["vtc10"] = "vtc10"
        channelAliasMap["vtc 10"] = "vtc10"
        channelAliasMap["vtc11 thiếu nhi"] = "vtc11-thieu-nhi"
        channelAliasMap["vtc11"] = "vtc11-thieu-nhi"
        channelAliasMap["vtc 11"] = "vtc11-thieu-nhi"
        channelAliasMap["vtc thiếu nhi"] = "vtc11-thieu-nhi"
        channelAliasMap["vtc13 hd"] = "vtc13-hd"
        channelAliasMap["vtc 13"] = "vtc13-hd"
        channelAliasMap["vtc13"] = "vtc13-hd"
        channelAliasMap["vtc14 hd"] = "vtc14-hd"
        channelAliasMap["vtc14"] = "vtc14-hd"
        channelAliasMap["vtc 14"] = "vtc14-hd"
        channelAliasMap["vtc16"] = "vtc16"
        channelAliasMap["vtc 16"] = "vtc16"
        channelAliasMap["imovie hd"] = "imovie-hd"
        channelAliasMap["imovie"] = "imovie-hd"
        channelAliasMap["i movie"] = "imovie-hd"
        channelAliasMap["vtv hyundai homeshopping"] = "vtv-hyundai-homeshopping"
        channelAliasMap["vtv hyundai"] = "vtv-hyundai-homeshopping"
        channelAliasMap["vtv hyundai home shopping"] = "vtv-hyundai-homeshopping"
        channelAliasMap["vtv home shopping"] = "vtv-hyundai-homeshopping"
        channelAliasMap["antv"] = "antv"
        channelAliasMap["an ninh tv"] = "antv"
        channelAliasMap["sam"] = "sam"
        channelAliasMap["vietteen"] = "vietteen"
        channelAliasMap["viet teen"] = "vietteen"
        channelAliasMap["ncm"] = "ncm"
        channelAliasMap["btv10"] = "ncm"
        channelAliasMap["btv 10"] = "ncm"
        channelAliasMap["fbnc"] = "fbnc"
        channelAliasMap["quốc hội hd"] = "quoc-hoi-hd"
        channelAliasMap["quốc hội"] = "quoc-hoi-hd"
        channelAliasMap["quốc phòng vn"] = "quoc-phong-vn"
        channelAliasMap["quốc phòng việt nam"] = "quoc-phong-vn"
        channelAliasMap["thông tấn xã việt nam"] = "thong-tan-xa-viet-nam"
        channelAliasMap["truyền hình nhân dân"] = "truyen-hinh-nhan-dan"
        channelAliasMap["miền tây"] = "mien-tay"
        channelAliasMap["vietnamnet"] = "vietnamnet"
        channelAliasMap["vietnam net"] = "vietnamnet"
        channelAliasMap["vovtv"] = "vovtv"
        channelAliasMap["vov tv"] = "vovtv"
        channelAliasMap["vov"] = "vovtv"
        // local tv
        channelAliasMap["an giang"] = "an-giang"
        // Regional keys keep their diacritics while the slugs drop them. Accent-free text such as
        // "quang tri" therefore finds no entry, even though the slug "quang-tri" exists.
        channelAliasMap["bắc giang"] = "bac-giang"
        channelAliasMap["bạc liêu"] = "bac-lieu"
        channelAliasMap["bắc ninh"] = "bac-ninh"
        // The hyphenated and the spaced spellings are both stored, since the hyphen is part of the
        // key and must match exactly.
        channelAliasMap["bà rịa-vũng tàu"] = "ba-ria-vung-tau"
        channelAliasMap["bà rịa vũng tàu"] = "ba-ria-vung-tau"
        channelAliasMap["bà rịa"] = "ba-ria-vung-tau"
        channelAliasMap["bến tre"] = "ben-tre"
        channelAliasMap["bình định"] = "binh-dinh"
        channelAliasMap["bình dương 1"] = "binh-duong-1"
        channelAliasMap["bình dương 2"] = "binh-duong-2"
        channelAliasMap["bình phước 1"] = "binh-phuoc-1"
        channelAliasMap["bình thuận"] = "binh-thuan"
        channelAliasMap["cà mau"] = "ca-mau"
        channelAliasMap["cần thơ"] = "can-tho"
        channelAliasMap["cao bằng"] = "cao-bang"
        channelAliasMap["đăk lăk"] = "dak-lak"
        channelAliasMap["đắk lắk"] = "dak-lak"
        channelAliasMap["đà nẵng 1"] = "da-nang-1"
        channelAliasMap["đà nẵng 2"] = "da-nang-2"
        channelAliasMap["điện biên"] = "dien-bien"
        channelAliasMap["đồng nai 1"] = "dong-nai-1"
        channelAliasMap["đồng nai 2"] = "dong-nai-2"
        channelAliasMap["đồng tháp"] = "dong-thap"
        channelAliasMap["gia lai"] = "gia-lai"
        channelAliasMap["hà giang"] = "ha-giang"
        channelAliasMap["hải dương"] = "hai-duong"
        channelAliasMap["hải phòng"] = "hai-phong"
        channelAliasMap["hanoitv 1"] = "hanoitv-1"
        channelAliasMap["hà nội tv 1"] = "hanoitv-1"
        channelAliasMap["hà nội 1"] = "hanoitv-1"
        channelAliasMap["hanoitv 2"] = "hanoitv-2"
        channelAliasMap["hà nội tv 2"] = "hanoitv-2"
        channelAliasMap["hà nội 2"] = "hanoitv-2"
        channelAliasMap["hà tĩnh"] = "ha-tinh"
        channelAliasMap["hậu giang"] = "hau-giang"
        channelAliasMap["hòa bình"] = "hoa-binh"
        channelAliasMap["hưng yên"] = "hung-yen"
        channelAliasMap["khánh hòa"] = "khanh-hoa"
        channelAliasMap["kiên giang"] = "kien-giang"
        channelAliasMap["kon tum"] = "kon-tum"
        channelAliasMap["lâm đồng"] = "lam-dong"
        channelAliasMap["lạng sơn"] = "lang-son"
        channelAliasMap["lào cai"] = "lao-cai"
        channelAliasMap["long an"] = "long-an"
        channelAliasMap["nam định"] = "nam-dinh"
        channelAliasMap["nghệ an"] = "nghe-an"
        channelAliasMap["ninh bình"] = "ninh-binh"
        channelAliasMap["ninh thuận"] = "ninh-thuan"
        channelAliasMap["phú thọ"] = "phu-tho"
        channelAliasMap["quảng bình tv"] = "quang-binh-tv"
        channelAliasMap["quảng bình"] = "quang-binh-tv"
        channelAliasMap["quảng nam"] = "quang-nam"
        channelAliasMap["quảng ngãi"] = "quang-ngai"
        channelAliasMap["quảng ninh 1"] = "quang-ninh-1"
        channelAliasMap["quảng ninh"] = "quang-ninh-1"
        channelAliasMap["quảng ninh 3"] = "quang-ninh-3"
        channelAliasMap["quảng trị"] = "quang-tri"
        channelAliasMap["sơn la"] = "son-la"
        channelAliasMap["thái bình"] = "thai-binh"
        channelAliasMap["thái nguyên"] = "thai-nguyen"
        channelAliasMap["thanh hóa"] = "thanh-hoa"
        channelAliasMap["thừa thiên huế"] = "thua-thien-hue"
        channelAliasMap["tiền giang"] = "tien-giang"
        channelAliasMap["trà vinh"] = "tra-vinh"
        channelAliasMap["tuyên quang"] = "tuyen-quang"
        channelAliasMap["vĩnh phúc"] = "vinh-phuc"
        channelAliasMap["yên bái"] = "yen-bai"
        channelAliasMap["phú yên"] = "phu-yen"
        channelAliasMap["bình phước 2"] = "hometv-bptv2"
        channelAliasMap["home tv bình phước 2"] = "hometv-bptv2"
        channelAliasMap["sóc trăng"] = "soc-trang"
        channelAliasMap["hà nam"] = "ha-nam"
        channelAliasMap["tây ninh hd"] = "tay-ninh-hd"
        channelAliasMap["tây ninh"] = "tay-ninh-hd"
        //endregion

        //region RegexPattern

        // Danh sách pattern regex để nhận diện tìm kiếm theo SỐ
        channelNumberPatterns.add("mở kênh số \\d+")
        // Longer prefixes are listed before shorter ones, and each shorter form also occurs inside
        // the longer phrases. Under a substring search, a later short entry matches any text that
        // an earlier long one matches, so the order in which a caller tests entries decides which
        // one is reported.
        channelNumberPatterns.add("mở kinh số \\d+")
        channelNumberPatterns.add("xem kênh số \\d+")
        channelNumberPatterns.add("chuyển kênh số \\d+")
        channelNumberPatterns.add("kênh số \\d+")
        channelNumberPatterns.add("mở đài số \\d+")
        channelNumberPatterns.add("xem đài số \\d+")
        channelNumberPatterns.add("chuyển đài số \\d+")
        channelNumberPatterns.add("đài số \\d+")
        // Entries without the extra word before the digits need their own lines, because \\d+ must
        // follow the single space directly. "kênh \\d+" fails on "kênh số 5", since a word stands
        // between the space and the digits.
        channelNumberPatterns.add("mở kênh \\d+")
        channelNumberPatterns.add("xem kênh \\d+")
        channelNumberPatterns.add("chuyển kênh \\d+")
        // If a caller tests whole-string matches, this bare form needs the text to begin with its
        // first word. If the caller searches substrings, it also fires inside every longer phrase
        // above it.
        channelNumberPatterns.add("kênh \\d+")
        channelNumberPatterns.add("mở đài \\d+")
        channelNumberPatterns.add("xem đài \\d+")
        channelNumberPatterns.add("chuyển đài \\d+")
        channelNumberPatterns.add("đài \\d+")

        // Danh sách pattern regex để nhận diện tìm kiếm theo TÊN
        channelNamePatterns.add("mở kênh .*")
        // .* also matches nothing, so text ending right after the prefix and its space, such as
        // "xem kênh ", still fits. In that case the part matched by .* is empty.
        channelNamePatterns.add("xem kênh .*")
        channelNamePatterns.add("chuyển kênh .*")
        // No digit restriction applies here, so names that contain numbers, such as the alias keys
        // ending in 1 or 2, can be captured whole by .*.
        channelNamePatterns.add("kênh .*")
        channelNamePatterns.add("mở đài .*")
        channelNamePatterns.add("xem đài .*")
        channelNamePatterns.add("chuyển đài .*")
        channelNamePatterns.add("đài .*")
        // Entries with this third prefix exist only in the name list; channelNumberPatterns has no
        // counterpart. A number spoken after this prefix is therefore treated only as name text.
        channelNamePatterns.add("mở truyền hình .*")
        channelNamePatterns.add("chuyển truyền hình .*")
        channelNamePatterns.add("xem truyền hình .*")
        // This bare form is the last entry. Under substring matching it also fits the three longer
        // phrases above it, just as the bare forms do in the number list.
        channelNamePatterns.add("truyền hình .*")
        //endregion
    }
}
