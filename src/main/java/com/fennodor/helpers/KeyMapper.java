/*
 * Gathers shared string and number constants: preference and storage keys, intent and broadcast
 * action names, JSON field names, adapter view types, request codes and service base addresses.
 * Because they sit in one class, changing a value here changes it for every user of the field, and
 * anything already saved or sent under the old string no longer matches.
 */
package com.fennodor.helpers;

public class KeyMapper {

    public final static String FENNODOR_PREF_KEY = "fennodor";
    /**
     * These two hold fully qualified class names rather than plain keys, so they stay correct only
     * while those classes keep their names and packages.
     */
    public final static String EPUB_READER_ID_KEY = "net.nightwhistler.pageturner.activity.ReadingActivity";
    public final static String PDF_READER_ID_KEY = "com.radaee.reader.PDFViewAct";
    /**
     * The three view types must stay distinct so the three row kinds can be told apart: 0 is an
     * item, 1 a loading row and 2 a header.
     */
    public final static int VIEW_TYPE_ITEM = 0;
    public final static int VIEW_TYPE_LOADING = 1;
    public final static int VIEW_TYPE_HEADER = 2;

    /**
     * Fields without final, like this one, can be reassigned at run time, and every class that
     * reads the field afterwards sees the new value.
     */
    public static String RESULT_KEY = "result";
    public static String OUTPUT_KEY = "output";
    public final static String HIDE_MAIN_LOADING_KEY = "HIDE_LOADING";
    public final static String SHOW_MAIN_CENTER_LOADING_KEY = "SHOW_LOADING_CIR";
    public final static String SHOW_MAIN_BOTTOM_LOADING_KEY = "SHOW_LOADING_HOR";
    public static final String READING_BOOKS_UPDATE_KEY = "READING_BOOKS_UPDATE_KEY";
    public static String NOTIFICATION_UPDATE_KEY = "NOTIFICATION_UPDATE_KEY";
    public static final String FENNODOR_DEVICE_ID_KEY = "FennodorDeviceId";
    /**
     * The stored string differs from the field name; matching is done on the value, so the name
     * can change freely but the value cannot.
     */
    public static final String FENNODOR_PUSH_ID_KEY = "getDeviceIdPerFCM";
    public static final String FENNODOR_LAST_HOME_KEY = "fennodorLastHome";
    public static final String CHANGE_NET_KEY = "INTERNET_FENNODOR";
    public final static String STARTUP_REQUEST_RECEIVER_KEY = "Startup_Request_Receiver_Key";
    /**
     * Holds the same string as USER_TOKEN_KEY below, so both fields address one entry in any store
     * they are used with.
     */
    public static final String USER_DEVICE_TOKEN_KEY = "user_device_token_key";
    public static final String DEVICE_LIMITED_ERROR ="DEVICE_LIMITED_ERROR" ;

    /**
     * The two request codes, 27777 and 37777, are distinct, so a result can be routed back to the
     * request that produced it.
     */
    public static final int LOGIN_REQ_CODE = 27777;
    public static final int LOGIN_INTRO_CODE = 37777;
    public final static String FAVORITES_LIST_UPDATE_KEY = "FAVORITES_LIST_UPDATE_KEY";
    /**
     * The v2 suffix is part of the key itself, so values saved under the same names without it are
     * not read through these fields.
     */
    public static final String USER_ID_KEY = "user_idv2";
    public static final String PASSWORD_KEY = "passwordv2";
    public static final String USER_NAME_KEY = "usernamev2";
    public static final String INCREASE_CASH_SRC_KEY = "INCREASE_CASH_SRC_KEY";
    public static final String V_MOBILE_KEY = "V_MOBILE_KEY";
    public static final String IS_CUSTOMER = "IS_CUSTOMER";
    /**
     * Ends with token= so a token can be appended directly to form the full address.
     */
    public final static String FENNODOR_SUB_DESC_URL = "https://bookstore.example/subscription/about?token=";
    public static final String SUB_MODE_PREF_KEY = "sub_mode";
    public static final String SUBSCRIPTION_PROFILE_PREF_KEY = "subscription_profile_text";
    public  static final String SUB_CURRENT_PLAN_KEY = "SUB_CURRENT_PLAN_KEY";
    public static final String USER_TOKEN_KEY = "user_device_token_key";
    public static final String BOOK_OVERVIEW_PAGE_KEY = "BOOK_OVERVIEW_PAGE";
    public static final String VIDEO_BOOK_OVERVIEW_PAGE_KEY = "VIDEO_BOOK_OVERVIEW_PAGE";
    public static final String PODCAST_OVERVIEW_PAGE_KEY = "PODCAST_OVERVIEW_PAGE";
    public static final String AUDIO_BOOK_OVERVIEW_PAGE_KEY = "AUDIO_BOOK_OVERVIEW_PAGE";
    public static final String VIDEO_SINGLE_OVERVIEW_PAGE_KEY = "VIDEO_SINGLE_OVERVIEW_PAGE";
    public final static String SHOW_SUB_AUDIO_LIMITATION_DIALOG_RECEIVER_KEY = "SHOW_SUB_AUDIO_LIMITATION_DIALOG_RECEIVER_KEY";
    public static final String SYNC_ID_KEY = "SYNC_ID_KEY";
    public static final String SYNC_IS_GET = "syncIsGet";
    public static final String USER_INFO_KEY = "userInfo";
    public static final String USER_FAV_COUNT_KEY = "userFavCount";
    public static final String SOURCE_CALLING_STARTUP_KEY = "source_calling_startup";
    public static String FENNODOR_APP_ID_KEY = "set in main application";
    public static String APP_PACKAGE_ID_KEY = "bundle";


    public static final String THEME_MODE_KEY = "THEME_MODE_KEY";
    public static final String APP_SHOULD_SYNC_KEY = "libraryShouldSync";
    public static String BOOK_ID_KEY = "book_id";

    public static String ALL_CANCEL = "allDownloadCancel";
    public static String PACKAGE_ID_KEY = "packageId";
    public static String ERROR_KEY = "error";
    public static String MESSAGE_KEY = "message";

    /**
     * Base addresses here end with a slash, so relative paths can be appended without adding one.
     */
    public static String MERGE_ADDRESS_URL = "https://api2-stage.bookstore.example/api/start/";

    public static String COMPONENT_LIST_KEY = "components";
    public static String COMPONENT_PAGE_NAME_KEY = "pageName";
    public static String COMPONENT_SETTING_KEY = "setting";
    public static String COMPONENT_ENGINE_VER_KEY = "engineVersion";


    public static String PAGE_KEY = "page";
    public static String PAY_CREDIT_KEY = "usdPayment";
    public static String FENNODOR_MAIN_CONFIG_KEY = "fidiboMainConfig2";
    public static String FIDIBOX_MAIN_CONFIG_KEY = "plusMainConfig2";
    public static String CHANNEL_ID_KEY = "channelId";
    public static final String CACHE_SESSION_KEY = "cached_session_id";
    public static String IS_SUCCESS_KEY = "IS_SUCCESS_KEY";
    public static String FENNODOR_BOOK_COUNT_KEY = "book_count_in_fennodor";
    public static String CDN_IMAGE_ADDRESS = "https://cdn.bookstore.example";
    public static final String LAST_VERSION_UPDATED_KEY = "LastVersionUpdated";
    public static String SPECIAL_PAGE_REFRESH_KEY = "SPECIAL_PAGE_REFRESH_KEY";
    public static String DEVICE_STATUS_FIRE_KEY = "DEVICE_STATUS_FIRE_KEY";
    public static String FORCE_LOGOUT_KEY = "FORCE_LOGOUT_KEY";
    public static String USE_CREDIT_KEY = "useCredit";
    public static String PAYMENT_TYPE_KEY = "paymentTarget";

    public static String SESSION_CALLBACK_RECEIVER = "SESSION_CALLBACK_RECEIVER";
    public static String SESSION_KEY = "session";

    public static String DISCOUNT_CODE_KEY = "discountCode";
    public static String SET_GIFT_CARD_URL_KEY = "https://bookstore.example/gift?view=inapp";
    /**
     * The %s slot takes one argument through String.format, and the token is appended after the
     * trailing token=.
     */
    public static String CONTENT_GIFT_KEY = "https://bookstore.example/addgift/%s?view=inapp&token=";
    public static String GATEWAY_KEY = "gatewayName";
    public static String PAYMENT_ADDRESS_URL = "https://payment.bookstore.example/api/";
    public static String USER_LOGIN_RECEIVER_KEY = "USER_LOGIN_RECEIVER_KEY";
    public static String USER_LOGOUT_RECEIVER_KEY = "USER_LOGOUT_RECEIVER_KEY";
    public static String CHANGE_PASS_RECEIVER_KEY = "CHANGE_PASS_RECEIVER_KEY";

    /**
     * The field name says COMPLETED but the value says COMPLETE; senders and receivers must use
     * this field, or the exact value, to match.
     */
    public static String SYNC_IS_COMPLETED_KEY = "SYNC_IS_COMPLETE_KEY";
    public static String SHOW_PLAYER_LIST_KEY = "SHOW_PLAYER_LIST_KEY";
    public static String SHOW_PLAYER_KEY = "SHOW_PLAYER_KEY";
    public static String NOTIFY_MEDIA_TOC_LIST = "NOTIFY_MEDIA_TOC_LIST";
    public static String SHOW_PLAYER_FROM_HOME_KEY = "SHOW_PLAYER_FROM_HOME_KEY";
    public static String NEED_UPDATE_UI_KEY = "NEED_UPDATE_UI_KEY";
    public static String UPDATE_DASHBOARD_ROW_COUNT_KEY = "UPDATE_DASHBOARD_ROW_COUNT_KEY";
    public static String UPDATE_DASHBOARD_CHANNEL_COUNT_KEY = "UPDATE_DASHBOARD_CHANNEL_COUNT_KEY";

}
