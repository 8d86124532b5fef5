/*
 * Holds only compile-time string constants shared across the ad library, grouped as loggers, entry
 * keys, params-map keys, cap and cache keys, type codes, native asset names, HTTP headers, device
 * and environment markers, referrer keys, broadcast actions and lookup pairs. Many constants in a
 * group share one value, so code that uses any of them reads or writes the same entry. The class
 * keeps no state and needs no call order. Because `static final` strings with literal values are
 * inlined into the classes that use them, changing a value means recompiling every class that
 * reads it.
 */
package com.norbenix.config;

/**
 * Names and keys of the ad library: logger names, getValue keys, params-map keys, config rule
 * keys, source codes, HTTP and device constants.
 */
public final class ThriftFieldNames {
    /**
     * The private constructor stops instances, so everything is reached through the class name.
     */
    private ThriftFieldNames() {
    }

    // Logger names
    public static final String LOG_TAG = "norbenix";
    public static final String LOGGER_NAME = "norbenix";
    public static final String LOG_NAME = "norbenix";
    public static final String bN = "norbenix";
    /**
     * These sub-logger names all begin with the shared "norbenix" name and a dot, so a filter on
     * that prefix matches all of them.
     */
    public static final String LOG_TAG_FB_NATIVE = "norbenix.fb_native";
    public static final String MRAID_LOGGER = "norbenix.mraid";
    public static final String SYSTEM_PROPERTY_LOGGER = "norbenix.sysprop";

    // Keys of AdEvent.getValue; the names of one role share one value, since the engine reads each role with one key
    public static final String CONFIG_KEY = "config";
    /**
     * Every constant from here down to `cc` holds "config", and Java compares the strings by
     * content, so any of these names reaches the same entry; giving one a new value splits it from
     * the rest.
     */
    public static final String KEY_CONFIG = "config";
    public static final String SETTINGS_KEY = "config";
    public static final String KEY_SETTINGS = "config";
    public static final String AD_CONFIG = "config";
    public static final String KEY_AD_CONFIG = "config";
    public static final String EXTRA_CONFIG = "config";
    public static final String METADATA_CONFIG = "config";
    public static final String cc = "config";
    /**
     * Every constant in this run, including `TIMESTAMP_KEY` and `KEY_TIMEOUT`, holds "cache_ttl",
     * so none of them names a separate timestamp or timeout entry.
     */
    public static final String CACHE_TTL_KEY = "cache_ttl";
    public static final String KEY_CACHE_TTL = "cache_ttl";
    public static final String EXPIRY_KEY = "cache_ttl";
    public static final String CACHE_TTL = "cache_ttl";
    public static final String METADATA_EXPIRY = "cache_ttl";
    public static final String TIMESTAMP_KEY = "cache_ttl";
    public static final String KEY_TIMEOUT = "cache_ttl";
    public static final String cs = "cache_ttl";
    public static final String KEY_CHILD_ADS = "child_ads";
    public static final String AD_LIST_KEY = "child_ads";
    public static final String KEY_ITEMS = "child_ads";
    public static final String KEY_ADS = "child_ads";
    public static final String GROUPS_KEY = "child_ads";
    /**
     * The three constants holding "multi_ad" are interchangeable in any lookup.
     */
    public static final String MULTI_LOAD_KEY = "multi_ad";
    public static final String KEY_MULTI_AD = "multi_ad";
    public static final String CUSTOM_FLAG_KEY = "multi_ad";
    /**
     * All thirteen constants from here to `EXTRA_PLACEMENT_ID` hold "zone", so an ad id, a slot id
     * and an ad type stored under these names would overwrite one another.
     */
    public static final String KEY_ZONE = "zone";
    public static final String ZONE_KEY = "zone";
    public static final String ZONE = "zone";
    public static final String SOURCE_KEY = "zone";
    public static final String SLOT_ID_KEY = "zone";
    public static final String POS_ID_KEY = "zone";
    public static final String AD_UNIT_ID_KEY = "zone";
    public static final String METADATA_AD_UNIT = "zone";
    public static final String TRACKING_ID_KEY = "zone";
    public static final String KEY_AD_ID = "zone";
    public static final String AD_ID_KEY = "zone";
    public static final String KEY_AD_TYPE = "zone";
    public static final String EXTRA_PLACEMENT_ID = "zone";
    /**
     * Unlike its neighbours, this key holds a value of its own.
     */
    public static final String EXTRA_REWARD_AMOUNT = "reward_amount";

    // Keys of the params map an adapter's load gets (AdUtils), pairwise distinct
    public static final String KEY_AD_INFO = "ad_info";
    public static final String KEY_AD_DETAILS = "ad_details";
    public static final String KEY_AD_METADATA = "ad_metadata";
    public static final String KEY_PLACEMENT = "placement";
    public static final String KEY_REQUEST_ID = "request_id";
    public static final String KEY_PRIORITY = "priority";
    public static final String KEY_RANK = "rank";
    public static final String KEY_CLICK_URL = "size";
    public static final String KEY_IMPRESSION_URL = "impression_url";
    public static final String KEY_CACHE_KEY = "cache_key";
    public static final String KEY_TEST_MODE = "test_mode";

    // Engine: slots, quota rule keys ("k@n|k@n"), frequency rules, caps, cache intervals
    public static final String DEFAULT_SLOT = "default";
    /**
     * "all" here is the same string as `CLICK_AREA_ALL`, so the two compare equal wherever they
     * meet.
     */
    public static final String DEFAULT_TYPE = "all";
    public static final String SKIP_ALL_KEY = "skip";
    public static final String SLOT_CAP_KEY = "slot";
    public static final String ADS_CAP_KEY = "before";
    public static final String ADAPTER_CAP_KEY = "self";
    public static final String PAGE_CAP_KEY = "level";
    public static final String COUNT_CAP_KEY = "above";
    public static final String TIME_KEY = "install";
    public static final String PREFS_NAME = "norbenix_ads";
    /**
     * The two prefixes differ, so keys built by appending the same suffix to each stay distinct;
     * for example, suffix "5" gives "cap_time_5" and "cap_count_5".
     */
    public static final String CACHE_KEY_PREFIX = "cap_time_";
    public static final String CACHE_TIME_PREFIX = "cap_count_";
    public static final String LEGACY_KEY = "legacy";
    /**
     * Holds the same string as `DEFAULT_SLOT`.
     */
    public static final String DEFAULT_KEY = "default";
    /**
     * The value is `DEFAULT_KEY` joined to `INTERVAL_SUFFIX`: "default" + "_interval" gives
     * "default_interval". A key built that way from the default key therefore equals this
     * constant.
     */
    public static final String DEFAULT_INTERVAL_KEY = "default_interval";
    public static final String INTERVAL_SUFFIX = "_interval";

    // Source host/zone codes and flags (compared ignoring case)
    public static final String FULL_SCREEN = "fullscreen";
    public static final String POPUP = "popup";
    public static final String NATIVE_EXPRESS = "native_express";
    /**
     * Holds the same value as `NATIVE_EXPRESS`.
     */
    public static final String SUB_TYPE_NATIVE_EXPRESS = "native_express";
    public static final String KEY_SUB_TYPE = "sub_type";
    public static final String TYPE_FEED = "feed";
    public static final String TYPE_FULL_SCREEN = "fullscreen";
    /**
     * `TYPE_INTERSTITIAL` and `DEFAULT_AD_STYLE` hold the same string, as do `TYPE_SPLASH` and
     * `SPLASH_AD_STYLE`.
     */
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_SPLASH = "splash";
    public static final String FULLSCREEN_TYPE = "fullscreen";
    public static final String FULLSCREEN_ALT_TYPE = "fullscreen_video";
    public static final String INTERACTION_TYPE = "interaction";
    public static final String INTERACTION_ALT_TYPE = "interaction_express";
    public static final String IMAGE_AD_TYPE = "image";
    public static final String NATIVE_TYPE = "native";
    public static final String SPLASH_AD_STYLE = "splash";
    public static final String DEFAULT_AD_STYLE = "interstitial";
    /**
     * The four default names here hold "default", the same as `DEFAULT_SLOT`, `MODE_DEFAULT` and
     * the other "default" constants in this class.
     */
    public static final String DEFAULT_ZONE = "default";
    public static final String DEFAULT_PLACEMENT = "default";
    public static final String DEFAULT_SOURCE = "default";
    public static final String DEFAULT_HOST = "default";
    /**
     * All five constants from here to `bM` hold "reward".
     */
    public static final String REWARD_ZONE = "reward";
    public static final String REWARDED_ZONE = "reward";
    public static final String REWARD_TYPE = "reward";
    public static final String ZONE_REWARD = "reward";
    public static final String bM = "reward";
    public static final String REWARDED_FALLBACK_TYPE = "fallback";
    /**
     * These flag names are distinct values, so each names its own entry.
     */
    public static final String DEMAND_ONLY_KEY = "demand_only";
    public static final String KEY_CACHED = "cached";
    public static final String EXPRESS_FLAG = "express";
    public static final String VIDEO_TAG = "video";
    public static final String MODE_VIEW_BIND = "view_bind";
    public static final String MODE_DEFAULT = "default";
    public static final String CLICK_VIEW_KEY = "click_view";
    public static final String TAG_LIST_KEY = "default";
    public static final String TAG_SEPARATOR = "default";
    public static final String CLICK_AREA_ALL = "all";
    public static final String CLICK_AREA_DEFAULT = "default";
    public static final String TARGET_TYPE_DEFAULT = "default";
    public static final String TARGET_TYPE_ALTERNATE = "alternate";
    public static final String[] SEPARATOR = new String[]{"default"};

    // Native asset names (click areas)
    public static final String ASSET_BODY = "body";
    public static final String ASSET_CALL_TO_ACTION = "call_to_action";
    public static final String ASSET_HEADLINE = "headline";
    public static final String ASSET_ICON = "icon";
    public static final String ASSET_MEDIA = "media";
    public static final String ASSET_PRICE = "price";
    public static final String ASSET_STAR_RATING = "star_rating";
    public static final String ASSET_STORE = "store";

    // HTTP
    public static final String REQUEST_METHOD = "GET";
    public static final String FIRST_HEADER_NAME = "Accept";
    public static final String FIRST_HEADER_VALUE = "*/*";
    /**
     * `GZIP_ENCODING` is the value meant for this header.
     */
    public static final String ACCEPT_ENCODING_HEADER = "Accept-Encoding";
    public static final String GZIP_ENCODING = "gzip";
    public static final String USER_AGENT_HEADER = "User-Agent";
    public static final String DEFAULT_USER_AGENT = "Mozilla/5.0 (Linux; Android)";
    public static final String FOURTH_HEADER_NAME = "Cache-Control";
    public static final String FOURTH_HEADER_VALUE = "no-cache";
    public static final String FIFTH_HEADER_NAME = "Connection";
    public static final String FIFTH_HEADER_VALUE = "close";
    public static final String LAST_HEADER_NAME = "Accept-Language";
    public static final String LAST_HEADER_VALUE = "en-US,en;q=0.8";
    /**
     * "TLS" is a standard algorithm name accepted by `SSLContext.getInstance`.
     */
    public static final String SSL_PROTOCOL = "TLS";

    // Device and environment
    public static final String USER_AGENT_FORMAT = "Mozilla/5.0 (Linux; Android %s; %s Build/%s) AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36";
    /**
     * These are the standard Java HTTP proxy system properties. `System.getProperty` returns null
     * for either one when it is unset.
     */
    public static final String PROXY_HOST_PROPERTY = "http.proxyHost";
    public static final String PROXY_PORT_PROPERTY = "http.proxyPort";
    /**
     * These two strings are Linux network interface names.
     */
    public static final String VPN_INTERFACE_NAME = "tun0";
    public static final String ALT_VPN_INTERFACE_NAME = "ppp0";
    /**
     * A path is formed as prefix + pid + suffix; for example, pid 1234 gives "/proc/1234/cmdline".
     * That Linux file holds the process's arguments separated by NUL bytes.
     */
    public static final String PROCESS_FILE_PREFIX = "/proc/";
    public static final String PROCESS_FILE_SUFFIX = "/cmdline";
    public static final String CLOSE_METHOD_NAME = "close";
    public static final String CREATE_METHOD_NAME = "create";
    /**
     * This marker is a substring matched against a build tag string.
     */
    public static final String BUILD_TAG_MARKER = "test-keys";
    /**
     * The PATH environment variable is a colon-separated list of directories, each of which can be
     * joined with `PATH_MARKER_FILE_NAME`.
     */
    public static final String PATH_ENV_NAME = "PATH";
    public static final String PATH_MARKER_FILE_NAME = "su";
    public static final String MARKER_FILE_PATH = "/system/app/Superuser.apk";
    /**
     * The three paths are packed with ':' separators, so splitting on ":" yields
     * "/system/xbin/su", "/system/bin/su" and "/sbin/su".
     */
    public static final String MARKER_FILE_PATHS = "/system/xbin/su:/system/bin/su:/sbin/su";
    public static final String CONFIG_JSON_FILE_NAME = "norbenix_config.json";
    /**
     * "UTF-8" is a charset name accepted by `Charset.forName` and the `String` and reader
     * constructors.
     */
    public static final String CONFIG_JSON_CHARSET = "UTF-8";
    public static final String BUCKET_FILE_NAME = "norbenix_bucket";
    public static final String AD_ID_PREFS_NAME = "norbenix_ad_id";
    /**
     * `AD_ID_PREFS_NAME` names the preferences file, and this constant names the key inside it.
     */
    public static final String AD_ID_PREFS_KEY = "ad_id";
    public static final String DEFAULT_PREF_KEY = "bucket";
    public static final String DEFAULT_PREF_VALUE = "";
    /**
     * "phone" is the same value as Android's `Context.TELEPHONY_SERVICE`, so `getSystemService`
     * with it returns the telephony manager.
     */
    public static final String TELEPHONY_SERVICE_NAME = "phone";

    // Install referrer
    public static final String REFERRER_PREFS_NAME = "norbenix_referrer";
    /**
     * `REFERRER_KEY`, `INSTALL_BEGIN_TIME_KEY` and `CLICK_TIME_KEY` are distinct keys, so each
     * value keeps its own slot in the `REFERRER_PREFS_NAME` file.
     */
    public static final String REFERRER_KEY = "referrer";
    public static final String INSTALL_BEGIN_TIME_KEY = "install_begin_time";
    public static final String CLICK_TIME_KEY = "click_time";
    public static final String APPSFLYER_REFERRER_KEY = "af_referrer";
    /**
     * This constant holds an Android package name.
     */
    public static final String REFERRER_PROVIDER_PACKAGE = "com.android.vending";

    // Local broadcasts
    public static final String ACTION_DEFAULT = "com.norbenix.action.AD";
    /**
     * The value is `ACTION_DEFAULT` with "_PAYLOAD" appended, so a receiver registered for one of
     * these actions does not receive broadcasts sent with the other.
     */
    public static final String ACTION_PAYLOAD = "com.norbenix.action.AD_PAYLOAD";
    /**
     * This is the extra name under which a broadcast carries its payload.
     */
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String TAPJOY_CONNECTED_ACTION = "tapjoy_connected";
    public static final String w = "chartboost_started";

    // Key lookup tables (AdUtils.lookupPrimaryKey/SecondaryKey)
    public static final String PRIMARY_KEY_1 = "pk1";
    public static final String PRIMARY_VALUE_1 = "pv1";
    public static final String PRIMARY_KEY_2 = "pk2";
    public static final String PRIMARY_VALUE_2 = "pv2";
    public static final String PRIMARY_KEY_3 = "pk3";
    public static final String PRIMARY_VALUE_3 = "pv3";
    public static final String PRIMARY_KEY_4 = "pk4";
    public static final String PRIMARY_VALUE_4 = "pv4";
    public static final String PRIMARY_KEY_5 = "pk5";
    public static final String PRIMARY_VALUE_5 = "pv5";
    public static final String PRIMARY_KEY_6 = "pk6";
    public static final String PRIMARY_VALUE_6 = "pv6";
    public static final String PRIMARY_KEY_7 = "pk7";
    public static final String PRIMARY_VALUE_7 = "pv7";
    public static final String PRIMARY_KEY_8 = "pk8";
    public static final String PRIMARY_VALUE_8 = "pv8";
    public static final String PRIMARY_KEY_9 = "pk9";
    public static final String PRIMARY_VALUE_9 = "pv9";
    public static final String PRIMARY_KEY_10 = "pk10";
    public static final String PRIMARY_VALUE_10 = "pv10";
    public static final String PRIMARY_KEY_11 = "pk11";
    public static final String PRIMARY_VALUE_11 = "pv11";
    public static final String PRIMARY_KEY_12 = "pk12";
    public static final String PRIMARY_VALUE_12 = "pv12";
    public static final String PRIMARY_KEY_13 = "pk13";
    public static final String PRIMARY_VALUE_13 = "pv13";
    public static final String PRIMARY_KEY_14 = "pk14";
    public static final String PRIMARY_VALUE_14 = "pv14";
    public static final String PRIMARY_KEY_15 = "pk15";
    public static final String PRIMARY_VALUE_15 = "pv15";
    public static final String PRIMARY_KEY_16 = "pk16";
    public static final String PRIMARY_VALUE_16 = "pv16";
    public static final String PRIMARY_KEY_17 = "pk17";
    public static final String PRIMARY_VALUE_17 = "pv17";
    public static final String PRIMARY_KEY_18 = "pk18";
    public static final String PRIMARY_VALUE_18 = "pv18";
    public static final String PRIMARY_KEY_19 = "pk19";
    public static final String PRIMARY_VALUE_19 = "pv19";
    public static final String PRIMARY_KEY_20 = "pk20";
    public static final String PRIMARY_VALUE_20 = "pv20";
    public static final String PRIMARY_KEY_21 = "pk21";
    public static final String PRIMARY_VALUE_21 = "pv21";
    public static final String PRIMARY_KEY_22 = "pk22";
    public static final String PRIMARY_VALUE_22 = "pv22";
    public static final String PRIMARY_KEY_23 = "pk23";
    public static final String PRIMARY_VALUE_23 = "pv23";
    public static final String PRIMARY_KEY_24 = "pk24";
    public static final String PRIMARY_VALUE_24 = "pv24";
    public static final String PRIMARY_KEY_25 = "pk25";
    public static final String PRIMARY_VALUE_25 = "pv25";
    public static final String PRIMARY_KEY_26 = "pk26";
    public static final String PRIMARY_VALUE_26 = "pv26";
    public static final String PRIMARY_KEY_27 = "pk27";
    public static final String PRIMARY_VALUE_27 = "pv27";
    public static final String PRIMARY_KEY_28 = "pk28";
    public static final String PRIMARY_VALUE_28 = "pv28";
    public static final String PRIMARY_KEY_29 = "pk29";
    public static final String PRIMARY_VALUE_29 = "pv29";
    public static final String PRIMARY_KEY_30 = "pk30";
    public static final String PRIMARY_VALUE_30 = "pv30";
    public static final String PRIMARY_KEY_31 = "pk31";
    public static final String PRIMARY_VALUE_31 = "pv31";
    public static final String PRIMARY_KEY_32 = "pk32";
    public static final String PRIMARY_VALUE_32 = "pv32";
    public static final String PRIMARY_KEY_33 = "pk33";
    public static final String PRIMARY_VALUE_33 = "pv33";
    /**
     * There are five secondary pairs, named the same way with sk/sv and separate from the primary
     * ones.
     */
    public static final String SECONDARY_KEY_1 = "sk1";
    public static final String SECONDARY_VALUE_1 = "sv1";
    public static final String SECONDARY_KEY_2 = "sk2";
    public static final String SECONDARY_VALUE_2 = "sv2";
    public static final String SECONDARY_KEY_3 = "sk3";
    public static final String SECONDARY_VALUE_3 = "sv3";
    public static final String SECONDARY_KEY_4 = "sk4";
    public static final String SECONDARY_VALUE_4 = "sv4";
    public static final String SECONDARY_KEY_5 = "sk5";
    public static final String SECONDARY_VALUE_5 = "sv5";
}
