/*
 * Describes one ad source with thirty-one typed fields, each with a getter, a chainable setter and
 * an isSet query. A BitSet records which fields have been assigned through a setter. Callers can
 * therefore tell an explicit value from a default, even when the two are equal, such as maxSize
 * given as -1 in JSON versus left at -1. read calls only the setters for keys present in the
 * object, so after a read the set bits mirror exactly the keys the JSON contained. Setters return
 * this, so building by hand and reading both chain.
 */
package com.norbenix.config;

import org.json.JSONObject;

import java.util.BitSet;

/**
 * One ad source of a placement (a row of a ClientConfig group), Thrift style: each field has
 * isSetX/getX/setX. Read from the bundled ad config.
 */
public class ClientSettings {
    /**
     * Bit positions in isSet, one per field. They must stay distinct; if two fields shared an
     * index, the isSet query of one would also answer for the other.
     */
    private static final int ENABLED_ISSET = 0;
    private static final int LABEL_ISSET = 1;
    private static final int TYPE_ISSET = 2;
    private static final int HOST_ISSET = 3;
    private static final int ADDRESS_ISSET = 4;
    private static final int REGION_ISSET = 5;
    private static final int ZONE_ISSET = 6;
    private static final int LEVEL_ISSET = 7;
    private static final int MODE_ISSET = 8;
    private static final int RETRY_ISSET = 9;
    private static final int VERBOSE_ISSET = 10;
    private static final int TOKEN_ISSET = 11;
    private static final int SECURE_ISSET = 12;
    private static final int COMPRESS_ISSET = 13;
    private static final int STRICT_ISSET = 14;
    private static final int TIMEOUT_MILLIS_ISSET = 15;
    private static final int MAX_RETRIES_ISSET = 16;
    private static final int MAX_SIZE_ISSET = 17;
    private static final int SESSION_ID_ISSET = 18;
    private static final int PAGE_SIZE_ISSET = 19;
    private static final int CACHE_TTL_ISSET = 20;
    private static final int KEY_ISSET = 21;
    private static final int COUNT_ISSET = 22;
    private static final int PATH_ISSET = 23;
    private static final int LIMIT_ISSET = 24;
    private static final int DELAY_ISSET = 25;
    private static final int PRIORITY_ISSET = 26;
    private static final int OWNER_ISSET = 27;
    private static final int NOTE_ISSET = 28;
    /**
     * The last indexes are 29 and 30. A new field needs the next unused index, a setter that sets
     * it, and its own has/get line in read, or isSet will never report it.
     */
    private static final int AUTO_DOWNLOAD_CONFIRM_ISSET = 29;
    private static final int DOWNLOAD_ENABLED_ISSET = 30;

    /**
     * Starts with every bit clear. Setters only set bits and nothing in this class clears them, so
     * setting a field back to its default value still reports it as set.
     */
    private final BitSet isSet = new BitSet();
    /**
     * Unset fields hold Java defaults: false, 0 or null. The exceptions are maxSize, count and
     * limit, which start at -1, and cacheTtl, which is a boxed Long and starts as null.
     */
    private boolean enabled;
    /** network key, picks the factory in AdapterRegistry */
    private String label;
    /** ad kind: banner, interstitial, splash, native or rewarded */
    private String type;
    /** sub-type or style of the ad, handed to the factory */
    private String host;
    /** the network's unit id */
    private String address;
    /** size string "WxH" */
    private String region;
    private String zone;
    /** number of ads a multi-load asks for */
    private int level;
    private String mode;
    private boolean retry;
    private boolean verbose;
    private String token;
    private boolean secure;
    private boolean compress;
    private boolean strict;
    /** load timeout; RoundTask gives each load at least 1000 ms */
    private long timeoutMillis;
    /** weight in the weighted pick of a round; below 0 makes a fallback pick */
    private int maxRetries;
    /** percent gate of a pick, below 0 = always */
    private int maxSize = -1;
    /** quota rules "k@n|k@n" of the round */
    private String sessionId;
    /** priority: higher sources are handed out first */
    private int pageSize;
    /** how long a loaded ad stays in the cache (ms) */
    private Long cacheTtl;
    /** frequency rules "prefKey@ms&..." */
    private String key;
    /** percent gate when picking a cached ad, below 0 = off */
    private int count = -1;
    /** frequency cap key; empty = no cap */
    private String path;
    /** shows per day under the cap, below 0 = no limit */
    private int limit = -1;
    /** minimum gap between two shows under the cap (ms) */
    private long delay;
    /** cap of this source's cached ads (quota rule "self") */
    private int priority;
    /** placements the source serves "placement@quota|..." */
    private String owner;
    /** cache key prefix */
    private String note;
    /**
     * Like the other booleans, these read false both when unset and when set to false; only their
     * isSet queries tell the two apart.
     */
    private boolean autoDownloadConfirm;
    private boolean downloadEnabled;

    public ClientSettings() {
    }

    /**
     * Returns false both when the field is unset and when it was set to false. isSetEnabled
     * separates the two cases.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Stores the value and marks its bit. Returning this allows chains such as new
     * ClientSettings().setLabel(x).setType(y).
     */
    public ClientSettings setEnabled(boolean enabled) {
        this.enabled = enabled;
        isSet.set(ENABLED_ISSET);
        return this;
    }

    public boolean isSetEnabled() {
        return isSet.get(ENABLED_ISSET);
    }

    public String getLabel() {
        return label;
    }

    /**
     * A null argument is stored and still marks the field as set. The bits record that a setter
     * was called, not that the value is non-null.
     */
    public ClientSettings setLabel(String label) {
        this.label = label;
        isSet.set(LABEL_ISSET);
        return this;
    }

    public boolean isSetLabel() {
        return isSet.get(LABEL_ISSET);
    }

    public String getType() {
        return type;
    }

    public ClientSettings setType(String type) {
        this.type = type;
        isSet.set(TYPE_ISSET);
        return this;
    }

    public boolean isSetType() {
        return isSet.get(TYPE_ISSET);
    }

    public String getHost() {
        return host;
    }

    public ClientSettings setHost(String host) {
        this.host = host;
        isSet.set(HOST_ISSET);
        return this;
    }

    public boolean isSetHost() {
        return isSet.get(HOST_ISSET);
    }

    public String getAddress() {
        return address;
    }

    public ClientSettings setAddress(String address) {
        this.address = address;
        isSet.set(ADDRESS_ISSET);
        return this;
    }

    public boolean isSetAddress() {
        return isSet.get(ADDRESS_ISSET);
    }

    public String getRegion() {
        return region;
    }

    public ClientSettings setRegion(String region) {
        this.region = region;
        isSet.set(REGION_ISSET);
        return this;
    }

    public boolean isSetRegion() {
        return isSet.get(REGION_ISSET);
    }

    public String getZone() {
        return zone;
    }

    public ClientSettings setZone(String zone) {
        this.zone = zone;
        isSet.set(ZONE_ISSET);
        return this;
    }

    public boolean isSetZone() {
        return isSet.get(ZONE_ISSET);
    }

    /**
     * 0 until set, so an unset level and an explicit 0 look alike through the getter.
     */
    public int getLevel() {
        return level;
    }

    public ClientSettings setLevel(int level) {
        this.level = level;
        isSet.set(LEVEL_ISSET);
        return this;
    }

    public boolean isSetLevel() {
        return isSet.get(LEVEL_ISSET);
    }

    public String getMode() {
        return mode;
    }

    public ClientSettings setMode(String mode) {
        this.mode = mode;
        isSet.set(MODE_ISSET);
        return this;
    }

    public boolean isSetMode() {
        return isSet.get(MODE_ISSET);
    }

    public boolean isRetry() {
        return retry;
    }

    public ClientSettings setRetry(boolean retry) {
        this.retry = retry;
        isSet.set(RETRY_ISSET);
        return this;
    }

    public boolean isSetRetry() {
        return isSet.get(RETRY_ISSET);
    }

    public boolean isVerbose() {
        return verbose;
    }

    public ClientSettings setVerbose(boolean verbose) {
        this.verbose = verbose;
        isSet.set(VERBOSE_ISSET);
        return this;
    }

    public boolean isSetVerbose() {
        return isSet.get(VERBOSE_ISSET);
    }

    public String getToken() {
        return token;
    }

    public ClientSettings setToken(String token) {
        this.token = token;
        isSet.set(TOKEN_ISSET);
        return this;
    }

    public boolean isSetToken() {
        return isSet.get(TOKEN_ISSET);
    }

    public boolean isSecure() {
        return secure;
    }

    public ClientSettings setSecure(boolean secure) {
        this.secure = secure;
        isSet.set(SECURE_ISSET);
        return this;
    }

    public boolean isSetSecure() {
        return isSet.get(SECURE_ISSET);
    }

    public boolean isCompress() {
        return compress;
    }

    public ClientSettings setCompress(boolean compress) {
        this.compress = compress;
        isSet.set(COMPRESS_ISSET);
        return this;
    }

    public boolean isSetCompress() {
        return isSet.get(COMPRESS_ISSET);
    }

    public boolean isStrict() {
        return strict;
    }

    public ClientSettings setStrict(boolean strict) {
        this.strict = strict;
        isSet.set(STRICT_ISSET);
        return this;
    }

    public boolean isSetStrict() {
        return isSet.get(STRICT_ISSET);
    }

    /**
     * 0 until set. The field note says RoundTask raises each load to at least 1000 ms, so an unset
     * timeout and small values behave the same there.
     */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public ClientSettings setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        isSet.set(TIMEOUT_MILLIS_ISSET);
        return this;
    }

    public boolean isSetTimeoutMillis() {
        return isSet.get(TIMEOUT_MILLIS_ISSET);
    }

    /**
     * 0 until set, which is neither the negative fallback value nor a positive weight; check
     * isSetMaxRetries when the difference matters.
     */
    public int getMaxRetries() {
        return maxRetries;
    }

    public ClientSettings setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        isSet.set(MAX_RETRIES_ISSET);
        return this;
    }

    public boolean isSetMaxRetries() {
        return isSet.get(MAX_RETRIES_ISSET);
    }

    /**
     * Returns -1 until a value is set. isSetMaxSize tells a configured -1 apart from the default.
     */
    public int getMaxSize() {
        return maxSize;
    }

    public ClientSettings setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        isSet.set(MAX_SIZE_ISSET);
        return this;
    }

    public boolean isSetMaxSize() {
        return isSet.get(MAX_SIZE_ISSET);
    }

    public String getSessionId() {
        return sessionId;
    }

    public ClientSettings setSessionId(String sessionId) {
        this.sessionId = sessionId;
        isSet.set(SESSION_ID_ISSET);
        return this;
    }

    public boolean isSetSessionId() {
        return isSet.get(SESSION_ID_ISSET);
    }

    /**
     * 0 until set. Sources that never set a priority all share 0.
     */
    public int getPageSize() {
        return pageSize;
    }

    public ClientSettings setPageSize(int pageSize) {
        this.pageSize = pageSize;
        isSet.set(PAGE_SIZE_ISSET);
        return this;
    }

    public boolean isSetPageSize() {
        return isSet.get(PAGE_SIZE_ISSET);
    }

    /**
     * Returns a boxed Long that is null until set. Unboxing it without a null or isSetCacheTtl
     * check throws NullPointerException.
     */
    public Long getCacheTtl() {
        return cacheTtl;
    }

    /**
     * Accepts null and still marks the field as set, so isSetCacheTtl can be true while
     * getCacheTtl returns null. Only a read from JSON guarantees a non-null value.
     */
    public ClientSettings setCacheTtl(Long cacheTtl) {
        this.cacheTtl = cacheTtl;
        isSet.set(CACHE_TTL_ISSET);
        return this;
    }

    public boolean isSetCacheTtl() {
        return isSet.get(CACHE_TTL_ISSET);
    }

    public String getKey() {
        return key;
    }

    public ClientSettings setKey(String key) {
        this.key = key;
        isSet.set(KEY_ISSET);
        return this;
    }

    public boolean isSetKey() {
        return isSet.get(KEY_ISSET);
    }

    /**
     * Returns -1 until set, like maxSize and limit.
     */
    public int getCount() {
        return count;
    }

    public ClientSettings setCount(int count) {
        this.count = count;
        isSet.set(COUNT_ISSET);
        return this;
    }

    public boolean isSetCount() {
        return isSet.get(COUNT_ISSET);
    }

    public String getPath() {
        return path;
    }

    public ClientSettings setPath(String path) {
        this.path = path;
        isSet.set(PATH_ISSET);
        return this;
    }

    public boolean isSetPath() {
        return isSet.get(PATH_ISSET);
    }

    /**
     * Returns -1 until set. An explicit 0 is a different value from this default.
     */
    public int getLimit() {
        return limit;
    }

    public ClientSettings setLimit(int limit) {
        this.limit = limit;
        isSet.set(LIMIT_ISSET);
        return this;
    }

    public boolean isSetLimit() {
        return isSet.get(LIMIT_ISSET);
    }

    /**
     * Returns 0 until set, so an unset delay means no minimum gap between two shows.
     */
    public long getDelay() {
        return delay;
    }

    public ClientSettings setDelay(long delay) {
        this.delay = delay;
        isSet.set(DELAY_ISSET);
        return this;
    }

    public boolean isSetDelay() {
        return isSet.get(DELAY_ISSET);
    }

    public int getPriority() {
        return priority;
    }

    public ClientSettings setPriority(int priority) {
        this.priority = priority;
        isSet.set(PRIORITY_ISSET);
        return this;
    }

    public boolean isSetPriority() {
        return isSet.get(PRIORITY_ISSET);
    }

    public String getOwner() {
        return owner;
    }

    public ClientSettings setOwner(String owner) {
        this.owner = owner;
        isSet.set(OWNER_ISSET);
        return this;
    }

    public boolean isSetOwner() {
        return isSet.get(OWNER_ISSET);
    }

    public String getNote() {
        return note;
    }

    public ClientSettings setNote(String note) {
        this.note = note;
        isSet.set(NOTE_ISSET);
        return this;
    }

    public boolean isSetNote() {
        return isSet.get(NOTE_ISSET);
    }

    public boolean isAutoDownloadConfirm() {
        return autoDownloadConfirm;
    }

    public ClientSettings setAutoDownloadConfirm(boolean autoDownloadConfirm) {
        this.autoDownloadConfirm = autoDownloadConfirm;
        isSet.set(AUTO_DOWNLOAD_CONFIRM_ISSET);
        return this;
    }

    public boolean isSetAutoDownloadConfirm() {
        return isSet.get(AUTO_DOWNLOAD_CONFIRM_ISSET);
    }

    public boolean isDownloadEnabled() {
        return downloadEnabled;
    }

    public ClientSettings setDownloadEnabled(boolean downloadEnabled) {
        this.downloadEnabled = downloadEnabled;
        isSet.set(DOWNLOAD_ENABLED_ISSET);
        return this;
    }

    public boolean isSetDownloadEnabled() {
        return isSet.get(DOWNLOAD_ENABLED_ISSET);
    }

    /**
     * Sets the fields the object names; the others stay unset.
     */
    public ClientSettings read(JSONObject json) throws org.json.JSONException {
        // Each line checks has() first, so an absent key leaves both the value and its bit
        // untouched. A present key whose value cannot be converted makes the get call throw
        // JSONException, and read stops with the earlier fields already set.
        if (json.has("enabled")) setEnabled(json.getBoolean("enabled"));
        if (json.has("label")) setLabel(json.getString("label"));
        if (json.has("type")) setType(json.getString("type"));
        if (json.has("host")) setHost(json.getString("host"));
        if (json.has("address")) setAddress(json.getString("address"));
        if (json.has("region")) setRegion(json.getString("region"));
        if (json.has("zone")) setZone(json.getString("zone"));
        if (json.has("level")) setLevel(json.getInt("level"));
        if (json.has("mode")) setMode(json.getString("mode"));
        if (json.has("retry")) setRetry(json.getBoolean("retry"));
        if (json.has("verbose")) setVerbose(json.getBoolean("verbose"));
        if (json.has("token")) setToken(json.getString("token"));
        if (json.has("secure")) setSecure(json.getBoolean("secure"));
        if (json.has("compress")) setCompress(json.getBoolean("compress"));
        if (json.has("strict")) setStrict(json.getBoolean("strict"));
        // Long-valued keys use getLong; int fields use getInt.
        if (json.has("timeoutMillis")) setTimeoutMillis(json.getLong("timeoutMillis"));
        if (json.has("maxRetries")) setMaxRetries(json.getInt("maxRetries"));
        if (json.has("maxSize")) setMaxSize(json.getInt("maxSize"));
        if (json.has("sessionId")) setSessionId(json.getString("sessionId"));
        if (json.has("pageSize")) setPageSize(json.getInt("pageSize"));
        // The getLong result is boxed into cacheTtl, so a cacheTtl that came from JSON is never
        // null.
        if (json.has("cacheTtl")) setCacheTtl(json.getLong("cacheTtl"));
        if (json.has("key")) setKey(json.getString("key"));
        if (json.has("count")) setCount(json.getInt("count"));
        if (json.has("path")) setPath(json.getString("path"));
        if (json.has("limit")) setLimit(json.getInt("limit"));
        if (json.has("delay")) setDelay(json.getLong("delay"));
        if (json.has("priority")) setPriority(json.getInt("priority"));
        if (json.has("owner")) setOwner(json.getString("owner"));
        if (json.has("note")) setNote(json.getString("note"));
        if (json.has("autoDownloadConfirm")) setAutoDownloadConfirm(json.getBoolean("autoDownloadConfirm"));
        if (json.has("downloadEnabled")) setDownloadEnabled(json.getBoolean("downloadEnabled"));
        // Returns this so a row can be created and filled in one expression, as ClientConfig.read
        // does for each group entry.
        return this;
    }
}
