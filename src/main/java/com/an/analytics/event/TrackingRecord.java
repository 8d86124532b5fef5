/*
 * Holds one analytics tracking record as a Thrift struct and converts it to and from a Thrift
 * TProtocol stream and an org.json JSONObject. Its data is string, int and long values plus a
 * Vector of SessionEvent items. A string or the item list counts as present when it is non-null,
 * while each int or long has a slot in the fieldSetFlags array. That slot is set by its setter, by
 * both read methods and by the all-values constructor. The TField constants carry each value's
 * wire id, Thrift type and key: the binary write emits fields in ascending id order, the binary
 * read dispatches on id, and the JSON pair uses each constant's name() as the key. equals,
 * compareTo and the copy constructor walk the same values, and every read and write path calls
 * validate.
 */
package com.an.analytics.event;

/**
 * Mutable Thrift struct with two serialization pairs, read/write on a TProtocol and read/write on
 * a JSONObject. None of its methods take a lock, so one instance shared between threads needs
 * outside coordination for any mix of setters, reads and writes.
 */
public class TrackingRecord implements org.apache.thrift.TBase {
    /**
     * Indices into fieldSetFlags, one for each int or long value; the 24 constants run 0 through
     * 23, which must stay below the array length of 24 given where fieldSetFlags is created.
     */
    private static final int FLAG_EVENT_TYPE = 0;
    private static final int FLAG_EVENT_COUNT = 1;
    private static final int FLAG_START_TIME = 2;
    private static final int FLAG_END_TIME = 3;
    private static final int FLAG_PLATFORM = 4;
    private static final int FLAG_FIRST_SEEN = 5;
    private static final int FLAG_LAST_SEEN = 6;
    private static final int FLAG_SAMPLE_RATE = 7;
    private static final int FLAG_SCREEN_WIDTH = 8;
    private static final int FLAG_SCREEN_HEIGHT = 9;
    private static final int FLAG_PRIORITY = 10;
    /**
     * Index 11 onward covers the counters and metrics block; any new primitive value needs a new
     * index here and a larger fieldSetFlags array, or setting its flag throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int FLAG_CLICK_COUNT = 11;
    private static final int FLAG_BATCH_SIZE = 12;
    private static final int FLAG_RETRY_COUNT = 13;
    private static final int FLAG_LATENCY = 14;
    private static final int FLAG_MEMORY_USAGE = 15;
    private static final int FLAG_CPU_USAGE = 16;
    private static final int FLAG_DISK_USAGE = 17;
    private static final int FLAG_BATTERY_LEVEL = 18;
    private static final int FLAG_NETWORK_SPEED = 19;
    private static final int FLAG_FRAME_RATE = 20;
    private static final int FLAG_CRASH_COUNT = 21;
    private static final int FLAG_ERROR_COUNT = 22;
    /**
     * Highest index, 23; fieldSetFlags has exactly 24 slots, so this is the last usable one.
     */
    private static final int FLAG_SCHEMA_VERSION = 23;
    /**
     * Struct descriptor handed to writeStructBegin by the binary write; the binary read never
     * consults it, since fields are matched by id.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("");
    /**
     * Field id 1, STRING: the lowest id, so the binary write emits it first and the read switch
     * tests it first. Its name() is the JSON key for deviceId.
     */
    public static final org.apache.thrift.protocol.TField DEVICE_ID_FIELD = new org.apache.thrift.protocol.TField("B89606FD892A7316A0470FEF899F274C", org.apache.thrift.protocol.TType.STRING, (short) 1, CryptoHolder.getInstance());
    /**
     * Field id 101, STRING; written right after items because 21 is the only id between 1 and 101.
     */
    public static final org.apache.thrift.protocol.TField SESSION_ID_FIELD = new org.apache.thrift.protocol.TField("A1785CB6E6BF7F25CDCC18F03D01FA41", org.apache.thrift.protocol.TType.STRING, (short) 101, CryptoHolder.getInstance());
    /**
     * Field id 102, STRING, for userId.
     */
    public static final org.apache.thrift.protocol.TField USER_ID_FIELD = new org.apache.thrift.protocol.TField("B8B0ED755C001E79D5364ECDC83721A6", org.apache.thrift.protocol.TType.STRING, (short) 102, CryptoHolder.getInstance());
    /**
     * Field id 103, STRING, for appVersion.
     */
    public static final org.apache.thrift.protocol.TField APP_VERSION_FIELD = new org.apache.thrift.protocol.TField("693FFCDC2908101453EC3B02D1CCF01A", org.apache.thrift.protocol.TType.STRING, (short) 103, CryptoHolder.getInstance());
    /**
     * Field id 104, I32: written whether or not its flag is set, and read only when the wire type
     * is I32.
     */
    public static final org.apache.thrift.protocol.TField EVENT_TYPE_FIELD = new org.apache.thrift.protocol.TField("6DFDE60FD789C08663A98CC23527208A", org.apache.thrift.protocol.TType.I32, (short) 104, CryptoHolder.getInstance());
    /**
     * Field id 105, STRING, for eventName.
     */
    public static final org.apache.thrift.protocol.TField EVENT_NAME_FIELD = new org.apache.thrift.protocol.TField("5E423A6C12205826F66D4532ADB0D036", org.apache.thrift.protocol.TType.STRING, (short) 105, CryptoHolder.getInstance());
    /**
     * Field id 106, I32; always written, flag or not.
     */
    public static final org.apache.thrift.protocol.TField EVENT_COUNT_FIELD = new org.apache.thrift.protocol.TField("385DAEC483F9D60E34F2E5BF27458100", org.apache.thrift.protocol.TType.I32, (short) 106, CryptoHolder.getInstance());
    /**
     * Field id 107, STRING, for screenName.
     */
    public static final org.apache.thrift.protocol.TField SCREEN_NAME_FIELD = new org.apache.thrift.protocol.TField("9D12F6FE1214A8444044ADBF4E68E5A9", org.apache.thrift.protocol.TType.STRING, (short) 107, CryptoHolder.getInstance());
    /**
     * Field id 108, I64: the read case requires I64 on the wire, so an I32 sent under this id is
     * skipped rather than widened.
     */
    public static final org.apache.thrift.protocol.TField START_TIME_FIELD = new org.apache.thrift.protocol.TField("4AFCD6472F0E2E270A7F3C6AB06588BD", org.apache.thrift.protocol.TType.I64, (short) 108, CryptoHolder.getInstance());
    /**
     * Field id 109, I64, written right after startTime.
     */
    public static final org.apache.thrift.protocol.TField END_TIME_FIELD = new org.apache.thrift.protocol.TField("B630B2A9A21C03DAB557D9E7237EF4C9", org.apache.thrift.protocol.TType.I64, (short) 109, CryptoHolder.getInstance());
    /**
     * Field id 110, STRING; id 111 is unused, so platform follows at 112.
     */
    public static final org.apache.thrift.protocol.TField REFERRER_FIELD = new org.apache.thrift.protocol.TField("6142956395CCB9965686954B6B013E2D", org.apache.thrift.protocol.TType.STRING, (short) 110, CryptoHolder.getInstance());
    /**
     * Field id 112, I32, always written.
     */
    public static final org.apache.thrift.protocol.TField PLATFORM_FIELD = new org.apache.thrift.protocol.TField("0BA1676F2E9E27FB7D22EF8104740DED", org.apache.thrift.protocol.TType.I32, (short) 112, CryptoHolder.getInstance());
    /**
     * Field id 113, STRING, for locale.
     */
    public static final org.apache.thrift.protocol.TField LOCALE_FIELD = new org.apache.thrift.protocol.TField("391A35388304ADC05A7096F9240BA5FA474FDB3FC9B747F5BED62907994D28D2", org.apache.thrift.protocol.TType.STRING, (short) 113, CryptoHolder.getInstance());
    /**
     * Field id 114, I64, for firstSeen.
     */
    public static final org.apache.thrift.protocol.TField FIRST_SEEN_FIELD = new org.apache.thrift.protocol.TField("CE1DE220FDB80EB1E3D05A00281F0DDA", org.apache.thrift.protocol.TType.I64, (short) 114, CryptoHolder.getInstance());
    /**
     * Field id 115, I64, for lastSeen; ids 116 to 119 are unused and carrier follows at 120.
     */
    public static final org.apache.thrift.protocol.TField LAST_SEEN_FIELD = new org.apache.thrift.protocol.TField("3F49A3329E9520F3C6761686B4C94376", org.apache.thrift.protocol.TType.I64, (short) 115, CryptoHolder.getInstance());
    /**
     * Field id 120, STRING, first of the device-description run 120 to 125.
     */
    public static final org.apache.thrift.protocol.TField CARRIER_FIELD = new org.apache.thrift.protocol.TField("A9DE87C07FF91FE3EABB5DE01B2F0EBA", org.apache.thrift.protocol.TType.STRING, (short) 120, CryptoHolder.getInstance());
    /**
     * Field id 121, STRING, for deviceModel.
     */
    public static final org.apache.thrift.protocol.TField DEVICE_MODEL_FIELD = new org.apache.thrift.protocol.TField("985FD62BFEF7259A0E187763020F02DA", org.apache.thrift.protocol.TType.STRING, (short) 121, CryptoHolder.getInstance());
    /**
     * Field id 122, STRING, for manufacturer.
     */
    public static final org.apache.thrift.protocol.TField MANUFACTURER_FIELD = new org.apache.thrift.protocol.TField("2EF70DA054511541B26B64397960D29C", org.apache.thrift.protocol.TType.STRING, (short) 122, CryptoHolder.getInstance());
    /**
     * Field id 123, STRING, for osVersion.
     */
    public static final org.apache.thrift.protocol.TField OS_VERSION_FIELD = new org.apache.thrift.protocol.TField("EF9ECD8F820B64CB5A50A84B13A588B4", org.apache.thrift.protocol.TType.STRING, (short) 123, CryptoHolder.getInstance());
    /**
     * Field id 124, STRING, for brand.
     */
    public static final org.apache.thrift.protocol.TField BRAND_FIELD = new org.apache.thrift.protocol.TField("DAF0411BB25B451FBF1A1EB4295FD661", org.apache.thrift.protocol.TType.STRING, (short) 124, CryptoHolder.getInstance());
    /**
     * Field id 125, STRING, for timeZone.
     */
    public static final org.apache.thrift.protocol.TField TIME_ZONE_FIELD = new org.apache.thrift.protocol.TField("ABE031155C85121545E59D9B1B4981C1", org.apache.thrift.protocol.TType.STRING, (short) 125, CryptoHolder.getInstance());
    /**
     * Field id 126, I32, always written.
     */
    public static final org.apache.thrift.protocol.TField SAMPLE_RATE_FIELD = new org.apache.thrift.protocol.TField("708C6E419AB21A279C9EACE96E8D67A5", org.apache.thrift.protocol.TType.I32, (short) 126, CryptoHolder.getInstance());
    /**
     * Field id 127, STRING, for country.
     */
    public static final org.apache.thrift.protocol.TField COUNTRY_FIELD = new org.apache.thrift.protocol.TField("D21B3EDDAA40BE6D55EBC3D102F30BFF", org.apache.thrift.protocol.TType.STRING, (short) 127, CryptoHolder.getInstance());
    /**
     * Field id 128, STRING, for region.
     */
    public static final org.apache.thrift.protocol.TField REGION_FIELD = new org.apache.thrift.protocol.TField("E6631797DB1E84A607D14C4DECE929DD", org.apache.thrift.protocol.TType.STRING, (short) 128, CryptoHolder.getInstance());
    /**
     * Field id 129, STRING, for city.
     */
    public static final org.apache.thrift.protocol.TField CITY_FIELD = new org.apache.thrift.protocol.TField("7F0F5DE17AA9F75FE3BA4BC26CC4F895", org.apache.thrift.protocol.TType.STRING, (short) 129, CryptoHolder.getInstance());
    /**
     * Field id 150, STRING: declared among the 127 to 130 group, but both the read switch and the
     * binary write place it by its id, after storageInfo (147) and before clickCount (160).
     */
    public static final org.apache.thrift.protocol.TField IP_ADDRESS_FIELD = new org.apache.thrift.protocol.TField("65F6697D55C40991B6E7119947EBE9EB", org.apache.thrift.protocol.TType.STRING, (short) 150, CryptoHolder.getInstance());
    /**
     * Field id 130, STRING, for networkType.
     */
    public static final org.apache.thrift.protocol.TField NETWORK_TYPE_FIELD = new org.apache.thrift.protocol.TField("CD939184798D61313913C25977791F1A", org.apache.thrift.protocol.TType.STRING, (short) 130, CryptoHolder.getInstance());
    /**
     * Field id 131, I32, always written.
     */
    public static final org.apache.thrift.protocol.TField SCREEN_WIDTH_FIELD = new org.apache.thrift.protocol.TField("5699753049FD350A1A2ADA67195CCDCF", org.apache.thrift.protocol.TType.I32, (short) 131, CryptoHolder.getInstance());
    /**
     * Field id 132, I32, always written right after screenWidth.
     */
    public static final org.apache.thrift.protocol.TField SCREEN_HEIGHT_FIELD = new org.apache.thrift.protocol.TField("7720DB23DAAD4CB95E22FB641585FFEA", org.apache.thrift.protocol.TType.I32, (short) 132, CryptoHolder.getInstance());
    /**
     * Field id 133, STRING; id 134 is unused and appId follows at 135.
     */
    public static final org.apache.thrift.protocol.TField APP_NAME_FIELD = new org.apache.thrift.protocol.TField("1B0C67B6EE1BC5162313A6392D0FE6A9", org.apache.thrift.protocol.TType.STRING, (short) 133, CryptoHolder.getInstance());
    /**
     * Field id 135, STRING, for appId.
     */
    public static final org.apache.thrift.protocol.TField APP_ID_FIELD = new org.apache.thrift.protocol.TField("1770C346297174A89DD2F523A4235832", org.apache.thrift.protocol.TType.STRING, (short) 135, CryptoHolder.getInstance());
    /**
     * Field id 136, STRING, for packageName.
     */
    public static final org.apache.thrift.protocol.TField PACKAGE_NAME_FIELD = new org.apache.thrift.protocol.TField("2417998E6E5D5B5E0C491A7006FA2890", org.apache.thrift.protocol.TType.STRING, (short) 136, CryptoHolder.getInstance());
    /**
     * Field id 137, STRING, for buildId.
     */
    public static final org.apache.thrift.protocol.TField BUILD_ID_FIELD = new org.apache.thrift.protocol.TField("D169D25ADB1E26252DC2A3AA8CFE580A", org.apache.thrift.protocol.TType.STRING, (short) 137, CryptoHolder.getInstance());
    /**
     * Field id 138, STRING, for sdkVersion.
     */
    public static final org.apache.thrift.protocol.TField SDK_VERSION_FIELD = new org.apache.thrift.protocol.TField("690D0835CA11C46C5105D7639701AE64", org.apache.thrift.protocol.TType.STRING, (short) 138, CryptoHolder.getInstance());
    /**
     * Field id 139, STRING, for channel; language at 140 follows it in id order, although it is
     * declared further down.
     */
    public static final org.apache.thrift.protocol.TField CHANNEL_FIELD = new org.apache.thrift.protocol.TField("40D19C1151474CCE1405DAFD0F574673", org.apache.thrift.protocol.TType.STRING, (short) 139, CryptoHolder.getInstance());
    /**
     * Field id 190, STRING: declared here but written after checksum (182), by id order.
     */
    public static final org.apache.thrift.protocol.TField UUID_FIELD = new org.apache.thrift.protocol.TField("DDB4A919E7E0B7BAD0F54307CDB78E20", org.apache.thrift.protocol.TType.STRING, (short) 190, CryptoHolder.getInstance());
    /**
     * Field id 191, I32: the only primitive written conditionally, and only when its flag is set.
     */
    public static final org.apache.thrift.protocol.TField PRIORITY_FIELD = new org.apache.thrift.protocol.TField("728A9D46969265722505D850AF597CDC", org.apache.thrift.protocol.TType.I32, (short) 191, CryptoHolder.getInstance());
    /**
     * Field id 192, STRING; the extras run through 199 and then skip 200, which belongs to
     * schemaVersion.
     */
    public static final org.apache.thrift.protocol.TField EXTRA_ONE_FIELD = new org.apache.thrift.protocol.TField("E02992DBF70C7234A4ACE14D4081430B", org.apache.thrift.protocol.TType.STRING, (short) 192, CryptoHolder.getInstance());
    /**
     * Field id 193, STRING, for extraTwo.
     */
    public static final org.apache.thrift.protocol.TField EXTRA_TWO_FIELD = new org.apache.thrift.protocol.TField("9D7FD17A6FF0CE1A1D55F755EDDF5F86", org.apache.thrift.protocol.TType.STRING, (short) 193, CryptoHolder.getInstance());
    /**
     * Field id 194, STRING, for extraThree.
     */
    public static final org.apache.thrift.protocol.TField EXTRA_THREE_FIELD = new org.apache.thrift.protocol.TField("8BC1C822C510EFEEEA8D2426C7991EF5", org.apache.thrift.protocol.TType.STRING, (short) 194, CryptoHolder.getInstance());
    /**
     * Field id 195, STRING, for extraFour.
     */
    public static final org.apache.thrift.protocol.TField EXTRA_FOUR_FIELD = new org.apache.thrift.protocol.TField("B2934429A0198DE39C39A49F4C95D601", org.apache.thrift.protocol.TType.STRING, (short) 195, CryptoHolder.getInstance());
    /**
     * Field id 196, STRING, for extraFive.
     */
    public static final org.apache.thrift.protocol.TField EXTRA_FIVE_FIELD = new org.apache.thrift.protocol.TField("D3E2791DE84EB8C93C2506A3BAD20679", org.apache.thrift.protocol.TType.STRING, (short) 196, CryptoHolder.getInstance());
    /**
     * Field id 197, STRING, for extraSix.
     */
    public static final org.apache.thrift.protocol.TField EXTRA_SIX_FIELD = new org.apache.thrift.protocol.TField("D74B3A79D996D2B26B318714BD521CAE", org.apache.thrift.protocol.TType.STRING, (short) 197, CryptoHolder.getInstance());
    /**
     * Field id 198, STRING, for extraSeven.
     */
    public static final org.apache.thrift.protocol.TField EXTRA_SEVEN_FIELD = new org.apache.thrift.protocol.TField("652C067CD9286C66B0BE665D3E592C0E", org.apache.thrift.protocol.TType.STRING, (short) 198, CryptoHolder.getInstance());
    /**
     * Field id 199, STRING, for extraEight.
     */
    public static final org.apache.thrift.protocol.TField EXTRA_EIGHT_FIELD = new org.apache.thrift.protocol.TField("5DA9FC7705493B3823CDF8BE38168170", org.apache.thrift.protocol.TType.STRING, (short) 199, CryptoHolder.getInstance());
    /**
     * Field id 201, STRING: because schemaVersion owns 200, this extra is written after
     * schemaVersion, not beside the other extras.
     */
    public static final org.apache.thrift.protocol.TField EXTRA_NINE_FIELD = new org.apache.thrift.protocol.TField("3BCF4A33AEE7EFAF89CD288781A5282D", org.apache.thrift.protocol.TType.STRING, (short) 201, CryptoHolder.getInstance());
    /**
     * Field id 202, STRING: the highest id, so it is the last field before the stop marker.
     */
    public static final org.apache.thrift.protocol.TField EXTRA_TEN_FIELD = new org.apache.thrift.protocol.TField("5FD8A45CBCDF84A64360BF1E3711967C", org.apache.thrift.protocol.TType.STRING, (short) 202, CryptoHolder.getInstance());
    /**
     * Field id 140, STRING, first of the run 140 to 144 that sits between channel and storageInfo
     * in the binary output.
     */
    public static final org.apache.thrift.protocol.TField LANGUAGE_FIELD = new org.apache.thrift.protocol.TField("D8CA7D00FB5915E6FB8FC4A721ED0687", org.apache.thrift.protocol.TType.STRING, (short) 140, CryptoHolder.getInstance());
    /**
     * Field id 141, STRING, for hardware.
     */
    public static final org.apache.thrift.protocol.TField HARDWARE_FIELD = new org.apache.thrift.protocol.TField("8E413D6EE465D58930560652C0545497", org.apache.thrift.protocol.TType.STRING, (short) 141, CryptoHolder.getInstance());
    /**
     * Field id 142, STRING, for kernel.
     */
    public static final org.apache.thrift.protocol.TField KERNEL_FIELD = new org.apache.thrift.protocol.TField("0E1552590AAD2271AE2DA6EE24B82F06", org.apache.thrift.protocol.TType.STRING, (short) 142, CryptoHolder.getInstance());
    /**
     * Field id 143, STRING, for radioVersion.
     */
    public static final org.apache.thrift.protocol.TField RADIO_VERSION_FIELD = new org.apache.thrift.protocol.TField("03549D82DBF0412A39DC1679646BFB64", org.apache.thrift.protocol.TType.STRING, (short) 143, CryptoHolder.getInstance());
    /**
     * Field id 144, STRING, for batteryInfo.
     */
    public static final org.apache.thrift.protocol.TField BATTERY_INFO_FIELD = new org.apache.thrift.protocol.TField("B013FBD8403EAE92E813E72BCED07CF4", org.apache.thrift.protocol.TType.STRING, (short) 144, CryptoHolder.getInstance());
    /**
     * Field id 147, STRING; ids 145 and 146 are unused, and ipAddress at 150 follows it.
     */
    public static final org.apache.thrift.protocol.TField STORAGE_INFO_FIELD = new org.apache.thrift.protocol.TField("31B701D15D6F2C6D2B7A728C5715A2A2", org.apache.thrift.protocol.TType.STRING, (short) 147, CryptoHolder.getInstance());
    /**
     * Field id 160, I32, first of the always-written counter block 160 to 171 (label at 161 is a
     * string).
     */
    public static final org.apache.thrift.protocol.TField CLICK_COUNT_FIELD = new org.apache.thrift.protocol.TField("EBB5A77B378DD294D94938822316EF9F", org.apache.thrift.protocol.TType.I32, (short) 160, CryptoHolder.getInstance());
    /**
     * Field id 161, STRING, written only when label is non-null.
     */
    public static final org.apache.thrift.protocol.TField LABEL_FIELD = new org.apache.thrift.protocol.TField("AF5A85ED29939A8472F36F25A98617C4", org.apache.thrift.protocol.TType.STRING, (short) 161, CryptoHolder.getInstance());
    /**
     * Field id 162, I32, for batchSize.
     */
    public static final org.apache.thrift.protocol.TField BATCH_SIZE_FIELD = new org.apache.thrift.protocol.TField("7C96032411A4935DEB04C680B547E51E", org.apache.thrift.protocol.TType.I32, (short) 162, CryptoHolder.getInstance());
    /**
     * Field id 163, I32, for retryCount.
     */
    public static final org.apache.thrift.protocol.TField RETRY_COUNT_FIELD = new org.apache.thrift.protocol.TField("B9A60D1A3C6D85B63860D10C78D77451", org.apache.thrift.protocol.TType.I32, (short) 163, CryptoHolder.getInstance());
    /**
     * Field id 164, I32, carrying latencyMs.
     */
    public static final org.apache.thrift.protocol.TField LATENCY_FIELD = new org.apache.thrift.protocol.TField("4E73FD6212E81E5B90A8DB78E986A069", org.apache.thrift.protocol.TType.I32, (short) 164, CryptoHolder.getInstance());
    /**
     * Field id 165, I32, for memoryUsage.
     */
    public static final org.apache.thrift.protocol.TField MEMORY_USAGE_FIELD = new org.apache.thrift.protocol.TField("7638792903483EE215375A70E54E37DE", org.apache.thrift.protocol.TType.I32, (short) 165, CryptoHolder.getInstance());
    /**
     * Field id 166, I32, for cpuUsage.
     */
    public static final org.apache.thrift.protocol.TField CPU_USAGE_FIELD = new org.apache.thrift.protocol.TField("B2210925107C017D18C38A9881972B93", org.apache.thrift.protocol.TType.I32, (short) 166, CryptoHolder.getInstance());
    /**
     * Field id 167, I32, for diskUsage.
     */
    public static final org.apache.thrift.protocol.TField DISK_USAGE_FIELD = new org.apache.thrift.protocol.TField("1F04BFB678A8F8EB10313D52861EA555", org.apache.thrift.protocol.TType.I32, (short) 167, CryptoHolder.getInstance());
    /**
     * Field id 168, I32, for batteryLevel.
     */
    public static final org.apache.thrift.protocol.TField BATTERY_LEVEL_FIELD = new org.apache.thrift.protocol.TField("E32694B782D58F235D8B3EBEF5825224", org.apache.thrift.protocol.TType.I32, (short) 168, CryptoHolder.getInstance());
    /**
     * Field id 169, I32, for networkSpeed.
     */
    public static final org.apache.thrift.protocol.TField NETWORK_SPEED_FIELD = new org.apache.thrift.protocol.TField("127EAA68A16662BA01BE03F070E6D4DE", org.apache.thrift.protocol.TType.I32, (short) 169, CryptoHolder.getInstance());
    /**
     * Field id 170, I32, for frameRate.
     */
    public static final org.apache.thrift.protocol.TField FRAME_RATE_FIELD = new org.apache.thrift.protocol.TField("112DD710695C45B5F66E491A2991ECAA", org.apache.thrift.protocol.TType.I32, (short) 170, CryptoHolder.getInstance());
    /**
     * Field id 171, I32, for crashCount; ids 172 to 179 are unused.
     */
    public static final org.apache.thrift.protocol.TField CRASH_COUNT_FIELD = new org.apache.thrift.protocol.TField("47D9A4E5DFC9FB8A5FBCD84D6722F0B7", org.apache.thrift.protocol.TType.I32, (short) 171, CryptoHolder.getInstance());
    /**
     * Field id 180, I32, for errorCount.
     */
    public static final org.apache.thrift.protocol.TField ERROR_COUNT_FIELD = new org.apache.thrift.protocol.TField("E2CB25010D7190CD0B966B6A8F2C5111", org.apache.thrift.protocol.TType.I32, (short) 180, CryptoHolder.getInstance());
    /**
     * Field id 181, STRING, for payload.
     */
    public static final org.apache.thrift.protocol.TField PAYLOAD_FIELD = new org.apache.thrift.protocol.TField("2D8CD3D5521342CD71934992288E9A5F", org.apache.thrift.protocol.TType.STRING, (short) 181, CryptoHolder.getInstance());
    /**
     * Field id 182, STRING, for checksum.
     */
    public static final org.apache.thrift.protocol.TField CHECKSUM_FIELD = new org.apache.thrift.protocol.TField("270BFD086E539A404760B8BE01B5863C", org.apache.thrift.protocol.TType.STRING, (short) 182, CryptoHolder.getInstance());
    /**
     * Field id 200, I32: always written, between extraEight (199) and extraNine (201).
     */
    public static final org.apache.thrift.protocol.TField SCHEMA_VERSION_FIELD = new org.apache.thrift.protocol.TField("8CC167C7058AFAB37B0428B85B7B181E", org.apache.thrift.protocol.TType.I32, (short) 200, CryptoHolder.getInstance());
    /**
     * Field id 21, LIST: the only container field; the binary write declares its elements as
     * STRUCT and each element is a SessionEvent.
     */
    public static final org.apache.thrift.protocol.TField ITEMS_FIELD = new org.apache.thrift.protocol.TField("4B26C8C4E81EDC19B74A7E89036701A8", org.apache.thrift.protocol.TType.LIST, (short) 21, CryptoHolder.getInstance());
    /**
     * Presence bits for the 24 primitive values, indexed by the FLAG_ constants; a fresh record
     * has every bit false. Strings and items have no bit here, since null already marks them
     * absent.
     */
    private boolean[] fieldSetFlags = new boolean[24];
    /**
     * From here on, each String is absent exactly when null; every has, clear and setPresent
     * method for a string reads or writes only that reference.
     */
    private java.lang.String deviceId;
    private java.lang.String sessionId;
    private java.lang.String userId;
    private java.lang.String appVersion;
    /**
     * Primitive values start at 0 and cannot be null, so whether they count as present lives only
     * in fieldSetFlags.
     */
    private int eventType;
    private java.lang.String eventName;
    private int eventCount;
    private java.lang.String screenName;
    private long startTime;
    private long endTime;
    private java.lang.String referrer;
    private int platform;
    private java.lang.String locale;
    private long firstSeen;
    private long lastSeen;
    private java.lang.String carrier;
    private java.lang.String deviceModel;
    private java.lang.String manufacturer;
    private java.lang.String osVersion;
    private java.lang.String brand;
    private java.lang.String timeZone;
    private int sampleRate;
    private java.lang.String country;
    private java.lang.String region;
    private java.lang.String city;
    private java.lang.String ipAddress;
    private java.lang.String networkType;
    private int screenWidth;
    private int screenHeight;
    private java.lang.String appName;
    private java.lang.String appId;
    private java.lang.String packageName;
    private java.lang.String buildId;
    private java.lang.String sdkVersion;
    private java.lang.String channel;
    private java.lang.String uuid;
    private int priority;
    private java.lang.String extraOne;
    private java.lang.String extraTwo;
    private java.lang.String extraThree;
    private java.lang.String extraFour;
    private java.lang.String extraFive;
    private java.lang.String extraSix;
    private java.lang.String extraSeven;
    private java.lang.String extraEight;
    private java.lang.String extraNine;
    private java.lang.String extraTen;
    private java.lang.String language;
    private java.lang.String hardware;
    private java.lang.String kernel;
    private java.lang.String radioVersion;
    private java.lang.String batteryInfo;
    private java.lang.String storageInfo;
    private int clickCount;
    private java.lang.String label;
    private int batchSize;
    private int retryCount;
    /**
     * Named latencyMs, while its flag methods and TField use Latency without the suffix.
     */
    private int latencyMs;
    private int memoryUsage;
    private int cpuUsage;
    private int diskUsage;
    private int batteryLevel;
    private int networkSpeed;
    private int frameRate;
    private int crashCount;
    private int errorCount;
    private java.lang.String payload;
    private java.lang.String checksum;
    private int schemaVersion;
    /**
     * Raw Vector holding SessionEvent elements; null means absent, while an empty Vector is
     * present and is written as a list of length 0.
     */
    private java.util.Vector items;

    /**
     * Leaves every string and items null, every primitive 0 and every flag false; read(...) or the
     * setters fill it afterwards.
     */
    public TrackingRecord() {
    }

    /**
     * Builds an independent copy of other, which must be non-null: flags first, then each value.
     * Strings are shared, which is harmless because String is immutable; items gets a new Vector
     * of new SessionEvent objects, so later changes to either record's list or elements do not
     * reach the other.
     */
    public TrackingRecord(TrackingRecord other) {
        boolean[] fieldSetFlags = other.fieldSetFlags;
        // Copies all 24 flags; the primitives below are copied whatever their flag, so each flag
        // and value stay paired exactly as in other.
        System.arraycopy(fieldSetFlags, 0, this.fieldSetFlags, 0, fieldSetFlags.length);
        // Only non-null strings are copied; when other's is null this field is already null from
        // construction, so the outcome is the same.
        if (other.hasDeviceId()) {
            this.deviceId = other.deviceId;
        }
        if (other.hasSessionId()) {
            this.sessionId = other.sessionId;
        }
        if (other.hasUserId()) {
            this.userId = other.userId;
        }
        if (other.hasAppVersion()) {
            this.appVersion = other.appVersion;
        }
        // Primitive copied unconditionally; its flag came across with the arraycopy above.
        this.eventType = other.eventType;
        if (other.hasEventName()) {
            this.eventName = other.eventName;
        }
        this.eventCount = other.eventCount;
        if (other.hasScreenName()) {
            this.screenName = other.screenName;
        }
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        if (other.hasReferrer()) {
            this.referrer = other.referrer;
        }
        this.platform = other.platform;
        if (other.hasLocale()) {
            this.locale = other.locale;
        }
        this.firstSeen = other.firstSeen;
        this.lastSeen = other.lastSeen;
        if (other.hasCarrier()) {
            this.carrier = other.carrier;
        }
        if (other.hasDeviceModel()) {
            this.deviceModel = other.deviceModel;
        }
        if (other.hasManufacturer()) {
            this.manufacturer = other.manufacturer;
        }
        if (other.hasOsVersion()) {
            this.osVersion = other.osVersion;
        }
        if (other.hasBrand()) {
            this.brand = other.brand;
        }
        if (other.hasTimeZone()) {
            this.timeZone = other.timeZone;
        }
        this.sampleRate = other.sampleRate;
        if (other.hasCountry()) {
            this.country = other.country;
        }
        if (other.hasRegion()) {
            this.region = other.region;
        }
        if (other.hasCity()) {
            this.city = other.city;
        }
        if (other.hasIpAddress()) {
            this.ipAddress = other.ipAddress;
        }
        if (other.hasNetworkType()) {
            this.networkType = other.networkType;
        }
        this.screenWidth = other.screenWidth;
        this.screenHeight = other.screenHeight;
        if (other.hasAppName()) {
            this.appName = other.appName;
        }
        if (other.hasAppId()) {
            this.appId = other.appId;
        }
        if (other.hasPackageName()) {
            this.packageName = other.packageName;
        }
        if (other.hasBuildId()) {
            this.buildId = other.buildId;
        }
        if (other.hasSdkVersion()) {
            this.sdkVersion = other.sdkVersion;
        }
        if (other.hasChannel()) {
            this.channel = other.channel;
        }
        if (other.hasUuid()) {
            this.uuid = other.uuid;
        }
        // priority is copied like the others, and its flag, which decides whether it is written,
        // also came from the arraycopy.
        this.priority = other.priority;
        if (other.hasExtraOne()) {
            this.extraOne = other.extraOne;
        }
        if (other.hasExtraTwo()) {
            this.extraTwo = other.extraTwo;
        }
        if (other.hasExtraThree()) {
            this.extraThree = other.extraThree;
        }
        if (other.hasExtraFour()) {
            this.extraFour = other.extraFour;
        }
        if (other.hasExtraFive()) {
            this.extraFive = other.extraFive;
        }
        if (other.hasExtraSix()) {
            this.extraSix = other.extraSix;
        }
        if (other.hasExtraSeven()) {
            this.extraSeven = other.extraSeven;
        }
        if (other.hasExtraEight()) {
            this.extraEight = other.extraEight;
        }
        if (other.hasExtraNine()) {
            this.extraNine = other.extraNine;
        }
        if (other.hasExtraTen()) {
            this.extraTen = other.extraTen;
        }
        if (other.hasLanguage()) {
            this.language = other.language;
        }
        if (other.hasHardware()) {
            this.hardware = other.hardware;
        }
        if (other.hasKernel()) {
            this.kernel = other.kernel;
        }
        if (other.hasRadioVersion()) {
            this.radioVersion = other.radioVersion;
        }
        if (other.hasBatteryInfo()) {
            this.batteryInfo = other.batteryInfo;
        }
        if (other.hasStorageInfo()) {
            this.storageInfo = other.storageInfo;
        }
        this.clickCount = other.clickCount;
        if (other.hasLabel()) {
            this.label = other.label;
        }
        this.batchSize = other.batchSize;
        this.retryCount = other.retryCount;
        this.latencyMs = other.latencyMs;
        this.memoryUsage = other.memoryUsage;
        this.cpuUsage = other.cpuUsage;
        this.diskUsage = other.diskUsage;
        this.batteryLevel = other.batteryLevel;
        this.networkSpeed = other.networkSpeed;
        this.frameRate = other.frameRate;
        this.crashCount = other.crashCount;
        this.errorCount = other.errorCount;
        if (other.hasPayload()) {
            this.payload = other.payload;
        }
        if (other.hasChecksum()) {
            this.checksum = other.checksum;
        }
        this.schemaVersion = other.schemaVersion;
        // Each element is cast to SessionEvent, so a Vector holding any other type throws
        // ClassCastException during the copy.
        if (other.hasItems()) {
            // New Vector, so adding to or removing from the copy's list leaves other's list
            // untouched.
            java.util.Vector copiedItems = new java.util.Vector();
            java.util.Enumeration enumeration = other.items.elements();
            while (enumeration.hasMoreElements()) {
                com.an.analytics.event.SessionEvent item = (com.an.analytics.event.SessionEvent) enumeration.nextElement();
                // The SessionEvent copy constructor makes a separate object per element; order and
                // length match the source list.
                copiedItems.addElement(new com.an.analytics.event.SessionEvent(item));
            }
            this.items = copiedItems;
        }
    }

    /**
     * Assigns every value from the arguments and raises each primitive flag, even for values
     * passed as 0. priority has no parameter, so it stays 0 with its flag false and both writes
     * leave it out. items is stored as given, not copied.
     */
    public TrackingRecord(java.lang.String deviceId, java.lang.String sessionId, java.lang.String userId, java.lang.String appVersion, int eventType, java.lang.String eventName, int eventCount, java.lang.String screenName, long startTime, long endTime, java.lang.String referrer, int platform, java.lang.String locale, long firstSeen, long lastSeen, java.lang.String carrier, java.lang.String deviceModel, java.lang.String manufacturer, java.lang.String osVersion, java.lang.String brand, java.lang.String timeZone, int sampleRate, java.lang.String country, java.lang.String region, java.lang.String city, java.lang.String ipAddress, java.lang.String networkType, int screenWidth, int screenHeight, java.lang.String appName, java.lang.String appId, java.lang.String packageName, java.lang.String buildId, java.lang.String sdkVersion, java.lang.String channel, java.lang.String uuid, java.lang.String extraOne, java.lang.String extraTwo, java.lang.String extraThree, java.lang.String extraFour, java.lang.String extraFive, java.lang.String extraSix, java.lang.String extraSeven, java.lang.String extraEight, java.lang.String extraNine, java.lang.String extraTen, java.lang.String language, java.lang.String hardware, java.lang.String kernel, java.lang.String radioVersion, java.lang.String batteryInfo, java.lang.String storageInfo, int clickCount, java.lang.String label, int batchSize, int retryCount, int latencyMs, int memoryUsage, int cpuUsage, int diskUsage, int batteryLevel, int networkSpeed, int frameRate, int crashCount, int errorCount, java.lang.String payload, java.lang.String checksum, int schemaVersion, java.util.Vector items) {
        this();
        this.deviceId = deviceId;
        this.sessionId = sessionId;
        this.userId = userId;
        this.appVersion = appVersion;
        this.eventType = eventType;
        // Flag set right after the value, so hasEventTypeFlag() is true even when 0 was passed.
        this.setEventTypeFlag(true);
        this.eventName = eventName;
        this.eventCount = eventCount;
        this.setEventCountFlag(true);
        this.screenName = screenName;
        this.startTime = startTime;
        this.setStartTimeFlag(true);
        this.endTime = endTime;
        this.setEndTimeFlag(true);
        this.referrer = referrer;
        this.platform = platform;
        this.setPlatformFlag(true);
        this.locale = locale;
        this.firstSeen = firstSeen;
        this.setFirstSeenFlag(true);
        this.lastSeen = lastSeen;
        this.setLastSeenFlag(true);
        this.carrier = carrier;
        this.deviceModel = deviceModel;
        this.manufacturer = manufacturer;
        this.osVersion = osVersion;
        this.brand = brand;
        this.timeZone = timeZone;
        this.sampleRate = sampleRate;
        this.setSampleRateFlag(true);
        this.country = country;
        this.region = region;
        this.city = city;
        this.ipAddress = ipAddress;
        this.networkType = networkType;
        this.screenWidth = screenWidth;
        this.setScreenWidthFlag(true);
        this.screenHeight = screenHeight;
        this.setScreenHeightFlag(true);
        this.appName = appName;
        this.appId = appId;
        this.packageName = packageName;
        this.buildId = buildId;
        this.sdkVersion = sdkVersion;
        this.channel = channel;
        this.uuid = uuid;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.extraFour = extraFour;
        this.extraFive = extraFive;
        this.extraSix = extraSix;
        this.extraSeven = extraSeven;
        this.extraEight = extraEight;
        this.extraNine = extraNine;
        this.extraTen = extraTen;
        this.language = language;
        this.hardware = hardware;
        this.kernel = kernel;
        this.radioVersion = radioVersion;
        this.batteryInfo = batteryInfo;
        this.storageInfo = storageInfo;
        this.clickCount = clickCount;
        this.setClickCountFlag(true);
        this.label = label;
        this.batchSize = batchSize;
        this.setBatchSizeFlag(true);
        this.retryCount = retryCount;
        this.setRetryCountFlag(true);
        this.latencyMs = latencyMs;
        this.setLatencyFlag(true);
        this.memoryUsage = memoryUsage;
        this.setMemoryUsageFlag(true);
        this.cpuUsage = cpuUsage;
        this.setCpuUsageFlag(true);
        this.diskUsage = diskUsage;
        this.setDiskUsageFlag(true);
        this.batteryLevel = batteryLevel;
        this.setBatteryLevelFlag(true);
        this.networkSpeed = networkSpeed;
        this.setNetworkSpeedFlag(true);
        this.frameRate = frameRate;
        this.setFrameRateFlag(true);
        this.crashCount = crashCount;
        this.setCrashCountFlag(true);
        this.errorCount = errorCount;
        this.setErrorCountFlag(true);
        this.payload = payload;
        this.checksum = checksum;
        this.schemaVersion = schemaVersion;
        this.setSchemaVersionFlag(true);
        // The caller's Vector becomes this record's list; later changes the caller makes to it
        // show up here, and the other way round.
        this.items = items;
    }

    /**
     * Delegates to the copy constructor, so items and their elements are duplicated while strings
     * are shared.
     */
    public com.an.analytics.event.TrackingRecord deepCopy() {
        return new com.an.analytics.event.TrackingRecord(this);
    }

    /**
     * Returns the record to the no-arg constructor's state: strings and items null, every
     * primitive 0 with its flag false, priority included.
     */
    public void clear() {
        this.deviceId = null;
        this.sessionId = null;
        this.userId = null;
        this.appVersion = null;
        // Flag and value are reset as a pair, so compareTo, which tests flags, and equals, which
        // tests values, both see an empty field.
        this.setEventTypeFlag(false);
        this.eventType = 0;
        this.eventName = null;
        this.setEventCountFlag(false);
        this.eventCount = 0;
        this.screenName = null;
        this.setStartTimeFlag(false);
        this.startTime = 0l;
        this.setEndTimeFlag(false);
        this.endTime = 0l;
        this.referrer = null;
        this.setPlatformFlag(false);
        this.platform = 0;
        this.locale = null;
        this.setFirstSeenFlag(false);
        this.firstSeen = 0l;
        this.setLastSeenFlag(false);
        this.lastSeen = 0l;
        this.carrier = null;
        this.deviceModel = null;
        this.manufacturer = null;
        this.osVersion = null;
        this.brand = null;
        this.timeZone = null;
        this.setSampleRateFlag(false);
        this.sampleRate = 0;
        this.country = null;
        this.region = null;
        this.city = null;
        this.ipAddress = null;
        this.networkType = null;
        this.setScreenWidthFlag(false);
        this.screenWidth = 0;
        this.setScreenHeightFlag(false);
        this.screenHeight = 0;
        this.appName = null;
        this.appId = null;
        this.packageName = null;
        this.buildId = null;
        this.sdkVersion = null;
        this.channel = null;
        this.uuid = null;
        this.setPriorityFlag(false);
        this.priority = 0;
        this.extraOne = null;
        this.extraTwo = null;
        this.extraThree = null;
        this.extraFour = null;
        this.extraFive = null;
        this.extraSix = null;
        this.extraSeven = null;
        this.extraEight = null;
        this.extraNine = null;
        this.extraTen = null;
        this.language = null;
        this.hardware = null;
        this.kernel = null;
        this.radioVersion = null;
        this.batteryInfo = null;
        this.storageInfo = null;
        this.setClickCountFlag(false);
        this.clickCount = 0;
        this.label = null;
        this.setBatchSizeFlag(false);
        this.batchSize = 0;
        this.setRetryCountFlag(false);
        this.retryCount = 0;
        this.setLatencyFlag(false);
        this.latencyMs = 0;
        this.setMemoryUsageFlag(false);
        this.memoryUsage = 0;
        this.setCpuUsageFlag(false);
        this.cpuUsage = 0;
        this.setDiskUsageFlag(false);
        this.diskUsage = 0;
        this.setBatteryLevelFlag(false);
        this.batteryLevel = 0;
        this.setNetworkSpeedFlag(false);
        this.networkSpeed = 0;
        this.setFrameRateFlag(false);
        this.frameRate = 0;
        this.setCrashCountFlag(false);
        this.crashCount = 0;
        this.setErrorCountFlag(false);
        this.errorCount = 0;
        this.payload = null;
        this.checksum = null;
        this.setSchemaVersionFlag(false);
        this.schemaVersion = 0;
        // Drops the reference to the list; a Vector obtained earlier through getItems keeps its
        // elements.
        this.items = null;
    }

    /**
     * Returns null when absent; the trio below defines presence by this reference alone.
     */
    public java.lang.String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Passing null has the same effect as clearDeviceId; a non-null value is written as field 1.
     */
    public void setDeviceId(java.lang.String deviceId) {
        this.deviceId = deviceId;
    }

    public void clearDeviceId() {
        this.deviceId = null;
    }

    /**
     * Non-null means present; this is the test the copy constructor, equals and compareTo use for
     * deviceId.
     */
    public boolean hasDeviceId() {
        return this.deviceId != null;
    }

    /**
     * Only false does anything, clearing the value; true cannot supply a string, so it leaves the
     * field as it was.
     */
    public void setDeviceIdPresent(boolean present) {
        if (!present) {
            this.deviceId = null;
        }
    }

    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    /**
     * Non-null values go out as field 101 right after items; null leaves the field out of both the
     * binary and the JSON output.
     */
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    public void clearSessionId() {
        this.sessionId = null;
    }

    /**
     * Non-null means present; both writes test the reference directly, with the same result.
     */
    public boolean hasSessionId() {
        return this.sessionId != null;
    }

    /**
     * Passing true is a no-op; presence comes from a non-null value.
     */
    public void setSessionIdPresent(boolean present) {
        if (!present) {
            this.sessionId = null;
        }
    }

    public java.lang.String getUserId() {
        return this.userId;
    }

    /**
     * Non-null values go out as field 102; null omits it from both writes.
     */
    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    public void clearUserId() {
        this.userId = null;
    }

    public boolean hasUserId() {
        return this.userId != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setUserIdPresent(boolean present) {
        if (!present) {
            this.userId = null;
        }
    }

    public java.lang.String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Non-null values go out as field 103.
     */
    public void setAppVersion(java.lang.String appVersion) {
        this.appVersion = appVersion;
    }

    public void clearAppVersion() {
        this.appVersion = null;
    }

    public boolean hasAppVersion() {
        return this.appVersion != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setAppVersionPresent(boolean present) {
        if (!present) {
            this.appVersion = null;
        }
    }

    /**
     * Returns 0 both for a never-set value and for an explicit 0; hasEventTypeFlag() tells the two
     * apart.
     */
    public int getEventType() {
        return this.eventType;
    }

    /**
     * Also raises the flag, so a later compareTo sees eventType as present. The binary and JSON
     * writes send the value whatever the flag.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
        this.setEventTypeFlag(true);
    }

    /**
     * Clears only the flag; the value stays and both writes still send it as field 104, while
     * compareTo now treats eventType as absent.
     */
    public void clearEventTypeFlag() {
        this.fieldSetFlags[FLAG_EVENT_TYPE] = false;
    }

    /**
     * True after setEventType, either read method or the all-values constructor; a default record
     * reports false though it would still write 0.
     */
    public boolean hasEventTypeFlag() {
        return this.fieldSetFlags[FLAG_EVENT_TYPE];
    }

    /**
     * Raw flag access; setting true without a value marks the current value, 0 by default, as
     * present.
     */
    public void setEventTypeFlag(boolean set) {
        this.fieldSetFlags[FLAG_EVENT_TYPE] = set;
    }

    public java.lang.String getEventName() {
        return this.eventName;
    }

    /**
     * Non-null values go out as field 105; null omits it.
     */
    public void setEventName(java.lang.String eventName) {
        this.eventName = eventName;
    }

    public void clearEventName() {
        this.eventName = null;
    }

    public boolean hasEventName() {
        return this.eventName != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setEventNamePresent(boolean present) {
        if (!present) {
            this.eventName = null;
        }
    }

    public int getEventCount() {
        return this.eventCount;
    }

    /**
     * Raises the flag along with the value; the value is written as field 106 regardless of the
     * flag.
     */
    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
        this.setEventCountFlag(true);
    }

    /**
     * Flag only; the stored count is kept and still written.
     */
    public void clearEventCountFlag() {
        this.fieldSetFlags[FLAG_EVENT_COUNT] = false;
    }

    /**
     * False on a fresh record even though eventCount would be written as 0.
     */
    public boolean hasEventCountFlag() {
        return this.fieldSetFlags[FLAG_EVENT_COUNT];
    }

    /**
     * Raw flag write; true with no value set marks 0 as present for compareTo.
     */
    public void setEventCountFlag(boolean set) {
        this.fieldSetFlags[FLAG_EVENT_COUNT] = set;
    }

    public java.lang.String getScreenName() {
        return this.screenName;
    }

    /**
     * Non-null values go out as field 107; null omits it.
     */
    public void setScreenName(java.lang.String screenName) {
        this.screenName = screenName;
    }

    public void clearScreenName() {
        this.screenName = null;
    }

    public boolean hasScreenName() {
        return this.screenName != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setScreenNamePresent(boolean present) {
        if (!present) {
            this.screenName = null;
        }
    }

    /**
     * Returns 0 for a never-set value as well as an explicit 0.
     */
    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Raises the flag; the long is written as an I64 under field 108 whether or not the flag is
     * set.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        this.setStartTimeFlag(true);
    }

    /**
     * Clears the flag only; startTime stays and is still written.
     */
    public void clearStartTimeFlag() {
        this.fieldSetFlags[FLAG_START_TIME] = false;
    }

    /**
     * Reported by compareTo as the presence test for startTime.
     */
    public boolean hasStartTimeFlag() {
        return this.fieldSetFlags[FLAG_START_TIME];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setStartTimeFlag(boolean set) {
        this.fieldSetFlags[FLAG_START_TIME] = set;
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * Raises the flag; the value is written as field 109 regardless.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        this.setEndTimeFlag(true);
    }

    /**
     * Flag only; endTime keeps its value and is still written.
     */
    public void clearEndTimeFlag() {
        this.fieldSetFlags[FLAG_END_TIME] = false;
    }

    /**
     * Presence test used by compareTo for endTime.
     */
    public boolean hasEndTimeFlag() {
        return this.fieldSetFlags[FLAG_END_TIME];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setEndTimeFlag(boolean set) {
        this.fieldSetFlags[FLAG_END_TIME] = set;
    }

    public java.lang.String getReferrer() {
        return this.referrer;
    }

    /**
     * Non-null values go out as field 110.
     */
    public void setReferrer(java.lang.String referrer) {
        this.referrer = referrer;
    }

    public void clearReferrer() {
        this.referrer = null;
    }

    public boolean hasReferrer() {
        return this.referrer != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setReferrerPresent(boolean present) {
        if (!present) {
            this.referrer = null;
        }
    }

    /**
     * 0 both when unset and when set to 0.
     */
    public int getPlatform() {
        return this.platform;
    }

    /**
     * Raises the flag; the value goes out as field 112 whatever the flag.
     */
    public void setPlatform(int platform) {
        this.platform = platform;
        this.setPlatformFlag(true);
    }

    /**
     * Flag only; platform is still written with its stored value.
     */
    public void clearPlatformFlag() {
        this.fieldSetFlags[FLAG_PLATFORM] = false;
    }

    /**
     * Presence test compareTo uses for platform.
     */
    public boolean hasPlatformFlag() {
        return this.fieldSetFlags[FLAG_PLATFORM];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setPlatformFlag(boolean set) {
        this.fieldSetFlags[FLAG_PLATFORM] = set;
    }

    public java.lang.String getLocale() {
        return this.locale;
    }

    /**
     * Non-null values go out as field 113.
     */
    public void setLocale(java.lang.String locale) {
        this.locale = locale;
    }

    public void clearLocale() {
        this.locale = null;
    }

    public boolean hasLocale() {
        return this.locale != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setLocalePresent(boolean present) {
        if (!present) {
            this.locale = null;
        }
    }

    public long getFirstSeen() {
        return this.firstSeen;
    }

    /**
     * Raises the flag; the value is written as field 114 regardless.
     */
    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
        this.setFirstSeenFlag(true);
    }

    /**
     * Flag only; the stored value is still written.
     */
    public void clearFirstSeenFlag() {
        this.fieldSetFlags[FLAG_FIRST_SEEN] = false;
    }

    /**
     * Presence test compareTo uses for firstSeen.
     */
    public boolean hasFirstSeenFlag() {
        return this.fieldSetFlags[FLAG_FIRST_SEEN];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setFirstSeenFlag(boolean set) {
        this.fieldSetFlags[FLAG_FIRST_SEEN] = set;
    }

    public long getLastSeen() {
        return this.lastSeen;
    }

    /**
     * Raises the flag; written as field 115 regardless.
     */
    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
        this.setLastSeenFlag(true);
    }

    /**
     * Flag only; lastSeen is still written.
     */
    public void clearLastSeenFlag() {
        this.fieldSetFlags[FLAG_LAST_SEEN] = false;
    }

    /**
     * Presence test compareTo uses for lastSeen.
     */
    public boolean hasLastSeenFlag() {
        return this.fieldSetFlags[FLAG_LAST_SEEN];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setLastSeenFlag(boolean set) {
        this.fieldSetFlags[FLAG_LAST_SEEN] = set;
    }

    public java.lang.String getCarrier() {
        return this.carrier;
    }

    /**
     * Non-null values go out as field 120.
     */
    public void setCarrier(java.lang.String carrier) {
        this.carrier = carrier;
    }

    public void clearCarrier() {
        this.carrier = null;
    }

    public boolean hasCarrier() {
        return this.carrier != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setCarrierPresent(boolean present) {
        if (!present) {
            this.carrier = null;
        }
    }

    public java.lang.String getDeviceModel() {
        return this.deviceModel;
    }

    /**
     * Non-null values go out as field 121.
     */
    public void setDeviceModel(java.lang.String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void clearDeviceModel() {
        this.deviceModel = null;
    }

    public boolean hasDeviceModel() {
        return this.deviceModel != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setDeviceModelPresent(boolean present) {
        if (!present) {
            this.deviceModel = null;
        }
    }

    public java.lang.String getManufacturer() {
        return this.manufacturer;
    }

    /**
     * Non-null values go out as field 122.
     */
    public void setManufacturer(java.lang.String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void clearManufacturer() {
        this.manufacturer = null;
    }

    public boolean hasManufacturer() {
        return this.manufacturer != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setManufacturerPresent(boolean present) {
        if (!present) {
            this.manufacturer = null;
        }
    }

    public java.lang.String getOsVersion() {
        return this.osVersion;
    }

    /**
     * Non-null values go out as field 123.
     */
    public void setOsVersion(java.lang.String osVersion) {
        this.osVersion = osVersion;
    }

    public void clearOsVersion() {
        this.osVersion = null;
    }

    public boolean hasOsVersion() {
        return this.osVersion != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setOsVersionPresent(boolean present) {
        if (!present) {
            this.osVersion = null;
        }
    }

    public java.lang.String getBrand() {
        return this.brand;
    }

    /**
     * Non-null values go out as field 124.
     */
    public void setBrand(java.lang.String brand) {
        this.brand = brand;
    }

    public void clearBrand() {
        this.brand = null;
    }

    public boolean hasBrand() {
        return this.brand != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setBrandPresent(boolean present) {
        if (!present) {
            this.brand = null;
        }
    }

    public java.lang.String getTimeZone() {
        return this.timeZone;
    }

    /**
     * Non-null values go out as field 125.
     */
    public void setTimeZone(java.lang.String timeZone) {
        this.timeZone = timeZone;
    }

    public void clearTimeZone() {
        this.timeZone = null;
    }

    public boolean hasTimeZone() {
        return this.timeZone != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setTimeZonePresent(boolean present) {
        if (!present) {
            this.timeZone = null;
        }
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    /**
     * Raises the flag; the value is written as field 126 regardless of the flag.
     */
    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        this.setSampleRateFlag(true);
    }

    /**
     * Flag only; sampleRate keeps its value and is still written.
     */
    public void clearSampleRateFlag() {
        this.fieldSetFlags[FLAG_SAMPLE_RATE] = false;
    }

    /**
     * Presence test compareTo uses for sampleRate.
     */
    public boolean hasSampleRateFlag() {
        return this.fieldSetFlags[FLAG_SAMPLE_RATE];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setSampleRateFlag(boolean set) {
        this.fieldSetFlags[FLAG_SAMPLE_RATE] = set;
    }

    public java.lang.String getCountry() {
        return this.country;
    }

    /**
     * Non-null values go out as field 127.
     */
    public void setCountry(java.lang.String country) {
        this.country = country;
    }

    public void clearCountry() {
        this.country = null;
    }

    public boolean hasCountry() {
        return this.country != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setCountryPresent(boolean present) {
        if (!present) {
            this.country = null;
        }
    }

    public java.lang.String getRegion() {
        return this.region;
    }

    /**
     * Non-null values go out as field 128.
     */
    public void setRegion(java.lang.String region) {
        this.region = region;
    }

    public void clearRegion() {
        this.region = null;
    }

    public boolean hasRegion() {
        return this.region != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setRegionPresent(boolean present) {
        if (!present) {
            this.region = null;
        }
    }

    public java.lang.String getCity() {
        return this.city;
    }

    /**
     * Non-null values go out as field 129.
     */
    public void setCity(java.lang.String city) {
        this.city = city;
    }

    public void clearCity() {
        this.city = null;
    }

    public boolean hasCity() {
        return this.city != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setCityPresent(boolean present) {
        if (!present) {
            this.city = null;
        }
    }

    public java.lang.String getIpAddress() {
        return this.ipAddress;
    }

    /**
     * Non-null values go out as field 150, after storageInfo in the binary output and after
     * storageInfo in the JSON output as well.
     */
    public void setIpAddress(java.lang.String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void clearIpAddress() {
        this.ipAddress = null;
    }

    public boolean hasIpAddress() {
        return this.ipAddress != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setIpAddressPresent(boolean present) {
        if (!present) {
            this.ipAddress = null;
        }
    }

    public java.lang.String getNetworkType() {
        return this.networkType;
    }

    /**
     * Non-null values go out as field 130.
     */
    public void setNetworkType(java.lang.String networkType) {
        this.networkType = networkType;
    }

    public void clearNetworkType() {
        this.networkType = null;
    }

    public boolean hasNetworkType() {
        return this.networkType != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setNetworkTypePresent(boolean present) {
        if (!present) {
            this.networkType = null;
        }
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    /**
     * Raises the flag; written as field 131 regardless.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        this.setScreenWidthFlag(true);
    }

    /**
     * Flag only; the stored width is still written.
     */
    public void clearScreenWidthFlag() {
        this.fieldSetFlags[FLAG_SCREEN_WIDTH] = false;
    }

    /**
     * Presence test compareTo uses for screenWidth.
     */
    public boolean hasScreenWidthFlag() {
        return this.fieldSetFlags[FLAG_SCREEN_WIDTH];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setScreenWidthFlag(boolean set) {
        this.fieldSetFlags[FLAG_SCREEN_WIDTH] = set;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    /**
     * Raises the flag; written as field 132 regardless.
     */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        this.setScreenHeightFlag(true);
    }

    /**
     * Flag only; the stored height is still written.
     */
    public void clearScreenHeightFlag() {
        this.fieldSetFlags[FLAG_SCREEN_HEIGHT] = false;
    }

    /**
     * Presence test compareTo uses for screenHeight.
     */
    public boolean hasScreenHeightFlag() {
        return this.fieldSetFlags[FLAG_SCREEN_HEIGHT];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setScreenHeightFlag(boolean set) {
        this.fieldSetFlags[FLAG_SCREEN_HEIGHT] = set;
    }

    public java.lang.String getAppName() {
        return this.appName;
    }

    /**
     * Non-null values go out as field 133.
     */
    public void setAppName(java.lang.String appName) {
        this.appName = appName;
    }

    public void clearAppName() {
        this.appName = null;
    }

    public boolean hasAppName() {
        return this.appName != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setAppNamePresent(boolean present) {
        if (!present) {
            this.appName = null;
        }
    }

    public java.lang.String getAppId() {
        return this.appId;
    }

    /**
     * Non-null values go out as field 135.
     */
    public void setAppId(java.lang.String appId) {
        this.appId = appId;
    }

    public void clearAppId() {
        this.appId = null;
    }

    public boolean hasAppId() {
        return this.appId != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setAppIdPresent(boolean present) {
        if (!present) {
            this.appId = null;
        }
    }

    public java.lang.String getPackageName() {
        return this.packageName;
    }

    /**
     * Non-null values go out as field 136.
     */
    public void setPackageName(java.lang.String packageName) {
        this.packageName = packageName;
    }

    public void clearPackageName() {
        this.packageName = null;
    }

    public boolean hasPackageName() {
        return this.packageName != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setPackageNamePresent(boolean present) {
        if (!present) {
            this.packageName = null;
        }
    }

    public java.lang.String getBuildId() {
        return this.buildId;
    }

    /**
     * Non-null values go out as field 137.
     */
    public void setBuildId(java.lang.String buildId) {
        this.buildId = buildId;
    }

    public void clearBuildId() {
        this.buildId = null;
    }

    public boolean hasBuildId() {
        return this.buildId != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setBuildIdPresent(boolean present) {
        if (!present) {
            this.buildId = null;
        }
    }

    public java.lang.String getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Non-null values go out as field 138.
     */
    public void setSdkVersion(java.lang.String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void clearSdkVersion() {
        this.sdkVersion = null;
    }

    public boolean hasSdkVersion() {
        return this.sdkVersion != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setSdkVersionPresent(boolean present) {
        if (!present) {
            this.sdkVersion = null;
        }
    }

    public java.lang.String getChannel() {
        return this.channel;
    }

    /**
     * Non-null values go out as field 139.
     */
    public void setChannel(java.lang.String channel) {
        this.channel = channel;
    }

    public void clearChannel() {
        this.channel = null;
    }

    public boolean hasChannel() {
        return this.channel != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setChannelPresent(boolean present) {
        if (!present) {
            this.channel = null;
        }
    }

    public java.lang.String getUuid() {
        return this.uuid;
    }

    /**
     * Non-null values go out as field 190, after checksum in the binary output.
     */
    public void setUuid(java.lang.String uuid) {
        this.uuid = uuid;
    }

    public void clearUuid() {
        this.uuid = null;
    }

    public boolean hasUuid() {
        return this.uuid != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setUuidPresent(boolean present) {
        if (!present) {
            this.uuid = null;
        }
    }

    /**
     * Returns 0 when unset; since priority is only written when flagged, check hasPriorityFlag()
     * before relying on this value.
     */
    public int getPriority() {
        return this.priority;
    }

    /**
     * Setting priority is the only way, besides the two read methods, to get it into the output:
     * the flag raised here is what both writes test.
     */
    public void setPriority(int priority) {
        this.priority = priority;
        this.setPriorityFlag(true);
    }

    /**
     * Unlike the other flags, this one controls output: once it is false neither write emits
     * priority, and equals no longer compares the value, though the number stays stored.
     */
    public void clearPriorityFlag() {
        this.fieldSetFlags[FLAG_PRIORITY] = false;
    }

    /**
     * Consulted by equals, compareTo and both writes, making priority the one primitive whose flag
     * decides everything.
     */
    public boolean hasPriorityFlag() {
        return this.fieldSetFlags[FLAG_PRIORITY];
    }

    /**
     * Raw flag write; setting true with no value set makes both writes emit 0.
     */
    public void setPriorityFlag(boolean set) {
        this.fieldSetFlags[FLAG_PRIORITY] = set;
    }

    public java.lang.String getExtraOne() {
        return this.extraOne;
    }

    /**
     * Non-null values go out as field 192.
     */
    public void setExtraOne(java.lang.String extraOne) {
        this.extraOne = extraOne;
    }

    public void clearExtraOne() {
        this.extraOne = null;
    }

    public boolean hasExtraOne() {
        return this.extraOne != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setExtraOnePresent(boolean present) {
        if (!present) {
            this.extraOne = null;
        }
    }

    public java.lang.String getExtraTwo() {
        return this.extraTwo;
    }

    /**
     * Non-null values go out as field 193.
     */
    public void setExtraTwo(java.lang.String extraTwo) {
        this.extraTwo = extraTwo;
    }

    public void clearExtraTwo() {
        this.extraTwo = null;
    }

    public boolean hasExtraTwo() {
        return this.extraTwo != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setExtraTwoPresent(boolean present) {
        if (!present) {
            this.extraTwo = null;
        }
    }

    public java.lang.String getExtraThree() {
        return this.extraThree;
    }

    /**
     * Non-null values go out as field 194.
     */
    public void setExtraThree(java.lang.String extraThree) {
        this.extraThree = extraThree;
    }

    public void clearExtraThree() {
        this.extraThree = null;
    }

    public boolean hasExtraThree() {
        return this.extraThree != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setExtraThreePresent(boolean present) {
        if (!present) {
            this.extraThree = null;
        }
    }

    public java.lang.String getExtraFour() {
        return this.extraFour;
    }

    /**
     * Non-null values go out as field 195.
     */
    public void setExtraFour(java.lang.String extraFour) {
        this.extraFour = extraFour;
    }

    public void clearExtraFour() {
        this.extraFour = null;
    }

    public boolean hasExtraFour() {
        return this.extraFour != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setExtraFourPresent(boolean present) {
        if (!present) {
            this.extraFour = null;
        }
    }

    public java.lang.String getExtraFive() {
        return this.extraFive;
    }

    /**
     * Non-null values go out as field 196.
     */
    public void setExtraFive(java.lang.String extraFive) {
        this.extraFive = extraFive;
    }

    public void clearExtraFive() {
        this.extraFive = null;
    }

    public boolean hasExtraFive() {
        return this.extraFive != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setExtraFivePresent(boolean present) {
        if (!present) {
            this.extraFive = null;
        }
    }

    public java.lang.String getExtraSix() {
        return this.extraSix;
    }

    /**
     * Non-null values go out as field 197.
     */
    public void setExtraSix(java.lang.String extraSix) {
        this.extraSix = extraSix;
    }

    public void clearExtraSix() {
        this.extraSix = null;
    }

    public boolean hasExtraSix() {
        return this.extraSix != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setExtraSixPresent(boolean present) {
        if (!present) {
            this.extraSix = null;
        }
    }

    public java.lang.String getExtraSeven() {
        return this.extraSeven;
    }

    /**
     * Non-null values go out as field 198.
     */
    public void setExtraSeven(java.lang.String extraSeven) {
        this.extraSeven = extraSeven;
    }

    public void clearExtraSeven() {
        this.extraSeven = null;
    }

    public boolean hasExtraSeven() {
        return this.extraSeven != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setExtraSevenPresent(boolean present) {
        if (!present) {
            this.extraSeven = null;
        }
    }

    public java.lang.String getExtraEight() {
        return this.extraEight;
    }

    /**
     * Non-null values go out as field 199, the last id before schemaVersion.
     */
    public void setExtraEight(java.lang.String extraEight) {
        this.extraEight = extraEight;
    }

    public void clearExtraEight() {
        this.extraEight = null;
    }

    public boolean hasExtraEight() {
        return this.extraEight != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setExtraEightPresent(boolean present) {
        if (!present) {
            this.extraEight = null;
        }
    }

    public java.lang.String getExtraNine() {
        return this.extraNine;
    }

    /**
     * Non-null values go out as field 201, written after schemaVersion.
     */
    public void setExtraNine(java.lang.String extraNine) {
        this.extraNine = extraNine;
    }

    public void clearExtraNine() {
        this.extraNine = null;
    }

    public boolean hasExtraNine() {
        return this.extraNine != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setExtraNinePresent(boolean present) {
        if (!present) {
            this.extraNine = null;
        }
    }

    public java.lang.String getExtraTen() {
        return this.extraTen;
    }

    /**
     * Non-null values go out as field 202, the final field before the stop marker.
     */
    public void setExtraTen(java.lang.String extraTen) {
        this.extraTen = extraTen;
    }

    public void clearExtraTen() {
        this.extraTen = null;
    }

    public boolean hasExtraTen() {
        return this.extraTen != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setExtraTenPresent(boolean present) {
        if (!present) {
            this.extraTen = null;
        }
    }

    public java.lang.String getLanguage() {
        return this.language;
    }

    /**
     * Non-null values go out as field 140.
     */
    public void setLanguage(java.lang.String language) {
        this.language = language;
    }

    public void clearLanguage() {
        this.language = null;
    }

    public boolean hasLanguage() {
        return this.language != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setLanguagePresent(boolean present) {
        if (!present) {
            this.language = null;
        }
    }

    public java.lang.String getHardware() {
        return this.hardware;
    }

    /**
     * Non-null values go out as field 141.
     */
    public void setHardware(java.lang.String hardware) {
        this.hardware = hardware;
    }

    public void clearHardware() {
        this.hardware = null;
    }

    public boolean hasHardware() {
        return this.hardware != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setHardwarePresent(boolean present) {
        if (!present) {
            this.hardware = null;
        }
    }

    public java.lang.String getKernel() {
        return this.kernel;
    }

    /**
     * Non-null values go out as field 142.
     */
    public void setKernel(java.lang.String kernel) {
        this.kernel = kernel;
    }

    public void clearKernel() {
        this.kernel = null;
    }

    public boolean hasKernel() {
        return this.kernel != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setKernelPresent(boolean present) {
        if (!present) {
            this.kernel = null;
        }
    }

    public java.lang.String getRadioVersion() {
        return this.radioVersion;
    }

    /**
     * Non-null values go out as field 143.
     */
    public void setRadioVersion(java.lang.String radioVersion) {
        this.radioVersion = radioVersion;
    }

    public void clearRadioVersion() {
        this.radioVersion = null;
    }

    public boolean hasRadioVersion() {
        return this.radioVersion != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setRadioVersionPresent(boolean present) {
        if (!present) {
            this.radioVersion = null;
        }
    }

    public java.lang.String getBatteryInfo() {
        return this.batteryInfo;
    }

    /**
     * Non-null values go out as field 144.
     */
    public void setBatteryInfo(java.lang.String batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    public void clearBatteryInfo() {
        this.batteryInfo = null;
    }

    public boolean hasBatteryInfo() {
        return this.batteryInfo != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setBatteryInfoPresent(boolean present) {
        if (!present) {
            this.batteryInfo = null;
        }
    }

    public java.lang.String getStorageInfo() {
        return this.storageInfo;
    }

    /**
     * Non-null values go out as field 147.
     */
    public void setStorageInfo(java.lang.String storageInfo) {
        this.storageInfo = storageInfo;
    }

    public void clearStorageInfo() {
        this.storageInfo = null;
    }

    public boolean hasStorageInfo() {
        return this.storageInfo != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setStorageInfoPresent(boolean present) {
        if (!present) {
            this.storageInfo = null;
        }
    }

    public int getClickCount() {
        return this.clickCount;
    }

    /**
     * Raises the flag; written as field 160 regardless.
     */
    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
        this.setClickCountFlag(true);
    }

    /**
     * Flag only; clickCount is still written.
     */
    public void clearClickCountFlag() {
        this.fieldSetFlags[FLAG_CLICK_COUNT] = false;
    }

    /**
     * Presence test compareTo uses for clickCount.
     */
    public boolean hasClickCountFlag() {
        return this.fieldSetFlags[FLAG_CLICK_COUNT];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setClickCountFlag(boolean set) {
        this.fieldSetFlags[FLAG_CLICK_COUNT] = set;
    }

    public java.lang.String getLabel() {
        return this.label;
    }

    /**
     * Non-null values go out as field 161, between clickCount and batchSize.
     */
    public void setLabel(java.lang.String label) {
        this.label = label;
    }

    public void clearLabel() {
        this.label = null;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setLabelPresent(boolean present) {
        if (!present) {
            this.label = null;
        }
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    /**
     * Raises the flag; written as field 162 regardless.
     */
    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
        this.setBatchSizeFlag(true);
    }

    /**
     * Flag only; batchSize is still written.
     */
    public void clearBatchSizeFlag() {
        this.fieldSetFlags[FLAG_BATCH_SIZE] = false;
    }

    /**
     * Presence test compareTo uses for batchSize.
     */
    public boolean hasBatchSizeFlag() {
        return this.fieldSetFlags[FLAG_BATCH_SIZE];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setBatchSizeFlag(boolean set) {
        this.fieldSetFlags[FLAG_BATCH_SIZE] = set;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Raises the flag; written as field 163 regardless.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        this.setRetryCountFlag(true);
    }

    /**
     * Flag only; retryCount is still written.
     */
    public void clearRetryCountFlag() {
        this.fieldSetFlags[FLAG_RETRY_COUNT] = false;
    }

    /**
     * Presence test compareTo uses for retryCount.
     */
    public boolean hasRetryCountFlag() {
        return this.fieldSetFlags[FLAG_RETRY_COUNT];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setRetryCountFlag(boolean set) {
        this.fieldSetFlags[FLAG_RETRY_COUNT] = set;
    }

    public int getLatencyMs() {
        return this.latencyMs;
    }

    /**
     * Raises the latency flag (named without the Ms suffix); written as field 164 regardless.
     */
    public void setLatencyMs(int latencyMs) {
        this.latencyMs = latencyMs;
        this.setLatencyFlag(true);
    }

    /**
     * Flag only; latencyMs keeps its value and is still written.
     */
    public void clearLatencyFlag() {
        this.fieldSetFlags[FLAG_LATENCY] = false;
    }

    /**
     * Presence test compareTo uses for latencyMs.
     */
    public boolean hasLatencyFlag() {
        return this.fieldSetFlags[FLAG_LATENCY];
    }

    /**
     * Raw flag write without touching latencyMs.
     */
    public void setLatencyFlag(boolean set) {
        this.fieldSetFlags[FLAG_LATENCY] = set;
    }

    public int getMemoryUsage() {
        return this.memoryUsage;
    }

    /**
     * Raises the flag; written as field 165 regardless.
     */
    public void setMemoryUsage(int memoryUsage) {
        this.memoryUsage = memoryUsage;
        this.setMemoryUsageFlag(true);
    }

    /**
     * Flag only; memoryUsage is still written.
     */
    public void clearMemoryUsageFlag() {
        this.fieldSetFlags[FLAG_MEMORY_USAGE] = false;
    }

    /**
     * Presence test compareTo uses for memoryUsage.
     */
    public boolean hasMemoryUsageFlag() {
        return this.fieldSetFlags[FLAG_MEMORY_USAGE];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setMemoryUsageFlag(boolean set) {
        this.fieldSetFlags[FLAG_MEMORY_USAGE] = set;
    }

    public int getCpuUsage() {
        return this.cpuUsage;
    }

    /**
     * Raises the flag; written as field 166 regardless.
     */
    public void setCpuUsage(int cpuUsage) {
        this.cpuUsage = cpuUsage;
        this.setCpuUsageFlag(true);
    }

    /**
     * Flag only; cpuUsage is still written.
     */
    public void clearCpuUsageFlag() {
        this.fieldSetFlags[FLAG_CPU_USAGE] = false;
    }

    /**
     * Presence test compareTo uses for cpuUsage.
     */
    public boolean hasCpuUsageFlag() {
        return this.fieldSetFlags[FLAG_CPU_USAGE];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setCpuUsageFlag(boolean set) {
        this.fieldSetFlags[FLAG_CPU_USAGE] = set;
    }

    public int getDiskUsage() {
        return this.diskUsage;
    }

    /**
     * Raises the flag; written as field 167 regardless.
     */
    public void setDiskUsage(int diskUsage) {
        this.diskUsage = diskUsage;
        this.setDiskUsageFlag(true);
    }

    /**
     * Flag only; diskUsage is still written.
     */
    public void clearDiskUsageFlag() {
        this.fieldSetFlags[FLAG_DISK_USAGE] = false;
    }

    /**
     * Presence test compareTo uses for diskUsage.
     */
    public boolean hasDiskUsageFlag() {
        return this.fieldSetFlags[FLAG_DISK_USAGE];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setDiskUsageFlag(boolean set) {
        this.fieldSetFlags[FLAG_DISK_USAGE] = set;
    }

    public int getBatteryLevel() {
        return this.batteryLevel;
    }

    /**
     * Raises the flag; written as field 168 regardless.
     */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        this.setBatteryLevelFlag(true);
    }

    /**
     * Flag only; batteryLevel is still written.
     */
    public void clearBatteryLevelFlag() {
        this.fieldSetFlags[FLAG_BATTERY_LEVEL] = false;
    }

    /**
     * Presence test compareTo uses for batteryLevel.
     */
    public boolean hasBatteryLevelFlag() {
        return this.fieldSetFlags[FLAG_BATTERY_LEVEL];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setBatteryLevelFlag(boolean set) {
        this.fieldSetFlags[FLAG_BATTERY_LEVEL] = set;
    }

    public int getNetworkSpeed() {
        return this.networkSpeed;
    }

    /**
     * Raises the flag; written as field 169 regardless.
     */
    public void setNetworkSpeed(int networkSpeed) {
        this.networkSpeed = networkSpeed;
        this.setNetworkSpeedFlag(true);
    }

    /**
     * Flag only; networkSpeed is still written.
     */
    public void clearNetworkSpeedFlag() {
        this.fieldSetFlags[FLAG_NETWORK_SPEED] = false;
    }

    /**
     * Presence test compareTo uses for networkSpeed.
     */
    public boolean hasNetworkSpeedFlag() {
        return this.fieldSetFlags[FLAG_NETWORK_SPEED];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setNetworkSpeedFlag(boolean set) {
        this.fieldSetFlags[FLAG_NETWORK_SPEED] = set;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    /**
     * Raises the flag; written as field 170 regardless.
     */
    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        this.setFrameRateFlag(true);
    }

    /**
     * Flag only; frameRate is still written.
     */
    public void clearFrameRateFlag() {
        this.fieldSetFlags[FLAG_FRAME_RATE] = false;
    }

    /**
     * Presence test compareTo uses for frameRate.
     */
    public boolean hasFrameRateFlag() {
        return this.fieldSetFlags[FLAG_FRAME_RATE];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setFrameRateFlag(boolean set) {
        this.fieldSetFlags[FLAG_FRAME_RATE] = set;
    }

    public int getCrashCount() {
        return this.crashCount;
    }

    /**
     * Raises the flag; written as field 171 regardless.
     */
    public void setCrashCount(int crashCount) {
        this.crashCount = crashCount;
        this.setCrashCountFlag(true);
    }

    /**
     * Flag only; crashCount is still written.
     */
    public void clearCrashCountFlag() {
        this.fieldSetFlags[FLAG_CRASH_COUNT] = false;
    }

    /**
     * Presence test compareTo uses for crashCount.
     */
    public boolean hasCrashCountFlag() {
        return this.fieldSetFlags[FLAG_CRASH_COUNT];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setCrashCountFlag(boolean set) {
        this.fieldSetFlags[FLAG_CRASH_COUNT] = set;
    }

    public int getErrorCount() {
        return this.errorCount;
    }

    /**
     * Raises the flag; written as field 180 regardless.
     */
    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
        this.setErrorCountFlag(true);
    }

    /**
     * Flag only; errorCount is still written.
     */
    public void clearErrorCountFlag() {
        this.fieldSetFlags[FLAG_ERROR_COUNT] = false;
    }

    /**
     * Presence test compareTo uses for errorCount.
     */
    public boolean hasErrorCountFlag() {
        return this.fieldSetFlags[FLAG_ERROR_COUNT];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setErrorCountFlag(boolean set) {
        this.fieldSetFlags[FLAG_ERROR_COUNT] = set;
    }

    public java.lang.String getPayload() {
        return this.payload;
    }

    /**
     * Non-null values go out as field 181.
     */
    public void setPayload(java.lang.String payload) {
        this.payload = payload;
    }

    public void clearPayload() {
        this.payload = null;
    }

    public boolean hasPayload() {
        return this.payload != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setPayloadPresent(boolean present) {
        if (!present) {
            this.payload = null;
        }
    }

    public java.lang.String getChecksum() {
        return this.checksum;
    }

    /**
     * Non-null values go out as field 182.
     */
    public void setChecksum(java.lang.String checksum) {
        this.checksum = checksum;
    }

    public void clearChecksum() {
        this.checksum = null;
    }

    public boolean hasChecksum() {
        return this.checksum != null;
    }

    /**
     * Passing true is a no-op, false clears.
     */
    public void setChecksumPresent(boolean present) {
        if (!present) {
            this.checksum = null;
        }
    }

    public int getSchemaVersion() {
        return this.schemaVersion;
    }

    /**
     * Raises the flag; written as field 200, between the eighth and ninth extras, regardless of
     * the flag.
     */
    public void setSchemaVersion(int schemaVersion) {
        this.schemaVersion = schemaVersion;
        this.setSchemaVersionFlag(true);
    }

    /**
     * Flag only; schemaVersion is still written.
     */
    public void clearSchemaVersionFlag() {
        this.fieldSetFlags[FLAG_SCHEMA_VERSION] = false;
    }

    /**
     * Presence test compareTo uses for schemaVersion.
     */
    public boolean hasSchemaVersionFlag() {
        return this.fieldSetFlags[FLAG_SCHEMA_VERSION];
    }

    /**
     * Raw flag write without touching the value.
     */
    public void setSchemaVersionFlag(boolean set) {
        this.fieldSetFlags[FLAG_SCHEMA_VERSION] = set;
    }

    /**
     * Returns 0 both when items is absent and when the Vector is empty; hasItems() separates the
     * two cases.
     */
    public int getItemCount() {
        return (this.items == null) ? 0 : this.items.size();
    }

    /**
     * Yields null, not an empty enumeration, when items is absent, so callers must check before
     * calling hasMoreElements.
     */
    public java.util.Enumeration getItemsEnumeration() {
        return (this.items == null) ? null : this.items.elements();
    }

    /**
     * Creates the Vector on first use, which makes items present; elements are appended in call
     * order, the same order both writes emit.
     */
    public void addItem(com.an.analytics.event.SessionEvent item) {
        if (this.items == null) {
            this.items = new java.util.Vector();
        }
        this.items.addElement(item);
    }

    /**
     * Hands out the live Vector, so changes made through it change this record and what it writes.
     */
    public java.util.Vector getItems() {
        return this.items;
    }

    /**
     * Stores the reference without copying; null makes items absent.
     */
    public void setItems(java.util.Vector items) {
        this.items = items;
    }

    /**
     * Drops the list; elements already obtained elsewhere are not affected.
     */
    public void clearItems() {
        this.items = null;
    }

    /**
     * Presence of the list itself; a present but empty Vector still returns true and is written as
     * a zero-length list.
     */
    public boolean hasItems() {
        return this.items != null;
    }

    /**
     * Passing true is a no-op, since only a Vector can make items present.
     */
    public void setItemsPresent(boolean present) {
        if (!present) {
            this.items = null;
        }
    }

    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof com.an.analytics.event.TrackingRecord)
            return this.isEqualTo((com.an.analytics.event.TrackingRecord) _that);
        return false;
    }

    /**
     * Compares value by value and returns false at the first difference. Strings and items must be
     * absent on both sides or present and equal; primitives are compared by value alone, except
     * priority, which follows its flag. Example: a fresh record and one given setEventType(0) are
     * equal here, because both eventType values are 0.
     */
    public boolean isEqualTo(com.an.analytics.event.TrackingRecord _that) {
        if (_that == null)
            return false;
        boolean this_present_deviceId = this.hasDeviceId();
        boolean that_present_deviceId = _that.hasDeviceId();
        // The block runs only when at least one side has deviceId; within it, presence on only one
        // side is a mismatch, and only then are two non-null strings compared.
        if (this_present_deviceId || that_present_deviceId) {
            if (!(this_present_deviceId && that_present_deviceId))
                return false;
            // String.equals, so the comparison is exact and case-sensitive.
            if (!this.deviceId.equals(_that.deviceId))
                return false;
        }
        boolean this_present_sessionId = this.hasSessionId();
        boolean that_present_sessionId = _that.hasSessionId();
        if (this_present_sessionId || that_present_sessionId) {
            if (!(this_present_sessionId && that_present_sessionId))
                return false;
            if (!this.sessionId.equals(_that.sessionId))
                return false;
        }
        boolean this_present_userId = this.hasUserId();
        boolean that_present_userId = _that.hasUserId();
        if (this_present_userId || that_present_userId) {
            if (!(this_present_userId && that_present_userId))
                return false;
            if (!this.userId.equals(_that.userId))
                return false;
        }
        boolean this_present_appVersion = this.hasAppVersion();
        boolean that_present_appVersion = _that.hasAppVersion();
        if (this_present_appVersion || that_present_appVersion) {
            if (!(this_present_appVersion && that_present_appVersion))
                return false;
            if (!this.appVersion.equals(_that.appVersion))
                return false;
        }
        // Plain value comparison; the eventType flag is not consulted.
        if (this.eventType != _that.eventType)
            return false;
        boolean this_present_eventName = this.hasEventName();
        boolean that_present_eventName = _that.hasEventName();
        if (this_present_eventName || that_present_eventName) {
            if (!(this_present_eventName && that_present_eventName))
                return false;
            if (!this.eventName.equals(_that.eventName))
                return false;
        }
        if (this.eventCount != _that.eventCount)
            return false;
        boolean this_present_screenName = this.hasScreenName();
        boolean that_present_screenName = _that.hasScreenName();
        if (this_present_screenName || that_present_screenName) {
            if (!(this_present_screenName && that_present_screenName))
                return false;
            if (!this.screenName.equals(_that.screenName))
                return false;
        }
        // long values compared with !=, again without looking at flags.
        if (this.startTime != _that.startTime)
            return false;
        if (this.endTime != _that.endTime)
            return false;
        boolean this_present_referrer = this.hasReferrer();
        boolean that_present_referrer = _that.hasReferrer();
        if (this_present_referrer || that_present_referrer) {
            if (!(this_present_referrer && that_present_referrer))
                return false;
            if (!this.referrer.equals(_that.referrer))
                return false;
        }
        if (this.platform != _that.platform)
            return false;
        boolean this_present_locale = this.hasLocale();
        boolean that_present_locale = _that.hasLocale();
        if (this_present_locale || that_present_locale) {
            if (!(this_present_locale && that_present_locale))
                return false;
            if (!this.locale.equals(_that.locale))
                return false;
        }
        if (this.firstSeen != _that.firstSeen)
            return false;
        if (this.lastSeen != _that.lastSeen)
            return false;
        boolean this_present_carrier = this.hasCarrier();
        boolean that_present_carrier = _that.hasCarrier();
        if (this_present_carrier || that_present_carrier) {
            if (!(this_present_carrier && that_present_carrier))
                return false;
            if (!this.carrier.equals(_that.carrier))
                return false;
        }
        boolean this_present_deviceModel = this.hasDeviceModel();
        boolean that_present_deviceModel = _that.hasDeviceModel();
        if (this_present_deviceModel || that_present_deviceModel) {
            if (!(this_present_deviceModel && that_present_deviceModel))
                return false;
            if (!this.deviceModel.equals(_that.deviceModel))
                return false;
        }
        boolean this_present_manufacturer = this.hasManufacturer();
        boolean that_present_manufacturer = _that.hasManufacturer();
        if (this_present_manufacturer || that_present_manufacturer) {
            if (!(this_present_manufacturer && that_present_manufacturer))
                return false;
            if (!this.manufacturer.equals(_that.manufacturer))
                return false;
        }
        boolean this_present_osVersion = this.hasOsVersion();
        boolean that_present_osVersion = _that.hasOsVersion();
        if (this_present_osVersion || that_present_osVersion) {
            if (!(this_present_osVersion && that_present_osVersion))
                return false;
            if (!this.osVersion.equals(_that.osVersion))
                return false;
        }
        boolean this_present_brand = this.hasBrand();
        boolean that_present_brand = _that.hasBrand();
        if (this_present_brand || that_present_brand) {
            if (!(this_present_brand && that_present_brand))
                return false;
            if (!this.brand.equals(_that.brand))
                return false;
        }
        boolean this_present_timeZone = this.hasTimeZone();
        boolean that_present_timeZone = _that.hasTimeZone();
        if (this_present_timeZone || that_present_timeZone) {
            if (!(this_present_timeZone && that_present_timeZone))
                return false;
            if (!this.timeZone.equals(_that.timeZone))
                return false;
        }
        if (this.sampleRate != _that.sampleRate)
            return false;
        boolean this_present_country = this.hasCountry();
        boolean that_present_country = _that.hasCountry();
        if (this_present_country || that_present_country) {
            if (!(this_present_country && that_present_country))
                return false;
            if (!this.country.equals(_that.country))
                return false;
        }
        boolean this_present_region = this.hasRegion();
        boolean that_present_region = _that.hasRegion();
        if (this_present_region || that_present_region) {
            if (!(this_present_region && that_present_region))
                return false;
            if (!this.region.equals(_that.region))
                return false;
        }
        boolean this_present_city = this.hasCity();
        boolean that_present_city = _that.hasCity();
        if (this_present_city || that_present_city) {
            if (!(this_present_city && that_present_city))
                return false;
            if (!this.city.equals(_that.city))
                return false;
        }
        boolean this_present_ipAddress = this.hasIpAddress();
        boolean that_present_ipAddress = _that.hasIpAddress();
        if (this_present_ipAddress || that_present_ipAddress) {
            if (!(this_present_ipAddress && that_present_ipAddress))
                return false;
            if (!this.ipAddress.equals(_that.ipAddress))
                return false;
        }
        boolean this_present_networkType = this.hasNetworkType();
        boolean that_present_networkType = _that.hasNetworkType();
        if (this_present_networkType || that_present_networkType) {
            if (!(this_present_networkType && that_present_networkType))
                return false;
            if (!this.networkType.equals(_that.networkType))
                return false;
        }
        if (this.screenWidth != _that.screenWidth)
            return false;
        if (this.screenHeight != _that.screenHeight)
            return false;
        boolean this_present_appName = this.hasAppName();
        boolean that_present_appName = _that.hasAppName();
        if (this_present_appName || that_present_appName) {
            if (!(this_present_appName && that_present_appName))
                return false;
            if (!this.appName.equals(_that.appName))
                return false;
        }
        boolean this_present_appId = this.hasAppId();
        boolean that_present_appId = _that.hasAppId();
        if (this_present_appId || that_present_appId) {
            if (!(this_present_appId && that_present_appId))
                return false;
            if (!this.appId.equals(_that.appId))
                return false;
        }
        boolean this_present_packageName = this.hasPackageName();
        boolean that_present_packageName = _that.hasPackageName();
        if (this_present_packageName || that_present_packageName) {
            if (!(this_present_packageName && that_present_packageName))
                return false;
            if (!this.packageName.equals(_that.packageName))
                return false;
        }
        boolean this_present_buildId = this.hasBuildId();
        boolean that_present_buildId = _that.hasBuildId();
        if (this_present_buildId || that_present_buildId) {
            if (!(this_present_buildId && that_present_buildId))
                return false;
            if (!this.buildId.equals(_that.buildId))
                return false;
        }
        boolean this_present_sdkVersion = this.hasSdkVersion();
        boolean that_present_sdkVersion = _that.hasSdkVersion();
        if (this_present_sdkVersion || that_present_sdkVersion) {
            if (!(this_present_sdkVersion && that_present_sdkVersion))
                return false;
            if (!this.sdkVersion.equals(_that.sdkVersion))
                return false;
        }
        boolean this_present_channel = this.hasChannel();
        boolean that_present_channel = _that.hasChannel();
        if (this_present_channel || that_present_channel) {
            if (!(this_present_channel && that_present_channel))
                return false;
            if (!this.channel.equals(_that.channel))
                return false;
        }
        boolean this_present_uuid = this.hasUuid();
        boolean that_present_uuid = _that.hasUuid();
        if (this_present_uuid || that_present_uuid) {
            if (!(this_present_uuid && that_present_uuid))
                return false;
            if (!this.uuid.equals(_that.uuid))
                return false;
        }
        // priority is the only primitive tested through its flag: both flagged or neither, and the
        // values matter only when both are flagged.
        boolean this_present_priority = this.hasPriorityFlag();
        boolean that_present_priority = _that.hasPriorityFlag();
        if (this_present_priority || that_present_priority) {
            if (!(this_present_priority && that_present_priority))
                return false;
            if (this.priority != _that.priority)
                return false;
        }
        boolean this_present_extraOne = this.hasExtraOne();
        boolean that_present_extraOne = _that.hasExtraOne();
        if (this_present_extraOne || that_present_extraOne) {
            if (!(this_present_extraOne && that_present_extraOne))
                return false;
            if (!this.extraOne.equals(_that.extraOne))
                return false;
        }
        boolean this_present_extraTwo = this.hasExtraTwo();
        boolean that_present_extraTwo = _that.hasExtraTwo();
        if (this_present_extraTwo || that_present_extraTwo) {
            if (!(this_present_extraTwo && that_present_extraTwo))
                return false;
            if (!this.extraTwo.equals(_that.extraTwo))
                return false;
        }
        boolean this_present_extraThree = this.hasExtraThree();
        boolean that_present_extraThree = _that.hasExtraThree();
        if (this_present_extraThree || that_present_extraThree) {
            if (!(this_present_extraThree && that_present_extraThree))
                return false;
            if (!this.extraThree.equals(_that.extraThree))
                return false;
        }
        boolean this_present_extraFour = this.hasExtraFour();
        boolean that_present_extraFour = _that.hasExtraFour();
        if (this_present_extraFour || that_present_extraFour) {
            if (!(this_present_extraFour && that_present_extraFour))
                return false;
            if (!this.extraFour.equals(_that.extraFour))
                return false;
        }
        boolean this_present_extraFive = this.hasExtraFive();
        boolean that_present_extraFive = _that.hasExtraFive();
        if (this_present_extraFive || that_present_extraFive) {
            if (!(this_present_extraFive && that_present_extraFive))
                return false;
            if (!this.extraFive.equals(_that.extraFive))
                return false;
        }
        boolean this_present_extraSix = this.hasExtraSix();
        boolean that_present_extraSix = _that.hasExtraSix();
        if (this_present_extraSix || that_present_extraSix) {
            if (!(this_present_extraSix && that_present_extraSix))
                return false;
            if (!this.extraSix.equals(_that.extraSix))
                return false;
        }
        boolean this_present_extraSeven = this.hasExtraSeven();
        boolean that_present_extraSeven = _that.hasExtraSeven();
        if (this_present_extraSeven || that_present_extraSeven) {
            if (!(this_present_extraSeven && that_present_extraSeven))
                return false;
            if (!this.extraSeven.equals(_that.extraSeven))
                return false;
        }
        boolean this_present_extraEight = this.hasExtraEight();
        boolean that_present_extraEight = _that.hasExtraEight();
        if (this_present_extraEight || that_present_extraEight) {
            if (!(this_present_extraEight && that_present_extraEight))
                return false;
            if (!this.extraEight.equals(_that.extraEight))
                return false;
        }
        boolean this_present_extraNine = this.hasExtraNine();
        boolean that_present_extraNine = _that.hasExtraNine();
        if (this_present_extraNine || that_present_extraNine) {
            if (!(this_present_extraNine && that_present_extraNine))
                return false;
            if (!this.extraNine.equals(_that.extraNine))
                return false;
        }
        boolean this_present_extraTen = this.hasExtraTen();
        boolean that_present_extraTen = _that.hasExtraTen();
        if (this_present_extraTen || that_present_extraTen) {
            if (!(this_present_extraTen && that_present_extraTen))
                return false;
            if (!this.extraTen.equals(_that.extraTen))
                return false;
        }
        boolean this_present_language = this.hasLanguage();
        boolean that_present_language = _that.hasLanguage();
        if (this_present_language || that_present_language) {
            if (!(this_present_language && that_present_language))
                return false;
            if (!this.language.equals(_that.language))
                return false;
        }
        boolean this_present_hardware = this.hasHardware();
        boolean that_present_hardware = _that.hasHardware();
        if (this_present_hardware || that_present_hardware) {
            if (!(this_present_hardware && that_present_hardware))
                return false;
            if (!this.hardware.equals(_that.hardware))
                return false;
        }
        boolean this_present_kernel = this.hasKernel();
        boolean that_present_kernel = _that.hasKernel();
        if (this_present_kernel || that_present_kernel) {
            if (!(this_present_kernel && that_present_kernel))
                return false;
            if (!this.kernel.equals(_that.kernel))
                return false;
        }
        boolean this_present_radioVersion = this.hasRadioVersion();
        boolean that_present_radioVersion = _that.hasRadioVersion();
        if (this_present_radioVersion || that_present_radioVersion) {
            if (!(this_present_radioVersion && that_present_radioVersion))
                return false;
            if (!this.radioVersion.equals(_that.radioVersion))
                return false;
        }
        boolean this_present_batteryInfo = this.hasBatteryInfo();
        boolean that_present_batteryInfo = _that.hasBatteryInfo();
        if (this_present_batteryInfo || that_present_batteryInfo) {
            if (!(this_present_batteryInfo && that_present_batteryInfo))
                return false;
            if (!this.batteryInfo.equals(_that.batteryInfo))
                return false;
        }
        boolean this_present_storageInfo = this.hasStorageInfo();
        boolean that_present_storageInfo = _that.hasStorageInfo();
        if (this_present_storageInfo || that_present_storageInfo) {
            if (!(this_present_storageInfo && that_present_storageInfo))
                return false;
            if (!this.storageInfo.equals(_that.storageInfo))
                return false;
        }
        if (this.clickCount != _that.clickCount)
            return false;
        boolean this_present_label = this.hasLabel();
        boolean that_present_label = _that.hasLabel();
        if (this_present_label || that_present_label) {
            if (!(this_present_label && that_present_label))
                return false;
            if (!this.label.equals(_that.label))
                return false;
        }
        if (this.batchSize != _that.batchSize)
            return false;
        if (this.retryCount != _that.retryCount)
            return false;
        if (this.latencyMs != _that.latencyMs)
            return false;
        if (this.memoryUsage != _that.memoryUsage)
            return false;
        if (this.cpuUsage != _that.cpuUsage)
            return false;
        if (this.diskUsage != _that.diskUsage)
            return false;
        if (this.batteryLevel != _that.batteryLevel)
            return false;
        if (this.networkSpeed != _that.networkSpeed)
            return false;
        if (this.frameRate != _that.frameRate)
            return false;
        if (this.crashCount != _that.crashCount)
            return false;
        if (this.errorCount != _that.errorCount)
            return false;
        boolean this_present_payload = this.hasPayload();
        boolean that_present_payload = _that.hasPayload();
        if (this_present_payload || that_present_payload) {
            if (!(this_present_payload && that_present_payload))
                return false;
            if (!this.payload.equals(_that.payload))
                return false;
        }
        boolean this_present_checksum = this.hasChecksum();
        boolean that_present_checksum = _that.hasChecksum();
        if (this_present_checksum || that_present_checksum) {
            if (!(this_present_checksum && that_present_checksum))
                return false;
            if (!this.checksum.equals(_that.checksum))
                return false;
        }
        // Last primitive check; items follows.
        if (this.schemaVersion != _that.schemaVersion)
            return false;
        boolean this_present_items = this.hasItems();
        boolean that_present_items = _that.hasItems();
        if (this_present_items || that_present_items) {
            if (!(this_present_items && that_present_items))
                return false;
            // Vector.equals walks both lists in order and calls each SessionEvent's equals, so
            // element order and count both matter.
            if (!this.items.equals(_that.items))
                return false;
        }
        // Every value matched.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        // Different runtime classes fall back to comparing their fully qualified names as strings.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        // The cast cannot fail here, because the classes were just found equal.
        com.an.analytics.event.TrackingRecord otherTyped = (com.an.analytics.event.TrackingRecord) other;
        // Presence first: returns nonzero as soon as one side has deviceId and the other does not.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasDeviceId(), otherTyped.hasDeviceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when this side has deviceId; the check above ensures the other
        // side has it too.
        if (this.hasDeviceId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceId, otherTyped.deviceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasSessionId(), otherTyped.hasSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasSessionId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sessionId, otherTyped.sessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasUserId(), otherTyped.hasUserId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasUserId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userId, otherTyped.userId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasAppVersion(), otherTyped.hasAppVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasAppVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appVersion, otherTyped.appVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Primitives use their flag, not their value, to decide presence. Example: eventType 5
        // flagged against eventType 3 unflagged returns positive at this presence step without
        // comparing 5 and 3.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasEventTypeFlag(), otherTyped.hasEventTypeFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasEventTypeFlag()) {
            // Reached only when both flags are set; int overload of TBaseHelper.compareTo.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventType, otherTyped.eventType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasEventName(), otherTyped.hasEventName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasEventName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventName, otherTyped.eventName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasEventCountFlag(), otherTyped.hasEventCountFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasEventCountFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventCount, otherTyped.eventCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasScreenName(), otherTyped.hasScreenName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasScreenName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.screenName, otherTyped.screenName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // long values go through the long overload of TBaseHelper.compareTo.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasStartTimeFlag(), otherTyped.hasStartTimeFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasStartTimeFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.startTime, otherTyped.startTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasEndTimeFlag(), otherTyped.hasEndTimeFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasEndTimeFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.endTime, otherTyped.endTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasReferrer(), otherTyped.hasReferrer());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasReferrer()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.referrer, otherTyped.referrer);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasPlatformFlag(), otherTyped.hasPlatformFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasPlatformFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.platform, otherTyped.platform);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasLocale(), otherTyped.hasLocale());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasLocale()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.locale, otherTyped.locale);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasFirstSeenFlag(), otherTyped.hasFirstSeenFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasFirstSeenFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.firstSeen, otherTyped.firstSeen);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasLastSeenFlag(), otherTyped.hasLastSeenFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasLastSeenFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastSeen, otherTyped.lastSeen);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasCarrier(), otherTyped.hasCarrier());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasCarrier()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.carrier, otherTyped.carrier);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasDeviceModel(), otherTyped.hasDeviceModel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasDeviceModel()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceModel, otherTyped.deviceModel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasManufacturer(), otherTyped.hasManufacturer());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasManufacturer()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.manufacturer, otherTyped.manufacturer);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasOsVersion(), otherTyped.hasOsVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasOsVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.osVersion, otherTyped.osVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasBrand(), otherTyped.hasBrand());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasBrand()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.brand, otherTyped.brand);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasTimeZone(), otherTyped.hasTimeZone());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasTimeZone()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeZone, otherTyped.timeZone);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasSampleRateFlag(), otherTyped.hasSampleRateFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasSampleRateFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sampleRate, otherTyped.sampleRate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasCountry(), otherTyped.hasCountry());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasCountry()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.country, otherTyped.country);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasRegion(), otherTyped.hasRegion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasRegion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.region, otherTyped.region);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasCity(), otherTyped.hasCity());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasCity()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.city, otherTyped.city);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasIpAddress(), otherTyped.hasIpAddress());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasIpAddress()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ipAddress, otherTyped.ipAddress);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasNetworkType(), otherTyped.hasNetworkType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasNetworkType()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.networkType, otherTyped.networkType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasScreenWidthFlag(), otherTyped.hasScreenWidthFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasScreenWidthFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.screenWidth, otherTyped.screenWidth);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasScreenHeightFlag(), otherTyped.hasScreenHeightFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasScreenHeightFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.screenHeight, otherTyped.screenHeight);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasAppName(), otherTyped.hasAppName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasAppName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appName, otherTyped.appName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasAppId(), otherTyped.hasAppId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasAppId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appId, otherTyped.appId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasPackageName(), otherTyped.hasPackageName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasPackageName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.packageName, otherTyped.packageName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasBuildId(), otherTyped.hasBuildId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasBuildId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.buildId, otherTyped.buildId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasSdkVersion(), otherTyped.hasSdkVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasSdkVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sdkVersion, otherTyped.sdkVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasChannel(), otherTyped.hasChannel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasChannel()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.channel, otherTyped.channel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasUuid(), otherTyped.hasUuid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasUuid()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.uuid, otherTyped.uuid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasPriorityFlag(), otherTyped.hasPriorityFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasPriorityFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.priority, otherTyped.priority);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasExtraOne(), otherTyped.hasExtraOne());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasExtraOne()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraOne, otherTyped.extraOne);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasExtraTwo(), otherTyped.hasExtraTwo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasExtraTwo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraTwo, otherTyped.extraTwo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasExtraThree(), otherTyped.hasExtraThree());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasExtraThree()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraThree, otherTyped.extraThree);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasExtraFour(), otherTyped.hasExtraFour());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasExtraFour()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraFour, otherTyped.extraFour);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasExtraFive(), otherTyped.hasExtraFive());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasExtraFive()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraFive, otherTyped.extraFive);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasExtraSix(), otherTyped.hasExtraSix());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasExtraSix()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraSix, otherTyped.extraSix);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasExtraSeven(), otherTyped.hasExtraSeven());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasExtraSeven()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraSeven, otherTyped.extraSeven);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasExtraEight(), otherTyped.hasExtraEight());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasExtraEight()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraEight, otherTyped.extraEight);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasExtraNine(), otherTyped.hasExtraNine());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasExtraNine()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraNine, otherTyped.extraNine);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasExtraTen(), otherTyped.hasExtraTen());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasExtraTen()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraTen, otherTyped.extraTen);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasLanguage(), otherTyped.hasLanguage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasLanguage()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.language, otherTyped.language);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasHardware(), otherTyped.hasHardware());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasHardware()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hardware, otherTyped.hardware);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasKernel(), otherTyped.hasKernel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasKernel()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.kernel, otherTyped.kernel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasRadioVersion(), otherTyped.hasRadioVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasRadioVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.radioVersion, otherTyped.radioVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasBatteryInfo(), otherTyped.hasBatteryInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasBatteryInfo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.batteryInfo, otherTyped.batteryInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasStorageInfo(), otherTyped.hasStorageInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasStorageInfo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.storageInfo, otherTyped.storageInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasClickCountFlag(), otherTyped.hasClickCountFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasClickCountFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.clickCount, otherTyped.clickCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasLabel(), otherTyped.hasLabel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasLabel()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.label, otherTyped.label);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasBatchSizeFlag(), otherTyped.hasBatchSizeFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasBatchSizeFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.batchSize, otherTyped.batchSize);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasRetryCountFlag(), otherTyped.hasRetryCountFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasRetryCountFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.retryCount, otherTyped.retryCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasLatencyFlag(), otherTyped.hasLatencyFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasLatencyFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.latencyMs, otherTyped.latencyMs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasMemoryUsageFlag(), otherTyped.hasMemoryUsageFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasMemoryUsageFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.memoryUsage, otherTyped.memoryUsage);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasCpuUsageFlag(), otherTyped.hasCpuUsageFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasCpuUsageFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cpuUsage, otherTyped.cpuUsage);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasDiskUsageFlag(), otherTyped.hasDiskUsageFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasDiskUsageFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.diskUsage, otherTyped.diskUsage);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasBatteryLevelFlag(), otherTyped.hasBatteryLevelFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasBatteryLevelFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.batteryLevel, otherTyped.batteryLevel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasNetworkSpeedFlag(), otherTyped.hasNetworkSpeedFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasNetworkSpeedFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.networkSpeed, otherTyped.networkSpeed);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasFrameRateFlag(), otherTyped.hasFrameRateFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasFrameRateFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.frameRate, otherTyped.frameRate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasCrashCountFlag(), otherTyped.hasCrashCountFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasCrashCountFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.crashCount, otherTyped.crashCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasErrorCountFlag(), otherTyped.hasErrorCountFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasErrorCountFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.errorCount, otherTyped.errorCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasPayload(), otherTyped.hasPayload());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasPayload()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payload, otherTyped.payload);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasChecksum(), otherTyped.hasChecksum());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasChecksum()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.checksum, otherTyped.checksum);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasSchemaVersionFlag(), otherTyped.hasSchemaVersionFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasSchemaVersionFlag()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.schemaVersion, otherTyped.schemaVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // items is compared last, by presence and then through TBaseHelper.compareTo on the two
        // Vectors.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasItems(), otherTyped.hasItems());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasItems()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.items, otherTyped.items);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Every compared value matched, so the records rank equal.
        return 0;
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField field;
        // Opens the struct; its name is not checked against STRUCT_DESC.
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // STOP marks the end of the struct's fields and ends the loop.
            if (field.type == org.apache.thrift.protocol.TType.STOP) {
                break;
            }
            // Cases run in ascending id order; an id not listed falls to default and is skipped,
            // so streams carrying extra ids still parse.
            switch (field.id) {
                case 1:
                    // Type check: a field with id 1 but another type is skipped rather than
                    // misread as a string.
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.deviceId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // List field 21 replaces any existing items with a new Vector and reads the
                // declared number of SessionEvent structs in stream order.
                case 21:
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        org.apache.thrift.protocol.TList list = iprot.readListBegin();
                        // Initial capacity comes from list.size; a negative size makes the Vector
                        // constructor throw IllegalArgumentException.
                        this.items = new java.util.Vector(list.size);
                        for (int index = 0; index < list.size; index++) {
                            com.an.analytics.event.SessionEvent item;
                            item = new com.an.analytics.event.SessionEvent();
                            // Each element reads its own nested struct from the same protocol,
                            // leaving it positioned at the next element.
                            item.read(iprot);
                            this.items.addElement(item);
                        }
                        // Closes the list so the next readFieldBegin sees the following field
                        // header.
                        iprot.readListEnd();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 101:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.sessionId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 102:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.userId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 103:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.appVersion = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 104:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.eventType = iprot.readI32();
                        // Value and flag set together, so a value read from the stream counts as
                        // present for compareTo and the has...Flag methods.
                        this.setEventTypeFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 105:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.eventName = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 106:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.eventCount = iprot.readI32();
                        this.setEventCountFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 107:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.screenName = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 108:
                    if (field.type == org.apache.thrift.protocol.TType.I64) {
                        // I64 values land in long fields; the matching flag is raised right after.
                        this.startTime = iprot.readI64();
                        this.setStartTimeFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 109:
                    if (field.type == org.apache.thrift.protocol.TType.I64) {
                        this.endTime = iprot.readI64();
                        this.setEndTimeFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 110:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.referrer = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 112:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.platform = iprot.readI32();
                        this.setPlatformFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 113:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.locale = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 114:
                    if (field.type == org.apache.thrift.protocol.TType.I64) {
                        this.firstSeen = iprot.readI64();
                        this.setFirstSeenFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 115:
                    if (field.type == org.apache.thrift.protocol.TType.I64) {
                        this.lastSeen = iprot.readI64();
                        this.setLastSeenFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 120:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.carrier = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 121:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.deviceModel = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 122:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.manufacturer = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 123:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.osVersion = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 124:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.brand = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 125:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.timeZone = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 126:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.sampleRate = iprot.readI32();
                        this.setSampleRateFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 127:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.country = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 128:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.region = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 129:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.city = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 130:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.networkType = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 131:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.screenWidth = iprot.readI32();
                        this.setScreenWidthFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 132:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.screenHeight = iprot.readI32();
                        this.setScreenHeightFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 133:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.appName = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 135:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.appId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 136:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.packageName = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 137:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.buildId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 138:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.sdkVersion = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 139:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.channel = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 140:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.language = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 141:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.hardware = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 142:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.kernel = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 143:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.radioVersion = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 144:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.batteryInfo = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 147:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.storageInfo = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 150:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        // Case 150 sits between 147 and 160 here, in id order, although
                        // IP_ADDRESS_FIELD is declared near the location fields.
                        this.ipAddress = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 160:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.clickCount = iprot.readI32();
                        this.setClickCountFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 161:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.label = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 162:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.batchSize = iprot.readI32();
                        this.setBatchSizeFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 163:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.retryCount = iprot.readI32();
                        this.setRetryCountFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 164:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.latencyMs = iprot.readI32();
                        this.setLatencyFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 165:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.memoryUsage = iprot.readI32();
                        this.setMemoryUsageFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 166:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.cpuUsage = iprot.readI32();
                        this.setCpuUsageFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 167:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.diskUsage = iprot.readI32();
                        this.setDiskUsageFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 168:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.batteryLevel = iprot.readI32();
                        this.setBatteryLevelFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 169:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.networkSpeed = iprot.readI32();
                        this.setNetworkSpeedFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 170:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.frameRate = iprot.readI32();
                        this.setFrameRateFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 171:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.crashCount = iprot.readI32();
                        this.setCrashCountFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 180:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.errorCount = iprot.readI32();
                        this.setErrorCountFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 181:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.payload = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 182:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.checksum = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 190:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.uuid = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 191:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        // Raising the flag here means a priority read from the stream is written
                        // back out; an unflagged priority would be dropped by both writes.
                        this.priority = iprot.readI32();
                        this.setPriorityFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 192:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.extraOne = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 193:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.extraTwo = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 194:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.extraThree = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 195:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.extraFour = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 196:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.extraFive = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 197:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.extraSix = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 198:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.extraSeven = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 199:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.extraEight = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // schemaVersion at 200 comes before the ninth and tenth extras at 201 and 202.
                case 200:
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.schemaVersion = iprot.readI32();
                        this.setSchemaVersionFlag(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 201:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.extraNine = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 202:
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.extraTen = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown id: skip its value by type so the next readFieldBegin starts at the
                    // following header.
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            }
            // Runs for every field, read or skipped, keeping the protocol's field nesting
            // balanced.
            iprot.readFieldEnd();
        }
        // Closes the struct after STOP.
        iprot.readStructEnd();
        // validate has an empty body here, so this call accepts whatever was read.
        validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // validate runs before anything is written.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Field 1 comes first.
        if (this.deviceId != null) {
            oprot.writeFieldBegin(DEVICE_ID_FIELD);
            oprot.writeString(this.deviceId);
            oprot.writeFieldEnd();
        }
        // items goes second because its id, 21, is the next after 1.
        if (this.items != null) {
            oprot.writeFieldBegin(ITEMS_FIELD);
            // The header declares STRUCT elements and the size taken once here; the loop then
            // writes what the enumeration yields, so the Vector must not change while writing.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.items.size()));
            java.util.Enumeration enumItems = this.items.elements();
            while (enumItems.hasMoreElements()) {
                com.an.analytics.event.SessionEvent item = (com.an.analytics.event.SessionEvent) enumItems.nextElement();
                // Each SessionEvent writes its own nested struct inside the list; a null element
                // throws NullPointerException here.
                item.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (this.sessionId != null) {
            oprot.writeFieldBegin(SESSION_ID_FIELD);
            oprot.writeString(this.sessionId);
            oprot.writeFieldEnd();
        }
        if (this.userId != null) {
            oprot.writeFieldBegin(USER_ID_FIELD);
            oprot.writeString(this.userId);
            oprot.writeFieldEnd();
        }
        if (this.appVersion != null) {
            oprot.writeFieldBegin(APP_VERSION_FIELD);
            oprot.writeString(this.appVersion);
            oprot.writeFieldEnd();
        }
        // Written unconditionally, so eventType 0 with its flag clear still goes out as 0.
        oprot.writeFieldBegin(EVENT_TYPE_FIELD);
        oprot.writeI32(this.eventType);
        oprot.writeFieldEnd();
        if (this.eventName != null) {
            oprot.writeFieldBegin(EVENT_NAME_FIELD);
            oprot.writeString(this.eventName);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(EVENT_COUNT_FIELD);
        oprot.writeI32(this.eventCount);
        oprot.writeFieldEnd();
        if (this.screenName != null) {
            oprot.writeFieldBegin(SCREEN_NAME_FIELD);
            oprot.writeString(this.screenName);
            oprot.writeFieldEnd();
        }
        // The four I64 values are likewise written whatever their flags.
        oprot.writeFieldBegin(START_TIME_FIELD);
        oprot.writeI64(this.startTime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(END_TIME_FIELD);
        oprot.writeI64(this.endTime);
        oprot.writeFieldEnd();
        if (this.referrer != null) {
            oprot.writeFieldBegin(REFERRER_FIELD);
            oprot.writeString(this.referrer);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(PLATFORM_FIELD);
        oprot.writeI32(this.platform);
        oprot.writeFieldEnd();
        if (this.locale != null) {
            oprot.writeFieldBegin(LOCALE_FIELD);
            oprot.writeString(this.locale);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(FIRST_SEEN_FIELD);
        oprot.writeI64(this.firstSeen);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LAST_SEEN_FIELD);
        oprot.writeI64(this.lastSeen);
        oprot.writeFieldEnd();
        if (this.carrier != null) {
            oprot.writeFieldBegin(CARRIER_FIELD);
            oprot.writeString(this.carrier);
            oprot.writeFieldEnd();
        }
        if (this.deviceModel != null) {
            oprot.writeFieldBegin(DEVICE_MODEL_FIELD);
            oprot.writeString(this.deviceModel);
            oprot.writeFieldEnd();
        }
        if (this.manufacturer != null) {
            oprot.writeFieldBegin(MANUFACTURER_FIELD);
            oprot.writeString(this.manufacturer);
            oprot.writeFieldEnd();
        }
        if (this.osVersion != null) {
            oprot.writeFieldBegin(OS_VERSION_FIELD);
            oprot.writeString(this.osVersion);
            oprot.writeFieldEnd();
        }
        if (this.brand != null) {
            oprot.writeFieldBegin(BRAND_FIELD);
            oprot.writeString(this.brand);
            oprot.writeFieldEnd();
        }
        if (this.timeZone != null) {
            oprot.writeFieldBegin(TIME_ZONE_FIELD);
            oprot.writeString(this.timeZone);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(SAMPLE_RATE_FIELD);
        oprot.writeI32(this.sampleRate);
        oprot.writeFieldEnd();
        if (this.country != null) {
            oprot.writeFieldBegin(COUNTRY_FIELD);
            oprot.writeString(this.country);
            oprot.writeFieldEnd();
        }
        if (this.region != null) {
            oprot.writeFieldBegin(REGION_FIELD);
            oprot.writeString(this.region);
            oprot.writeFieldEnd();
        }
        if (this.city != null) {
            oprot.writeFieldBegin(CITY_FIELD);
            oprot.writeString(this.city);
            oprot.writeFieldEnd();
        }
        if (this.networkType != null) {
            oprot.writeFieldBegin(NETWORK_TYPE_FIELD);
            oprot.writeString(this.networkType);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(SCREEN_WIDTH_FIELD);
        oprot.writeI32(this.screenWidth);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SCREEN_HEIGHT_FIELD);
        oprot.writeI32(this.screenHeight);
        oprot.writeFieldEnd();
        if (this.appName != null) {
            oprot.writeFieldBegin(APP_NAME_FIELD);
            oprot.writeString(this.appName);
            oprot.writeFieldEnd();
        }
        if (this.appId != null) {
            oprot.writeFieldBegin(APP_ID_FIELD);
            oprot.writeString(this.appId);
            oprot.writeFieldEnd();
        }
        if (this.packageName != null) {
            oprot.writeFieldBegin(PACKAGE_NAME_FIELD);
            oprot.writeString(this.packageName);
            oprot.writeFieldEnd();
        }
        if (this.buildId != null) {
            oprot.writeFieldBegin(BUILD_ID_FIELD);
            oprot.writeString(this.buildId);
            oprot.writeFieldEnd();
        }
        if (this.sdkVersion != null) {
            oprot.writeFieldBegin(SDK_VERSION_FIELD);
            oprot.writeString(this.sdkVersion);
            oprot.writeFieldEnd();
        }
        if (this.channel != null) {
            oprot.writeFieldBegin(CHANNEL_FIELD);
            oprot.writeString(this.channel);
            oprot.writeFieldEnd();
        }
        if (this.language != null) {
            oprot.writeFieldBegin(LANGUAGE_FIELD);
            oprot.writeString(this.language);
            oprot.writeFieldEnd();
        }
        if (this.hardware != null) {
            oprot.writeFieldBegin(HARDWARE_FIELD);
            oprot.writeString(this.hardware);
            oprot.writeFieldEnd();
        }
        if (this.kernel != null) {
            oprot.writeFieldBegin(KERNEL_FIELD);
            oprot.writeString(this.kernel);
            oprot.writeFieldEnd();
        }
        if (this.radioVersion != null) {
            oprot.writeFieldBegin(RADIO_VERSION_FIELD);
            oprot.writeString(this.radioVersion);
            oprot.writeFieldEnd();
        }
        if (this.batteryInfo != null) {
            oprot.writeFieldBegin(BATTERY_INFO_FIELD);
            oprot.writeString(this.batteryInfo);
            oprot.writeFieldEnd();
        }
        if (this.storageInfo != null) {
            oprot.writeFieldBegin(STORAGE_INFO_FIELD);
            oprot.writeString(this.storageInfo);
            oprot.writeFieldEnd();
        }
        // ipAddress at id 150 follows storageInfo at 147, keeping the ascending order.
        if (this.ipAddress != null) {
            oprot.writeFieldBegin(IP_ADDRESS_FIELD);
            oprot.writeString(this.ipAddress);
            oprot.writeFieldEnd();
        }
        // clickCount starts the always-written counter block at 160.
        oprot.writeFieldBegin(CLICK_COUNT_FIELD);
        oprot.writeI32(this.clickCount);
        oprot.writeFieldEnd();
        if (this.label != null) {
            oprot.writeFieldBegin(LABEL_FIELD);
            oprot.writeString(this.label);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(BATCH_SIZE_FIELD);
        oprot.writeI32(this.batchSize);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RETRY_COUNT_FIELD);
        oprot.writeI32(this.retryCount);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LATENCY_FIELD);
        oprot.writeI32(this.latencyMs);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MEMORY_USAGE_FIELD);
        oprot.writeI32(this.memoryUsage);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CPU_USAGE_FIELD);
        oprot.writeI32(this.cpuUsage);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(DISK_USAGE_FIELD);
        oprot.writeI32(this.diskUsage);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(BATTERY_LEVEL_FIELD);
        oprot.writeI32(this.batteryLevel);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(NETWORK_SPEED_FIELD);
        oprot.writeI32(this.networkSpeed);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FRAME_RATE_FIELD);
        oprot.writeI32(this.frameRate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CRASH_COUNT_FIELD);
        oprot.writeI32(this.crashCount);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ERROR_COUNT_FIELD);
        oprot.writeI32(this.errorCount);
        oprot.writeFieldEnd();
        if (this.payload != null) {
            oprot.writeFieldBegin(PAYLOAD_FIELD);
            oprot.writeString(this.payload);
            oprot.writeFieldEnd();
        }
        if (this.checksum != null) {
            oprot.writeFieldBegin(CHECKSUM_FIELD);
            oprot.writeString(this.checksum);
            oprot.writeFieldEnd();
        }
        if (this.uuid != null) {
            oprot.writeFieldBegin(UUID_FIELD);
            oprot.writeString(this.uuid);
            oprot.writeFieldEnd();
        }
        // The only flag-gated primitive: an unflagged priority is left out entirely.
        if (this.hasPriorityFlag()) {
            oprot.writeFieldBegin(PRIORITY_FIELD);
            oprot.writeI32(this.priority);
            oprot.writeFieldEnd();
        }
        if (this.extraOne != null) {
            oprot.writeFieldBegin(EXTRA_ONE_FIELD);
            oprot.writeString(this.extraOne);
            oprot.writeFieldEnd();
        }
        if (this.extraTwo != null) {
            oprot.writeFieldBegin(EXTRA_TWO_FIELD);
            oprot.writeString(this.extraTwo);
            oprot.writeFieldEnd();
        }
        if (this.extraThree != null) {
            oprot.writeFieldBegin(EXTRA_THREE_FIELD);
            oprot.writeString(this.extraThree);
            oprot.writeFieldEnd();
        }
        if (this.extraFour != null) {
            oprot.writeFieldBegin(EXTRA_FOUR_FIELD);
            oprot.writeString(this.extraFour);
            oprot.writeFieldEnd();
        }
        if (this.extraFive != null) {
            oprot.writeFieldBegin(EXTRA_FIVE_FIELD);
            oprot.writeString(this.extraFive);
            oprot.writeFieldEnd();
        }
        if (this.extraSix != null) {
            oprot.writeFieldBegin(EXTRA_SIX_FIELD);
            oprot.writeString(this.extraSix);
            oprot.writeFieldEnd();
        }
        if (this.extraSeven != null) {
            oprot.writeFieldBegin(EXTRA_SEVEN_FIELD);
            oprot.writeString(this.extraSeven);
            oprot.writeFieldEnd();
        }
        if (this.extraEight != null) {
            oprot.writeFieldBegin(EXTRA_EIGHT_FIELD);
            oprot.writeString(this.extraEight);
            oprot.writeFieldEnd();
        }
        // schemaVersion at 200, always written, sits between the eighth extra (199) and the ninth
        // (201).
        oprot.writeFieldBegin(SCHEMA_VERSION_FIELD);
        oprot.writeI32(this.schemaVersion);
        oprot.writeFieldEnd();
        if (this.extraNine != null) {
            oprot.writeFieldBegin(EXTRA_NINE_FIELD);
            oprot.writeString(this.extraNine);
            oprot.writeFieldEnd();
        }
        if (this.extraTen != null) {
            oprot.writeFieldBegin(EXTRA_TEN_FIELD);
            oprot.writeString(this.extraTen);
            oprot.writeFieldEnd();
        }
        // The stop marker ends the field list; the binary read's loop breaks on it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(org.json.JSONObject jsonObject) throws org.apache.thrift.TException {
        // validate runs before reading here, unlike the binary read, which runs it after.
        validate();
        try {
            // has() guards each key; optString then returns the stored value as a string.
            if (jsonObject.has(DEVICE_ID_FIELD.name())) {
                this.deviceId = jsonObject.optString(DEVICE_ID_FIELD.name());
            }
            if (jsonObject.has(ITEMS_FIELD.name())) {
                // optJSONArray returns null when the value is not an array; the length() call
                // below then throws NullPointerException, which the catch turns into a TException.
                org.json.JSONArray jArray = jsonObject.optJSONArray(ITEMS_FIELD.name());
                // Replaces any existing items with a new Vector sized to the array length.
                this.items = new java.util.Vector(jArray.length());
                for (int i = 0; i < jArray.length(); i++) {
                    com.an.analytics.event.SessionEvent item;
                    item = new com.an.analytics.event.SessionEvent();
                    // Each element is passed to SessionEvent.read as a JSONObject; optJSONObject
                    // yields null for an element that is not an object.
                    item.read(jArray.optJSONObject(i));
                    this.items.addElement(item);
                }
            }
            if (jsonObject.has(SESSION_ID_FIELD.name())) {
                this.sessionId = jsonObject.optString(SESSION_ID_FIELD.name());
            }
            if (jsonObject.has(USER_ID_FIELD.name())) {
                this.userId = jsonObject.optString(USER_ID_FIELD.name());
            }
            if (jsonObject.has(APP_VERSION_FIELD.name())) {
                this.appVersion = jsonObject.optString(APP_VERSION_FIELD.name());
            }
            if (jsonObject.has(EVENT_TYPE_FIELD.name())) {
                // optInt converts a number and falls back to 0 when the value is not numeric; the
                // flag is raised either way, so a bad value becomes a present 0.
                this.eventType = jsonObject.optInt(EVENT_TYPE_FIELD.name());
                this.setEventTypeFlag(true);
            }
            if (jsonObject.has(EVENT_NAME_FIELD.name())) {
                this.eventName = jsonObject.optString(EVENT_NAME_FIELD.name());
            }
            if (jsonObject.has(EVENT_COUNT_FIELD.name())) {
                this.eventCount = jsonObject.optInt(EVENT_COUNT_FIELD.name());
                this.setEventCountFlag(true);
            }
            if (jsonObject.has(SCREEN_NAME_FIELD.name())) {
                this.screenName = jsonObject.optString(SCREEN_NAME_FIELD.name());
            }
            if (jsonObject.has(START_TIME_FIELD.name())) {
                // optLong works like optInt but keeps the full long range for the time values.
                this.startTime = jsonObject.optLong(START_TIME_FIELD.name());
                this.setStartTimeFlag(true);
            }
            if (jsonObject.has(END_TIME_FIELD.name())) {
                this.endTime = jsonObject.optLong(END_TIME_FIELD.name());
                this.setEndTimeFlag(true);
            }
            if (jsonObject.has(REFERRER_FIELD.name())) {
                this.referrer = jsonObject.optString(REFERRER_FIELD.name());
            }
            if (jsonObject.has(PLATFORM_FIELD.name())) {
                this.platform = jsonObject.optInt(PLATFORM_FIELD.name());
                this.setPlatformFlag(true);
            }
            if (jsonObject.has(LOCALE_FIELD.name())) {
                this.locale = jsonObject.optString(LOCALE_FIELD.name());
            }
            if (jsonObject.has(FIRST_SEEN_FIELD.name())) {
                this.firstSeen = jsonObject.optLong(FIRST_SEEN_FIELD.name());
                this.setFirstSeenFlag(true);
            }
            if (jsonObject.has(LAST_SEEN_FIELD.name())) {
                this.lastSeen = jsonObject.optLong(LAST_SEEN_FIELD.name());
                this.setLastSeenFlag(true);
            }
            if (jsonObject.has(CARRIER_FIELD.name())) {
                this.carrier = jsonObject.optString(CARRIER_FIELD.name());
            }
            if (jsonObject.has(DEVICE_MODEL_FIELD.name())) {
                this.deviceModel = jsonObject.optString(DEVICE_MODEL_FIELD.name());
            }
            if (jsonObject.has(MANUFACTURER_FIELD.name())) {
                this.manufacturer = jsonObject.optString(MANUFACTURER_FIELD.name());
            }
            if (jsonObject.has(OS_VERSION_FIELD.name())) {
                this.osVersion = jsonObject.optString(OS_VERSION_FIELD.name());
            }
            if (jsonObject.has(BRAND_FIELD.name())) {
                this.brand = jsonObject.optString(BRAND_FIELD.name());
            }
            if (jsonObject.has(TIME_ZONE_FIELD.name())) {
                this.timeZone = jsonObject.optString(TIME_ZONE_FIELD.name());
            }
            if (jsonObject.has(SAMPLE_RATE_FIELD.name())) {
                this.sampleRate = jsonObject.optInt(SAMPLE_RATE_FIELD.name());
                this.setSampleRateFlag(true);
            }
            if (jsonObject.has(COUNTRY_FIELD.name())) {
                this.country = jsonObject.optString(COUNTRY_FIELD.name());
            }
            if (jsonObject.has(REGION_FIELD.name())) {
                this.region = jsonObject.optString(REGION_FIELD.name());
            }
            if (jsonObject.has(CITY_FIELD.name())) {
                this.city = jsonObject.optString(CITY_FIELD.name());
            }
            if (jsonObject.has(NETWORK_TYPE_FIELD.name())) {
                this.networkType = jsonObject.optString(NETWORK_TYPE_FIELD.name());
            }
            if (jsonObject.has(SCREEN_WIDTH_FIELD.name())) {
                this.screenWidth = jsonObject.optInt(SCREEN_WIDTH_FIELD.name());
                this.setScreenWidthFlag(true);
            }
            if (jsonObject.has(SCREEN_HEIGHT_FIELD.name())) {
                this.screenHeight = jsonObject.optInt(SCREEN_HEIGHT_FIELD.name());
                this.setScreenHeightFlag(true);
            }
            if (jsonObject.has(APP_NAME_FIELD.name())) {
                this.appName = jsonObject.optString(APP_NAME_FIELD.name());
            }
            if (jsonObject.has(APP_ID_FIELD.name())) {
                this.appId = jsonObject.optString(APP_ID_FIELD.name());
            }
            if (jsonObject.has(PACKAGE_NAME_FIELD.name())) {
                this.packageName = jsonObject.optString(PACKAGE_NAME_FIELD.name());
            }
            if (jsonObject.has(BUILD_ID_FIELD.name())) {
                this.buildId = jsonObject.optString(BUILD_ID_FIELD.name());
            }
            if (jsonObject.has(SDK_VERSION_FIELD.name())) {
                this.sdkVersion = jsonObject.optString(SDK_VERSION_FIELD.name());
            }
            if (jsonObject.has(CHANNEL_FIELD.name())) {
                this.channel = jsonObject.optString(CHANNEL_FIELD.name());
            }
            if (jsonObject.has(UUID_FIELD.name())) {
                this.uuid = jsonObject.optString(UUID_FIELD.name());
            }
            // Reading priority raises its flag, so it will be written back out.
            if (jsonObject.has(PRIORITY_FIELD.name())) {
                this.priority = jsonObject.optInt(PRIORITY_FIELD.name());
                this.setPriorityFlag(true);
            }
            if (jsonObject.has(EXTRA_ONE_FIELD.name())) {
                this.extraOne = jsonObject.optString(EXTRA_ONE_FIELD.name());
            }
            if (jsonObject.has(EXTRA_TWO_FIELD.name())) {
                this.extraTwo = jsonObject.optString(EXTRA_TWO_FIELD.name());
            }
            if (jsonObject.has(EXTRA_THREE_FIELD.name())) {
                this.extraThree = jsonObject.optString(EXTRA_THREE_FIELD.name());
            }
            if (jsonObject.has(EXTRA_FOUR_FIELD.name())) {
                this.extraFour = jsonObject.optString(EXTRA_FOUR_FIELD.name());
            }
            if (jsonObject.has(EXTRA_FIVE_FIELD.name())) {
                this.extraFive = jsonObject.optString(EXTRA_FIVE_FIELD.name());
            }
            if (jsonObject.has(EXTRA_SIX_FIELD.name())) {
                this.extraSix = jsonObject.optString(EXTRA_SIX_FIELD.name());
            }
            if (jsonObject.has(EXTRA_SEVEN_FIELD.name())) {
                this.extraSeven = jsonObject.optString(EXTRA_SEVEN_FIELD.name());
            }
            if (jsonObject.has(EXTRA_EIGHT_FIELD.name())) {
                this.extraEight = jsonObject.optString(EXTRA_EIGHT_FIELD.name());
            }
            if (jsonObject.has(EXTRA_NINE_FIELD.name())) {
                this.extraNine = jsonObject.optString(EXTRA_NINE_FIELD.name());
            }
            if (jsonObject.has(EXTRA_TEN_FIELD.name())) {
                this.extraTen = jsonObject.optString(EXTRA_TEN_FIELD.name());
            }
            if (jsonObject.has(LANGUAGE_FIELD.name())) {
                this.language = jsonObject.optString(LANGUAGE_FIELD.name());
            }
            if (jsonObject.has(HARDWARE_FIELD.name())) {
                this.hardware = jsonObject.optString(HARDWARE_FIELD.name());
            }
            if (jsonObject.has(KERNEL_FIELD.name())) {
                this.kernel = jsonObject.optString(KERNEL_FIELD.name());
            }
            if (jsonObject.has(RADIO_VERSION_FIELD.name())) {
                this.radioVersion = jsonObject.optString(RADIO_VERSION_FIELD.name());
            }
            if (jsonObject.has(BATTERY_INFO_FIELD.name())) {
                this.batteryInfo = jsonObject.optString(BATTERY_INFO_FIELD.name());
            }
            if (jsonObject.has(STORAGE_INFO_FIELD.name())) {
                this.storageInfo = jsonObject.optString(STORAGE_INFO_FIELD.name());
            }
            // ipAddress is read in the same position as the JSON write puts it, after storageInfo.
            if (jsonObject.has(IP_ADDRESS_FIELD.name())) {
                this.ipAddress = jsonObject.optString(IP_ADDRESS_FIELD.name());
            }
            if (jsonObject.has(CLICK_COUNT_FIELD.name())) {
                this.clickCount = jsonObject.optInt(CLICK_COUNT_FIELD.name());
                this.setClickCountFlag(true);
            }
            if (jsonObject.has(LABEL_FIELD.name())) {
                this.label = jsonObject.optString(LABEL_FIELD.name());
            }
            if (jsonObject.has(BATCH_SIZE_FIELD.name())) {
                this.batchSize = jsonObject.optInt(BATCH_SIZE_FIELD.name());
                this.setBatchSizeFlag(true);
            }
            if (jsonObject.has(RETRY_COUNT_FIELD.name())) {
                this.retryCount = jsonObject.optInt(RETRY_COUNT_FIELD.name());
                this.setRetryCountFlag(true);
            }
            if (jsonObject.has(LATENCY_FIELD.name())) {
                this.latencyMs = jsonObject.optInt(LATENCY_FIELD.name());
                this.setLatencyFlag(true);
            }
            if (jsonObject.has(MEMORY_USAGE_FIELD.name())) {
                this.memoryUsage = jsonObject.optInt(MEMORY_USAGE_FIELD.name());
                this.setMemoryUsageFlag(true);
            }
            if (jsonObject.has(CPU_USAGE_FIELD.name())) {
                this.cpuUsage = jsonObject.optInt(CPU_USAGE_FIELD.name());
                this.setCpuUsageFlag(true);
            }
            if (jsonObject.has(DISK_USAGE_FIELD.name())) {
                this.diskUsage = jsonObject.optInt(DISK_USAGE_FIELD.name());
                this.setDiskUsageFlag(true);
            }
            if (jsonObject.has(BATTERY_LEVEL_FIELD.name())) {
                this.batteryLevel = jsonObject.optInt(BATTERY_LEVEL_FIELD.name());
                this.setBatteryLevelFlag(true);
            }
            if (jsonObject.has(NETWORK_SPEED_FIELD.name())) {
                this.networkSpeed = jsonObject.optInt(NETWORK_SPEED_FIELD.name());
                this.setNetworkSpeedFlag(true);
            }
            if (jsonObject.has(FRAME_RATE_FIELD.name())) {
                this.frameRate = jsonObject.optInt(FRAME_RATE_FIELD.name());
                this.setFrameRateFlag(true);
            }
            if (jsonObject.has(CRASH_COUNT_FIELD.name())) {
                this.crashCount = jsonObject.optInt(CRASH_COUNT_FIELD.name());
                this.setCrashCountFlag(true);
            }
            if (jsonObject.has(ERROR_COUNT_FIELD.name())) {
                this.errorCount = jsonObject.optInt(ERROR_COUNT_FIELD.name());
                this.setErrorCountFlag(true);
            }
            if (jsonObject.has(PAYLOAD_FIELD.name())) {
                this.payload = jsonObject.optString(PAYLOAD_FIELD.name());
            }
            if (jsonObject.has(CHECKSUM_FIELD.name())) {
                this.checksum = jsonObject.optString(CHECKSUM_FIELD.name());
            }
            if (jsonObject.has(SCHEMA_VERSION_FIELD.name())) {
                this.schemaVersion = jsonObject.optInt(SCHEMA_VERSION_FIELD.name());
                this.setSchemaVersionFlag(true);
            }
            // Normal completion; only failures reach the catch below.
            return;
        } catch (Exception e) {
            // Wraps any failure, so callers only need to handle TException.
            throw new org.apache.thrift.TException(e);
        }
    }

    @Override
    public void write(org.json.JSONObject jsonObject) throws org.apache.thrift.TException {
        // validate runs before any key is put.
        validate();
        try {
            if (this.deviceId != null) {
                jsonObject.put(DEVICE_ID_FIELD.name(), this.deviceId);
            }
            // items becomes a JSON array with one object per SessionEvent, in list order.
            if (this.items != null) {
                org.json.JSONArray jItemsArray = new org.json.JSONArray();
                java.util.Enumeration enumeration = this.items.elements();
                while (enumeration.hasMoreElements()) {
                    com.an.analytics.event.SessionEvent item = (com.an.analytics.event.SessionEvent) enumeration.nextElement();
                    org.json.JSONObject itemObject = new org.json.JSONObject();
                    // Each element writes into its own fresh JSONObject, which is then appended.
                    item.write(itemObject);
                    jItemsArray.put(itemObject);
                }
                jsonObject.put(ITEMS_FIELD.name(), jItemsArray);
            }
            if (this.sessionId != null) {
                jsonObject.put(SESSION_ID_FIELD.name(), this.sessionId);
            }
            if (this.userId != null) {
                jsonObject.put(USER_ID_FIELD.name(), this.userId);
            }
            if (this.appVersion != null) {
                jsonObject.put(APP_VERSION_FIELD.name(), this.appVersion);
            }
            // The value is boxed to Integer, so put(String, Object) receives it; the stored value
            // is still the number itself.
            Integer eventType = this.eventType;
            jsonObject.put(EVENT_TYPE_FIELD.name(), eventType);
            if (this.eventName != null) {
                jsonObject.put(EVENT_NAME_FIELD.name(), this.eventName);
            }
            Integer eventCount = this.eventCount;
            jsonObject.put(EVENT_COUNT_FIELD.name(), eventCount);
            if (this.screenName != null) {
                jsonObject.put(SCREEN_NAME_FIELD.name(), this.screenName);
            }
            // long values are boxed to Long the same way.
            Long startTime = this.startTime;
            jsonObject.put(START_TIME_FIELD.name(), startTime);
            Long endTime = this.endTime;
            jsonObject.put(END_TIME_FIELD.name(), endTime);
            if (this.referrer != null) {
                jsonObject.put(REFERRER_FIELD.name(), this.referrer);
            }
            Integer platform = this.platform;
            jsonObject.put(PLATFORM_FIELD.name(), platform);
            if (this.locale != null) {
                jsonObject.put(LOCALE_FIELD.name(), this.locale);
            }
            Long firstSeen = this.firstSeen;
            jsonObject.put(FIRST_SEEN_FIELD.name(), firstSeen);
            Long lastSeen = this.lastSeen;
            jsonObject.put(LAST_SEEN_FIELD.name(), lastSeen);
            if (this.carrier != null) {
                jsonObject.put(CARRIER_FIELD.name(), this.carrier);
            }
            if (this.deviceModel != null) {
                jsonObject.put(DEVICE_MODEL_FIELD.name(), this.deviceModel);
            }
            if (this.manufacturer != null) {
                jsonObject.put(MANUFACTURER_FIELD.name(), this.manufacturer);
            }
            if (this.osVersion != null) {
                jsonObject.put(OS_VERSION_FIELD.name(), this.osVersion);
            }
            if (this.brand != null) {
                jsonObject.put(BRAND_FIELD.name(), this.brand);
            }
            if (this.timeZone != null) {
                jsonObject.put(TIME_ZONE_FIELD.name(), this.timeZone);
            }
            Integer sampleRate = this.sampleRate;
            jsonObject.put(SAMPLE_RATE_FIELD.name(), sampleRate);
            if (this.country != null) {
                jsonObject.put(COUNTRY_FIELD.name(), this.country);
            }
            if (this.region != null) {
                jsonObject.put(REGION_FIELD.name(), this.region);
            }
            if (this.city != null) {
                jsonObject.put(CITY_FIELD.name(), this.city);
            }
            if (this.networkType != null) {
                jsonObject.put(NETWORK_TYPE_FIELD.name(), this.networkType);
            }
            Integer screenWidth = this.screenWidth;
            jsonObject.put(SCREEN_WIDTH_FIELD.name(), screenWidth);
            Integer screenHeight = this.screenHeight;
            jsonObject.put(SCREEN_HEIGHT_FIELD.name(), screenHeight);
            if (this.appName != null) {
                jsonObject.put(APP_NAME_FIELD.name(), this.appName);
            }
            if (this.appId != null) {
                jsonObject.put(APP_ID_FIELD.name(), this.appId);
            }
            if (this.packageName != null) {
                jsonObject.put(PACKAGE_NAME_FIELD.name(), this.packageName);
            }
            if (this.buildId != null) {
                jsonObject.put(BUILD_ID_FIELD.name(), this.buildId);
            }
            if (this.sdkVersion != null) {
                jsonObject.put(SDK_VERSION_FIELD.name(), this.sdkVersion);
            }
            if (this.channel != null) {
                jsonObject.put(CHANNEL_FIELD.name(), this.channel);
            }
            if (this.uuid != null) {
                jsonObject.put(UUID_FIELD.name(), this.uuid);
            }
            // priority is the only primitive put conditionally, mirroring the binary write.
            if (this.hasPriorityFlag()) {
                Integer priority = this.priority;
                jsonObject.put(PRIORITY_FIELD.name(), priority);
            }
            if (this.extraOne != null) {
                jsonObject.put(EXTRA_ONE_FIELD.name(), this.extraOne);
            }
            if (this.extraTwo != null) {
                jsonObject.put(EXTRA_TWO_FIELD.name(), this.extraTwo);
            }
            if (this.extraThree != null) {
                jsonObject.put(EXTRA_THREE_FIELD.name(), this.extraThree);
            }
            if (this.extraFour != null) {
                jsonObject.put(EXTRA_FOUR_FIELD.name(), this.extraFour);
            }
            if (this.extraFive != null) {
                jsonObject.put(EXTRA_FIVE_FIELD.name(), this.extraFive);
            }
            if (this.extraSix != null) {
                jsonObject.put(EXTRA_SIX_FIELD.name(), this.extraSix);
            }
            if (this.extraSeven != null) {
                jsonObject.put(EXTRA_SEVEN_FIELD.name(), this.extraSeven);
            }
            if (this.extraEight != null) {
                jsonObject.put(EXTRA_EIGHT_FIELD.name(), this.extraEight);
            }
            if (this.extraNine != null) {
                jsonObject.put(EXTRA_NINE_FIELD.name(), this.extraNine);
            }
            if (this.extraTen != null) {
                jsonObject.put(EXTRA_TEN_FIELD.name(), this.extraTen);
            }
            if (this.language != null) {
                jsonObject.put(LANGUAGE_FIELD.name(), this.language);
            }
            if (this.hardware != null) {
                jsonObject.put(HARDWARE_FIELD.name(), this.hardware);
            }
            if (this.kernel != null) {
                jsonObject.put(KERNEL_FIELD.name(), this.kernel);
            }
            if (this.radioVersion != null) {
                jsonObject.put(RADIO_VERSION_FIELD.name(), this.radioVersion);
            }
            if (this.batteryInfo != null) {
                jsonObject.put(BATTERY_INFO_FIELD.name(), this.batteryInfo);
            }
            if (this.storageInfo != null) {
                jsonObject.put(STORAGE_INFO_FIELD.name(), this.storageInfo);
            }
            // ipAddress is put after storageInfo, matching the order read(JSONObject) uses.
            if (this.ipAddress != null) {
                jsonObject.put(IP_ADDRESS_FIELD.name(), this.ipAddress);
            }
            Integer clickCount = this.clickCount;
            jsonObject.put(CLICK_COUNT_FIELD.name(), clickCount);
            if (this.label != null) {
                jsonObject.put(LABEL_FIELD.name(), this.label);
            }
            Integer batchSize = this.batchSize;
            jsonObject.put(BATCH_SIZE_FIELD.name(), batchSize);
            Integer retryCount = this.retryCount;
            jsonObject.put(RETRY_COUNT_FIELD.name(), retryCount);
            Integer latencyMs = this.latencyMs;
            jsonObject.put(LATENCY_FIELD.name(), latencyMs);
            Integer memoryUsage = this.memoryUsage;
            jsonObject.put(MEMORY_USAGE_FIELD.name(), memoryUsage);
            Integer cpuUsage = this.cpuUsage;
            jsonObject.put(CPU_USAGE_FIELD.name(), cpuUsage);
            Integer diskUsage = this.diskUsage;
            jsonObject.put(DISK_USAGE_FIELD.name(), diskUsage);
            Integer batteryLevel = this.batteryLevel;
            jsonObject.put(BATTERY_LEVEL_FIELD.name(), batteryLevel);
            Integer networkSpeed = this.networkSpeed;
            jsonObject.put(NETWORK_SPEED_FIELD.name(), networkSpeed);
            Integer frameRate = this.frameRate;
            jsonObject.put(FRAME_RATE_FIELD.name(), frameRate);
            Integer crashCount = this.crashCount;
            jsonObject.put(CRASH_COUNT_FIELD.name(), crashCount);
            Integer errorCount = this.errorCount;
            jsonObject.put(ERROR_COUNT_FIELD.name(), errorCount);
            if (this.payload != null) {
                jsonObject.put(PAYLOAD_FIELD.name(), this.payload);
            }
            if (this.checksum != null) {
                jsonObject.put(CHECKSUM_FIELD.name(), this.checksum);
            }
            // schemaVersion is the last key put.
            Integer schemaVersion = this.schemaVersion;
            jsonObject.put(SCHEMA_VERSION_FIELD.name(), schemaVersion);
            return;
        } catch (Exception e) {
            // Any failure from put or from an item's write surfaces as a TException wrapping the
            // cause.
            throw new org.apache.thrift.TException(e);
        }
    }

    /**
     * Called by both reads and both writes; its body is empty, so it accepts every state,
     * including a record with all values absent.
     */
    public void validate() throws org.apache.thrift.TException {
    }
}
