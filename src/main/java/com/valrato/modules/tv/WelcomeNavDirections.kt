/*
 * Builds the navigation requests for the app's global actions. Each nested data class pairs one
 * fixed action id from R.id with an arguments Bundle packed from its own properties. The companion
 * object has one factory per action; actions with no arguments come back as
 * ActionOnlyNavDirections instead of a nested class. A caller passes the factory result to
 * navigation, which uses actionId to pick the route and arguments to fill the destination's
 * inputs. No state is shared between instances: every arguments read builds a new Bundle from
 * immutable properties, and the Bundle keys written here are the names the receiving screens must
 * read.
 */
package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor means no instance of the outer class can be created. It only groups the
 * direction classes and the companion factories, so callers reach them statically, for example
 * WelcomeNavDirections.actionGlobalToHome().
 */
class WelcomeNavDirections private constructor() {
    /**
     * Direction with a single string argument. The key htmlContent is written even when the
     * default is kept, so the destination always finds an entry under that key.
     */
    data class ActionGlobalToAdsWelcomeDialog(

        val htmlContent: String = ""
    ) : NavDirections {

        /**
         * Stored once per instance from a compile-time resource id. Every instance of this class
         * therefore reports the same actionId, whatever its arguments hold.
         */
        override val actionId: Int = R.id.action_global_to_ads_welcome_dialog

        /**
         * The getter runs on every read and returns a new Bundle. Changing a returned Bundle never
         * affects this object or later reads, because the values are copied in from val properties
         * each time.
         */
        override val arguments: Bundle
            /**
             * This only silences a compiler nullability warning on the override. It does not
             * change which keys or values end up in the Bundle.
             */
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            get() {
                val result = Bundle()
                // The Bundle key is a string literal, not taken from the property name. Renaming
                // the property leaves the key unchanged, and renaming the key breaks any reader
                // that still looks up htmlContent.
                result.putString("htmlContent", this.htmlContent)
                return result
            }
    }

    /**
     * Four string arguments, each stored under a key spelled exactly like its property. The
     * companion factory passes them in the same positional order: pageId, blockId, type,
     * blockType.
     */
    data class ActionGlobalToAppStore(

        val pageId: String = "",

        val blockId: String = "",

        val type: String = "",

        val blockType: String = ""
    ) : NavDirections {

        override val actionId: Int = R.id.action_global_to_app_store

        override val arguments: Bundle
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            get() {
                val result = Bundle()
                // The put order has no effect on the result, because a Bundle is keyed by name.
                // Only the key strings and value types must match what the destination reads.
                result.putString("pageId", this.pageId)
                result.putString("blockId", this.blockId)
                result.putString("type", this.type)
                result.putString("blockType", this.blockType)
                return result
            }
    }

    /**
     * Has the same first four keys as ActionGlobalToConfirmPasswordFull (title, des, hasLogout,
     * titleButtonNegative) but its own action id. Which class is sent decides the route, not the
     * keys.
     */
    data class ActionGlobalToConfirmPassword(

        val title: String = "",

        val des: String = "",

        val hasLogout: Boolean = false,

        val titleButtonNegative: String = ""
    ) : NavDirections {

        override val actionId: Int = R.id.action_global_to_confirm_password

        override val arguments: Bundle
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("des", this.des)
                // Stored as a primitive boolean. A reader must use getBoolean; a getter for
                // another type finds a type mismatch and returns its own default.
                result.putBoolean("hasLogout", this.hasLogout)
                result.putString("titleButtonNegative", this.titleButtonNegative)
                return result
            }
    }

    /**
     * Adds newUI, checkPassType and popUpId to the four confirm-password keys. popUpId is an Int
     * that defaults to -1, and -1 is still written as a real value under its key.
     */
    data class ActionGlobalToConfirmPasswordFull(

        val title: String = "",

        val des: String = "",

        val hasLogout: Boolean = false,

        val titleButtonNegative: String = "",

        val newUI: Boolean = false,

        val checkPassType: String = "",

        val popUpId: Int = -1
    ) : NavDirections {

        override val actionId: Int = R.id.action_global_to_confirm_password_full

        override val arguments: Bundle
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("des", this.des)
                result.putBoolean("hasLogout", this.hasLogout)
                result.putString("titleButtonNegative", this.titleButtonNegative)
                result.putBoolean("newUI", this.newUI)
                result.putString("checkPassType", this.checkPassType)
                // putInt stores a 32-bit value. With the defaults, this Bundle holds popUpId = -1
                // alongside newUI = false and hasLogout = false.
                result.putInt("popUpId", this.popUpId)
                return result
            }
    }

    /**
     * Five string arguments, each written under a key that matches its property. launchFrom and
     * idPreviousContent are filled only when the caller passes them; otherwise their default
     * values are written.
     */
    data class ActionGlobalToEventDetail(

        val id: String = "",

        val type: String = "",

        val blockType: String = "",

        val idPreviousContent: String = "",

        val launchFrom: String = ""
    ) : NavDirections {

        override val actionId: Int = R.id.action_global_to_event_detail

        override val arguments: Bundle
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("type", this.type)
                result.putString("blockType", this.blockType)
                result.putString("idPreviousContent", this.idPreviousContent)
                result.putString("launchFrom", this.launchFrom)
                return result
            }
    }

    /**
     * Declared on one line, but its Bundle is built the same way as the others: a new Bundle with
     * one key, selectedCity, on each read.
     */
    data class ActionGlobalToInputRegionDialog(val selectedCity: String = "") : NavDirections {
        override val actionId: Int = R.id.action_global_to_input_region_dialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedCity", this.selectedCity)
                return result
            }
    }

    /**
     * Mixes strings with one Long. countDownTime goes in with putLong, so the destination must
     * read it with getLong. For example, 30000L read through getInt would give that getter's
     * default (0), not 30000.
     */
    data class ActionGlobalToEventDisplayFragment(
        val eventId: String = "",
        val type: String = "",
        val background: String = "",
        val countDownTime: Long = 0L,
        val buttonString: String = "",
        val adsString: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_event_display_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putString("type", this.type)
                result.putString("background", this.background)
                // Written as a Long even when it keeps the default 0L. The key is always present,
                // with a Long value.
                result.putLong("countDownTime", this.countDownTime)
                result.putString("buttonString", this.buttonString)
                result.putString("adsString", this.adsString)
                return result
            }
    }

    /**
     * The first seven parameters have no default, so every caller must supply them; only thumb and
     * forceUpdate may be left out. The Bundle puts thumb and forceUpdate before appId, unlike the
     * constructor order. That has no effect on the Bundle, but positional callers must follow the
     * constructor order.
     */
    data class ActionGlobalToInstallAppFirmware(
        val title: String,
        val message1: String,
        val message2: String,
        val appId: String,
        val linkDownload: String,
        val appName: String,
        val appVersion: String,
        val thumb: String = "",
        val forceUpdate: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_install_app_firmware
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message1", this.message1)
                result.putString("message2", this.message2)
                // thumb and forceUpdate are written between message2 and appId. Moving these lines
                // changes nothing for readers, because lookups are by key.
                result.putString("thumb", this.thumb)
                result.putBoolean("forceUpdate", this.forceUpdate)
                result.putString("appId", this.appId)
                result.putString("linkDownload", this.linkDownload)
                result.putString("appName", this.appName)
                result.putString("appVersion", this.appVersion)
                return result
            }
    }

    /**
     * Three string arguments, all with empty-string defaults. Compare ActionGlobalToGameElofun,
     * which has the same keys but a different default id and a different action id.
     */
    data class ActionGlobalToGameMobi(
        val id: String = "",
        val appId: String = "",
        val appName: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_game_mobi
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("appId", this.appId)
                result.putString("appName", this.appName)
                return result
            }
    }

    /**
     * id defaults to the literal "undefined" rather than an empty string. With no arguments, the
     * Bundle holds id = "undefined", appId = "" and appName = "". The companion factory repeats
     * this default.
     */
    data class ActionGlobalToGameElofun(
        val id: String = "undefined",
        val appId: String = "",
        val appName: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_game_elofun
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("appId", this.appId)
                result.putString("appName", this.appName)
                return result
            }
    }

    /**
     * listImage is nullable but has no default, so callers must pass it explicitly, even as null.
     * Because it is an array, the generated equals and hashCode compare the array reference, not
     * its contents: two directions built from separate but equal arrays are not equal.
     */
    data class ActionGlobalToIntroFragment(
        val listImage: Array<String>?,
        val eventId: String = "",
        val type: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_intro_fragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // A null listImage is stored as a null value under listImage. The key is present,
                // and reading it back as a String array yields null.
                putStringArray("listImage", listImage)
                putString("eventId", eventId)
                putString("type", type)
            }
    }

    /**
     * Nine string arguments and one boolean. Every key matches its property name, so this class is
     * a one-to-one mapping of properties to Bundle entries.
     */
    data class ActionGlobalToInteractionFragment(
        val eventId: String = "",
        val type: String = "",
        val background: String = "",
        val image: String = "",
        val headTitle: String = "",
        val title: String = "",
        val description: String = "",
        val buttonString: String = "",
        val deeplink: String = "",
        val launchFromHome: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_interaction_fragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("eventId", eventId)
                putString("type", type)
                putString("background", background)
                putString("image", image)
                putString("headTitle", headTitle)
                putString("title", title)
                putString("description", description)
                putString("buttonString", buttonString)
                putString("deeplink", deeplink)
                // Stored as a primitive boolean. It stays false unless the caller passes true.
                putBoolean("launchFromHome", launchFromHome)
            }
    }

    /**
     * Most keys copy the property names, but two do not. enableLiveChat and idLiveChat are written
     * as enable_live_chat and id_live_chat, so the destination must use those snake_case keys.
     */
    data class ActionGlobalToLive(
        val id: String = "",
        val name: String = "",
        val isClickLiveTv: Boolean = false,
        val enableLiveChat: Boolean = false,
        val idLiveChat: String = "",
        val endTimeEvent: Long = 0L,
        val blockType: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_live

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("id", id)
                putString("name", name)
                putBoolean("isClickLiveTv", isClickLiveTv)
                // The key differs from the property name on purpose of the Bundle contract:
                // readers look up enable_live_chat, and renaming enableLiveChat here does not
                // change that.
                putBoolean("enable_live_chat", enableLiveChat)
                putString("id_live_chat", idLiveChat)
                // A Long, so it must be read with getLong. The default 0L is written when the
                // caller gives no value.
                putLong("endTimeEvent", endTimeEvent)
                putString("blockType", blockType)
            }
    }

  /**
   * Fifteen arguments. Several strings are nullable, and putString stores a null as a null entry
   * under the key. popUpToInclusive and loginInputPhoneMode default to true, so the Bundle carries
   * true for both unless a caller sets false.
   */
  public data class ActionGlobalToLogin(
    public val idToPlay: String? = "",
    public val resultKey: String? = "",
    public val playDirect: Boolean = false,
    public val navigationId: Int = -1,
    public val popupToId: Int = -1,
    public val popUpToInclusive: Boolean = true,
    public val typeOfIdPlay: String? = "",
    public val blockTypeOfIdPlay: String? = "",
    public val isPlaySchedules: Boolean = false,
    public val idOfSchedules: String = "",
    public val navigationPayment: String = "",
    public val deepLinkBuyNoAds: String = "",
    public val loginInputPhoneDescription: String = "",
    public val loginInputPhoneVerifyToken: String = "",
    public val loginInputPhoneMode: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_login

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // If idToPlay is null, the key idToPlay is still written, holding null. A destination's
        // getString returns null rather than the empty default.
        result.putString("idToPlay", this.idToPlay)
        result.putString("resultKey", this.resultKey)
        result.putBoolean("playDirect", this.playDirect)
        // Both navigationId and popupToId are Ints that default to -1. -1 is written like any
        // other value, so readers always find an int under these keys.
        result.putInt("navigationId", this.navigationId)
        result.putInt("popupToId", this.popupToId)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putString("typeOfIdPlay", this.typeOfIdPlay)
        result.putString("blockTypeOfIdPlay", this.blockTypeOfIdPlay)
        result.putBoolean("isPlaySchedules", this.isPlaySchedules)
        result.putString("idOfSchedules", this.idOfSchedules)
        result.putString("navigationPayment", this.navigationPayment)
        result.putString("deepLinkBuyNoAds", this.deepLinkBuyNoAds)
        result.putString("loginInputPhoneDescription", this.loginInputPhoneDescription)
        result.putString("loginInputPhoneVerifyToken", this.loginInputPhoneVerifyToken)
        result.putBoolean("loginInputPhoneMode", this.loginInputPhoneMode)
        return result
      }
  }

  /**
   * Same shape as ActionGlobalToMarketingPlanBoxDialog (background and description), but a
   * different action id. Because a data class's equals also checks the class, an instance of one
   * never equals an instance of the other, even with identical fields.
   */
  public data class ActionGlobalToLoginFirstTime(
    public val background: String = "",
    public val description: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_login_first_time

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("background", this.background)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * Two string keys, background and description, sent to a different destination than the
   * login-first-time action.
   */
  public data class ActionGlobalToMarketingPlanBoxDialog(
    public val background: String = "",
    public val description: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_marketing_plan_box_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("background", this.background)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * requestKey is the only parameter without a default, and it is non-null. It comes first in the
   * constructor but is written last in the Bundle, so positional callers must put it first.
   */
  public data class ActionGlobalToMailBoxContentDialog(
    public val requestKey: String,
    public val category: String = "",
    public val title: String = "",
    public val description: String = "",
    public val image: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_mail_box_content_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("category", this.category)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("image", this.image)
        result.putString("requestKey", this.requestKey)
        return result
      }
  }


    /**
     * metaData is a required, nullable string array placed first. id and messageId are non-null,
     * and the other strings are nullable. As with any array property, equals and hashCode compare
     * metaData by reference.
     */
    data class ActionGlobalToNotificationAuto(
        val metaData: Array<String>?,
        val id: String = "",
        val messageId: String = "",
        val type: String? = "",
        val image: String? = "",
        val title: String? = "",
        val des: String? = "",
        val previewTitle: String? = "",
        val previewImage: String? = "",
        val previewDes: String? = "",
        val previewBody: String? = "",
        val priorityTag: String? = "",
        val ribbonPayment: String? = "",
        val url: String? = "",
        val category: String? = ""
    ) : NavDirections {
        /**
         * Declared through a getter instead of a stored field. It returns the same resource id on
         * every read and adds no per-instance field. Equality is unaffected, because data class
         * equals uses only constructor properties.
         */
        override val actionId: Int get() = R.id.action_global_to_notification_auto

        override val arguments: Bundle get() = Bundle().apply {
            putString("id", id)
            putString("messageId", messageId)
            putString("type", type)
            putString("image", image)
            putString("title", title)
            putString("des", des)
            putString("previewTitle", previewTitle)
            putString("previewImage", previewImage)
            putString("previewDes", previewDes)
            putString("previewBody", previewBody)
            putString("priorityTag", priorityTag)
            // A null metaData is stored as a null value under metaData, so the key exists even
            // when the caller passes null.
            putStringArray("metaData", metaData)
            putString("ribbonPayment", ribbonPayment)
            putString("url", url)
            putString("category", category)
        }
    }

    /**
     * Three nullable strings under the keys image, title and des. It differs from
     * ActionGlobalToNotificationLogo only in its first key and its action id.
     */
    data class ActionGlobalToNotificationImage(
        val image: String? = "",
        val title: String? = "",
        val des: String? = ""
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_notification_image

        override val arguments: Bundle get() = Bundle().apply {
            putString("image", image)
            putString("title", title)
            putString("des", des)
        }
    }

    /**
     * Same structure as the image notification, but the first value goes under logo instead of
     * image.
     */
    data class ActionGlobalToNotificationLogo(
        val logo: String? = "",
        val title: String? = "",
        val des: String? = ""
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_notification_logo

        override val arguments: Bundle get() = Bundle().apply {
            putString("logo", logo)
            putString("title", title)
            putString("des", des)
        }
    }

    /**
     * id and messageId are non-null. The four other strings may be null, and a null is written as
     * a null entry under its key.
     */
    data class ActionGlobalToNotificationTvPromotionAuto(
        val id: String = "",
        val messageId: String = "",
        val type: String? = "",
        val title: String? = "",
        val des: String? = "",
        val url: String? = ""
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_notification_tv_promotion_auto

        override val arguments: Bundle get() = Bundle().apply {
            putString("id", id)
            putString("messageId", messageId)
            putString("type", type)
            putString("title", title)
            putString("des", des)
            putString("url", url)
        }
    }

  /**
   * Three string arguments stored under matching keys. With no arguments, all three entries hold
   * the empty-string default.
   */
  public data class ActionGlobalToPromotionVerifyOtp(
    public val userPhone: String = "",
    public val userName: String = "",
    public val userAddress: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_promotion_verify_otp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userPhone", this.userPhone)
        result.putString("userName", this.userName)
        result.putString("userAddress", this.userAddress)
        return result
      }
  }

  /**
   * contexts is a nullable array of RemoveItemContext and is required positionally. Passing it to
   * putParcelableArray compiles only because RemoveItemContext is a Parcelable type, and its
   * elements are written through that interface whenever the Bundle is parcelled.
   */
  public data class ActionGlobalToRemoveContentDialog(
    public val contexts: Array<RemoveItemContext>?,
    public val image: String = "",
    public val title: String = "",
    public val type: String = "",
    public val id: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_remove_content_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("image", this.image)
        result.putString("title", this.title)
        result.putString("type", this.type)
        result.putString("id", this.id)
        // Written last but looked up by key like the rest. A null contexts value leaves a null
        // entry under contexts.
        result.putParcelableArray("contexts", this.contexts)
        return result
      }
  }

  /**
   * Seven strings, one boolean and one Int. popupToId defaults to -1 and is written with putInt,
   * the same key and type used in ActionGlobalToLogin.
   */
  public data class ActionGlobalToReportPlayerDialog(
    public val id: String = "",
    public val videoId: String = "",
    public val chapterId: String = "",
    public val refId: String = "",
    public val chapterRefId: String = "",
    public val appId: String = "",
    public val typeContent: String = "",
    public val isPlayFromSchedules: Boolean = false,
    public val popupToId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_report_player_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("videoId", this.videoId)
        result.putString("chapterId", this.chapterId)
        result.putString("refId", this.refId)
        result.putString("chapterRefId", this.chapterRefId)
        result.putString("appId", this.appId)
        result.putString("typeContent", this.typeContent)
        result.putBoolean("isPlayFromSchedules", this.isPlayFromSchedules)
        // The Int is always written, so a destination reading popupToId gets -1 when the caller
        // gave nothing.
        result.putInt("popupToId", this.popupToId)
        return result
      }
  }

  /**
   * Single-argument direction whose id is written under key id.
   */
  public data class ActionGlobalToSpeedTest(
    public val id: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_speed_test

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * Single-argument direction. The Bundle key documentId matches the property name.
   */
  public data class ActionGlobalToSportInteractive(
    public val documentId: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_sport_interactive

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("documentId", this.documentId)
        return result
      }
  }

  /**
   * Seven strings and a boolean, each written under the property's own name. launchFromHome stays
   * false unless set.
   */
  data class ActionGlobalToSurveyNav(
    val surveyId: String = "",
    val eventId: String = "",
    val type: String = "",
    val image: String = "",
    val background: String = "",
    val title: String = "",
    val description: String = "",
    val launchFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_survey_nav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("surveyId", this.surveyId)
        result.putString("eventId", this.eventId)
        result.putString("type", this.type)
        result.putString("image", this.image)
        result.putString("background", this.background)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putBoolean("launchFromHome", this.launchFromHome)
        return result
      }
  }

  /**
   * Uses four Bundle value types: String, Boolean, Long (trailerDuration), Int
   * (trackingBlockPosition) and Float (playbackSpeed). Each must be read with the matching getter.
   * For example, playbackSpeed 1.5f stored with putFloat comes back from getDouble as that
   * getter's default, 0.0.
   */
  data class ActionGlobalToVodDetail(
    val id: String = "",
    val type: String = "",
    val playDirect: Boolean = false,
    val trailerId: String = "",
    val trailerDuration: Long = 0L,
    val trackingPositionInBlock: String = "",
    val trackingBlockPosition: Int = 0,
    val trackingSearchKeyWord: String = "",
    val launchFrom: String = "",
    val dataType: String = "",
    val playbackSpeed: Float = 1f
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_vod_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("type", this.type)
        result.putBoolean("playDirect", this.playDirect)
        result.putString("trailerId", this.trailerId)
        // Long value. The default 0L is still written, so the key is always present.
        result.putLong("trailerDuration", this.trailerDuration)
        result.putString("trackingPositionInBlock", this.trackingPositionInBlock)
        result.putInt("trackingBlockPosition", this.trackingBlockPosition)
        result.putString("trackingSearchKeyWord", this.trackingSearchKeyWord)
        result.putString("launchFrom", this.launchFrom)
        result.putString("dataType", this.dataType)
        // putFloat keeps single precision. With the defaults, the Bundle carries playbackSpeed =
        // 1.0f and trackingBlockPosition = 0.
        result.putFloat("playbackSpeed", this.playbackSpeed)
        return result
      }
  }

  /**
   * Text fields are nullable strings. canBack and enableButtonWhenCountDown default to true, and
   * oneButton and autoRetry to false. timeToRetry is a Long, so it must be read with getLong.
   */
  data class ActionGlobalToWarningDialog(
    val title: String? = "",
    val message: String? = "",
    val titlePosition: String? = "",
    val titleNegation: String? = "",
    val requestKey: String? = "",
    val oneButton: Boolean = false,
    val canBack: Boolean = true,
    val type: String? = "",
    val timeToRetry: Long = 0L,
    val autoRetry: Boolean = false,
    val enableButtonWhenCountDown: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_warning_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("titlePosition", this.titlePosition)
        result.putString("titleNegation", this.titleNegation)
        result.putString("requestKey", this.requestKey)
        result.putBoolean("oneButton", this.oneButton)
        result.putBoolean("canBack", this.canBack)
        result.putString("type", this.type)
        // Written as a Long. With the defaults, timeToRetry = 0L, autoRetry = false and
        // enableButtonWhenCountDown = true are all present in the Bundle.
        result.putLong("timeToRetry", this.timeToRetry)
        result.putBoolean("autoRetry", this.autoRetry)
        result.putBoolean("enableButtonWhenCountDown", this.enableButtonWhenCountDown)
        return result
      }
  }

    /**
     * The largest argument set here, with twenty-four parameters. Most are flags, two are Ints
     * (backgroundColor and layoutId, both defaulting to -1), and the rest are nullable strings.
     * supportHint is the one property stored under a key that differs from its name.
     */
    public data class ActionGlobalToWarningFullDialog(
        public val title: String? = "",
        public val message: String? = "",
        public val supportHint: String? = "",
        public val titlePosition: String? = "",
        public val titleNegation: String? = "",
        public val requestKey: String? = "",
        public val oneButton: Boolean = false,
        public val canBack: Boolean = true,
        public val timeToRetry: Long = 0L,
        public val dismissWhenOnStop: Boolean = false,
        public val showDebugInformation: Boolean = false,
        public val showDeviceInfo: Boolean = false,
        public val showSupportInfo: Boolean = false,
        public val type: String? = "",
        public val contentTitle: String? = "",
        public val showContactHotline: Boolean = false,
        public val backgroundColor: Int = -1,
        public val hideGuidelineBack: Boolean = false,
        public val layoutId: Int = -1,
        public val focusNegative: Boolean = false,
        public val errorCode: String? = "",
        public val showLoginQueueInformation: Boolean = false,
        public val loginQueueInformation: String? = "",
        public val loginQueueInformationTitle: String? = "",
    ) : NavDirections {
        override public val actionId: Int = R.id.action_global_to_warning_full_dialog

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                // The key is the snake_case support_hint, not supportHint. A destination that
                // reads supportHint finds nothing.
                result.putString("support_hint", this.supportHint)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                result.putBoolean("oneButton", this.oneButton)
                result.putBoolean("canBack", this.canBack)
                result.putLong("timeToRetry", this.timeToRetry)
                result.putBoolean("dismissWhenOnStop", this.dismissWhenOnStop)
                result.putBoolean("showDebugInformation", this.showDebugInformation)
                result.putBoolean("showDeviceInfo", this.showDeviceInfo)
                result.putBoolean("showSupportInfo", this.showSupportInfo)
                result.putString("type", this.type)
                result.putString("contentTitle", this.contentTitle)
                result.putBoolean("showContactHotline", this.showContactHotline)
                // Ints, written with putInt. Both backgroundColor and layoutId are -1 unless the
                // caller passes other values.
                result.putInt("backgroundColor", this.backgroundColor)
                result.putBoolean("hideGuidelineBack", this.hideGuidelineBack)
                result.putInt("layoutId", this.layoutId)
                result.putBoolean("focusNegative", this.focusNegative)
                result.putString("errorCode", this.errorCode)
                result.putBoolean("showLoginQueueInformation", this.showLoginQueueInformation)
                result.putString("loginQueueInformation", this.loginQueueInformation)
                // The last put before the Bundle is returned. A nullable title that is null is
                // stored as a null entry under loginQueueInformationTitle.
                result.putString("loginQueueInformationTitle", this.loginQueueInformationTitle)
                return result
            }
    }

    /**
     * Combines warning-dialog text keys with login keys that match ActionGlobalToLogin (idToPlay,
     * navigationId, popupToId, popUpToInclusive and others). There are differences: the phone
     * description goes under loginPhoneDescription, not loginInputPhoneDescription. This class
     * also adds refId and loginDescription, and it has no deepLinkBuyNoAds or
     * loginInputPhoneVerifyToken.
     */
    data class ActionGlobalToWarningLoginDialog(
        val title: String? = "", val playDirect : Boolean = false,val resultKey: String? = "", val message: String? = "",
        val titlePosition: String? = "", val titleNegation: String? = "", val requestKey: String? = "", val oneButton: Boolean = false,
        val canBack: Boolean = true,
        val idToPlay: String? = "",
        val navigationId: Int = -1,
        val popupToId: Int = -1,
        val popUpToInclusive: Boolean = true,
        val typeOfIdPlay : String? ="",
        val blockTypeOfIdPlay : String? = "",
        val isPlaySchedules : Boolean = false,
        val idOfSchedules : String = "", val refId: String = "", val navigationPayment: String = "",
        val loginDescription: String = "", val loginInputPhoneMode: Boolean = true,
        val loginPhoneDescription: String = ""): NavDirections {
        /**
         * The type is inferred as Int from the resource id. No explicit type is written, unlike
         * most classes here.
         */
        override val actionId = R.id.action_global_to_warning_login_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putBoolean("playDirect", this.playDirect)
                result.putString("resultKey", this.resultKey)
                result.putString("message", this.message)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                result.putBoolean("oneButton", this.oneButton)
                result.putBoolean("canBack", this.canBack)
                result.putString("idToPlay", this.idToPlay)
                result.putInt("navigationId", this.navigationId)
                result.putInt("popupToId", this.popupToId)
                // popUpToInclusive defaults to true, so the Bundle carries true unless the caller
                // passes false.
                result.putBoolean("popUpToInclusive", this.popUpToInclusive)
                result.putString("typeOfIdPlay", this.typeOfIdPlay)
                result.putString("blockTypeOfIdPlay", this.blockTypeOfIdPlay)
                result.putBoolean("isPlaySchedules", this.isPlaySchedules)
                result.putString("idOfSchedules", this.idOfSchedules)
                result.putString("refId", this.refId)
                result.putString("navigationPayment", this.navigationPayment)
                result.putString("loginDescription", this.loginDescription)
                result.putBoolean("loginInputPhoneMode", this.loginInputPhoneMode)
                // The key loginPhoneDescription is specific to this dialog. ActionGlobalToLogin
                // writes its phone description under loginInputPhoneDescription.
                result.putString("loginPhoneDescription", this.loginPhoneDescription)
                return result
            }
    }
    /**
     * Five nullable strings holding only the dialog text and requestKey. Unlike the general
     * warning dialog, there are no flags.
     */
    data class ActionGlobalToWarningLogoutDialog(
        val title: String? = "", val message: String? = "",
        val titlePosition: String? = "", val titleNegation: String? =  "", val requestKey: String? = ""): NavDirections {
        override val actionId = R.id.action_global_to_warning_logout_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                return result
            }
    }


    /**
     * The class name does not follow the ActionGlobalTo pattern used by its neighbours. Its action
     * id and factory, actionGlobalToWarningRequiredVipDialog, do. deeplink is the only non-null
     * string among its properties.
     */
    data class WarningRequiredVipDialogAction(
        val title: String? = "",
        val requireVipImage: String? = "",
        val message: String? = "",
        val titlePosition: String? = "",
        val titleNegation: String? = "",
        val requestKey: String? = "",
        val oneButton: Boolean = false,
        val canBack: Boolean = true,
        val deeplink : String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_warning_required_vip_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("requireVipImage", this.requireVipImage)
                result.putString("message", this.message)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                result.putBoolean("oneButton", this.oneButton)
                result.putBoolean("canBack", this.canBack)
                result.putString("deeplink", this.deeplink)
                return result
            }

        /**
         * Replaces the generated toString, so the text is a fixed template. It prints the label
         * ActionGlobalToWarningRequiredVipDialog and every property. A newly added property will
         * not appear in the output unless added here by hand, while equals, hashCode and copy
         * still update automatically.
         */
        override fun toString(): String =
            "ActionGlobalToWarningRequiredVipDialog(title=$title, requireVipImage=$requireVipImage, message=$message" +
                ", titlePosition=$titlePosition, titleNegation=$titleNegation, requestKey=$requestKey" +
                ", oneButton=$oneButton, canBack=$canBack, deeplink=$deeplink)"
    }

    /**
     * Warning-dialog style arguments plus isFocusPosition, which defaults to true. Its action id
     * is named action_navigate_to rather than action_global_to.
     */
    data class ManagementCodeWarningDialogAction(
        val title: String? = "",
        val message: String? = "",
        val titlePosition: String? = "",
        val titleNegation: String? = "",
        val requestKey: String? = "",
        val oneButton: Boolean = false,
        val canBack: Boolean = true,
        val isFocusPosition: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigate_to_management_code_warning_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                result.putBoolean("oneButton", this.oneButton)
                result.putBoolean("canBack", this.canBack)
                result.putBoolean("isFocusPosition", this.isFocusPosition)
                return result
            }

        /**
         * Hand-written like the one above. It prints the label
         * ActionNavigateToManagementCodeWarningDialog, and its property list must be kept in step
         * with the constructor by hand.
         */
        override fun toString(): String =
            "ActionNavigateToManagementCodeWarningDialog(title=$title, message=$message, titlePosition=$titlePosition" +
                ", titleNegation=$titleNegation, requestKey=$requestKey, oneButton=$oneButton, canBack=$canBack" +
                ", isFocusPosition=$isFocusPosition)"
    }

    /**
     * Every factory here returns the NavDirections interface, which hides the concrete class.
     * Factories with parameters pass all of them positionally to the matching constructor. So the
     * constructor defaults never apply through these calls, and a default changed in only one
     * place leaves the two out of step. Reordering same-typed constructor parameters would
     * silently swap values.
     */
    companion object {
        /**
         * No arguments are needed, so this uses ActionOnlyNavDirections, which carries only the
         * action id and an empty Bundle.
         */
        public fun actionGlobalToAccountProfileNav(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_account_profile_nav)

        public fun actionGlobalToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_home)

        /**
         * Forwards all four values in constructor order. The factory's own defaults are the ones
         * that apply.
         */
        public fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            hasLogout: Boolean = false,
            titleButtonNegative: String = "",
        ): NavDirections = ActionGlobalToConfirmPassword(title, des, hasLogout, titleButtonNegative)

        /**
         * Seven positional values. popUpId is the only Int and comes last, matching the
         * constructor.
         */
        public fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            hasLogout: Boolean = false,
            titleButtonNegative: String = "",
            newUI: Boolean = false,
            checkPassType: String = "",
            popUpId: Int = -1,
        ): NavDirections = ActionGlobalToConfirmPasswordFull(title, des, hasLogout, titleButtonNegative, newUI, checkPassType, popUpId)

        /**
         * listImage has no default here either, so callers must state it, even as null.
         */
        public fun actionGlobalToIntroFragment(
            listImage: Array<String>?,
            eventId: String = "",
            type: String = "",
        ): NavDirections = ActionGlobalToIntroFragment(listImage, eventId, type)

        /**
         * Ten positional values. Nine same-typed strings precede launchFromHome, so their order
         * here must stay identical to the constructor's.
         */
        public fun actionGlobalToInteractionFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            image: String = "",
            headTitle: String = "",
            title: String = "",
            description: String = "",
            buttonString: String = "",
            deeplink: String = "",
            launchFromHome: Boolean = false,
        ): NavDirections = ActionGlobalToInteractionFragment(eventId, type, background, image, headTitle, title, description, buttonString, deeplink, launchFromHome)

        /**
         * Repeats the "undefined" default for id, so the factory and the bare constructor give the
         * same Bundle when called with no arguments.
         */
        public fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = "",
        ): NavDirections = ActionGlobalToGameElofun(id, appId, appName)

        /**
         * Same parameters as the Elofun factory, but id defaults to an empty string and the action
         * id differs.
         */
        public fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = "",
        ): NavDirections = ActionGlobalToGameMobi(id, appId, appName)

        /**
         * Action with no arguments. The returned object's arguments Bundle is empty.
         */
        public fun actionGlobalToGamePlayOrShare(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_game_play_or_share)

        /**
         * Five strings forwarded positionally. Their order (id, type, blockType,
         * idPreviousContent, launchFrom) matches the constructor.
         */
        public fun actionGlobalToEventDetail(
            id: String = "",
            type: String = "",
            blockType: String = "",
            idPreviousContent: String = "",
            launchFrom: String = "",
        ): NavDirections = ActionGlobalToEventDetail(id, type, blockType, idPreviousContent, launchFrom)

        /**
         * countDownTime must be given as a Long. An Int literal such as 30 needs the L suffix at
         * the call site, because Kotlin does not widen it automatically.
         */
        public fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            countDownTime: Long = 0L,
            buttonString: String = "",
            adsString: String = "",
        ): NavDirections = ActionGlobalToEventDisplayFragment(eventId, type, background, countDownTime, buttonString, adsString)

        /**
         * endTimeEvent is a Long. The two boolean flags sit between name and idLiveChat in
         * positional order.
         */
        public fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isClickLiveTv: Boolean = false,
            enableLiveChat: Boolean = false,
            idLiveChat: String = "",
            endTimeEvent: Long = 0L,
            blockType: String = "",
        ): NavDirections = ActionGlobalToLive(id, name, isClickLiveTv, enableLiveChat, idLiveChat, endTimeEvent, blockType)

        /**
         * Action with no arguments, built with ActionOnlyNavDirections.
         */
        public fun actionGlobalToAdsIdleDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_ads_idle_dialog)

        /**
         * The seven leading strings are required and have no defaults. Callers cannot leave them
         * out, and named arguments avoid mixing up these same-typed values.
         */
        public fun actionGlobalToInstallAppFirmware(
            title: String,
            message1: String,
            message2: String,
            appId: String,
            linkDownload: String,
            appName: String,
            appVersion: String,
            thumb: String = "",
            forceUpdate: Boolean = false,
        ): NavDirections = ActionGlobalToInstallAppFirmware(title, message1, message2, appId, linkDownload, appName, appVersion, thumb, forceUpdate)

        /**
         * A single optional argument, forwarded unchanged.
         */
        public fun actionGlobalToAdsWelcomeDialog(
            htmlContent: String = "",
        ): NavDirections = ActionGlobalToAdsWelcomeDialog(htmlContent)

        /**
         * Four strings forwarded in constructor order.
         */
        public fun actionGlobalToAppStore(
            pageId: String = "",
            blockId: String = "",
            type: String = "",
            blockType: String = "",
        ): NavDirections = ActionGlobalToAppStore(pageId, blockId, type, blockType)

        /**
         * A single optional city string, forwarded unchanged.
         */
        public fun actionGlobalToInputRegionDialog(
            selectedCity: String = "",
        ): NavDirections = ActionGlobalToInputRegionDialog(selectedCity)

        /**
         * Action with no arguments. Navigation receives only the resource id.
         */
        public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_input_user_information_promotion)
    

    // Factory functions that build the directions for the global navigation actions.
        public fun actionGlobalToLogin(
            idToPlay: String? = "",
            resultKey: String? = "",
            playDirect: Boolean = false,
            navigationId: Int = -1,
            popupToId: Int = -1,
            popUpToInclusive: Boolean = true,
            typeOfIdPlay: String? = "",
            blockTypeOfIdPlay: String? = "",
            isPlaySchedules: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            loginInputPhoneMode: Boolean = true,
        ): NavDirections = ActionGlobalToLogin(idToPlay, resultKey, playDirect, navigationId, popupToId, popUpToInclusive, typeOfIdPlay, blockTypeOfIdPlay, isPlaySchedules, idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription, loginInputPhoneVerifyToken, loginInputPhoneMode)

        /**
         * Two optional strings. The same shape as the marketing-plan factory, but it builds a
         * different class and action.
         */
        public fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = "",
        ): NavDirections = ActionGlobalToLoginFirstTime(background, description)

        /**
         * Action with no arguments, built with ActionOnlyNavDirections.
         */
        fun actionGlobalToMailBox(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_mail_box)

        /**
         * requestKey is required and must be non-null. Everything else is optional.
         */
        public fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = "",
        ): NavDirections = ActionGlobalToMailBoxContentDialog(requestKey, category, title, description, image)

        /**
         * Two optional strings forwarded to the marketing-plan direction.
         */
        public fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = "",
        ): NavDirections = ActionGlobalToMarketingPlanBoxDialog(background, description)

        /**
         * Fifteen positional values, with metaData required first. Most are nullable strings, so a
         * swapped pair would still compile.
         */
        public fun actionGlobalToNotificationAuto(
            metaData: Array<String>?,
            id: String = "",
            messageId: String = "",
            type: String? = "",
            image: String? = "",
            title: String? = "",
            des: String? = "",
            previewTitle: String? = "",
            previewImage: String? = "",
            previewDes: String? = "",
            previewBody: String? = "",
            priorityTag: String? = "",
            ribbonPayment: String? = "",
            url: String? = "",
            category: String? = "",
        ): NavDirections = ActionGlobalToNotificationAuto(metaData, id, messageId, type, image, title, des, previewTitle, previewImage, previewDes, previewBody, priorityTag, ribbonPayment, url, category)

        /**
         * Three nullable strings. Passing null stores a null entry under that key.
         */
        public fun actionGlobalToNotificationImage(
            image: String? = "",
            title: String? = "",
            des: String? = "",
        ): NavDirections = ActionGlobalToNotificationImage(image, title, des)

        /**
         * Same parameters as the image factory, but the first value ends up under logo.
         */
        public fun actionGlobalToNotificationLogo(
            logo: String? = "",
            title: String? = "",
            des: String? = "",
        ): NavDirections = ActionGlobalToNotificationLogo(logo, title, des)

        /**
         * id and messageId are non-null. The rest may be null.
         */
        public fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            type: String? = "",
            title: String? = "",
            des: String? = "",
            url: String? = "",
        ): NavDirections = ActionGlobalToNotificationTvPromotionAuto(id, messageId, type, title, des, url)

        /**
         * Action with no arguments. The arguments Bundle is empty.
         */
        fun actionGlobalToPayment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_payment)

        /**
         * Three optional strings forwarded in order.
         */
        public fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = "",
        ): NavDirections = ActionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

        /**
         * contexts is required but nullable, followed by four optional strings.
         */
        public fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = "",
        ): NavDirections = ActionGlobalToRemoveContentDialog(contexts, image, title, type, id)

        /**
         * Nine positional values. popupToId defaults to -1 here as in the constructor.
         */
        public fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isPlayFromSchedules: Boolean = false,
            popupToId: Int = -1,
        ): NavDirections = ActionGlobalToReportPlayerDialog(id, videoId, chapterId, refId, chapterRefId, appId, typeContent, isPlayFromSchedules, popupToId)

        /**
         * Action with no arguments, built with ActionOnlyNavDirections.
         */
        fun actionGlobalToSearchVoiceDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_search_voice_dialog)

        /**
         * One optional id forwarded unchanged.
         */
        public fun actionGlobalToSpeedTest(
            id: String = "",
        ): NavDirections = ActionGlobalToSpeedTest(id)

        /**
         * One optional documentId forwarded unchanged.
         */
        public fun actionGlobalToSportInteractive(
            documentId: String = "",
        ): NavDirections = ActionGlobalToSportInteractive(documentId)

        /**
         * Action with no arguments. The resource id spelling differs in case from the others, so
         * it must match the navigation resource exactly.
         */
        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_sportInteractiveRemindDialog)

        /**
         * Eight positional values, with launchFromHome last.
         */
        public fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            launchFromHome: Boolean = false,
        ): NavDirections = ActionGlobalToSurveyNav(surveyId, eventId, type, image, background, title, description, launchFromHome)

        /**
         * Action with no arguments.
         */
        fun actionGlobalToTipsGuideFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_tips_guide_fragment)

        /**
         * Action with no arguments.
         */
        fun actionGlobalToUserProfileMenu(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_user_profile_menu)

        /**
         * Eleven positional values with Long, Int and Float among them. trailerDuration needs a
         * Long and playbackSpeed a Float at the call site, for example 1.5f.
         */
        public fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            playDirect: Boolean = false,
            trailerId: String = "",
            trailerDuration: Long = 0L,
            trackingPositionInBlock: String = "",
            trackingBlockPosition: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            playbackSpeed: Float = 1f,
        ): NavDirections = ActionGlobalToVodDetail(id, type, playDirect, trailerId, trailerDuration, trackingPositionInBlock, trackingBlockPosition, trackingSearchKeyWord, launchFrom, dataType, playbackSpeed)

        /**
         * Eleven positional values. timeToRetry is the only Long, and canBack and
         * enableButtonWhenCountDown default to true.
         */
        public fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            titlePosition: String? = "",
            titleNegation: String? = "",
            requestKey: String? = "",
            oneButton: Boolean = false,
            canBack: Boolean = true,
            type: String? = "",
            timeToRetry: Long = 0L,
            autoRetry: Boolean = false,
            enableButtonWhenCountDown: Boolean = true,
        ): NavDirections = ActionGlobalToWarningDialog(title, message, titlePosition, titleNegation, requestKey, oneButton, canBack, type, timeToRetry, autoRetry, enableButtonWhenCountDown)

        /**
         * Twenty-four positional values forwarded unchanged. Named arguments at call sites avoid
         * mixing up the many same-typed flags and strings.
         */
        public fun actionGlobalToWarningFullDialog(
            title: String? = "",
            message: String? = "",
            supportHint: String? = "",
            titlePosition: String? = "",
            titleNegation: String? = "",
            requestKey: String? = "",
            oneButton: Boolean = false,
            canBack: Boolean = true,
            timeToRetry: Long = 0L,
            dismissWhenOnStop: Boolean = false,
            showDebugInformation: Boolean = false,
            showDeviceInfo: Boolean = false,
            showSupportInfo: Boolean = false,
            type: String? = "",
            contentTitle: String? = "",
            showContactHotline: Boolean = false,
            backgroundColor: Int = -1,
            hideGuidelineBack: Boolean = false,
            layoutId: Int = -1,
            focusNegative: Boolean = false,
            errorCode: String? = "",
            showLoginQueueInformation: Boolean = false,
            loginQueueInformation: String? = "",
            loginQueueInformationTitle: String? = "",
        ): NavDirections = ActionGlobalToWarningFullDialog(title, message, supportHint, titlePosition, titleNegation, requestKey, oneButton, canBack, timeToRetry, dismissWhenOnStop, showDebugInformation, showDeviceInfo, showSupportInfo, type, contentTitle, showContactHotline, backgroundColor, hideGuidelineBack, layoutId, focusNegative, errorCode, showLoginQueueInformation, loginQueueInformation, loginQueueInformationTitle)

        /**
         * Twenty-two positional values. The order starts with title, playDirect, resultKey,
         * message, unlike the login factory, so named arguments are the reliable way to call it.
         */
        public fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            playDirect: Boolean = false,
            resultKey: String? = "",
            message: String? = "",
            titlePosition: String? = "",
            titleNegation: String? = "",
            requestKey: String? = "",
            oneButton: Boolean = false,
            canBack: Boolean = true,
            idToPlay: String? = "",
            navigationId: Int = -1,
            popupToId: Int = -1,
            popUpToInclusive: Boolean = true,
            typeOfIdPlay: String? ="",
            blockTypeOfIdPlay: String? = "",
            isPlaySchedules: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            loginInputPhoneMode: Boolean = true,
            loginPhoneDescription: String = "",
        ): NavDirections = ActionGlobalToWarningLoginDialog(title, playDirect, resultKey, message, titlePosition, titleNegation, requestKey, oneButton, canBack, idToPlay, navigationId, popupToId, popUpToInclusive, typeOfIdPlay, blockTypeOfIdPlay, isPlaySchedules, idOfSchedules, refId, navigationPayment, loginDescription, loginInputPhoneMode, loginPhoneDescription)

        /**
         * Five nullable strings forwarded in order.
         */
        public fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            titlePosition: String? = "",
            titleNegation: String? =  "",
            requestKey: String? = "",
        ): NavDirections = ActionGlobalToWarningLogoutDialog(title, message, titlePosition, titleNegation, requestKey)

        /**
         * The factory name follows the global-action pattern, but it builds
         * WarningRequiredVipDialogAction. deeplink is the only non-null string parameter.
         */
        public fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            requireVipImage: String? = "",
            message: String? = "",
            titlePosition: String? = "",
            titleNegation: String? = "",
            requestKey: String? = "",
            oneButton: Boolean = false,
            canBack: Boolean = true,
            deeplink: String = "",
        ): NavDirections = WarningRequiredVipDialogAction(title, requireVipImage, message, titlePosition, titleNegation, requestKey, oneButton, canBack, deeplink)

        /**
         * Eight positional values. isFocusPosition defaults to true, and the result uses the
         * action_navigate_to resource id.
         */
        public fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            titlePosition: String? = "",
            titleNegation: String? = "",
            requestKey: String? = "",
            oneButton: Boolean = false,
            canBack: Boolean = true,
            isFocusPosition: Boolean = true,
        ): NavDirections = ManagementCodeWarningDialogAction(title, message, titlePosition, titleNegation, requestKey, oneButton, canBack, isFocusPosition)
    
    }
}
