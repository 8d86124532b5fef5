package com.an.analytics.event;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONObject;

/**
 * Thrift struct carrying analytics event data. It can be serialized through a TProtocol
 * or to and from a JSONObject.
 */
public class Config
    implements TBase
{

    // isset id assignments
    private static final int EVENT_COUNT_BIT = 0;
    private static final int SAMPLE_RATE_BIT = 1;
    private static final int START_TIME_BIT = 2;
    private static final int END_TIME_BIT = 3;
    private static final int WIDTH_BIT = 4;
    private static final int CREATED_AT_BIT = 5;
    private static final int UPDATED_AT_BIT = 6;
    private static final int PRIORITY_BIT = 7;
    private static final int RETRY_COUNT_BIT = 8;
    private static final int LATENCY_BIT = 9;
    private static final int BATCH_SIZE_BIT = 10;
    private static final int ERROR_CODE_BIT = 11;
    private static final int RETRY_ATTEMPTS_BIT = 12;
    private static final int NETWORK_LATENCY_BIT = 13;
    private static final int CPU_USAGE_BIT = 14;
    private static final int MEMORY_USAGE_BIT = 15;
    private static final int DISK_USAGE_BIT = 16;
    private static final int BATTERY_LEVEL_BIT = 17;
    private static final int FRAME_RATE_BIT = 18;
    private static final int NETWORK_SPEED_BIT = 19;
    private static final int CRASH_COUNT_BIT = 20;
    private static final int ERROR_COUNT_BIT = 21;
    private static final int TTL_BIT = 22;
    private static final int SEQUENCE_BIT = 23;
    /**
     * The struct name is empty. Binary protocols do not write it, but text protocols that emit
     * struct names will show an empty one.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Field ids, not names, are what the binary protocol sends. The JSON methods use name() as the
     * object key, so changing a name breaks JSON compatibility and changing an id breaks binary
     * compatibility.
     */
    public static final TField SESSION_ID_FIELD =  new TField("B89606FD892A7316A0470FEF899F274C", TType.STRING, (short) 16, CryptoHolder.getInstance());
    public static final TField USER_ID_FIELD =  new TField("A1785CB6E6BF7F25CDCC18F03D01FA41", TType.STRING, (short) 1, CryptoHolder.getInstance());
    public static final TField DEVICE_ID_FIELD =  new TField("B8B0ED755C001E79D5364ECDC83721A6", TType.STRING, (short) 2, CryptoHolder.getInstance());
    public static final TField EVENT_TYPE_FIELD =  new TField("693FFCDC2908101453EC3B02D1CCF01A", TType.STRING, (short) 3, CryptoHolder.getInstance());
    public static final TField EVENT_COUNT_FIELD =  new TField("6DFDE60FD789C08663A98CC23527208A", TType.I32, (short) 4, CryptoHolder.getInstance());
    public static final TField EVENT_NAME_FIELD =  new TField("5E423A6C12205826F66D4532ADB0D036", TType.STRING, (short) 5, CryptoHolder.getInstance());
    public static final TField SAMPLE_RATE_FIELD =  new TField("385DAEC483F9D60E34F2E5BF27458100", TType.I32, (short) 6, CryptoHolder.getInstance());
    public static final TField REFERRER_FIELD =  new TField("9D12F6FE1214A8444044ADBF4E68E5A9", TType.STRING, (short) 7, CryptoHolder.getInstance());
    public static final TField START_TIME_FIELD =  new TField("4AFCD6472F0E2E270A7F3C6AB06588BD", TType.I64, (short) 8, CryptoHolder.getInstance());
    public static final TField END_TIME_FIELD =  new TField("B630B2A9A21C03DAB557D9E7237EF4C9", TType.I64, (short) 9, CryptoHolder.getInstance());
    public static final TField PAGE_URL_FIELD =  new TField("6142956395CCB9965686954B6B013E2D", TType.STRING, (short) 10, CryptoHolder.getInstance());
    /**
     * Id 11 is unused, so no field may take it without agreeing with every peer that reads this
     * struct.
     */
    public static final TField WIDTH_FIELD =  new TField("0BA1676F2E9E27FB7D22EF8104740DED", TType.I32, (short) 12, CryptoHolder.getInstance());
    public static final TField PAGE_TITLE_FIELD =  new TField("391A35388304ADC05A7096F9240BA5FA474FDB3FC9B747F5BED62907994D28D2", TType.STRING, (short) 13, CryptoHolder.getInstance());
    public static final TField CREATED_AT_FIELD =  new TField("CE1DE220FDB80EB1E3D05A00281F0DDA", TType.I64, (short) 14, CryptoHolder.getInstance());
    public static final TField UPDATED_AT_FIELD =  new TField("3F49A3329E9520F3C6761686B4C94376", TType.I64, (short) 15, CryptoHolder.getInstance());
    public static final TField APP_VERSION_FIELD =  new TField("A9DE87C07FF91FE3EABB5DE01B2F0EBA", TType.STRING, (short) 20, CryptoHolder.getInstance());
    public static final TField OS_VERSION_FIELD =  new TField("985FD62BFEF7259A0E187763020F02DA", TType.STRING, (short) 21, CryptoHolder.getInstance());
    public static final TField DEVICE_MODEL_FIELD =  new TField("2EF70DA054511541B26B64397960D29C", TType.STRING, (short) 22, CryptoHolder.getInstance());
    public static final TField CARRIER_FIELD =  new TField("EF9ECD8F820B64CB5A50A84B13A588B4", TType.STRING, (short) 23, CryptoHolder.getInstance());
    public static final TField NETWORK_TYPE_FIELD =  new TField("DAF0411BB25B451FBF1A1EB4295FD661", TType.STRING, (short) 24, CryptoHolder.getInstance());
    public static final TField COUNTRY_FIELD =  new TField("ABE031155C85121545E59D9B1B4981C1", TType.STRING, (short) 25, CryptoHolder.getInstance());
    public static final TField PRIORITY_FIELD =  new TField("708C6E419AB21A279C9EACE96E8D67A5", TType.I32, (short) 26, CryptoHolder.getInstance());
    public static final TField REGION_FIELD =  new TField("D21B3EDDAA40BE6D55EBC3D102F30BFF", TType.STRING, (short) 27, CryptoHolder.getInstance());
    public static final TField CITY_FIELD =  new TField("E6631797DB1E84A607D14C4DECE929DD", TType.STRING, (short) 28, CryptoHolder.getInstance());
    public static final TField LOCALE_FIELD =  new TField("7F0F5DE17AA9F75FE3BA4BC26CC4F895", TType.STRING, (short) 29, CryptoHolder.getInstance());
    /**
     * Declared here, but its id (50) places it after customDimension6 in the written output.
     */
    public static final TField CUSTOM_DIMENSION_7_FIELD =  new TField("65F6697D55C40991B6E7119947EBE9EB", TType.STRING, (short) 50, CryptoHolder.getInstance());
    public static final TField LANGUAGE_FIELD =  new TField("CD939184798D61313913C25977791F1A", TType.STRING, (short) 30, CryptoHolder.getInstance());
    public static final TField RETRY_COUNT_FIELD =  new TField("5699753049FD350A1A2ADA67195CCDCF", TType.I32, (short) 31, CryptoHolder.getInstance());
    public static final TField LATENCY_FIELD =  new TField("7720DB23DAAD4CB95E22FB641585FFEA", TType.I32, (short) 32, CryptoHolder.getInstance());
    public static final TField EXPERIMENT_ID_FIELD =  new TField("1B0C67B6EE1BC5162313A6392D0FE6A9", TType.STRING, (short) 33, CryptoHolder.getInstance());
    public static final TField CAMPAIGN_SOURCE_FIELD =  new TField("1770C346297174A89DD2F523A4235832", TType.STRING, (short) 35, CryptoHolder.getInstance());
    public static final TField CAMPAIGN_MEDIUM_FIELD =  new TField("2417998E6E5D5B5E0C491A7006FA2890", TType.STRING, (short) 36, CryptoHolder.getInstance());
    public static final TField CAMPAIGN_NAME_FIELD =  new TField("D169D25ADB1E26252DC2A3AA8CFE580A", TType.STRING, (short) 37, CryptoHolder.getInstance());
    public static final TField AD_ID_FIELD =  new TField("690D0835CA11C46C5105D7639701AE64", TType.STRING, (short) 38, CryptoHolder.getInstance());
    public static final TField KEYWORD_FIELD =  new TField("40D19C1151474CCE1405DAFD0F574673", TType.STRING, (short) 39, CryptoHolder.getInstance());
    /**
     * Ids 90 to 102 are declared before the custom dimensions (40 to 47), but write() emits fields
     * in id order, not in this order.
     */
    public static final TField BATCH_ID_FIELD =  new TField("DDB4A919E7E0B7BAD0F54307CDB78E20", TType.STRING, (short) 90, CryptoHolder.getInstance());
    public static final TField BATCH_SIZE_FIELD =  new TField("728A9D46969265722505D850AF597CDC", TType.I32, (short) 91, CryptoHolder.getInstance());
    public static final TField LABEL_FIELD =  new TField("E02992DBF70C7234A4ACE14D4081430B", TType.STRING, (short) 92, CryptoHolder.getInstance());
    public static final TField SEGMENT_FIELD =  new TField("9D7FD17A6FF0CE1A1D55F755EDDF5F86", TType.STRING, (short) 93, CryptoHolder.getInstance());
    public static final TField EXPERIMENT_FIELD =  new TField("8BC1C822C510EFEEEA8D2426C7991EF5", TType.STRING, (short) 94, CryptoHolder.getInstance());
    public static final TField VARIANT_FIELD =  new TField("B2934429A0198DE39C39A49F4C95D601", TType.STRING, (short) 95, CryptoHolder.getInstance());
    public static final TField CAMPAIGN_FIELD =  new TField("D3E2791DE84EB8C93C2506A3BAD20679", TType.STRING, (short) 96, CryptoHolder.getInstance());
    public static final TField SOURCE_FIELD =  new TField("D74B3A79D996D2B26B318714BD521CAE", TType.STRING, (short) 97, CryptoHolder.getInstance());
    public static final TField MEDIUM_FIELD =  new TField("652C067CD9286C66B0BE665D3E592C0E", TType.STRING, (short) 98, CryptoHolder.getInstance());
    public static final TField TERM_FIELD =  new TField("5DA9FC7705493B3823CDF8BE38168170", TType.STRING, (short) 99, CryptoHolder.getInstance());
    public static final TField CONTENT_ID_FIELD =  new TField("3BCF4A33AEE7EFAF89CD288781A5282D", TType.STRING, (short) 101, CryptoHolder.getInstance());
    public static final TField CONTENT_TYPE_FIELD =  new TField("5FD8A45CBCDF84A64360BF1E3711967C", TType.STRING, (short) 102, CryptoHolder.getInstance());
    public static final TField CUSTOM_DIMENSION_1_FIELD =  new TField("D8CA7D00FB5915E6FB8FC4A721ED0687", TType.STRING, (short) 40, CryptoHolder.getInstance());
    public static final TField CUSTOM_DIMENSION_2_FIELD =  new TField("8E413D6EE465D58930560652C0545497", TType.STRING, (short) 41, CryptoHolder.getInstance());
    public static final TField CUSTOM_DIMENSION_3_FIELD =  new TField("0E1552590AAD2271AE2DA6EE24B82F06", TType.STRING, (short) 42, CryptoHolder.getInstance());
    public static final TField CUSTOM_DIMENSION_4_FIELD =  new TField("03549D82DBF0412A39DC1679646BFB64", TType.STRING, (short) 43, CryptoHolder.getInstance());
    public static final TField CUSTOM_DIMENSION_5_FIELD =  new TField("B013FBD8403EAE92E813E72BCED07CF4", TType.STRING, (short) 44, CryptoHolder.getInstance());
    public static final TField CUSTOM_DIMENSION_6_FIELD =  new TField("31B701D15D6F2C6D2B7A728C5715A2A2", TType.STRING, (short) 47, CryptoHolder.getInstance());
    public static final TField ERROR_CODE_FIELD =  new TField("EBB5A77B378DD294D94938822316EF9F", TType.I32, (short) 60, CryptoHolder.getInstance());
    public static final TField ERROR_MESSAGE_FIELD =  new TField("AF5A85ED29939A8472F36F25A98617C4", TType.STRING, (short) 61, CryptoHolder.getInstance());
    public static final TField RETRY_ATTEMPTS_FIELD =  new TField("7C96032411A4935DEB04C680B547E51E", TType.I32, (short) 62, CryptoHolder.getInstance());
    public static final TField NETWORK_LATENCY_FIELD =  new TField("B9A60D1A3C6D85B63860D10C78D77451", TType.I32, (short) 63, CryptoHolder.getInstance());
    public static final TField CPU_USAGE_FIELD =  new TField("4E73FD6212E81E5B90A8DB78E986A069", TType.I32, (short) 64, CryptoHolder.getInstance());
    public static final TField MEMORY_USAGE_FIELD =  new TField("7638792903483EE215375A70E54E37DE", TType.I32, (short) 65, CryptoHolder.getInstance());
    public static final TField DISK_USAGE_FIELD =  new TField("B2210925107C017D18C38A9881972B93", TType.I32, (short) 66, CryptoHolder.getInstance());
    public static final TField BATTERY_LEVEL_FIELD =  new TField("1F04BFB678A8F8EB10313D52861EA555", TType.I32, (short) 67, CryptoHolder.getInstance());
    public static final TField FRAME_RATE_FIELD =  new TField("E32694B782D58F235D8B3EBEF5825224", TType.I32, (short) 68, CryptoHolder.getInstance());
    public static final TField NETWORK_SPEED_FIELD =  new TField("127EAA68A16662BA01BE03F070E6D4DE", TType.I32, (short) 69, CryptoHolder.getInstance());
    public static final TField CRASH_COUNT_FIELD =  new TField("112DD710695C45B5F66E491A2991ECAA", TType.I32, (short) 70, CryptoHolder.getInstance());
    public static final TField ERROR_COUNT_FIELD =  new TField("47D9A4E5DFC9FB8A5FBCD84D6722F0B7", TType.I32, (short) 71, CryptoHolder.getInstance());
    public static final TField PAYLOAD_FIELD =  new TField("3C88FEB7F2E800CD8647867F03FE9E1E", TType.STRING, (short) 72, CryptoHolder.getInstance());
    public static final TField CHECKSUM_FIELD =  new TField("3C0D3D86AD0BAA614CC1DB603E43E88C", TType.STRING, (short) 73, CryptoHolder.getInstance());
    public static final TField SCHEMA_VERSION_FIELD =  new TField("30019DE47FAF87FC7755CF1FD4202096", TType.STRING, (short) 74, CryptoHolder.getInstance());
    public static final TField SIGNATURE_FIELD =  new TField("C2993DCAFB4DEED3AB4B9DD9E767094B", TType.STRING, (short) 75, CryptoHolder.getInstance());
    public static final TField TTL_FIELD =  new TField("E2CB25010D7190CD0B966B6A8F2C5111", TType.I32, (short) 80, CryptoHolder.getInstance());
    public static final TField HASH_FIELD =  new TField("2D8CD3D5521342CD71934992288E9A5F", TType.STRING, (short) 81, CryptoHolder.getInstance());
    public static final TField NONCE_FIELD =  new TField("270BFD086E539A404760B8BE01B5863C", TType.STRING, (short) 82, CryptoHolder.getInstance());
    public static final TField SEQUENCE_FIELD =  new TField("8CC167C7058AFAB37B0428B85B7B181E", TType.I32, (short) 100, CryptoHolder.getInstance());
    /**
     * Set flags of the primitive fields, indexed by the *_BIT constants.
     */
    private boolean[] fieldSet;
    private String sessionId;
    private String userId;
    private String deviceId;
    private String eventType;
    private int eventCount;
    private String eventName;
    private int sampleRate;
    private String referrer;
    private long startTime;
    private long endTime;
    private String pageUrl;
    private int width;
    private String pageTitle;
    private long createdAt;
    private long updatedAt;
    private String appVersion;
    private String osVersion;
    private String deviceModel;
    private String carrier;
    private String networkType;
    private String country;
    private int priority;
    private String region;
    private String city;
    private String locale;
    private String customDimension7;
    private String language;
    private int retryCount;
    private int latencyMs;
    private String experimentId;
    private String campaignSource;
    private String campaignMedium;
    private String campaignName;
    private String adId;
    private String keyword;
    private String batchId;
    private int batchSize;
    private String label;
    private String segment;
    private String experiment;
    private String variant;
    private String campaign;
    private String source;
    private String medium;
    private String term;
    private String contentId;
    private String contentType;
    private String customDimension1;
    private String customDimension2;
    private String customDimension3;
    private String customDimension4;
    private String customDimension5;
    private String customDimension6;
    private int errorCode;
    private String errorMessage;
    private int retryAttempts;
    private int networkLatency;
    private int cpuUsage;
    private int memoryUsage;
    private int diskUsage;
    private int batteryLevel;
    private int frameRate;
    private int networkSpeed;
    private int crashCount;
    private int errorCount;
    private String payload;
    private String checksum;
    private String schemaVersion;
    private String signature;
    private int ttl;
    private String hash;
    private String nonce;
    private int sequence;

    public Config() {
        // 24 slots, one per *_BIT constant (0 to 23). A new primitive field needs both a new
        // constant and a larger array here and in the copy constructor.
        this.fieldSet = new boolean[24];
    }

    public Config(Config other) {
        this.fieldSet = new boolean[24];
        // The flags are copied in full, so primitives set or cleared on other stay that way in the
        // copy. This relies on other.fieldSet having no more than 24 entries.
        System.arraycopy(other.fieldSet, 0, this.fieldSet, 0, other.fieldSet.length);
        if (other.hasSessionId()) {
            // Strings are immutable, so sharing the reference gives an independent copy. Null
            // strings are left null, which is already the default.
            this.sessionId = other.sessionId;
        }
        if (other.hasUserId()) {
            this.userId = other.userId;
        }
        if (other.hasDeviceId()) {
            this.deviceId = other.deviceId;
        }
        if (other.hasEventType()) {
            this.eventType = other.eventType;
        }
        // Primitive values are copied whether or not their flag is set. Their presence comes from
        // the flag array copied above.
        this.eventCount = other.eventCount;
        if (other.hasEventName()) {
            this.eventName = other.eventName;
        }
        this.sampleRate = other.sampleRate;
        if (other.hasReferrer()) {
            this.referrer = other.referrer;
        }
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        if (other.hasPageUrl()) {
            this.pageUrl = other.pageUrl;
        }
        this.width = other.width;
        if (other.hasPageTitle()) {
            this.pageTitle = other.pageTitle;
        }
        this.createdAt = other.createdAt;
        this.updatedAt = other.updatedAt;
        if (other.hasAppVersion()) {
            this.appVersion = other.appVersion;
        }
        if (other.hasOsVersion()) {
            this.osVersion = other.osVersion;
        }
        if (other.hasDeviceModel()) {
            this.deviceModel = other.deviceModel;
        }
        if (other.hasCarrier()) {
            this.carrier = other.carrier;
        }
        if (other.hasNetworkType()) {
            this.networkType = other.networkType;
        }
        if (other.hasCountry()) {
            this.country = other.country;
        }
        this.priority = other.priority;
        if (other.hasRegion()) {
            this.region = other.region;
        }
        if (other.hasCity()) {
            this.city = other.city;
        }
        if (other.hasLocale()) {
            this.locale = other.locale;
        }
        if (other.hasCustomDimension7()) {
            this.customDimension7 = other.customDimension7;
        }
        if (other.hasLanguage()) {
            this.language = other.language;
        }
        this.retryCount = other.retryCount;
        this.latencyMs = other.latencyMs;
        if (other.hasExperimentId()) {
            this.experimentId = other.experimentId;
        }
        if (other.hasCampaignSource()) {
            this.campaignSource = other.campaignSource;
        }
        if (other.hasCampaignMedium()) {
            this.campaignMedium = other.campaignMedium;
        }
        if (other.hasCampaignName()) {
            this.campaignName = other.campaignName;
        }
        if (other.hasAdId()) {
            this.adId = other.adId;
        }
        if (other.hasKeyword()) {
            this.keyword = other.keyword;
        }
        if (other.hasBatchId()) {
            this.batchId = other.batchId;
        }
        this.batchSize = other.batchSize;
        if (other.hasLabel()) {
            this.label = other.label;
        }
        if (other.hasSegment()) {
            this.segment = other.segment;
        }
        if (other.hasExperiment()) {
            this.experiment = other.experiment;
        }
        if (other.hasVariant()) {
            this.variant = other.variant;
        }
        if (other.hasCampaign()) {
            this.campaign = other.campaign;
        }
        if (other.hasSource()) {
            this.source = other.source;
        }
        if (other.hasMedium()) {
            this.medium = other.medium;
        }
        if (other.hasTerm()) {
            this.term = other.term;
        }
        if (other.hasContentId()) {
            this.contentId = other.contentId;
        }
        if (other.hasContentType()) {
            this.contentType = other.contentType;
        }
        if (other.hasCustomDimension1()) {
            this.customDimension1 = other.customDimension1;
        }
        if (other.hasCustomDimension2()) {
            this.customDimension2 = other.customDimension2;
        }
        if (other.hasCustomDimension3()) {
            this.customDimension3 = other.customDimension3;
        }
        if (other.hasCustomDimension4()) {
            this.customDimension4 = other.customDimension4;
        }
        if (other.hasCustomDimension5()) {
            this.customDimension5 = other.customDimension5;
        }
        if (other.hasCustomDimension6()) {
            this.customDimension6 = other.customDimension6;
        }
        this.errorCode = other.errorCode;
        if (other.hasErrorMessage()) {
            this.errorMessage = other.errorMessage;
        }
        this.retryAttempts = other.retryAttempts;
        this.networkLatency = other.networkLatency;
        this.cpuUsage = other.cpuUsage;
        this.memoryUsage = other.memoryUsage;
        this.diskUsage = other.diskUsage;
        this.batteryLevel = other.batteryLevel;
        this.frameRate = other.frameRate;
        this.networkSpeed = other.networkSpeed;
        this.crashCount = other.crashCount;
        this.errorCount = other.errorCount;
        if (other.hasPayload()) {
            this.payload = other.payload;
        }
        if (other.hasChecksum()) {
            this.checksum = other.checksum;
        }
        if (other.hasSchemaVersion()) {
            this.schemaVersion = other.schemaVersion;
        }
        if (other.hasSignature()) {
            this.signature = other.signature;
        }
        this.ttl = other.ttl;
        if (other.hasHash()) {
            this.hash = other.hash;
        }
        if (other.hasNonce()) {
            this.nonce = other.nonce;
        }
        this.sequence = other.sequence;
    }

    /**
     * Every primitive passed here has its flag set, except batchSize, which has no parameter. It
     * stays 0 with its flag clear, so write() leaves it out until setBatchSize is called.
     */
    public Config(String sessionId, String userId, String deviceId, String eventType, int eventCount, String eventName, int sampleRate, String referrer, long startTime, long endTime, String pageUrl, int width, String pageTitle, long createdAt, long updatedAt, String appVersion, String osVersion, String deviceModel, String carrier, String networkType, String country, int priority, String region, String city, String locale, String customDimension7, String language, int retryCount, int latencyMs, String experimentId, String campaignSource, String campaignMedium, String campaignName, String adId, String keyword, String batchId, String label, String segment, String experiment, String variant, String campaign, String source, String medium, String term, String contentId, String contentType, String customDimension1, String customDimension2, String customDimension3, String customDimension4, String customDimension5, String customDimension6, int errorCode, String errorMessage, int retryAttempts, int networkLatency, int cpuUsage, int memoryUsage, int diskUsage, int batteryLevel, int frameRate, int networkSpeed, int crashCount, int errorCount, String payload, String checksum, String schemaVersion, String signature, int ttl, String hash, String nonce, int sequence) {
        // this() allocates fieldSet before any set*Flag call below. Without it those calls would
        // fail on a null array.
        this();
        this.sessionId = sessionId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.eventType = eventType;
        this.eventCount = eventCount;
        setEventCountFlag(true);
        this.eventName = eventName;
        this.sampleRate = sampleRate;
        setSampleRateFlag(true);
        this.referrer = referrer;
        this.startTime = startTime;
        setStartTimeFlag(true);
        this.endTime = endTime;
        setEndTimeFlag(true);
        this.pageUrl = pageUrl;
        this.width = width;
        setWidthFlag(true);
        this.pageTitle = pageTitle;
        this.createdAt = createdAt;
        setCreatedAtFlag(true);
        this.updatedAt = updatedAt;
        setUpdatedAtFlag(true);
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.carrier = carrier;
        this.networkType = networkType;
        this.country = country;
        this.priority = priority;
        setPriorityFlag(true);
        this.region = region;
        this.city = city;
        this.locale = locale;
        this.customDimension7 = customDimension7;
        this.language = language;
        this.retryCount = retryCount;
        setRetryCountFlag(true);
        this.latencyMs = latencyMs;
        setLatencyFlag(true);
        this.experimentId = experimentId;
        this.campaignSource = campaignSource;
        this.campaignMedium = campaignMedium;
        this.campaignName = campaignName;
        this.adId = adId;
        this.keyword = keyword;
        this.batchId = batchId;
        this.label = label;
        this.segment = segment;
        this.experiment = experiment;
        this.variant = variant;
        this.campaign = campaign;
        this.source = source;
        this.medium = medium;
        this.term = term;
        this.contentId = contentId;
        this.contentType = contentType;
        this.customDimension1 = customDimension1;
        this.customDimension2 = customDimension2;
        this.customDimension3 = customDimension3;
        this.customDimension4 = customDimension4;
        this.customDimension5 = customDimension5;
        this.customDimension6 = customDimension6;
        this.errorCode = errorCode;
        setErrorCodeFlag(true);
        this.errorMessage = errorMessage;
        this.retryAttempts = retryAttempts;
        setRetryAttemptsFlag(true);
        this.networkLatency = networkLatency;
        setNetworkLatencyFlag(true);
        this.cpuUsage = cpuUsage;
        setCpuUsageFlag(true);
        this.memoryUsage = memoryUsage;
        setMemoryUsageFlag(true);
        this.diskUsage = diskUsage;
        setDiskUsageFlag(true);
        this.batteryLevel = batteryLevel;
        setBatteryLevelFlag(true);
        this.frameRate = frameRate;
        setFrameRateFlag(true);
        this.networkSpeed = networkSpeed;
        setNetworkSpeedFlag(true);
        this.crashCount = crashCount;
        setCrashCountFlag(true);
        this.errorCount = errorCount;
        setErrorCountFlag(true);
        this.payload = payload;
        this.checksum = checksum;
        this.schemaVersion = schemaVersion;
        this.signature = signature;
        this.ttl = ttl;
        setTtlFlag(true);
        this.hash = hash;
        this.nonce = nonce;
        this.sequence = sequence;
        setSequenceFlag(true);
    }

    /**
     * Returns a copy that shares no mutable state: the flag array is new and the string values are
     * immutable.
     */
    public Config deepCopy() {
        return new Config(this);
    }

    /**
     * Returns every field to the state of a new Config(): strings null, primitives 0 and all flags
     * false, batchSize included.
     */
    public void clear() {
        this.sessionId = null;
        this.userId = null;
        this.deviceId = null;
        this.eventType = null;
        setEventCountFlag(false);
        this.eventCount = 0;
        this.eventName = null;
        setSampleRateFlag(false);
        this.sampleRate = 0;
        this.referrer = null;
        setStartTimeFlag(false);
        this.startTime = 0L;
        setEndTimeFlag(false);
        this.endTime = 0L;
        this.pageUrl = null;
        setWidthFlag(false);
        this.width = 0;
        this.pageTitle = null;
        setCreatedAtFlag(false);
        this.createdAt = 0L;
        setUpdatedAtFlag(false);
        this.updatedAt = 0L;
        this.appVersion = null;
        this.osVersion = null;
        this.deviceModel = null;
        this.carrier = null;
        this.networkType = null;
        this.country = null;
        setPriorityFlag(false);
        this.priority = 0;
        this.region = null;
        this.city = null;
        this.locale = null;
        this.customDimension7 = null;
        this.language = null;
        setRetryCountFlag(false);
        this.retryCount = 0;
        setLatencyFlag(false);
        this.latencyMs = 0;
        this.experimentId = null;
        this.campaignSource = null;
        this.campaignMedium = null;
        this.campaignName = null;
        this.adId = null;
        this.keyword = null;
        this.batchId = null;
        setBatchSizeFlag(false);
        this.batchSize = 0;
        this.label = null;
        this.segment = null;
        this.experiment = null;
        this.variant = null;
        this.campaign = null;
        this.source = null;
        this.medium = null;
        this.term = null;
        this.contentId = null;
        this.contentType = null;
        this.customDimension1 = null;
        this.customDimension2 = null;
        this.customDimension3 = null;
        this.customDimension4 = null;
        this.customDimension5 = null;
        this.customDimension6 = null;
        setErrorCodeFlag(false);
        this.errorCode = 0;
        this.errorMessage = null;
        setRetryAttemptsFlag(false);
        this.retryAttempts = 0;
        setNetworkLatencyFlag(false);
        this.networkLatency = 0;
        setCpuUsageFlag(false);
        this.cpuUsage = 0;
        setMemoryUsageFlag(false);
        this.memoryUsage = 0;
        setDiskUsageFlag(false);
        this.diskUsage = 0;
        setBatteryLevelFlag(false);
        this.batteryLevel = 0;
        setFrameRateFlag(false);
        this.frameRate = 0;
        setNetworkSpeedFlag(false);
        this.networkSpeed = 0;
        setCrashCountFlag(false);
        this.crashCount = 0;
        setErrorCountFlag(false);
        this.errorCount = 0;
        this.payload = null;
        this.checksum = null;
        this.schemaVersion = null;
        this.signature = null;
        setTtlFlag(false);
        this.ttl = 0;
        this.hash = null;
        this.nonce = null;
        setSequenceFlag(false);
        this.sequence = 0;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The server-assigned identity travels in the session id field. */
    public void setIdentity(String identity) {
        setSessionId(identity);
    }

    public void clearSessionId() {
        this.sessionId = null;
    }

    public boolean hasSessionId() {
        return this.sessionId!= null;
    }

    /**
     * Passing true does nothing, because a string field counts as set only when it holds a
     * non-null value. Use the setter to give it one.
     */
    public void setSessionIdIsSet(boolean value) {
        if (!value) {
            this.sessionId= null;
        }
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void clearUserId() {
        this.userId = null;
    }

    public boolean hasUserId() {
        return this.userId!= null;
    }

    public void setUserIdIsSet(boolean value) {
        if (!value) {
            this.userId= null;
        }
    }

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
        return this.deviceId!= null;
    }

    public void setDeviceIdIsSet(boolean value) {
        if (!value) {
            this.deviceId= null;
        }
    }

    public String getEventType() {
        return this.eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void clearEventType() {
        this.eventType = null;
    }

    public boolean hasEventType() {
        return this.eventType!= null;
    }

    public void setEventTypeIsSet(boolean value) {
        if (!value) {
            this.eventType= null;
        }
    }

    public int getEventCount() {
        return this.eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
        // Setting the value always marks it present, even when the value is 0. This is how an
        // explicit 0 differs from "never set" in compareTo.
        setEventCountFlag(true);
    }

    /**
     * Clears only the flag. The stored value is kept, is still returned by the getter, and is
     * still written by write().
     */
    public void clearEventCountFlag() {
        this.fieldSet[EVENT_COUNT_BIT] = false;
    }

    public boolean hasEventCountFlag() {
        return this.fieldSet[EVENT_COUNT_BIT];
    }

    public void setEventCountFlag(boolean value) {
        this.fieldSet[EVENT_COUNT_BIT] = value;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void clearEventName() {
        this.eventName = null;
    }

    public boolean hasEventName() {
        return this.eventName!= null;
    }

    public void setEventNameIsSet(boolean value) {
        if (!value) {
            this.eventName= null;
        }
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        setSampleRateFlag(true);
    }

    public void clearSampleRateFlag() {
        this.fieldSet[SAMPLE_RATE_BIT] = false;
    }

    public boolean hasSampleRateFlag() {
        return this.fieldSet[SAMPLE_RATE_BIT];
    }

    public void setSampleRateFlag(boolean value) {
        this.fieldSet[SAMPLE_RATE_BIT] = value;
    }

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
        return this.referrer!= null;
    }

    public void setReferrerIsSet(boolean value) {
        if (!value) {
            this.referrer= null;
        }
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        setStartTimeFlag(true);
    }

    public void clearStartTimeFlag() {
        this.fieldSet[START_TIME_BIT] = false;
    }

    public boolean hasStartTimeFlag() {
        return this.fieldSet[START_TIME_BIT];
    }

    public void setStartTimeFlag(boolean value) {
        this.fieldSet[START_TIME_BIT] = value;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        setEndTimeFlag(true);
    }

    public void clearEndTimeFlag() {
        this.fieldSet[END_TIME_BIT] = false;
    }

    public boolean hasEndTimeFlag() {
        return this.fieldSet[END_TIME_BIT];
    }

    public void setEndTimeFlag(boolean value) {
        this.fieldSet[END_TIME_BIT] = value;
    }

    public String getPageUrl() {
        return this.pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void clearPageUrl() {
        this.pageUrl = null;
    }

    public boolean hasPageUrl() {
        return this.pageUrl!= null;
    }

    public void setPageUrlIsSet(boolean value) {
        if (!value) {
            this.pageUrl= null;
        }
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
        setWidthFlag(true);
    }

    public void clearWidthFlag() {
        this.fieldSet[WIDTH_BIT] = false;
    }

    public boolean hasWidthFlag() {
        return this.fieldSet[WIDTH_BIT];
    }

    public void setWidthFlag(boolean value) {
        this.fieldSet[WIDTH_BIT] = value;
    }

    public String getPageTitle() {
        return this.pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void clearPageTitle() {
        this.pageTitle = null;
    }

    public boolean hasPageTitle() {
        return this.pageTitle!= null;
    }

    public void setPageTitleIsSet(boolean value) {
        if (!value) {
            this.pageTitle= null;
        }
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        setCreatedAtFlag(true);
    }

    public void clearCreatedAtFlag() {
        this.fieldSet[CREATED_AT_BIT] = false;
    }

    public boolean hasCreatedAtFlag() {
        return this.fieldSet[CREATED_AT_BIT];
    }

    public void setCreatedAtFlag(boolean value) {
        this.fieldSet[CREATED_AT_BIT] = value;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        setUpdatedAtFlag(true);
    }

    public void clearUpdatedAtFlag() {
        this.fieldSet[UPDATED_AT_BIT] = false;
    }

    public boolean hasUpdatedAtFlag() {
        return this.fieldSet[UPDATED_AT_BIT];
    }

    public void setUpdatedAtFlag(boolean value) {
        this.fieldSet[UPDATED_AT_BIT] = value;
    }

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
        return this.appVersion!= null;
    }

    public void setAppVersionIsSet(boolean value) {
        if (!value) {
            this.appVersion= null;
        }
    }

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
        return this.osVersion!= null;
    }

    public void setOsVersionIsSet(boolean value) {
        if (!value) {
            this.osVersion= null;
        }
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void clearDeviceModel() {
        this.deviceModel = null;
    }

    public boolean hasDeviceModel() {
        return this.deviceModel!= null;
    }

    public void setDeviceModelIsSet(boolean value) {
        if (!value) {
            this.deviceModel= null;
        }
    }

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
        return this.carrier!= null;
    }

    public void setCarrierIsSet(boolean value) {
        if (!value) {
            this.carrier= null;
        }
    }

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
        return this.networkType!= null;
    }

    public void setNetworkTypeIsSet(boolean value) {
        if (!value) {
            this.networkType= null;
        }
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void clearCountry() {
        this.country = null;
    }

    public boolean hasCountry() {
        return this.country!= null;
    }

    public void setCountryIsSet(boolean value) {
        if (!value) {
            this.country= null;
        }
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        setPriorityFlag(true);
    }

    public void clearPriorityFlag() {
        this.fieldSet[PRIORITY_BIT] = false;
    }

    public boolean hasPriorityFlag() {
        return this.fieldSet[PRIORITY_BIT];
    }

    public void setPriorityFlag(boolean value) {
        this.fieldSet[PRIORITY_BIT] = value;
    }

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
        return this.region!= null;
    }

    public void setRegionIsSet(boolean value) {
        if (!value) {
            this.region= null;
        }
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void clearCity() {
        this.city = null;
    }

    public boolean hasCity() {
        return this.city!= null;
    }

    public void setCityIsSet(boolean value) {
        if (!value) {
            this.city= null;
        }
    }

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
        return this.locale!= null;
    }

    public void setLocaleIsSet(boolean value) {
        if (!value) {
            this.locale= null;
        }
    }

    public String getCustomDimension7() {
        return this.customDimension7;
    }

    public void setCustomDimension7(String customDimension7) {
        this.customDimension7 = customDimension7;
    }

    public void clearCustomDimension7() {
        this.customDimension7 = null;
    }

    public boolean hasCustomDimension7() {
        return this.customDimension7!= null;
    }

    public void setCustomDimension7IsSet(boolean value) {
        if (!value) {
            this.customDimension7= null;
        }
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void clearLanguage() {
        this.language = null;
    }

    public boolean hasLanguage() {
        return this.language!= null;
    }

    public void setLanguageIsSet(boolean value) {
        if (!value) {
            this.language= null;
        }
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        setRetryCountFlag(true);
    }

    public void clearRetryCountFlag() {
        this.fieldSet[RETRY_COUNT_BIT] = false;
    }

    public boolean hasRetryCountFlag() {
        return this.fieldSet[RETRY_COUNT_BIT];
    }

    public void setRetryCountFlag(boolean value) {
        this.fieldSet[RETRY_COUNT_BIT] = value;
    }

    public int getLatencyMs() {
        return this.latencyMs;
    }

    public void setLatencyMs(int latencyMs) {
        this.latencyMs = latencyMs;
        setLatencyFlag(true);
    }

    public void clearLatencyFlag() {
        this.fieldSet[LATENCY_BIT] = false;
    }

    public boolean hasLatencyFlag() {
        return this.fieldSet[LATENCY_BIT];
    }

    public void setLatencyFlag(boolean value) {
        this.fieldSet[LATENCY_BIT] = value;
    }

    public String getExperimentId() {
        return this.experimentId;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void clearExperimentId() {
        this.experimentId = null;
    }

    public boolean hasExperimentId() {
        return this.experimentId!= null;
    }

    public void setExperimentIdIsSet(boolean value) {
        if (!value) {
            this.experimentId= null;
        }
    }

    public String getCampaignSource() {
        return this.campaignSource;
    }

    public void setCampaignSource(String campaignSource) {
        this.campaignSource = campaignSource;
    }

    public void clearCampaignSource() {
        this.campaignSource = null;
    }

    public boolean hasCampaignSource() {
        return this.campaignSource!= null;
    }

    public void setCampaignSourceIsSet(boolean value) {
        if (!value) {
            this.campaignSource= null;
        }
    }

    public String getCampaignMedium() {
        return this.campaignMedium;
    }

    public void setCampaignMedium(String campaignMedium) {
        this.campaignMedium = campaignMedium;
    }

    public void clearCampaignMedium() {
        this.campaignMedium = null;
    }

    public boolean hasCampaignMedium() {
        return this.campaignMedium!= null;
    }

    public void setCampaignMediumIsSet(boolean value) {
        if (!value) {
            this.campaignMedium= null;
        }
    }

    public String getCampaignName() {
        return this.campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void clearCampaignName() {
        this.campaignName = null;
    }

    public boolean hasCampaignName() {
        return this.campaignName!= null;
    }

    public void setCampaignNameIsSet(boolean value) {
        if (!value) {
            this.campaignName= null;
        }
    }

    public String getAdId() {
        return this.adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void clearAdId() {
        this.adId = null;
    }

    public boolean hasAdId() {
        return this.adId!= null;
    }

    public void setAdIdIsSet(boolean value) {
        if (!value) {
            this.adId= null;
        }
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void clearKeyword() {
        this.keyword = null;
    }

    public boolean hasKeyword() {
        return this.keyword!= null;
    }

    public void setKeywordIsSet(boolean value) {
        if (!value) {
            this.keyword= null;
        }
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void clearBatchId() {
        this.batchId = null;
    }

    public boolean hasBatchId() {
        return this.batchId!= null;
    }

    public void setBatchIdIsSet(boolean value) {
        if (!value) {
            this.batchId= null;
        }
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
        // For batchSize the flag decides whether the field is serialized at all, in both binary
        // and JSON.
        setBatchSizeFlag(true);
    }

    /**
     * After this call batchSize is left out of write() output and is treated as absent by
     * isEqualTo and compareTo, while getBatchSize() still returns the old value.
     */
    public void clearBatchSizeFlag() {
        this.fieldSet[BATCH_SIZE_BIT] = false;
    }

    public boolean hasBatchSizeFlag() {
        return this.fieldSet[BATCH_SIZE_BIT];
    }

    public void setBatchSizeFlag(boolean value) {
        this.fieldSet[BATCH_SIZE_BIT] = value;
    }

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
        return this.label!= null;
    }

    public void setLabelIsSet(boolean value) {
        if (!value) {
            this.label= null;
        }
    }

    public String getSegment() {
        return this.segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void clearSegment() {
        this.segment = null;
    }

    public boolean hasSegment() {
        return this.segment!= null;
    }

    public void setSegmentIsSet(boolean value) {
        if (!value) {
            this.segment= null;
        }
    }

    public String getExperiment() {
        return this.experiment;
    }

    public void setExperiment(String experiment) {
        this.experiment = experiment;
    }

    public void clearExperiment() {
        this.experiment = null;
    }

    public boolean hasExperiment() {
        return this.experiment!= null;
    }

    public void setExperimentIsSet(boolean value) {
        if (!value) {
            this.experiment= null;
        }
    }

    public String getVariant() {
        return this.variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void clearVariant() {
        this.variant = null;
    }

    public boolean hasVariant() {
        return this.variant!= null;
    }

    public void setVariantIsSet(boolean value) {
        if (!value) {
            this.variant= null;
        }
    }

    public String getCampaign() {
        return this.campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void clearCampaign() {
        this.campaign = null;
    }

    public boolean hasCampaign() {
        return this.campaign!= null;
    }

    public void setCampaignIsSet(boolean value) {
        if (!value) {
            this.campaign= null;
        }
    }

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
        return this.source!= null;
    }

    public void setSourceIsSet(boolean value) {
        if (!value) {
            this.source= null;
        }
    }

    public String getMedium() {
        return this.medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void clearMedium() {
        this.medium = null;
    }

    public boolean hasMedium() {
        return this.medium!= null;
    }

    public void setMediumIsSet(boolean value) {
        if (!value) {
            this.medium= null;
        }
    }

    public String getTerm() {
        return this.term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void clearTerm() {
        this.term = null;
    }

    public boolean hasTerm() {
        return this.term!= null;
    }

    public void setTermIsSet(boolean value) {
        if (!value) {
            this.term= null;
        }
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void clearContentId() {
        this.contentId = null;
    }

    public boolean hasContentId() {
        return this.contentId!= null;
    }

    public void setContentIdIsSet(boolean value) {
        if (!value) {
            this.contentId= null;
        }
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void clearContentType() {
        this.contentType = null;
    }

    public boolean hasContentType() {
        return this.contentType!= null;
    }

    public void setContentTypeIsSet(boolean value) {
        if (!value) {
            this.contentType= null;
        }
    }

    public String getCustomDimension1() {
        return this.customDimension1;
    }

    public void setCustomDimension1(String customDimension1) {
        this.customDimension1 = customDimension1;
    }

    public void clearCustomDimension1() {
        this.customDimension1 = null;
    }

    public boolean hasCustomDimension1() {
        return this.customDimension1!= null;
    }

    public void setCustomDimension1IsSet(boolean value) {
        if (!value) {
            this.customDimension1= null;
        }
    }

    public String getCustomDimension2() {
        return this.customDimension2;
    }

    public void setCustomDimension2(String customDimension2) {
        this.customDimension2 = customDimension2;
    }

    public void clearCustomDimension2() {
        this.customDimension2 = null;
    }

    public boolean hasCustomDimension2() {
        return this.customDimension2!= null;
    }

    public void setCustomDimension2IsSet(boolean value) {
        if (!value) {
            this.customDimension2= null;
        }
    }

    public String getCustomDimension3() {
        return this.customDimension3;
    }

    public void setCustomDimension3(String customDimension3) {
        this.customDimension3 = customDimension3;
    }

    public void clearCustomDimension3() {
        this.customDimension3 = null;
    }

    public boolean hasCustomDimension3() {
        return this.customDimension3!= null;
    }

    public void setCustomDimension3IsSet(boolean value) {
        if (!value) {
            this.customDimension3= null;
        }
    }

    public String getCustomDimension4() {
        return this.customDimension4;
    }

    public void setCustomDimension4(String customDimension4) {
        this.customDimension4 = customDimension4;
    }

    public void clearCustomDimension4() {
        this.customDimension4 = null;
    }

    public boolean hasCustomDimension4() {
        return this.customDimension4!= null;
    }

    public void setCustomDimension4IsSet(boolean value) {
        if (!value) {
            this.customDimension4= null;
        }
    }

    public String getCustomDimension5() {
        return this.customDimension5;
    }

    public void setCustomDimension5(String customDimension5) {
        this.customDimension5 = customDimension5;
    }

    public void clearCustomDimension5() {
        this.customDimension5 = null;
    }

    public boolean hasCustomDimension5() {
        return this.customDimension5!= null;
    }

    public void setCustomDimension5IsSet(boolean value) {
        if (!value) {
            this.customDimension5= null;
        }
    }

    public String getCustomDimension6() {
        return this.customDimension6;
    }

    public void setCustomDimension6(String customDimension6) {
        this.customDimension6 = customDimension6;
    }

    public void clearCustomDimension6() {
        this.customDimension6 = null;
    }

    public boolean hasCustomDimension6() {
        return this.customDimension6!= null;
    }

    public void setCustomDimension6IsSet(boolean value) {
        if (!value) {
            this.customDimension6= null;
        }
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        setErrorCodeFlag(true);
    }

    public void clearErrorCodeFlag() {
        this.fieldSet[ERROR_CODE_BIT] = false;
    }

    public boolean hasErrorCodeFlag() {
        return this.fieldSet[ERROR_CODE_BIT];
    }

    public void setErrorCodeFlag(boolean value) {
        this.fieldSet[ERROR_CODE_BIT] = value;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void clearErrorMessage() {
        this.errorMessage = null;
    }

    public boolean hasErrorMessage() {
        return this.errorMessage!= null;
    }

    public void setErrorMessageIsSet(boolean value) {
        if (!value) {
            this.errorMessage= null;
        }
    }

    public int getRetryAttempts() {
        return this.retryAttempts;
    }

    public void setRetryAttempts(int retryAttempts) {
        this.retryAttempts = retryAttempts;
        setRetryAttemptsFlag(true);
    }

    public void clearRetryAttemptsFlag() {
        this.fieldSet[RETRY_ATTEMPTS_BIT] = false;
    }

    public boolean hasRetryAttemptsFlag() {
        return this.fieldSet[RETRY_ATTEMPTS_BIT];
    }

    public void setRetryAttemptsFlag(boolean value) {
        this.fieldSet[RETRY_ATTEMPTS_BIT] = value;
    }

    public int getNetworkLatency() {
        return this.networkLatency;
    }

    public void setNetworkLatency(int networkLatency) {
        this.networkLatency = networkLatency;
        setNetworkLatencyFlag(true);
    }

    public void clearNetworkLatencyFlag() {
        this.fieldSet[NETWORK_LATENCY_BIT] = false;
    }

    public boolean hasNetworkLatencyFlag() {
        return this.fieldSet[NETWORK_LATENCY_BIT];
    }

    public void setNetworkLatencyFlag(boolean value) {
        this.fieldSet[NETWORK_LATENCY_BIT] = value;
    }

    public int getCpuUsage() {
        return this.cpuUsage;
    }

    public void setCpuUsage(int cpuUsage) {
        this.cpuUsage = cpuUsage;
        setCpuUsageFlag(true);
    }

    public void clearCpuUsageFlag() {
        this.fieldSet[CPU_USAGE_BIT] = false;
    }

    public boolean hasCpuUsageFlag() {
        return this.fieldSet[CPU_USAGE_BIT];
    }

    public void setCpuUsageFlag(boolean value) {
        this.fieldSet[CPU_USAGE_BIT] = value;
    }

    public int getMemoryUsage() {
        return this.memoryUsage;
    }

    public void setMemoryUsage(int memoryUsage) {
        this.memoryUsage = memoryUsage;
        setMemoryUsageFlag(true);
    }

    public void clearMemoryUsageFlag() {
        this.fieldSet[MEMORY_USAGE_BIT] = false;
    }

    public boolean hasMemoryUsageFlag() {
        return this.fieldSet[MEMORY_USAGE_BIT];
    }

    public void setMemoryUsageFlag(boolean value) {
        this.fieldSet[MEMORY_USAGE_BIT] = value;
    }

    public int getDiskUsage() {
        return this.diskUsage;
    }

    public void setDiskUsage(int diskUsage) {
        this.diskUsage = diskUsage;
        setDiskUsageFlag(true);
    }

    public void clearDiskUsageFlag() {
        this.fieldSet[DISK_USAGE_BIT] = false;
    }

    public boolean hasDiskUsageFlag() {
        return this.fieldSet[DISK_USAGE_BIT];
    }

    public void setDiskUsageFlag(boolean value) {
        this.fieldSet[DISK_USAGE_BIT] = value;
    }

    public int getBatteryLevel() {
        return this.batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        setBatteryLevelFlag(true);
    }

    public void clearBatteryLevelFlag() {
        this.fieldSet[BATTERY_LEVEL_BIT] = false;
    }

    public boolean hasBatteryLevelFlag() {
        return this.fieldSet[BATTERY_LEVEL_BIT];
    }

    public void setBatteryLevelFlag(boolean value) {
        this.fieldSet[BATTERY_LEVEL_BIT] = value;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        setFrameRateFlag(true);
    }

    public void clearFrameRateFlag() {
        this.fieldSet[FRAME_RATE_BIT] = false;
    }

    public boolean hasFrameRateFlag() {
        return this.fieldSet[FRAME_RATE_BIT];
    }

    public void setFrameRateFlag(boolean value) {
        this.fieldSet[FRAME_RATE_BIT] = value;
    }

    public int getNetworkSpeed() {
        return this.networkSpeed;
    }

    public void setNetworkSpeed(int networkSpeed) {
        this.networkSpeed = networkSpeed;
        setNetworkSpeedFlag(true);
    }

    public void clearNetworkSpeedFlag() {
        this.fieldSet[NETWORK_SPEED_BIT] = false;
    }

    public boolean hasNetworkSpeedFlag() {
        return this.fieldSet[NETWORK_SPEED_BIT];
    }

    public void setNetworkSpeedFlag(boolean value) {
        this.fieldSet[NETWORK_SPEED_BIT] = value;
    }

    public int getCrashCount() {
        return this.crashCount;
    }

    public void setCrashCount(int crashCount) {
        this.crashCount = crashCount;
        setCrashCountFlag(true);
    }

    public void clearCrashCountFlag() {
        this.fieldSet[CRASH_COUNT_BIT] = false;
    }

    public boolean hasCrashCountFlag() {
        return this.fieldSet[CRASH_COUNT_BIT];
    }

    public void setCrashCountFlag(boolean value) {
        this.fieldSet[CRASH_COUNT_BIT] = value;
    }

    public int getErrorCount() {
        return this.errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
        setErrorCountFlag(true);
    }

    public void clearErrorCountFlag() {
        this.fieldSet[ERROR_COUNT_BIT] = false;
    }

    public boolean hasErrorCountFlag() {
        return this.fieldSet[ERROR_COUNT_BIT];
    }

    public void setErrorCountFlag(boolean value) {
        this.fieldSet[ERROR_COUNT_BIT] = value;
    }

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
        return this.payload!= null;
    }

    public void setPayloadIsSet(boolean value) {
        if (!value) {
            this.payload= null;
        }
    }

    public String getChecksum() {
        return this.checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void clearChecksum() {
        this.checksum = null;
    }

    public boolean hasChecksum() {
        return this.checksum!= null;
    }

    public void setChecksumIsSet(boolean value) {
        if (!value) {
            this.checksum= null;
        }
    }

    public String getSchemaVersion() {
        return this.schemaVersion;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public void clearSchemaVersion() {
        this.schemaVersion = null;
    }

    public boolean hasSchemaVersion() {
        return this.schemaVersion!= null;
    }

    public void setSchemaVersionIsSet(boolean value) {
        if (!value) {
            this.schemaVersion= null;
        }
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void clearSignature() {
        this.signature = null;
    }

    public boolean hasSignature() {
        return this.signature!= null;
    }

    public void setSignatureIsSet(boolean value) {
        if (!value) {
            this.signature= null;
        }
    }

    public int getTtl() {
        return this.ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
        setTtlFlag(true);
    }

    public void clearTtlFlag() {
        this.fieldSet[TTL_BIT] = false;
    }

    public boolean hasTtlFlag() {
        return this.fieldSet[TTL_BIT];
    }

    public void setTtlFlag(boolean value) {
        this.fieldSet[TTL_BIT] = value;
    }

    public String getHash() {
        return this.hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void clearHash() {
        this.hash = null;
    }

    public boolean hasHash() {
        return this.hash!= null;
    }

    public void setHashIsSet(boolean value) {
        if (!value) {
            this.hash= null;
        }
    }

    public String getNonce() {
        return this.nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void clearNonce() {
        this.nonce = null;
    }

    public boolean hasNonce() {
        return this.nonce!= null;
    }

    public void setNonceIsSet(boolean value) {
        if (!value) {
            this.nonce= null;
        }
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
        setSequenceFlag(true);
    }

    public void clearSequenceFlag() {
        this.fieldSet[SEQUENCE_BIT] = false;
    }

    public boolean hasSequenceFlag() {
        return this.fieldSet[SEQUENCE_BIT];
    }

    public void setSequenceFlag(boolean value) {
        this.fieldSet[SEQUENCE_BIT] = value;
    }

    @Override
    public boolean equals(Object that) {
        // A null argument returns false. Objects of any other type return false as well.
        if (that == null) {
            return false;
        }
        if (that instanceof Config) {
            return this.isEqualTo(((Config) that));
        }
        return false;
    }

    /**
     * Compares field by field and stops at the first difference. A string field matches only if
     * both sides are null or both hold equal strings. Primitives are compared by value alone,
     * except batchSize, which also compares its flag.
     */
    public boolean isEqualTo(Config that) {
        if (that == null) {
            return false;
        }
        boolean this_present_sessionId = true && this.hasSessionId();
        boolean that_present_sessionId = true && that.hasSessionId();
        if ((this_present_sessionId ) || (that_present_sessionId )) {
            if (!(this_present_sessionId && that_present_sessionId)) {
                return false;
            }
            if (!this.sessionId.equals(that.sessionId)) {
                return false;
            }
        }
        boolean this_present_userId = true && this.hasUserId();
        boolean that_present_userId = true && that.hasUserId();
        if ((this_present_userId ) || (that_present_userId )) {
            if (!(this_present_userId && that_present_userId)) {
                return false;
            }
            if (!this.userId.equals(that.userId)) {
                return false;
            }
        }
        boolean this_present_deviceId = true && this.hasDeviceId();
        boolean that_present_deviceId = true && that.hasDeviceId();
        if ((this_present_deviceId ) || (that_present_deviceId )) {
            if (!(this_present_deviceId && that_present_deviceId)) {
                return false;
            }
            if (!this.deviceId.equals(that.deviceId)) {
                return false;
            }
        }
        boolean this_present_eventType = true && this.hasEventType();
        boolean that_present_eventType = true && that.hasEventType();
        if ((this_present_eventType ) || (that_present_eventType )) {
            if (!(this_present_eventType && that_present_eventType)) {
                return false;
            }
            if (!this.eventType.equals(that.eventType)) {
                return false;
            }
        }
        // The flag is not consulted here, so an unset 0 equals an explicitly set 0.
        if (this.eventCount != that.eventCount ) {
            return false;
        }
        boolean this_present_eventName = true && this.hasEventName();
        boolean that_present_eventName = true && that.hasEventName();
        if ((this_present_eventName ) || (that_present_eventName )) {
            if (!(this_present_eventName && that_present_eventName)) {
                return false;
            }
            if (!this.eventName.equals(that.eventName)) {
                return false;
            }
        }
        if (this.sampleRate != that.sampleRate ) {
            return false;
        }
        boolean this_present_referrer = true && this.hasReferrer();
        boolean that_present_referrer = true && that.hasReferrer();
        if ((this_present_referrer ) || (that_present_referrer )) {
            if (!(this_present_referrer && that_present_referrer)) {
                return false;
            }
            if (!this.referrer.equals(that.referrer)) {
                return false;
            }
        }
        if (this.startTime != that.startTime ) {
            return false;
        }
        if (this.endTime != that.endTime ) {
            return false;
        }
        boolean this_present_pageUrl = true && this.hasPageUrl();
        boolean that_present_pageUrl = true && that.hasPageUrl();
        if ((this_present_pageUrl ) || (that_present_pageUrl )) {
            if (!(this_present_pageUrl && that_present_pageUrl)) {
                return false;
            }
            if (!this.pageUrl.equals(that.pageUrl)) {
                return false;
            }
        }
        if (this.width != that.width ) {
            return false;
        }
        boolean this_present_pageTitle = true && this.hasPageTitle();
        boolean that_present_pageTitle = true && that.hasPageTitle();
        if ((this_present_pageTitle ) || (that_present_pageTitle )) {
            if (!(this_present_pageTitle && that_present_pageTitle)) {
                return false;
            }
            if (!this.pageTitle.equals(that.pageTitle)) {
                return false;
            }
        }
        if (this.createdAt != that.createdAt ) {
            return false;
        }
        if (this.updatedAt != that.updatedAt ) {
            return false;
        }
        boolean this_present_appVersion = true && this.hasAppVersion();
        boolean that_present_appVersion = true && that.hasAppVersion();
        if ((this_present_appVersion ) || (that_present_appVersion )) {
            if (!(this_present_appVersion && that_present_appVersion)) {
                return false;
            }
            if (!this.appVersion.equals(that.appVersion)) {
                return false;
            }
        }
        boolean this_present_osVersion = true && this.hasOsVersion();
        boolean that_present_osVersion = true && that.hasOsVersion();
        if ((this_present_osVersion ) || (that_present_osVersion )) {
            if (!(this_present_osVersion && that_present_osVersion)) {
                return false;
            }
            if (!this.osVersion.equals(that.osVersion)) {
                return false;
            }
        }
        boolean this_present_deviceModel = true && this.hasDeviceModel();
        boolean that_present_deviceModel = true && that.hasDeviceModel();
        if ((this_present_deviceModel ) || (that_present_deviceModel )) {
            if (!(this_present_deviceModel && that_present_deviceModel)) {
                return false;
            }
            if (!this.deviceModel.equals(that.deviceModel)) {
                return false;
            }
        }
        boolean this_present_carrier = true && this.hasCarrier();
        boolean that_present_carrier = true && that.hasCarrier();
        if ((this_present_carrier ) || (that_present_carrier )) {
            if (!(this_present_carrier && that_present_carrier)) {
                return false;
            }
            if (!this.carrier.equals(that.carrier)) {
                return false;
            }
        }
        boolean this_present_networkType = true && this.hasNetworkType();
        boolean that_present_networkType = true && that.hasNetworkType();
        if ((this_present_networkType ) || (that_present_networkType )) {
            if (!(this_present_networkType && that_present_networkType)) {
                return false;
            }
            if (!this.networkType.equals(that.networkType)) {
                return false;
            }
        }
        boolean this_present_country = true && this.hasCountry();
        boolean that_present_country = true && that.hasCountry();
        if ((this_present_country ) || (that_present_country )) {
            if (!(this_present_country && that_present_country)) {
                return false;
            }
            if (!this.country.equals(that.country)) {
                return false;
            }
        }
        if (this.priority != that.priority ) {
            return false;
        }
        boolean this_present_region = true && this.hasRegion();
        boolean that_present_region = true && that.hasRegion();
        if ((this_present_region ) || (that_present_region )) {
            if (!(this_present_region && that_present_region)) {
                return false;
            }
            if (!this.region.equals(that.region)) {
                return false;
            }
        }
        boolean this_present_city = true && this.hasCity();
        boolean that_present_city = true && that.hasCity();
        if ((this_present_city ) || (that_present_city )) {
            if (!(this_present_city && that_present_city)) {
                return false;
            }
            if (!this.city.equals(that.city)) {
                return false;
            }
        }
        boolean this_present_locale = true && this.hasLocale();
        boolean that_present_locale = true && that.hasLocale();
        if ((this_present_locale ) || (that_present_locale )) {
            if (!(this_present_locale && that_present_locale)) {
                return false;
            }
            if (!this.locale.equals(that.locale)) {
                return false;
            }
        }
        boolean this_present_customDimension7 = true && this.hasCustomDimension7();
        boolean that_present_customDimension7 = true && that.hasCustomDimension7();
        if ((this_present_customDimension7 ) || (that_present_customDimension7 )) {
            if (!(this_present_customDimension7 && that_present_customDimension7)) {
                return false;
            }
            if (!this.customDimension7.equals(that.customDimension7)) {
                return false;
            }
        }
        boolean this_present_language = true && this.hasLanguage();
        boolean that_present_language = true && that.hasLanguage();
        if ((this_present_language ) || (that_present_language )) {
            if (!(this_present_language && that_present_language)) {
                return false;
            }
            if (!this.language.equals(that.language)) {
                return false;
            }
        }
        if (this.retryCount != that.retryCount ) {
            return false;
        }
        if (this.latencyMs != that.latencyMs ) {
            return false;
        }
        boolean this_present_experimentId = true && this.hasExperimentId();
        boolean that_present_experimentId = true && that.hasExperimentId();
        if ((this_present_experimentId ) || (that_present_experimentId )) {
            if (!(this_present_experimentId && that_present_experimentId)) {
                return false;
            }
            if (!this.experimentId.equals(that.experimentId)) {
                return false;
            }
        }
        boolean this_present_campaignSource = true && this.hasCampaignSource();
        boolean that_present_campaignSource = true && that.hasCampaignSource();
        if ((this_present_campaignSource ) || (that_present_campaignSource )) {
            if (!(this_present_campaignSource && that_present_campaignSource)) {
                return false;
            }
            if (!this.campaignSource.equals(that.campaignSource)) {
                return false;
            }
        }
        boolean this_present_campaignMedium = true && this.hasCampaignMedium();
        boolean that_present_campaignMedium = true && that.hasCampaignMedium();
        if ((this_present_campaignMedium ) || (that_present_campaignMedium )) {
            if (!(this_present_campaignMedium && that_present_campaignMedium)) {
                return false;
            }
            if (!this.campaignMedium.equals(that.campaignMedium)) {
                return false;
            }
        }
        boolean this_present_campaignName = true && this.hasCampaignName();
        boolean that_present_campaignName = true && that.hasCampaignName();
        if ((this_present_campaignName ) || (that_present_campaignName )) {
            if (!(this_present_campaignName && that_present_campaignName)) {
                return false;
            }
            if (!this.campaignName.equals(that.campaignName)) {
                return false;
            }
        }
        boolean this_present_adId = true && this.hasAdId();
        boolean that_present_adId = true && that.hasAdId();
        if ((this_present_adId ) || (that_present_adId )) {
            if (!(this_present_adId && that_present_adId)) {
                return false;
            }
            if (!this.adId.equals(that.adId)) {
                return false;
            }
        }
        boolean this_present_keyword = true && this.hasKeyword();
        boolean that_present_keyword = true && that.hasKeyword();
        if ((this_present_keyword ) || (that_present_keyword )) {
            if (!(this_present_keyword && that_present_keyword)) {
                return false;
            }
            if (!this.keyword.equals(that.keyword)) {
                return false;
            }
        }
        boolean this_present_batchId = true && this.hasBatchId();
        boolean that_present_batchId = true && that.hasBatchId();
        if ((this_present_batchId ) || (that_present_batchId )) {
            if (!(this_present_batchId && that_present_batchId)) {
                return false;
            }
            if (!this.batchId.equals(that.batchId)) {
                return false;
            }
        }
        // batchSize counts as absent when its flag is clear. A flagged object and an unflagged one
        // differ even if both values are 0.
        boolean this_present_batchSize = true && this.hasBatchSizeFlag();
        boolean that_present_batchSize = true && that.hasBatchSizeFlag();
        if ((this_present_batchSize ) || (that_present_batchSize )) {
            if (!(this_present_batchSize && that_present_batchSize)) {
                return false;
            }
            if (this.batchSize != that.batchSize) {
                return false;
            }
        }
        boolean this_present_label = true && this.hasLabel();
        boolean that_present_label = true && that.hasLabel();
        if ((this_present_label ) || (that_present_label )) {
            if (!(this_present_label && that_present_label)) {
                return false;
            }
            if (!this.label.equals(that.label)) {
                return false;
            }
        }
        boolean this_present_segment = true && this.hasSegment();
        boolean that_present_segment = true && that.hasSegment();
        if ((this_present_segment ) || (that_present_segment )) {
            if (!(this_present_segment && that_present_segment)) {
                return false;
            }
            if (!this.segment.equals(that.segment)) {
                return false;
            }
        }
        boolean this_present_experiment = true && this.hasExperiment();
        boolean that_present_experiment = true && that.hasExperiment();
        if ((this_present_experiment ) || (that_present_experiment )) {
            if (!(this_present_experiment && that_present_experiment)) {
                return false;
            }
            if (!this.experiment.equals(that.experiment)) {
                return false;
            }
        }
        boolean this_present_variant = true && this.hasVariant();
        boolean that_present_variant = true && that.hasVariant();
        if ((this_present_variant ) || (that_present_variant )) {
            if (!(this_present_variant && that_present_variant)) {
                return false;
            }
            if (!this.variant.equals(that.variant)) {
                return false;
            }
        }
        boolean this_present_campaign = true && this.hasCampaign();
        boolean that_present_campaign = true && that.hasCampaign();
        if ((this_present_campaign ) || (that_present_campaign )) {
            if (!(this_present_campaign && that_present_campaign)) {
                return false;
            }
            if (!this.campaign.equals(that.campaign)) {
                return false;
            }
        }
        boolean this_present_source = true && this.hasSource();
        boolean that_present_source = true && that.hasSource();
        if ((this_present_source ) || (that_present_source )) {
            if (!(this_present_source && that_present_source)) {
                return false;
            }
            if (!this.source.equals(that.source)) {
                return false;
            }
        }
        boolean this_present_medium = true && this.hasMedium();
        boolean that_present_medium = true && that.hasMedium();
        if ((this_present_medium ) || (that_present_medium )) {
            if (!(this_present_medium && that_present_medium)) {
                return false;
            }
            if (!this.medium.equals(that.medium)) {
                return false;
            }
        }
        boolean this_present_term = true && this.hasTerm();
        boolean that_present_term = true && that.hasTerm();
        if ((this_present_term ) || (that_present_term )) {
            if (!(this_present_term && that_present_term)) {
                return false;
            }
            if (!this.term.equals(that.term)) {
                return false;
            }
        }
        boolean this_present_contentId = true && this.hasContentId();
        boolean that_present_contentId = true && that.hasContentId();
        if ((this_present_contentId ) || (that_present_contentId )) {
            if (!(this_present_contentId && that_present_contentId)) {
                return false;
            }
            if (!this.contentId.equals(that.contentId)) {
                return false;
            }
        }
        boolean this_present_contentType = true && this.hasContentType();
        boolean that_present_contentType = true && that.hasContentType();
        if ((this_present_contentType ) || (that_present_contentType )) {
            if (!(this_present_contentType && that_present_contentType)) {
                return false;
            }
            if (!this.contentType.equals(that.contentType)) {
                return false;
            }
        }
        boolean this_present_customDimension1 = true && this.hasCustomDimension1();
        boolean that_present_customDimension1 = true && that.hasCustomDimension1();
        if ((this_present_customDimension1 ) || (that_present_customDimension1 )) {
            if (!(this_present_customDimension1 && that_present_customDimension1)) {
                return false;
            }
            if (!this.customDimension1.equals(that.customDimension1)) {
                return false;
            }
        }
        boolean this_present_customDimension2 = true && this.hasCustomDimension2();
        boolean that_present_customDimension2 = true && that.hasCustomDimension2();
        if ((this_present_customDimension2 ) || (that_present_customDimension2 )) {
            if (!(this_present_customDimension2 && that_present_customDimension2)) {
                return false;
            }
            if (!this.customDimension2.equals(that.customDimension2)) {
                return false;
            }
        }
        boolean this_present_customDimension3 = true && this.hasCustomDimension3();
        boolean that_present_customDimension3 = true && that.hasCustomDimension3();
        if ((this_present_customDimension3 ) || (that_present_customDimension3 )) {
            if (!(this_present_customDimension3 && that_present_customDimension3)) {
                return false;
            }
            if (!this.customDimension3.equals(that.customDimension3)) {
                return false;
            }
        }
        boolean this_present_customDimension4 = true && this.hasCustomDimension4();
        boolean that_present_customDimension4 = true && that.hasCustomDimension4();
        if ((this_present_customDimension4 ) || (that_present_customDimension4 )) {
            if (!(this_present_customDimension4 && that_present_customDimension4)) {
                return false;
            }
            if (!this.customDimension4.equals(that.customDimension4)) {
                return false;
            }
        }
        boolean this_present_customDimension5 = true && this.hasCustomDimension5();
        boolean that_present_customDimension5 = true && that.hasCustomDimension5();
        if ((this_present_customDimension5 ) || (that_present_customDimension5 )) {
            if (!(this_present_customDimension5 && that_present_customDimension5)) {
                return false;
            }
            if (!this.customDimension5.equals(that.customDimension5)) {
                return false;
            }
        }
        boolean this_present_customDimension6 = true && this.hasCustomDimension6();
        boolean that_present_customDimension6 = true && that.hasCustomDimension6();
        if ((this_present_customDimension6 ) || (that_present_customDimension6 )) {
            if (!(this_present_customDimension6 && that_present_customDimension6)) {
                return false;
            }
            if (!this.customDimension6.equals(that.customDimension6)) {
                return false;
            }
        }
        if (this.errorCode != that.errorCode ) {
            return false;
        }
        boolean this_present_errorMessage = true && this.hasErrorMessage();
        boolean that_present_errorMessage = true && that.hasErrorMessage();
        if ((this_present_errorMessage ) || (that_present_errorMessage )) {
            if (!(this_present_errorMessage && that_present_errorMessage)) {
                return false;
            }
            if (!this.errorMessage.equals(that.errorMessage)) {
                return false;
            }
        }
        if (this.retryAttempts != that.retryAttempts ) {
            return false;
        }
        if (this.networkLatency != that.networkLatency ) {
            return false;
        }
        if (this.cpuUsage != that.cpuUsage ) {
            return false;
        }
        if (this.memoryUsage != that.memoryUsage ) {
            return false;
        }
        if (this.diskUsage != that.diskUsage ) {
            return false;
        }
        if (this.batteryLevel != that.batteryLevel ) {
            return false;
        }
        if (this.frameRate != that.frameRate ) {
            return false;
        }
        if (this.networkSpeed != that.networkSpeed ) {
            return false;
        }
        if (this.crashCount != that.crashCount ) {
            return false;
        }
        if (this.errorCount != that.errorCount ) {
            return false;
        }
        boolean this_present_payload = true && this.hasPayload();
        boolean that_present_payload = true && that.hasPayload();
        if ((this_present_payload ) || (that_present_payload )) {
            if (!(this_present_payload && that_present_payload)) {
                return false;
            }
            if (!this.payload.equals(that.payload)) {
                return false;
            }
        }
        boolean this_present_checksum = true && this.hasChecksum();
        boolean that_present_checksum = true && that.hasChecksum();
        if ((this_present_checksum ) || (that_present_checksum )) {
            if (!(this_present_checksum && that_present_checksum)) {
                return false;
            }
            if (!this.checksum.equals(that.checksum)) {
                return false;
            }
        }
        boolean this_present_schemaVersion = true && this.hasSchemaVersion();
        boolean that_present_schemaVersion = true && that.hasSchemaVersion();
        if ((this_present_schemaVersion ) || (that_present_schemaVersion )) {
            if (!(this_present_schemaVersion && that_present_schemaVersion)) {
                return false;
            }
            if (!this.schemaVersion.equals(that.schemaVersion)) {
                return false;
            }
        }
        boolean this_present_signature = true && this.hasSignature();
        boolean that_present_signature = true && that.hasSignature();
        if ((this_present_signature ) || (that_present_signature )) {
            if (!(this_present_signature && that_present_signature)) {
                return false;
            }
            if (!this.signature.equals(that.signature)) {
                return false;
            }
        }
        if (this.ttl != that.ttl ) {
            return false;
        }
        boolean this_present_hash = true && this.hasHash();
        boolean that_present_hash = true && that.hasHash();
        if ((this_present_hash ) || (that_present_hash )) {
            if (!(this_present_hash && that_present_hash)) {
                return false;
            }
            if (!this.hash.equals(that.hash)) {
                return false;
            }
        }
        boolean this_present_nonce = true && this.hasNonce();
        boolean that_present_nonce = true && that.hasNonce();
        if ((this_present_nonce ) || (that_present_nonce )) {
            if (!(this_present_nonce && that_present_nonce)) {
                return false;
            }
            if (!this.nonce.equals(that.nonce)) {
                return false;
            }
        }
        if (this.sequence != that.sequence ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by presence and then by value for each field in declaration order, and returns
     * at the first difference. TBaseHelper.compareTo on booleans puts an absent field before a
     * present one.
     */
    @SuppressWarnings("unchecked")
    @Override
    public int compareTo(Object other) {

        int lastComparison = 0;
        // A different class is ordered by class name so that mixed collections still sort
        // consistently. A null argument throws here, from getClass().
        if (!(this.getClass().equals(other.getClass()))) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        Config that = ((Config) other);

        lastComparison = TBaseHelper.compareTo(this.hasSessionId(), that.hasSessionId());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        // The value is compared only when this side has it. The presence check above has already
        // shown that the other side has it too.
        if (this.hasSessionId()) {
            lastComparison = TBaseHelper.compareTo(this.sessionId, that.sessionId);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasUserId(), that.hasUserId());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasUserId()) {
            lastComparison = TBaseHelper.compareTo(this.userId, that.userId);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasDeviceId(), that.hasDeviceId());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasDeviceId()) {
            lastComparison = TBaseHelper.compareTo(this.deviceId, that.deviceId);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasEventType(), that.hasEventType());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasEventType()) {
            lastComparison = TBaseHelper.compareTo(this.eventType, that.eventType);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        // For primitives, presence means the flag, unlike isEqualTo. Two objects with equal values
        // but different flags are equal there yet differ here.
        lastComparison = TBaseHelper.compareTo(this.hasEventCountFlag(), that.hasEventCountFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasEventCountFlag()) {
            lastComparison = TBaseHelper.compareTo(this.eventCount, that.eventCount);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasEventName(), that.hasEventName());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasEventName()) {
            lastComparison = TBaseHelper.compareTo(this.eventName, that.eventName);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasSampleRateFlag(), that.hasSampleRateFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasSampleRateFlag()) {
            lastComparison = TBaseHelper.compareTo(this.sampleRate, that.sampleRate);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasReferrer(), that.hasReferrer());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasReferrer()) {
            lastComparison = TBaseHelper.compareTo(this.referrer, that.referrer);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasStartTimeFlag(), that.hasStartTimeFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasStartTimeFlag()) {
            lastComparison = TBaseHelper.compareTo(this.startTime, that.startTime);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasEndTimeFlag(), that.hasEndTimeFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasEndTimeFlag()) {
            lastComparison = TBaseHelper.compareTo(this.endTime, that.endTime);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasPageUrl(), that.hasPageUrl());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasPageUrl()) {
            lastComparison = TBaseHelper.compareTo(this.pageUrl, that.pageUrl);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasWidthFlag(), that.hasWidthFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasWidthFlag()) {
            lastComparison = TBaseHelper.compareTo(this.width, that.width);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasPageTitle(), that.hasPageTitle());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasPageTitle()) {
            lastComparison = TBaseHelper.compareTo(this.pageTitle, that.pageTitle);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCreatedAtFlag(), that.hasCreatedAtFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCreatedAtFlag()) {
            lastComparison = TBaseHelper.compareTo(this.createdAt, that.createdAt);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasUpdatedAtFlag(), that.hasUpdatedAtFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasUpdatedAtFlag()) {
            lastComparison = TBaseHelper.compareTo(this.updatedAt, that.updatedAt);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasAppVersion(), that.hasAppVersion());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasAppVersion()) {
            lastComparison = TBaseHelper.compareTo(this.appVersion, that.appVersion);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasOsVersion(), that.hasOsVersion());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasOsVersion()) {
            lastComparison = TBaseHelper.compareTo(this.osVersion, that.osVersion);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasDeviceModel(), that.hasDeviceModel());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasDeviceModel()) {
            lastComparison = TBaseHelper.compareTo(this.deviceModel, that.deviceModel);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCarrier(), that.hasCarrier());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCarrier()) {
            lastComparison = TBaseHelper.compareTo(this.carrier, that.carrier);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasNetworkType(), that.hasNetworkType());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasNetworkType()) {
            lastComparison = TBaseHelper.compareTo(this.networkType, that.networkType);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCountry(), that.hasCountry());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCountry()) {
            lastComparison = TBaseHelper.compareTo(this.country, that.country);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasPriorityFlag(), that.hasPriorityFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasPriorityFlag()) {
            lastComparison = TBaseHelper.compareTo(this.priority, that.priority);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasRegion(), that.hasRegion());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasRegion()) {
            lastComparison = TBaseHelper.compareTo(this.region, that.region);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCity(), that.hasCity());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCity()) {
            lastComparison = TBaseHelper.compareTo(this.city, that.city);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasLocale(), that.hasLocale());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasLocale()) {
            lastComparison = TBaseHelper.compareTo(this.locale, that.locale);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCustomDimension7(), that.hasCustomDimension7());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCustomDimension7()) {
            lastComparison = TBaseHelper.compareTo(this.customDimension7, that.customDimension7);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasLanguage(), that.hasLanguage());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasLanguage()) {
            lastComparison = TBaseHelper.compareTo(this.language, that.language);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasRetryCountFlag(), that.hasRetryCountFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasRetryCountFlag()) {
            lastComparison = TBaseHelper.compareTo(this.retryCount, that.retryCount);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasLatencyFlag(), that.hasLatencyFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasLatencyFlag()) {
            lastComparison = TBaseHelper.compareTo(this.latencyMs, that.latencyMs);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasExperimentId(), that.hasExperimentId());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasExperimentId()) {
            lastComparison = TBaseHelper.compareTo(this.experimentId, that.experimentId);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCampaignSource(), that.hasCampaignSource());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCampaignSource()) {
            lastComparison = TBaseHelper.compareTo(this.campaignSource, that.campaignSource);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCampaignMedium(), that.hasCampaignMedium());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCampaignMedium()) {
            lastComparison = TBaseHelper.compareTo(this.campaignMedium, that.campaignMedium);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCampaignName(), that.hasCampaignName());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCampaignName()) {
            lastComparison = TBaseHelper.compareTo(this.campaignName, that.campaignName);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasAdId(), that.hasAdId());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasAdId()) {
            lastComparison = TBaseHelper.compareTo(this.adId, that.adId);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasKeyword(), that.hasKeyword());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasKeyword()) {
            lastComparison = TBaseHelper.compareTo(this.keyword, that.keyword);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasBatchId(), that.hasBatchId());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasBatchId()) {
            lastComparison = TBaseHelper.compareTo(this.batchId, that.batchId);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasBatchSizeFlag(), that.hasBatchSizeFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasBatchSizeFlag()) {
            lastComparison = TBaseHelper.compareTo(this.batchSize, that.batchSize);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasLabel(), that.hasLabel());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasLabel()) {
            lastComparison = TBaseHelper.compareTo(this.label, that.label);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasSegment(), that.hasSegment());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasSegment()) {
            lastComparison = TBaseHelper.compareTo(this.segment, that.segment);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasExperiment(), that.hasExperiment());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasExperiment()) {
            lastComparison = TBaseHelper.compareTo(this.experiment, that.experiment);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasVariant(), that.hasVariant());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasVariant()) {
            lastComparison = TBaseHelper.compareTo(this.variant, that.variant);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCampaign(), that.hasCampaign());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCampaign()) {
            lastComparison = TBaseHelper.compareTo(this.campaign, that.campaign);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasSource(), that.hasSource());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasSource()) {
            lastComparison = TBaseHelper.compareTo(this.source, that.source);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasMedium(), that.hasMedium());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasMedium()) {
            lastComparison = TBaseHelper.compareTo(this.medium, that.medium);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasTerm(), that.hasTerm());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasTerm()) {
            lastComparison = TBaseHelper.compareTo(this.term, that.term);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasContentId(), that.hasContentId());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasContentId()) {
            lastComparison = TBaseHelper.compareTo(this.contentId, that.contentId);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasContentType(), that.hasContentType());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasContentType()) {
            lastComparison = TBaseHelper.compareTo(this.contentType, that.contentType);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCustomDimension1(), that.hasCustomDimension1());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCustomDimension1()) {
            lastComparison = TBaseHelper.compareTo(this.customDimension1, that.customDimension1);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCustomDimension2(), that.hasCustomDimension2());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCustomDimension2()) {
            lastComparison = TBaseHelper.compareTo(this.customDimension2, that.customDimension2);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCustomDimension3(), that.hasCustomDimension3());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCustomDimension3()) {
            lastComparison = TBaseHelper.compareTo(this.customDimension3, that.customDimension3);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCustomDimension4(), that.hasCustomDimension4());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCustomDimension4()) {
            lastComparison = TBaseHelper.compareTo(this.customDimension4, that.customDimension4);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCustomDimension5(), that.hasCustomDimension5());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCustomDimension5()) {
            lastComparison = TBaseHelper.compareTo(this.customDimension5, that.customDimension5);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCustomDimension6(), that.hasCustomDimension6());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCustomDimension6()) {
            lastComparison = TBaseHelper.compareTo(this.customDimension6, that.customDimension6);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasErrorCodeFlag(), that.hasErrorCodeFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasErrorCodeFlag()) {
            lastComparison = TBaseHelper.compareTo(this.errorCode, that.errorCode);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasErrorMessage(), that.hasErrorMessage());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasErrorMessage()) {
            lastComparison = TBaseHelper.compareTo(this.errorMessage, that.errorMessage);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasRetryAttemptsFlag(), that.hasRetryAttemptsFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasRetryAttemptsFlag()) {
            lastComparison = TBaseHelper.compareTo(this.retryAttempts, that.retryAttempts);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasNetworkLatencyFlag(), that.hasNetworkLatencyFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasNetworkLatencyFlag()) {
            lastComparison = TBaseHelper.compareTo(this.networkLatency, that.networkLatency);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCpuUsageFlag(), that.hasCpuUsageFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCpuUsageFlag()) {
            lastComparison = TBaseHelper.compareTo(this.cpuUsage, that.cpuUsage);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasMemoryUsageFlag(), that.hasMemoryUsageFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasMemoryUsageFlag()) {
            lastComparison = TBaseHelper.compareTo(this.memoryUsage, that.memoryUsage);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasDiskUsageFlag(), that.hasDiskUsageFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasDiskUsageFlag()) {
            lastComparison = TBaseHelper.compareTo(this.diskUsage, that.diskUsage);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasBatteryLevelFlag(), that.hasBatteryLevelFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasBatteryLevelFlag()) {
            lastComparison = TBaseHelper.compareTo(this.batteryLevel, that.batteryLevel);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasFrameRateFlag(), that.hasFrameRateFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasFrameRateFlag()) {
            lastComparison = TBaseHelper.compareTo(this.frameRate, that.frameRate);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasNetworkSpeedFlag(), that.hasNetworkSpeedFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasNetworkSpeedFlag()) {
            lastComparison = TBaseHelper.compareTo(this.networkSpeed, that.networkSpeed);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasCrashCountFlag(), that.hasCrashCountFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasCrashCountFlag()) {
            lastComparison = TBaseHelper.compareTo(this.crashCount, that.crashCount);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasErrorCountFlag(), that.hasErrorCountFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasErrorCountFlag()) {
            lastComparison = TBaseHelper.compareTo(this.errorCount, that.errorCount);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasPayload(), that.hasPayload());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasPayload()) {
            lastComparison = TBaseHelper.compareTo(this.payload, that.payload);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasChecksum(), that.hasChecksum());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasChecksum()) {
            lastComparison = TBaseHelper.compareTo(this.checksum, that.checksum);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasSchemaVersion(), that.hasSchemaVersion());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasSchemaVersion()) {
            lastComparison = TBaseHelper.compareTo(this.schemaVersion, that.schemaVersion);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasSignature(), that.hasSignature());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasSignature()) {
            lastComparison = TBaseHelper.compareTo(this.signature, that.signature);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasTtlFlag(), that.hasTtlFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasTtlFlag()) {
            lastComparison = TBaseHelper.compareTo(this.ttl, that.ttl);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasHash(), that.hasHash());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasHash()) {
            lastComparison = TBaseHelper.compareTo(this.hash, that.hash);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasNonce(), that.hasNonce());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasNonce()) {
            lastComparison = TBaseHelper.compareTo(this.nonce, that.nonce);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.hasSequenceFlag(), that.hasSequenceFlag());
        if (lastComparison!= 0) {
            return lastComparison;
        }
        if (this.hasSequenceFlag()) {
            lastComparison = TBaseHelper.compareTo(this.sequence, that.sequence);
            if (lastComparison!= 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot)
        throws TException
    {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // Fields are matched by numeric id, not by order in the stream, so writers may emit
            // them in any order. An id with no case here falls to default and is skipped, so newer
            // senders with extra fields still decode.
            switch (field.id) {
                case 1:
                    if (field.type == TType.STRING) {
                        this.userId = iprot.readString();
                    } else {
                        // The declared type did not match, so the value is skipped and the field
                        // keeps its previous value. This keeps the reader aligned with the next
                        // field instead of misreading bytes.
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.deviceId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRING) {
                        this.eventType = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.I32) {
                        this.eventCount = iprot.readI32();
                        // The flag is set only after a successful I32 read. A skipped mismatched
                        // field leaves the flag as it was, so hasEventCountFlag() reports whether
                        // a value actually arrived.
                        setEventCountFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        this.eventName = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.I32) {
                        this.sampleRate = iprot.readI32();
                        setSampleRateFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == TType.STRING) {
                        this.referrer = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == TType.I64) {
                        this.startTime = iprot.readI64();
                        setStartTimeFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    if (field.type == TType.I64) {
                        this.endTime = iprot.readI64();
                        setEndTimeFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.STRING) {
                        this.pageUrl = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12:
                    if (field.type == TType.I32) {
                        this.width = iprot.readI32();
                        setWidthFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13:
                    if (field.type == TType.STRING) {
                        this.pageTitle = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 14:
                    if (field.type == TType.I64) {
                        this.createdAt = iprot.readI64();
                        setCreatedAtFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 15:
                    if (field.type == TType.I64) {
                        this.updatedAt = iprot.readI64();
                        setUpdatedAtFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Id 16 belongs to sessionId even though sessionId is declared first. The id, not
                // the declaration order, is what links this case to SESSION_ID_FIELD.
                case 16:
                    if (field.type == TType.STRING) {
                        this.sessionId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 20:
                    if (field.type == TType.STRING) {
                        this.appVersion = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 21:
                    if (field.type == TType.STRING) {
                        this.osVersion = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 22:
                    if (field.type == TType.STRING) {
                        this.deviceModel = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 23:
                    if (field.type == TType.STRING) {
                        this.carrier = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 24:
                    if (field.type == TType.STRING) {
                        this.networkType = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 25:
                    if (field.type == TType.STRING) {
                        this.country = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 26:
                    if (field.type == TType.I32) {
                        this.priority = iprot.readI32();
                        setPriorityFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 27:
                    if (field.type == TType.STRING) {
                        this.region = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 28:
                    if (field.type == TType.STRING) {
                        this.city = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 29:
                    if (field.type == TType.STRING) {
                        this.locale = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 30:
                    if (field.type == TType.STRING) {
                        this.language = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 31:
                    if (field.type == TType.I32) {
                        this.retryCount = iprot.readI32();
                        setRetryCountFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 32:
                    if (field.type == TType.I32) {
                        this.latencyMs = iprot.readI32();
                        setLatencyFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 33:
                    if (field.type == TType.STRING) {
                        this.experimentId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 35:
                    if (field.type == TType.STRING) {
                        this.campaignSource = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 36:
                    if (field.type == TType.STRING) {
                        this.campaignMedium = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 37:
                    if (field.type == TType.STRING) {
                        this.campaignName = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 38:
                    if (field.type == TType.STRING) {
                        this.adId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 39:
                    if (field.type == TType.STRING) {
                        this.keyword = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 40:
                    if (field.type == TType.STRING) {
                        this.customDimension1 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 41:
                    if (field.type == TType.STRING) {
                        this.customDimension2 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 42:
                    if (field.type == TType.STRING) {
                        this.customDimension3 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 43:
                    if (field.type == TType.STRING) {
                        this.customDimension4 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 44:
                    if (field.type == TType.STRING) {
                        this.customDimension5 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 47:
                    if (field.type == TType.STRING) {
                        this.customDimension6 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Id 50 is customDimension7, which is declared next to locale but numbered after
                // customDimension6 (47). Ids 45, 46 and 48 to 49 have no case and are skipped.
                case 50:
                    if (field.type == TType.STRING) {
                        this.customDimension7 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 60:
                    if (field.type == TType.I32) {
                        this.errorCode = iprot.readI32();
                        setErrorCodeFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 61:
                    if (field.type == TType.STRING) {
                        this.errorMessage = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 62:
                    if (field.type == TType.I32) {
                        this.retryAttempts = iprot.readI32();
                        setRetryAttemptsFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 63:
                    if (field.type == TType.I32) {
                        this.networkLatency = iprot.readI32();
                        setNetworkLatencyFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 64:
                    if (field.type == TType.I32) {
                        this.cpuUsage = iprot.readI32();
                        setCpuUsageFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 65:
                    if (field.type == TType.I32) {
                        this.memoryUsage = iprot.readI32();
                        setMemoryUsageFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 66:
                    if (field.type == TType.I32) {
                        this.diskUsage = iprot.readI32();
                        setDiskUsageFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 67:
                    if (field.type == TType.I32) {
                        this.batteryLevel = iprot.readI32();
                        setBatteryLevelFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 68:
                    if (field.type == TType.I32) {
                        this.frameRate = iprot.readI32();
                        setFrameRateFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 69:
                    if (field.type == TType.I32) {
                        this.networkSpeed = iprot.readI32();
                        setNetworkSpeedFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 70:
                    if (field.type == TType.I32) {
                        this.crashCount = iprot.readI32();
                        setCrashCountFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 71:
                    if (field.type == TType.I32) {
                        this.errorCount = iprot.readI32();
                        setErrorCountFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 72:
                    if (field.type == TType.STRING) {
                        this.payload = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 73:
                    if (field.type == TType.STRING) {
                        this.checksum = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 74:
                    if (field.type == TType.STRING) {
                        this.schemaVersion = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 75:
                    if (field.type == TType.STRING) {
                        this.signature = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 80:
                    if (field.type == TType.I32) {
                        this.ttl = iprot.readI32();
                        setTtlFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 81:
                    if (field.type == TType.STRING) {
                        this.hash = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 82:
                    if (field.type == TType.STRING) {
                        this.nonce = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 90:
                    if (field.type == TType.STRING) {
                        this.batchId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 91:
                    if (field.type == TType.I32) {
                        this.batchSize = iprot.readI32();
                        setBatchSizeFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 92:
                    if (field.type == TType.STRING) {
                        this.label = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 93:
                    if (field.type == TType.STRING) {
                        this.segment = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 94:
                    if (field.type == TType.STRING) {
                        this.experiment = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 95:
                    if (field.type == TType.STRING) {
                        this.variant = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 96:
                    if (field.type == TType.STRING) {
                        this.campaign = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 97:
                    if (field.type == TType.STRING) {
                        this.source = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 98:
                    if (field.type == TType.STRING) {
                        this.medium = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 99:
                    if (field.type == TType.STRING) {
                        this.term = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Id 100 (sequence) sits between 99 and 101, so the cases stay in ascending id
                // order rather than field order.
                case 100:
                    if (field.type == TType.I32) {
                        this.sequence = iprot.readI32();
                        setSequenceFlag(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 101:
                    if (field.type == TType.STRING) {
                        this.contentId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 102:
                    if (field.type == TType.STRING) {
                        this.contentType = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Covers unused ids such as 11, 17 to 19, 34, 45, 46, 48, 49, 51 to 59, 76 to 79
                // and 83 to 89, plus any id added by a newer schema.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // readFieldEnd must follow every field, including skipped ones, or protocols that
            // frame fields fall out of step.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // Validation runs only after the closing struct marker, so a struct is checked once all of
        // its fields have been read. Fields absent from the stream keep whatever value this object
        // already held, because read never clears anything first. Call clear() beforehand to get a
        // fresh decode.
        validate();
    }

    @Override
    public void write(TProtocol oprot)
        throws TException
    {
        // Validation runs before anything is written, so a failing check leaves the protocol
        // untouched rather than holding a half-written struct.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // String fields are written only when non-null. Null is the only "unset" state for them,
        // and a null cannot be encoded as a Thrift string.
        if (this.userId!= null) {
            oprot.writeFieldBegin(USER_ID_FIELD);
            oprot.writeString(this.userId);
            oprot.writeFieldEnd();
        }
        if (this.deviceId!= null) {
            oprot.writeFieldBegin(DEVICE_ID_FIELD);
            oprot.writeString(this.deviceId);
            oprot.writeFieldEnd();
        }
        if (this.eventType!= null) {
            oprot.writeFieldBegin(EVENT_TYPE_FIELD);
            oprot.writeString(this.eventType);
            oprot.writeFieldEnd();
        }
        // Primitive fields are written on every call whether or not their flag is set. An object
        // that was never assigned sends 0 here, and a reader then sees the field as present with
        // value 0.
        oprot.writeFieldBegin(EVENT_COUNT_FIELD);
        oprot.writeI32(this.eventCount);
        oprot.writeFieldEnd();
        if (this.eventName!= null) {
            oprot.writeFieldBegin(EVENT_NAME_FIELD);
            oprot.writeString(this.eventName);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(SAMPLE_RATE_FIELD);
        oprot.writeI32(this.sampleRate);
        oprot.writeFieldEnd();
        if (this.referrer!= null) {
            oprot.writeFieldBegin(REFERRER_FIELD);
            oprot.writeString(this.referrer);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(START_TIME_FIELD);
        oprot.writeI64(this.startTime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(END_TIME_FIELD);
        oprot.writeI64(this.endTime);
        oprot.writeFieldEnd();
        if (this.pageUrl!= null) {
            oprot.writeFieldBegin(PAGE_URL_FIELD);
            oprot.writeString(this.pageUrl);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(WIDTH_FIELD);
        oprot.writeI32(this.width);
        oprot.writeFieldEnd();
        if (this.pageTitle!= null) {
            oprot.writeFieldBegin(PAGE_TITLE_FIELD);
            oprot.writeString(this.pageTitle);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(CREATED_AT_FIELD);
        oprot.writeI64(this.createdAt);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(UPDATED_AT_FIELD);
        oprot.writeI64(this.updatedAt);
        oprot.writeFieldEnd();
        // sessionId is written after the id-15 field to keep the output in ascending id order
        // (16). Readers do not depend on this order, since read dispatches on id.
        if (this.sessionId!= null) {
            oprot.writeFieldBegin(SESSION_ID_FIELD);
            oprot.writeString(this.sessionId);
            oprot.writeFieldEnd();
        }
        if (this.appVersion!= null) {
            oprot.writeFieldBegin(APP_VERSION_FIELD);
            oprot.writeString(this.appVersion);
            oprot.writeFieldEnd();
        }
        if (this.osVersion!= null) {
            oprot.writeFieldBegin(OS_VERSION_FIELD);
            oprot.writeString(this.osVersion);
            oprot.writeFieldEnd();
        }
        if (this.deviceModel!= null) {
            oprot.writeFieldBegin(DEVICE_MODEL_FIELD);
            oprot.writeString(this.deviceModel);
            oprot.writeFieldEnd();
        }
        if (this.carrier!= null) {
            oprot.writeFieldBegin(CARRIER_FIELD);
            oprot.writeString(this.carrier);
            oprot.writeFieldEnd();
        }
        if (this.networkType!= null) {
            oprot.writeFieldBegin(NETWORK_TYPE_FIELD);
            oprot.writeString(this.networkType);
            oprot.writeFieldEnd();
        }
        if (this.country!= null) {
            oprot.writeFieldBegin(COUNTRY_FIELD);
            oprot.writeString(this.country);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(PRIORITY_FIELD);
        oprot.writeI32(this.priority);
        oprot.writeFieldEnd();
        if (this.region!= null) {
            oprot.writeFieldBegin(REGION_FIELD);
            oprot.writeString(this.region);
            oprot.writeFieldEnd();
        }
        if (this.city!= null) {
            oprot.writeFieldBegin(CITY_FIELD);
            oprot.writeString(this.city);
            oprot.writeFieldEnd();
        }
        if (this.locale!= null) {
            oprot.writeFieldBegin(LOCALE_FIELD);
            oprot.writeString(this.locale);
            oprot.writeFieldEnd();
        }
        if (this.language!= null) {
            oprot.writeFieldBegin(LANGUAGE_FIELD);
            oprot.writeString(this.language);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(RETRY_COUNT_FIELD);
        oprot.writeI32(this.retryCount);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LATENCY_FIELD);
        oprot.writeI32(this.latencyMs);
        oprot.writeFieldEnd();
        if (this.experimentId!= null) {
            oprot.writeFieldBegin(EXPERIMENT_ID_FIELD);
            oprot.writeString(this.experimentId);
            oprot.writeFieldEnd();
        }
        if (this.campaignSource!= null) {
            oprot.writeFieldBegin(CAMPAIGN_SOURCE_FIELD);
            oprot.writeString(this.campaignSource);
            oprot.writeFieldEnd();
        }
        if (this.campaignMedium!= null) {
            oprot.writeFieldBegin(CAMPAIGN_MEDIUM_FIELD);
            oprot.writeString(this.campaignMedium);
            oprot.writeFieldEnd();
        }
        if (this.campaignName!= null) {
            oprot.writeFieldBegin(CAMPAIGN_NAME_FIELD);
            oprot.writeString(this.campaignName);
            oprot.writeFieldEnd();
        }
        if (this.adId!= null) {
            oprot.writeFieldBegin(AD_ID_FIELD);
            oprot.writeString(this.adId);
            oprot.writeFieldEnd();
        }
        if (this.keyword!= null) {
            oprot.writeFieldBegin(KEYWORD_FIELD);
            oprot.writeString(this.keyword);
            oprot.writeFieldEnd();
        }
        if (this.customDimension1!= null) {
            oprot.writeFieldBegin(CUSTOM_DIMENSION_1_FIELD);
            oprot.writeString(this.customDimension1);
            oprot.writeFieldEnd();
        }
        if (this.customDimension2!= null) {
            oprot.writeFieldBegin(CUSTOM_DIMENSION_2_FIELD);
            oprot.writeString(this.customDimension2);
            oprot.writeFieldEnd();
        }
        if (this.customDimension3!= null) {
            oprot.writeFieldBegin(CUSTOM_DIMENSION_3_FIELD);
            oprot.writeString(this.customDimension3);
            oprot.writeFieldEnd();
        }
        if (this.customDimension4!= null) {
            oprot.writeFieldBegin(CUSTOM_DIMENSION_4_FIELD);
            oprot.writeString(this.customDimension4);
            oprot.writeFieldEnd();
        }
        if (this.customDimension5!= null) {
            oprot.writeFieldBegin(CUSTOM_DIMENSION_5_FIELD);
            oprot.writeString(this.customDimension5);
            oprot.writeFieldEnd();
        }
        if (this.customDimension6!= null) {
            oprot.writeFieldBegin(CUSTOM_DIMENSION_6_FIELD);
            oprot.writeString(this.customDimension6);
            oprot.writeFieldEnd();
        }
        // customDimension7 (id 50) follows customDimension6 (id 47), so ascending id order holds
        // here as well.
        if (this.customDimension7!= null) {
            oprot.writeFieldBegin(CUSTOM_DIMENSION_7_FIELD);
            oprot.writeString(this.customDimension7);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(ERROR_CODE_FIELD);
        oprot.writeI32(this.errorCode);
        oprot.writeFieldEnd();
        if (this.errorMessage!= null) {
            oprot.writeFieldBegin(ERROR_MESSAGE_FIELD);
            oprot.writeString(this.errorMessage);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(RETRY_ATTEMPTS_FIELD);
        oprot.writeI32(this.retryAttempts);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(NETWORK_LATENCY_FIELD);
        oprot.writeI32(this.networkLatency);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CPU_USAGE_FIELD);
        oprot.writeI32(this.cpuUsage);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MEMORY_USAGE_FIELD);
        oprot.writeI32(this.memoryUsage);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(DISK_USAGE_FIELD);
        oprot.writeI32(this.diskUsage);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(BATTERY_LEVEL_FIELD);
        oprot.writeI32(this.batteryLevel);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FRAME_RATE_FIELD);
        oprot.writeI32(this.frameRate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(NETWORK_SPEED_FIELD);
        oprot.writeI32(this.networkSpeed);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CRASH_COUNT_FIELD);
        oprot.writeI32(this.crashCount);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ERROR_COUNT_FIELD);
        oprot.writeI32(this.errorCount);
        oprot.writeFieldEnd();
        if (this.payload!= null) {
            oprot.writeFieldBegin(PAYLOAD_FIELD);
            oprot.writeString(this.payload);
            oprot.writeFieldEnd();
        }
        if (this.checksum!= null) {
            oprot.writeFieldBegin(CHECKSUM_FIELD);
            oprot.writeString(this.checksum);
            oprot.writeFieldEnd();
        }
        if (this.schemaVersion!= null) {
            oprot.writeFieldBegin(SCHEMA_VERSION_FIELD);
            oprot.writeString(this.schemaVersion);
            oprot.writeFieldEnd();
        }
        if (this.signature!= null) {
            oprot.writeFieldBegin(SIGNATURE_FIELD);
            oprot.writeString(this.signature);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(TTL_FIELD);
        oprot.writeI32(this.ttl);
        oprot.writeFieldEnd();
        if (this.hash!= null) {
            oprot.writeFieldBegin(HASH_FIELD);
            oprot.writeString(this.hash);
            oprot.writeFieldEnd();
        }
        if (this.nonce!= null) {
            oprot.writeFieldBegin(NONCE_FIELD);
            oprot.writeString(this.nonce);
            oprot.writeFieldEnd();
        }
        // Ids 90 to 99 are written after nonce (82) and before sequence (100), keeping the overall
        // ascending id order.
        if (this.batchId!= null) {
            oprot.writeFieldBegin(BATCH_ID_FIELD);
            oprot.writeString(this.batchId);
            oprot.writeFieldEnd();
        }
        // batchSize is the only primitive whose output depends on its flag. After
        // clearBatchSizeFlag() the value stays in memory but is left out of both the binary and
        // the JSON form.
        if (hasBatchSizeFlag()) {
            oprot.writeFieldBegin(BATCH_SIZE_FIELD);
            oprot.writeI32(this.batchSize);
            oprot.writeFieldEnd();
        }
        if (this.label!= null) {
            oprot.writeFieldBegin(LABEL_FIELD);
            oprot.writeString(this.label);
            oprot.writeFieldEnd();
        }
        if (this.segment!= null) {
            oprot.writeFieldBegin(SEGMENT_FIELD);
            oprot.writeString(this.segment);
            oprot.writeFieldEnd();
        }
        if (this.experiment!= null) {
            oprot.writeFieldBegin(EXPERIMENT_FIELD);
            oprot.writeString(this.experiment);
            oprot.writeFieldEnd();
        }
        if (this.variant!= null) {
            oprot.writeFieldBegin(VARIANT_FIELD);
            oprot.writeString(this.variant);
            oprot.writeFieldEnd();
        }
        if (this.campaign!= null) {
            oprot.writeFieldBegin(CAMPAIGN_FIELD);
            oprot.writeString(this.campaign);
            oprot.writeFieldEnd();
        }
        if (this.source!= null) {
            oprot.writeFieldBegin(SOURCE_FIELD);
            oprot.writeString(this.source);
            oprot.writeFieldEnd();
        }
        if (this.medium!= null) {
            oprot.writeFieldBegin(MEDIUM_FIELD);
            oprot.writeString(this.medium);
            oprot.writeFieldEnd();
        }
        if (this.term!= null) {
            oprot.writeFieldBegin(TERM_FIELD);
            oprot.writeString(this.term);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(SEQUENCE_FIELD);
        oprot.writeI32(this.sequence);
        oprot.writeFieldEnd();
        if (this.contentId!= null) {
            oprot.writeFieldBegin(CONTENT_ID_FIELD);
            oprot.writeString(this.contentId);
            oprot.writeFieldEnd();
        }
        if (this.contentType!= null) {
            oprot.writeFieldBegin(CONTENT_TYPE_FIELD);
            oprot.writeString(this.contentType);
            oprot.writeFieldEnd();
        }
        // The stop marker ends the field list. Without it, read() would keep looping on
        // readFieldBegin past the end of this struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(JSONObject iprot) throws TException {
        validate();

        try {
            // JSON keys are the TField names, not the Java field names. A document must use
            // exactly those names to be picked up. Any other key is ignored.
            if (iprot.has(SESSION_ID_FIELD.name())) {
                // has() is checked first so that absent keys leave the current value alone.
                // optString on its own would otherwise replace the value with the empty string.
                this.sessionId = iprot.optString(SESSION_ID_FIELD.name());
            }
            if (iprot.has(USER_ID_FIELD.name())) {
                this.userId = iprot.optString(USER_ID_FIELD.name());
            }
            if (iprot.has(DEVICE_ID_FIELD.name())) {
                this.deviceId = iprot.optString(DEVICE_ID_FIELD.name());
            }
            if (iprot.has(EVENT_TYPE_FIELD.name())) {
                this.eventType = iprot.optString(EVENT_TYPE_FIELD.name());
            }
            // Primitive fields get their flag only when the key is present. optInt returns 0 for a
            // value that does not parse as a number, and the flag is still set in that case.
            if (iprot.has(EVENT_COUNT_FIELD.name())) {
                this.eventCount = iprot.optInt(EVENT_COUNT_FIELD.name());
                setEventCountFlag(true);
            }
            if (iprot.has(EVENT_NAME_FIELD.name())) {
                this.eventName = iprot.optString(EVENT_NAME_FIELD.name());
            }
            if (iprot.has(SAMPLE_RATE_FIELD.name())) {
                this.sampleRate = iprot.optInt(SAMPLE_RATE_FIELD.name());
                setSampleRateFlag(true);
            }
            if (iprot.has(REFERRER_FIELD.name())) {
                this.referrer = iprot.optString(REFERRER_FIELD.name());
            }
            if (iprot.has(START_TIME_FIELD.name())) {
                // optLong is used for the I64 fields so that timestamps beyond the int range are
                // not truncated.
                this.startTime = iprot.optLong(START_TIME_FIELD.name());
                setStartTimeFlag(true);
            }
            if (iprot.has(END_TIME_FIELD.name())) {
                this.endTime = iprot.optLong(END_TIME_FIELD.name());
                setEndTimeFlag(true);
            }
            if (iprot.has(PAGE_URL_FIELD.name())) {
                this.pageUrl = iprot.optString(PAGE_URL_FIELD.name());
            }
            if (iprot.has(WIDTH_FIELD.name())) {
                this.width = iprot.optInt(WIDTH_FIELD.name());
                setWidthFlag(true);
            }
            if (iprot.has(PAGE_TITLE_FIELD.name())) {
                this.pageTitle = iprot.optString(PAGE_TITLE_FIELD.name());
            }
            if (iprot.has(CREATED_AT_FIELD.name())) {
                this.createdAt = iprot.optLong(CREATED_AT_FIELD.name());
                setCreatedAtFlag(true);
            }
            if (iprot.has(UPDATED_AT_FIELD.name())) {
                this.updatedAt = iprot.optLong(UPDATED_AT_FIELD.name());
                setUpdatedAtFlag(true);
            }
            if (iprot.has(APP_VERSION_FIELD.name())) {
                this.appVersion = iprot.optString(APP_VERSION_FIELD.name());
            }
            if (iprot.has(OS_VERSION_FIELD.name())) {
                this.osVersion = iprot.optString(OS_VERSION_FIELD.name());
            }
            if (iprot.has(DEVICE_MODEL_FIELD.name())) {
                this.deviceModel = iprot.optString(DEVICE_MODEL_FIELD.name());
            }
            if (iprot.has(CARRIER_FIELD.name())) {
                this.carrier = iprot.optString(CARRIER_FIELD.name());
            }
            if (iprot.has(NETWORK_TYPE_FIELD.name())) {
                this.networkType = iprot.optString(NETWORK_TYPE_FIELD.name());
            }
            if (iprot.has(COUNTRY_FIELD.name())) {
                this.country = iprot.optString(COUNTRY_FIELD.name());
            }
            if (iprot.has(PRIORITY_FIELD.name())) {
                this.priority = iprot.optInt(PRIORITY_FIELD.name());
                setPriorityFlag(true);
            }
            if (iprot.has(REGION_FIELD.name())) {
                this.region = iprot.optString(REGION_FIELD.name());
            }
            if (iprot.has(CITY_FIELD.name())) {
                this.city = iprot.optString(CITY_FIELD.name());
            }
            if (iprot.has(LOCALE_FIELD.name())) {
                this.locale = iprot.optString(LOCALE_FIELD.name());
            }
            if (iprot.has(CUSTOM_DIMENSION_7_FIELD.name())) {
                this.customDimension7 = iprot.optString(CUSTOM_DIMENSION_7_FIELD.name());
            }
            if (iprot.has(LANGUAGE_FIELD.name())) {
                this.language = iprot.optString(LANGUAGE_FIELD.name());
            }
            if (iprot.has(RETRY_COUNT_FIELD.name())) {
                this.retryCount = iprot.optInt(RETRY_COUNT_FIELD.name());
                setRetryCountFlag(true);
            }
            if (iprot.has(LATENCY_FIELD.name())) {
                this.latencyMs = iprot.optInt(LATENCY_FIELD.name());
                setLatencyFlag(true);
            }
            if (iprot.has(EXPERIMENT_ID_FIELD.name())) {
                this.experimentId = iprot.optString(EXPERIMENT_ID_FIELD.name());
            }
            if (iprot.has(CAMPAIGN_SOURCE_FIELD.name())) {
                this.campaignSource = iprot.optString(CAMPAIGN_SOURCE_FIELD.name());
            }
            if (iprot.has(CAMPAIGN_MEDIUM_FIELD.name())) {
                this.campaignMedium = iprot.optString(CAMPAIGN_MEDIUM_FIELD.name());
            }
            if (iprot.has(CAMPAIGN_NAME_FIELD.name())) {
                this.campaignName = iprot.optString(CAMPAIGN_NAME_FIELD.name());
            }
            if (iprot.has(AD_ID_FIELD.name())) {
                this.adId = iprot.optString(AD_ID_FIELD.name());
            }
            if (iprot.has(KEYWORD_FIELD.name())) {
                this.keyword = iprot.optString(KEYWORD_FIELD.name());
            }
            if (iprot.has(BATCH_ID_FIELD.name())) {
                this.batchId = iprot.optString(BATCH_ID_FIELD.name());
            }
            if (iprot.has(BATCH_SIZE_FIELD.name())) {
                this.batchSize = iprot.optInt(BATCH_SIZE_FIELD.name());
                setBatchSizeFlag(true);
            }
            if (iprot.has(LABEL_FIELD.name())) {
                this.label = iprot.optString(LABEL_FIELD.name());
            }
            if (iprot.has(SEGMENT_FIELD.name())) {
                this.segment = iprot.optString(SEGMENT_FIELD.name());
            }
            if (iprot.has(EXPERIMENT_FIELD.name())) {
                this.experiment = iprot.optString(EXPERIMENT_FIELD.name());
            }
            if (iprot.has(VARIANT_FIELD.name())) {
                this.variant = iprot.optString(VARIANT_FIELD.name());
            }
            if (iprot.has(CAMPAIGN_FIELD.name())) {
                this.campaign = iprot.optString(CAMPAIGN_FIELD.name());
            }
            if (iprot.has(SOURCE_FIELD.name())) {
                this.source = iprot.optString(SOURCE_FIELD.name());
            }
            if (iprot.has(MEDIUM_FIELD.name())) {
                this.medium = iprot.optString(MEDIUM_FIELD.name());
            }
            if (iprot.has(TERM_FIELD.name())) {
                this.term = iprot.optString(TERM_FIELD.name());
            }
            if (iprot.has(CONTENT_ID_FIELD.name())) {
                this.contentId = iprot.optString(CONTENT_ID_FIELD.name());
            }
            if (iprot.has(CONTENT_TYPE_FIELD.name())) {
                this.contentType = iprot.optString(CONTENT_TYPE_FIELD.name());
            }
            if (iprot.has(CUSTOM_DIMENSION_1_FIELD.name())) {
                this.customDimension1 = iprot.optString(CUSTOM_DIMENSION_1_FIELD.name());
            }
            if (iprot.has(CUSTOM_DIMENSION_2_FIELD.name())) {
                this.customDimension2 = iprot.optString(CUSTOM_DIMENSION_2_FIELD.name());
            }
            if (iprot.has(CUSTOM_DIMENSION_3_FIELD.name())) {
                this.customDimension3 = iprot.optString(CUSTOM_DIMENSION_3_FIELD.name());
            }
            if (iprot.has(CUSTOM_DIMENSION_4_FIELD.name())) {
                this.customDimension4 = iprot.optString(CUSTOM_DIMENSION_4_FIELD.name());
            }
            if (iprot.has(CUSTOM_DIMENSION_5_FIELD.name())) {
                this.customDimension5 = iprot.optString(CUSTOM_DIMENSION_5_FIELD.name());
            }
            if (iprot.has(CUSTOM_DIMENSION_6_FIELD.name())) {
                this.customDimension6 = iprot.optString(CUSTOM_DIMENSION_6_FIELD.name());
            }
            if (iprot.has(ERROR_CODE_FIELD.name())) {
                this.errorCode = iprot.optInt(ERROR_CODE_FIELD.name());
                setErrorCodeFlag(true);
            }
            if (iprot.has(ERROR_MESSAGE_FIELD.name())) {
                this.errorMessage = iprot.optString(ERROR_MESSAGE_FIELD.name());
            }
            if (iprot.has(RETRY_ATTEMPTS_FIELD.name())) {
                this.retryAttempts = iprot.optInt(RETRY_ATTEMPTS_FIELD.name());
                setRetryAttemptsFlag(true);
            }
            if (iprot.has(NETWORK_LATENCY_FIELD.name())) {
                this.networkLatency = iprot.optInt(NETWORK_LATENCY_FIELD.name());
                setNetworkLatencyFlag(true);
            }
            if (iprot.has(CPU_USAGE_FIELD.name())) {
                this.cpuUsage = iprot.optInt(CPU_USAGE_FIELD.name());
                setCpuUsageFlag(true);
            }
            if (iprot.has(MEMORY_USAGE_FIELD.name())) {
                this.memoryUsage = iprot.optInt(MEMORY_USAGE_FIELD.name());
                setMemoryUsageFlag(true);
            }
            if (iprot.has(DISK_USAGE_FIELD.name())) {
                this.diskUsage = iprot.optInt(DISK_USAGE_FIELD.name());
                setDiskUsageFlag(true);
            }
            if (iprot.has(BATTERY_LEVEL_FIELD.name())) {
                this.batteryLevel = iprot.optInt(BATTERY_LEVEL_FIELD.name());
                setBatteryLevelFlag(true);
            }
            if (iprot.has(FRAME_RATE_FIELD.name())) {
                this.frameRate = iprot.optInt(FRAME_RATE_FIELD.name());
                setFrameRateFlag(true);
            }
            if (iprot.has(NETWORK_SPEED_FIELD.name())) {
                this.networkSpeed = iprot.optInt(NETWORK_SPEED_FIELD.name());
                setNetworkSpeedFlag(true);
            }
            if (iprot.has(CRASH_COUNT_FIELD.name())) {
                this.crashCount = iprot.optInt(CRASH_COUNT_FIELD.name());
                setCrashCountFlag(true);
            }
            if (iprot.has(ERROR_COUNT_FIELD.name())) {
                this.errorCount = iprot.optInt(ERROR_COUNT_FIELD.name());
                setErrorCountFlag(true);
            }
            if (iprot.has(PAYLOAD_FIELD.name())) {
                this.payload = iprot.optString(PAYLOAD_FIELD.name());
            }
            if (iprot.has(CHECKSUM_FIELD.name())) {
                this.checksum = iprot.optString(CHECKSUM_FIELD.name());
            }
            if (iprot.has(SCHEMA_VERSION_FIELD.name())) {
                this.schemaVersion = iprot.optString(SCHEMA_VERSION_FIELD.name());
            }
            if (iprot.has(SIGNATURE_FIELD.name())) {
                this.signature = iprot.optString(SIGNATURE_FIELD.name());
            }
            if (iprot.has(TTL_FIELD.name())) {
                this.ttl = iprot.optInt(TTL_FIELD.name());
                setTtlFlag(true);
            }
            if (iprot.has(HASH_FIELD.name())) {
                this.hash = iprot.optString(HASH_FIELD.name());
            }
            if (iprot.has(NONCE_FIELD.name())) {
                this.nonce = iprot.optString(NONCE_FIELD.name());
            }
            if (iprot.has(SEQUENCE_FIELD.name())) {
                this.sequence = iprot.optInt(SEQUENCE_FIELD.name());
                setSequenceFlag(true);
            }
        } catch (Exception e) {
            // Any runtime failure while reading the JSON object is wrapped in TException, so
            // callers handle one exception type for both the JSON and the binary paths.
            throw new TException(e);
        }

    }

    @Override
    public void write(JSONObject oprot) throws TException {
        validate();

        try {
            // JSON output mirrors the binary write: strings only when non-null, primitives always,
            // and batchSize only when flagged. put replaces any existing key of the same name in
            // oprot.
            if (this.userId != null) {
                oprot.put(USER_ID_FIELD.name(), this.userId);
            }
            if (this.deviceId != null) {
                oprot.put(DEVICE_ID_FIELD.name(), this.deviceId);
            }
            if (this.eventType != null) {
                oprot.put(EVENT_TYPE_FIELD.name(), this.eventType);
            }
            oprot.put(EVENT_COUNT_FIELD.name(), this.eventCount);
            if (this.eventName != null) {
                oprot.put(EVENT_NAME_FIELD.name(), this.eventName);
            }
            oprot.put(SAMPLE_RATE_FIELD.name(), this.sampleRate);
            if (this.referrer != null) {
                oprot.put(REFERRER_FIELD.name(), this.referrer);
            }
            oprot.put(START_TIME_FIELD.name(), this.startTime);
            oprot.put(END_TIME_FIELD.name(), this.endTime);
            if (this.pageUrl != null) {
                oprot.put(PAGE_URL_FIELD.name(), this.pageUrl);
            }
            oprot.put(WIDTH_FIELD.name(), this.width);
            if (this.pageTitle != null) {
                oprot.put(PAGE_TITLE_FIELD.name(), this.pageTitle);
            }
            oprot.put(CREATED_AT_FIELD.name(), this.createdAt);
            oprot.put(UPDATED_AT_FIELD.name(), this.updatedAt);
            if (this.sessionId != null) {
                oprot.put(SESSION_ID_FIELD.name(), this.sessionId);
            }
            if (this.appVersion != null) {
                oprot.put(APP_VERSION_FIELD.name(), this.appVersion);
            }
            if (this.osVersion != null) {
                oprot.put(OS_VERSION_FIELD.name(), this.osVersion);
            }
            if (this.deviceModel != null) {
                oprot.put(DEVICE_MODEL_FIELD.name(), this.deviceModel);
            }
            if (this.carrier != null) {
                oprot.put(CARRIER_FIELD.name(), this.carrier);
            }
            if (this.networkType != null) {
                oprot.put(NETWORK_TYPE_FIELD.name(), this.networkType);
            }
            if (this.country != null) {
                oprot.put(COUNTRY_FIELD.name(), this.country);
            }
            oprot.put(PRIORITY_FIELD.name(), this.priority);
            if (this.region != null) {
                oprot.put(REGION_FIELD.name(), this.region);
            }
            if (this.city != null) {
                oprot.put(CITY_FIELD.name(), this.city);
            }
            if (this.locale != null) {
                oprot.put(LOCALE_FIELD.name(), this.locale);
            }
            if (this.language != null) {
                oprot.put(LANGUAGE_FIELD.name(), this.language);
            }
            oprot.put(RETRY_COUNT_FIELD.name(), this.retryCount);
            oprot.put(LATENCY_FIELD.name(), this.latencyMs);
            if (this.experimentId != null) {
                oprot.put(EXPERIMENT_ID_FIELD.name(), this.experimentId);
            }
            if (this.campaignSource != null) {
                oprot.put(CAMPAIGN_SOURCE_FIELD.name(), this.campaignSource);
            }
            if (this.campaignMedium != null) {
                oprot.put(CAMPAIGN_MEDIUM_FIELD.name(), this.campaignMedium);
            }
            if (this.campaignName != null) {
                oprot.put(CAMPAIGN_NAME_FIELD.name(), this.campaignName);
            }
            if (this.adId != null) {
                oprot.put(AD_ID_FIELD.name(), this.adId);
            }
            if (this.keyword != null) {
                oprot.put(KEYWORD_FIELD.name(), this.keyword);
            }
            if (this.customDimension1 != null) {
                oprot.put(CUSTOM_DIMENSION_1_FIELD.name(), this.customDimension1);
            }
            if (this.customDimension2 != null) {
                oprot.put(CUSTOM_DIMENSION_2_FIELD.name(), this.customDimension2);
            }
            if (this.customDimension3 != null) {
                oprot.put(CUSTOM_DIMENSION_3_FIELD.name(), this.customDimension3);
            }
            if (this.customDimension4 != null) {
                oprot.put(CUSTOM_DIMENSION_4_FIELD.name(), this.customDimension4);
            }
            if (this.customDimension5 != null) {
                oprot.put(CUSTOM_DIMENSION_5_FIELD.name(), this.customDimension5);
            }
            if (this.customDimension6 != null) {
                oprot.put(CUSTOM_DIMENSION_6_FIELD.name(), this.customDimension6);
            }
            if (this.customDimension7 != null) {
                oprot.put(CUSTOM_DIMENSION_7_FIELD.name(), this.customDimension7);
            }
            oprot.put(ERROR_CODE_FIELD.name(), this.errorCode);
            if (this.errorMessage != null) {
                oprot.put(ERROR_MESSAGE_FIELD.name(), this.errorMessage);
            }
            oprot.put(RETRY_ATTEMPTS_FIELD.name(), this.retryAttempts);
            oprot.put(NETWORK_LATENCY_FIELD.name(), this.networkLatency);
            oprot.put(CPU_USAGE_FIELD.name(), this.cpuUsage);
            oprot.put(MEMORY_USAGE_FIELD.name(), this.memoryUsage);
            oprot.put(DISK_USAGE_FIELD.name(), this.diskUsage);
            oprot.put(BATTERY_LEVEL_FIELD.name(), this.batteryLevel);
            oprot.put(FRAME_RATE_FIELD.name(), this.frameRate);
            oprot.put(NETWORK_SPEED_FIELD.name(), this.networkSpeed);
            oprot.put(CRASH_COUNT_FIELD.name(), this.crashCount);
            oprot.put(ERROR_COUNT_FIELD.name(), this.errorCount);
            if (this.payload != null) {
                oprot.put(PAYLOAD_FIELD.name(), this.payload);
            }
            if (this.checksum != null) {
                oprot.put(CHECKSUM_FIELD.name(), this.checksum);
            }
            if (this.schemaVersion != null) {
                oprot.put(SCHEMA_VERSION_FIELD.name(), this.schemaVersion);
            }
            if (this.signature != null) {
                oprot.put(SIGNATURE_FIELD.name(), this.signature);
            }
            oprot.put(TTL_FIELD.name(), this.ttl);
            if (this.hash != null) {
                oprot.put(HASH_FIELD.name(), this.hash);
            }
            if (this.nonce != null) {
                oprot.put(NONCE_FIELD.name(), this.nonce);
            }
            if (this.batchId != null) {
                oprot.put(BATCH_ID_FIELD.name(), this.batchId);
            }
            // Same rule as the binary writer. batchSize is omitted when its flag is clear, so the
            // JSON and binary forms carry the same set of fields.
            if (hasBatchSizeFlag()) {
                oprot.put(BATCH_SIZE_FIELD.name(), this.batchSize);
            }
            if (this.label != null) {
                oprot.put(LABEL_FIELD.name(), this.label);
            }
            if (this.segment != null) {
                oprot.put(SEGMENT_FIELD.name(), this.segment);
            }
            if (this.experiment != null) {
                oprot.put(EXPERIMENT_FIELD.name(), this.experiment);
            }
            if (this.variant != null) {
                oprot.put(VARIANT_FIELD.name(), this.variant);
            }
            if (this.campaign != null) {
                oprot.put(CAMPAIGN_FIELD.name(), this.campaign);
            }
            if (this.source != null) {
                oprot.put(SOURCE_FIELD.name(), this.source);
            }
            if (this.medium != null) {
                oprot.put(MEDIUM_FIELD.name(), this.medium);
            }
            if (this.term != null) {
                oprot.put(TERM_FIELD.name(), this.term);
            }
            oprot.put(SEQUENCE_FIELD.name(), this.sequence);
            if (this.contentId != null) {
                oprot.put(CONTENT_ID_FIELD.name(), this.contentId);
            }
            if (this.contentType != null) {
                oprot.put(CONTENT_TYPE_FIELD.name(), this.contentType);
            }
        } catch (Exception e) {
            // Errors raised by put are wrapped in TException so the JSON path throws the same type
            // as write(TProtocol).
            throw new TException(e);
        }
    }

    /**
     * Called by both read and both write methods. Any check added here will reject input on decode
     * and output on encode alike.
     */
    public void validate()
        throws TException
    {
    }


}
