/*
 * Holds the shared string keys, type tags, URL path segments, host names and a few numeric codes
 * that the tv module's screens, dialogs, broadcasts and deep-link handling look up by value, plus
 * one list of adapter item types with a getter. Every String and int here is a compile-time
 * constant, so the Java compiler copies its value into each class that reads it; after changing
 * one, every class that uses it must be recompiled or it keeps the old value. The list is the only
 * member built when the class initializes, and the getter hands out that one shared object.
 */
package com.valrato.modules.tv;

import com.valrato.modules.tv.adapter.ItemAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Has only static members and no instance state, so callers read everything through the class
 * name; reading a String or int constant does not even load this class, because the value is
 * already inlined at the call site.
 */
public final class ConstantsKt {
    /**
     * The JetBrains NotNull annotation only informs static analysis and adds no runtime check;
     * every String below is a non-null literal, so it holds for all of them.
     */
    @NotNull
    public static final String ACCOUNT_DEVICE_SUBSCRIBE = "subscribe";
    @NotNull
    public static final String AUTO_RETRY_WHEN_PLAYER_ERROR = "AutoRetryWhenPlayerError";
    /**
     * Must stay a different literal from the normal-mode value below, or anything that tells the
     * two remove buttons apart by value would treat them as one button.
     */
    @NotNull
    public static final String BUTTON_REMOVE_IN_CHECKED_MODE = "remove_selected";
    @NotNull
    public static final String BUTTON_REMOVE_IN_NORMAL_MODE = "remove";
    @NotNull
    public static final String BUTTON_REMOVE_PERSONAL_CONTENT = "RemoveAll";
    @NotNull
    public static final String CHANGE_PASSWORD_RETRY_SEND_OTP_REQUEST_KEY = "ChangePasswordRetrySendOtpRequestKey";
    /**
     * Forms one family of lowercase underscore action values with the remove buttons and the
     * select-all toggle; each value in the family must stay unique so one action maps to one
     * behaviour.
     */
    @NotNull
    public static final String CHOOSE_TO_REMOVE_MORE = "enter_selection_mode";
    /**
     * Matching with equals is case-sensitive, so "iptv" would not match this value; the same holds
     * for its OTT counterpart further down.
     */
    @NotNull
    public static final String CONFIG_QUALITY_CHANNEL_IPTV = "IPTV";
    /**
     * Pairs with the inclusive flag key below; the generic pop-up keys and the verify-OTP variants
     * use different literals, so each screen pair reads and writes its own entries.
     */
    @NotNull
    public static final String CREATE_PASSWORD_POP_UP_TO_ID = "createPasswordPopupToId";
    @NotNull
    public static final String CREATE_PASSWORD_POP_UP_TO_INCLUSIVE = "createPasswordPopUpToInclusive";
    /**
     * Differs from the delete-account OTP type value, so a request key and an OTP type value
     * cannot be swapped for one another.
     */
    @NotNull
    public static final String DELETE_ACCOUNT_OTP_REQUEST = "delete_account_otp_request";
    @NotNull
    public static final String DIALOG_ITEM_NOT_FOUND = "dialog_item_not_found";
    @NotNull
    public static final String DIALOG_NEXT_MOVIE_REQUEST_KEY = "DialogNextMovieKey";
    @NotNull
    public static final String DIALOG_PAUSE_MOVIE_REQUEST_KEY = "DialogPauseMovieKey";
    @NotNull
    public static final String DIALOG_RESULT = "DialogResult";
    @NotNull
    public static final String DIALOG_YOU_DIRECT = "dialog_youtube_direct";
    /**
     * Adjacent int codes 45 and 46; because they are distinct, a single incoming code can match at
     * most one of them.
     */
    public static final int ERR_CODE_BLOCK_SUBSCRIBE = 45;
    public static final int ERR_CODE_UPGRADE_SUBSCRIBE = 46;
    @NotNull
    public static final String EVENT_TV_TYPE = "eventtv";
    @NotNull
    public static final String FAKE_ID = "FakeId";
    @NotNull
    public static final String FAVORITE_ID = "FavoriteId";
    @NotNull
    public static final String FRAGMENT_PROCESS_BOOT_BOX_ACTION = "FragmentProcessBootBoxAction";
    @NotNull
    public static final String FRAGMENT_PROCESS_EVENT_TRIGGER_DEEPLINK = "FragmentProcessEventTriggerDeepLink";
    @NotNull
    public static final String FRAGMENT_PROCESS_EVENT_TRIGGER_FINISH = "FragmentProcessEventTriggerFinish";
    @NotNull
    public static final String FRAGMENT_PROCESS_EVENT_TRIGGER_LAUNCH_FROM_BLOCK_HOME = "FragmentProcessEventTriggerLaunchFromBlockHome";
    @NotNull
    public static final String FRAGMENT_PROCESS_EVENT_TRIGGER_TYPE = "FragmentProcessEventTriggerType";
    @NotNull
    public static final String FRAGMENT_PROCESS_SELECT_PAYMENT_MENU = "FragmentProcessSelectPaymentMenu";
    @NotNull
    public static final String FRAGMENT_PROCESS_SELECT_PAYMENT_MENU_DELAY_TIME = "FragmentProcessSelectPaymentMenuDelayTime";
    @NotNull
    public static final String FRAGMENT_REFRESH_MENU_ALL_BLOCK_KEY = "FragmentRefreshMenuAllBlockKey";
    @NotNull
    public static final String FRAGMENT_REFRESH_MENU_APP_BLOCK_KEY = "FragmentRefreshMenuAppBlockKey";
    @NotNull
    public static final String FRAGMENT_REFRESH_MENU_CATEGORY_BLOCK_KEY = "FragmentRefreshMenuCategoryBlockKey";
    @NotNull
    public static final String FRAGMENT_REFRESH_MENU_KEY = "FragmentRefreshMenuKey";
    @NotNull
    public static final String FRAGMENT_REFRESH_USER_BLOCK_ALL = "FragmentRefreshUserBlockAll";
    @NotNull
    public static final String FRAGMENT_REFRESH_USER_BLOCK_FOLLOW = "FragmentRefreshUserBlockFollow";
    @NotNull
    public static final String FRAGMENT_REFRESH_USER_BLOCK_HISTORY = "FragmentRefreshUserBlockHistory";
    @NotNull
    public static final String FRAGMENT_REFRESH_USER_BLOCK_KEY = "FragmentRefreshUserBlockKey";
    @NotNull
    public static final String GENERAL_CHANNEL_GROUP_ID = "GeneralChannelGroupId";
    /**
     * Display text with Vietnamese diacritics; the compiler must read this source as UTF-8, or the
     * characters are garbled in the class file and on screen.
     */
    @NotNull
    public static final String GENERAL_CHANNEL_GROUP_NAME = "Kênh tổng hợp";
    @NotNull
    public static final String GET_FIRMWARE_INFORMATION = "GetFirmwareInformation";
    @NotNull
    public static final String HEADER_STREAM_X_ID = "x-id";
    /**
     * A fixed identifier literal; it and the other structure and account identifiers below are
     * distinct values and must be copied exactly, since nothing here checks them.
     */
    @NotNull
    public static final String HOME_STRUCTURE_ID = "5578e93017dc134ad4a2178c";
    /**
     * Holds a bare host with no scheme or path; the two full URLs further down spell this host out
     * as text instead of building on this constant, so a host change here must be repeated in
     * both.
     */
    @NotNull
    public static final String HOST_FPT_PLAY = "tvapp.example";
    @NotNull
    public static final String HOST_SHOPPING_TV = "store.example";
    @NotNull
    public static final String ID_ITEM_REMOVE = "IdItemRemove";
    @NotNull
    public static final String ID_OF_SCHEDULES = "idOfSchedule";
    @NotNull
    public static final String ID_TO_PLAY = "idToPlay";
    @NotNull
    public static final String IS_PLAY_FROM_SCHEDULES = "isPlayFromSchedules";
    @NotNull
    public static final String LAUNCH_TO_VERIFY_OTP_FROM_ACTION_FORGOT_PASSWORD = "LaunchToVerifyOtpFromActionForgotPassword";
    @NotNull
    public static final String LAUNCH_TO_VERIFY_OTP_FROM_ACTION_LIMIT_DEVICE = "LaunchToVerifyOtpFromActionLimitDevice";
    @NotNull
    public static final String LAUNCH_TO_VERIFY_OTP_FROM_ACTION_NEW_DEVICE = "LaunchToVerifyOtpFromActionNewDevice";
    @NotNull
    public static final String LAUNCH_TO_VERIFY_OTP_FROM_ACTION_REGISTER_USER = "LaunchToVerifyOtpFromActionRegisterUser";
    /**
     * This value, "livetv" and the deep-link value "liveTv" are three distinct strings; equals
     * keeps "livetv" and "liveTv" apart, but a case-insensitive comparison would merge them.
     */
    @NotNull
    public static final String LIVE_TV_HBO_TYPE = "tvchannel";
    @NotNull
    public static final String LIVE_TV_TYPE = "livetv";
    /**
     * Each LOCAL_BROADCAST_* value is a unique action or extra name; sender and receiver must use
     * the same constant for a broadcast to be delivered.
     */
    @NotNull
    public static final String LOCAL_BROADCAST_ADS_IDLE = "LocalBroadcastAdsIdle";
    @NotNull
    public static final String LOCAL_BROADCAST_BOX_APP_OMNI_SHOP = "LocalBroadcastBoxAppOMNIShop";
    @NotNull
    public static final String LOCAL_BROADCAST_BOX_APP_ROGO = "LocalBroadcastBoxAppRogo";
    @NotNull
    public static final String LOCAL_BROADCAST_BOX_LAUNCH_LIVE_TV = "LocalBroadcastBoxLaunchLiveTv";
    @NotNull
    public static final String LOCAL_BROADCAST_BOX_REMOVE_APP = "LocalBroadcastBoxRemoveApp";
    @NotNull
    public static final String LOCAL_BROADCAST_CHROME_CAST_DISCONNECT = "LocalBroadcastChromeCastDisconnect";
    @NotNull
    public static final String LOCAL_BROADCAST_ENTER_EVENT_DETAIL_NOT_ARISE = "LocalBroadcastEnterEventDetailNotArise";
    @NotNull
    public static final String LOCAL_BROADCAST_GOOGLE_NOTIFICATION_POSTED = "LocalBroadcastGoogleNotificationPosted";
    @NotNull
    public static final String LOCAL_BROADCAST_GOOGLE_NOTIFICATION_REMOVE = "LocalBroadcastGoogleNotificationRemove";
    @NotNull
    public static final String LOCAL_BROADCAST_GUIDE_CHANNEL = "LocalBroadcastGuideChannel";
    @NotNull
    public static final String LOCAL_BROADCAST_LISTEN_NOTIFICATION_LOGIN_QUEUE = "LocalBroadcastListenNotificationLoginQueue";
    @NotNull
    public static final String LOCAL_BROADCAST_LISTEN_NOTIFICATION_LOGIN_QUEUE_ROOM_ID = "LocalBroadcastListenNotificationLoginQueueRoomId";
    @NotNull
    public static final String LOCAL_BROADCAST_LOGIN_SUCCESS = "LocalBroadcastLoginSuccess";
    /**
     * Extra keys for one notification payload; a sender and a receiver only agree when both use
     * these constants rather than retyped literals.
     */
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_BODY_KEY = "LocalBroadcastNotificationBodyKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_CATEGORY_KEY = "LocalBroadcastNotificationCategoryKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_DOWNLOAD = "LocalBroadcastNotificationDownload";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_IMAGE_KEY = "LocalBroadcastNotificationImageKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_MESSAGE_ID_KEY = "LocalBroadcastNotificationMessageIdKey";
    /**
     * The stored value ends in "Key" while the name ends in "TAG"; only the value matters when
     * putting or reading the entry.
     */
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_META_DATA_TAG = "LocalBroadcastNotificationMetaDataKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_PREVIEW_BODY_KEY = "LocalBroadcastNotificationPreviewBodyKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_PREVIEW_DES_KEY = "LocalBroadcastNotificationPreviewDesKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_PREVIEW_ICON_KEY = "LocalBroadcastNotificationPreviewIconKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_PREVIEW_IMAGE_KEY = "LocalBroadcastNotificationPreviewImageKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_PREVIEW_TITLE_KEY = "LocalBroadcastNotificationPreviewTitleKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_PRIORITY_TAG = "LocalBroadcastNotificationPriorityTagKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_RIBBON_PAYMENT_TAG = "LocalBroadcastNotificationRibbonPaymentKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_TITLE_KEY = "LocalBroadcastNotificationTitleKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_TYPE_ID_KEY = "LocalBroadcastNotificationTypeIdKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_TYPE_KEY = "LocalBroadcastNotificationTypeKey";
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION_URL_KEY = "LocalBroadcastNotificationUrlKey";
    @NotNull
    public static final String LOCAL_BROADCAST_PAIRING_DEEPLINK = "LocalBroadcastPairingDeeplink";
    @NotNull
    public static final String LOCAL_BROADCAST_PRESS_KEY_OMNI_SHOP = "LocalBroadcastPressKeyOmniShop";
    @NotNull
    public static final String LOCAL_BROADCAST_PRESS_KEY_ROGO = "LocalBroadcastPressKeyRogo";
    @NotNull
    public static final String LOCAL_BROADCAST_PRESS_NUMBER = "LocalBroadcastPressNumber";
    @NotNull
    public static final String LOCAL_BROADCAST_PRIVATE_DATA_HAS_UPDATE_NOTIFICATION = "LocalBroadcastPrivateDataHasUpdateNotification";
    @NotNull
    public static final String LOCAL_BROADCAST_PRIVATE_DATA_LOAD_PAGE_START = "LocalBroadcastPrivateDataLoadPageStart";
    @NotNull
    public static final String LOCAL_BROADCAST_PRIVATE_DATA_LOAD_PAGE_SUCCESS = "LocalBroadcastPrivateDataLoadPageSuccess";
    @NotNull
    public static final String LOCAL_BROADCAST_REMOVE_LISTEN_NOTIFICATION_LOGIN_QUEUE = "LocalBroadcastRemoveListenNotificationLoginQueue";
    @NotNull
    public static final String LOCAL_BROADCAST_REPAIRING_CODE = "LocalBroadcastRepairingCode";
    @NotNull
    public static final String LOCAL_BROADCAST_SHOW_ADS_WELCOME = "LocalBroadcastShowAdsWelcome";
    @NotNull
    public static final String LOCAL_BROADCAST_SHOW_NOTIFICATION = "LocalBroadcastShowNotification";
    @NotNull
    public static final String LOCAL_BROADCAST_SWITCH_CHANNEL = "LocalBroadcastSwitchChannel";
    @NotNull
    public static final String LOCAL_BROADCAST_SWITCH_VOD = "LocalBroadcastSwitchVod";
    @NotNull
    public static final String LOCK_CHILDREN_APPS = "LockChildrenApplication";
    @NotNull
    public static final String LOCK_SCREEN_ID = "LockScreenId";
    @NotNull
    public static final String LOGIN_SUCCESS_TO_UNLOCK_MENU = "LoginSuccessToUnlockMenu";
    @NotNull
    public static final String LOGIN_VERIFY_OTP_REQUEST_KEY = "LoginVerifyOtpRequestKey";
    @NotNull
    public static final String LOGIN_VERIFY_OTP_RESULT = "LoginVerifyOtpResult";
    @NotNull
    public static final String MAIL_BOX_TYPE = "mailbox";
    @NotNull
    public static final String MARKETING_PLAN_KEY = "MarketingPlanKey";
    @NotNull
    public static final String MARKETING_PLAN_RESULT = "MarketingPlanResult";
    @NotNull
    public static final String NAVIGATE_TO_CHECKED_MODE_UI = "NavigateToCheckedModeUI";
    @NotNull
    public static final String NAVIGATION_ID = "navigationId";
    @NotNull
    public static final String NOTIFICATION_PLAN_TYPE = "plan";
    /**
     * Serves as the key, while the OTP_TYPE_* values below are what gets stored under it; keeping
     * all of those values distinct lets one key carry every OTP flow.
     */
    @NotNull
    public static final String OTP_TYPE = "otpType";
    @NotNull
    public static final String OTP_TYPE_DELETE_ACCOUNT = "disable_account";
    @NotNull
    public static final String OTP_TYPE_LOGIN_CHANGE_PASSWORD = "login_change_pass";
    @NotNull
    public static final String OTP_TYPE_LOGIN_CHECK_PASS = "login_check_pass";
    @NotNull
    public static final String OTP_TYPE_LOGIN_FORGOT_PASSWORD = "login_forgot_pass";
    @NotNull
    public static final String OTP_TYPE_LOGIN_NEW_DEVICE = "login_new_device";
    @NotNull
    public static final String OTP_TYPE_LOGIN_RESEND_OTP = "login_resend_otp";
    @NotNull
    public static final String OTP_TYPE_LOGIN_SET_PASS_1ST = "login_set_pass_1st";
    @NotNull
    public static final String OTP_TYPE_PAYMENT_CHECK_PASS = "verify_payment_pass";
    @NotNull
    public static final String OTP_TYPE_POSTPAID_PAYMENT = "verify_payment";
    @NotNull
    public static final String OTP_TYPE_REMOVE_AUTO_PAY = "remove_auto_pay";
    @NotNull
    public static final String PACKAGE_NAME_PARTNER = "packageNamePartner";
    /**
     * Path segments are lowercase, hyphenated and contain no slashes, so callers must add the "/"
     * separators when joining them to a host.
     */
    @NotNull
    public static final String PATH_ACCOUNT_PROMOTION_CODE = "ma-kich-hoat";
    @NotNull
    public static final String PATH_BUY_PACKAGE = "mua-goi";
    @NotNull
    public static final String PATH_CATEGORY_SERIE_A = "serie-a";
    @NotNull
    public static final String PATH_HBO_GO = "hbo-go";
    @NotNull
    public static final String PATH_SPECIAL = "dich-vu";
    @NotNull
    public static final String PATH_WATCH_VOD = "xem-video";
    @NotNull
    public static final String PATH_FPT_GAME_IQ = "fptplayiq";
    @NotNull
    public static final String PATH_FPT_GAME_PLAY_OR_SHARE = "choi-hay-chia";
    @NotNull
    public static final String PAYMENT_TYPE = "payment";
    @NotNull
    public static final String PLAY_DIRECT = "playDirect";
    /**
     * The casing of "popupToId" differs from "popUpToInclusive"; keys are matched exactly, so each
     * must be written exactly as stored here.
     */
    @NotNull
    public static final String POP_UP_TO_ID = "popupToId";
    @NotNull
    public static final String POP_UP_TO_INCLUSIVE = "popUpToInclusive";
    /**
     * An int compile-time constant; 200 is non-negative and fits in 16 bits, and whatever result
     * handler checks it must compare against this same constant.
     */
    public static final int RECORD_AUDIO_REQUEST_CODE_PERMISSION = 200;
    @NotNull
    public static final String REF_ID = "RefId";
    @NotNull
    public static final String REMOVE_ITEM_DIALOG = "RemoveItemDialog";
    @NotNull
    public static final String REMOVE_ONE_ITEM = "remove_all";
    /**
     * Both request keys use their own names as values, which keeps them unique within the set of
     * result keys here.
     */
    @NotNull
    public static final String REQUEST_KEY_BACK_TO_LIST_PROFILE = "REQUEST_KEY_BACK_TO_LIST_PROFILE";
    @NotNull
    public static final String REQUEST_KEY_PROFILE_WAS_DELETED = "REQUEST_KEY_PROFILE_WAS_DELETED";
    @NotNull
    public static final String RESULT_KEY = "resultKey";
    /**
     * Another fixed identifier literal, distinct from the home, HBO and account identifiers.
     */
    @NotNull
    public static final String SPORT_STRUCTURE_ID = "5d4b92bd2089bd01bf5a5898";
    @NotNull
    public static final String START_REPEAT_NOTIFICATION_WORK = "StartRepeatNotificationWork";
    @NotNull
    public static final String TOGGLE_TO_CHOOSE_ALL = "toggle_select_all";
    @NotNull
    public static final String TOOL_SPEED_TEST = "speedtest";
    @NotNull
    public static final String TOOL_TYPE = "tool";
    @NotNull
    public static final String TRACKING_BLOCK_NAME_FROM_PEOPLE_DIALOG = "TrackingBlockNameFromPeopleDialog";
    @NotNull
    public static final String TV_PROMOTION_TYPE = "tv-promotion";
    @NotNull
    public static final String TYPE_ITEM_REMOVE = "TypeItemRemove";
    @NotNull
    public static final String USER_ID_PARTNER = "userIdPartner";
    @NotNull
    public static final String USER_NAME_PARTNER = "userNamePartner";
    @NotNull
    public static final String USER_PHONE_PARTNER = "userPhonePartner";
    @NotNull
    public static final String VERIFY_OTP_POP_UP_TO_ID = "verifyOtpPopupToId";
    @NotNull
    public static final String VERIFY_OTP_POP_UP_TO_INCLUSIVE = "verifyOtpPopUpToInclusive";
    @NotNull
    public static final String WORK_TAG_NOTIFICATION = "WorkTagNotification";
    /**
     * Holds the "urn:x-cast:" prefix that custom Google Cast message namespaces require; the
     * sender and the receiver must use the identical string for messages to arrive.
     */
    @NotNull
    public static final String NAMESPACE_CAST = "urn:x-cast:com.example.cast.tvapp";
    @NotNull
    public static final String ACCOUNT_ID = "5e142ed32089bd10b3ac002f";
    @NotNull
    public static final String ACCOUNT_TYPE = "account";
    /**
     * Same literal as ACCOUNT_DEVICE_SUBSCRIBE; since equal string literals are interned to one
     * object, both == and equals treat the two constants as identical.
     */
    @NotNull
    public static final String ACCOUNT_SESSION_TYPE_SUBSCRIBE = "subscribe";
    @NotNull
    public static final String EVENT_TRIGGER = "event_trigger";
    @NotNull
    public static final String EVENT_TYPE = "event";
    /**
     * The short key "type" is generic, so it only works where no other entry in the same container
     * uses "type"; the block counterpart uses "blockType" instead.
     */
    @NotNull
    public static final String EVENT_TYPE_OF_ID = "type";
    @NotNull
    public static final String CONFIG_QUALITY_CHANNEL_OTT = "OTT";
    @NotNull
    public static final String COMMENT_TYPE_REALTIME = "realtime";
    @NotNull
    public static final String VOD_PLAYLIST_TYPE = "vod_playlist";
    /**
     * A hyphenated item id value, so it cannot collide with the underscore and camelCase type tags
     * around it.
     */
    @NotNull
    public static final String ITEM_ID_VIEW_ALL = "view-all";
    @NotNull
    public static final String BLOCK_TYPE_OF_ID = "blockType";
    @NotNull
    public static final String BLOCK_SPORT_ID = "league";
    @NotNull
    public static final String BLOCK_CATEGORY_ID = "app_category";
    @NotNull
    public static final String COMING_TYPE = "coming_soon";
    @NotNull
    public static final String VOD_TYPE = "vod";
    @NotNull
    public static final String BLOCK_ITEM_ERROR_ACTION_RETRY = "BlockItemErrorActionRetry";
    @NotNull
    public static final String BLOCK_ITEM_ERROR_ACTION_GO_TO_SEARCH = "BlockItemErrorActionGoToSearch";
    @NotNull
    public static final String BLOCK_ITEM_ERROR_ACTION_GO_TO_HOME = "BlockItemErrorActionGoToHome";
    @NotNull
    public static final String DEEPLINK_VOD_DETAIL_TYPE = "vodDetail";
    /**
     * Differs from "livetv" only by one capital letter; see the note on the live TV type values
     * above.
     */
    @NotNull
    public static final String DEEPLINK_LIVE_TV_TYPE = "liveTv";
    @NotNull
    public static final String GAME_TYPE = "game";
    @NotNull
    public static final String GAME_ELOFUN_TYPE = "game_elofun";
    @NotNull
    public static final String GAME_MOBI_TYPE = "game_mobi";
    @NotNull
    public static final String REDIRECT_YOUTUBE_TYPE = "redirect_youtube";
    @NotNull
    public static final String HOME_TYPE = "home";
    @NotNull
    public static final String LIBRARY_TYPE = "library";
    @NotNull
    public static final String PAGE_TYPE = "page";
    @NotNull
    public static final String APP_STORE_FPT_PLAY_TYPE = "app";
    @NotNull
    public static final String APP_STORE_TYPE = "app_store";
    /**
     * A fallback type tag; it is distinct from every other type value here, so it never shadows a
     * real type.
     */
    @NotNull
    public static final String DEFAULT_TYPE = "post";
    /**
     * A full Android application package name, matched character for character wherever it is used
     * to find or launch that app.
     */
    @NotNull
    public static final String PACKAGE_NAME_YOUTUBE_TV = "com.google.android.youtube.tv";
    @NotNull
    public static final String PACKAGE_NAME_PARTNER_IN_HOUSE = "packageNamePartnerInHouse";
    @NotNull
    public static final String RENRETIA_SHOP_TYPE = "fptplayshop";
    @NotNull
    public static final String GAME_PLAY_OR_SHARE_REFER_STRUCTURE_TYPE = "game_playorshare";
    @NotNull
    public static final String GAME_PLAY_OR_SHARE_NOTIFICATION_URL = "https://tvapp.example/su-kien/choi-hay-chia";
    @NotNull
    public static final String GAME_ELOFUN_NOTIFICATION_TYPE = "eloplay";
    @NotNull
    public static final String GAME_MOBI_NOTIFICATION_TYPE = "mobigame";
    /**
     * The only member that is not a compile-time constant; it is created when this class
     * initializes, which also loads the five ItemAdapter.Type singletons. The list is fixed-size,
     * so add or remove throws UnsupportedOperationException, and a contains check is a short
     * linear scan over the five entries in the order given.
     */
    @NotNull
    public static final List<ItemAdapter.Type> BLOCK_TYPE_DONT_SHOW_CONTENT = CollectionsKt.listOf(ItemAdapter.Type.HorizontalApp.INSTANCE, ItemAdapter.Type.HorizontalCategory.INSTANCE, ItemAdapter.Type.HorizontalNew.INSTANCE, ItemAdapter.Type.VerticalComing.INSTANCE, ItemAdapter.Type.VerticalRank.INSTANCE);
    /**
     * The value is the literal text "ACCESS_TOKEN", used as a key name; it holds no token itself.
     */
    @NotNull
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    @NotNull
    public static final String DEEPLINK_NO_ADS_PACKAGE = "NoAdsPackageDeepLink";
    @NotNull
    public static final String CATEGORY_HIGHLIGHT = "category_highlight";
    @NotNull
    public static final String CATEGORY_VOD = "category_vod";
    /**
     * A third structure identifier, distinct from the home and sport ones, so code can pick any
     * one of them by exact match.
     */
    @NotNull
    public static final String HBO_STRUCTURE_ID = "5ce3a3ac2089bd09d95364d2";
    /**
     * The stored value is worded differently from the constant name; matching uses the value, so
     * both sides must refer to this constant.
     */
    @NotNull
    public static final String LOGIN_SUCCESS_TO_NAVIGATE_FPTPLAYSHOP = "LoginSuccessToNavigateRenreTiaShop";
    @NotNull
    public static final String NAVIGATION_PAYMENT = "navigationPayment";
    @NotNull
    public static final String ADS_WELCOME_NAVIGATE_UP = "ADS_WELCOME_NAVIGATE_UP";
    @NotNull
    public static final String LOCAL_NOTIFICATION_MODE_FLOATING = "LocalNotificationModeFloating";
    @NotNull
    public static final String DIALOG_ACCOUNT_SUBSCRIBE_REQUEST_KEY = "DialogAccountSubscribeRequestKey";
    /**
     * The value begins with "DialogRequest" even though the name says result; any reader has to
     * use this constant, not a literal built from the name.
     */
    @NotNull
    public static final String DIALOG_RESULT_SHOW_CONTROLLER = "DialogRequestShowController";
    @NotNull
    public static final String DIALOG_NEXT_EPISODE_REQUEST_KEY = "DialogNextEpisodeKey";
    @NotNull
    public static final String DIALOG_PEOPLE_REQUEST_KEY = "DialogPeopleRequestKey";
    @NotNull
    public static final String DIALOG_REQUIRED_VIP_REQUEST_KEY = "DialogRequiredVipRequestKey";
    @NotNull
    public static final String DIALOG_REQUIRED_VIP_SCHEDULES_REQUEST_KEY = "DialogRequiredVipScheduleRequestKey";
    @NotNull
    public static final String DIALOG_ACTION_BACK_REQUEST_KEY = "DialogActionBackRequestKey";
    @NotNull
    public static final String DIALOG_ACTION_REPORT_ERROR_DISMISS_REQUEST_KEY = "DialogActionReportErrorDismissRequestKey";
    /**
     * Pairs with DIALOG_RESULT; each is a separate key, so a result and its extra payload can sit
     * in the same bundle without overwriting each other.
     */
    @NotNull
    public static final String DIALOG_RESULT_EXTRA = "DialogResultExtra";
    @NotNull
    public static final String LOCK_CHILDREN_CATEGORY = "LockChildrenCategory";
    @NotNull
    public static final String PATH_LOGIN = "dang-nhap";
    @NotNull
    public static final String PATH_REGISTER = "dang-ky";
    @NotNull
    public static final String PATH_WATCH_LIVE_TV = "xem-truyen-hinh";
    @NotNull
    public static final String PATH_WATCH_DETAIL_VOD = "chi-tiet-video";
    @NotNull
    public static final String PATH_ACCOUNT = "tai-khoan";
    @NotNull
    public static final String PATH_SPORT = "the-thao";
    @NotNull
    public static final String PATH_CATEGORY = "danh-muc";
    @NotNull
    public static final String PATH_EVENT = "su-kien";
    @NotNull
    public static final String NAVIGATION_TO_PAYMENT_HOME_PAGE_URL = "https://tvapp.example/mua-goi";
    /**
     * The plain request key and the back variant are distinct, so a back action and a normal
     * dialog result are told apart by which key carries them.
     */
    @NotNull
    public static final String DIALOG_REQUEST_KEY = "DialogRequestKey";
    @NotNull
    public static final String DIALOG_REQUEST_KEY_FOR_BACK = "DialogRequestKeyForBack";
    @NotNull
    public static final String LOGIN_SUCCESS_TO_UNLOCK_ITEM = "LoginSuccessToUnlockItem";
    /**
     * This value is a prefix of every other LOCAL_BROADCAST_NOTIFICATION_* value; an exact equals
     * check keeps them apart, but a startsWith check would match all of them.
     */
    @NotNull
    public static final String LOCAL_BROADCAST_NOTIFICATION = "LocalBroadcastNotification";

    /**
     * Returns the same list instance on every call, not a copy, so all callers share one
     * fixed-size list of five types.
     */
    @NotNull
    public static final List<ItemAdapter.Type> getBLOCK_TYPE_DONT_SHOW_CONTENT() {
        return BLOCK_TYPE_DONT_SHOW_CONTENT;
    }
}
