/*
 * Holds a flat table of string constants and one shared instance, with no logic of its own. Most
 * values are upper-case tokens spelled exactly like their constant names, many in HOVER_ and
 * CLICK_ pairs for the same control. Others are lower-case or camelCase keys, fixed Google
 * endpoint and OAuth values, and two Vietnamese address labels. Each string is a static final
 * compile-time constant, so other classes get the literal copied in when they compile. They read
 * it without loading this class, and must be recompiled after any value here changes, or they keep
 * the old text.
 */
package com.renretia.shop.helper;

import org.jetbrains.annotations.NotNull;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so the compiler's default
 * public no-argument one applies. Every member is static, so an instance carries no data of its
 * own.
 */
public final class QuickstartPreferences {

    @NotNull
    public static final String SLIDE_PREVIOUS_ATTACHMENT_v2 = "SLIDE_PREVIOUS_ATTACHMENT_v2";

    /**
     * Pairs with HOVER_DEFAULT_ADDRESS_OPTION_v2 further down. The two differ only in their CLICK_
     * and HOVER_ prefix, so any comparison must include that prefix.
     */
    @NotNull
    public static final String CLICK_DEFAULT_ADDRESS_OPTION_v2 = "CLICK_DEFAULT_ADDRESS_OPTION_v2";

    @NotNull
    public static final String HOVER_ALL_DAYS_BUTTON_v2 = "HOVER_ALL_DAYS_BUTTON_v2";

    /**
     * HOVER_SEX_VALUE_v2 and HOVER_SEX_FIELD_v2 are separate strings, as are their CLICK_
     * counterparts. A check written against the FIELD token never matches the VALUE token.
     */
    @NotNull
    public static final String HOVER_SEX_VALUE_v2 = "HOVER_SEX_VALUE_v2";

    @NotNull
    public static final String CLICK_WISHLIST_BUTTON_v2 = "CLICK_WISHLIST_BUTTON_v2";

    @NotNull
    public static final String SCROLL_UP_DESCRIPTION_FIELD_v2 = "SCROLL_UP_DESCRIPTION_FIELD_v2";

    @NotNull
    public static final String SELECT_DISTRICT_VALUE_v2 = "SELECT_DISTRICT_VALUE_v2";

    /**
     * The RECIPIENT_ADDRESS_TYPE tokens are distinct strings from the plain ADDRESS_TYPE tokens
     * declared further down. Code handling one family does not match the other.
     */
    @NotNull
    public static final String CLICK_RECIPIENT_ADDRESS_TYPE_v2 = "CLICK_RECIPIENT_ADDRESS_TYPE_v2";

    @NotNull
    public static final String CLICK_ALL_DAYS_BUTTON_v2 = "CLICK_ALL_DAYS_BUTTON_v2";

    @NotNull
    public static final String CLICK_CHECKOUT_AGAIN_BUTTON_v2 = "CLICK_CHECKOUT_AGAIN_BUTTON_v2";

    @NotNull
    public static final String CLICK_SELECT_VOUCHER_BUTTON_v2 = "CLICK_SELECT_VOUCHER_BUTTON_v2";

    /**
     * Differs from VOICE_SEARCH_RESULT_v2. An exact equals check tells them apart, but a suffix
     * test such as endsWith("RESULT_v2") would match both.
     */
    @NotNull
    public static final String VOICE_RESULT_v2 = "VOICE_RESULT_v2";

    @NotNull
    public static final String HOVER_PRODUCT_DETAILS_BUTTON_v2 = "HOVER_PRODUCT_DETAILS_BUTTON_v2";

    /**
     * One of the QUICKPAY tokens, together with CLICK_QUICKPAY_BUTTON_v2, HOVER_QUICKPAY_BUTTON_v2
     * and the CONFIRM and CANCEL pairs. Their spelling is QUICKPAY with no underscore, unlike
     * CLICK_QUICK_PAY_FROM_PRODUCT_DETAIL.
     */
    @NotNull
    public static final String HOVER_QUICKPAY_CANCEL_v2 = "HOVER_QUICKPAY_CANCEL_v2";

    /**
     * One of three payment outcome tokens, with PAYMENT_SUCCESSFUL_v2 and PAYMENT_CANCEL_v2. The
     * last ends in CANCEL, not CANCELLED, so a comparison must use that exact word.
     */
    @NotNull
    public static final String PAYMENT_FAILED_v2 = "PAYMENT_FAILED_v2";

    @NotNull
    public static final String HOVER_CANCEL_ORDER_BUTTON_v2 = "HOVER_CANCEL_ORDER_BUTTON_v2";

    @NotNull
    public static final String HOVER_SUBMIT_ADDRESS_BUTTON_v2 = "HOVER_SUBMIT_ADDRESS_BUTTON_v2";

    @NotNull
    public static final String CLICK_VOUCHER_v2 = "CLICK_VOUCHER_v2";

    @NotNull
    public static final String HOVER_VOUCHER_v2 = "HOVER_VOUCHER_v2";

    /**
     * REJECT and CONFIRM are the two DELETE choices, each with a CLICK_ and a HOVER_ token.
     */
    @NotNull
    public static final String CLICK_REJECT_DELETE_BUTTON_v2 = "CLICK_REJECT_DELETE_BUTTON_v2";

    /**
     * A lower-case snake_case key, unlike the tokens around it. String comparison is
     * case-sensitive, so "POPUP_TYPE" does not equal "popup_type".
     */
    @NotNull
    public static final String POPUP_TYPE = "popup_type";

    @NotNull
    public static final String ORDER_SUCCESSFUL_v2 = "ORDER_SUCCESSFUL_v2";

    @NotNull
    public static final String LOAD_DEAL_CATEGORY_v2 = "LOAD_DEAL_CATEGORY_v2";

    /**
     * Differs from PRODUCT_BRAND_SHOP_ID only by letter case: "BRAND_SHOP_ID" here versus
     * "Brand_Shop_ID" there. String.equals and hash-based maps treat them as two keys, while
     * equalsIgnoreCase would make them collide.
     */
    @NotNull
    public static final String BRAND_SHOP_ID = "BRAND_SHOP_ID";

    @NotNull
    public static final String HOVER_COMPLETE_BUTTON_v2 = "HOVER_COMPLETE_BUTTON_v2";

    @NotNull
    public static final String HOVER_CATEGORY_v2 = "HOVER_CATEGORY_v2";

    @NotNull
    public static final String HOVER_REDUCE_QUANTITY_BUTTON_v2 = "HOVER_REDUCE_QUANTITY_BUTTON_v2";

    @NotNull
    public static final String PAYMENT_SUCCESSFUL_v2 = "PAYMENT_SUCCESSFUL_v2";

    @NotNull
    public static final String HOVER_SELECT_RECIPIENT_v2 = "HOVER_SELECT_RECIPIENT_v2";

    @NotNull
    public static final String HOVER_REMOVE_RECIPIENT_CONFIRM_v2 = "HOVER_REMOVE_RECIPIENT_CONFIRM_v2";

    @NotNull
    public static final String HOVER_EDIT_PROFILE_BUTTON_v2 = "HOVER_EDIT_PROFILE_BUTTON_v2";

    /**
     * A lower-case key like "product_id" and "previous_screen", rather than a spelled-out
     * upper-case token.
     */
    @NotNull
    public static final String USER_ID = "user_id";

    @NotNull
    public static final String CLICK_HYBRID_v2 = "CLICK_HYBRID_v2";

    @NotNull
    public static final String CLICK_PAYMENT_METHOD_v2 = "CLICK_PAYMENT_METHOD_v2";

    /**
     * A Google OAuth scope URL. The drive.file scope limits access to Drive files the application
     * itself creates or the user opens with it.
     */
    @NotNull
    public static final String OAUTH_SCOPE=  "https://www.googleapis.com/auth/drive.file";

    /**
     * Uses camelCase ("isNewUser"), while the "is_popup" and "is_notification" keys use
     * snake_case. A reader must use each spelling exactly as declared.
     */
    @NotNull
    public static final String IS_NEW_USER = "isNewUser";

    @NotNull
    public static final String HOVER_SEARCH_MENU_v2 = "HOVER_SEARCH_MENU_v2";

    @NotNull
    public static final String LOAD_TAB_ORDERBY_COLLECTION_DETAILS_v2 = "LOAD_TAB_ORDERBY_COLLECTION_DETAILS_v2";

    /**
     * Follows the same SELECT_ and HOVER_ pattern as the district tokens, with HOVER_CITY_VALUE_v2
     * further down.
     */
    @NotNull
    public static final String SELECT_CITY_VALUE_v2 = "SELECT_CITY_VALUE_v2";

    @NotNull
    public static final String HOVER_INPUT_VOUCHER_MENU_v2 = "HOVER_INPUT_VOUCHER_MENU_v2";

    @NotNull
    public static final String LANDING_PAGE = "landing_page";

    /**
     * These tokens spell POP_UP with an underscore, but LOAD_POPUP_v2, CLICK_POPUP_v2 and
     * CLOSE_POPUP_v2 use POPUP. A search on one spelling misses the other.
     */
    @NotNull
    public static final String HOVER_NO_BUTTON_POP_UP_v2 = "HOVER_NO_BUTTON_POP_UP_v2";

    @NotNull
    public static final String CLICK_NO_BUTTON_POP_UP_v2 = "CLICK_NO_BUTTON_POP_UP_v2";

    @NotNull
    public static final String CLICK_CHECKOUT_CONFIRM_v2 = "CLICK_CHECKOUT_CONFIRM_v2";

    @NotNull
    public static final String CLICK_CHECKOUT_BUTTON_v2 = "CLICK_CHECKOUT_BUTTON_v2";

    /**
     * "home_data" is snake_case, while the neighbouring HOME_MODEL holds camelCase "homeModel".
     * The two differ in spelling and not just in case.
     */
    @NotNull
    public static final String HOME_DATA = "home_data";

    @NotNull
    public static final String HOME_MODEL = "homeModel";

    @NotNull
    public static final String HOVER_CONFIRM_DELETE_BUTTON_v2 = "HOVER_CONFIRM_DELETE_BUTTON_v2";

    @NotNull
    public static final String CLICK_SUBMIT_KEYWORD_v2 = "CLICK_SUBMIT_KEYWORD_v2";

    @NotNull
    public static final String VOICE_SEARCH_RESULT_v2 = "VOICE_SEARCH_RESULT_v2";

    @NotNull
    public static final String HOME_LOADED_v2 = "HOME_LOADED_v2";

    @NotNull
    public static final String LOAD_SPLASH_v2 = "LOAD_SPLASH_v2";

    /**
     * This remove-recipient flow has three CLICK_ and HOVER_ pairs: BUTTON, CONFIRM and CANCEL.
     * All six strings are distinct.
     */
    @NotNull
    public static final String CLICK_REMOVE_RECIPIENT_BUTTON_v2 = "CLICK_REMOVE_RECIPIENT_BUTTON_v2";

    /**
     * The value the OAuth 2.0 device authorization standard defines for the grant_type parameter.
     * It is used when polling a token endpoint with a device code, after the device-code request
     * has issued that code.
     */
    @NotNull
    public static final String OAUTH_GRANT_TYPE = "urn:ietf:params:oauth:grant-type:device_code";

    @NotNull
    public static final String LOAD_CHILD_CATEGORY_DETAILS_v2 = "LOAD_CHILD_CATEGORY_DETAILS_v2";

    @NotNull
    public static final String HOVER_VOICE_SEARCH_BUTTON_v2 = "HOVER_VOICE_SEARCH_BUTTON_v2";

    @NotNull
    public static final String HOVER_ADD_MORE_BUTTON_v2 = "HOVER_ADD_MORE_BUTTON_v2";

    @NotNull
    public static final String HOVER_HYBRID_v2 = "HOVER_HYBRID_v2";

    /**
     * Shares its wording with TIME_CHANGE_STATUS, but the two values are unrelated strings.
     */
    @NotNull
    public static final String CHANGE_STATUS = "CHANGE_STATUS";

    @NotNull
    public static final String CLICK_BRANDSHOP_CATEGORY_v2 = "CLICK_BRANDSHOP_CATEGORY_v2";

    @NotNull
    public static final String HOVER_REMOVE_RECIPIENT_CANCEL_v2 = "HOVER_REMOVE_RECIPIENT_CANCEL_v2";

    @NotNull
    public static final String LOAD_PROMOTION_DETAIL_v2 = "LOAD_PROMOTION_DETAIL_v2";

    /**
     * Pairs with HOVER_VIDEO_COVER_v2. This family uses PLAY_ instead of CLICK_.
     */
    @NotNull
    public static final String PLAY_VIDEO_COVER_v2 = "PLAY_VIDEO_COVER_v2";

    @NotNull
    public static final String ASK_SHOPPING_ASSISTANT_v2 = "ASK_SHOPPING_ASSISTANT_v2";

    @NotNull
    public static final String CLICK_APPLY_VOUCHER_BUTTON_v2 = "CLICK_APPLY_VOUCHER_BUTTON_v2";

    @NotNull
    public static final String HOVER_APPLY_VOUCHER_BUTTON_v2 = "HOVER_APPLY_VOUCHER_BUTTON_v2";

    /**
     * With CLICK_POPUP_v2 and CLOSE_POPUP_v2, these are the POPUP tokens written without an
     * underscore.
     */
    @NotNull
    public static final String LOAD_POPUP_v2 = "LOAD_POPUP_v2";

    /**
     * Google Cloud Text-to-Speech synthesize endpoint at the v1beta1 path. The colon in
     * "text:synthesize" is part of the method path and must stay literal, not percent-encoded.
     */
    @NotNull
    public static final String BASE_TTS_URL = "https://texttospeech.googleapis.com/v1beta1/text:synthesize";

    @NotNull
    public static final String CLICK_CONFIRM_DELETE_BUTTON_v2 = "CLICK_CONFIRM_DELETE_BUTTON_v2";

    /**
     * Has no _v2 suffix, like the other CLICK_FROM_ and CLICK_PRODUCT_FROM_ tokens. The suffix is
     * part of the value, so tokens with and without it are not interchangeable.
     */
    @NotNull
    public static final String CLICK_FROM_PRODUCT_APP_POP_UP_COLLECTION = "CLICK_FROM_PRODUCT_APP_POP_UP_COLLECTION";

    @NotNull
    public static final String CLICK_OFFICE_HOURS_BUTTON_v2 = "CLICK_OFFICE_HOURS_BUTTON_v2";

    @NotNull
    public static final String CLICK_LIST_VOUCHER_MENU_v2 = "CLICK_LIST_VOUCHER_MENU_v2";

    @NotNull
    public static final String HOVER_LIST_VOUCHER_MENU_v2 = "HOVER_LIST_VOUCHER_MENU_v2";

    @NotNull
    public static final String CLICK_CONTINUE_SHOPPING_BUTTON_v2 = "CLICK_CONTINUE_SHOPPING_BUTTON_v2";

    @NotNull
    public static final String HOVER_REMOVE_WISHLIST_BUTTON_v2 = "HOVER_REMOVE_WISHLIST_BUTTON_v2";

    /**
     * The QUICKPAY confirm step also has a CANCEL pair, CLICK_QUICKPAY_CANCEL_v2 and
     * HOVER_QUICKPAY_CANCEL_v2.
     */
    @NotNull
    public static final String CLICK_QUICKPAY_CONFIRM_v2 = "CLICK_QUICKPAY_CONFIRM_v2";

    @NotNull
    public static final String HOVER_QUICKPAY_CONFIRM_v2 = "HOVER_QUICKPAY_CONFIRM_v2";

    @NotNull
    public static final String HOVER_REMOVE_PRODUCT_BUTTON_v2 = "HOVER_REMOVE_PRODUCT_BUTTON_v2";

    @NotNull
    public static final String LOAD_PRODUCT_DETAIL_v2 = "LOAD_PRODUCT_DETAIL_v2";

    @NotNull
    public static final String CLICK_RELATED_PRODUCT = "CLICK_RELATED_PRODUCT";

    /**
     * Stands beside the LOAD_..._PAGE_v2 tokens for individual payment pages declared further
     * down, and is a distinct string from each of them.
     */
    @NotNull
    public static final String LOAD_PAYMENT_METHOD_PAGE_v2 = "LOAD_PAYMENT_METHOD_PAGE_v2";

    @NotNull
    public static final String HOVER_CLEAR_BUTTON_v2 = "HOVER_CLEAR_BUTTON_v2";

    @NotNull
    public static final String HOVER_YES_BUTTON_POP_UP_v2 = "HOVER_YES_BUTTON_POP_UP_v2";

    @NotNull
    public static final String CLICK_CLEAR_BUTTON_v2 = "CLICK_CLEAR_BUTTON_v2";

    @NotNull
    public static final String CLICK_SEARCH_MENU_v2 = "CLICK_SEARCH_MENU_v2";

    @NotNull
    public static final String PRODUCT_MODEL = "productModel";

    /**
     * Holds "is_popup", while CLICK_FROM_POPUP holds its own upper-case name. The two are
     * unrelated values, despite similar names.
     */
    @NotNull
    public static final String POPUP = "is_popup";

    @NotNull
    public static final String NOTIFICATION = "is_notification";

    @NotNull
    public static final String HOVER_BRANDSHOP_CATEGORY_v2 = "HOVER_BRANDSHOP_CATEGORY_v2";

    /**
     * The value "Brand_Shop_Model" uses mixed case and underscores. It matches neither the
     * camelCase *Model keys nor BRAND_SHOP_ID.
     */
    @NotNull
    public static final String PRODUCT_BRAND_SHOP = "Brand_Shop_Model";

    @NotNull
    public static final String LOAD_SUB_TAB_v2 = "LOAD_SUB_TAB_v2";

    @NotNull
    public static final String HOVER_LEFT_MENU_v2 = "HOVER_LEFT_MENU_v2";

    @NotNull
    public static final String CLICK_SEX_FIELD_v2 = "CLICK_SEX_FIELD_v2";

    @NotNull
    public static final String HOVER_INPUT_FIELD_v2 = "HOVER_INPUT_FIELD_v2";

    @NotNull
    public static final String HOVER_RELATED_ATTACHMENT_v2 = "HOVER_RELATED_ATTACHMENT_v2";

    @NotNull
    public static final String CLICK_RELATED_ATTACHMENT_v2 = "CLICK_RELATED_ATTACHMENT_v2";

    @NotNull
    public static final String OAUTH_CLIENT_ID = "YOUR_OAUTH_CLIENT_ID";

    @NotNull
    public static final String OAUTH_CLIENT_SECRET = "YOUR_OAUTH_CLIENT_SECRET";

    @NotNull
    public static final String LOAD_CATEGORY_DETAILS_v2 = "LOAD_CATEGORY_DETAILS_v2";

    @NotNull
    public static final String HOVER_RECIPIENT_ADDRESS_TYPE_v2 = "HOVER_RECIPIENT_ADDRESS_TYPE_v2";

    @NotNull
    public static final String LOAD_CART_DETAILS_v2 = "LOAD_CART_DETAILS_v2";

    @NotNull
    public static final String LOAD_BRANDSHOP_DETAILS_v2 = "LOAD_BRANDSHOP_DETAILS_v2";

    @NotNull
    public static final String LOAD_CHECKOUT_DETAILS_v2 = "LOAD_CHECKOUT_DETAILS_v2";

    @NotNull
    public static final String PRODUCT_ID = "product_id";

    @NotNull
    public static final String CLICK_CREATE_RECIPIENT_BUTTON_v2 = "CLICK_CREATE_RECIPIENT_BUTTON_v2";

    @NotNull
    public static final String CLICK_ADD_MORE_BUTTON_v2 = "CLICK_ADD_MORE_BUTTON_v2";

    @NotNull
    public static final String SLIDE_NEXT_ATTACHMENT_v2 = "SLIDE_NEXT_ATTACHMENT_v2";

    @NotNull
    public static final String CLICK_CHANGE_RECIPIENT_BUTTON_v2 = "CLICK_CHANGE_RECIPIENT_BUTTON_v2";

    /**
     * The stored text is "add_deliver_address". A comparison against a literal must use that
     * spelling, not one rebuilt from the constant's name.
     */
    @NotNull
    public static final String ADD_DELIVERY_ADDRESS = "add_deliver_address";

    @NotNull
    public static final String CLICK_POPUP_v2 = "CLICK_POPUP_v2";

    @NotNull
    public static final String SCROLL_DOWN_DESCRIPTION_FIELD_v2 = "SCROLL_DOWN_DESCRIPTION_FIELD_v2";

    @NotNull
    public static final String HOVER_SELECT_VOUCHER_BUTTON_v2 = "HOVER_SELECT_VOUCHER_BUTTON_v2";

    @NotNull
    public static final String HOVER_REMOVE_RECIPIENT_BUTTON_v2 = "HOVER_REMOVE_RECIPIENT_BUTTON_v2";

    /**
     * The VOICE_SEARCH_BUTTON tokens and the VOICE_BUTTON tokens are two separate pairs. Each
     * CLICK_ value needs its own HOVER_ counterpart to stay consistent.
     */
    @NotNull
    public static final String CLICK_VOICE_SEARCH_BUTTON_v2 = "CLICK_VOICE_SEARCH_BUTTON_v2";

    @NotNull
    public static final String CLICK_CHILD_CATEGORY_v2 = "CLICK_CHILD_CATEGORY_v2";

    @NotNull
    public static final String CLICK_REMOVE_WISHLIST_BUTTON_v2 = "CLICK_REMOVE_WISHLIST_BUTTON_v2";

    /**
     * Has no HOVER_ counterpart in this class, and neither do CLICK_CART_BUTTON_v2,
     * CLICK_BACK_TO_HOME_BUTTON_v2 or CLICK_BACK_TO_TOP_BUTTON_v2.
     */
    @NotNull
    public static final String CLICK_ACCOUNT_BUTTON_v2 = "CLICK_ACCOUNT_BUTTON_v2";

    @NotNull
    public static final String CLICK_SHOPPING_MENU_v2 = "CLICK_SHOPPING_MENU_v2";

    @NotNull
    public static final String HOVER_SHOPPING_MENU_v2 = "HOVER_SHOPPING_MENU_v2";

    @NotNull
    public static final String HOVER_CREATE_RECIPIENT_BUTTON_v2 = "HOVER_CREATE_RECIPIENT_BUTTON_v2";

    @NotNull
    public static final String LOAD_SEARCH_v2 = "LOAD_SEARCH_v2";

    @NotNull
    public static final String OPEN_SHOPPING_ASSISTANT_v2 = "OPEN_SHOPPING_ASSISTANT_v2";

    @NotNull
    public static final String CLICK_FROM_POPUP = "CLICK_FROM_POPUP";

    @NotNull
    public static final String HOVER_WISHLIST_BUTTON_v2 = "HOVER_WISHLIST_BUTTON_v2";

    /**
     * A bare lower-case word. Case-sensitive comparison means "Restart" or "RESTART" would not
     * match.
     */
    @NotNull
    public static final String RESTART = "restart";

    @NotNull
    public static final String PAYMENT_CANCEL_v2 = "PAYMENT_CANCEL_v2";

    @NotNull
    public static final String CLICK_FROM_NOTIFICATION = "CLICK_FROM_NOTIFICATION";

    @NotNull
    public static final String HOVER_VOICE_BUTTON_v2 = "HOVER_VOICE_BUTTON_v2";

    @NotNull
    public static final String CLICK_VOICE_BUTTON_v2 = "CLICK_VOICE_BUTTON_v2";

    @NotNull
    public static final String HOVER_PRODUCT_DESCRIPTION_FIELD_v2 = "HOVER_PRODUCT_DESCRIPTION_FIELD_v2";

    @NotNull
    public static final String HOVER_HIGHLIGHT_v2 = "HOVER_HIGHLIGHT_v2";

    @NotNull
    public static final String HOVER_KEYBOARD_SEARCH_v2 = "HOVER_KEYBOARD_SEARCH_v2";

    @NotNull
    public static final String CLICK_PRODUCT_DESCRIPTION_FIELD_v2 = "CLICK_PRODUCT_DESCRIPTION_FIELD_v2";

    @NotNull
    public static final String CLICK_LEFT_MENU_v2 = "CLICK_LEFT_MENU_v2";

    @NotNull
    public static final String HOVER_PRODUCT_v2 = "HOVER_PRODUCT_v2";

    @NotNull
    public static final String HOVER_REJECT_DELETE_BUTTON_v2 = "HOVER_REJECT_DELETE_BUTTON_v2";

    /**
     * CLICK_KEYBOARD_SEARCH_v2 and CLICK_KEYBOARD_BUTTON_v2 are separate strings, each paired with
     * its own HOVER_ token.
     */
    @NotNull
    public static final String CLICK_KEYBOARD_SEARCH_v2 = "CLICK_KEYBOARD_SEARCH_v2";

    @NotNull
    public static final String HOVER_GO_BACK_BUTTON_v2 = "HOVER_GO_BACK_BUTTON_v2";

    @NotNull
    public static final String CLICK_GO_BACK_BUTTON_v2 = "CLICK_GO_BACK_BUTTON_v2";

    @NotNull
    public static final String CLICK_EDIT_RECIPIENT_BUTTON_v2 = "CLICK_EDIT_RECIPIENT_BUTTON_v2";

    /**
     * There are three similar submit families: SUBMIT_RECIPIENT_ADDRESS, SUBMIT_ADDRESS_BUTTON and
     * SUBMIT_NEW_RECIPIENT. Each has its own CLICK_ and HOVER_ strings.
     */
    @NotNull
    public static final String CLICK_SUBMIT_RECIPIENT_ADDRESS_v2 = "CLICK_SUBMIT_RECIPIENT_ADDRESS_v2";

    @NotNull
    public static final String HOVER_DISTRICT_VALUE_v2 = "HOVER_DISTRICT_VALUE_v2";

    @NotNull
    public static final String CLICK_PRODUCT_v2 = "CLICK_PRODUCT_v2";

    @NotNull
    public static final String HOVER_DEFAULT_ADDRESS_OPTION_v2 = "HOVER_DEFAULT_ADDRESS_OPTION_v2";

    @NotNull
    public static final String CLICK_BRANDSHOP_v2 = "CLICK_BRANDSHOP_v2";

    @NotNull
    public static final String HOVER_BRANDSHOP_v2 = "HOVER_BRANDSHOP_v2";

    @NotNull
    public static final String CLICK_SELECT_RECIPIENT_v2 = "CLICK_SELECT_RECIPIENT_v2";

    /**
     * Google Drive API "about" resource on the v2 path. It returns details of the signed-in user's
     * Drive account and needs an OAuth access token on the request.
     */
    @NotNull
    public static final String OAUTH_DRIVE_URL = "https://www.googleapis.com/drive/v2/about";

    @NotNull
    public static final String CLICK_PRODUCT_OUTSITE_FROM_HOME = "CLICK_PRODUCT_OUTSITE_FROM_HOME";

    @NotNull
    public static final String CLICK_KEYBOARD_BUTTON_v2 = "CLICK_KEYBOARD_BUTTON_v2";

    @NotNull
    public static final String CLICK_QUICKPAY_BUTTON_v2 = "CLICK_QUICKPAY_BUTTON_v2";

    @NotNull
    public static final String CLICK_BUY_AGAIN_BUTTON_v2 = "CLICK_BUY_AGAIN_BUTTON_v2";

    @NotNull
    public static final String HOVER_PAYMENT_METHOD_v2 = "HOVER_PAYMENT_METHOD_v2";

    @NotNull
    public static final String CLICK_BUY_MORE_BUTTON_v2 = "CLICK_BUY_MORE_BUTTON_v2";

    @NotNull
    public static final String PRODUCT_BRAND_SHOP_ID = "Brand_Shop_ID";

    @NotNull
    public static final String HOVER_GO_NEXT_BUTTON_v2 = "HOVER_GO_NEXT_BUTTON_v2";

    @NotNull
    public static final String HOVER_SEX_FIELD_v2 = "HOVER_SEX_FIELD_v2";

    /**
     * One of four REMOTE_BUTTON_*_CLICK tokens: HOME, SLEEP, VOICE and BACK. Unlike most CLICK_
     * tokens, their name ends in _CLICK and has no _v2 suffix.
     */
    @NotNull
    public static final String REMOTE_BUTTON_HOME_CLICK = "REMOTE_BUTTON_HOME_CLICK";

    @NotNull
    public static final String HOVER_PROMOTION = "HOVER_PROMOTION";

    @NotNull
    public static final String CLICK_GO_NEXT_BUTTON_v2 = "CLICK_GO_NEXT_BUTTON_v2";

    @NotNull
    public static final String CLICK_QUICKPAY_CANCEL_v2 = "CLICK_QUICKPAY_CANCEL_v2";

    @NotNull
    public static final String HOVER_OFFICE_HOURS_BUTTON_v2 = "HOVER_OFFICE_HOURS_BUTTON_v2";

    @NotNull
    public static final String LOAD_MOCA_PAGE_v2 = "LOAD_MOCA_PAGE_v2";

    @NotNull
    public static final String CLICK_ADD_TO_CART_BUTTON_v2 = "CLICK_ADD_TO_CART_BUTTON_v2";

    /**
     * The value is shortened to "cli_new_cancel", as CLIENT_ORDER_CANCEL is to "cli_order_cancel".
     * Any matching must use the shortened form.
     */
    @NotNull
    public static final String CLIENT_NEW_CANCEL = "cli_new_cancel";

    @NotNull
    public static final String CLICK_BACK_TO_HOME_BUTTON_v2 = "CLICK_BACK_TO_HOME_BUTTON_v2";

    @NotNull
    public static final String HOVER_CHANGE_RECIPIENT_BUTTON_v2 = "HOVER_CHANGE_RECIPIENT_BUTTON_v2";

    @NotNull
    public static final String HOVER_CHECKOUT_AGAIN_BUTTON_v2 = "HOVER_CHECKOUT_AGAIN_BUTTON_v2";

    @NotNull
    public static final String CLICK_CATEGORY_v2 = "CLICK_CATEGORY_v2";

    @NotNull
    public static final String CLICK_YES_BUTTON_POP_UP_v2 = "CLICK_YES_BUTTON_POP_UP_v2";

    @NotNull
    public static final String HOVER_ADDRESS_FIELD_v2 = "HOVER_ADDRESS_FIELD_v2";

    @NotNull
    public static final String HOVER_ADDRESS_TYPE_v2 = "HOVER_ADDRESS_TYPE_v2";

    /**
     * The stored text is spelled "locaction", as is KEY_LOCATION's "locaction_updated". A key
     * typed by hand as "location" would not match either value.
     */
    @NotNull
    public static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting_locaction_updates";

    @NotNull
    public static final String HOVER_CHECKOUT_BUTTON_v2 = "HOVER_CHECKOUT_BUTTON_v2";

    @NotNull
    public static final String CLIENT_ORDER_CANCEL = "cli_order_cancel";

    @NotNull
    public static final String CLICK_COLLECTION_FROM_APP_POP_UP_HOME = "CLICK_COLLECTION_FROM_APP_POP_UP_HOME";

    @NotNull
    public static final String CLICK_HOT_DEAL_FROM_HOME = "CLICK_HOT_DEAL_FROM_HOME";

    /**
     * One of the LOAD_..._PAGE_v2 tokens, with the MOMO, COD and MOCA ones. Each is a distinct
     * string from LOAD_PAYMENT_METHOD_PAGE_v2.
     */
    @NotNull
    public static final String LOAD_VNPAY_PAGE_v2 = "LOAD_VNPAY_PAGE_v2";

    @NotNull
    public static final String CLICK_PROMOTION = "CLICK_PROMOTION";

    @NotNull
    public static final String CLICK_PRODUCT_FROM_ASSISTANT = "CLICK_PRODUCT_FROM_ASSISTANT";

    @NotNull
    public static final String CLICK_PRODUCT_FROM_COLLECTION = "CLICK_PRODUCT_FROM_COLLECTION";

    @NotNull
    public static final String CLICK_REMOVE_PRODUCT_BUTTON_v2 = "CLICK_REMOVE_PRODUCT_BUTTON_v2";

    @NotNull
    public static final String REMOTE_BUTTON_SLEEP_CLICK = "REMOTE_BUTTON_SLEEP_CLICK";

    @NotNull
    public static final String REMOTE_BUTTON_VOICE_CLICK = "REMOTE_BUTTON_VOICE_CLICK";

    @NotNull
    public static final String CLICK_FROM_PRODUCT_APP_POP_UP_BRANDSHOP = "CLICK_FROM_PRODUCT_APP_POP_UP_BRANDSHOP";

    @NotNull
    public static final String CLICK_LIVESTREAM = "CLICK_LIVESTREAM";

    @NotNull
    public static final String HOVER_LIVESTREAM = "HOVER_LIVESTREAM";

    @NotNull
    public static final String HOVER_KEYBOARD_BUTTON_v2 = "HOVER_KEYBOARD_BUTTON_v2";

    @NotNull
    public static final String REMOTE_BUTTON_BACK_CLICK = "REMOTE_BUTTON_BACK_CLICK";

    @NotNull
    public static final String HOVER_CITY_VALUE_v2 = "HOVER_CITY_VALUE_v2";

    @NotNull
    public static final String HOVER_ORDER_v2 = "HOVER_ORDER_v2";

    @NotNull
    public static final String CLICK_ORDER_v2 = "CLICK_ORDER_v2";

    @NotNull
    public static final String CLICK_REMOVE_RECIPIENT_CANCEL_v2 = "CLICK_REMOVE_RECIPIENT_CANCEL_v2";

    /**
     * Lower-case "livestream" is a different string from the CLICK_LIVESTREAM and HOVER_LIVESTREAM
     * tokens and from CLICK_LIVESTREAM_FROM_HOME.
     */
    @NotNull
    public static final String LIVESTREAM = "livestream";

    @NotNull
    public static final String HOVER_ADD_TO_CART_BUTTON_v2 = "HOVER_ADD_TO_CART_BUTTON_v2";

    /**
     * In the OAuth device flow this token endpoint comes second. The client first posts to
     * OAUTH_DEVICE_CODE_URL for device and user codes, then polls here with OAUTH_GRANT_TYPE until
     * the user approves.
     */
    @NotNull
    public static final String OAUTH_DEVICE_TOKEN_URL = "https://oauth2.googleapis.com/token";

    @NotNull
    public static final String OAUTH_DEVICE_CODE_URL = "https://oauth2.googleapis.com/device/code";

    @NotNull
    public static final String CLICK_QUICK_PAY_FROM_PRODUCT_DETAIL = "CLICK_QUICK_PAY_FROM_PRODUCT_DETAIL";

    @NotNull
    public static final String LOAD_MOMO_PAGE_v2 = "LOAD_MOMO_PAGE_v2";

    @NotNull
    public static final String CLICK_ADDRESS_TYPE_v2 = "CLICK_ADDRESS_TYPE_v2";

    @NotNull
    public static final String KEY_LOCATION = "locaction_updated";

    @NotNull
    public static final String CLICK_BIRTHDAY_FIELD_v2 = "CLICK_BIRTHDAY_FIELD_v2";

    @NotNull
    public static final String CLICK_LIVESTREAM_FROM_HOME = "CLICK_LIVESTREAM_FROM_HOME";

    @NotNull
    public static final String CLICK_FROM_PRODUCT_APP_POP_UP_HOME = "CLICK_FROM_PRODUCT_APP_POP_UP_HOME";

    @NotNull
    public static final String CLICK_REDUCE_QUANTITY_BUTTON_v2 = "CLICK_REDUCE_QUANTITY_BUTTON_v2";

    @NotNull
    public static final String CLICK_BACK_TO_TOP_BUTTON_v2 = "CLICK_BACK_TO_TOP_BUTTON_v2";

    @NotNull
    public static final String CLICK_ADDRESS_FIELD_v2 = "CLICK_ADDRESS_FIELD_v2";

    @NotNull
    public static final String HOVER_CHILD_CATEGORY_v2 = "HOVER_CHILD_CATEGORY_v2";

    /**
     * A Vietnamese display label with diacritics and spaces around the slash. String.equals
     * compares exact code units, so a decomposed Unicode form of the same text compares unequal.
     * The source must also be compiled as UTF-8 for the literal to keep these characters.
     */
    @NotNull
    public static final String ADDRESS_TYPE_HOME = "Nhà riêng / Chung cư";

    /**
     * Same rules as ADDRESS_TYPE_HOME: an exact Vietnamese label whose precomposed characters and
     * spacing must match character for character.
     */
    @NotNull
    public static final String ADDRESS_TYPE_COMPANY = "Cơ quan / Công ty";

    @NotNull
    public static final String PROMOTION_MODEL = "promotionModel";

    @NotNull
    public static final String LOAD_COD_PAGE_v2 = "LOAD_COD_PAGE_v2";

    @NotNull
    public static final String LOAD_COLLECTION_DETAILS_v2 = "LOAD_COLLECTION_DETAILS_v2";

    @NotNull
    public static final String HOVER_CONTINUE_SHOPPING_BUTTON_v2 = "HOVER_CONTINUE_SHOPPING_BUTTON_v2";

    @NotNull
    public static final String CLICK_HISTORY_FROM_HOME = "CLICK_HISTORY_FROM_HOME";

    @NotNull
    public static final String CLICK_SUBMIT_NEW_RECIPIENT_v2 = "CLICK_SUBMIT_NEW_RECIPIENT_v2";

    @NotNull
    public static final String HOVER_SUBMIT_NEW_RECIPIENT_v2 = "HOVER_SUBMIT_NEW_RECIPIENT_v2";

    @NotNull
    public static final String HOVER_SUB_TAB_v2 = "HOVER_SUB_TAB_v2";

    @NotNull
    public static final String CLICK_CART_BUTTON_v2 = "CLICK_CART_BUTTON_v2";

    @NotNull
    public static final String CLICK_REMOVE_RECIPIENT_CONFIRM_v2 = "CLICK_REMOVE_RECIPIENT_CONFIRM_v2";

    @NotNull
    public static final String APP_OPEN_v2 = "APP_OPEN_v2";

    @NotNull
    public static final String HOVER_SUBMIT_KEYWORD_v2 = "HOVER_SUBMIT_KEYWORD_v2";

    @NotNull
    public static final String CLICK_COMPLETE_BUTTON_v2 = "CLICK_COMPLETE_BUTTON_v2";

    @NotNull
    public static final String CLICK_INPUT_FIELD_v2 = "CLICK_INPUT_FIELD_v2";

    /**
     * The constant is named PRE_SCREEN but stores "previous_screen". Callers comparing by value
     * need the full word.
     */
    @NotNull
    public static final String PRE_SCREEN = "previous_screen";

    @NotNull
    public static final String HOVER_BUY_MORE_BUTTON_v2 = "HOVER_BUY_MORE_BUTTON_v2";

    @NotNull
    public static final String HOVER_BUY_AGAIN_BUTTON_v2 = "HOVER_BUY_AGAIN_BUTTON_v2";

    @NotNull
    public static final String CLICK_SEX_VALUE_v2 = "CLICK_SEX_VALUE_v2";

    @NotNull
    public static final String HOVER_BIRTHDAY_FIELD_v2 = "HOVER_BIRTHDAY_FIELD_v2";

    @NotNull
    public static final String TIME_CHANGE_STATUS = "TIME_CHANGE_STATUS";

    @NotNull
    public static final String CLICK_PRODUCT_FROM_GOOGLE_SEARCH_ASSISTANT = "CLICK_PRODUCT_FROM_GOOGLE_SEARCH_ASSISTANT";

    @NotNull
    public static final String CLICK_EDIT_PROFILE_BUTTON_v2 = "CLICK_EDIT_PROFILE_BUTTON_v2";

    @NotNull
    public static final String CLICK_CANCEL_ORDER_BUTTON_v2 = "CLICK_CANCEL_ORDER_BUTTON_v2";

    @NotNull
    public static final String CLICK_HIGHLIGHT_v2 = "CLICK_HIGHLIGHT_v2";

    @NotNull
    public static final String HOVER_DEAL_CATEGORY_v2 = "HOVER_DEAL_CATEGORY_v2";

    @NotNull
    public static final String CLOSE_POPUP_v2 = "CLOSE_POPUP_v2";

    /**
     * Spells WISH_LIST with an underscore, while CLICK_WISHLIST_BUTTON_v2 and the REMOVE_WISHLIST
     * tokens use WISHLIST. The spellings do not match each other.
     */
    @NotNull
    public static final String CLICK_PRODUCT_FROM_WISH_LIST = "CLICK_PRODUCT_FROM_WISH_LIST";

    @NotNull
    public static final String HOVER_QUICKPAY_BUTTON_v2 = "HOVER_QUICKPAY_BUTTON_v2";

    @NotNull
    public static final String CLICK_NH1_FROM_APP_POP_UP_HOME = "CLICK_NH1_FROM_APP_POP_UP_HOME";

    @NotNull
    public static final String CLICK_PRODUCT_DETAILS_BUTTON_v2 = "CLICK_PRODUCT_DETAILS_BUTTON_v2";

    @NotNull
    public static final String HOVER_VIDEO_COVER_v2 = "HOVER_VIDEO_COVER_v2";

    @NotNull
    public static final String CLICK_INPUT_VOUCHER_MENU_v2 = "CLICK_INPUT_VOUCHER_MENU_v2";

    @NotNull
    public static final String HOVER_SUBMIT_RECIPIENT_ADDRESS_v2 = "HOVER_SUBMIT_RECIPIENT_ADDRESS_v2";

    @NotNull
    public static final String CLICK_SUBMIT_ADDRESS_BUTTON_v2 = "CLICK_SUBMIT_ADDRESS_BUTTON_v2";

    /**
     * Created once during class initialization. INSTANCE is not a compile-time constant, so
     * reading it loads and initialises the class, which reading the String constants does not. The
     * object holds no state, so every constant is equally reachable through the class name.
     */
    @NotNull
    public final static QuickstartPreferences INSTANCE = new QuickstartPreferences();
}
