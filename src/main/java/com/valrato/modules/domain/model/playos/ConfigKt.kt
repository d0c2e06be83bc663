/*
 * Builds a domain Config from a ConfigResponse whose fields may all be null, replacing most
 * missing values with empty strings, false, empty lists or default objects. toConfig handles
 * images itself and hands the config message, audio-name replacements and shoppertainment sections
 * to the three helper mappers below. Each helper also accepts null and then returns an object with
 * every field empty or false.
 */
package com.valrato.modules.domain.model.playos

import com.valrato.modules.data.model.remote.playos.ConfigResponse

fun ConfigResponse.toConfig(): Config = Config(
    emailSupport = this.data?.emailSupport,
    textLogin = this.data?.textLogin.orEmpty(),
    isSetupChannel = this.data?.isSetupChannel.orEmpty() == "1",
    images = this.data?.images?.run {
        Config.Image(
            iconLive = this.iconLive,
            iconNew = this.iconNew,
            iconShowTime = this.iconShowTime?.let {
                Config.Image.IconShowTime(
                    large = it.large,
                    medium = it.medium,
                    small = it.small
                )
            },
            backgroundSignIn = this.backgroundSignIn.orEmpty()
        )
    },
    configMessage = this.data?.configMessage?.run {
        toConfigMessage(this)
    } ?: Config.ConfigMessage(),
    replaceAudioNames = this.data?.replaceAudioNames
        ?.map { toReplaceAudioName(it) }
        ?.filter { it.patternReplaceThumb != "" }
        ?: emptyList(),
    shoppertainment = toShoppertainment(this.data?.shoppertainment)
)

fun toConfigMessage(config: ConfigResponse.Data.ConfigMessage?) = Config.ConfigMessage(
    version = config?.version.orEmpty(),
    link = config?.link.orEmpty()
)

fun toReplaceAudioName(config: ConfigResponse.Data.ReplaceAudioConfig?) =
    Config.ReplaceAudioName(
        patternReplaceThumb = config?.patternReplaceThumb.orEmpty(),
        thumb = config?.thumb.orEmpty()
    )

fun toShoppertainment(shoppertainment: ConfigResponse.Data.Shoppertainment?) =
    Config.Shoppertainment(
        iconShopFocus = shoppertainment?.notice?.iconFocus.orEmpty(),
        iconShop = shoppertainment?.notice?.icon.orEmpty(),
        qrTitle = shoppertainment?.qr?.title.orEmpty(),
        qrDes = shoppertainment?.qr?.description.orEmpty(),
        qrButtonText = shoppertainment?.qr?.buttonText.orEmpty(),
        timeCountDown = shoppertainment?.notice?.timeCountdown.orEmpty(),
        textCountDown = shoppertainment?.notice?.textCountdown.orEmpty(),
        textAfterCountDown = shoppertainment?.notice?.textAfterCountdown.orEmpty(),
        enableShopContent = shoppertainment?.enableShopContent.orEmpty() == "1",
    )
