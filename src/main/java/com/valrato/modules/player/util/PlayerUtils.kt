/*
 * Answers playback capability questions from the platform codec list and the display: which video
 * and audio decoders exist, which profile and level pairs they report, which HDR type the screen
 * offers, and readable profile and level text for a format. Decoder queries all go through
 * getDecoderInfo. It encodes each reported profile-level pair as a level weight plus a profile
 * weight from the tables at the end. It caches each list per MIME type, secure flag and tunneling
 * flag in one shared map. The codecSupport methods read those lists by their leading flag or by
 * the last digit of each weight, while getCodecInformation splits codec strings on dots and hands
 * the parts to one parser per codec, which names the profile and level.
 */
package com.valrato.modules.player.util

import android.content.Context
import android.graphics.Point
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import android.view.Display
import android.view.WindowManager
import androidx.collection.ArrayMap
import androidx.media3.common.C
import androidx.media3.common.ColorInfo
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import java.util.regex.Pattern

@UnstableApi
object PlayerUtils {
	/**
	 * Entries live for the life of the process and nothing removes them. Each stored list has at
	 * least one element, which is what lets getDecoderInfo treat an empty lookup result as a miss.
	 */
	private val cacheCodecDecoderInfor = ArrayMap<String, List<Int>>()
	
	/**
	 * Returned when a decoder exists but its profiles are not inspected: the leading flag 1 with
	 * no weights after it. A new list is built on each call.
	 */
	private fun decoderInfoSupportDefault() = mutableListOf(1)
	
	/**
	 * The leading flag 0 alone, meaning no usable decoder; codecSupportDolbyVision reads exactly
	 * this first element.
	 */
	private fun decoderInfoUnSupportDefault() = mutableListOf(0)
	
	/**
	 * Any MIME type not listed, including every audio type, gets an empty map, so each lookup in
	 * it falls back to getSafeValue's weight 1.
	 */
	private fun codecProfile(mimeType: String): Map<Int, Pair<String, Int>> = when (mimeType) {
		MediaFormat.MIMETYPE_VIDEO_AVC -> avcProfiles
		MediaFormat.MIMETYPE_VIDEO_HEVC -> hevcProfiles
		MediaFormat.MIMETYPE_VIDEO_AV1 -> av1Profiles
		MediaFormat.MIMETYPE_VIDEO_VP9 -> vp9Profiles
		MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION -> dolbyVisionProfiles
		else -> emptyMap()
	}
	
	/**
	 * Uses the same dispatch as codecProfile, so a profile weight and a level weight are always
	 * taken from tables of the same codec.
	 */
	private fun codecLevel(mimeType: String): Map<Int, Pair<String, Int>> = when (mimeType) {
		MediaFormat.MIMETYPE_VIDEO_AVC -> avcLevels
		MediaFormat.MIMETYPE_VIDEO_HEVC -> hevcLevels
		MediaFormat.MIMETYPE_VIDEO_AV1 -> av1Levels
		MediaFormat.MIMETYPE_VIDEO_VP9 -> vp9Levels
		MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION -> dolbyVisionLevels
		else -> emptyMap()
	}
	
	/**
	 * Supplies the label prefix for getCodecInformation(format); a null type becomes an empty
	 * string and an unrecognised type is returned unchanged.
	 */
	private fun codecName(mimeType: String?) = when (mimeType) {
		MediaFormat.MIMETYPE_VIDEO_AVC -> "avc"
		MediaFormat.MIMETYPE_VIDEO_HEVC -> "hevc"
		MediaFormat.MIMETYPE_VIDEO_AV1 -> "av1"
		MediaFormat.MIMETYPE_VIDEO_VP9 -> "vp9"
		MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION -> "dolby_vision"
		else -> mimeType ?: ""
	}
	
	/**
	 * Map.getValue throws NoSuchElementException for a missing key, and that is turned into the
	 * fallback pair with weight 1, so an unlisted constant still adds 1 to a weight sum instead of
	 * failing.
	 */
	private fun getSafeValue(map: Map<Int, Pair<String, Int>>, key: Int): Pair<String, Int> {
		return try {
			map.getValue(key)
		} catch (_: Exception) {
			Pair("UnKnow", 1)
		}
	}
	
	/**
	 * Returns a list whose first element is a support flag, 1 or 0, followed when profiles are
	 * inspected by one weight per distinct profile-level pair of the decoder MediaCodecUtil
	 * reports. With assumeSupported the list is just [1] once a decoder with capabilities exists.
	 * A missing decoder, missing capabilities or any exception yields [0].
	 */
	private fun getDecoderInfo(
		mimeType: String,
		secure: Boolean = false,
		tunneling: Boolean = false,
		assumeSupported: Boolean = false
	): List<Int> {
		// The cache key combines the MIME type with the secure and tunneling flags, so each
		// combination keeps its own entry.
		val cacheKey = "$mimeType|$secure|$tunneling"
		val valuesCache = cacheCodecDecoderInfor.getOrDefault(cacheKey, emptyList())
		// An empty default means a miss, since cached lists are never empty; a hit returns the
		// stored list itself.
		if (valuesCache.isEmpty()) {
			return try {
				// Any failure of the decoder query is caught below and reported as [0] without
				// touching the cache.
				val mediaCodecMpeg = MediaCodecUtil.getDecoderInfo(mimeType, secure, tunneling)
				val capabilities = mediaCodecMpeg?.capabilities
				val data = if (capabilities == null) {
					null
				} else if (assumeSupported) {
					decoderInfoSupportDefault()
				} else {
					val mapLevel = codecLevel(mimeType)
					val mapProfile = codecProfile(mimeType)
					// distinct removes entries that compare equal before weighting; a null
					// profileLevels skips the let, so data stays null and the call answers [0].
					capabilities.profileLevels?.distinct()?.let { toDataNumber(it, mapLevel, mapProfile) }
				}
				// Only real results are cached; unsupported lookups are retried next time
				if (data != null) {
					cacheCodecDecoderInfor[cacheKey] = data
					data
				} else {
					decoderInfoUnSupportDefault()
				}
			} catch (_: Exception) {
				decoderInfoUnSupportDefault()
			}
		} else {
			return valuesCache
		}
	}
	
	/**
	 * Turns each profile-level pair into level weight plus profile weight, then prepends the flag.
	 * For HEVC, Main10 at HEVCMainTierLevel51 gives 510 + 1 = 511, so the result starts [1, 511,
	 * …]. An empty input gives [0], which is not null and is therefore cached.
	 */
	private fun toDataNumber(
		list: List<MediaCodecInfo.CodecProfileLevel>?,
		mapLevel: Map<Int, Pair<String, Int>>,
		mapProfile: Map<Int, Pair<String, Int>>
	): List<Int> {
		if (list == null) {
			return decoderInfoUnSupportDefault()
		}
		val listInt = list.map {
			val vLevel = getSafeValue(mapLevel, it.level).second
			val vProfile = getSafeValue(mapProfile, it.profile).second
			vLevel + vProfile
		}.toMutableList()
		// The flag is inserted at index 0 after mapping, so weights start at index 1;
		// codecSupportH265Main10 relies on this when it drops the first element.
		listInt.add(0, if (listInt.isEmpty()) 0 else 1)
		return listInt
	}
	
	/**
	 * Returns the first of the display's supported HDR types that is Dolby Vision, HDR10+, HDR10
	 * or HLG, mapped to 1, 2, 3 or 4. It returns -1 below API level N, when the context or window
	 * manager is missing, or when no listed type matches.
	 */
	fun getHdrType(context: Context?): Int {
		// Display.getHdrCapabilities exists only from API 24, hence the early return.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			return -1
		}
		val manager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
		val hdrCapabilities = manager?.defaultDisplay?.hdrCapabilities
		if (hdrCapabilities == null) {
			return -1
		}
		
		var deviceSupportedHdrType: Int? = null
		// The loop stops at the first match, so the order in which the display lists its types
		// decides which one wins when several are supported.
		for (formatType in hdrCapabilities.supportedHdrTypes) {
			if (formatType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION || formatType == Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS || formatType == Display.HdrCapabilities.HDR_TYPE_HDR10 || formatType == Display.HdrCapabilities.HDR_TYPE_HLG) {
				deviceSupportedHdrType = formatType
				break
			}
		}
		
		// Maps the display's HDR type to the player's own HDR type codes
		return if (deviceSupportedHdrType == null) {
			-1
		} else {
			when (deviceSupportedHdrType) {
				Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS -> 2
				Display.HdrCapabilities.HDR_TYPE_HDR10 -> 3
				Display.HdrCapabilities.HDR_TYPE_HLG -> 4
				Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION -> 1
				else -> 5
			}
		}
	}
	
	/**
	 * Delegates to Media3's Util, which reports the current display mode size in pixels.
	 */
	fun getCurrentDisplayModeSize(context: Context): Point {
		return Util.getCurrentDisplayModeSize(context)
	}
	
	/**
	 * Each of the five video wrappers queries without tunneling and inspects profiles, so their
	 * lists carry weights after the flag; each MIME and secure combination is cached separately.
	 */
	fun getVideoH264DecoderInfo(secure: Boolean = false): List<Int> {
		return getDecoderInfo(MediaFormat.MIMETYPE_VIDEO_AVC, secure)
	}
	
	fun getVideoH265DecoderInfo(secure: Boolean = false): List<Int> {
		return getDecoderInfo(MediaFormat.MIMETYPE_VIDEO_HEVC, secure)
	}
	
	fun getVideoDolbyVisionDecoderInfo(secure: Boolean = false): List<Int> {
		return getDecoderInfo(MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION, secure)
	}
	
	fun getVideoAV1DecoderInfo(secure: Boolean = false): List<Int> {
		return getDecoderInfo(MediaFormat.MIMETYPE_VIDEO_AV1, secure)
	}
	
	fun getVideoVP9DecoderInfo(secure: Boolean = false): List<Int> {
		return getDecoderInfo(MediaFormat.MIMETYPE_VIDEO_VP9, secure)
	}
	
	// The last digit of each entry is the profile index from hevcProfiles
	fun codecSupportH265HDR10(secure: Boolean): Boolean {
		// The flag is 0 or 1 and can never equal 2 here, so no drop(1) is needed. For example,
		// HEVCHighTierLevel51 with HDR10 gives 1510 + 2 = 1512, and 1512 % 10 == 2.
		return getVideoH265DecoderInfo(secure).any {
			it % 10 == 2
		}
	}
	
	fun codecSupportH265HDR10Plus(secure: Boolean): Boolean {
		// A last digit of 3 is the HDR10+ profile weight; as with HDR10, the flag can never reach
		// 3.
		return getVideoH265DecoderInfo(secure).any {
			it % 10 == 3
		}
	}
	
	fun codecSupportH265Main10(secure: Boolean): Boolean {
		// The first entry is the support flag, not a profile value
		return getVideoH265DecoderInfo(secure).drop(1).any {
			it % 10 == 1
		}
	}
	
	fun codecSupportDolbyVision(secure: Boolean): Boolean {
		val data = getVideoDolbyVisionDecoderInfo(secure)
		// Only the leading flag is checked, so any Dolby Vision decoder that reports at least one
		// profile-level pair counts, whichever profiles it lists.
		return data.isNotEmpty() && data.first() != 0
	}
	
	/**
	 * Matches exact strings against the AC-3, AC-4, E-AC-3 and E-AC-3 JOC MIME types; AAC, FLAC
	 * and null all return false.
	 */
	fun isSurroundAudioMimeType(mimeType: String?): Boolean {
		return mimeType != null && mimeType in listOf(
			MediaFormat.MIMETYPE_AUDIO_AC3,
			MediaFormat.MIMETYPE_AUDIO_AC4,
			MediaFormat.MIMETYPE_AUDIO_EAC3,
			MediaFormat.MIMETYPE_AUDIO_EAC3_JOC
		)
	}
	
	/**
	 * Takes decimal level numbers, e.g. 31 → AVCLevel31; unlisted values, including null from a
	 * failed parse, give Unknown.
	 */
	private fun avcLevelNumberToConst(level: Int?): String {
		return when (level) {
			10 -> "AVCLevel1"
			11 -> "AVCLevel11"
			12 -> "AVCLevel12"
			13 -> "AVCLevel13"
			20 -> "AVCLevel2"
			21 -> "AVCLevel21"
			22 -> "AVCLevel22"
			30 -> "AVCLevel3"
			31 -> "AVCLevel31"
			32 -> "AVCLevel32"
			40 -> "AVCLevel4"
			41 -> "AVCLevel41"
			42 -> "AVCLevel42"
			50 -> "AVCLevel5"
			51 -> "AVCLevel51"
			52 -> "AVCLevel52"
			else -> "Unknown"
		}
	}
	
	/**
	 * Takes the profile number from the codec string, e.g. 100 (hex 64) → AVCProfileHigh; null or
	 * unlisted values give Unknown.
	 */
	private fun avcProfileNumberToConst(profile: Int?): String {
		return when (profile) {
			66 -> "AVCProfileBaseline"
			77 -> "AVCProfileMain"
			88 -> "AVCProfileExtended"
			100 -> "AVCProfileHigh"
			110 -> "AVCProfileHigh10"
			122 -> "AVCProfileHigh422"
			244 -> "AVCProfileHigh444"
			else -> "Unknown"
		}
	}
	
	/**
	 * Reads two layouts of the split string. Six characters are read as hex: "avc1.64001F" gives
	 * 0x64 = 100 → AVCProfileHigh and 0x1F = 31 → AVCLevel31, and the middle two characters are
	 * skipped. Otherwise, with three or more parts, parts two and three are decimal, so
	 * "avc1.100.31" gives the same text. Anything else keeps Invalid data.
	 */
	private fun getAvcProfileAndLevel(list: List<String>): String {
		var result = "Invalid data"
		if (list.size < 2) {
			return "Invalid data"
		}
		// With the length fixed at 6, the substring indices stay in range; an exception before any
		// assignment would leave result as Invalid data.
		try {
			if (list[1].length == 6) {
				// Profile and level are hex digits, e.g. "64001F"
				val profileString = avcProfileNumberToConst(list[1].substring(0, 2).toIntOrNull(16))
				val levelString = avcLevelNumberToConst(list[1].substring(4).toIntOrNull(16))
				result = "profile: $profileString, level: $levelString"
			} else if (list.size >= 3) {
				val profileNumber = list[1].toIntOrNull()
				val levelNumber = list[2].toIntOrNull()
				
				val profileString = avcProfileNumberToConst(profileNumber)
				
				val levelString = avcLevelNumberToConst(levelNumber)
				
				result = "profile: $profileString, level: $levelString"
			}
		} catch (_: Exception) {
		
		}
		return result
	}
	
	/**
	 * Keys are the tier letter plus the level number from the hevc string, e.g. L153 →
	 * HEVCMainTierLevel51. Unlisted keys give an empty string, so the output then ends in "level:
	 * ".
	 */
	private fun hevcCodecStringToProfileLevel(level: String?): String {
		return when (level) {
			"H30" -> "HEVCHighTierLevel1"
			"H60" -> "HEVCHighTierLevel2"
			"H63" -> "HEVCHighTierLevel21"
			"H90" -> "HEVCHighTierLevel3"
			"H93" -> "HEVCHighTierLevel31"
			"L30" -> "HEVCMainTierLevel1"
			"L60" -> "HEVCMainTierLevel2"
			"L63" -> "HEVCMainTierLevel21"
			"L90" -> "HEVCMainTierLevel3"
			"L93" -> "HEVCMainTierLevel31"
			
			"H120" -> "HEVCHighTierLevel4"
			"H123" -> "HEVCHighTierLevel41"
			"H150" -> "HEVCHighTierLevel5"
			"H153" -> "HEVCHighTierLevel51"
			"H156" -> "HEVCHighTierLevel52"
			"H180" -> "HEVCHighTierLevel6"
			"H183" -> "HEVCHighTierLevel61"
			"H186" -> "HEVCHighTierLevel62"
			"L120" -> "HEVCMainTierLevel4"
			"L123" -> "HEVCMainTierLevel41"
			"L150" -> "HEVCMainTierLevel5"
			"L153" -> "HEVCMainTierLevel51"
			"L156" -> "HEVCMainTierLevel52"
			"L180" -> "HEVCMainTierLevel6"
			"L183" -> "HEVCMainTierLevel61"
			"L186" -> "HEVCMainTierLevel62"
			else -> ""
		}
	}
	
	/**
	 * Needs four parts because the level is the fourth. "hvc1.2.4.L153" gives profile group "2" →
	 * HEVCProfileMain10 and L153 → HEVCMainTierLevel51. A second part that does not match
	 * profilePattern returns Invalid data.
	 */
	private fun getHevcProfileAndLevel(list: List<String>): String {
		if (list.size < 4) {
			return "Invalid data"
		}
		val matcher = profilePattern.matcher(list[1])
		if (!matcher.matches()) {
			return "Invalid data"
		}
		// Only profile numbers 1 and 2 get names; a prefixed part such as "A1" still matches, and
		// its group "1" gives HEVCProfileMain.
		val profile = when (matcher.group(1)) {
			"1" -> "HEVCProfileMain"
			"2" -> "HEVCProfileMain10"
			else -> "Unknown"
		}
		val level = hevcCodecStringToProfileLevel(list[3])
		
		return "profile: $profile, level: $level"
	}
	
	private fun vp9ProfileNumberToConst(profile: Int?): String {
		return when (profile) {
			0 -> "VP9Profile0"
			1 -> "VP9Profile1"
			2 -> "VP9Profile2"
			3 -> "VP9Profile3"
			else -> "Unknown"
		}
	}
	
	private fun vp9LevelNumberToConst(level: Int?): String {
		return when (level) {
			10 -> "VP9Level1"
			11 -> "VP9Level11"
			20 -> "VP9Level2"
			21 -> "VP9Level21"
			30 -> "VP9Level3"
			31 -> "VP9Level31"
			40 -> "VP9Level4"
			41 -> "VP9Level41"
			50 -> "VP9Level5"
			51 -> "VP9Level51"
			60 -> "VP9Level6"
			61 -> "VP9Level61"
			62 -> "VP9Level62"
			else -> "Unknown"
		}
	}
	
	private fun getVp9ProfileAndLevel(list: List<String>): String {
		if (list.size < 3) {
			return "Invalid data"
		}
		val profile = vp9ProfileNumberToConst(list[1].toIntOrNull())
		val level = vp9LevelNumberToConst(list[2].toIntOrNull())
		
		return "profile: $profile, level: $level"
	}
	
	/**
	 * Takes a 0-based index rather than a level number: 0 → AV1Level2, 4 → AV1Level3, 23 →
	 * AV1Level73.
	 */
	private fun av1LevelNumberToConst(level: Int?): String {
		return when (level) {
			0 -> "AV1Level2"
			1 -> "AV1Level21"
			2 -> "AV1Level22"
			3 -> "AV1Level23"
			4 -> "AV1Level3"
			5 -> "AV1Level31"
			6 -> "AV1Level32"
			7 -> "AV1Level33"
			8 -> "AV1Level4"
			9 -> "AV1Level41"
			10 -> "AV1Level42"
			11 -> "AV1Level43"
			12 -> "AV1Level5"
			13 -> "AV1Level51"
			14 -> "AV1Level52"
			15 -> "AV1Level53"
			16 -> "AV1Level6"
			17 -> "AV1Level61"
			18 -> "AV1Level62"
			19 -> "AV1Level63"
			20 -> "AV1Level7"
			21 -> "AV1Level71"
			22 -> "AV1Level72"
			23 -> "AV1Level73"
			else -> "Unknown"
		}
	}
	
	/**
	 * The profile comes from part four: 8 gives Main8, and any other value is treated as 10-bit.
	 * That is named HDR10 when colorInfo carries static HDR metadata or an HLG or ST 2084
	 * transfer. "av01.0.04M.10" without colorInfo gives AV1ProfileMain10 and, from "04" → 4,
	 * AV1Level3.
	 */
	private fun getAv1ProfileAndLevel(list: List<String>, colorInfo: ColorInfo?): String {
		if (list.size < 4) {
			return "Invalid data"
		}
		
		val profile = when (list[3].toIntOrNull()) {
			8 -> "AV1ProfileMain8"
			else -> if (colorInfo?.hdrStaticInfo != null ||
				colorInfo?.colorTransfer == C.COLOR_TRANSFER_HLG ||
				colorInfo?.colorTransfer == C.COLOR_TRANSFER_ST2084
			) "AV1ProfileMain10HDR10" else "AV1ProfileMain10"
		}
		
		// substring throws when part three is shorter than two characters; getCodecInformation
		// catches that and answers Unknown.
		val levelHex = list[2].substring(0, 2)
		val level = av1LevelNumberToConst(levelHex.toIntOrNull())
		
		return "profile: $profile, level: $level"
	}
	
	/**
	 * Keys keep their leading zero because they are the matcher's raw digit group: "05" →
	 * DolbyVisionProfileDvheStn, while "5" would give Unknown.
	 */
	private fun dolbyVisionStringToProfile(profile: String?): String {
		return when (profile) {
			"00" -> "DolbyVisionProfileDvavPer"
			"01" -> "DolbyVisionProfileDvavPen"
			"02" -> "DolbyVisionProfileDvheDer"
			"03" -> "DolbyVisionProfileDvheDen"
			"04" -> "DolbyVisionProfileDvheDtr"
			"05" -> "DolbyVisionProfileDvheStn"
			"06" -> "DolbyVisionProfileDvheDth"
			"07" -> "DolbyVisionProfileDvheDtb"
			"08" -> "DolbyVisionProfileDvheSt"
			"09" -> "DolbyVisionProfileDvavSe"
			else -> "Unknown"
		}
	}
	
	/**
	 * Level strings also need the two-digit form, e.g. "06" → DolbyVisionLevelUhd24.
	 */
	private fun dolbyVisionStringToLevel(profile: String?): String {
		return when (profile) {
			"01" -> "DolbyVisionLevelHd24"
			"02" -> "DolbyVisionLevelHd30"
			"03" -> "DolbyVisionLevelFhd24"
			"04" -> "DolbyVisionLevelFhd30"
			"05" -> "DolbyVisionLevelFhd60"
			"06" -> "DolbyVisionLevelUhd24"
			"07" -> "DolbyVisionLevelUhd30"
			"08" -> "DolbyVisionLevelUhd48"
			"09" -> "DolbyVisionLevelUhd60"
			else -> "Unknown"
		}
	}
	
	/**
	 * Part two gives the profile and part three the level: "dvhe.05.06" gives DvheStn and Uhd24.
	 * The prefix itself is never checked, because the caller picks this parser from the sample
	 * MIME type.
	 */
	private fun getDolbyVisionProfileAndLevel(list: List<String>): String {
		if (list.size < 3) {
			return "Invalid data"
		}
		val matcher = profilePattern.matcher(list[1])
		if (!matcher.matches()) {
			return "Invalid data"
		}
		val profile = dolbyVisionStringToProfile(matcher.group(1))
		val level = dolbyVisionStringToLevel(list[2])
		
		return "profile: $profile, level: $level"
	}
	
	/**
	 * Dispatches on the first dot-separated part, except that a Dolby Vision sample MIME type
	 * overrides the prefix. Empty input gives Invalid data. An unknown prefix, or any exception
	 * from a parser, gives Unknown. Otherwise the result is "profile: X, level: Y".
	 */
	fun getCodecInformation(codec: String, sampleMimeType: String = "", colorInfo: ColorInfo? = null): String {
		if (codec.isEmpty()) {
			return "Invalid data"
		}
		val list = codec.split(".")
		val data = try {
			if (sampleMimeType == MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION) {
				getDolbyVisionProfileAndLevel(list)
			} else {
				when (list[0]) {
					"avc1", "avc2" -> getAvcProfileAndLevel(list)
					"hev1", "hvc1" -> getHevcProfileAndLevel(list)
					"vp09" -> getVp9ProfileAndLevel(list)
					"av01" -> getAv1ProfileAndLevel(list, colorInfo)
					else -> "Unknown"
				}
			}
		} catch (_: Exception) {
			"Unknown"
		}
		return data
	}
	
	/**
	 * Produces one weight sum rather than names. The profile and level constants from
	 * MediaCodecUtil.getCodecProfileAndLevel are looked up in the same tables as decoder results
	 * and added, so HEVC Main10 at HEVCHighTierLevel51 gives "hevc: 1511". A null format, or one
	 * whose profile and level cannot be read, gives an empty string.
	 */
	fun getCodecInformation(format: Format?): String {
		var codecInformation = ""
		if (format != null) {
			val codec = MediaCodecUtil.getCodecProfileAndLevel(format)
			if (codec != null) {
				val profiles = codecProfile(format.sampleMimeType ?: "")
				val levels = codecLevel(format.sampleMimeType ?: "")
				val name = codecName(format.sampleMimeType)
				val profileWeight = getSafeValue(profiles, codec.first).second
				val levelWeight = getSafeValue(levels, codec.second).second
				codecInformation = "$name: ${profileWeight + levelWeight}"
			}
		}
		return codecInformation
	}
	
	/**
	 * Matches an optional single non-digit followed by digits and captures the digits; it is
	 * compiled on first use by the HEVC or Dolby Vision parser.
	 */
	private val profilePattern: Pattern by lazy {
		Pattern.compile("^\\D?(\\d+)$")
	}
	
	/**
	 * The audio queries set assumeSupported, so each returns [1] when a decoder with capabilities
	 * exists and [0] otherwise, with no weights.
	 */
	fun getAudioAc3DecoderInfo() = getDecoderInfo(MediaFormat.MIMETYPE_AUDIO_AC3, assumeSupported = true)
	
	fun getAudioEac3DecoderInfo() = getDecoderInfo(MediaFormat.MIMETYPE_AUDIO_EAC3, assumeSupported = true)
	
	fun getAudioAc4DecoderInfo() = getDecoderInfo(MediaFormat.MIMETYPE_AUDIO_AC4, assumeSupported = true)
	
	fun getAudioAacDecoderInfo() = getDecoderInfo(MediaFormat.MIMETYPE_AUDIO_AAC, assumeSupported = true)
	
	fun getAudioFlacDecoderInfo() = getDecoderInfo(MediaFormat.MIMETYPE_AUDIO_FLAC, assumeSupported = true)
	
	/**
	 * Level weights are the level number times 100, with 1b at 140, which leaves the last digit
	 * free for the profile weight. Keys are the platform's CodecProfileLevel constants, the values
	 * that decoder queries and getCodecProfileAndLevel report.
	 */
	private val avcLevels = mapOf(
		MediaCodecInfo.CodecProfileLevel.AVCLevel1 to ("AVCLevel1" to 100),
		MediaCodecInfo.CodecProfileLevel.AVCLevel11 to ("AVCLevel11" to 110),
		MediaCodecInfo.CodecProfileLevel.AVCLevel12 to ("AVCLevel12" to 120),
		MediaCodecInfo.CodecProfileLevel.AVCLevel13 to ("AVCLevel13" to 130),
		MediaCodecInfo.CodecProfileLevel.AVCLevel1b to ("AVCLevel1b" to 140),
		MediaCodecInfo.CodecProfileLevel.AVCLevel2 to ("AVCLevel2" to 200),
		MediaCodecInfo.CodecProfileLevel.AVCLevel21 to ("AVCLevel21" to 210),
		MediaCodecInfo.CodecProfileLevel.AVCLevel22 to ("AVCLevel22" to 220),
		MediaCodecInfo.CodecProfileLevel.AVCLevel3 to ("AVCLevel3" to 300),
		MediaCodecInfo.CodecProfileLevel.AVCLevel31 to ("AVCLevel31" to 310),
		MediaCodecInfo.CodecProfileLevel.AVCLevel32 to ("AVCLevel32" to 320),
		MediaCodecInfo.CodecProfileLevel.AVCLevel4 to ("AVCLevel4" to 400),
		MediaCodecInfo.CodecProfileLevel.AVCLevel41 to ("AVCLevel41" to 410),
		MediaCodecInfo.CodecProfileLevel.AVCLevel42 to ("AVCLevel42" to 420),
		MediaCodecInfo.CodecProfileLevel.AVCLevel5 to ("AVCLevel5" to 500),
		MediaCodecInfo.CodecProfileLevel.AVCLevel51 to ("AVCLevel51" to 510),
		MediaCodecInfo.CodecProfileLevel.AVCLevel52 to ("AVCLevel52" to 520),
		MediaCodecInfo.CodecProfileLevel.AVCLevel6 to ("AVCLevel6" to 600),
		MediaCodecInfo.CodecProfileLevel.AVCLevel61 to ("AVCLevel61" to 610),
		MediaCodecInfo.CodecProfileLevel.AVCLevel62 to ("AVCLevel62" to 620),
	)
	
	/**
	 * Profile weights 0 to 8 stay below 10, so in a sum such as 310 + 4 = 314 the last digit
	 * identifies the profile.
	 */
	private val avcProfiles = mapOf(
		MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedHigh to ("AVCProfileConstrainedHigh" to 2),
		MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10 to ("AVCProfileHigh10" to 5),
		MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422 to ("AVCProfileHigh422" to 6),
		MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444 to ("AVCProfileHigh444" to 7),
		MediaCodecInfo.CodecProfileLevel.AVCProfileMain to ("AVCProfileMain" to 8),
		MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline to ("AVCProfileBaseline" to 0),
		MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedBaseline to ("AVCProfileConstrainedBaseline" to 1),
		MediaCodecInfo.CodecProfileLevel.AVCProfileHigh to ("AVCProfileHigh" to 4),
		MediaCodecInfo.CodecProfileLevel.AVCProfileExtended to ("AVCProfileExtended" to 3),
	)
	
	/**
	 * High-tier weights are the main-tier weight plus 1000, e.g. 1510 against 510, so tier and
	 * level stay readable from the sum.
	 */
	private val hevcLevels = mapOf(
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel1 to ("HEVCHighTierLevel1" to 1100),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1 to ("HEVCMainTierLevel1" to 100),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel2 to ("HEVCHighTierLevel2" to 1200),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel2 to ("HEVCMainTierLevel2" to 200),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel21 to ("HEVCHighTierLevel21" to 1210),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel21 to ("HEVCMainTierLevel21" to 210),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel3 to ("HEVCHighTierLevel3" to 1300),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel3 to ("HEVCMainTierLevel3" to 300),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel31 to ("HEVCHighTierLevel31" to 1310),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel31 to ("HEVCMainTierLevel31" to 310),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel4 to ("HEVCHighTierLevel4" to 1400),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel4 to ("HEVCMainTierLevel4" to 400),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel41 to ("HEVCHighTierLevel41" to 1410),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel41 to ("HEVCMainTierLevel41" to 410),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel5 to ("HEVCHighTierLevel5" to 1500),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel5 to ("HEVCMainTierLevel5" to 500),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel51 to ("HEVCHighTierLevel51" to 1510),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51 to ("HEVCMainTierLevel51" to 510),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel52 to ("HEVCHighTierLevel52" to 1520),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel52 to ("HEVCMainTierLevel52" to 520),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel6 to ("HEVCHighTierLevel6" to 1600),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel6 to ("HEVCMainTierLevel6" to 600),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel61 to ("HEVCHighTierLevel61" to 1610),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel61 to ("HEVCMainTierLevel61" to 610),
		MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel62 to ("HEVCHighTierLevel62" to 1620),
		MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel62 to ("HEVCMainTierLevel62" to 620),
	)
	
	/**
	 * These are the last digits that the codecSupportH265 checks test: 1 for Main10, 2 for HDR10,
	 * 3 for HDR10+.
	 */
	private val hevcProfiles = mapOf(
		MediaCodecInfo.CodecProfileLevel.HEVCProfileMain to ("HEVCProfileMain" to 0),
		MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10 to ("HEVCProfileMain10" to 1),
		MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10 to ("HEVCProfileMain10HDR10" to 2),
		MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus to ("HEVCProfileMain10HDR10Plus" to 3),
		MediaCodecInfo.CodecProfileLevel.HEVCProfileMainStill to ("HEVCProfileMainStill" to 4),
	)
	
	/**
	 * Only the weight enters sums, never the shortened label; the HDR variants take weights 4 to
	 * 7.
	 */
	private val vp9Profiles = mapOf(
		MediaCodecInfo.CodecProfileLevel.VP9Profile0 to ("VP9Pr0" to 0),
		MediaCodecInfo.CodecProfileLevel.VP9Profile1 to ("VP9Pr1" to 1),
		MediaCodecInfo.CodecProfileLevel.VP9Profile2 to ("VP9Pr2" to 2),
		MediaCodecInfo.CodecProfileLevel.VP9Profile3 to ("VP9Pr3" to 3),
		MediaCodecInfo.CodecProfileLevel.VP9Profile2HDR to ("VP9Pr2HDR" to 4),
		MediaCodecInfo.CodecProfileLevel.VP9Profile3HDR to ("VP9Pr3HDR" to 5),
		MediaCodecInfo.CodecProfileLevel.VP9Profile2HDR10Plus to ("VP9Pr2HDR10Plus" to 6),
		MediaCodecInfo.CodecProfileLevel.VP9Profile3HDR10Plus to ("VP9Pr3HDR10Plus" to 7),
	)
	
	/**
	 * Uses the same times-100 scheme as the AVC levels, e.g. VP9Level41 → 410.
	 */
	private val vp9Levels = mapOf(
		MediaCodecInfo.CodecProfileLevel.VP9Level1 to ("VP9Level1" to 100),
		MediaCodecInfo.CodecProfileLevel.VP9Level11 to ("VP9Level11" to 110),
		MediaCodecInfo.CodecProfileLevel.VP9Level2 to ("VP9Level2" to 200),
		MediaCodecInfo.CodecProfileLevel.VP9Level21 to ("VP9Level21" to 210),
		MediaCodecInfo.CodecProfileLevel.VP9Level3 to ("VP9Level3" to 300),
		MediaCodecInfo.CodecProfileLevel.VP9Level31 to ("VP9Level31" to 310),
		MediaCodecInfo.CodecProfileLevel.VP9Level4 to ("VP9Level4" to 400),
		MediaCodecInfo.CodecProfileLevel.VP9Level41 to ("VP9Level41" to 410),
		MediaCodecInfo.CodecProfileLevel.VP9Level5 to ("VP9Level5" to 500),
		MediaCodecInfo.CodecProfileLevel.VP9Level51 to ("VP9Level51" to 510),
		MediaCodecInfo.CodecProfileLevel.VP9Level52 to ("VP9Level52" to 520),
		MediaCodecInfo.CodecProfileLevel.VP9Level6 to ("VP9Level6" to 600),
		MediaCodecInfo.CodecProfileLevel.VP9Level61 to ("VP9Level61" to 610),
		MediaCodecInfo.CodecProfileLevel.VP9Level62 to ("VP9Level62" to 620),
	)
	
	/**
	 * Has one weight per variant, from 0 for Main8 to 3 for HDR10+.
	 */
	private val av1Profiles = mapOf(
		MediaCodecInfo.CodecProfileLevel.AV1ProfileMain8 to ("AV1ProfileMain8" to 0),
		MediaCodecInfo.CodecProfileLevel.AV1ProfileMain10 to ("AV1ProfileMain10" to 1),
		MediaCodecInfo.CodecProfileLevel.AV1ProfileMain10HDR10 to ("AV1ProfileMain10HDR10" to 2),
		MediaCodecInfo.CodecProfileLevel.AV1ProfileMain10HDR10Plus to ("AV1ProfileMain10HDR10Plus" to 3),
	)
	
	/**
	 * Weights follow the level number times 100, from 200 up to 730.
	 */
	private val av1Levels = mapOf(
		MediaCodecInfo.CodecProfileLevel.AV1Level2 to ("AV1Level2" to 200),
		MediaCodecInfo.CodecProfileLevel.AV1Level21 to ("AV1Level21" to 210),
		MediaCodecInfo.CodecProfileLevel.AV1Level22 to ("AV1Level22" to 220),
		MediaCodecInfo.CodecProfileLevel.AV1Level23 to ("AV1Level23" to 230),
		MediaCodecInfo.CodecProfileLevel.AV1Level3 to ("AV1Level3" to 300),
		MediaCodecInfo.CodecProfileLevel.AV1Level31 to ("AV1Level31" to 310),
		MediaCodecInfo.CodecProfileLevel.AV1Level32 to ("AV1Level32" to 320),
		MediaCodecInfo.CodecProfileLevel.AV1Level33 to ("AV1Level33" to 330),
		MediaCodecInfo.CodecProfileLevel.AV1Level4 to ("AV1Level4" to 400),
		MediaCodecInfo.CodecProfileLevel.AV1Level41 to ("AV1Level41" to 410),
		MediaCodecInfo.CodecProfileLevel.AV1Level42 to ("AV1Level42" to 420),
		MediaCodecInfo.CodecProfileLevel.AV1Level43 to ("AV1Level43" to 430),
		MediaCodecInfo.CodecProfileLevel.AV1Level5 to ("AV1Level5" to 500),
		MediaCodecInfo.CodecProfileLevel.AV1Level51 to ("AV1Level51" to 510),
		MediaCodecInfo.CodecProfileLevel.AV1Level52 to ("AV1Level52" to 520),
		MediaCodecInfo.CodecProfileLevel.AV1Level53 to ("AV1Level53" to 530),
		MediaCodecInfo.CodecProfileLevel.AV1Level6 to ("AV1Level6" to 600),
		MediaCodecInfo.CodecProfileLevel.AV1Level61 to ("AV1Level61" to 610),
		MediaCodecInfo.CodecProfileLevel.AV1Level62 to ("AV1Level62" to 620),
		MediaCodecInfo.CodecProfileLevel.AV1Level63 to ("AV1Level63" to 630),
		MediaCodecInfo.CodecProfileLevel.AV1Level7 to ("AV1Level7" to 700),
		MediaCodecInfo.CodecProfileLevel.AV1Level71 to ("AV1Level71" to 710),
		MediaCodecInfo.CodecProfileLevel.AV1Level72 to ("AV1Level72" to 720),
		MediaCodecInfo.CodecProfileLevel.AV1Level73 to ("AV1Level73" to 730),
	)
	
	/**
	 * Weights run from 0 to 10; DvheStn's 10 makes its sums end in 0 like Dvav110, so for this
	 * codec the last digit alone does not separate every profile.
	 */
	private val dolbyVisionProfiles = mapOf(
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheDtb to ("DolbyVisionProfileDvheDtb" to 6),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheDth to ("DolbyVisionProfileDvheDth" to 7),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheDtr to ("DolbyVisionProfileDvheDtr" to 8),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheSt to ("DolbyVisionProfileDvheSt" to 9),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvavPer to ("DolbyVisionProfileDvavPer" to 2),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvavPen to ("DolbyVisionProfileDvavPen" to 1),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvavSe   to ("DolbyVisionProfileDvavSe" to 3),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvav110 to ("DolbyVisionProfileDvav110" to 0),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheDen to ("DolbyVisionProfileDvheDen" to 4),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheDer to ("DolbyVisionProfileDvheDer" to 5),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheStn to ("DolbyVisionProfileDvheStn" to 10),
	)
	
	/**
	 * Weights run from 100 to 900 in the order listed here; codecSupportDolbyVision reads only the
	 * flag, so these sums reach callers through getCodecInformation(format) and
	 * getVideoDolbyVisionDecoderInfo.
	 */
	private val dolbyVisionLevels = mapOf(
		MediaCodecInfo.CodecProfileLevel.DolbyVisionLevelFhd24 to ("DolbyVisionLevelFhd24" to 100),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionLevelFhd30 to ("DolbyVisionLevelFhd30" to 200),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionLevelFhd60 to ("DolbyVisionLevelFhd60" to 300),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionLevelHd24 to ("DolbyVisionLevelHd24" to 400),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionLevelHd30 to ("DolbyVisionLevelHd30" to 500),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionLevelUhd24 to ("DolbyVisionLevelUhd24" to 600),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionLevelUhd30 to ("DolbyVisionLevelUhd30" to 700),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionLevelUhd48 to ("DolbyVisionLevelUhd48" to 800),
		MediaCodecInfo.CodecProfileLevel.DolbyVisionLevelUhd60 to ("DolbyVisionLevelUhd60" to 900),
	)
	
}
