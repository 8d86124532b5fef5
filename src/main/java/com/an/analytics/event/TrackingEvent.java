/*
 * Holds one analytics event of thirty string fields and seven int fields, and moves it to and from
 * a Thrift TProtocol stream or a JSONObject keyed by each field constant's name(). A string field
 * counts as present while it is non-null. The seven ints share the fieldsSet array, one flag per
 * FLAG_INDEX constant, and setters, clear, the copy constructor and both readers keep those flags
 * current. Both writers call validate, then emit every int whatever its flag and each non-null
 * string, in ascending field id order. Both readers merge into the current state rather than
 * resetting it, so call clear first to decode into an empty event.
 */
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
 * Thrift struct for an analytics event, readable and writable both through a
 * {@link TProtocol} and as a {@link JSONObject}.
 */
public class TrackingEvent implements TBase {
  /**
   * Slots in fieldsSet for the seven int fields: 0 eventType, 1 eventCount, 2 networkType, 3
   * width, 4 height, 5 sampleRate, 6 sequence. Each slot is read and written only by that field's
   * set, unset, isSet and setIsSet methods. The array is sized 7 to match, so a new int field
   * needs both a new index and a longer array.
   */
  private static final int FLAG_INDEX_3 = 3;
  private static final int FLAG_INDEX_4 = 4;
  private static final int FLAG_INDEX_5 = 5;
  private static final int FLAG_INDEX_6 = 6;
  private static final int FLAG_INDEX_0 = 0;
  private static final int FLAG_INDEX_1 = 1;
  private static final int FLAG_INDEX_2 = 2;
  /**
   * Passed to writeStructBegin by write(TProtocol). read(TProtocol) never checks a struct name, so
   * this descriptor affects only what is written.
   */
  private static final TStruct STRUCT_DESC = new TStruct("");

  /**
   * Each constant pairs a wire name with a Thrift type and a numeric field id; the fourth argument
   * comes from CryptoHolder.getInstance(). write(TProtocol) hands the constant to writeFieldBegin,
   * and both JSON methods use its name() as the key, so a name change alters the JSON keys. The id
   * must match its case label in read(TProtocol), which dispatches on ids alone.
   */
  public static final TField SESSION_ID_FIELD = new TField("A1785CB6E6BF7F25CDCC18F03D01FA41", TType.STRING, (short) 1, CryptoHolder.getInstance());
  public static final TField USER_ID_FIELD = new TField("B8B0ED755C001E79D5364ECDC83721A6", TType.STRING, (short) 2, CryptoHolder.getInstance());
  public static final TField DEVICE_ID_FIELD = new TField("693FFCDC2908101453EC3B02D1CCF01A", TType.STRING, (short) 3, CryptoHolder.getInstance());
  /**
   * The first of the seven I32 constants. write(TProtocol) and write(JSONObject) send every I32
   * field on each call, whether or not its isSet flag is raised.
   */
  public static final TField EVENT_TYPE_FIELD = new TField("6DFDE60FD789C08663A98CC23527208A", TType.I32, (short) 4, CryptoHolder.getInstance());
  public static final TField EVENT_NAME_FIELD = new TField("5E423A6C12205826F66D4532ADB0D036", TType.STRING, (short) 5, CryptoHolder.getInstance());
  public static final TField EVENT_COUNT_FIELD = new TField("385DAEC483F9D60E34F2E5BF27458100", TType.I32, (short) 6, CryptoHolder.getInstance());
  public static final TField PAGE_URL_FIELD = new TField("9D12F6FE1214A8444044ADBF4E68E5A9", TType.STRING, (short) 7, CryptoHolder.getInstance());
  /**
   * Ids jump from 7 to 20 here. Gaps are harmless because read(TProtocol) matches exact ids and
   * skips any id it has no case for.
   */
  public static final TField REFERRER_FIELD = new TField("A9DE87C07FF91FE3EABB5DE01B2F0EBA", TType.STRING, (short) 20, CryptoHolder.getInstance());
  public static final TField PAGE_TITLE_FIELD = new TField("985FD62BFEF7259A0E187763020F02DA", TType.STRING, (short) 21, CryptoHolder.getInstance());
  public static final TField APP_VERSION_FIELD = new TField("2EF70DA054511541B26B64397960D29C", TType.STRING, (short) 22, CryptoHolder.getInstance());
  public static final TField OS_VERSION_FIELD = new TField("EF9ECD8F820B64CB5A50A84B13A588B4", TType.STRING, (short) 23, CryptoHolder.getInstance());
  public static final TField DEVICE_MODEL_FIELD = new TField("DAF0411BB25B451FBF1A1EB4295FD661", TType.STRING, (short) 24, CryptoHolder.getInstance());
  public static final TField CARRIER_FIELD = new TField("ABE031155C85121545E59D9B1B4981C1", TType.STRING, (short) 25, CryptoHolder.getInstance());
  public static final TField NETWORK_TYPE_FIELD = new TField("708C6E419AB21A279C9EACE96E8D67A5", TType.I32, (short) 26, CryptoHolder.getInstance());
  public static final TField COUNTRY_FIELD = new TField("D21B3EDDAA40BE6D55EBC3D102F30BFF", TType.STRING, (short) 27, CryptoHolder.getInstance());
  public static final TField REGION_FIELD = new TField("E6631797DB1E84A607D14C4DECE929DD", TType.STRING, (short) 28, CryptoHolder.getInstance());
  public static final TField CITY_FIELD = new TField("7F0F5DE17AA9F75FE3BA4BC26CC4F895", TType.STRING, (short) 29, CryptoHolder.getInstance());
  /**
   * Declared between city (29) and language (30) but carries id 50. Both writers therefore emit
   * locale after experimentId (47), while compareTo and matches test it in declaration order,
   * before language.
   */
  public static final TField LOCALE_FIELD = new TField("65F6697D55C40991B6E7119947EBE9EB", TType.STRING, (short) 50, CryptoHolder.getInstance());
  public static final TField LANGUAGE_FIELD = new TField("CD939184798D61313913C25977791F1A", TType.STRING, (short) 30, CryptoHolder.getInstance());
  public static final TField WIDTH_FIELD = new TField("5699753049FD350A1A2ADA67195CCDCF", TType.I32, (short) 31, CryptoHolder.getInstance());
  public static final TField HEIGHT_FIELD = new TField("7720DB23DAAD4CB95E22FB641585FFEA", TType.I32, (short) 32, CryptoHolder.getInstance());
  /**
   * The seven custom dimensions take ids 93 to 99, one apiece. They are written after signature
   * (82) and before sequence (100).
   */
  public static final TField CUSTOM_DIMENSION_1_FIELD = new TField("9D7FD17A6FF0CE1A1D55F755EDDF5F86", TType.STRING, (short) 93, CryptoHolder.getInstance());
  public static final TField CUSTOM_DIMENSION_2_FIELD = new TField("8BC1C822C510EFEEEA8D2426C7991EF5", TType.STRING, (short) 94, CryptoHolder.getInstance());
  public static final TField CUSTOM_DIMENSION_3_FIELD = new TField("B2934429A0198DE39C39A49F4C95D601", TType.STRING, (short) 95, CryptoHolder.getInstance());
  public static final TField CUSTOM_DIMENSION_4_FIELD = new TField("D3E2791DE84EB8C93C2506A3BAD20679", TType.STRING, (short) 96, CryptoHolder.getInstance());
  public static final TField CUSTOM_DIMENSION_5_FIELD = new TField("D74B3A79D996D2B26B318714BD521CAE", TType.STRING, (short) 97, CryptoHolder.getInstance());
  public static final TField CUSTOM_DIMENSION_6_FIELD = new TField("652C067CD9286C66B0BE665D3E592C0E", TType.STRING, (short) 98, CryptoHolder.getInstance());
  public static final TField CUSTOM_DIMENSION_7_FIELD = new TField("5DA9FC7705493B3823CDF8BE38168170", TType.STRING, (short) 99, CryptoHolder.getInstance());
  /**
   * Campaign source and medium carry the two highest ids, 101 and 102, so both writers emit them
   * last, after sequence.
   */
  public static final TField CAMPAIGN_SOURCE_FIELD = new TField("3BCF4A33AEE7EFAF89CD288781A5282D", TType.STRING, (short) 101, CryptoHolder.getInstance());
  public static final TField CAMPAIGN_MEDIUM_FIELD = new TField("5FD8A45CBCDF84A64360BF1E3711967C", TType.STRING, (short) 102, CryptoHolder.getInstance());
  /**
   * Start and end times are STRING fields with ids 40 and 41. They are written between height (32)
   * and experimentId (47), although they are declared after the campaign fields.
   */
  public static final TField START_TIME_FIELD = new TField("D8CA7D00FB5915E6FB8FC4A721ED0687", TType.STRING, (short) 40, CryptoHolder.getInstance());
  public static final TField END_TIME_FIELD = new TField("8E413D6EE465D58930560652C0545497", TType.STRING, (short) 41, CryptoHolder.getInstance());
  public static final TField EXPERIMENT_ID_FIELD = new TField("31B701D15D6F2C6D2B7A728C5715A2A2", TType.STRING, (short) 47, CryptoHolder.getInstance());
  /**
   * I32 with id 80. Like the other ints, it is always written; its presence only shows through
   * isSetSampleRate and compareTo.
   */
  public static final TField SAMPLE_RATE_FIELD = new TField("E2CB25010D7190CD0B966B6A8F2C5111", TType.I32, (short) 80, CryptoHolder.getInstance());
  public static final TField PAYLOAD_FIELD = new TField("2D8CD3D5521342CD71934992288E9A5F", TType.STRING, (short) 81, CryptoHolder.getInstance());
  public static final TField SIGNATURE_FIELD = new TField("270BFD086E539A404760B8BE01B5863C", TType.STRING, (short) 82, CryptoHolder.getInstance());
  /**
   * Id 100 places sequence between custom dimension 7 (99) and campaignSource (101) in the write
   * order, while compareTo tests it last of all fields.
   */
  public static final TField SEQUENCE_FIELD = new TField("8CC167C7058AFAB37B0428B85B7B181E", TType.I32, (short) 100, CryptoHolder.getInstance());

  // "is set" flags for the int fields, indexed by the FLAG_INDEX_* constants
  private boolean[] fieldsSet = new boolean[7];

  /**
   * Wire id 1. Present while non-null, and write, matches and compareTo all test it that way.
   */
  private String sessionId;

  /**
   * Wire id 2. Presence is nullness, so setUserId(null) and unsetUserId leave the event in the
   * same state.
   */
  private String userId;

  /**
   * Wire id 3. compareTo orders by it third, after sessionId and userId.
   */
  private String deviceId;

  /**
   * Wire id 4. An int cannot be null and 0 may be a real value, so presence is held in
   * fieldsSet[FLAG_INDEX_0] instead.
   */
  private int eventType;

  /**
   * Wire id 5. A plain nullable string with no flag of its own.
   */
  private String eventName;

  /**
   * Wire id 6. Its presence flag is fieldsSet[FLAG_INDEX_1].
   */
  private int eventCount;

  /**
   * Wire id 7, the last of the low ids before the jump to 20.
   */
  private String pageUrl;

  /**
   * Wire id 20, read under case 20 in read(TProtocol).
   */
  private String referrer;

  /**
   * Wire id 21. Present while non-null.
   */
  private String pageTitle;

  /**
   * Wire id 22. Compared and written only when non-null.
   */
  private String appVersion;

  /**
   * Wire id 23.
   */
  private String osVersion;

  /**
   * Wire id 24.
   */
  private String deviceModel;

  /**
   * Wire id 25, the last string before the networkType int.
   */
  private String carrier;

  /**
   * Wire id 26. Its presence flag is fieldsSet[FLAG_INDEX_2].
   */
  private int networkType;

  /**
   * Wire id 27, first of the three location strings with ids 27 to 29.
   */
  private String country;

  /**
   * Wire id 28.
   */
  private String region;

  /**
   * Wire id 29.
   */
  private String city;

  /**
   * Wire id 50, well above its neighbours. It is written after experimentId but compared before
   * language.
   */
  private String locale;

  /**
   * Wire id 30.
   */
  private String language;

  /**
   * Wire id 31. Its presence flag is fieldsSet[FLAG_INDEX_3].
   */
  private int width;

  /**
   * Wire id 32. Its presence flag is fieldsSet[FLAG_INDEX_4].
   */
  private int height;

  /**
   * Wire id 93, first of seven dimension strings with consecutive ids up to 99.
   */
  private String customDimension1;

  /**
   * Wire id 94.
   */
  private String customDimension2;

  /**
   * Wire id 95.
   */
  private String customDimension3;

  /**
   * Wire id 96.
   */
  private String customDimension4;

  /**
   * Wire id 97.
   */
  private String customDimension5;

  /**
   * Wire id 98.
   */
  private String customDimension6;

  /**
   * Wire id 99.
   */
  private String customDimension7;

  /**
   * Wire id 101.
   */
  private String campaignSource;

  /**
   * Wire id 102, the highest id in the struct.
   */
  private String campaignMedium;

  /**
   * Wire id 40. Kept as text and never parsed by this class.
   */
  private String startTime;

  /**
   * Wire id 41. Like startTime, stored and compared as a plain string.
   */
  private String endTime;

  /**
   * Wire id 47.
   */
  private String experimentId;

  /**
   * Wire id 80. Its presence flag is fieldsSet[FLAG_INDEX_5].
   */
  private int sampleRate;

  /**
   * Wire id 81.
   */
  private String payload;

  /**
   * Wire id 82.
   */
  private String signature;

  /**
   * Wire id 100. Its presence flag is fieldsSet[FLAG_INDEX_6].
   */
  private int sequence;

  /**
   * Leaves every string null, every int 0 and all seven flags false, the same state clear
   * produces.
   */
  public TrackingEvent() {
  }

  /**
   * Copies another event field by field. Strings are shared references, and since String is
   * immutable, a later setter call on either event does not change the other. A null argument
   * throws NullPointerException at the first dereference.
   */
  public TrackingEvent(
      TrackingEvent other) {
    boolean[] otherBitField = other.fieldsSet;
    // Copies the flags before the values. arraycopy uses the source length, so both arrays must
    // keep the same length of 7.
    System.arraycopy(otherBitField, 0, fieldsSet, 0, otherBitField.length);
    // The isSet guard only skips copying a null, which the new object's field already holds, so
    // the result is the same as a direct assignment.
    if (other.isSetSessionId()) {
      this.sessionId = other.sessionId;
    }
    if (other.isSetUserId()) {
      this.userId = other.userId;
    }
    if (other.isSetDeviceId()) {
      this.deviceId = other.deviceId;
    }
    // Int values are copied unconditionally. Whether they count as set comes from the flags copied
    // above.
    this.eventType = other.eventType;
    if (other.isSetEventName()) {
      this.eventName = other.eventName;
    }
    this.eventCount = other.eventCount;
    if (other.isSetPageUrl()) {
      this.pageUrl = other.pageUrl;
    }
    if (other.isSetReferrer()) {
      this.referrer = other.referrer;
    }
    if (other.isSetPageTitle()) {
      this.pageTitle = other.pageTitle;
    }
    if (other.isSetAppVersion()) {
      this.appVersion = other.appVersion;
    }
    if (other.isSetOsVersion()) {
      this.osVersion = other.osVersion;
    }
    if (other.isSetDeviceModel()) {
      this.deviceModel = other.deviceModel;
    }
    if (other.isSetCarrier()) {
      this.carrier = other.carrier;
    }
    this.networkType = other.networkType;
    if (other.isSetCountry()) {
      this.country = other.country;
    }
    if (other.isSetRegion()) {
      this.region = other.region;
    }
    if (other.isSetCity()) {
      this.city = other.city;
    }
    if (other.isSetLocale()) {
      this.locale = other.locale;
    }
    if (other.isSetLanguage()) {
      this.language = other.language;
    }
    // Width and height go over together with no guard, like the other ints.
    this.width = other.width;
    this.height = other.height;
    if (other.isSetCustomDimension1()) {
      this.customDimension1 = other.customDimension1;
    }
    if (other.isSetCustomDimension2()) {
      this.customDimension2 = other.customDimension2;
    }
    if (other.isSetCustomDimension3()) {
      this.customDimension3 = other.customDimension3;
    }
    if (other.isSetCustomDimension4()) {
      this.customDimension4 = other.customDimension4;
    }
    if (other.isSetCustomDimension5()) {
      this.customDimension5 = other.customDimension5;
    }
    if (other.isSetCustomDimension6()) {
      this.customDimension6 = other.customDimension6;
    }
    if (other.isSetCustomDimension7()) {
      this.customDimension7 = other.customDimension7;
    }
    if (other.isSetCampaignSource()) {
      this.campaignSource = other.campaignSource;
    }
    if (other.isSetCampaignMedium()) {
      this.campaignMedium = other.campaignMedium;
    }
    if (other.isSetStartTime()) {
      this.startTime = other.startTime;
    }
    if (other.isSetEndTime()) {
      this.endTime = other.endTime;
    }
    if (other.isSetExperimentId()) {
      this.experimentId = other.experimentId;
    }
    this.sampleRate = other.sampleRate;
    if (other.isSetPayload()) {
      this.payload = other.payload;
    }
    if (other.isSetSignature()) {
      this.signature = other.signature;
    }
    this.sequence = other.sequence;
  }

  /**
   * Assigns every field in one call and raises all seven int flags, so write and compareTo treat
   * the ints as present even when 0 is passed. A string passed as null stays unset.
   */
  public TrackingEvent(
      String sessionId,
      String userId,
      String deviceId,
      int eventType,
      String eventName,
      int eventCount,
      String pageUrl,
      String referrer,
      String pageTitle,
      String appVersion,
      String osVersion,
      String deviceModel,
      String carrier,
      int networkType,
      String country,
      String region,
      String city,
      String locale,
      String language,
      int width,
      int height,
      String customDimension1,
      String customDimension2,
      String customDimension3,
      String customDimension4,
      String customDimension5,
      String customDimension6,
      String customDimension7,
      String campaignSource,
      String campaignMedium,
      String startTime,
      String endTime,
      String experimentId,
      int sampleRate,
      String payload,
      String signature,
      int sequence) {
    this();
    this.sessionId = sessionId;
    this.userId = userId;
    this.deviceId = deviceId;
    this.eventType = eventType;
    // Each int assignment is paired with its flag, so an int passed as 0 still counts as set
    // afterwards.
    setEventTypeIsSet(true);
    this.eventName = eventName;
    this.eventCount = eventCount;
    setEventCountIsSet(true);
    this.pageUrl = pageUrl;
    this.referrer = referrer;
    this.pageTitle = pageTitle;
    this.appVersion = appVersion;
    this.osVersion = osVersion;
    this.deviceModel = deviceModel;
    this.carrier = carrier;
    this.networkType = networkType;
    setNetworkTypeIsSet(true);
    this.country = country;
    this.region = region;
    this.city = city;
    this.locale = locale;
    this.language = language;
    this.width = width;
    setWidthIsSet(true);
    this.height = height;
    setHeightIsSet(true);
    this.customDimension1 = customDimension1;
    this.customDimension2 = customDimension2;
    this.customDimension3 = customDimension3;
    this.customDimension4 = customDimension4;
    this.customDimension5 = customDimension5;
    this.customDimension6 = customDimension6;
    this.customDimension7 = customDimension7;
    this.campaignSource = campaignSource;
    this.campaignMedium = campaignMedium;
    this.startTime = startTime;
    this.endTime = endTime;
    this.experimentId = experimentId;
    this.sampleRate = sampleRate;
    setSampleRateIsSet(true);
    this.payload = payload;
    this.signature = signature;
    this.sequence = sequence;
    setSequenceIsSet(true);
  }

  /**
   * Builds the copy through the copy constructor, so the result matches this event and gets its
   * own flag array.
   */
  public TrackingEvent copy() {
    return new TrackingEvent(this);
  }

  /**
   * Returns the event to the no-argument constructor's state. The int values are zeroed as well as
   * unflagged, so a cleared event still writes seven zero ints, and it matches a fresh instance.
   */
  public void clear() {
    this.sessionId = null;
    this.userId = null;
    this.deviceId = null;
    setEventTypeIsSet(false);
    this.eventType = 0;
    this.eventName = null;
    setEventCountIsSet(false);
    this.eventCount = 0;
    this.pageUrl = null;
    this.referrer = null;
    this.pageTitle = null;
    this.appVersion = null;
    this.osVersion = null;
    this.deviceModel = null;
    this.carrier = null;
    setNetworkTypeIsSet(false);
    this.networkType = 0;
    this.country = null;
    this.region = null;
    this.city = null;
    this.locale = null;
    this.language = null;
    setWidthIsSet(false);
    this.width = 0;
    setHeightIsSet(false);
    this.height = 0;
    this.customDimension1 = null;
    this.customDimension2 = null;
    this.customDimension3 = null;
    this.customDimension4 = null;
    this.customDimension5 = null;
    this.customDimension6 = null;
    this.customDimension7 = null;
    this.campaignSource = null;
    this.campaignMedium = null;
    this.startTime = null;
    this.endTime = null;
    this.experimentId = null;
    setSampleRateIsSet(false);
    this.sampleRate = 0;
    this.payload = null;
    this.signature = null;
    setSequenceIsSet(false);
    this.sequence = 0;
  }

  public String getSessionId() {
    return this.sessionId;
  }

  /**
   * Passing null is the same as unsetSessionId, because presence is nullness.
   */
  public void setSessionId(
      String sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * Once unset, both writers omit id 1 and matches requires the other event to lack it too.
   */
  public void unsetSessionId() {
    this.sessionId = null;
  }

  // Returns true if field sessionId is set (has been assigned a value) and false otherwise
  public boolean isSetSessionId() {
    // Strings have no flag slot; any non-null value counts as present.
    return this.sessionId != null;
  }

  /**
   * Only false has an effect, and it clears the value. Passing true cannot make a string present
   * without a value, so it does nothing.
   */
  public void setSessionIdIsSet(
      boolean value) {
    if (!value) {
      this.sessionId = null;
    }
  }

  public String getUserId() {
    return this.userId;
  }

  /**
   * Any non-null string makes userId present for write, matches and compareTo.
   */
  public void setUserId(
      String userId) {
    this.userId = userId;
  }

  /**
   * Same effect as setUserId(null).
   */
  public void unsetUserId() {
    this.userId = null;
  }

  // Returns true if field userId is set (has been assigned a value) and false otherwise
  public boolean isSetUserId() {
    // Nullness is the whole test; no fieldsSet slot exists for strings.
    return this.userId != null;
  }

  /**
   * Passing true does nothing, since a string becomes present only by holding a value.
   */
  public void setUserIdIsSet(
      boolean value) {
    if (!value) {
      this.userId = null;
    }
  }

  public String getDeviceId() {
    return this.deviceId;
  }

  /**
   * Null here unsets the field, because presence is nullness.
   */
  public void setDeviceId(
      String deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * After this, write(TProtocol) skips id 3 and write(JSONObject) adds no deviceId key.
   */
  public void unsetDeviceId() {
    this.deviceId = null;
  }

  // Returns true if field deviceId is set (has been assigned a value) and false otherwise
  public boolean isSetDeviceId() {
    return this.deviceId != null;
  }

  /**
   * Passing false clears deviceId; passing true changes nothing.
   */
  public void setDeviceIdIsSet(
      boolean value) {
    if (!value) {
      this.deviceId = null;
    }
  }

  public int getEventType() {
    return this.eventType;
  }

  /**
   * Stores the value and raises flag 0, so setEventType(0) still makes the field count as set for
   * compareTo.
   */
  public void setEventType(
      int eventType) {
    this.eventType = eventType;
    setEventTypeIsSet(true);
  }

  /**
   * Lowers only the flag. The previous value stays in eventType, where getEventType, matches and
   * both writers still see it; compareTo is the one reader that goes by the flag.
   */
  public void unsetEventType() {
    fieldsSet[FLAG_INDEX_0] = false;
  }

  // Returns true if field eventType is set (has been assigned a value) and false otherwise
  public boolean isSetEventType() {
    // Reads the flag alone, never the value. After setEventType(5) and then unsetEventType it
    // returns false while getEventType still returns 5.
    return fieldsSet[FLAG_INDEX_0];
  }

  /**
   * Unlike the string variants, true here does mark the field present, without touching its value.
   */
  public void setEventTypeIsSet(
      boolean value) {
    fieldsSet[FLAG_INDEX_0] = value;
  }

  public String getEventName() {
    return this.eventName;
  }

  /**
   * Null here unsets eventName, since it has no separate flag.
   */
  public void setEventName(
      String eventName) {
    this.eventName = eventName;
  }

  /**
   * Sets eventName to null, so the next write leaves out id 5.
   */
  public void unsetEventName() {
    this.eventName = null;
  }

  // Returns true if field eventName is set (has been assigned a value) and false otherwise
  public boolean isSetEventName() {
    return this.eventName != null;
  }

  /**
   * Only false has an effect.
   */
  public void setEventNameIsSet(
      boolean value) {
    if (!value) {
      this.eventName = null;
    }
  }

  public int getEventCount() {
    return this.eventCount;
  }

  /**
   * Stores the value and raises flag 1.
   */
  public void setEventCount(
      int eventCount) {
    this.eventCount = eventCount;
    setEventCountIsSet(true);
  }

  /**
   * Clears flag 1 but keeps the number, which both writers still emit.
   */
  public void unsetEventCount() {
    fieldsSet[FLAG_INDEX_1] = false;
  }

  // Returns true if field eventCount is set (has been assigned a value) and false otherwise
  public boolean isSetEventCount() {
    // True after setEventCount, the full constructor, a read that found id 6, or
    // setEventCountIsSet(true).
    return fieldsSet[FLAG_INDEX_1];
  }

  /**
   * Can mark eventCount present without assigning it, leaving whatever value it already holds.
   */
  public void setEventCountIsSet(
      boolean value) {
    fieldsSet[FLAG_INDEX_1] = value;
  }

  public String getPageUrl() {
    return this.pageUrl;
  }

  /**
   * Null here unsets pageUrl.
   */
  public void setPageUrl(
      String pageUrl) {
    this.pageUrl = pageUrl;
  }

  /**
   * Afterwards matches treats pageUrl as absent, and it equals another event only if that one
   * lacks it too.
   */
  public void unsetPageUrl() {
    this.pageUrl = null;
  }

  // Returns true if field pageUrl is set (has been assigned a value) and false otherwise
  public boolean isSetPageUrl() {
    return this.pageUrl != null;
  }

  /**
   * Passing true is a no-op for string fields.
   */
  public void setPageUrlIsSet(
      boolean value) {
    if (!value) {
      this.pageUrl = null;
    }
  }

  public String getReferrer() {
    return this.referrer;
  }

  /**
   * Null here unsets referrer.
   */
  public void setReferrer(
      String referrer) {
    this.referrer = referrer;
  }

  /**
   * The next write omits id 20.
   */
  public void unsetReferrer() {
    this.referrer = null;
  }

  // Returns true if field referrer is set (has been assigned a value) and false otherwise
  public boolean isSetReferrer() {
    return this.referrer != null;
  }

  /**
   * Only false clears the value.
   */
  public void setReferrerIsSet(
      boolean value) {
    if (!value) {
      this.referrer = null;
    }
  }

  public String getPageTitle() {
    return this.pageTitle;
  }

  /**
   * Null here unsets pageTitle.
   */
  public void setPageTitle(
      String pageTitle) {
    this.pageTitle = pageTitle;
  }

  /**
   * Makes pageTitle sort before any event that has one in compareTo.
   */
  public void unsetPageTitle() {
    this.pageTitle = null;
  }

  // Returns true if field pageTitle is set (has been assigned a value) and false otherwise
  public boolean isSetPageTitle() {
    return this.pageTitle != null;
  }

  /**
   * Passing true leaves pageTitle as it is.
   */
  public void setPageTitleIsSet(
      boolean value) {
    if (!value) {
      this.pageTitle = null;
    }
  }

  public String getAppVersion() {
    return this.appVersion;
  }

  /**
   * Null here unsets appVersion.
   */
  public void setAppVersion(
      String appVersion) {
    this.appVersion = appVersion;
  }

  /**
   * Removes id 22 from later writes.
   */
  public void unsetAppVersion() {
    this.appVersion = null;
  }

  // Returns true if field appVersion is set (has been assigned a value) and false otherwise
  public boolean isSetAppVersion() {
    return this.appVersion != null;
  }

  /**
   * Only false has an effect.
   */
  public void setAppVersionIsSet(
      boolean value) {
    if (!value) {
      this.appVersion = null;
    }
  }

  public String getOsVersion() {
    return this.osVersion;
  }

  /**
   * Null here unsets osVersion.
   */
  public void setOsVersion(
      String osVersion) {
    this.osVersion = osVersion;
  }

  /**
   * The next write leaves out id 23.
   */
  public void unsetOsVersion() {
    this.osVersion = null;
  }

  // Returns true if field osVersion is set (has been assigned a value) and false otherwise
  public boolean isSetOsVersion() {
    return this.osVersion != null;
  }

  /**
   * Passing true does nothing.
   */
  public void setOsVersionIsSet(
      boolean value) {
    if (!value) {
      this.osVersion = null;
    }
  }

  public String getDeviceModel() {
    return this.deviceModel;
  }

  /**
   * Null here unsets deviceModel.
   */
  public void setDeviceModel(
      String deviceModel) {
    this.deviceModel = deviceModel;
  }

  /**
   * The next write leaves out id 24.
   */
  public void unsetDeviceModel() {
    this.deviceModel = null;
  }

  // Returns true if field deviceModel is set (has been assigned a value) and false otherwise
  public boolean isSetDeviceModel() {
    return this.deviceModel != null;
  }

  /**
   * Only false clears the value.
   */
  public void setDeviceModelIsSet(
      boolean value) {
    if (!value) {
      this.deviceModel = null;
    }
  }

  public String getCarrier() {
    return this.carrier;
  }

  /**
   * Null here unsets carrier.
   */
  public void setCarrier(
      String carrier) {
    this.carrier = carrier;
  }

  /**
   * The next write leaves out id 25.
   */
  public void unsetCarrier() {
    this.carrier = null;
  }

  // Returns true if field carrier is set (has been assigned a value) and false otherwise
  public boolean isSetCarrier() {
    return this.carrier != null;
  }

  /**
   * Passing true does nothing.
   */
  public void setCarrierIsSet(
      boolean value) {
    if (!value) {
      this.carrier = null;
    }
  }

  public int getNetworkType() {
    return this.networkType;
  }

  /**
   * Stores the value and raises flag 2.
   */
  public void setNetworkType(
      int networkType) {
    this.networkType = networkType;
    setNetworkTypeIsSet(true);
  }

  /**
   * Lowers flag 2 only; networkType keeps its value and is still written.
   */
  public void unsetNetworkType() {
    fieldsSet[FLAG_INDEX_2] = false;
  }

  // Returns true if field networkType is set (has been assigned a value) and false otherwise
  public boolean isSetNetworkType() {
    // Answers from fieldsSet[FLAG_INDEX_2] rather than the stored number.
    return fieldsSet[FLAG_INDEX_2];
  }

  /**
   * True marks the current value as present, even if it is the default 0.
   */
  public void setNetworkTypeIsSet(
      boolean value) {
    fieldsSet[FLAG_INDEX_2] = value;
  }

  public String getCountry() {
    return this.country;
  }

  /**
   * Null here unsets country.
   */
  public void setCountry(
      String country) {
    this.country = country;
  }

  /**
   * The next write leaves out id 27.
   */
  public void unsetCountry() {
    this.country = null;
  }

  // Returns true if field country is set (has been assigned a value) and false otherwise
  public boolean isSetCountry() {
    return this.country != null;
  }

  /**
   * Only false has an effect.
   */
  public void setCountryIsSet(
      boolean value) {
    if (!value) {
      this.country = null;
    }
  }

  public String getRegion() {
    return this.region;
  }

  /**
   * Null here unsets region.
   */
  public void setRegion(
      String region) {
    this.region = region;
  }

  /**
   * The next write leaves out id 28.
   */
  public void unsetRegion() {
    this.region = null;
  }

  // Returns true if field region is set (has been assigned a value) and false otherwise
  public boolean isSetRegion() {
    return this.region != null;
  }

  /**
   * Passing true is a no-op.
   */
  public void setRegionIsSet(
      boolean value) {
    if (!value) {
      this.region = null;
    }
  }

  public String getCity() {
    return this.city;
  }

  /**
   * Null here unsets city.
   */
  public void setCity(
      String city) {
    this.city = city;
  }

  /**
   * The next write leaves out id 29.
   */
  public void unsetCity() {
    this.city = null;
  }

  // Returns true if field city is set (has been assigned a value) and false otherwise
  public boolean isSetCity() {
    return this.city != null;
  }

  /**
   * Only false clears the value.
   */
  public void setCityIsSet(
      boolean value) {
    if (!value) {
      this.city = null;
    }
  }

  public String getLocale() {
    return this.locale;
  }

  /**
   * Null here unsets locale.
   */
  public void setLocale(
      String locale) {
    this.locale = locale;
  }

  /**
   * The next write leaves out id 50.
   */
  public void unsetLocale() {
    this.locale = null;
  }

  // Returns true if field locale is set (has been assigned a value) and false otherwise
  public boolean isSetLocale() {
    return this.locale != null;
  }

  /**
   * Passing true does nothing.
   */
  public void setLocaleIsSet(
      boolean value) {
    if (!value) {
      this.locale = null;
    }
  }

  public String getLanguage() {
    return this.language;
  }

  /**
   * Null here unsets language.
   */
  public void setLanguage(
      String language) {
    this.language = language;
  }

  /**
   * The next write leaves out id 30.
   */
  public void unsetLanguage() {
    this.language = null;
  }

  // Returns true if field language is set (has been assigned a value) and false otherwise
  public boolean isSetLanguage() {
    return this.language != null;
  }

  /**
   * Only false has an effect.
   */
  public void setLanguageIsSet(
      boolean value) {
    if (!value) {
      this.language = null;
    }
  }

  public int getWidth() {
    return this.width;
  }

  /**
   * Stores the value and raises flag 3.
   */
  public void setWidth(
      int width) {
    this.width = width;
    setWidthIsSet(true);
  }

  /**
   * Lowers flag 3 but leaves the number, which is still written as id 31.
   */
  public void unsetWidth() {
    fieldsSet[FLAG_INDEX_3] = false;
  }

  // Returns true if field width is set (has been assigned a value) and false otherwise
  public boolean isSetWidth() {
    // Reads fieldsSet[FLAG_INDEX_3] only.
    return fieldsSet[FLAG_INDEX_3];
  }

  /**
   * Passing true marks width present without assigning it.
   */
  public void setWidthIsSet(
      boolean value) {
    fieldsSet[FLAG_INDEX_3] = value;
  }

  public int getHeight() {
    return this.height;
  }

  /**
   * Stores the value and raises flag 4.
   */
  public void setHeight(
      int height) {
    this.height = height;
    setHeightIsSet(true);
  }

  /**
   * Lowers flag 4; height is still written with its last value.
   */
  public void unsetHeight() {
    fieldsSet[FLAG_INDEX_4] = false;
  }

  // Returns true if field height is set (has been assigned a value) and false otherwise
  public boolean isSetHeight() {
    // Reads fieldsSet[FLAG_INDEX_4] only.
    return fieldsSet[FLAG_INDEX_4];
  }

  /**
   * Passing true marks height present without assigning it.
   */
  public void setHeightIsSet(
      boolean value) {
    fieldsSet[FLAG_INDEX_4] = value;
  }

  public String getCustomDimension1() {
    return this.customDimension1;
  }

  /**
   * Null here unsets the first custom dimension.
   */
  public void setCustomDimension1(
      String customDimension1) {
    this.customDimension1 = customDimension1;
  }

  /**
   * The next write leaves out id 93.
   */
  public void unsetCustomDimension1() {
    this.customDimension1 = null;
  }

  // Returns true if field customDimension1 is set (has been assigned a value) and false otherwise
  public boolean isSetCustomDimension1() {
    return this.customDimension1 != null;
  }

  /**
   * Passing true does nothing for string fields.
   */
  public void setCustomDimension1IsSet(
      boolean value) {
    if (!value) {
      this.customDimension1 = null;
    }
  }

  public String getCustomDimension2() {
    return this.customDimension2;
  }

  /**
   * Null here unsets the second custom dimension.
   */
  public void setCustomDimension2(
      String customDimension2) {
    this.customDimension2 = customDimension2;
  }

  /**
   * The next write leaves out id 94.
   */
  public void unsetCustomDimension2() {
    this.customDimension2 = null;
  }

  // Returns true if field customDimension2 is set (has been assigned a value) and false otherwise
  public boolean isSetCustomDimension2() {
    return this.customDimension2 != null;
  }

  public void setCustomDimension2IsSet(
      boolean value) {
    if (!value) {
      this.customDimension2 = null;
    }
  }

  public String getCustomDimension3() {
    return this.customDimension3;
  }

  /**
   * Null here unsets the third custom dimension.
   */
  public void setCustomDimension3(
      String customDimension3) {
    this.customDimension3 = customDimension3;
  }

  /**
   * The next write leaves out id 95.
   */
  public void unsetCustomDimension3() {
    this.customDimension3 = null;
  }

  // Returns true if field customDimension3 is set (has been assigned a value) and false otherwise
  public boolean isSetCustomDimension3() {
    return this.customDimension3 != null;
  }

  public void setCustomDimension3IsSet(
      boolean value) {
    if (!value) {
      this.customDimension3 = null;
    }
  }

  public String getCustomDimension4() {
    return this.customDimension4;
  }

  /**
   * Null here unsets the fourth custom dimension.
   */
  public void setCustomDimension4(
      String customDimension4) {
    this.customDimension4 = customDimension4;
  }

  /**
   * The next write leaves out id 96.
   */
  public void unsetCustomDimension4() {
    this.customDimension4 = null;
  }

  // Returns true if field customDimension4 is set (has been assigned a value) and false otherwise
  public boolean isSetCustomDimension4() {
    return this.customDimension4 != null;
  }

  public void setCustomDimension4IsSet(
      boolean value) {
    if (!value) {
      this.customDimension4 = null;
    }
  }

  public String getCustomDimension5() {
    return this.customDimension5;
  }

  /**
   * Null here unsets the fifth custom dimension.
   */
  public void setCustomDimension5(
      String customDimension5) {
    this.customDimension5 = customDimension5;
  }

  /**
   * The next write leaves out id 97.
   */
  public void unsetCustomDimension5() {
    this.customDimension5 = null;
  }

  // Returns true if field customDimension5 is set (has been assigned a value) and false otherwise
  public boolean isSetCustomDimension5() {
    return this.customDimension5 != null;
  }

  public void setCustomDimension5IsSet(
      boolean value) {
    if (!value) {
      this.customDimension5 = null;
    }
  }

  public String getCustomDimension6() {
    return this.customDimension6;
  }

  /**
   * Null here unsets the sixth custom dimension.
   */
  public void setCustomDimension6(
      String customDimension6) {
    this.customDimension6 = customDimension6;
  }

  /**
   * The next write leaves out id 98.
   */
  public void unsetCustomDimension6() {
    this.customDimension6 = null;
  }

  // Returns true if field customDimension6 is set (has been assigned a value) and false otherwise
  public boolean isSetCustomDimension6() {
    return this.customDimension6 != null;
  }

  public void setCustomDimension6IsSet(
      boolean value) {
    if (!value) {
      this.customDimension6 = null;
    }
  }

  public String getCustomDimension7() {
    return this.customDimension7;
  }

  /**
   * Null here unsets the seventh custom dimension.
   */
  public void setCustomDimension7(
      String customDimension7) {
    this.customDimension7 = customDimension7;
  }

  /**
   * The next write leaves out id 99.
   */
  public void unsetCustomDimension7() {
    this.customDimension7 = null;
  }

  // Returns true if field customDimension7 is set (has been assigned a value) and false otherwise
  public boolean isSetCustomDimension7() {
    return this.customDimension7 != null;
  }

  public void setCustomDimension7IsSet(
      boolean value) {
    if (!value) {
      this.customDimension7 = null;
    }
  }

  public String getCampaignSource() {
    return this.campaignSource;
  }

  /**
   * Null here unsets campaignSource.
   */
  public void setCampaignSource(
      String campaignSource) {
    this.campaignSource = campaignSource;
  }

  /**
   * The next write leaves out id 101.
   */
  public void unsetCampaignSource() {
    this.campaignSource = null;
  }

  // Returns true if field campaignSource is set (has been assigned a value) and false otherwise
  public boolean isSetCampaignSource() {
    return this.campaignSource != null;
  }

  public void setCampaignSourceIsSet(
      boolean value) {
    if (!value) {
      this.campaignSource = null;
    }
  }

  public String getCampaignMedium() {
    return this.campaignMedium;
  }

  /**
   * Null here unsets campaignMedium.
   */
  public void setCampaignMedium(
      String campaignMedium) {
    this.campaignMedium = campaignMedium;
  }

  /**
   * The next write leaves out id 102.
   */
  public void unsetCampaignMedium() {
    this.campaignMedium = null;
  }

  // Returns true if field campaignMedium is set (has been assigned a value) and false otherwise
  public boolean isSetCampaignMedium() {
    return this.campaignMedium != null;
  }

  public void setCampaignMediumIsSet(
      boolean value) {
    if (!value) {
      this.campaignMedium = null;
    }
  }

  public String getStartTime() {
    return this.startTime;
  }

  /**
   * Stored as given; no format is checked.
   */
  public void setStartTime(
      String startTime) {
    this.startTime = startTime;
  }

  /**
   * The next write leaves out id 40.
   */
  public void unsetStartTime() {
    this.startTime = null;
  }

  // Returns true if field startTime is set (has been assigned a value) and false otherwise
  public boolean isSetStartTime() {
    return this.startTime != null;
  }

  public void setStartTimeIsSet(
      boolean value) {
    if (!value) {
      this.startTime = null;
    }
  }

  public String getEndTime() {
    return this.endTime;
  }

  /**
   * Stored as given, with no ordering check against startTime.
   */
  public void setEndTime(
      String endTime) {
    this.endTime = endTime;
  }

  /**
   * The next write leaves out id 41.
   */
  public void unsetEndTime() {
    this.endTime = null;
  }

  // Returns true if field endTime is set (has been assigned a value) and false otherwise
  public boolean isSetEndTime() {
    return this.endTime != null;
  }

  public void setEndTimeIsSet(
      boolean value) {
    if (!value) {
      this.endTime = null;
    }
  }

  public String getExperimentId() {
    return this.experimentId;
  }

  /**
   * Null here unsets experimentId.
   */
  public void setExperimentId(
      String experimentId) {
    this.experimentId = experimentId;
  }

  /**
   * The next write leaves out id 47.
   */
  public void unsetExperimentId() {
    this.experimentId = null;
  }

  // Returns true if field experimentId is set (has been assigned a value) and false otherwise
  public boolean isSetExperimentId() {
    return this.experimentId != null;
  }

  public void setExperimentIdIsSet(
      boolean value) {
    if (!value) {
      this.experimentId = null;
    }
  }

  public int getSampleRate() {
    return this.sampleRate;
  }

  /**
   * Stores the value and raises flag 5.
   */
  public void setSampleRate(
      int sampleRate) {
    this.sampleRate = sampleRate;
    setSampleRateIsSet(true);
  }

  /**
   * Lowers flag 5; sampleRate is still written as id 80 with its last value.
   */
  public void unsetSampleRate() {
    fieldsSet[FLAG_INDEX_5] = false;
  }

  // Returns true if field sampleRate is set (has been assigned a value) and false otherwise
  public boolean isSetSampleRate() {
    // Reads fieldsSet[FLAG_INDEX_5] only.
    return fieldsSet[FLAG_INDEX_5];
  }

  /**
   * Passing true marks sampleRate present without assigning it.
   */
  public void setSampleRateIsSet(
      boolean value) {
    fieldsSet[FLAG_INDEX_5] = value;
  }

  public String getPayload() {
    return this.payload;
  }

  /**
   * Null here unsets payload.
   */
  public void setPayload(
      String payload) {
    this.payload = payload;
  }

  /**
   * The next write leaves out id 81.
   */
  public void unsetPayload() {
    this.payload = null;
  }

  // Returns true if field payload is set (has been assigned a value) and false otherwise
  public boolean isSetPayload() {
    return this.payload != null;
  }

  public void setPayloadIsSet(
      boolean value) {
    if (!value) {
      this.payload = null;
    }
  }

  public String getSignature() {
    return this.signature;
  }

  /**
   * Null here unsets signature.
   */
  public void setSignature(
      String signature) {
    this.signature = signature;
  }

  /**
   * The next write leaves out id 82.
   */
  public void unsetSignature() {
    this.signature = null;
  }

  // Returns true if field signature is set (has been assigned a value) and false otherwise
  public boolean isSetSignature() {
    return this.signature != null;
  }

  public void setSignatureIsSet(
      boolean value) {
    if (!value) {
      this.signature = null;
    }
  }

  public int getSequence() {
    return this.sequence;
  }

  /**
   * Stores the value and raises flag 6, the last slot in fieldsSet.
   */
  public void setSequence(
      int sequence) {
    this.sequence = sequence;
    setSequenceIsSet(true);
  }

  /**
   * Lowers flag 6; sequence is still written as id 100.
   */
  public void unsetSequence() {
    fieldsSet[FLAG_INDEX_6] = false;
  }

  // Returns true if field sequence is set (has been assigned a value) and false otherwise
  public boolean isSetSequence() {
    // Reads fieldsSet[FLAG_INDEX_6] only.
    return fieldsSet[FLAG_INDEX_6];
  }

  /**
   * Passing true marks sequence present without assigning it.
   */
  public void setSequenceIsSet(
      boolean value) {
    fieldsSet[FLAG_INDEX_6] = value;
  }

  /**
   * Accepts any TrackingEvent, subclasses included, through instanceof, and leaves the field
   * comparison to matches.
   */
  public boolean equals(
      Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof TrackingEvent) {
      return this.matches((TrackingEvent) that);
    }
    return false;
  }

  /**
   * Walks the fields in declaration order and returns false at the first difference. Each string
   * must be absent on both sides, or present on both and equal. Ints are compared by value alone,
   * because their present variables are fixed at true, so their isSet flags play no part. For
   * example, two fresh events match, and so does a fresh event against one given setEventType(0).
   */
  public boolean matches(
      TrackingEvent that) {
    // A null argument is unequal rather than an exception.
    if (that == null) {
      return false;
    }
    boolean thisPresent_sessionId = true && this.isSetSessionId();
    boolean thatPresent_sessionId = true && that.isSetSessionId();
    // Both absent skips the check, and exactly one present means unequal. Both present reaches
    // String.equals, which never sees a null here because present means non-null.
    if (thisPresent_sessionId || thatPresent_sessionId) {
      if (!thisPresent_sessionId || !thatPresent_sessionId) {
        return false;
      }
      if (!this.sessionId.equals(that.sessionId)) {
        return false;
      }
    }
    boolean thisPresent_userId = true && this.isSetUserId();
    boolean thatPresent_userId = true && that.isSetUserId();
    if (thisPresent_userId || thatPresent_userId) {
      if (!thisPresent_userId || !thatPresent_userId) {
        return false;
      }
      if (!this.userId.equals(that.userId)) {
        return false;
      }
    }
    boolean thisPresent_deviceId = true && this.isSetDeviceId();
    boolean thatPresent_deviceId = true && that.isSetDeviceId();
    if (thisPresent_deviceId || thatPresent_deviceId) {
      if (!thisPresent_deviceId || !thatPresent_deviceId) {
        return false;
      }
      if (!this.deviceId.equals(that.deviceId)) {
        return false;
      }
    }
    // Int presence is hard-wired to true, so the guard below always passes and only the two values
    // decide.
    boolean thisPresent_eventType = true;
    boolean thatPresent_eventType = true;
    if (thisPresent_eventType || thatPresent_eventType) {
      if (!thisPresent_eventType || !thatPresent_eventType) {
        return false;
      }
      if (this.eventType != that.eventType) {
        return false;
      }
    }
    boolean thisPresent_eventName = true && this.isSetEventName();
    boolean thatPresent_eventName = true && that.isSetEventName();
    if (thisPresent_eventName || thatPresent_eventName) {
      if (!thisPresent_eventName || !thatPresent_eventName) {
        return false;
      }
      if (!this.eventName.equals(that.eventName)) {
        return false;
      }
    }
    // Same fixed presence as eventType: an unset eventCount of 4 still differs from another
    // event's 5.
    boolean thisPresent_eventCount = true;
    boolean thatPresent_eventCount = true;
    if (thisPresent_eventCount || thatPresent_eventCount) {
      if (!thisPresent_eventCount || !thatPresent_eventCount) {
        return false;
      }
      if (this.eventCount != that.eventCount) {
        return false;
      }
    }
    boolean thisPresent_pageUrl = true && this.isSetPageUrl();
    boolean thatPresent_pageUrl = true && that.isSetPageUrl();
    if (thisPresent_pageUrl || thatPresent_pageUrl) {
      if (!thisPresent_pageUrl || !thatPresent_pageUrl) {
        return false;
      }
      if (!this.pageUrl.equals(that.pageUrl)) {
        return false;
      }
    }
    boolean thisPresent_referrer = true && this.isSetReferrer();
    boolean thatPresent_referrer = true && that.isSetReferrer();
    if (thisPresent_referrer || thatPresent_referrer) {
      if (!thisPresent_referrer || !thatPresent_referrer) {
        return false;
      }
      if (!this.referrer.equals(that.referrer)) {
        return false;
      }
    }
    boolean thisPresent_pageTitle = true && this.isSetPageTitle();
    boolean thatPresent_pageTitle = true && that.isSetPageTitle();
    if (thisPresent_pageTitle || thatPresent_pageTitle) {
      if (!thisPresent_pageTitle || !thatPresent_pageTitle) {
        return false;
      }
      if (!this.pageTitle.equals(that.pageTitle)) {
        return false;
      }
    }
    boolean thisPresent_appVersion = true && this.isSetAppVersion();
    boolean thatPresent_appVersion = true && that.isSetAppVersion();
    if (thisPresent_appVersion || thatPresent_appVersion) {
      if (!thisPresent_appVersion || !thatPresent_appVersion) {
        return false;
      }
      if (!this.appVersion.equals(that.appVersion)) {
        return false;
      }
    }
    boolean thisPresent_osVersion = true && this.isSetOsVersion();
    boolean thatPresent_osVersion = true && that.isSetOsVersion();
    if (thisPresent_osVersion || thatPresent_osVersion) {
      if (!thisPresent_osVersion || !thatPresent_osVersion) {
        return false;
      }
      if (!this.osVersion.equals(that.osVersion)) {
        return false;
      }
    }
    boolean thisPresent_deviceModel = true && this.isSetDeviceModel();
    boolean thatPresent_deviceModel = true && that.isSetDeviceModel();
    if (thisPresent_deviceModel || thatPresent_deviceModel) {
      if (!thisPresent_deviceModel || !thatPresent_deviceModel) {
        return false;
      }
      if (!this.deviceModel.equals(that.deviceModel)) {
        return false;
      }
    }
    boolean thisPresent_carrier = true && this.isSetCarrier();
    boolean thatPresent_carrier = true && that.isSetCarrier();
    if (thisPresent_carrier || thatPresent_carrier) {
      if (!thisPresent_carrier || !thatPresent_carrier) {
        return false;
      }
      if (!this.carrier.equals(that.carrier)) {
        return false;
      }
    }
    // networkType is compared by value whatever its flag.
    boolean thisPresent_networkType = true;
    boolean thatPresent_networkType = true;
    if (thisPresent_networkType || thatPresent_networkType) {
      if (!thisPresent_networkType || !thatPresent_networkType) {
        return false;
      }
      if (this.networkType != that.networkType) {
        return false;
      }
    }
    boolean thisPresent_country = true && this.isSetCountry();
    boolean thatPresent_country = true && that.isSetCountry();
    if (thisPresent_country || thatPresent_country) {
      if (!thisPresent_country || !thatPresent_country) {
        return false;
      }
      if (!this.country.equals(that.country)) {
        return false;
      }
    }
    boolean thisPresent_region = true && this.isSetRegion();
    boolean thatPresent_region = true && that.isSetRegion();
    if (thisPresent_region || thatPresent_region) {
      if (!thisPresent_region || !thatPresent_region) {
        return false;
      }
      if (!this.region.equals(that.region)) {
        return false;
      }
    }
    boolean thisPresent_city = true && this.isSetCity();
    boolean thatPresent_city = true && that.isSetCity();
    if (thisPresent_city || thatPresent_city) {
      if (!thisPresent_city || !thatPresent_city) {
        return false;
      }
      if (!this.city.equals(that.city)) {
        return false;
      }
    }
    // locale is checked before language, following declaration order rather than id order.
    boolean thisPresent_locale = true && this.isSetLocale();
    boolean thatPresent_locale = true && that.isSetLocale();
    if (thisPresent_locale || thatPresent_locale) {
      if (!thisPresent_locale || !thatPresent_locale) {
        return false;
      }
      if (!this.locale.equals(that.locale)) {
        return false;
      }
    }
    boolean thisPresent_language = true && this.isSetLanguage();
    boolean thatPresent_language = true && that.isSetLanguage();
    if (thisPresent_language || thatPresent_language) {
      if (!thisPresent_language || !thatPresent_language) {
        return false;
      }
      if (!this.language.equals(that.language)) {
        return false;
      }
    }
    // Width and height are compared by value only, like the other ints.
    boolean thisPresent_width = true;
    boolean thatPresent_width = true;
    if (thisPresent_width || thatPresent_width) {
      if (!thisPresent_width || !thatPresent_width) {
        return false;
      }
      if (this.width != that.width) {
        return false;
      }
    }
    boolean thisPresent_height = true;
    boolean thatPresent_height = true;
    if (thisPresent_height || thatPresent_height) {
      if (!thisPresent_height || !thatPresent_height) {
        return false;
      }
      if (this.height != that.height) {
        return false;
      }
    }
    // The seven custom dimensions follow the same absent-or-equal rule, one block each.
    boolean thisPresent_customDimension1 = true && this.isSetCustomDimension1();
    boolean thatPresent_customDimension1 = true && that.isSetCustomDimension1();
    if (thisPresent_customDimension1 || thatPresent_customDimension1) {
      if (!thisPresent_customDimension1 || !thatPresent_customDimension1) {
        return false;
      }
      if (!this.customDimension1.equals(that.customDimension1)) {
        return false;
      }
    }
    boolean thisPresent_customDimension2 = true && this.isSetCustomDimension2();
    boolean thatPresent_customDimension2 = true && that.isSetCustomDimension2();
    if (thisPresent_customDimension2 || thatPresent_customDimension2) {
      if (!thisPresent_customDimension2 || !thatPresent_customDimension2) {
        return false;
      }
      if (!this.customDimension2.equals(that.customDimension2)) {
        return false;
      }
    }
    boolean thisPresent_customDimension3 = true && this.isSetCustomDimension3();
    boolean thatPresent_customDimension3 = true && that.isSetCustomDimension3();
    if (thisPresent_customDimension3 || thatPresent_customDimension3) {
      if (!thisPresent_customDimension3 || !thatPresent_customDimension3) {
        return false;
      }
      if (!this.customDimension3.equals(that.customDimension3)) {
        return false;
      }
    }
    boolean thisPresent_customDimension4 = true && this.isSetCustomDimension4();
    boolean thatPresent_customDimension4 = true && that.isSetCustomDimension4();
    if (thisPresent_customDimension4 || thatPresent_customDimension4) {
      if (!thisPresent_customDimension4 || !thatPresent_customDimension4) {
        return false;
      }
      if (!this.customDimension4.equals(that.customDimension4)) {
        return false;
      }
    }
    boolean thisPresent_customDimension5 = true && this.isSetCustomDimension5();
    boolean thatPresent_customDimension5 = true && that.isSetCustomDimension5();
    if (thisPresent_customDimension5 || thatPresent_customDimension5) {
      if (!thisPresent_customDimension5 || !thatPresent_customDimension5) {
        return false;
      }
      if (!this.customDimension5.equals(that.customDimension5)) {
        return false;
      }
    }
    boolean thisPresent_customDimension6 = true && this.isSetCustomDimension6();
    boolean thatPresent_customDimension6 = true && that.isSetCustomDimension6();
    if (thisPresent_customDimension6 || thatPresent_customDimension6) {
      if (!thisPresent_customDimension6 || !thatPresent_customDimension6) {
        return false;
      }
      if (!this.customDimension6.equals(that.customDimension6)) {
        return false;
      }
    }
    boolean thisPresent_customDimension7 = true && this.isSetCustomDimension7();
    boolean thatPresent_customDimension7 = true && that.isSetCustomDimension7();
    if (thisPresent_customDimension7 || thatPresent_customDimension7) {
      if (!thisPresent_customDimension7 || !thatPresent_customDimension7) {
        return false;
      }
      if (!this.customDimension7.equals(that.customDimension7)) {
        return false;
      }
    }
    boolean thisPresent_campaignSource = true && this.isSetCampaignSource();
    boolean thatPresent_campaignSource = true && that.isSetCampaignSource();
    if (thisPresent_campaignSource || thatPresent_campaignSource) {
      if (!thisPresent_campaignSource || !thatPresent_campaignSource) {
        return false;
      }
      if (!this.campaignSource.equals(that.campaignSource)) {
        return false;
      }
    }
    boolean thisPresent_campaignMedium = true && this.isSetCampaignMedium();
    boolean thatPresent_campaignMedium = true && that.isSetCampaignMedium();
    if (thisPresent_campaignMedium || thatPresent_campaignMedium) {
      if (!thisPresent_campaignMedium || !thatPresent_campaignMedium) {
        return false;
      }
      if (!this.campaignMedium.equals(that.campaignMedium)) {
        return false;
      }
    }
    boolean thisPresent_startTime = true && this.isSetStartTime();
    boolean thatPresent_startTime = true && that.isSetStartTime();
    if (thisPresent_startTime || thatPresent_startTime) {
      if (!thisPresent_startTime || !thatPresent_startTime) {
        return false;
      }
      if (!this.startTime.equals(that.startTime)) {
        return false;
      }
    }
    boolean thisPresent_endTime = true && this.isSetEndTime();
    boolean thatPresent_endTime = true && that.isSetEndTime();
    if (thisPresent_endTime || thatPresent_endTime) {
      if (!thisPresent_endTime || !thatPresent_endTime) {
        return false;
      }
      if (!this.endTime.equals(that.endTime)) {
        return false;
      }
    }
    boolean thisPresent_experimentId = true && this.isSetExperimentId();
    boolean thatPresent_experimentId = true && that.isSetExperimentId();
    if (thisPresent_experimentId || thatPresent_experimentId) {
      if (!thisPresent_experimentId || !thatPresent_experimentId) {
        return false;
      }
      if (!this.experimentId.equals(that.experimentId)) {
        return false;
      }
    }
    // sampleRate is compared by value whatever its flag.
    boolean thisPresent_sampleRate = true;
    boolean thatPresent_sampleRate = true;
    if (thisPresent_sampleRate || thatPresent_sampleRate) {
      if (!thisPresent_sampleRate || !thatPresent_sampleRate) {
        return false;
      }
      if (this.sampleRate != that.sampleRate) {
        return false;
      }
    }
    boolean thisPresent_payload = true && this.isSetPayload();
    boolean thatPresent_payload = true && that.isSetPayload();
    if (thisPresent_payload || thatPresent_payload) {
      if (!thisPresent_payload || !thatPresent_payload) {
        return false;
      }
      if (!this.payload.equals(that.payload)) {
        return false;
      }
    }
    boolean thisPresent_signature = true && this.isSetSignature();
    boolean thatPresent_signature = true && that.isSetSignature();
    if (thisPresent_signature || thatPresent_signature) {
      if (!thisPresent_signature || !thatPresent_signature) {
        return false;
      }
      if (!this.signature.equals(that.signature)) {
        return false;
      }
    }
    // The last check. Reaching the return below means every field passed.
    boolean thisPresent_sequence = true;
    boolean thatPresent_sequence = true;
    if (thisPresent_sequence || thatPresent_sequence) {
      if (!thisPresent_sequence || !thatPresent_sequence) {
        return false;
      }
      if (this.sequence != that.sequence) {
        return false;
      }
    }
    return true;
  }

  /**
   * A constant result keeps hashCode consistent with matches, because events that match always get
   * the same hash.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders events field by field in declaration order, which is not id order: locale (50) comes
   * before language (30). For each field an unset value sorts before a set one, and values are
   * compared only when both are set. Int fields go by their flags here, unlike in matches. A null
   * argument throws NullPointerException from getClass.
   */
  public int compareTo(
      Object other) {
    // Objects of different runtime classes are ordered by class name, so the cast below runs only
    // on a TrackingEvent.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    TrackingEvent typedOther = (TrackingEvent) other;
    // Booleans order false before true, so an event without a sessionId sorts ahead of one that
    // has it.
    lastComparison = TBaseHelper.compareTo(isSetSessionId(), typedOther.isSetSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionId()) {
      // Both sides are non-null here, and strings compare lexicographically, so "a" sorts before
      // "b".
      lastComparison = TBaseHelper.compareTo(this.sessionId, typedOther.sessionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetUserId(), typedOther.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserId()) {
      lastComparison = TBaseHelper.compareTo(this.userId, typedOther.userId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDeviceId(), typedOther.isSetDeviceId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceId()) {
      lastComparison = TBaseHelper.compareTo(this.deviceId, typedOther.deviceId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike matches, this checks the eventType flag, so an unset eventType sorts before a set one
    // even when both values are 0.
    lastComparison = TBaseHelper.compareTo(isSetEventType(), typedOther.isSetEventType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventType()) {
      // eventType 3 against 7 gives a negative result, putting this event first.
      lastComparison = TBaseHelper.compareTo(this.eventType, typedOther.eventType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetEventName(), typedOther.isSetEventName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventName()) {
      lastComparison = TBaseHelper.compareTo(this.eventName, typedOther.eventName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetEventCount(), typedOther.isSetEventCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventCount()) {
      lastComparison = TBaseHelper.compareTo(this.eventCount, typedOther.eventCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetPageUrl(), typedOther.isSetPageUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPageUrl()) {
      lastComparison = TBaseHelper.compareTo(this.pageUrl, typedOther.pageUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetReferrer(), typedOther.isSetReferrer());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReferrer()) {
      lastComparison = TBaseHelper.compareTo(this.referrer, typedOther.referrer);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetPageTitle(), typedOther.isSetPageTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPageTitle()) {
      lastComparison = TBaseHelper.compareTo(this.pageTitle, typedOther.pageTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetAppVersion(), typedOther.isSetAppVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppVersion()) {
      lastComparison = TBaseHelper.compareTo(this.appVersion, typedOther.appVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetOsVersion(), typedOther.isSetOsVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOsVersion()) {
      lastComparison = TBaseHelper.compareTo(this.osVersion, typedOther.osVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDeviceModel(), typedOther.isSetDeviceModel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceModel()) {
      lastComparison = TBaseHelper.compareTo(this.deviceModel, typedOther.deviceModel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCarrier(), typedOther.isSetCarrier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCarrier()) {
      lastComparison = TBaseHelper.compareTo(this.carrier, typedOther.carrier);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetNetworkType(), typedOther.isSetNetworkType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNetworkType()) {
      lastComparison = TBaseHelper.compareTo(this.networkType, typedOther.networkType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCountry(), typedOther.isSetCountry());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCountry()) {
      lastComparison = TBaseHelper.compareTo(this.country, typedOther.country);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetRegion(), typedOther.isSetRegion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegion()) {
      lastComparison = TBaseHelper.compareTo(this.region, typedOther.region);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCity(), typedOther.isSetCity());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCity()) {
      lastComparison = TBaseHelper.compareTo(this.city, typedOther.city);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // locale is compared before language, following declaration order.
    lastComparison = TBaseHelper.compareTo(isSetLocale(), typedOther.isSetLocale());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLocale()) {
      lastComparison = TBaseHelper.compareTo(this.locale, typedOther.locale);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetLanguage(), typedOther.isSetLanguage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguage()) {
      lastComparison = TBaseHelper.compareTo(this.language, typedOther.language);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // width and height go by flag and then by value, like eventType.
    lastComparison = TBaseHelper.compareTo(isSetWidth(), typedOther.isSetWidth());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWidth()) {
      lastComparison = TBaseHelper.compareTo(this.width, typedOther.width);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetHeight(), typedOther.isSetHeight());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeight()) {
      lastComparison = TBaseHelper.compareTo(this.height, typedOther.height);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCustomDimension1(), typedOther.isSetCustomDimension1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomDimension1()) {
      lastComparison = TBaseHelper.compareTo(this.customDimension1, typedOther.customDimension1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCustomDimension2(), typedOther.isSetCustomDimension2());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomDimension2()) {
      lastComparison = TBaseHelper.compareTo(this.customDimension2, typedOther.customDimension2);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCustomDimension3(), typedOther.isSetCustomDimension3());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomDimension3()) {
      lastComparison = TBaseHelper.compareTo(this.customDimension3, typedOther.customDimension3);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCustomDimension4(), typedOther.isSetCustomDimension4());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomDimension4()) {
      lastComparison = TBaseHelper.compareTo(this.customDimension4, typedOther.customDimension4);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCustomDimension5(), typedOther.isSetCustomDimension5());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomDimension5()) {
      lastComparison = TBaseHelper.compareTo(this.customDimension5, typedOther.customDimension5);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCustomDimension6(), typedOther.isSetCustomDimension6());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomDimension6()) {
      lastComparison = TBaseHelper.compareTo(this.customDimension6, typedOther.customDimension6);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCustomDimension7(), typedOther.isSetCustomDimension7());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomDimension7()) {
      lastComparison = TBaseHelper.compareTo(this.customDimension7, typedOther.customDimension7);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCampaignSource(), typedOther.isSetCampaignSource());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCampaignSource()) {
      lastComparison = TBaseHelper.compareTo(this.campaignSource, typedOther.campaignSource);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCampaignMedium(), typedOther.isSetCampaignMedium());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCampaignMedium()) {
      lastComparison = TBaseHelper.compareTo(this.campaignMedium, typedOther.campaignMedium);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetStartTime(), typedOther.isSetStartTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStartTime()) {
      lastComparison = TBaseHelper.compareTo(this.startTime, typedOther.startTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetEndTime(), typedOther.isSetEndTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEndTime()) {
      lastComparison = TBaseHelper.compareTo(this.endTime, typedOther.endTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetExperimentId(), typedOther.isSetExperimentId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExperimentId()) {
      lastComparison = TBaseHelper.compareTo(this.experimentId, typedOther.experimentId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // sampleRate is compared only when both flags are raised.
    lastComparison = TBaseHelper.compareTo(isSetSampleRate(), typedOther.isSetSampleRate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSampleRate()) {
      lastComparison = TBaseHelper.compareTo(this.sampleRate, typedOther.sampleRate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetPayload(), typedOther.isSetPayload());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayload()) {
      lastComparison = TBaseHelper.compareTo(this.payload, typedOther.payload);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetSignature(), typedOther.isSetSignature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSignature()) {
      lastComparison = TBaseHelper.compareTo(this.signature, typedOther.signature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // sequence is the last tie-breaker.
    lastComparison = TBaseHelper.compareTo(isSetSequence(), typedOther.isSetSequence());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSequence()) {
      lastComparison = TBaseHelper.compareTo(this.sequence, typedOther.sequence);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field tied: no ordering between the two events.
    return 0;
  }

  /**
   * Decodes a struct from the protocol, assigning only the fields that arrive with the expected
   * type. Fields absent from the stream keep their current values, so decode into a fresh or
   * cleared event for a clean result. If an id repeats, the later value overwrites the earlier
   * one.
   */
  public void read(
      TProtocol iprot) throws TException {
    TField field;
    // Opens the struct; readStructEnd below closes it once the STOP field arrives.
    iprot.readStructBegin();
    while (true) {
      field = iprot.readFieldBegin();
      // The STOP type marks the end of the fields, as written by writeFieldStop in
      // write(TProtocol).
      if (field.type == TType.STOP) {
        break;
      }
      // Dispatch uses the numeric id only, so the names in the field constants have no effect on
      // decoding.
      switch (field.id) {
        case 1:
          // A field with the wrong type, such as id 1 sent as I32, is skipped whole and sessionId
          // keeps its previous value.
          if (field.type == TType.STRING) {
            this.sessionId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.userId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            this.deviceId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4:
          if (field.type == TType.I32) {
            // The flag is raised only after readI32 succeeds, so a mismatched or skipped field
            // leaves flag 0 as it was.
            this.eventType = iprot.readI32();
            setEventTypeIsSet(true);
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
            // Reads id 6 and raises flag 1.
            this.eventCount = iprot.readI32();
            setEventCountIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7:
          if (field.type == TType.STRING) {
            this.pageUrl = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Case labels follow the ids, which jump from 7 to 20 here.
        case 20:
          if (field.type == TType.STRING) {
            this.referrer = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 21:
          if (field.type == TType.STRING) {
            this.pageTitle = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 22:
          if (field.type == TType.STRING) {
            this.appVersion = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 23:
          if (field.type == TType.STRING) {
            this.osVersion = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 24:
          if (field.type == TType.STRING) {
            this.deviceModel = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 25:
          if (field.type == TType.STRING) {
            this.carrier = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 26:
          if (field.type == TType.I32) {
            // Reads id 26 and raises flag 2.
            this.networkType = iprot.readI32();
            setNetworkTypeIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 27:
          if (field.type == TType.STRING) {
            this.country = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 28:
          if (field.type == TType.STRING) {
            this.region = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 29:
          if (field.type == TType.STRING) {
            this.city = iprot.readString();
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
            // Reads id 31 and raises flag 3.
            this.width = iprot.readI32();
            setWidthIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 32:
          if (field.type == TType.I32) {
            // Reads id 32 and raises flag 4.
            this.height = iprot.readI32();
            setHeightIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 40:
          if (field.type == TType.STRING) {
            this.startTime = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 41:
          if (field.type == TType.STRING) {
            this.endTime = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 47:
          if (field.type == TType.STRING) {
            this.experimentId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // locale is decoded under id 50, after experimentId.
        case 50:
          if (field.type == TType.STRING) {
            this.locale = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 80:
          if (field.type == TType.I32) {
            // Reads id 80 and raises flag 5.
            this.sampleRate = iprot.readI32();
            setSampleRateIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 81:
          if (field.type == TType.STRING) {
            this.payload = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 82:
          if (field.type == TType.STRING) {
            this.signature = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Ids 93 to 99 map in turn to the seven custom dimensions.
        case 93:
          if (field.type == TType.STRING) {
            this.customDimension1 = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 94:
          if (field.type == TType.STRING) {
            this.customDimension2 = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 95:
          if (field.type == TType.STRING) {
            this.customDimension3 = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 96:
          if (field.type == TType.STRING) {
            this.customDimension4 = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 97:
          if (field.type == TType.STRING) {
            this.customDimension5 = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 98:
          if (field.type == TType.STRING) {
            this.customDimension6 = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 99:
          if (field.type == TType.STRING) {
            this.customDimension7 = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 100:
          if (field.type == TType.I32) {
            // Reads id 100 and raises flag 6.
            this.sequence = iprot.readI32();
            setSequenceIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Ids 101 and 102 are the campaign fields, the highest ids handled.
        case 101:
          if (field.type == TType.STRING) {
            this.campaignSource = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 102:
          if (field.type == TType.STRING) {
            this.campaignMedium = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Unknown ids are skipped, so a stream carrying extra fields still decodes.
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      // Runs after every field, skipped ones included, to keep the protocol's field framing
      // balanced.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    // Runs after the fields are assigned, so a failure leaves this object already holding the
    // decoded values.
    validate();
  }

  /**
   * Encodes fields in ascending id order. Strings go out only when non-null; ints go out whatever
   * their isSet flags, so a cleared event still writes seven zero ints.
   */
  public void write(
      TProtocol oprot) throws TException {
    // Runs before any output, so a failure here writes nothing.
    validate();
    oprot.writeStructBegin(STRUCT_DESC);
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
    if (this.deviceId != null) {
      oprot.writeFieldBegin(DEVICE_ID_FIELD);
      oprot.writeString(this.deviceId);
      oprot.writeFieldEnd();
    }
    // Ints have no presence test here; eventType is written even after unsetEventType, carrying
    // its last stored value.
    oprot.writeFieldBegin(EVENT_TYPE_FIELD);
    oprot.writeI32(this.eventType);
    oprot.writeFieldEnd();
    if (this.eventName != null) {
      oprot.writeFieldBegin(EVENT_NAME_FIELD);
      oprot.writeString(this.eventName);
      oprot.writeFieldEnd();
    }
    // eventCount is written unconditionally, like eventType.
    oprot.writeFieldBegin(EVENT_COUNT_FIELD);
    oprot.writeI32(this.eventCount);
    oprot.writeFieldEnd();
    if (this.pageUrl != null) {
      oprot.writeFieldBegin(PAGE_URL_FIELD);
      oprot.writeString(this.pageUrl);
      oprot.writeFieldEnd();
    }
    if (this.referrer != null) {
      oprot.writeFieldBegin(REFERRER_FIELD);
      oprot.writeString(this.referrer);
      oprot.writeFieldEnd();
    }
    if (this.pageTitle != null) {
      oprot.writeFieldBegin(PAGE_TITLE_FIELD);
      oprot.writeString(this.pageTitle);
      oprot.writeFieldEnd();
    }
    if (this.appVersion != null) {
      oprot.writeFieldBegin(APP_VERSION_FIELD);
      oprot.writeString(this.appVersion);
      oprot.writeFieldEnd();
    }
    if (this.osVersion != null) {
      oprot.writeFieldBegin(OS_VERSION_FIELD);
      oprot.writeString(this.osVersion);
      oprot.writeFieldEnd();
    }
    if (this.deviceModel != null) {
      oprot.writeFieldBegin(DEVICE_MODEL_FIELD);
      oprot.writeString(this.deviceModel);
      oprot.writeFieldEnd();
    }
    if (this.carrier != null) {
      oprot.writeFieldBegin(CARRIER_FIELD);
      oprot.writeString(this.carrier);
      oprot.writeFieldEnd();
    }
    // networkType is written unconditionally.
    oprot.writeFieldBegin(NETWORK_TYPE_FIELD);
    oprot.writeI32(this.networkType);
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
    if (this.language != null) {
      oprot.writeFieldBegin(LANGUAGE_FIELD);
      oprot.writeString(this.language);
      oprot.writeFieldEnd();
    }
    // Width then height, ids 31 and 32, both unconditional.
    oprot.writeFieldBegin(WIDTH_FIELD);
    oprot.writeI32(this.width);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(HEIGHT_FIELD);
    oprot.writeI32(this.height);
    oprot.writeFieldEnd();
    // Ids 40, 41 and 47 follow, then locale at 50.
    if (this.startTime != null) {
      oprot.writeFieldBegin(START_TIME_FIELD);
      oprot.writeString(this.startTime);
      oprot.writeFieldEnd();
    }
    if (this.endTime != null) {
      oprot.writeFieldBegin(END_TIME_FIELD);
      oprot.writeString(this.endTime);
      oprot.writeFieldEnd();
    }
    if (this.experimentId != null) {
      oprot.writeFieldBegin(EXPERIMENT_ID_FIELD);
      oprot.writeString(this.experimentId);
      oprot.writeFieldEnd();
    }
    // locale comes here to keep id order, though it is declared between city and language.
    if (this.locale != null) {
      oprot.writeFieldBegin(LOCALE_FIELD);
      oprot.writeString(this.locale);
      oprot.writeFieldEnd();
    }
    // sampleRate (id 80) is written unconditionally.
    oprot.writeFieldBegin(SAMPLE_RATE_FIELD);
    oprot.writeI32(this.sampleRate);
    oprot.writeFieldEnd();
    if (this.payload != null) {
      oprot.writeFieldBegin(PAYLOAD_FIELD);
      oprot.writeString(this.payload);
      oprot.writeFieldEnd();
    }
    if (this.signature != null) {
      oprot.writeFieldBegin(SIGNATURE_FIELD);
      oprot.writeString(this.signature);
      oprot.writeFieldEnd();
    }
    // The custom dimensions, ids 93 to 99, each only when non-null.
    if (this.customDimension1 != null) {
      oprot.writeFieldBegin(CUSTOM_DIMENSION_1_FIELD);
      oprot.writeString(this.customDimension1);
      oprot.writeFieldEnd();
    }
    if (this.customDimension2 != null) {
      oprot.writeFieldBegin(CUSTOM_DIMENSION_2_FIELD);
      oprot.writeString(this.customDimension2);
      oprot.writeFieldEnd();
    }
    if (this.customDimension3 != null) {
      oprot.writeFieldBegin(CUSTOM_DIMENSION_3_FIELD);
      oprot.writeString(this.customDimension3);
      oprot.writeFieldEnd();
    }
    if (this.customDimension4 != null) {
      oprot.writeFieldBegin(CUSTOM_DIMENSION_4_FIELD);
      oprot.writeString(this.customDimension4);
      oprot.writeFieldEnd();
    }
    if (this.customDimension5 != null) {
      oprot.writeFieldBegin(CUSTOM_DIMENSION_5_FIELD);
      oprot.writeString(this.customDimension5);
      oprot.writeFieldEnd();
    }
    if (this.customDimension6 != null) {
      oprot.writeFieldBegin(CUSTOM_DIMENSION_6_FIELD);
      oprot.writeString(this.customDimension6);
      oprot.writeFieldEnd();
    }
    if (this.customDimension7 != null) {
      oprot.writeFieldBegin(CUSTOM_DIMENSION_7_FIELD);
      oprot.writeString(this.customDimension7);
      oprot.writeFieldEnd();
    }
    // sequence (id 100) is always written, ahead of the two campaign fields.
    oprot.writeFieldBegin(SEQUENCE_FIELD);
    oprot.writeI32(this.sequence);
    oprot.writeFieldEnd();
    if (this.campaignSource != null) {
      oprot.writeFieldBegin(CAMPAIGN_SOURCE_FIELD);
      oprot.writeString(this.campaignSource);
      oprot.writeFieldEnd();
    }
    if (this.campaignMedium != null) {
      oprot.writeFieldBegin(CAMPAIGN_MEDIUM_FIELD);
      oprot.writeString(this.campaignMedium);
      oprot.writeFieldEnd();
    }
    // The STOP marker is what ends the read loop in read(TProtocol).
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Adds the fields to an existing JSONObject, keyed by each constant's name(), in the same order
   * and under the same presence rules as write(TProtocol). put replaces a key that is already
   * there and leaves other keys alone. Any exception raised along the way is wrapped in
   * TException.
   */
  public void write(
      JSONObject jsonobject) throws TException {
    validate();
    try {
      // Strings are added only when non-null, so an absent field leaves no key rather than a JSON
      // null.
      if (sessionId != null) {
        jsonobject.put(SESSION_ID_FIELD.name(), sessionId);
      }
      if (userId != null) {
        jsonobject.put(USER_ID_FIELD.name(), userId);
      }
      if (deviceId != null) {
        jsonobject.put(DEVICE_ID_FIELD.name(), deviceId);
      }
      // Ints are added unconditionally as JSON numbers, flags ignored.
      jsonobject.put(EVENT_TYPE_FIELD.name(), eventType);
      if (eventName != null) {
        jsonobject.put(EVENT_NAME_FIELD.name(), eventName);
      }
      jsonobject.put(EVENT_COUNT_FIELD.name(), eventCount);
      if (pageUrl != null) {
        jsonobject.put(PAGE_URL_FIELD.name(), pageUrl);
      }
      if (referrer != null) {
        jsonobject.put(REFERRER_FIELD.name(), referrer);
      }
      if (pageTitle != null) {
        jsonobject.put(PAGE_TITLE_FIELD.name(), pageTitle);
      }
      if (appVersion != null) {
        jsonobject.put(APP_VERSION_FIELD.name(), appVersion);
      }
      if (osVersion != null) {
        jsonobject.put(OS_VERSION_FIELD.name(), osVersion);
      }
      if (deviceModel != null) {
        jsonobject.put(DEVICE_MODEL_FIELD.name(), deviceModel);
      }
      if (carrier != null) {
        jsonobject.put(CARRIER_FIELD.name(), carrier);
      }
      jsonobject.put(NETWORK_TYPE_FIELD.name(), networkType);
      if (country != null) {
        jsonobject.put(COUNTRY_FIELD.name(), country);
      }
      if (region != null) {
        jsonobject.put(REGION_FIELD.name(), region);
      }
      if (city != null) {
        jsonobject.put(CITY_FIELD.name(), city);
      }
      if (language != null) {
        jsonobject.put(LANGUAGE_FIELD.name(), language);
      }
      // Width and height are always added, as in the stream encoding.
      jsonobject.put(WIDTH_FIELD.name(), width);
      jsonobject.put(HEIGHT_FIELD.name(), height);
      if (startTime != null) {
        jsonobject.put(START_TIME_FIELD.name(), startTime);
      }
      if (endTime != null) {
        jsonobject.put(END_TIME_FIELD.name(), endTime);
      }
      if (experimentId != null) {
        jsonobject.put(EXPERIMENT_ID_FIELD.name(), experimentId);
      }
      if (locale != null) {
        jsonobject.put(LOCALE_FIELD.name(), locale);
      }
      jsonobject.put(SAMPLE_RATE_FIELD.name(), sampleRate);
      if (payload != null) {
        jsonobject.put(PAYLOAD_FIELD.name(), payload);
      }
      if (signature != null) {
        jsonobject.put(SIGNATURE_FIELD.name(), signature);
      }
      if (customDimension1 != null) {
        jsonobject.put(CUSTOM_DIMENSION_1_FIELD.name(), customDimension1);
      }
      if (customDimension2 != null) {
        jsonobject.put(CUSTOM_DIMENSION_2_FIELD.name(), customDimension2);
      }
      if (customDimension3 != null) {
        jsonobject.put(CUSTOM_DIMENSION_3_FIELD.name(), customDimension3);
      }
      if (customDimension4 != null) {
        jsonobject.put(CUSTOM_DIMENSION_4_FIELD.name(), customDimension4);
      }
      if (customDimension5 != null) {
        jsonobject.put(CUSTOM_DIMENSION_5_FIELD.name(), customDimension5);
      }
      if (customDimension6 != null) {
        jsonobject.put(CUSTOM_DIMENSION_6_FIELD.name(), customDimension6);
      }
      if (customDimension7 != null) {
        jsonobject.put(CUSTOM_DIMENSION_7_FIELD.name(), customDimension7);
      }
      // sequence is always added.
      jsonobject.put(SEQUENCE_FIELD.name(), sequence);
      if (campaignSource != null) {
        jsonobject.put(CAMPAIGN_SOURCE_FIELD.name(), campaignSource);
      }
      if (campaignMedium != null) {
        jsonobject.put(CAMPAIGN_MEDIUM_FIELD.name(), campaignMedium);
      }
    } catch (Exception ex) {
      // Keeps the original exception as the cause, so callers handle both encodings through
      // TException.
      throw new TException(ex);
    }
  }

  /**
   * Merges values from a JSONObject whose keys are the field constants' names. A missing key
   * leaves that field unchanged. Unlike read(TProtocol), validate runs before any field is copied.
   */
  public void read(
      JSONObject jsonobject) throws TException {
    validate();
    try {
      // has checks only that the key exists. optString then turns the value into text, so a number
      // 12 stored under this key becomes the string "12".
      if (jsonobject.has(SESSION_ID_FIELD.name())) {
        sessionId = jsonobject.optString(SESSION_ID_FIELD.name());
      }
      if (jsonobject.has(USER_ID_FIELD.name())) {
        userId = jsonobject.optString(USER_ID_FIELD.name());
      }
      if (jsonobject.has(DEVICE_ID_FIELD.name())) {
        deviceId = jsonobject.optString(DEVICE_ID_FIELD.name());
      }
      if (jsonobject.has(EVENT_TYPE_FIELD.name())) {
        // optInt converts a numeric string such as "42" to 42 and gives 0 for a value it cannot
        // convert. The flag is raised either way, so a key holding "abc" leaves eventType set to
        // 0.
        eventType = jsonobject.optInt(EVENT_TYPE_FIELD.name());
        setEventTypeIsSet(true);
      }
      if (jsonobject.has(EVENT_NAME_FIELD.name())) {
        eventName = jsonobject.optString(EVENT_NAME_FIELD.name());
      }
      if (jsonobject.has(EVENT_COUNT_FIELD.name())) {
        // Same rule as eventType: a present key always raises flag 1, even when the value converts
        // to 0.
        eventCount = jsonobject.optInt(EVENT_COUNT_FIELD.name());
        setEventCountIsSet(true);
      }
      if (jsonobject.has(PAGE_URL_FIELD.name())) {
        pageUrl = jsonobject.optString(PAGE_URL_FIELD.name());
      }
      if (jsonobject.has(REFERRER_FIELD.name())) {
        referrer = jsonobject.optString(REFERRER_FIELD.name());
      }
      if (jsonobject.has(PAGE_TITLE_FIELD.name())) {
        pageTitle = jsonobject.optString(PAGE_TITLE_FIELD.name());
      }
      if (jsonobject.has(APP_VERSION_FIELD.name())) {
        appVersion = jsonobject.optString(APP_VERSION_FIELD.name());
      }
      if (jsonobject.has(OS_VERSION_FIELD.name())) {
        osVersion = jsonobject.optString(OS_VERSION_FIELD.name());
      }
      if (jsonobject.has(DEVICE_MODEL_FIELD.name())) {
        deviceModel = jsonobject.optString(DEVICE_MODEL_FIELD.name());
      }
      if (jsonobject.has(CARRIER_FIELD.name())) {
        carrier = jsonobject.optString(CARRIER_FIELD.name());
      }
      if (jsonobject.has(NETWORK_TYPE_FIELD.name())) {
        // A present key raises flag 2 whatever the value converts to.
        networkType = jsonobject.optInt(NETWORK_TYPE_FIELD.name());
        setNetworkTypeIsSet(true);
      }
      if (jsonobject.has(COUNTRY_FIELD.name())) {
        country = jsonobject.optString(COUNTRY_FIELD.name());
      }
      if (jsonobject.has(REGION_FIELD.name())) {
        region = jsonobject.optString(REGION_FIELD.name());
      }
      if (jsonobject.has(CITY_FIELD.name())) {
        city = jsonobject.optString(CITY_FIELD.name());
      }
      if (jsonobject.has(LANGUAGE_FIELD.name())) {
        language = jsonobject.optString(LANGUAGE_FIELD.name());
      }
      if (jsonobject.has(WIDTH_FIELD.name())) {
        // Width and height each raise their flag whenever their key is present.
        width = jsonobject.optInt(WIDTH_FIELD.name());
        setWidthIsSet(true);
      }
      if (jsonobject.has(HEIGHT_FIELD.name())) {
        height = jsonobject.optInt(HEIGHT_FIELD.name());
        setHeightIsSet(true);
      }
      // The seven custom dimensions are read in turn, each only if its key is present.
      if (jsonobject.has(CUSTOM_DIMENSION_1_FIELD.name())) {
        customDimension1 = jsonobject.optString(CUSTOM_DIMENSION_1_FIELD.name());
      }
      if (jsonobject.has(CUSTOM_DIMENSION_2_FIELD.name())) {
        customDimension2 = jsonobject.optString(CUSTOM_DIMENSION_2_FIELD.name());
      }
      if (jsonobject.has(CUSTOM_DIMENSION_3_FIELD.name())) {
        customDimension3 = jsonobject.optString(CUSTOM_DIMENSION_3_FIELD.name());
      }
      if (jsonobject.has(CUSTOM_DIMENSION_4_FIELD.name())) {
        customDimension4 = jsonobject.optString(CUSTOM_DIMENSION_4_FIELD.name());
      }
      if (jsonobject.has(CUSTOM_DIMENSION_5_FIELD.name())) {
        customDimension5 = jsonobject.optString(CUSTOM_DIMENSION_5_FIELD.name());
      }
      if (jsonobject.has(CUSTOM_DIMENSION_6_FIELD.name())) {
        customDimension6 = jsonobject.optString(CUSTOM_DIMENSION_6_FIELD.name());
      }
      if (jsonobject.has(CUSTOM_DIMENSION_7_FIELD.name())) {
        customDimension7 = jsonobject.optString(CUSTOM_DIMENSION_7_FIELD.name());
      }
      // locale is read after the dimensions here; the order of keys in the object makes no
      // difference.
      if (jsonobject.has(LOCALE_FIELD.name())) {
        locale = jsonobject.optString(LOCALE_FIELD.name());
      }
      if (jsonobject.has(START_TIME_FIELD.name())) {
        startTime = jsonobject.optString(START_TIME_FIELD.name());
      }
      if (jsonobject.has(END_TIME_FIELD.name())) {
        endTime = jsonobject.optString(END_TIME_FIELD.name());
      }
      if (jsonobject.has(EXPERIMENT_ID_FIELD.name())) {
        experimentId = jsonobject.optString(EXPERIMENT_ID_FIELD.name());
      }
      if (jsonobject.has(SAMPLE_RATE_FIELD.name())) {
        // A present key raises flag 5 whatever the value converts to.
        sampleRate = jsonobject.optInt(SAMPLE_RATE_FIELD.name());
        setSampleRateIsSet(true);
      }
      if (jsonobject.has(PAYLOAD_FIELD.name())) {
        payload = jsonobject.optString(PAYLOAD_FIELD.name());
      }
      if (jsonobject.has(SIGNATURE_FIELD.name())) {
        signature = jsonobject.optString(SIGNATURE_FIELD.name());
      }
      if (jsonobject.has(SEQUENCE_FIELD.name())) {
        // A present key raises flag 6 whatever the value converts to.
        sequence = jsonobject.optInt(SEQUENCE_FIELD.name());
        setSequenceIsSet(true);
      }
      if (jsonobject.has(CAMPAIGN_SOURCE_FIELD.name())) {
        campaignSource = jsonobject.optString(CAMPAIGN_SOURCE_FIELD.name());
      }
      if (jsonobject.has(CAMPAIGN_MEDIUM_FIELD.name())) {
        campaignMedium = jsonobject.optString(CAMPAIGN_MEDIUM_FIELD.name());
      }
    } catch (Exception ex) {
      // Wraps the failure with its cause. Fields copied before it keep their new values.
      throw new TException(ex);
    }
  }

  /**
   * Holds no checks. read(TProtocol), write(TProtocol), write(JSONObject) and read(JSONObject) all
   * call it, so a check added here runs on each of them.
   */
  public void validate() throws TException {
  }

}
