/*
 * Holds the string constants the analytics code shares: preference keys, cipher and HTTP settings,
 * report kinds, and table and column names. Nothing here runs except the concatenation that builds
 * the SQL patterns when the class loads. Each CREATE pattern is filled with one table name and
 * uses IF NOT EXISTS, so running it on every open leaves an existing table and its rows as they
 * are. Several names alias one value, so CHARSET, ENCODING and DEFAULT_ENCODING always agree.
 */
package com.an.analytics.event;

/**
 * Names and settings of the analytics library: preference keys, table and column names, the
 * upload envelope and report kinds (the upload server routes on these), and the payload cipher.
 * The SQL patterns take the table name as their only %s.
 */
public final class ThriftFieldNames {
    public static final String LOG_TAG = "Analytics";
    public static final String PREFS_NAME = "analytics";
    public static final String IDENTITY_KEY = "identity";
    public static final String TOKEN_KEY = "token";
    public static final String CONFIG_KEY = "config";
    public static final String STORE_SUFFIX = "analytics.db";
    /**
     * The value begins with a dot, so it is a suffix meant to follow another string rather than a
     * complete action name.
     */
    public static final String ACTION_TOKEN_CHANGED = ".analytics.TOKEN_CHANGED";
    public static final String SOURCE_SCHEDULED = "scheduled";

    public static final String CHARSET = "UTF-8";
    public static final String ENCODING = CHARSET;
    public static final String DEFAULT_ENCODING = CHARSET;

    public static final String KEY_ALGORITHM = "AES";
    /**
     * CBC needs an IV of one 16-byte block, and PKCS5 padding always rounds the payload up to a
     * multiple of 16 bytes. The key and IV below are hex text of 32 digits each, so read two
     * digits per byte they give 16 bytes each.
     */
    public static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /** Hex test key and IV of the payload cipher, shared with the replacement upload server. */
    public static final String ENCRYPTION_KEY = "000102030405060708090A0B0C0D0E0F";
    public static final String ENCRYPTION_IV = "0F0E0D0C0B0A09080706050403020100";

    public static final String HTTP_METHOD = "POST";
    public static final String HEADER_USER_AGENT = "User-Agent";
    public static final String HEADER_NAME = "Content-Type";
    public static final String HEADER_VALUE = "application/octet-stream";
    public static final String SSL_PROTOCOL = "TLS";
    public static final String CLOSE_METHOD_NAME = "close";
    public static final String FILE_NOT_READABLE = "file not readable";
    public static final String INVALID_HEX_CHAR = "invalid hex character";
    public static final String ODD_HEX_LENGTH = "odd number of hex digits";

    public static final String PAYLOAD_APP_ID = "app";
    public static final String PAYLOAD_EVENTS = "data";
    public static final String REPORT_DEVICE_STATE = "device_state";
    public static final String REPORT_EVENTS = "events";
    public static final String REPORT_SESSIONS = "sessions";
    public static final String REPORT_ITEMS = "items";
    public static final String REPORT_PROFILE = "profile";

    public static final String KEY_VALUE_TABLE_NAME = "key_value";
    public static final String STATE = "state";
    public static final String EVENT = "event";
    public static final String ITEM_TABLE_NAME = "item";
    public static final String RECORD = "record";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_KEY = "name";
    public static final String COLUMN_VALUE = "value";
    public static final String COLUMN_FLAG = "flag";
    public static final String COLUMN_TIMESTAMP = "created";

    /**
     * name is the primary key, so a second row with the same name conflicts with the first instead
     * of adding a row.
     */
    public static final String CREATE_KEY_VALUE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS %s ("
            + COLUMN_KEY + " TEXT PRIMARY KEY, " + COLUMN_VALUE + " TEXT, " + COLUMN_TIMESTAMP + " INTEGER)";
    /**
     * _id is a plain INTEGER PRIMARY KEY, so the caller may choose the id. The AUTOINCREMENT
     * tables below instead never reuse an id, even after rows are deleted.
     */
    public static final String CREATE_STATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS %s ("
            + COLUMN_ID + " INTEGER PRIMARY KEY, " + STATE + " TEXT, " + COLUMN_FLAG + " INTEGER, "
            + COLUMN_TIMESTAMP + " INTEGER)";
    public static final String CREATE_EVENT_TABLE_SQL = "CREATE TABLE IF NOT EXISTS %s ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + EVENT + " TEXT, " + COLUMN_TIMESTAMP + " INTEGER)";
    /**
     * The item table reuses the event layout, so an item row also keeps its text in a column named
     * event.
     */
    public static final String CREATE_ITEM_TABLE_SQL = CREATE_EVENT_TABLE_SQL;
    public static final String CREATE_RECORD_TABLE_SQL = "CREATE TABLE IF NOT EXISTS %s ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + RECORD + " TEXT, " + COLUMN_TIMESTAMP + " INTEGER)";

    private ThriftFieldNames() {
    }
}
