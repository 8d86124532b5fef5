/*
 * Holds one analytics record of forty fields (thirty-one strings, eight ints and two longs) and
 * converts it to and from Thrift protocol streams and org.json objects. A string field counts as
 * present when it is non-null, while the nine primitive fields keep their presence in a boolean
 * array that the setters, the full constructor, both read methods and clear() update. The TField
 * constants give each field its wire id, type code and JSON key, and all four read and write
 * methods go through them. Copying, deepEquals and compareTo walk the fields in declaration order.
 * validate() runs before each write, before a JSON read, and after a protocol read reaches its
 * stop marker.
 */
package com.an.analytics.event;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.json.JSONObject;

/**
 * Implements the raw TBase interface, so compareTo takes a plain Object, and the JSON read and
 * write methods are overrides of that interface as this library declares it.
 */
public class AnalyticsEvent implements TBase {
    private static final int ISSET_BIT_0 = 0;
    private static final int ISSET_BIT_8 = 8;
    private static final int ISSET_BIT_1 = 1;
    private static final int ISSET_BIT_4 = 4;
    private static final int ISSET_BIT_7 = 7;
    private static final int ISSET_BIT_2 = 2;
    private static final int ISSET_BIT_3 = 3;
    private static final int ISSET_BIT_6 = 6;
    private static final int ISSET_BIT_5 = 5;
    /**
     * Struct descriptor that write(TProtocol) passes to writeStructBegin; read(TProtocol) never
     * checks a struct name, so this value only affects output.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Each descriptor pairs a key, a Thrift type code and a field id, and also takes
     * CryptoHolder.getInstance() as a fourth argument. Its name() is the JSON key in both JSON
     * methods. Its id must match the case label in read(TProtocol), or a written field is skipped
     * on reading. The declaration order does not matter for encoding: read dispatches on id, and
     * write keeps its own ascending-id order, so eventId (16), declared first, is written
     * thirteenth.
     */
    public static final TField EVENT_ID_FIELD = new TField("B89606FD892A7316A0470FEF899F274C", (byte)11, (short)16, CryptoHolder.getInstance());
    public static final TField APP_KEY_FIELD = new TField("A1F0ACF14C08A1492B2047C431A88696", (byte)11, (short)1, CryptoHolder.getInstance());
    public static final TField DEVICE_ID_FIELD = new TField("B8B0ED755C001E79D5364ECDC83721A6", (byte)11, (short)2, CryptoHolder.getInstance());
    public static final TField INSTALL_ID_FIELD = new TField("693FFCDC2908101453EC3B02D1CCF01A", (byte)11, (short)3, CryptoHolder.getInstance());
    /**
     * Type 8 is Thrift's i32 code and is used for the int fields platform, appVersionCode,
     * sequence, eventType, level, count and retryCount; read(TProtocol) accepts these only when
     * the incoming type is also 8.
     */
    public static final TField PLATFORM_FIELD = new TField("6DFDE60FD789C08663A98CC23527208A", (byte)8, (short)4, CryptoHolder.getInstance());
    public static final TField OS_VERSION_FIELD = new TField("5E423A6C12205826F66D4532ADB0D036", (byte)11, (short)5, CryptoHolder.getInstance());
    public static final TField APP_VERSION_CODE_FIELD = new TField("385DAEC483F9D60E34F2E5BF27458100", (byte)8, (short)6, CryptoHolder.getInstance());
    public static final TField APP_VERSION_FIELD = new TField("9D12F6FE1214A8444044ADBF4E68E5A9", (byte)11, (short)7, CryptoHolder.getInstance());
    /**
     * Type 10 is Thrift's i64 code, matching the long startTime and endTime, which read(TProtocol)
     * reads with readI64.
     */
    public static final TField START_TIME_FIELD = new TField("4AFCD6472F0E2E270A7F3C6AB06588BD", (byte)10, (short)8, CryptoHolder.getInstance());
    public static final TField END_TIME_FIELD = new TField("B630B2A9A21C03DAB557D9E7237EF4C9", (byte)10, (short)9, CryptoHolder.getInstance());
    /**
     * Id 12 follows 9 directly. Ids 10 and 11 have no descriptor, so read(TProtocol) sends any
     * such incoming field to its default skip branch.
     */
    public static final TField SEQUENCE_FIELD = new TField("0BA1676F2E9E27FB7D22EF8104740DED", (byte)8, (short)12, CryptoHolder.getInstance());
    public static final TField SESSION_ID_FIELD = new TField("D29FF2C26C55AD2C54D32077F00A983D", (byte)11, (short)13, CryptoHolder.getInstance());
    public static final TField PAGE_NAME_FIELD = new TField("92CD6E644EC00EEB360ACA3FA2AF98DF", (byte)11, (short)14, CryptoHolder.getInstance());
    public static final TField REFERRER_FIELD = new TField("A9DE87C07FF91FE3EABB5DE01B2F0EBA", (byte)11, (short)20, CryptoHolder.getInstance());
    public static final TField USER_AGENT_FIELD = new TField("985FD62BFEF7259A0E187763020F02DA", (byte)11, (short)21, CryptoHolder.getInstance());
    public static final TField LOCALE_FIELD = new TField("2EF70DA054511541B26B64397960D29C", (byte)11, (short)22, CryptoHolder.getInstance());
    public static final TField TIMEZONE_FIELD = new TField("EF9ECD8F820B64CB5A50A84B13A588B4", (byte)11, (short)23, CryptoHolder.getInstance());
    public static final TField NETWORK_TYPE_FIELD = new TField("DAF0411BB25B451FBF1A1EB4295FD661", (byte)11, (short)24, CryptoHolder.getInstance());
    public static final TField CARRIER_FIELD = new TField("ABE031155C85121545E59D9B1B4981C1", (byte)11, (short)25, CryptoHolder.getInstance());
    public static final TField EVENT_TYPE_FIELD = new TField("708C6E419AB21A279C9EACE96E8D67A5", (byte)8, (short)26, CryptoHolder.getInstance());
    public static final TField CATEGORY_FIELD = new TField("D21B3EDDAA40BE6D55EBC3D102F30BFF", (byte)11, (short)27, CryptoHolder.getInstance());
    public static final TField ACTION_FIELD = new TField("E6631797DB1E84A607D14C4DECE929DD", (byte)11, (short)28, CryptoHolder.getInstance());
    public static final TField LABEL_FIELD = new TField("7F0F5DE17AA9F75FE3BA4BC26CC4F895", (byte)11, (short)29, CryptoHolder.getInstance());
    /**
     * Extra is declared among the 20s and 30s but carries id 50, so write places it after
     * errorCode (47) and before screenName (93).
     */
    public static final TField EXTRA_FIELD = new TField("65F6697D55C40991B6E7119947EBE9EB", (byte)11, (short)50, CryptoHolder.getInstance());
    public static final TField MESSAGE_FIELD = new TField("CD939184798D61313913C25977791F1A", (byte)11, (short)30, CryptoHolder.getInstance());
    public static final TField LEVEL_FIELD = new TField("5699753049FD350A1A2ADA67195CCDCF", (byte)8, (short)31, CryptoHolder.getInstance());
    public static final TField COUNT_FIELD = new TField("7720DB23DAAD4CB95E22FB641585FFEA", (byte)8, (short)32, CryptoHolder.getInstance());
    /**
     * Ids 93 to 103 form the tail of the struct; write emits them last, in the order screenName,
     * buildId, channel, region, countryCode, deepLink, retryCount, payload, source, traceId.
     */
    public static final TField SCREEN_NAME_FIELD = new TField("9D7FD17A6FF0CE1A1D55F755EDDF5F86", (byte)11, (short)93, CryptoHolder.getInstance());
    public static final TField BUILD_ID_FIELD = new TField("8BC1C822C510EFEEEA8D2426C7991EF5", (byte)11, (short)94, CryptoHolder.getInstance());
    public static final TField CHANNEL_FIELD = new TField("B2934429A0198DE39C39A49F4C95D601", (byte)11, (short)95, CryptoHolder.getInstance());
    public static final TField REGION_FIELD = new TField("D3E2791DE84EB8C93C2506A3BAD20679", (byte)11, (short)96, CryptoHolder.getInstance());
    public static final TField COUNTRY_CODE_FIELD = new TField("D74B3A79D996D2B26B318714BD521CAE", (byte)11, (short)97, CryptoHolder.getInstance());
    public static final TField DEEP_LINK_FIELD = new TField("5DA9FC7705493B3823CDF8BE38168170", (byte)11, (short)99, CryptoHolder.getInstance());
    public static final TField PAYLOAD_FIELD = new TField("3BCF4A33AEE7EFAF89CD288781A5282D", (byte)11, (short)101, CryptoHolder.getInstance());
    public static final TField SOURCE_FIELD = new TField("5FD8A45CBCDF84A64360BF1E3711967C", (byte)11, (short)102, CryptoHolder.getInstance());
    public static final TField TAG_FIELD = new TField("D8CA7D00FB5915E6FB8FC4A721ED0687", (byte)11, (short)40, CryptoHolder.getInstance());
    public static final TField METADATA_FIELD = new TField("8E413D6EE465D58930560652C0545497", (byte)11, (short)41, CryptoHolder.getInstance());
    public static final TField ERROR_CODE_FIELD = new TField("31B701D15D6F2C6D2B7A728C5715A2A2", (byte)11, (short)47, CryptoHolder.getInstance());
    public static final TField TRACE_ID_FIELD = new TField("22C79DD0A46C089A2B080B886C533FF1", (byte)11, (short)103, CryptoHolder.getInstance());
    /**
     * RetryCount has id 100, so in write it falls between deepLink (99) and payload (101), even
     * though it is declared last.
     */
    public static final TField RETRY_COUNT_FIELD = new TField("8CC167C7058AFAB37B0428B85B7B181E", (byte)8, (short)100, CryptoHolder.getInstance());
    // Tracks which primitive fields have been assigned.
    private boolean[] __isset_bit_vector = new boolean[9];
    /**
     * String fields keep no flag: null means absent. The has methods test for null, both write
     * methods skip null fields, and deepEquals and compareTo treat null against non-null as a
     * difference.
     */
    private String eventId;
    private String appKey;
    private String deviceId;
    private String installId;
    /**
     * A primitive field always holds a value, 0 before any assignment; whether that value counts
     * as set lives in __isset_bit_vector. This one uses index 0, and the nine primitives take
     * indices 0 to 8 in declaration order.
     */
    private int platform;
    private String osVersion;
    /**
     * Presence is tracked at index 1 of __isset_bit_vector.
     */
    private int appVersionCode;
    private String appVersion;
    /**
     * StartTime and endTime are the only longs; their flags sit at indices 2 and 3.
     */
    private long startTime;
    private long endTime;
    /**
     * Presence is tracked at index 4.
     */
    private int sequence;
    private String sessionId;
    private String pageName;
    private String referrer;
    private String userAgent;
    private String locale;
    private String timezone;
    private String networkType;
    private String carrier;
    /**
     * Presence is tracked at index 5.
     */
    private int eventType;
    private String category;
    private String action;
    private String label;
    private String extra;
    private String message;
    /**
     * Level and count use indices 6 and 7.
     */
    private int level;
    private int count;
    private String screenName;
    private String buildId;
    private String channel;
    private String region;
    private String countryCode;
    private String deepLink;
    private String payload;
    private String source;
    private String tag;
    private String metadata;
    private String errorCode;
    private String traceId;
    /**
     * RetryCount takes index 8, the last slot of the nine-element array, so another primitive
     * field would need a larger array.
     */
    private int retryCount;

    /**
     * Leaves every string null and every primitive 0 with all nine flags false, so the new event
     * reports nothing present until a setter, a constructor copy or a read fills it.
     */
    public AnalyticsEvent() {
    }

    /**
     * Builds a copy of other field by field. The flags are copied first, so presence matches
     * exactly. Strings are shared by reference, which is harmless because String is immutable. A
     * null argument throws NullPointerException at the first access.
     */
    public AnalyticsEvent(AnalyticsEvent other) {
        boolean[] otherBits = other.__isset_bit_vector;
        // Copies other's length, which is always 9 because every instance gets a nine-element
        // array.
        System.arraycopy(otherBits, 0, this.__isset_bit_vector, 0, otherBits.length);
        // The has guards only skip null strings; a skipped field stays at its default null, so
        // this field ends up absent just as in other.
        if (other.hasEventId()) {
            this.eventId = other.eventId;
        }
        if (other.hasAppKey()) {
            this.appKey = other.appKey;
        }
        if (other.hasDeviceId()) {
            this.deviceId = other.deviceId;
        }
        if (other.hasInstallId()) {
            this.installId = other.installId;
        }
        // Primitives are copied without a guard. An unset field in other brings its value along,
        // but the flag copied above keeps it unset here too.
        this.platform = other.platform;
        if (other.hasOsVersion()) {
            this.osVersion = other.osVersion;
        }
        this.appVersionCode = other.appVersionCode;
        if (other.hasAppVersion()) {
            this.appVersion = other.appVersion;
        }
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        this.sequence = other.sequence;
        if (other.hasSessionId()) {
            this.sessionId = other.sessionId;
        }
        if (other.hasPageName()) {
            this.pageName = other.pageName;
        }
        if (other.hasReferrer()) {
            this.referrer = other.referrer;
        }
        if (other.hasUserAgent()) {
            this.userAgent = other.userAgent;
        }
        if (other.hasLocale()) {
            this.locale = other.locale;
        }
        if (other.hasTimezone()) {
            this.timezone = other.timezone;
        }
        if (other.hasNetworkType()) {
            this.networkType = other.networkType;
        }
        if (other.hasCarrier()) {
            this.carrier = other.carrier;
        }
        this.eventType = other.eventType;
        if (other.hasCategory()) {
            this.category = other.category;
        }
        if (other.hasAction()) {
            this.action = other.action;
        }
        if (other.hasLabel()) {
            this.label = other.label;
        }
        if (other.hasExtra()) {
            this.extra = other.extra;
        }
        if (other.hasMessage()) {
            this.message = other.message;
        }
        this.level = other.level;
        this.count = other.count;
        if (other.hasScreenName()) {
            this.screenName = other.screenName;
        }
        if (other.hasBuildId()) {
            this.buildId = other.buildId;
        }
        if (other.hasChannel()) {
            this.channel = other.channel;
        }
        if (other.hasRegion()) {
            this.region = other.region;
        }
        if (other.hasCountryCode()) {
            this.countryCode = other.countryCode;
        }
        if (other.hasDeepLink()) {
            this.deepLink = other.deepLink;
        }
        if (other.hasPayload()) {
            this.payload = other.payload;
        }
        if (other.hasSource()) {
            this.source = other.source;
        }
        if (other.hasTag()) {
            this.tag = other.tag;
        }
        if (other.hasMetadata()) {
            this.metadata = other.metadata;
        }
        if (other.hasErrorCode()) {
            this.errorCode = other.errorCode;
        }
        if (other.hasTraceId()) {
            this.traceId = other.traceId;
        }
        this.retryCount = other.retryCount;
    }

    /**
     * Assigns every field and raises all nine primitive flags, even for arguments that are 0;
     * string arguments may be null and then count as absent. Example: passing platform 0 and
     * eventId null gives isPlatformSet() true and hasEventId() false.
     */
    public AnalyticsEvent(String eventId, String appKey, String deviceId, String installId, int platform, String osVersion, int appVersionCode, String appVersion, long startTime, long endTime, int sequence, String sessionId, String pageName, String referrer, String userAgent, String locale, String timezone, String networkType, String carrier, int eventType, String category, String action, String label, String extra, String message, int level, int count, String screenName, String buildId, String channel, String region, String countryCode, String deepLink, String payload, String source, String tag, String metadata, String errorCode, String traceId, int retryCount) {
        this();
        this.eventId = eventId;
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.installId = installId;
        this.platform = platform;
        // Each primitive assignment is followed by its flag call, because a direct field write
        // does not touch __isset_bit_vector.
        this.setPlatformSet(true);
        this.osVersion = osVersion;
        this.appVersionCode = appVersionCode;
        this.setAppVersionCodeSet(true);
        this.appVersion = appVersion;
        this.startTime = startTime;
        this.setStartTimeSet(true);
        this.endTime = endTime;
        this.setEndTimeSet(true);
        this.sequence = sequence;
        this.setSequenceSet(true);
        this.sessionId = sessionId;
        this.pageName = pageName;
        this.referrer = referrer;
        this.userAgent = userAgent;
        this.locale = locale;
        this.timezone = timezone;
        this.networkType = networkType;
        this.carrier = carrier;
        this.eventType = eventType;
        this.setEventTypeSet(true);
        this.category = category;
        this.action = action;
        this.label = label;
        this.extra = extra;
        this.message = message;
        this.level = level;
        this.setLevelSet(true);
        this.count = count;
        this.setCountSet(true);
        this.screenName = screenName;
        this.buildId = buildId;
        this.channel = channel;
        this.region = region;
        this.countryCode = countryCode;
        this.deepLink = deepLink;
        this.payload = payload;
        this.source = source;
        this.tag = tag;
        this.metadata = metadata;
        this.errorCode = errorCode;
        this.traceId = traceId;
        this.retryCount = retryCount;
        // RetryCount's flag is raised last, like the other primitive flags, so after construction
        // all nine indices of the bit vector are true.
        this.setRetryCountSet(true);
    }

    /**
     * Delegates to the copy constructor, so the result is deepEquals to this and compareTo returns
     * 0 between the two, since the flags are copied as well.
     */
    public AnalyticsEvent deepCopy() {
        return new AnalyticsEvent(this);
    }

    /**
     * Returns the object to the no-arg state: every string nulled, and every primitive zeroed with
     * its flag lowered, so an event reused for another read does not carry old values over.
     */
    public void clear() {
        this.eventId = null;
        this.appKey = null;
        this.deviceId = null;
        this.installId = null;
        // Each primitive needs both steps; lowering the flag alone would keep the old value, and
        // write would still emit it.
        this.setPlatformSet(false);
        this.platform = 0;
        this.osVersion = null;
        this.setAppVersionCodeSet(false);
        this.appVersionCode = 0;
        this.appVersion = null;
        this.setStartTimeSet(false);
        this.startTime = 0L;
        this.setEndTimeSet(false);
        this.endTime = 0L;
        this.setSequenceSet(false);
        this.sequence = 0;
        this.sessionId = null;
        this.pageName = null;
        this.referrer = null;
        this.userAgent = null;
        this.locale = null;
        this.timezone = null;
        this.networkType = null;
        this.carrier = null;
        this.setEventTypeSet(false);
        this.eventType = 0;
        this.category = null;
        this.action = null;
        this.label = null;
        this.extra = null;
        this.message = null;
        this.setLevelSet(false);
        this.level = 0;
        this.setCountSet(false);
        this.count = 0;
        this.screenName = null;
        this.buildId = null;
        this.channel = null;
        this.region = null;
        this.countryCode = null;
        this.deepLink = null;
        this.payload = null;
        this.source = null;
        this.tag = null;
        this.metadata = null;
        this.errorCode = null;
        this.traceId = null;
        this.setRetryCountSet(false);
        this.retryCount = 0;
    }

    /**
     * Returns null when the field is absent; there is no default value.
     */
    public String getEventId() {
        return this.eventId;
    }

    /**
     * Passing null has the same effect as clearEventId, since presence comes only from the value
     * being non-null.
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void clearEventId() {
        this.eventId = null;
    }

    /**
     * Presence test used by the copy constructor, deepEquals and compareTo; write checks the field
     * for null directly with the same result.
     */
    public boolean hasEventId() {
        return this.eventId != null;
    }

    /**
     * Only false has an effect, nulling the field. True leaves the value alone, because a string
     * cannot be marked present without a value.
     */
    public void setEventIdSet(boolean __value) {
        if (!__value) {
            this.eventId = null;
        }
    }

    /**
     * Id 1, the first field write(TProtocol) emits.
     */
    public String getAppKey() {
        return this.appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void clearAppKey() {
        this.appKey = null;
    }

    public boolean hasAppKey() {
        return this.appKey != null;
    }

    /**
     * As with every string field, true is ignored here, so a caller cannot make hasAppKey() true
     * without setAppKey.
     */
    public void setAppKeySet(boolean __value) {
        if (!__value) {
            this.appKey = null;
        }
    }

    /**
     * Id 2, written right after appKey.
     */
    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void clearDeviceId() {
        this.deviceId = null;
    }

    public boolean hasDeviceId() {
        return this.deviceId != null;
    }

    public void setDeviceIdSet(boolean __value) {
        if (!__value) {
            this.deviceId = null;
        }
    }

    /**
     * Id 3; the last string before the first primitive, platform, in write order.
     */
    public String getInstallId() {
        return this.installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void clearInstallId() {
        this.installId = null;
    }

    public boolean hasInstallId() {
        return this.installId != null;
    }

    public void setInstallIdSet(boolean __value) {
        if (!__value) {
            this.installId = null;
        }
    }

    /**
     * Returns the stored value even after unsetPlatform, because unsetting only lowers bit 0.
     */
    public int getPlatform() {
        return this.platform;
    }

    /**
     * Raises bit 0 even for 0, so isPlatformSet() tells an explicit 0 from the untouched default.
     */
    public void setPlatform(int platform) {
        this.platform = platform;
        this.setPlatformSet(true);
    }

    /**
     * Lowers bit 0 but keeps the value; both write methods ignore the flag and still emit this
     * value, and deepEquals still compares it.
     */
    public void unsetPlatform() {
        this.__isset_bit_vector[0] = false;
    }

    /**
     * Only compareTo reads this flag; deepEquals compares the platform value directly.
     */
    public boolean isPlatformSet() {
        return this.__isset_bit_vector[0];
    }

    /**
     * Unlike the string variants, true here raises the flag without any value change, so the
     * current value, possibly the default 0, becomes set.
     */
    public void setPlatformSet(boolean __value) {
        this.__isset_bit_vector[0] = __value;
    }

    /**
     * Id 5, written between platform and appVersionCode.
     */
    public String getOsVersion() {
        return this.osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void clearOsVersion() {
        this.osVersion = null;
    }

    public boolean hasOsVersion() {
        return this.osVersion != null;
    }

    public void setOsVersionSet(boolean __value) {
        if (!__value) {
            this.osVersion = null;
        }
    }

    /**
     * Read from bit 1 through isAppVersionCodeSet; this getter returns the value whatever the
     * flag.
     */
    public int getAppVersionCode() {
        return this.appVersionCode;
    }

    /**
     * Raises bit 1 alongside the store, which is how read(TProtocol) and read(JSONObject) also
     * mark it.
     */
    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        this.setAppVersionCodeSet(true);
    }

    /**
     * Lowers bit 1 only; the value remains and is still written.
     */
    public void unsetAppVersionCode() {
        this.__isset_bit_vector[1] = false;
    }

    public boolean isAppVersionCodeSet() {
        return this.__isset_bit_vector[1];
    }

    public void setAppVersionCodeSet(boolean __value) {
        this.__isset_bit_vector[1] = __value;
    }

    /**
     * Id 7, the string just after appVersionCode on the wire.
     */
    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void clearAppVersion() {
        this.appVersion = null;
    }

    public boolean hasAppVersion() {
        return this.appVersion != null;
    }

    public void setAppVersionSet(boolean __value) {
        if (!__value) {
            this.appVersion = null;
        }
    }

    /**
     * A long read and written as Thrift i64 (type 10).
     */
    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Raises bit 2; a start time of 0 set here is still reported as set.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        this.setStartTimeSet(true);
    }

    /**
     * Lowers bit 2 without zeroing, so getStartTime keeps returning the old value.
     */
    public void unsetStartTime() {
        this.__isset_bit_vector[2] = false;
    }

    public boolean isStartTimeSet() {
        return this.__isset_bit_vector[2];
    }

    public void setStartTimeSet(boolean __value) {
        this.__isset_bit_vector[2] = __value;
    }

    /**
     * Id 9, the second i64 field.
     */
    public long getEndTime() {
        return this.endTime;
    }

    /**
     * Raises bit 3 together with the store.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        this.setEndTimeSet(true);
    }

    /**
     * Lowers bit 3 only; write still emits the value.
     */
    public void unsetEndTime() {
        this.__isset_bit_vector[3] = false;
    }

    public boolean isEndTimeSet() {
        return this.__isset_bit_vector[3];
    }

    public void setEndTimeSet(boolean __value) {
        this.__isset_bit_vector[3] = __value;
    }

    /**
     * Id 12, an i32.
     */
    public int getSequence() {
        return this.sequence;
    }

    /**
     * Raises bit 4, so compareTo will compare this value against another event's sequence.
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
        this.setSequenceSet(true);
    }

    /**
     * Lowers bit 4 only; afterwards compareTo ranks this event below one whose sequence is set,
     * even if both values match.
     */
    public void unsetSequence() {
        this.__isset_bit_vector[4] = false;
    }

    public boolean isSequenceSet() {
        return this.__isset_bit_vector[4];
    }

    public void setSequenceSet(boolean __value) {
        this.__isset_bit_vector[4] = __value;
    }

    /**
     * Id 13, written after sequence.
     */
    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void clearSessionId() {
        this.sessionId = null;
    }

    public boolean hasSessionId() {
        return this.sessionId != null;
    }

    public void setSessionIdSet(boolean __value) {
        if (!__value) {
            this.sessionId = null;
        }
    }

    /**
     * Id 14; pageName is written just before eventId (16), the next-higher id.
     */
    public String getPageName() {
        return this.pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void clearPageName() {
        this.pageName = null;
    }

    public boolean hasPageName() {
        return this.pageName != null;
    }

    public void setPageNameSet(boolean __value) {
        if (!__value) {
            this.pageName = null;
        }
    }

    /**
     * Id 20; ids 15 to 19 have no field here.
     */
    public String getReferrer() {
        return this.referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void clearReferrer() {
        this.referrer = null;
    }

    public boolean hasReferrer() {
        return this.referrer != null;
    }

    public void setReferrerSet(boolean __value) {
        if (!__value) {
            this.referrer = null;
        }
    }

    /**
     * Id 21.
     */
    public String getUserAgent() {
        return this.userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void clearUserAgent() {
        this.userAgent = null;
    }

    public boolean hasUserAgent() {
        return this.userAgent != null;
    }

    public void setUserAgentSet(boolean __value) {
        if (!__value) {
            this.userAgent = null;
        }
    }

    /**
     * Id 22.
     */
    public String getLocale() {
        return this.locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void clearLocale() {
        this.locale = null;
    }

    public boolean hasLocale() {
        return this.locale != null;
    }

    public void setLocaleSet(boolean __value) {
        if (!__value) {
            this.locale = null;
        }
    }

    /**
     * Id 23.
     */
    public String getTimezone() {
        return this.timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void clearTimezone() {
        this.timezone = null;
    }

    public boolean hasTimezone() {
        return this.timezone != null;
    }

    public void setTimezoneSet(boolean __value) {
        if (!__value) {
            this.timezone = null;
        }
    }

    /**
     * Id 24.
     */
    public String getNetworkType() {
        return this.networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void clearNetworkType() {
        this.networkType = null;
    }

    public boolean hasNetworkType() {
        return this.networkType != null;
    }

    public void setNetworkTypeSet(boolean __value) {
        if (!__value) {
            this.networkType = null;
        }
    }

    /**
     * Id 25, the last string before eventType on the wire.
     */
    public String getCarrier() {
        return this.carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void clearCarrier() {
        this.carrier = null;
    }

    public boolean hasCarrier() {
        return this.carrier != null;
    }

    public void setCarrierSet(boolean __value) {
        if (!__value) {
            this.carrier = null;
        }
    }

    /**
     * Id 26, an i32 whose flag is bit 5.
     */
    public int getEventType() {
        return this.eventType;
    }

    /**
     * Raises bit 5 together with the store.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
        this.setEventTypeSet(true);
    }

    /**
     * Lowers bit 5 only; the value stays in place.
     */
    public void unsetEventType() {
        this.__isset_bit_vector[5] = false;
    }

    public boolean isEventTypeSet() {
        return this.__isset_bit_vector[5];
    }

    public void setEventTypeSet(boolean __value) {
        this.__isset_bit_vector[5] = __value;
    }

    /**
     * Id 27.
     */
    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void clearCategory() {
        this.category = null;
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    public void setCategorySet(boolean __value) {
        if (!__value) {
            this.category = null;
        }
    }

    /**
     * Id 28.
     */
    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void clearAction() {
        this.action = null;
    }

    public boolean hasAction() {
        return this.action != null;
    }

    public void setActionSet(boolean __value) {
        if (!__value) {
            this.action = null;
        }
    }

    /**
     * Id 29.
     */
    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void clearLabel() {
        this.label = null;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    public void setLabelSet(boolean __value) {
        if (!__value) {
            this.label = null;
        }
    }

    /**
     * Id 50, written after errorCode (47); read(TProtocol) handles it in the last case before
     * default.
     */
    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void clearExtra() {
        this.extra = null;
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    public void setExtraSet(boolean __value) {
        if (!__value) {
            this.extra = null;
        }
    }

    /**
     * Id 30, written after label and before level.
     */
    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void clearMessage() {
        this.message = null;
    }

    public boolean hasMessage() {
        return this.message != null;
    }

    public void setMessageSet(boolean __value) {
        if (!__value) {
            this.message = null;
        }
    }

    /**
     * Id 31, an i32 flagged at bit 6.
     */
    public int getLevel() {
        return this.level;
    }

    /**
     * Raises bit 6 even for 0.
     */
    public void setLevel(int level) {
        this.level = level;
        this.setLevelSet(true);
    }

    /**
     * Lowers bit 6 only; deepEquals still compares the kept value.
     */
    public void unsetLevel() {
        this.__isset_bit_vector[6] = false;
    }

    public boolean isLevelSet() {
        return this.__isset_bit_vector[6];
    }

    public void setLevelSet(boolean __value) {
        this.__isset_bit_vector[6] = __value;
    }

    /**
     * Id 32, flagged at bit 7.
     */
    public int getCount() {
        return this.count;
    }

    /**
     * Raises bit 7 with the store.
     */
    public void setCount(int count) {
        this.count = count;
        this.setCountSet(true);
    }

    /**
     * Lowers bit 7 only.
     */
    public void unsetCount() {
        this.__isset_bit_vector[7] = false;
    }

    public boolean isCountSet() {
        return this.__isset_bit_vector[7];
    }

    public void setCountSet(boolean __value) {
        this.__isset_bit_vector[7] = __value;
    }

    /**
     * Id 93, the first of the high-numbered strings.
     */
    public String getScreenName() {
        return this.screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void clearScreenName() {
        this.screenName = null;
    }

    public boolean hasScreenName() {
        return this.screenName != null;
    }

    public void setScreenNameSet(boolean __value) {
        if (!__value) {
            this.screenName = null;
        }
    }

    /**
     * Id 94.
     */
    public String getBuildId() {
        return this.buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void clearBuildId() {
        this.buildId = null;
    }

    public boolean hasBuildId() {
        return this.buildId != null;
    }

    public void setBuildIdSet(boolean __value) {
        if (!__value) {
            this.buildId = null;
        }
    }

    /**
     * Id 95.
     */
    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void clearChannel() {
        this.channel = null;
    }

    public boolean hasChannel() {
        return this.channel != null;
    }

    public void setChannelSet(boolean __value) {
        if (!__value) {
            this.channel = null;
        }
    }

    /**
     * Id 96.
     */
    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void clearRegion() {
        this.region = null;
    }

    public boolean hasRegion() {
        return this.region != null;
    }

    public void setRegionSet(boolean __value) {
        if (!__value) {
            this.region = null;
        }
    }

    /**
     * Id 97.
     */
    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void clearCountryCode() {
        this.countryCode = null;
    }

    public boolean hasCountryCode() {
        return this.countryCode != null;
    }

    public void setCountryCodeSet(boolean __value) {
        if (!__value) {
            this.countryCode = null;
        }
    }

    /**
     * Id 99; the next id on the wire is retryCount's 100.
     */
    public String getDeepLink() {
        return this.deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void clearDeepLink() {
        this.deepLink = null;
    }

    public boolean hasDeepLink() {
        return this.deepLink != null;
    }

    public void setDeepLinkSet(boolean __value) {
        if (!__value) {
            this.deepLink = null;
        }
    }

    /**
     * Id 101, written right after retryCount.
     */
    public String getPayload() {
        return this.payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void clearPayload() {
        this.payload = null;
    }

    public boolean hasPayload() {
        return this.payload != null;
    }

    public void setPayloadSet(boolean __value) {
        if (!__value) {
            this.payload = null;
        }
    }

    /**
     * Id 102.
     */
    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void clearSource() {
        this.source = null;
    }

    public boolean hasSource() {
        return this.source != null;
    }

    public void setSourceSet(boolean __value) {
        if (!__value) {
            this.source = null;
        }
    }

    /**
     * Id 40, written after count (32) and before metadata.
     */
    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void clearTag() {
        this.tag = null;
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    public void setTagSet(boolean __value) {
        if (!__value) {
            this.tag = null;
        }
    }

    /**
     * Id 41.
     */
    public String getMetadata() {
        return this.metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void clearMetadata() {
        this.metadata = null;
    }

    public boolean hasMetadata() {
        return this.metadata != null;
    }

    public void setMetadataSet(boolean __value) {
        if (!__value) {
            this.metadata = null;
        }
    }

    /**
     * Id 47.
     */
    public String getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void clearErrorCode() {
        this.errorCode = null;
    }

    public boolean hasErrorCode() {
        return this.errorCode != null;
    }

    public void setErrorCodeSet(boolean __value) {
        if (!__value) {
            this.errorCode = null;
        }
    }

    /**
     * Id 103, the highest id and the last field write emits.
     */
    public String getTraceId() {
        return this.traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void clearTraceId() {
        this.traceId = null;
    }

    public boolean hasTraceId() {
        return this.traceId != null;
    }

    public void setTraceIdSet(boolean __value) {
        if (!__value) {
            this.traceId = null;
        }
    }

    /**
     * Id 100, flagged at bit 8, the last slot of the bit vector.
     */
    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Raises bit 8 with the store.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        this.setRetryCountSet(true);
    }

    /**
     * Lowers bit 8 only; the value is still written as field 100.
     */
    public void unsetRetryCount() {
        this.__isset_bit_vector[8] = false;
    }

    public boolean isRetryCountSet() {
        return this.__isset_bit_vector[8];
    }

    public void setRetryCountSet(boolean __value) {
        this.__isset_bit_vector[8] = __value;
    }

    /**
     * Returns false for null and for anything that is not an AnalyticsEvent, otherwise the
     * field-by-field result of deepEquals; subclass instances pass the instanceof test.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof AnalyticsEvent) {
            return this.deepEquals((AnalyticsEvent)that);
        }
        return false;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch. For strings,
     * both absent counts as equal, one absent as unequal, and both present uses String.equals.
     * Primitives are compared by value alone and their flags are never read, so an unset platform
     * of 0 equals an explicitly set 0, although compareTo orders those two apart.
     */
    public boolean deepEquals(AnalyticsEvent that) {
        if (that == null) {
            return false;
        }
        boolean this_present_eventId = this.hasEventId();
        boolean that_present_eventId = that.hasEventId();
        // Example: this eventId "a", that null gives this_present true and that_present false, so
        // the inner test returns false; with both null the block is skipped entirely.
        if (this_present_eventId || that_present_eventId) {
            if (!this_present_eventId || !that_present_eventId) {
                return false;
            }
            // Reached only when both strings are non-null, so this equals call cannot hit a null
            // receiver.
            if (!this.eventId.equals(that.eventId)) {
                return false;
            }
        }
        boolean this_present_appKey = this.hasAppKey();
        boolean that_present_appKey = that.hasAppKey();
        if (this_present_appKey || that_present_appKey) {
            if (!this_present_appKey || !that_present_appKey) {
                return false;
            }
            if (!this.appKey.equals(that.appKey)) {
                return false;
            }
        }
        boolean this_present_deviceId = this.hasDeviceId();
        boolean that_present_deviceId = that.hasDeviceId();
        if (this_present_deviceId || that_present_deviceId) {
            if (!this_present_deviceId || !that_present_deviceId) {
                return false;
            }
            if (!this.deviceId.equals(that.deviceId)) {
                return false;
            }
        }
        boolean this_present_installId = this.hasInstallId();
        boolean that_present_installId = that.hasInstallId();
        if (this_present_installId || that_present_installId) {
            if (!this_present_installId || !that_present_installId) {
                return false;
            }
            if (!this.installId.equals(that.installId)) {
                return false;
            }
        }
        // Plain value comparison with no flag check, unlike compareTo.
        if (this.platform != that.platform) {
            return false;
        }
        boolean this_present_osVersion = this.hasOsVersion();
        boolean that_present_osVersion = that.hasOsVersion();
        if (this_present_osVersion || that_present_osVersion) {
            if (!this_present_osVersion || !that_present_osVersion) {
                return false;
            }
            if (!this.osVersion.equals(that.osVersion)) {
                return false;
            }
        }
        if (this.appVersionCode != that.appVersionCode) {
            return false;
        }
        boolean this_present_appVersion = this.hasAppVersion();
        boolean that_present_appVersion = that.hasAppVersion();
        if (this_present_appVersion || that_present_appVersion) {
            if (!this_present_appVersion || !that_present_appVersion) {
                return false;
            }
            if (!this.appVersion.equals(that.appVersion)) {
                return false;
            }
        }
        // The longs compare with !=, exact to the unit.
        if (this.startTime != that.startTime) {
            return false;
        }
        if (this.endTime != that.endTime) {
            return false;
        }
        if (this.sequence != that.sequence) {
            return false;
        }
        boolean this_present_sessionId = this.hasSessionId();
        boolean that_present_sessionId = that.hasSessionId();
        if (this_present_sessionId || that_present_sessionId) {
            if (!this_present_sessionId || !that_present_sessionId) {
                return false;
            }
            if (!this.sessionId.equals(that.sessionId)) {
                return false;
            }
        }
        boolean this_present_pageName = this.hasPageName();
        boolean that_present_pageName = that.hasPageName();
        if (this_present_pageName || that_present_pageName) {
            if (!this_present_pageName || !that_present_pageName) {
                return false;
            }
            if (!this.pageName.equals(that.pageName)) {
                return false;
            }
        }
        boolean this_present_referrer = this.hasReferrer();
        boolean that_present_referrer = that.hasReferrer();
        if (this_present_referrer || that_present_referrer) {
            if (!this_present_referrer || !that_present_referrer) {
                return false;
            }
            if (!this.referrer.equals(that.referrer)) {
                return false;
            }
        }
        boolean this_present_userAgent = this.hasUserAgent();
        boolean that_present_userAgent = that.hasUserAgent();
        if (this_present_userAgent || that_present_userAgent) {
            if (!this_present_userAgent || !that_present_userAgent) {
                return false;
            }
            if (!this.userAgent.equals(that.userAgent)) {
                return false;
            }
        }
        boolean this_present_locale = this.hasLocale();
        boolean that_present_locale = that.hasLocale();
        if (this_present_locale || that_present_locale) {
            if (!this_present_locale || !that_present_locale) {
                return false;
            }
            if (!this.locale.equals(that.locale)) {
                return false;
            }
        }
        boolean this_present_timezone = this.hasTimezone();
        boolean that_present_timezone = that.hasTimezone();
        if (this_present_timezone || that_present_timezone) {
            if (!this_present_timezone || !that_present_timezone) {
                return false;
            }
            if (!this.timezone.equals(that.timezone)) {
                return false;
            }
        }
        boolean this_present_networkType = this.hasNetworkType();
        boolean that_present_networkType = that.hasNetworkType();
        if (this_present_networkType || that_present_networkType) {
            if (!this_present_networkType || !that_present_networkType) {
                return false;
            }
            if (!this.networkType.equals(that.networkType)) {
                return false;
            }
        }
        boolean this_present_carrier = this.hasCarrier();
        boolean that_present_carrier = that.hasCarrier();
        if (this_present_carrier || that_present_carrier) {
            if (!this_present_carrier || !that_present_carrier) {
                return false;
            }
            if (!this.carrier.equals(that.carrier)) {
                return false;
            }
        }
        // EventType is compared by value even if neither side ever set it.
        if (this.eventType != that.eventType) {
            return false;
        }
        boolean this_present_category = this.hasCategory();
        boolean that_present_category = that.hasCategory();
        if (this_present_category || that_present_category) {
            if (!this_present_category || !that_present_category) {
                return false;
            }
            if (!this.category.equals(that.category)) {
                return false;
            }
        }
        boolean this_present_action = this.hasAction();
        boolean that_present_action = that.hasAction();
        if (this_present_action || that_present_action) {
            if (!this_present_action || !that_present_action) {
                return false;
            }
            if (!this.action.equals(that.action)) {
                return false;
            }
        }
        boolean this_present_label = this.hasLabel();
        boolean that_present_label = that.hasLabel();
        if (this_present_label || that_present_label) {
            if (!this_present_label || !that_present_label) {
                return false;
            }
            if (!this.label.equals(that.label)) {
                return false;
            }
        }
        boolean this_present_extra = this.hasExtra();
        boolean that_present_extra = that.hasExtra();
        if (this_present_extra || that_present_extra) {
            if (!this_present_extra || !that_present_extra) {
                return false;
            }
            if (!this.extra.equals(that.extra)) {
                return false;
            }
        }
        boolean this_present_message = this.hasMessage();
        boolean that_present_message = that.hasMessage();
        if (this_present_message || that_present_message) {
            if (!this_present_message || !that_present_message) {
                return false;
            }
            if (!this.message.equals(that.message)) {
                return false;
            }
        }
        if (this.level != that.level) {
            return false;
        }
        if (this.count != that.count) {
            return false;
        }
        boolean this_present_screenName = this.hasScreenName();
        boolean that_present_screenName = that.hasScreenName();
        if (this_present_screenName || that_present_screenName) {
            if (!this_present_screenName || !that_present_screenName) {
                return false;
            }
            if (!this.screenName.equals(that.screenName)) {
                return false;
            }
        }
        boolean this_present_buildId = this.hasBuildId();
        boolean that_present_buildId = that.hasBuildId();
        if (this_present_buildId || that_present_buildId) {
            if (!this_present_buildId || !that_present_buildId) {
                return false;
            }
            if (!this.buildId.equals(that.buildId)) {
                return false;
            }
        }
        boolean this_present_channel = this.hasChannel();
        boolean that_present_channel = that.hasChannel();
        if (this_present_channel || that_present_channel) {
            if (!this_present_channel || !that_present_channel) {
                return false;
            }
            if (!this.channel.equals(that.channel)) {
                return false;
            }
        }
        boolean this_present_region = this.hasRegion();
        boolean that_present_region = that.hasRegion();
        if (this_present_region || that_present_region) {
            if (!this_present_region || !that_present_region) {
                return false;
            }
            if (!this.region.equals(that.region)) {
                return false;
            }
        }
        boolean this_present_countryCode = this.hasCountryCode();
        boolean that_present_countryCode = that.hasCountryCode();
        if (this_present_countryCode || that_present_countryCode) {
            if (!this_present_countryCode || !that_present_countryCode) {
                return false;
            }
            if (!this.countryCode.equals(that.countryCode)) {
                return false;
            }
        }
        boolean this_present_deepLink = this.hasDeepLink();
        boolean that_present_deepLink = that.hasDeepLink();
        if (this_present_deepLink || that_present_deepLink) {
            if (!this_present_deepLink || !that_present_deepLink) {
                return false;
            }
            if (!this.deepLink.equals(that.deepLink)) {
                return false;
            }
        }
        boolean this_present_payload = this.hasPayload();
        boolean that_present_payload = that.hasPayload();
        if (this_present_payload || that_present_payload) {
            if (!this_present_payload || !that_present_payload) {
                return false;
            }
            if (!this.payload.equals(that.payload)) {
                return false;
            }
        }
        boolean this_present_source = this.hasSource();
        boolean that_present_source = that.hasSource();
        if (this_present_source || that_present_source) {
            if (!this_present_source || !that_present_source) {
                return false;
            }
            if (!this.source.equals(that.source)) {
                return false;
            }
        }
        boolean this_present_tag = this.hasTag();
        boolean that_present_tag = that.hasTag();
        if (this_present_tag || that_present_tag) {
            if (!this_present_tag || !that_present_tag) {
                return false;
            }
            if (!this.tag.equals(that.tag)) {
                return false;
            }
        }
        boolean this_present_metadata = this.hasMetadata();
        boolean that_present_metadata = that.hasMetadata();
        if (this_present_metadata || that_present_metadata) {
            if (!this_present_metadata || !that_present_metadata) {
                return false;
            }
            if (!this.metadata.equals(that.metadata)) {
                return false;
            }
        }
        boolean this_present_errorCode = this.hasErrorCode();
        boolean that_present_errorCode = that.hasErrorCode();
        if (this_present_errorCode || that_present_errorCode) {
            if (!this_present_errorCode || !that_present_errorCode) {
                return false;
            }
            if (!this.errorCode.equals(that.errorCode)) {
                return false;
            }
        }
        boolean this_present_traceId = this.hasTraceId();
        boolean that_present_traceId = that.hasTraceId();
        if (this_present_traceId || that_present_traceId) {
            if (!this_present_traceId || !that_present_traceId) {
                return false;
            }
            if (!this.traceId.equals(that.traceId)) {
                return false;
            }
        }
        // The final field decides the result once every earlier field matched.
        return this.retryCount == that.retryCount;
    }

    /**
     * Every instance hashes to 0, so any two events that are deepEquals also share a hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the classes differ, otherwise field by field in declaration order,
     * returning the first nonzero result. A field present on only one side decides the order
     * through TBaseHelper.compareTo on the two booleans, where false sorts before true, so the
     * side lacking the field is smaller. Example: an event with eventId null against one with
     * eventId "x" returns a negative number, whatever the later fields hold.
     */
    @Override
    public int compareTo(Object otherObject) {
        // getClass() on a null argument throws NullPointerException here, since nothing checks for
        // null first.
        if (!this.getClass().equals(otherObject.getClass())) {
            return this.getClass().getName().compareTo(otherObject.getClass().getName());
        }
        AnalyticsEvent typedOther = (AnalyticsEvent)otherObject;
        // Holds the latest field comparison, so each check can assign it and test for nonzero in
        // one expression.
        int lastComparison = 0;
        if (this.hasEventId() != typedOther.hasEventId()) return TBaseHelper.compareTo(this.hasEventId(), typedOther.hasEventId());
        if (this.hasEventId()) {
            // Both ids are present here, so the strings are compared in String.compareTo order, by
            // UTF-16 code unit.
            if (0 != (lastComparison = TBaseHelper.compareTo(this.eventId, typedOther.eventId))) return lastComparison;
        }
        if (this.hasAppKey() != typedOther.hasAppKey()) return TBaseHelper.compareTo(this.hasAppKey(), typedOther.hasAppKey());
        if (this.hasAppKey()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.appKey, typedOther.appKey))) return lastComparison;
        }
        if (this.hasDeviceId() != typedOther.hasDeviceId()) return TBaseHelper.compareTo(this.hasDeviceId(), typedOther.hasDeviceId());
        if (this.hasDeviceId()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.deviceId, typedOther.deviceId))) return lastComparison;
        }
        if (this.hasInstallId() != typedOther.hasInstallId()) return TBaseHelper.compareTo(this.hasInstallId(), typedOther.hasInstallId());
        if (this.hasInstallId()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.installId, typedOther.installId))) return lastComparison;
        }
        // Primitives use their isset flags for presence. Example: one side after setPlatform(0)
        // and the other untouched; both values are 0, yet the set side compares greater, while
        // deepEquals calls the pair equal.
        if (this.isPlatformSet() != typedOther.isPlatformSet()) return TBaseHelper.compareTo(this.isPlatformSet(), typedOther.isPlatformSet());
        if (this.isPlatformSet()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.platform, typedOther.platform))) return lastComparison;
        }
        if (this.hasOsVersion() != typedOther.hasOsVersion()) return TBaseHelper.compareTo(this.hasOsVersion(), typedOther.hasOsVersion());
        if (this.hasOsVersion()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.osVersion, typedOther.osVersion))) return lastComparison;
        }
        if (this.isAppVersionCodeSet() != typedOther.isAppVersionCodeSet()) return TBaseHelper.compareTo(this.isAppVersionCodeSet(), typedOther.isAppVersionCodeSet());
        if (this.isAppVersionCodeSet()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.appVersionCode, typedOther.appVersionCode))) return lastComparison;
        }
        if (this.hasAppVersion() != typedOther.hasAppVersion()) return TBaseHelper.compareTo(this.hasAppVersion(), typedOther.hasAppVersion());
        if (this.hasAppVersion()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.appVersion, typedOther.appVersion))) return lastComparison;
        }
        if (this.isStartTimeSet() != typedOther.isStartTimeSet()) return TBaseHelper.compareTo(this.isStartTimeSet(), typedOther.isStartTimeSet());
        if (this.isStartTimeSet()) {
            // StartTime values are compared as longs only when both flags are raised.
            if (0 != (lastComparison = TBaseHelper.compareTo(this.startTime, typedOther.startTime))) return lastComparison;
        }
        if (this.isEndTimeSet() != typedOther.isEndTimeSet()) return TBaseHelper.compareTo(this.isEndTimeSet(), typedOther.isEndTimeSet());
        if (this.isEndTimeSet()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.endTime, typedOther.endTime))) return lastComparison;
        }
        if (this.isSequenceSet() != typedOther.isSequenceSet()) return TBaseHelper.compareTo(this.isSequenceSet(), typedOther.isSequenceSet());
        if (this.isSequenceSet()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.sequence, typedOther.sequence))) return lastComparison;
        }
        if (this.hasSessionId() != typedOther.hasSessionId()) return TBaseHelper.compareTo(this.hasSessionId(), typedOther.hasSessionId());
        if (this.hasSessionId()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.sessionId, typedOther.sessionId))) return lastComparison;
        }
        if (this.hasPageName() != typedOther.hasPageName()) return TBaseHelper.compareTo(this.hasPageName(), typedOther.hasPageName());
        if (this.hasPageName()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.pageName, typedOther.pageName))) return lastComparison;
        }
        if (this.hasReferrer() != typedOther.hasReferrer()) return TBaseHelper.compareTo(this.hasReferrer(), typedOther.hasReferrer());
        if (this.hasReferrer()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.referrer, typedOther.referrer))) return lastComparison;
        }
        if (this.hasUserAgent() != typedOther.hasUserAgent()) return TBaseHelper.compareTo(this.hasUserAgent(), typedOther.hasUserAgent());
        if (this.hasUserAgent()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.userAgent, typedOther.userAgent))) return lastComparison;
        }
        if (this.hasLocale() != typedOther.hasLocale()) return TBaseHelper.compareTo(this.hasLocale(), typedOther.hasLocale());
        if (this.hasLocale()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.locale, typedOther.locale))) return lastComparison;
        }
        if (this.hasTimezone() != typedOther.hasTimezone()) return TBaseHelper.compareTo(this.hasTimezone(), typedOther.hasTimezone());
        if (this.hasTimezone()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.timezone, typedOther.timezone))) return lastComparison;
        }
        if (this.hasNetworkType() != typedOther.hasNetworkType()) return TBaseHelper.compareTo(this.hasNetworkType(), typedOther.hasNetworkType());
        if (this.hasNetworkType()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.networkType, typedOther.networkType))) return lastComparison;
        }
        if (this.hasCarrier() != typedOther.hasCarrier()) return TBaseHelper.compareTo(this.hasCarrier(), typedOther.hasCarrier());
        if (this.hasCarrier()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.carrier, typedOther.carrier))) return lastComparison;
        }
        if (this.isEventTypeSet() != typedOther.isEventTypeSet()) return TBaseHelper.compareTo(this.isEventTypeSet(), typedOther.isEventTypeSet());
        if (this.isEventTypeSet()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.eventType, typedOther.eventType))) return lastComparison;
        }
        if (this.hasCategory() != typedOther.hasCategory()) return TBaseHelper.compareTo(this.hasCategory(), typedOther.hasCategory());
        if (this.hasCategory()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.category, typedOther.category))) return lastComparison;
        }
        if (this.hasAction() != typedOther.hasAction()) return TBaseHelper.compareTo(this.hasAction(), typedOther.hasAction());
        if (this.hasAction()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.action, typedOther.action))) return lastComparison;
        }
        if (this.hasLabel() != typedOther.hasLabel()) return TBaseHelper.compareTo(this.hasLabel(), typedOther.hasLabel());
        if (this.hasLabel()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.label, typedOther.label))) return lastComparison;
        }
        if (this.hasExtra() != typedOther.hasExtra()) return TBaseHelper.compareTo(this.hasExtra(), typedOther.hasExtra());
        if (this.hasExtra()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.extra, typedOther.extra))) return lastComparison;
        }
        if (this.hasMessage() != typedOther.hasMessage()) return TBaseHelper.compareTo(this.hasMessage(), typedOther.hasMessage());
        if (this.hasMessage()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.message, typedOther.message))) return lastComparison;
        }
        // Level and count follow the same flag-then-value rule as the other primitives.
        if (this.isLevelSet() != typedOther.isLevelSet()) return TBaseHelper.compareTo(this.isLevelSet(), typedOther.isLevelSet());
        if (this.isLevelSet()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.level, typedOther.level))) return lastComparison;
        }
        if (this.isCountSet() != typedOther.isCountSet()) return TBaseHelper.compareTo(this.isCountSet(), typedOther.isCountSet());
        if (this.isCountSet()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.count, typedOther.count))) return lastComparison;
        }
        if (this.hasScreenName() != typedOther.hasScreenName()) return TBaseHelper.compareTo(this.hasScreenName(), typedOther.hasScreenName());
        if (this.hasScreenName()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.screenName, typedOther.screenName))) return lastComparison;
        }
        if (this.hasBuildId() != typedOther.hasBuildId()) return TBaseHelper.compareTo(this.hasBuildId(), typedOther.hasBuildId());
        if (this.hasBuildId()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.buildId, typedOther.buildId))) return lastComparison;
        }
        if (this.hasChannel() != typedOther.hasChannel()) return TBaseHelper.compareTo(this.hasChannel(), typedOther.hasChannel());
        if (this.hasChannel()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.channel, typedOther.channel))) return lastComparison;
        }
        if (this.hasRegion() != typedOther.hasRegion()) return TBaseHelper.compareTo(this.hasRegion(), typedOther.hasRegion());
        if (this.hasRegion()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.region, typedOther.region))) return lastComparison;
        }
        if (this.hasCountryCode() != typedOther.hasCountryCode()) return TBaseHelper.compareTo(this.hasCountryCode(), typedOther.hasCountryCode());
        if (this.hasCountryCode()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.countryCode, typedOther.countryCode))) return lastComparison;
        }
        if (this.hasDeepLink() != typedOther.hasDeepLink()) return TBaseHelper.compareTo(this.hasDeepLink(), typedOther.hasDeepLink());
        if (this.hasDeepLink()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.deepLink, typedOther.deepLink))) return lastComparison;
        }
        if (this.hasPayload() != typedOther.hasPayload()) return TBaseHelper.compareTo(this.hasPayload(), typedOther.hasPayload());
        if (this.hasPayload()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.payload, typedOther.payload))) return lastComparison;
        }
        if (this.hasSource() != typedOther.hasSource()) return TBaseHelper.compareTo(this.hasSource(), typedOther.hasSource());
        if (this.hasSource()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.source, typedOther.source))) return lastComparison;
        }
        if (this.hasTag() != typedOther.hasTag()) return TBaseHelper.compareTo(this.hasTag(), typedOther.hasTag());
        if (this.hasTag()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.tag, typedOther.tag))) return lastComparison;
        }
        if (this.hasMetadata() != typedOther.hasMetadata()) return TBaseHelper.compareTo(this.hasMetadata(), typedOther.hasMetadata());
        if (this.hasMetadata()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.metadata, typedOther.metadata))) return lastComparison;
        }
        if (this.hasErrorCode() != typedOther.hasErrorCode()) return TBaseHelper.compareTo(this.hasErrorCode(), typedOther.hasErrorCode());
        if (this.hasErrorCode()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.errorCode, typedOther.errorCode))) return lastComparison;
        }
        if (this.hasTraceId() != typedOther.hasTraceId()) return TBaseHelper.compareTo(this.hasTraceId(), typedOther.hasTraceId());
        if (this.hasTraceId()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.traceId, typedOther.traceId))) return lastComparison;
        }
        // RetryCount, the last field declared, is also the last tie-breaker.
        if (this.isRetryCountSet() != typedOther.isRetryCountSet()) return TBaseHelper.compareTo(this.isRetryCountSet(), typedOther.isRetryCountSet());
        if (this.isRetryCountSet()) {
            if (0 != (lastComparison = TBaseHelper.compareTo(this.retryCount, typedOther.retryCount))) return lastComparison;
        }
        // Zero means every field matched in presence and, where present, in value.
        return 0;
    }

    /**
     * Fills this object from a Thrift stream until a stop field (type 0) arrives, dispatching on
     * each field's id. A known id with the expected type code stores the value, and for primitives
     * raises its flag. A known id with a different type, or an unknown id, is consumed with
     * TProtocolUtil.skip so the next field header lines up. Fields missing from the input keep
     * their old values, so reading into a used object merges; clear() first gives a fresh result.
     * A repeated id overwrites the earlier value.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        do {
            TField field;
            // Type 0 is the stop marker written by writeFieldStop; this is the only normal exit,
            // and validate runs only after the whole struct has been consumed.
            if ((field = iprot.readFieldBegin()).type == 0) {
                iprot.readStructEnd();
                this.validate();
                return;
            }
            switch (field.id) {
                // The case order does not matter; eventId's id 16 comes first here just as its
                // descriptor is declared first.
                case 16: {
                    // 11 is Thrift's string type code; any other type for this id is skipped
                    // rather than misread.
                    if (field.type == 11) {
                        this.eventId = iprot.readString();
                        break;
                    }
                    // Skipping reads and discards the whole mismatched value, so the stream stays
                    // aligned on the next field header.
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 1: {
                    if (field.type == 11) {
                        this.appKey = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 2: {
                    if (field.type == 11) {
                        this.deviceId = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 3: {
                    if (field.type == 11) {
                        this.installId = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 4: {
                    // 8 is the i32 code; the flag goes up only on a matching read, so a mismatched
                    // type leaves platform's presence unchanged.
                    if (field.type == 8) {
                        this.platform = iprot.readI32();
                        this.setPlatformSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 5: {
                    if (field.type == 11) {
                        this.osVersion = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 6: {
                    if (field.type == 8) {
                        this.appVersionCode = iprot.readI32();
                        this.setAppVersionCodeSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 7: {
                    if (field.type == 11) {
                        this.appVersion = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 8: {
                    // 10 is the i64 code, matching the long startTime.
                    if (field.type == 10) {
                        this.startTime = iprot.readI64();
                        this.setStartTimeSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 9: {
                    if (field.type == 10) {
                        this.endTime = iprot.readI64();
                        this.setEndTimeSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                // Id 12 follows 9 here; incoming ids 10 and 11 fall through to the default skip.
                case 12: {
                    if (field.type == 8) {
                        this.sequence = iprot.readI32();
                        this.setSequenceSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 13: {
                    if (field.type == 11) {
                        this.sessionId = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 14: {
                    if (field.type == 11) {
                        this.pageName = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 20: {
                    if (field.type == 11) {
                        this.referrer = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 21: {
                    if (field.type == 11) {
                        this.userAgent = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 22: {
                    if (field.type == 11) {
                        this.locale = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 23: {
                    if (field.type == 11) {
                        this.timezone = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 24: {
                    if (field.type == 11) {
                        this.networkType = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 25: {
                    if (field.type == 11) {
                        this.carrier = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 26: {
                    if (field.type == 8) {
                        this.eventType = iprot.readI32();
                        this.setEventTypeSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 27: {
                    if (field.type == 11) {
                        this.category = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 28: {
                    if (field.type == 11) {
                        this.action = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 29: {
                    if (field.type == 11) {
                        this.label = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 30: {
                    if (field.type == 11) {
                        this.message = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 31: {
                    if (field.type == 8) {
                        this.level = iprot.readI32();
                        this.setLevelSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 32: {
                    if (field.type == 8) {
                        this.count = iprot.readI32();
                        this.setCountSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 93: {
                    if (field.type == 11) {
                        this.screenName = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 94: {
                    if (field.type == 11) {
                        this.buildId = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 95: {
                    if (field.type == 11) {
                        this.channel = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 96: {
                    if (field.type == 11) {
                        this.region = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 97: {
                    if (field.type == 11) {
                        this.countryCode = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 99: {
                    if (field.type == 11) {
                        this.deepLink = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 101: {
                    if (field.type == 11) {
                        this.payload = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 102: {
                    if (field.type == 11) {
                        this.source = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 40: {
                    if (field.type == 11) {
                        this.tag = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 41: {
                    if (field.type == 11) {
                        this.metadata = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 47: {
                    if (field.type == 11) {
                        this.errorCode = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 103: {
                    if (field.type == 11) {
                        this.traceId = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                case 100: {
                    if (field.type == 8) {
                        this.retryCount = iprot.readI32();
                        this.setRetryCountSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                // Extra's case sits last before default although its id is 50; the switch matches
                // by value, so placement has no effect.
                case 50: {
                    if (field.type == 11) {
                        this.extra = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
                // Unknown ids, including ids added by a newer writer, are skipped whatever their
                // type, so this reader still accepts the rest of the struct.
                default: {
                    TProtocolUtil.skip(iprot, field.type);
                }
            }
            // Runs after every field, whether it was stored or skipped, to close the field the
            // header opened.
            iprot.readFieldEnd();
        } while (true);
    }

    /**
     * Validates first, then emits the fields in ascending id order from 1 to 103, ending with a
     * stop field. Null strings are left out, but all nine primitives are always written whatever
     * their flags. Example: writing new AnalyticsEvent() produces only the nine primitives, each
     * 0, then the stop; reading that back marks all nine as set, so the copy deepEquals the
     * original while compareTo ranks it greater.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        this.validate();
        // The struct begin must come before any field and is paired with writeStructEnd at the
        // end.
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.appKey != null) {
            oprot.writeFieldBegin(APP_KEY_FIELD);
            oprot.writeString(this.appKey);
            oprot.writeFieldEnd();
        }
        if (this.deviceId != null) {
            oprot.writeFieldBegin(DEVICE_ID_FIELD);
            oprot.writeString(this.deviceId);
            oprot.writeFieldEnd();
        }
        if (this.installId != null) {
            oprot.writeFieldBegin(INSTALL_ID_FIELD);
            oprot.writeString(this.installId);
            oprot.writeFieldEnd();
        }
        // No flag check: platform is written even after unsetPlatform.
        oprot.writeFieldBegin(PLATFORM_FIELD);
        oprot.writeI32(this.platform);
        oprot.writeFieldEnd();
        if (this.osVersion != null) {
            oprot.writeFieldBegin(OS_VERSION_FIELD);
            oprot.writeString(this.osVersion);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(APP_VERSION_CODE_FIELD);
        oprot.writeI32(this.appVersionCode);
        oprot.writeFieldEnd();
        if (this.appVersion != null) {
            oprot.writeFieldBegin(APP_VERSION_FIELD);
            oprot.writeString(this.appVersion);
            oprot.writeFieldEnd();
        }
        // The two i64 fields, ids 8 and 9, go out back to back.
        oprot.writeFieldBegin(START_TIME_FIELD);
        oprot.writeI64(this.startTime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(END_TIME_FIELD);
        oprot.writeI64(this.endTime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SEQUENCE_FIELD);
        oprot.writeI32(this.sequence);
        oprot.writeFieldEnd();
        if (this.sessionId != null) {
            oprot.writeFieldBegin(SESSION_ID_FIELD);
            oprot.writeString(this.sessionId);
            oprot.writeFieldEnd();
        }
        if (this.pageName != null) {
            oprot.writeFieldBegin(PAGE_NAME_FIELD);
            oprot.writeString(this.pageName);
            oprot.writeFieldEnd();
        }
        // EventId (16) is written here, after pageName (14), which keeps the wire order ascending
        // by id despite its place in the declarations.
        if (this.eventId != null) {
            oprot.writeFieldBegin(EVENT_ID_FIELD);
            oprot.writeString(this.eventId);
            oprot.writeFieldEnd();
        }
        if (this.referrer != null) {
            oprot.writeFieldBegin(REFERRER_FIELD);
            oprot.writeString(this.referrer);
            oprot.writeFieldEnd();
        }
        if (this.userAgent != null) {
            oprot.writeFieldBegin(USER_AGENT_FIELD);
            oprot.writeString(this.userAgent);
            oprot.writeFieldEnd();
        }
        if (this.locale != null) {
            oprot.writeFieldBegin(LOCALE_FIELD);
            oprot.writeString(this.locale);
            oprot.writeFieldEnd();
        }
        if (this.timezone != null) {
            oprot.writeFieldBegin(TIMEZONE_FIELD);
            oprot.writeString(this.timezone);
            oprot.writeFieldEnd();
        }
        if (this.networkType != null) {
            oprot.writeFieldBegin(NETWORK_TYPE_FIELD);
            oprot.writeString(this.networkType);
            oprot.writeFieldEnd();
        }
        if (this.carrier != null) {
            oprot.writeFieldBegin(CARRIER_FIELD);
            oprot.writeString(this.carrier);
            oprot.writeFieldEnd();
        }
        // EventType (26) is always written, between carrier (25) and category (27).
        oprot.writeFieldBegin(EVENT_TYPE_FIELD);
        oprot.writeI32(this.eventType);
        oprot.writeFieldEnd();
        if (this.category != null) {
            oprot.writeFieldBegin(CATEGORY_FIELD);
            oprot.writeString(this.category);
            oprot.writeFieldEnd();
        }
        if (this.action != null) {
            oprot.writeFieldBegin(ACTION_FIELD);
            oprot.writeString(this.action);
            oprot.writeFieldEnd();
        }
        if (this.label != null) {
            oprot.writeFieldBegin(LABEL_FIELD);
            oprot.writeString(this.label);
            oprot.writeFieldEnd();
        }
        if (this.message != null) {
            oprot.writeFieldBegin(MESSAGE_FIELD);
            oprot.writeString(this.message);
            oprot.writeFieldEnd();
        }
        // Level and count (31 and 32) are written unconditionally, before tag (40).
        oprot.writeFieldBegin(LEVEL_FIELD);
        oprot.writeI32(this.level);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(COUNT_FIELD);
        oprot.writeI32(this.count);
        oprot.writeFieldEnd();
        if (this.tag != null) {
            oprot.writeFieldBegin(TAG_FIELD);
            oprot.writeString(this.tag);
            oprot.writeFieldEnd();
        }
        if (this.metadata != null) {
            oprot.writeFieldBegin(METADATA_FIELD);
            oprot.writeString(this.metadata);
            oprot.writeFieldEnd();
        }
        if (this.errorCode != null) {
            oprot.writeFieldBegin(ERROR_CODE_FIELD);
            oprot.writeString(this.errorCode);
            oprot.writeFieldEnd();
        }
        // Extra (50) comes after errorCode (47) and before screenName (93).
        if (this.extra != null) {
            oprot.writeFieldBegin(EXTRA_FIELD);
            oprot.writeString(this.extra);
            oprot.writeFieldEnd();
        }
        if (this.screenName != null) {
            oprot.writeFieldBegin(SCREEN_NAME_FIELD);
            oprot.writeString(this.screenName);
            oprot.writeFieldEnd();
        }
        if (this.buildId != null) {
            oprot.writeFieldBegin(BUILD_ID_FIELD);
            oprot.writeString(this.buildId);
            oprot.writeFieldEnd();
        }
        if (this.channel != null) {
            oprot.writeFieldBegin(CHANNEL_FIELD);
            oprot.writeString(this.channel);
            oprot.writeFieldEnd();
        }
        if (this.region != null) {
            oprot.writeFieldBegin(REGION_FIELD);
            oprot.writeString(this.region);
            oprot.writeFieldEnd();
        }
        if (this.countryCode != null) {
            oprot.writeFieldBegin(COUNTRY_CODE_FIELD);
            oprot.writeString(this.countryCode);
            oprot.writeFieldEnd();
        }
        if (this.deepLink != null) {
            oprot.writeFieldBegin(DEEP_LINK_FIELD);
            oprot.writeString(this.deepLink);
            oprot.writeFieldEnd();
        }
        // RetryCount (100) is always written, between deepLink (99) and payload (101).
        oprot.writeFieldBegin(RETRY_COUNT_FIELD);
        oprot.writeI32(this.retryCount);
        oprot.writeFieldEnd();
        if (this.payload != null) {
            oprot.writeFieldBegin(PAYLOAD_FIELD);
            oprot.writeString(this.payload);
            oprot.writeFieldEnd();
        }
        if (this.source != null) {
            oprot.writeFieldBegin(SOURCE_FIELD);
            oprot.writeString(this.source);
            oprot.writeFieldEnd();
        }
        if (this.traceId != null) {
            oprot.writeFieldBegin(TRACE_ID_FIELD);
            oprot.writeString(this.traceId);
            oprot.writeFieldEnd();
        }
        // The stop field is what read(TProtocol) detects as type 0 to end its loop; writeStructEnd
        // closes the struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Validates, then copies each field whose key (its descriptor's name()) exists in obj, raising
     * the flag for primitives. Keys absent from obj leave the field as it was, so this also merges
     * into existing state. Any exception inside the try, including the NullPointerException from a
     * null obj, is rethrown wrapped in TException.
     */
    @Override
    public void read(JSONObject obj) throws TException {
        this.validate();
        try {
            // The has check keeps a missing key from overwriting the field with optString's
            // fallback value.
            if (obj.has(APP_KEY_FIELD.name())) {
                this.appKey = obj.optString(APP_KEY_FIELD.name());
            }
            if (obj.has(DEVICE_ID_FIELD.name())) {
                this.deviceId = obj.optString(DEVICE_ID_FIELD.name());
            }
            if (obj.has(INSTALL_ID_FIELD.name())) {
                this.installId = obj.optString(INSTALL_ID_FIELD.name());
            }
            if (obj.has(PLATFORM_FIELD.name())) {
                // optInt converts a numeric or numeric-string value; if conversion fails it
                // returns 0, and the flag is still raised because only has() was checked.
                this.platform = obj.optInt(PLATFORM_FIELD.name());
                this.setPlatformSet(true);
            }
            if (obj.has(OS_VERSION_FIELD.name())) {
                this.osVersion = obj.optString(OS_VERSION_FIELD.name());
            }
            if (obj.has(APP_VERSION_CODE_FIELD.name())) {
                this.appVersionCode = obj.optInt(APP_VERSION_CODE_FIELD.name());
                this.setAppVersionCodeSet(true);
            }
            if (obj.has(APP_VERSION_FIELD.name())) {
                this.appVersion = obj.optString(APP_VERSION_FIELD.name());
            }
            if (obj.has(START_TIME_FIELD.name())) {
                // optLong reads the time as a long, so values beyond the int range keep their full
                // width.
                this.startTime = obj.optLong(START_TIME_FIELD.name());
                this.setStartTimeSet(true);
            }
            if (obj.has(END_TIME_FIELD.name())) {
                this.endTime = obj.optLong(END_TIME_FIELD.name());
                this.setEndTimeSet(true);
            }
            if (obj.has(SEQUENCE_FIELD.name())) {
                this.sequence = obj.optInt(SEQUENCE_FIELD.name());
                this.setSequenceSet(true);
            }
            if (obj.has(SESSION_ID_FIELD.name())) {
                this.sessionId = obj.optString(SESSION_ID_FIELD.name());
            }
            if (obj.has(PAGE_NAME_FIELD.name())) {
                this.pageName = obj.optString(PAGE_NAME_FIELD.name());
            }
            // EventId is read at the position it has in the write methods; the order of these
            // checks has no effect, since each key is looked up on its own.
            if (obj.has(EVENT_ID_FIELD.name())) {
                this.eventId = obj.optString(EVENT_ID_FIELD.name());
            }
            if (obj.has(REFERRER_FIELD.name())) {
                this.referrer = obj.optString(REFERRER_FIELD.name());
            }
            if (obj.has(USER_AGENT_FIELD.name())) {
                this.userAgent = obj.optString(USER_AGENT_FIELD.name());
            }
            if (obj.has(LOCALE_FIELD.name())) {
                this.locale = obj.optString(LOCALE_FIELD.name());
            }
            if (obj.has(TIMEZONE_FIELD.name())) {
                this.timezone = obj.optString(TIMEZONE_FIELD.name());
            }
            if (obj.has(NETWORK_TYPE_FIELD.name())) {
                this.networkType = obj.optString(NETWORK_TYPE_FIELD.name());
            }
            if (obj.has(CARRIER_FIELD.name())) {
                this.carrier = obj.optString(CARRIER_FIELD.name());
            }
            if (obj.has(EVENT_TYPE_FIELD.name())) {
                this.eventType = obj.optInt(EVENT_TYPE_FIELD.name());
                this.setEventTypeSet(true);
            }
            if (obj.has(CATEGORY_FIELD.name())) {
                this.category = obj.optString(CATEGORY_FIELD.name());
            }
            if (obj.has(ACTION_FIELD.name())) {
                this.action = obj.optString(ACTION_FIELD.name());
            }
            if (obj.has(LABEL_FIELD.name())) {
                this.label = obj.optString(LABEL_FIELD.name());
            }
            if (obj.has(MESSAGE_FIELD.name())) {
                this.message = obj.optString(MESSAGE_FIELD.name());
            }
            if (obj.has(LEVEL_FIELD.name())) {
                this.level = obj.optInt(LEVEL_FIELD.name());
                this.setLevelSet(true);
            }
            if (obj.has(COUNT_FIELD.name())) {
                this.count = obj.optInt(COUNT_FIELD.name());
                this.setCountSet(true);
            }
            if (obj.has(TAG_FIELD.name())) {
                this.tag = obj.optString(TAG_FIELD.name());
            }
            if (obj.has(METADATA_FIELD.name())) {
                this.metadata = obj.optString(METADATA_FIELD.name());
            }
            if (obj.has(ERROR_CODE_FIELD.name())) {
                this.errorCode = obj.optString(ERROR_CODE_FIELD.name());
            }
            if (obj.has(EXTRA_FIELD.name())) {
                this.extra = obj.optString(EXTRA_FIELD.name());
            }
            if (obj.has(SCREEN_NAME_FIELD.name())) {
                this.screenName = obj.optString(SCREEN_NAME_FIELD.name());
            }
            if (obj.has(BUILD_ID_FIELD.name())) {
                this.buildId = obj.optString(BUILD_ID_FIELD.name());
            }
            if (obj.has(CHANNEL_FIELD.name())) {
                this.channel = obj.optString(CHANNEL_FIELD.name());
            }
            if (obj.has(REGION_FIELD.name())) {
                this.region = obj.optString(REGION_FIELD.name());
            }
            if (obj.has(COUNTRY_CODE_FIELD.name())) {
                this.countryCode = obj.optString(COUNTRY_CODE_FIELD.name());
            }
            if (obj.has(DEEP_LINK_FIELD.name())) {
                this.deepLink = obj.optString(DEEP_LINK_FIELD.name());
            }
            // RetryCount follows the int pattern, optInt then raise bit 8.
            if (obj.has(RETRY_COUNT_FIELD.name())) {
                this.retryCount = obj.optInt(RETRY_COUNT_FIELD.name());
                this.setRetryCountSet(true);
            }
            if (obj.has(PAYLOAD_FIELD.name())) {
                this.payload = obj.optString(PAYLOAD_FIELD.name());
            }
            if (obj.has(SOURCE_FIELD.name())) {
                this.source = obj.optString(SOURCE_FIELD.name());
            }
            if (obj.has(TRACE_ID_FIELD.name())) {
                this.traceId = obj.optString(TRACE_ID_FIELD.name());
            }
            // Normal exit; the catch below is reached only through an exception.
            return;
        }
        catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Validates, then puts fields into the caller's obj in the same order as write(TProtocol).
     * JSONObject.put replaces an existing key, while null strings are skipped, so a key already in
     * obj survives when the field is absent here. All nine primitives are always put, whatever
     * their flags. Any exception is rethrown as TException.
     */
    @Override
    public void write(JSONObject obj) throws TException {
        this.validate();
        try {
            if (this.appKey != null) {
                obj.put(APP_KEY_FIELD.name(), this.appKey);
            }
            if (this.deviceId != null) {
                obj.put(DEVICE_ID_FIELD.name(), this.deviceId);
            }
            if (this.installId != null) {
                obj.put(INSTALL_ID_FIELD.name(), this.installId);
            }
            // Platform goes in as a JSON number even when unset, so read(JSONObject) will later
            // mark it as set.
            obj.put(PLATFORM_FIELD.name(), this.platform);
            if (this.osVersion != null) {
                obj.put(OS_VERSION_FIELD.name(), this.osVersion);
            }
            obj.put(APP_VERSION_CODE_FIELD.name(), this.appVersionCode);
            if (this.appVersion != null) {
                obj.put(APP_VERSION_FIELD.name(), this.appVersion);
            }
            // The long times go in as JSON numbers, which optLong reads back.
            obj.put(START_TIME_FIELD.name(), this.startTime);
            obj.put(END_TIME_FIELD.name(), this.endTime);
            obj.put(SEQUENCE_FIELD.name(), this.sequence);
            if (this.sessionId != null) {
                obj.put(SESSION_ID_FIELD.name(), this.sessionId);
            }
            if (this.pageName != null) {
                obj.put(PAGE_NAME_FIELD.name(), this.pageName);
            }
            if (this.eventId != null) {
                obj.put(EVENT_ID_FIELD.name(), this.eventId);
            }
            if (this.referrer != null) {
                obj.put(REFERRER_FIELD.name(), this.referrer);
            }
            if (this.userAgent != null) {
                obj.put(USER_AGENT_FIELD.name(), this.userAgent);
            }
            if (this.locale != null) {
                obj.put(LOCALE_FIELD.name(), this.locale);
            }
            if (this.timezone != null) {
                obj.put(TIMEZONE_FIELD.name(), this.timezone);
            }
            if (this.networkType != null) {
                obj.put(NETWORK_TYPE_FIELD.name(), this.networkType);
            }
            if (this.carrier != null) {
                obj.put(CARRIER_FIELD.name(), this.carrier);
            }
            obj.put(EVENT_TYPE_FIELD.name(), this.eventType);
            if (this.category != null) {
                obj.put(CATEGORY_FIELD.name(), this.category);
            }
            if (this.action != null) {
                obj.put(ACTION_FIELD.name(), this.action);
            }
            if (this.label != null) {
                obj.put(LABEL_FIELD.name(), this.label);
            }
            if (this.message != null) {
                obj.put(MESSAGE_FIELD.name(), this.message);
            }
            obj.put(LEVEL_FIELD.name(), this.level);
            obj.put(COUNT_FIELD.name(), this.count);
            if (this.tag != null) {
                obj.put(TAG_FIELD.name(), this.tag);
            }
            if (this.metadata != null) {
                obj.put(METADATA_FIELD.name(), this.metadata);
            }
            if (this.errorCode != null) {
                obj.put(ERROR_CODE_FIELD.name(), this.errorCode);
            }
            if (this.extra != null) {
                obj.put(EXTRA_FIELD.name(), this.extra);
            }
            if (this.screenName != null) {
                obj.put(SCREEN_NAME_FIELD.name(), this.screenName);
            }
            if (this.buildId != null) {
                obj.put(BUILD_ID_FIELD.name(), this.buildId);
            }
            if (this.channel != null) {
                obj.put(CHANNEL_FIELD.name(), this.channel);
            }
            if (this.region != null) {
                obj.put(REGION_FIELD.name(), this.region);
            }
            if (this.countryCode != null) {
                obj.put(COUNTRY_CODE_FIELD.name(), this.countryCode);
            }
            if (this.deepLink != null) {
                obj.put(DEEP_LINK_FIELD.name(), this.deepLink);
            }
            // RetryCount is put unconditionally, like the other primitives.
            obj.put(RETRY_COUNT_FIELD.name(), this.retryCount);
            if (this.payload != null) {
                obj.put(PAYLOAD_FIELD.name(), this.payload);
            }
            if (this.source != null) {
                obj.put(SOURCE_FIELD.name(), this.source);
            }
            if (this.traceId != null) {
                obj.put(TRACE_ID_FIELD.name(), this.traceId);
            }
            return;
        }
        catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Performs no checks, so every call returns normally. Both write methods and read(JSONObject)
     * call it before their work, and read(TProtocol) calls it after the stop field, so a check
     * added here runs at all four points.
     */
    public void validate() throws TException {
    }
}
